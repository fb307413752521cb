/*
 * post turns the OkObject's parameters into a form body and sends it to HOST plus its path on
 * OkHttp's threads. It hands the reply text or the error to the CallBack through a main-looper
 * Handler. One shared OkHttpClient serves every call, SealAction's GET included.
 */
package xinya.com.baselibrary.utils;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import xinya.com.baselibrary.bean.OkObject;
import xinya.com.baselibrary.constant.Constant;

/**
 * Posts forms to the app server; the callbacks run on the main thread.
 */
public class ApiClient {

  public interface CallBack {
    void onSuccess(String s);

    void onError();
  }

  public static final OkHttpClient client = new OkHttpClient();

  public static void post(Context context, OkObject okObject, final CallBack callBack) {
    final Handler handler = new Handler(context.getMainLooper());
    FormBody.Builder body = new FormBody.Builder();
    for (String key : okObject.getParams().keySet()) {
      body.add(key, okObject.getParams().get(key));
    }
    Request request = new Request.Builder().url(Constant.HOST + okObject.getUrl()).post(body.build()).build();
    client.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        handler.post(callBack::onError);
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // A non-2xx reply is closed and routed through onFailure, so callers get onError for it
        // exactly as for a network error.
        if (!response.isSuccessful()) {
          response.close();
          onFailure(call, new IOException("HTTP " + response.code()));
          return;
        }
        // The body text is read here, off the main thread, before only the finished string is
        // posted.
        final String s = response.body().string();
        handler.post(() -> callBack.onSuccess(s));
      }
    });
  }
}
