/*
 * Shows the nickname and phone number saved in the private "config" preferences in one TextView; a
 * missing key shows as an empty string after its label.
 */
package cn.rongcloud.im.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

public class MyAccountActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
    TextView textView = new TextView(this);
    textView.setText("昵称：" + sp.getString("loginnickname", "") + "\n手机号：" + sp.getString("loginphone", ""));
    setContentView(textView);
  }
}
