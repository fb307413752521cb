/*
 * Binds GestureVerifyActivity's views to its fields and sends taps on the cancel text to the
 * activity's no-argument onViewClicked(), then releases everything in unbind. textCancle is the
 * only view given a listener; the other views are looked up by id and cast to the field type.
 * unbind clears target first, so a second call throws.
 */
package cn.rongcloud.im.ui.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rongcloud.im.R;

import xinya.com.baselibrary.view.gesturelock.widget.LockIndicator;

public class GestureVerifyActivity_ViewBinding implements Unbinder {
  private GestureVerifyActivity target;

  /**
   * Kept so unbind can remove the one listener set in the constructor.
   */
  private View textCancleView;

  @UiThread
  public GestureVerifyActivity_ViewBinding(GestureVerifyActivity target) {
    // The decor view is the search root, so all ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureVerifyActivity_ViewBinding(final GestureVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textCancle, "field 'textCancle' and method 'onViewClicked'");
    target.textCancle = Utils.castView(view, R.id.textCancle, "field 'textCancle'", TextView.class);
    textCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view p0 is dropped.
        target.onViewClicked();
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
    // Each required lookup throws with the field name if the id is missing or the view has another
    // type.
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    target.lockIndicator = Utils.findRequiredViewAsType(source, R.id.lock_indicator, "field 'lockIndicator'", LockIndicator.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.gestureTipLayout = Utils.findRequiredViewAsType(source, R.id.gesture_tip_layout, "field 'gestureTipLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureVerifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCancle = null;
    target.layoutHead = null;
    target.baseLayout = null;
    target.gestureContainer = null;
    target.lockIndicator = null;
    target.textTip = null;
    target.gestureTipLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    textCancleView.setOnClickListener(null);
    textCancleView = null;
  }
}
