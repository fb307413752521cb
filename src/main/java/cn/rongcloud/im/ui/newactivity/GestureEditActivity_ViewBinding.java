/*
 * Binds the views of GestureEditActivity's layout to its fields and sends taps on the cancel and
 * reset text views to its onViewClicked(View), then undoes all of it in unbind. The constructor
 * finds each required view by id under the source view and casts it to the field's type. It also
 * keeps the two clickable views in its own fields so their listeners can be removed later. unbind
 * works once; a second call throws because target has already been cleared.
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

public class GestureEditActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null, and that null is also the
   * "already unbound" marker.
   */
  private GestureEditActivity target;

  /**
   * Kept only so unbind can detach the click listener, since the activity's own field is nulled
   * separately.
   */
  private View textCancleView;
  private View textResetView;

  @UiThread
  public GestureEditActivity_ViewBinding(GestureEditActivity target) {
    // The window's decor view is the search root, so every id must sit somewhere in the activity's
    // content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GestureEditActivity_ViewBinding(final GestureEditActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails with this description naming the field and
    // method, so the layout and the activity's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.textCancle, "field 'textCancle' and method 'onViewClicked'");
    target.textCancle = Utils.castView(view, R.id.textCancle, "field 'textCancle'", TextView.class);
    textCancleView = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so the shared handler receives either the cancel or the
        // reset view.
        target.onViewClicked(p0);
      }
    });
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
    target.lockIndicator = Utils.findRequiredViewAsType(source, R.id.lock_indicator, "field 'lockIndicator'", LockIndicator.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
    target.gestureTipLayout = Utils.findRequiredViewAsType(source, R.id.gesture_tip_layout, "field 'gestureTipLayout'", LinearLayout.class);
    target.gestureContainer = Utils.findRequiredViewAsType(source, R.id.gesture_container, "field 'gestureContainer'", FrameLayout.class);
    // Reset is bound like cancel, and both share the same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.text_reset, "field 'textReset' and method 'onViewClicked'");
    target.textReset = Utils.castView(view, R.id.text_reset, "field 'textReset'", TextView.class);
    textResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GestureEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCancle = null;
    target.layoutHead = null;
    target.baseLayout = null;
    target.lockIndicator = null;
    target.textTip = null;
    target.gestureTipLayout = null;
    target.gestureContainer = null;
    target.textReset = null;

    // The anonymous listeners capture target, so they are detached to stop the views from keeping
    // the activity reachable.
    textCancleView.setOnClickListener(null);
    textCancleView = null;
    textResetView.setOnClickListener(null);
    textResetView = null;
  }
}
