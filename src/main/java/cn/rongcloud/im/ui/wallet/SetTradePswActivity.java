/*
 * Builds a form of two password fields and a confirm button in code. On a click it requires a
 * non-empty password typed the same twice, then posts it with the cached user token to the
 * set-pay-password path. The server's info text is always toasted, and the screen closes only on
 * status 10000.
 */
package cn.rongcloud.im.ui.wallet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.HashMap;

import cn.rongcloud.im.utils.CMd;
import xinya.com.baselibrary.bean.Login;
import xinya.com.baselibrary.bean.OkObject;
import xinya.com.baselibrary.constant.Constant;
import xinya.com.baselibrary.utils.ACacheX;
import xinya.com.baselibrary.utils.ApiClient;
import xinya.com.baselibrary.utils.gson.GenericType;
import xinya.com.baselibrary.utils.gson.GsonUtils;
import xinya.com.baselibrary.utils.gson.HttpResult;

public class SetTradePswActivity extends Activity implements View.OnClickListener {

  private EditText editPsw;
  private EditText editRepeat;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // A "type" extra of 2 titles the screen 设置支付密码; any other value, including a missing extra
    // read as 0, gives 修改支付密码.
    setTitle(getIntent().getIntExtra("type", 0) == 2 ? "设置支付密码" : "修改支付密码");
    LinearLayout layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(editPsw = new EditText(this));
    layout.addView(editRepeat = new EditText(this));
    Button button = new Button(this);
    button.setText("确定");
    button.setOnClickListener(this);
    layout.addView(button);
    setContentView(layout);
  }

  @Override
  public void onClick(View v) {
    String psw = editPsw.getText().toString();
    // An empty first field fails even when the second is also empty, since two empty strings would
    // otherwise match.
    if (TextUtils.isEmpty(psw) || !psw.equals(editRepeat.getText().toString())) {
      Toast.makeText(this, "请输入两次相同的支付密码", Toast.LENGTH_SHORT).show();
      return;
    }
    HashMap<String, String> map = CMd.getParams();
    // The login is parsed from the cached JSON; when no login object comes back, the token is left
    // out and the request is still sent.
    Login login = (Login) ACacheX.getAsObject(this, "app_chuanxin", "login_chuanxin", Login.class);
    if (login != null) {
      map.put("user_token", login.getUser_token());
    }
    map.put("password", psw);
    ApiClient.post(this, new OkObject(map, Constant.Url.SETPAYPASS), new ApiClient.CallBack() {
      @Override
      public void onSuccess(String s) {
        HttpResult<Object> result = GsonUtils.parseToGenericObject(s, new GenericType<HttpResult<Object>>() {});
        Toast.makeText(SetTradePswActivity.this, result.getInfo(), Toast.LENGTH_SHORT).show();
        if (result.getStatus() == 10000) {
          finish();
        }
      }

      @Override
      public void onError() {
        Toast.makeText(SetTradePswActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
      }
    });
  }
}
