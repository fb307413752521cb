/*
 * Screen that only sets its title to 我的收藏; no content view is set.
 */
package cn.rongcloud.im.ui.newactivity;

import android.app.Activity;
import android.os.Bundle;

public class CollectActivity extends Activity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("我的收藏");
  }
}
