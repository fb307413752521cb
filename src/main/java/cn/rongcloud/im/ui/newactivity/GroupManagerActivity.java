/*
 * Group admin screen for the id in the "groupId" extra. Tapping either row fetches the member list
 * and shows it as a dialog of names. The chosen member's id is then posted to set a manager or,
 * after a confirm dialog, to transfer ownership. Every call goes through request, which adds the
 * group id to the base parameters.
 */
package cn.rongcloud.im.ui.newactivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;

import cn.rongcloud.im.R;
import cn.rongcloud.im.base.ZjbBaseActivity;
import cn.rongcloud.im.utils.CMd;

import xinya.com.baselibrary.bean.OkObject;
import xinya.com.baselibrary.constant.Constant;
import xinya.com.baselibrary.utils.ApiClient;
import xinya.com.baselibrary.utils.gson.GenericType;
import xinya.com.baselibrary.utils.gson.GsonUtils;
import xinya.com.baselibrary.utils.gson.HttpResult;
import xinya.com.baselibrary.view.dialog.TwoBtnDialog;

/**
 * 群管理: sets a manager or transfers the owner of the group in the extra "groupId".
 */
public class GroupManagerActivity extends ZjbBaseActivity {

  Button btnLeft, btnRight;
  TextView tvTitle, textRight, text0001, text0002, text0003, text0004, text0005, text0006, text0007, text0008;
  LinearLayout layoutHead, baseLayout;
  ViewFlipper layoutContainer;
  RelativeLayout viewDetail, viewQrcode, viewSure, viewSetMananger, viewZhuanRang;
  Switch switchNoSay, switchEditHead, switchInvite, switchSure, switchSee, switchQrCode;

  /**
   * Read in initIntent, which init runs before initViews, and sent with every request.
   */
  private String groupId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_manager);
    ButterKnife.bind(this);
    init();
  }

  @Override
  protected void initIntent() {
    groupId = getIntent().getStringExtra("groupId");
  }

  @Override
  protected void initViews() {
    tvTitle.setText("群管理");
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_left:
        finish();
        break;
      case R.id.viewSetMananger:
        pickMember(false);
        break;
      case R.id.viewZhuanRang:
        pickMember(true);
        break;
    }
  }

  /**
   * Receives a parsed reply only when its status is 10000; any other reply is shown as a toast
   * instead.
   */
  private interface OnResult {
    void onResult(HttpResult<List<Map<String, String>>> result);
  }

  // Posts groupId and userId to url; the server's answer is shown unless onResult takes it.
  private void request(String url, String userId, final OnResult onResult) {
    HashMap<String, String> map = CMd.getParams();
    map.put("groupId", groupId);
    // A null userId leaves the key out, as the member-list call does.
    if (userId != null) {
      map.put("userId", userId);
    }
    ApiClient.post(mContext, new OkObject(map, url), new ApiClient.CallBack() {
      @Override
      public void onSuccess(String s) {
        HttpResult<List<Map<String, String>>> result = GsonUtils.parseToGenericObject(s,
            new GenericType<HttpResult<List<Map<String, String>>>>() {});
        // With a null onResult even a status-10000 reply falls through to the toast, so the
        // set-manager and transfer calls show the server's info text either way.
        if (result.getStatus() == 10000 && onResult != null) {
          onResult.onResult(result);
        } else {
          Toast.makeText(mContext, result.getInfo(), Toast.LENGTH_SHORT).show();
        }
      }

      @Override
      public void onError() {
        Toast.makeText(mContext, "请求失败", Toast.LENGTH_SHORT).show();
      }
    });
  }

  private void pickMember(final boolean transfer) {
    request(Constant.Url.GROUP_MEMBERS, null, result -> {
      final List<Map<String, String>> members = result.getData();
      // names[i] mirrors members.get(i), so the index the dialog reports picks the matching member
      // below; for example, tapping the third name reads members.get(2).get("id").
      final String[] names = new String[members.size()];
      for (int i = 0; i < names.length; i++) {
        names[i] = members.get(i).get("name");
      }
      new AlertDialog.Builder(mContext).setTitle(transfer ? "选择新群主" : "选择管理员").setItems(names, (dialog, which) -> {
        final String userId = members.get(which).get("id");
        // Setting a manager posts at once; a transfer asks first, and doCancel does nothing.
        if (!transfer) {
          request(Constant.Url.SET_MANAGER, userId, null);
          return;
        }
        new TwoBtnDialog(mContext, "确定将群主转让给" + names[which] + "？", "确定", "取消", new TwoBtnDialog.ClickListenerInterface() {
          @Override
          public void doConfirm() {
            request(Constant.Url.TRANSFER_OWNER, userId, null);
          }

          @Override
          public void doCancel() {}
        }).show();
      }).show();
    });
  }
}
