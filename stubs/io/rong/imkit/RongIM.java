/*
* Stand-in for the IM SDK's entry point. The messaging service is not rebuilt: the customer
* service chat is an intent to a conversation screen, carrying the id, the title and the info.
*/
package io.rong.imkit;

import android.content.ActivityNotFoundException;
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
    Intent intent = new Intent("io.rong.intent.action.CUSTOMER_SERVICE");
    intent.putExtra("targetId", id).putExtra("title", title).putExtra("customServiceInfo", info);
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException e) {
      Log.w("RongIM", "no conversation screen", e);
    }
  }
}
