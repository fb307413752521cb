package cn.rongcloud.im;

import static cn.rongcloud.im.TestSupport.await;
import static cn.rongcloud.im.TestSupport.awaitStarted;
import static cn.rongcloud.im.TestSupport.content;
import static cn.rongcloud.im.TestSupport.idle;
import static cn.rongcloud.im.TestSupport.openMine;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.baishi.zxlibrary.activity.CaptureActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.rongcloud.im.ctrbag.ScanResultCtr;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.ui.ToLoginActivity;
import cn.rongcloud.im.ui.activity.AccountSettingActivity;
import cn.rongcloud.im.ui.activity.MyAccountActivity;
import cn.rongcloud.im.ui.activity.SetLanguageActivity;
import cn.rongcloud.im.ui.activity.WebActivity;
import cn.rongcloud.im.ui.newactivity.CollectActivity;
import cn.rongcloud.im.ui.wallet.SetTradePswActivity;
import cn.rongcloud.im.ui.wallet.WalletActivity;
import io.rong.imkit.RongConfigurationManager;
import io.rong.imkit.utilities.LangUtils;
import io.rong.imlib.model.CSCustomServiceInfo;
import xinya.com.baselibrary.constant.Constant;
import xinya.com.baselibrary.utils.ACacheX;
import xinya.com.baselibrary.view.dialog.TwoBtnDialog;

/**
 * The start and the two tabs, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private final Context app = RuntimeEnvironment.getApplication();

  private SharedPreferences config() {
    return app.getSharedPreferences("config", Context.MODE_PRIVATE);
  }

  private static String started(Intent intent) {
    return intent.getComponent().getClassName();
  }

  private void login(String token) {
    ACacheX.putAsString(app, "app_chuanxin", "login_chuanxin", "{\"user_token\":\"" + token + "\"}");
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  @Test
  public void launchShowsBothTabsAndSwitches() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals("发现", text(activity, R.id.tab_discover));
    assertEquals("我的", text(activity, R.id.tab_mine));
    assertTrue(activity.findViewById(R.id.viewShop).isShown());

    activity.findViewById(R.id.tab_mine).performClick();
    idle();
    assertTrue(activity.findViewById(R.id.tab_mine).isSelected());
    assertTrue(activity.findViewById(R.id.mine_setting).isShown());
    assertFalse(activity.findViewById(R.id.viewShop).isShown());

    activity.findViewById(R.id.tab_discover).performClick();
    idle();
    assertTrue(activity.findViewById(R.id.viewShop).isShown());
    assertFalse(activity.findViewById(R.id.mine_setting).isShown());
  }

  @Test
  public void shopRowOpensWebActivityOnTheShop() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    activity.findViewById(R.id.viewShop).performClick();
    Intent intent = shadowOf(activity).getNextStartedActivity();
    WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    assertEquals("示例商城", web.getTitle().toString());
    assertEquals("http://shop.example/mobile", shadowOf((WebView) content(web)).getLastLoadedUrl());
  }

  @Test
  public void headerShowsStoredUserAndRefreshesOnChangeInfo() {
    MainActivity activity = openMine();
    assertEquals("", text(activity, R.id.mine_name));

    config().edit().putString("loginnickname", "小明").putString("loginid", "u1").putString("loginPortrait", "file:///p.png").commit();
    BroadcastManager.getInstance(activity).sendBroadcast("CHANGEINFO");
    idle();
    assertEquals("小明", text(activity, R.id.mine_name));
    assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) activity.findViewById(R.id.mine_header)).startsWith("file:///p.png"));
  }

  @Test
  public void languageChosenInTheAppIsShownByTheNextMineTab() {
    MainActivity activity = openMine();
    activity.findViewById(R.id.mine_language).performClick();
    SetLanguageActivity language = Robolectric.buildActivity(SetLanguageActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
    ((ListView) content(language)).performItemClick(null, 1, 1);
    assertTrue(language.isFinishing());
    assertEquals("English", text(openMine(), R.id.tv_mine_current_language));
  }

  @Test
  public void languageLabelFallsBackToTheSystemLanguage() {
    Locale system = Locale.getDefault();
    try {
      Locale.setDefault(Locale.ENGLISH);
      assertEquals("English", text(openMine(), R.id.tv_mine_current_language));
      Locale.setDefault(Locale.FRENCH);
      assertEquals("简体中文", text(openMine(), R.id.tv_mine_current_language));
      RongConfigurationManager.getInstance().setAppLocale(app, LangUtils.RCLocale.LOCALE_CHINA);
      Locale.setDefault(Locale.ENGLISH);
      assertEquals("简体中文", text(openMine(), R.id.tv_mine_current_language));
    } finally {
      Locale.setDefault(system);
    }
  }

  @Test
  public void rowsOpenTheirScreens() {
    config().edit().putString("loginnickname", "小明").putString("loginphone", "13800000000").commit();
    MainActivity activity = openMine();
    ShadowActivity shadow = shadowOf(activity);
    assertEquals(View.GONE, activity.findViewById(R.id.mine_xiaoneng).getVisibility());

    activity.findViewById(R.id.start_user_profile).performClick();
    MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class, shadow.getNextStartedActivity()).setup().get();
    assertEquals("昵称：小明\n手机号：13800000000", ((TextView) content(account)).getText().toString());
    activity.findViewById(R.id.mine_setting).performClick();
    assertEquals(AccountSettingActivity.class.getName(), started(shadow.getNextStartedActivity()));
    activity.findViewById(R.id.viewCollect).performClick();
    assertEquals(CollectActivity.class.getName(), started(shadow.getNextStartedActivity()));

    activity.findViewById(R.id.mine_keFu).performClick();
    Intent chat = shadow.getNextStartedActivity();
    assertEquals("service", chat.getStringExtra("targetId"));
    assertEquals("在线客服", chat.getStringExtra("title"));
    CSCustomServiceInfo info = (CSCustomServiceInfo) chat.getSerializableExtra("customServiceInfo");
    assertEquals("北京北京小明小明小明13800000000", info.province + info.city + info.nickName + info.name + info.loginName + info.mobileNo);

    config().edit().putBoolean("isDebug", true).commit();
    assertEquals(View.VISIBLE, openMine().findViewById(R.id.mine_xiaoneng).getVisibility());
  }

  @Test
  public void newVersionMarkersShowOnlyForANewerServerVersion() throws Exception {
    MainActivity activity = openMine();
    await(() -> activity.findViewById(R.id.mine_red).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.new_version_icon).getVisibility());

    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
    View icon = openMine().findViewById(R.id.new_version_icon);
    Thread.sleep(1000);
    idle();
    assertEquals(View.GONE, icon.getVisibility());
  }

  @Test
  public void walletFollowsThePayPasswordStatus() throws Exception {
    MainActivity activity = openMine();
    View wallet = activity.findViewById(R.id.my_wallet);
    login("token_paid");
    wallet.performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertEquals(WalletActivity.class.getName(), started(awaitStarted(activity)));
    assertFalse(ShadowDialog.getLatestDialog().isShowing());

    login("token_unknown");
    wallet.performClick();
    assertEquals(ToLoginActivity.class.getName(), started(awaitStarted(activity)));
    assertEquals("", ACacheX.getAsString(app, "app_chuanxin", "login_chuanxin"));

    login("token_unpaid");
    wallet.performClick();
    await(() -> ShadowDialog.getLatestDialog() instanceof TwoBtnDialog);
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("未设置支付密码，是否立即设置", shadowOf(ask).getMessage().toString());
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    Intent set = shadowOf(activity).getNextStartedActivity();
    assertEquals(2, set.getIntExtra("type", 0));

    SetTradePswActivity setPsw = Robolectric.buildActivity(SetTradePswActivity.class, set).setup().get();
    ViewGroup form = (ViewGroup) content(setPsw);
    ((EditText) form.getChildAt(0)).setText("1234");
    ((EditText) form.getChildAt(1)).setText("4321");
    form.getChildAt(2).performClick();
    assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    ((EditText) form.getChildAt(1)).setText("1234");
    form.getChildAt(2).performClick();
    await(setPsw::isFinishing);

    wallet.performClick();
    assertEquals(WalletActivity.class.getName(), started(awaitStarted(activity)));
  }

  @Test
  public void unreachableServerShowsRequestFailedAndNoMarker() throws Exception {
    String host = Constant.HOST;
    Constant.HOST = "http://127.0.0.1:9/";
    try {
      MainActivity activity = openMine();
      login("token_paid");
      activity.findViewById(R.id.my_wallet).performClick();
      await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
      assertEquals(View.GONE, activity.findViewById(R.id.new_version_icon).getVisibility());
    } finally {
      Constant.HOST = host;
    }
  }

  @Test
  public void scanWithTheCameraOpensTheScannedWebAddress() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    MainActivity activity = openMine();
    activity.findViewById(R.id.mine_Scan).performClick();
    Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
    ViewGroup form = (ViewGroup) content(capture);
    ((EditText) form.getChildAt(0)).setText("http://shop.example/item");
    form.getChildAt(1).performClick();
    shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    assertEquals("http://shop.example/item", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
  }

  /**
   * Answers the app's last camera request as Android would.
   */
  private static void answerCamera(MainActivity activity, int result) {
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
  }

  @Test
  public void cameraDeniedAsksAgainThenOffersSettingsAndGrantedOpensTheScanner() {
    MainActivity activity = openMine();
    activity.findViewById(R.id.mine_Scan).performClick();
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    answerCamera(activity, PackageManager.PERMISSION_DENIED);
    AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("需要开启相机权限", shadowOf(rationale).getMessage().toString());
    rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();

    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
    answerCamera(activity, PackageManager.PERMISSION_DENIED);
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
    Intent settings = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
    assertEquals("package:cn.rongcloud.im", settings.getDataString());

    activity.findViewById(R.id.mine_Scan).performClick();
    answerCamera(activity, PackageManager.PERMISSION_GRANTED);
    assertEquals(CaptureActivity.class.getName(), started(shadowOf(activity).getNextStartedActivity()));
  }

  @Test
  public void scanResultShowsOtherTextAndIgnoresACancelledScan() {
    Activity activity = Robolectric.setupActivity(CollectActivity.class);
    ScanResultCtr.init(activity, new Intent().putExtra("result", "你好"));
    assertEquals("你好", ShadowToast.getTextOfLatestToast());
    ScanResultCtr.init(activity, null);
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertEquals(1, ShadowToast.shownToastCount());
  }
}
