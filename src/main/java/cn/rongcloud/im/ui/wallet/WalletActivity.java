/*
 * Screen that only sets its title to 我的钱包, with no content view.
 */
package cn.rongcloud.im.ui.wallet;

import android.app.Activity;
import android.os.Bundle;

public class WalletActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("我的钱包");
  }
}
