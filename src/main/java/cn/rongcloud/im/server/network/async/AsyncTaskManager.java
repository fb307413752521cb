/*
 * Singleton that runs listener.doInBackground on a cached thread pool and posts the outcome to the
 * main looper. A returned object goes to onSuccess, and any thrown exception goes to onFailure
 * with state -1. request always passes null as the id and hands requestCode back unchanged, so one
 * listener can tell several requests apart.
 */
package cn.rongcloud.im.server.network.async;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncTaskManager {

  private static AsyncTaskManager instance;
  private final Handler handler;
  private final ExecutorService executor = Executors.newCachedThreadPool();

  private AsyncTaskManager(Context context) {
    handler = new Handler(context.getMainLooper());
  }

  public static synchronized AsyncTaskManager getInstance(Context context) {
    if (instance == null) {
      instance = new AsyncTaskManager(context);
    }
    return instance;
  }

  public void request(final int requestCode, final OnDataListener listener) {
    executor.execute(() -> {
      try {
        Object result = listener.doInBackground(requestCode, null);
        handler.post(() -> listener.onSuccess(requestCode, result));
      } catch (Exception e) {
        handler.post(() -> listener.onFailure(requestCode, -1, e));
      }
    });
  }
}
