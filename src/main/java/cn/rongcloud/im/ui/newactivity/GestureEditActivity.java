/*
 * Lets the user draw a pattern twice in a GestureContentView created in edit mode. The first
 * drawing is kept and shown on the LockIndicator, and a matching second drawing is written to the
 * cache keys MainActivity reads. A mismatch starts over with a red, shaking hint, and the cancel
 * and reset views close the screen or restart the first drawing.
 */
package cn.rongcloud.im.ui.newactivity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.rongcloud.im.R;
import cn.rongcloud.im.base.ZjbBaseActivity;

import xinya.com.baselibrary.utils.ACacheX;
import xinya.com.baselibrary.view.gesturelock.widget.GestureContentView;
import xinya.com.baselibrary.view.gesturelock.widget.GestureDrawline;
import xinya.com.baselibrary.view.gesturelock.widget.LockIndicator;

/**
 * 设置手势密码: drawn twice the same, the pattern is stored for GestureVerifyActivity.
 */
public class GestureEditActivity extends ZjbBaseActivity {

  TextView textCancle, textTip, textReset;
  LinearLayout layoutHead, baseLayout, gestureTipLayout;
  LockIndicator lockIndicator;
  FrameLayout gestureContainer;

  private String firstCode;
  private GestureContentView mGestureContentView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_gesture_edit);
    // Binding must come before init, since initViews attaches to gestureContainer and the callback
    // uses the bound views.
    ButterKnife.bind(this);
    init();
  }

  @Override
  protected void initViews() {
    mGestureContentView = new GestureContentView(this, false, "", new GestureDrawline.GestureCallBack() {
      @Override
      public void onGestureCodeInput(String inputCode) {
        // A zero delay clears the drawn lines at once, so the next drawing starts on an empty
        // grid.
        mGestureContentView.clearDrawlineState(0L);
        if (firstCode == null) {
          firstCode = inputCode;
          lockIndicator.setPath(inputCode);
          textTip.setText("请再次绘制手势密码");
        } else if (firstCode.equals(inputCode)) {
          ACacheX.putAsString(mContext, "login_chuanxin", "PSW_LOCK_chuanxin", inputCode);
          Toast.makeText(GestureEditActivity.this, "设置成功", Toast.LENGTH_SHORT).show();
          finish();
        } else {
          reset();
          textTip.setText(Html.fromHtml("<font color='#c70c1e'>与上一次绘制不一致，请重新绘制</font>"));
          textTip.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.shake));
        }
      }

      @Override
      public void checkedSuccess() {}

      @Override
      public void checkedFail() {}
    });
    mGestureContentView.setParentView(gestureContainer);
  }

  /**
   * Returns to the state before any first drawing, so the next input is taken as a new first code.
   */
  private void reset() {
    firstCode = null;
    lockIndicator.setPath("");
    textTip.setText("请绘制手势密码");
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.textCancle:
        finish();
        break;
      case R.id.text_reset:
        reset();
        break;
    }
  }
}
