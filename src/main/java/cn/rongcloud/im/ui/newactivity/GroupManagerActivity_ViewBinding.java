/*
 * Connects GroupManagerActivity's fields to views in its layout: the header buttons and titles, a
 * ViewFlipper container, eight text views, several settings rows and six switches. btnLeft,
 * viewSetMananger and viewZhuanRang forward taps to onViewClicked(View), while the other views are
 * only looked up and cast. unbind nulls every field it set, detaches those three listeners and
 * throws if called again. The switches get no listeners here, so any toggle handling has to be
 * attached by the activity itself.
 */
package cn.rongcloud.im.ui.newactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.rongcloud.im.R;

public class GroupManagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings were already cleared.
   */
  private GroupManagerActivity target;

  /**
   * These three views are held so unbind can remove their click listeners after the activity's
   * fields are nulled.
   */
  private View btnLeftView;
  private View viewSetManangerView;
  private View viewZhuanRangView;

  @UiThread
  public GroupManagerActivity_ViewBinding(GroupManagerActivity target) {
    // The search root is the window's decor view, so every id below must exist in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupManagerActivity_ViewBinding(final GroupManagerActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id reports which binding
    // broke.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The shared handler gets the tapped view, so it receives one of btnLeft, viewSetMananger
        // or viewZhuanRang.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // btnRight and textRight are looked up but get no click listener from this class.
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", Button.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.layoutHead = Utils.findRequiredViewAsType(source, R.id.layout_head, "field 'layoutHead'", LinearLayout.class);
    // If the layout's element at this id is not a ViewFlipper, the lookup throws instead of
    // assigning.
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", ViewFlipper.class);
    target.baseLayout = Utils.findRequiredViewAsType(source, R.id.base_layout, "field 'baseLayout'", LinearLayout.class);
    // text0001 through text0008 each need their own matching id in the layout.
    target.text0001 = Utils.findRequiredViewAsType(source, R.id.text0001, "field 'text0001'", TextView.class);
    target.text0002 = Utils.findRequiredViewAsType(source, R.id.text0002, "field 'text0002'", TextView.class);
    target.text0003 = Utils.findRequiredViewAsType(source, R.id.text0003, "field 'text0003'", TextView.class);
    target.text0004 = Utils.findRequiredViewAsType(source, R.id.text0004, "field 'text0004'", TextView.class);
    target.text0005 = Utils.findRequiredViewAsType(source, R.id.text0005, "field 'text0005'", TextView.class);
    target.text0006 = Utils.findRequiredViewAsType(source, R.id.text0006, "field 'text0006'", TextView.class);
    target.text0007 = Utils.findRequiredViewAsType(source, R.id.text0007, "field 'text0007'", TextView.class);
    target.text0008 = Utils.findRequiredViewAsType(source, R.id.text0008, "field 'text0008'", TextView.class);
    target.viewDetail = Utils.findRequiredViewAsType(source, R.id.viewDetail, "field 'viewDetail'", RelativeLayout.class);
    target.viewQrcode = Utils.findRequiredViewAsType(source, R.id.viewQrcode, "field 'viewQrcode'", RelativeLayout.class);
    target.viewSure = Utils.findRequiredViewAsType(source, R.id.viewSure, "field 'viewSure'", RelativeLayout.class);
    // The id spelling viewSetMananger must match the layout exactly; the view is both stored and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.viewSetMananger, "field 'viewSetMananger' and method 'onViewClicked'");
    target.viewSetMananger = Utils.castView(view, R.id.viewSetMananger, "field 'viewSetMananger'", RelativeLayout.class);
    viewSetManangerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewZhuanRang is bound the same way as viewSetMananger and routes to the same handler.
    view = Utils.findRequiredView(source, R.id.viewZhuanRang, "field 'viewZhuanRang' and method 'onViewClicked'");
    target.viewZhuanRang = Utils.castView(view, R.id.viewZhuanRang, "field 'viewZhuanRang'", RelativeLayout.class);
    viewZhuanRangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The six switches are bound as Switch; any change listener is up to the activity.
    target.switchNoSay = Utils.findRequiredViewAsType(source, R.id.switchNoSay, "field 'switchNoSay'", Switch.class);
    target.switchEditHead = Utils.findRequiredViewAsType(source, R.id.switch_edit_head, "field 'switchEditHead'", Switch.class);
    target.switchInvite = Utils.findRequiredViewAsType(source, R.id.switchInvite, "field 'switchInvite'", Switch.class);
    target.switchSure = Utils.findRequiredViewAsType(source, R.id.switchSure, "field 'switchSure'", Switch.class);
    target.switchSee = Utils.findRequiredViewAsType(source, R.id.switchSee, "field 'switchSee'", Switch.class);
    target.switchQrCode = Utils.findRequiredViewAsType(source, R.id.switchQrCode, "field 'switchQrCode'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupManagerActivity target = this.target;
    // A second unbind throws here instead of failing on the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled so the activity no longer holds its views.
    target.btnLeft = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.textRight = null;
    target.layoutHead = null;
    target.layoutContainer = null;
    target.baseLayout = null;
    target.text0001 = null;
    target.text0002 = null;
    target.text0003 = null;
    target.text0004 = null;
    target.text0005 = null;
    target.text0006 = null;
    target.text0007 = null;
    target.text0008 = null;
    target.viewDetail = null;
    target.viewQrcode = null;
    target.viewSure = null;
    target.viewSetMananger = null;
    target.viewZhuanRang = null;
    target.switchNoSay = null;
    target.switchEditHead = null;
    target.switchInvite = null;
    target.switchSure = null;
    target.switchSee = null;
    target.switchQrCode = null;

    // The listeners are removed through this class's own references, which is why those references
    // outlive the nulling of the activity's fields.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    viewSetManangerView.setOnClickListener(null);
    viewSetManangerView = null;
    viewZhuanRangView.setOnClickListener(null);
    viewZhuanRangView = null;
  }
}
