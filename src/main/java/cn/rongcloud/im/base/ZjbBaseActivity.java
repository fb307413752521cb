package cn.rongcloud.im.base;

import android.app.Activity;
import android.content.Context;

public abstract class ZjbBaseActivity extends Activity {

  protected Context mContext = this;

  /**
  * Runs the steps in order; call it after the content view is set and bound.
  */
  protected void init() {
    initSP();
    initIntent();
    initViews();
    initRecyclerview();
    initData();
    initListener();
  }

  protected abstract void initSP();

  protected abstract void initIntent();

  protected abstract void initViews();

  protected abstract void initRecyclerview();

  protected abstract void initData();

  protected abstract void initListener();
}
