/*
 * Stand-in for the IM SDK (a messaging service, not rebuilt): the customer-service chat is an
 * intent to a conversation screen with the id, the title and the info.
 */
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.rong.imlib.model.CSCustomServiceInfo;

public class RongIM {

  private static final RongIM instance = new RongIM();

  public static RongIM getInstance() {
    return instance;
  }

  public void startCustomerServiceChat(Context context, String id, String title, CSCustomServiceInfo info) {
    try {
      context.startActivity(new Intent("io.rong.intent.action.CUSTOMER_SERVICE").putExtra("targetId", id).putExtra("title", title).putExtra("info", info));
    } catch (RuntimeException e) {
      Log.w("RongIM", "no conversation screen", e);
    }
  }
}
