package cn.rongcloud.im.base;

import android.app.Activity;
import android.content.Context;

public abstract class ZjbBaseActivity extends Activity {

  protected Context mContext = this;

  // Runs the steps below, which do nothing unless overridden, once the view is set and bound.
  protected void init() {
    initSP();
    initIntent();
    initViews();
    initRecyclerview();
    initData();
    initListener();
  }

  protected void initSP() {}

  protected void initIntent() {}

  protected void initViews() {}

  protected void initRecyclerview() {}

  protected void initData() {}

  protected void initListener() {}
}
