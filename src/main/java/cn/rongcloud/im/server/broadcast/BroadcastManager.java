/*
 * Singleton over LocalBroadcastManager, built with the context of the first getInstance call.
 * addAction registers a receiver for one action, and sendBroadcast sends a bare Intent with that
 * action to the receivers registered for it. destroy unregisters a receiver; it needs the same
 * object that was passed to addAction, as MainActivity does.
 */
package cn.rongcloud.im.server.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class BroadcastManager {

  private static BroadcastManager instance;
  private final LocalBroadcastManager manager;

  private BroadcastManager(Context context) {
    manager = LocalBroadcastManager.getInstance(context);
  }

  public static synchronized BroadcastManager getInstance(Context context) {
    if (instance == null) {
      instance = new BroadcastManager(context);
    }
    return instance;
  }

  public void addAction(String action, BroadcastReceiver receiver) {
    manager.registerReceiver(receiver, new IntentFilter(action));
  }

  public void destroy(BroadcastReceiver receiver) {
    manager.unregisterReceiver(receiver);
  }

  public void sendBroadcast(String action) {
    manager.sendBroadcast(new Intent(action));
  }
}
