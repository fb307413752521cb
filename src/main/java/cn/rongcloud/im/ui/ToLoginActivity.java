package cn.rongcloud.im.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import xinya.com.baselibrary.utils.ACacheX;

/**
* Where an expired login leads. Sign-in itself is not rebuilt here: this screen is a plain
* stand-in for it.
*/
public class ToLoginActivity extends Activity {

  /**
  * Clears the stored login and opens the sign-in screen over a new task.
  */
  public static void toLoginActivity(Context context) {
    ACacheX.putAsString(context, "app_chuanxin", "login_chuanxin", "");
    Intent intent = new Intent(context, ToLoginActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("登录");
    TextView textView = new TextView(this);
    textView.setText("登录已过期，请重新登录");
    setContentView(textView);
  }
}
