package cn.rongcloud.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import xinya.com.baselibrary.utils.ACacheX;

/**
 * Where an expired login leads. Sign-in is not rebuilt: this screen stands in for it.
 */
public class ToLoginActivity extends Activity {

  public static void toLoginActivity(Context context) {
    ACacheX.putAsString(context, "app_chuanxin", "login_chuanxin", "");
    context.startActivity(new Intent(context, ToLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("登录已过期，请重新登录");
  }
}
