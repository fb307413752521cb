/*
 * Home screen with two tabs, each backed by a fragment that is created lazily and swapped by hide
 * and show inside main_content. It shows the mine_red marker when a local broadcast with
 * MineFragment.SHOW_RED arrives. It opens GestureVerifyActivity on top when GestureEditActivity
 * has stored a pattern under the same cache keys.
 */
package cn.rongcloud.im;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.ui.fragment.DiscoverFragment;
import cn.rongcloud.im.ui.fragment.MineFragment;
import cn.rongcloud.im.ui.newactivity.GestureVerifyActivity;
import xinya.com.baselibrary.utils.ACacheX;

/**
 * The start: the Discover and Mine tabs. A stored gesture lock is checked first.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

  /**
   * Index 0 holds the Discover fragment and index 1 the Mine fragment; each slot stays null until
   * that tab is first opened.
   */
  private final Fragment[] fragments = new Fragment[2];
  private BroadcastReceiver showRed;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    findViewById(R.id.tab_mine).setOnClickListener(this);
    View discover = findViewById(R.id.tab_discover);
    discover.setOnClickListener(this);
    onClick(discover);
    final View mineRed = findViewById(R.id.mine_red);
    BroadcastManager.getInstance(this).addAction(MineFragment.SHOW_RED, showRed = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        mineRed.setVisibility(View.VISIBLE);
      }
    });
    // getAsString gives null when no pattern file exists, and isEmpty treats null and empty alike,
    // so only a stored pattern starts the check.
    if (!TextUtils.isEmpty(ACacheX.getAsString(this, "login_chuanxin", "PSW_LOCK_chuanxin"))) {
      startActivity(new Intent(this, GestureVerifyActivity.class));
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    BroadcastManager.getInstance(this).destroy(showRed);
  }

  // Shows the tab's fragment, made on its first visit, and hides the other.
  @Override
  public void onClick(View v) {
    // For example, a first tap on Mine gives index 1: the Mine fragment is created and added,
    // Discover at 1 - index = 0 is hidden, and Mine is shown. A later tap on Discover reuses
    // fragment 0 without adding it again.
    int index = v.getId() == R.id.tab_mine ? 1 : 0;
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (fragments[index] == null) {
      fragments[index] = index == 0 ? new DiscoverFragment() : new MineFragment();
      transaction.add(R.id.main_content, fragments[index]);
    }
    if (fragments[1 - index] != null) {
      transaction.hide(fragments[1 - index]);
    }
    transaction.show(fragments[index]).commit();
  }
}
