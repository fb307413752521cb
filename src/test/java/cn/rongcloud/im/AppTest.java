/*
 * Drives the app's screens as a user would: each test builds an activity, taps views by id, runs
 * the main looper with idle, and checks texts, toasts, dialogs and the intents of screens started.
 * The tests share state through two stores: the "config" SharedPreferences, written before a
 * screen opens so that it reads the values, and ACacheX, which holds the login token and the
 * gesture lock. Tests that wait on the server use await, which sleeps and idles until the expected
 * change appears. next builds the screen that the last started intent names, so a test can go on
 * inside it.
 */
package cn.rongcloud.im;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.baishi.zxlibrary.activity.CaptureActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import cn.rongcloud.im.ctrbag.ScanResultCtr;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.ui.activity.AccountSettingActivity;
import cn.rongcloud.im.ui.activity.MyAccountActivity;
import cn.rongcloud.im.ui.activity.SetLanguageActivity;
import cn.rongcloud.im.ui.activity.WebActivity;
import cn.rongcloud.im.ui.newactivity.GestureEditActivity;
import cn.rongcloud.im.ui.newactivity.GestureVerifyActivity;
import cn.rongcloud.im.ui.newactivity.GroupManagerActivity;
import cn.rongcloud.im.ui.wallet.SetTradePswActivity;
import io.rong.imlib.model.CSCustomServiceInfo;
import xinya.com.baselibrary.constant.Constant;
import xinya.com.baselibrary.eventbus.EventBusMsg;
import xinya.com.baselibrary.utils.ACacheX;
import xinya.com.baselibrary.view.dialog.TwoBtnDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

  /**
   * Robolectric gives each test a fresh application. config is its "config" preferences file,
   * which the mine tab and account screen read for the name, id, portrait, phone and isDebug flag.
   */
  private final Context app = RuntimeEnvironment.getApplication();
  private final SharedPreferences config = app.getSharedPreferences("config", Context.MODE_PRIVATE);

  /**
   * Runs the tasks posted to the main looper that are due now, so that work a click or broadcast
   * posts has happened before an assertion.
   */
  static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  // Runs the main looper until the server's answer makes condition hold, for 10 s at most.
  private static void await(Callable<Boolean> condition) throws Exception {
    // 500 rounds of 20 ms make up the limit. The condition is checked before the first sleep, so
    // one that already holds returns at once.
    for (int i = 0; !condition.call(); i++) {
      if (i == 500) {
        fail("timed out");
      }
      // Sleeping gives work on other threads time to post to the looper, and idle then runs what
      // it posted.
      Thread.sleep(20);
      idle();
    }
  }

  // A tap, and the main looper run after it, as ButterKnife's debouncing needs.
  static void click(Activity activity, int id) {
    activity.findViewById(id).performClick();
    idle();
  }

  /**
   * Takes MainActivity through create, start and resume, then switches to the mine tab, where most
   * tests start.
   */
  private static MainActivity openMine() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    click(activity, R.id.tab_mine);
    return activity;
  }

  // The simple class name of the next screen that activity started, or "" if none.
  private static String started(Activity activity) {
    // getNextStartedActivity removes the intent it returns, so a second call for the same start
    // gives null.
    Intent intent = shadowOf(activity).getNextStartedActivity();
    // The greedy pattern strips everything up to the last dot, so
    // cn.rongcloud.im.ui.activity.AccountSettingActivity gives AccountSettingActivity.
    return intent == null ? "" : intent.getComponent().getClassName().replaceAll(".*\\.", "");
  }

  private static <T extends Activity> T next(Activity activity, Class<T> screen) {
    // Consumes the last started intent and takes the new screen through setup, so the caller's
    // extras reach its onCreate.
    return Robolectric.buildActivity(screen, shadowOf(activity).getNextStartedActivity()).setup().get();
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  // The view that a screen with no layout set as its content.
  private static View content(Activity activity) {
    // android.R.id.content is the frame that setContentView fills, so its first child is the view
    // the screen built in code.
    return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }

  /**
   * Opens a new MainActivity on each call, so the label reflects the locale and the app's choice
   * at that moment.
   */
  private static String language() {
    return text(openMine(), R.id.tv_mine_current_language);
  }

  /**
   * isShown is false when the view or any ancestor is not visible, so a row inside a hidden tab
   * counts as not shown.
   */
  private static boolean shown(Activity activity, int id) {
    return activity.findViewById(id).isShown();
  }

  private static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /**
   * The latest alert Robolectric has recorded, which may already be dismissed, so callers check
   * isShowing where that matters.
   */
  private static AlertDialog dialog() {
    return ShadowAlertDialog.getLatestAlertDialog();
  }

  private static void confirm() {
    dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle();
  }

  @Test
  public void launchShowsBothTabsOpensTheShopAndSwitches() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // Both tab labels are joined, so one assertion checks their texts and order.
    assertEquals("发现我的", text(activity, R.id.tab_discover) + text(activity, R.id.tab_mine));
    click(activity, R.id.viewShop);
    WebActivity web = next(activity, WebActivity.class);
    assertEquals("示例商城", web.getTitle());
    // WebActivity builds its WebView in code, so content finds it and the shadow reports the URL
    // it loaded.
    assertEquals("http://shop.example/mobile", shadowOf((WebView) content(web)).getLastLoadedUrl());
    click(activity, R.id.tab_mine);
    assertTrue(shown(activity, R.id.mine_setting));
    assertFalse(shown(activity, R.id.viewShop));
  }

  @Test
  public void headerShowsTheStoredUserAgainOnChangeInfo() {
    MainActivity activity = openMine();
    // Nothing is stored yet, so the name is empty.
    assertEquals("", text(activity, R.id.mine_name));
    config.edit().putString("loginnickname", "小明").putString("loginid", "u1").putString("loginPortrait", "file:///p.png").commit();
    // Writing the preferences alone is not enough: the header is expected to reread them only when
    // CHANGEINFO arrives.
    BroadcastManager.getInstance(activity).sendBroadcast("CHANGEINFO");
    idle();
    assertEquals("小明", text(activity, R.id.mine_name));
    // The loader's key for a view starts with the URI and may carry a size suffix, hence
    // startsWith.
    assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) activity.findViewById(R.id.mine_header)).startsWith("file:///p.png"));
    // The old screen's name view is kept across recreate. After a new nickname and another
    // broadcast it must still show 小明, so the destroyed screen no longer reacts to CHANGEINFO.
    TextView name = activity.findViewById(R.id.mine_name);
    activity.recreate();
    config.edit().putString("loginnickname", "小红").commit();
    BroadcastManager.getInstance(activity).sendBroadcast("CHANGEINFO");
    idle();
    assertEquals("小明", name.getText().toString());
  }

  @Test
  public void languageLabelShowsTheSystemLanguageUntilOneIsChosenInTheApp() {
    // Locale.setDefault changes the whole JVM, so the original is restored in finally and later
    // tests are not affected.
    Locale system = Locale.getDefault();
    try {
      Locale.setDefault(Locale.ENGLISH);
      assertEquals("English", language());
      // With no language chosen in the app, a system locale other than English, French here, is
      // expected to show 简体中文.
      Locale.setDefault(Locale.FRENCH);
      assertEquals("简体中文", language());
      MainActivity activity = openMine();
      click(activity, R.id.mine_language);
      // Row 1 of the language list picks English, and that choice then wins over the French system
      // locale.
      next(activity, SetLanguageActivity.class).getListView().performItemClick(null, 1, 1);
      assertEquals("English", language());
    } finally {
      Locale.setDefault(system);
    }
  }

  @Test
  public void rowsOpenTheirScreens() {
    // Stored before openMine, since the screens read config when they open.
    config.edit().putString("loginnickname", "小明").putString("loginphone", "139").commit();
    MainActivity activity = openMine();
    click(activity, R.id.start_user_profile);
    // MyAccountActivity sets one TextView as its content, holding the nickname and the phone from
    // config.
    assertEquals("昵称：小明\n手机号：139", ((TextView) content(next(activity, MyAccountActivity.class))).getText().toString());
    click(activity, R.id.mine_setting);
    // started only reads the class name, so these screens are never built.
    assertEquals("AccountSettingActivity", started(activity));
    click(activity, R.id.viewCollect);
    assertEquals("CollectActivity", started(activity));
    click(activity, R.id.mine_keFu);
    // The customer-service chat is checked through the intent it fires, with the info carried as a
    // Serializable extra.
    Intent chat = shadowOf(activity).getNextStartedActivity();
    CSCustomServiceInfo info = (CSCustomServiceInfo) chat.getSerializableExtra("info");
    // Eight values joined: target id service, title 在线客服, province and city 北京, 小明 three times as
    // nickName, name and loginName, and phone 139.
    assertEquals("service在线客服北京北京小明小明小明139", chat.getStringExtra("targetId") + chat.getStringExtra("title")
        + info.province + info.city + info.nickName + info.name + info.loginName + info.mobileNo);
    // The xiaoneng row depends on config's isDebug read when the screen opens, so a new
    // MainActivity is needed to see it change.
    assertFalse(shown(activity, R.id.mine_xiaoneng));
    config.edit().putBoolean("isDebug", true).commit();
    assertTrue(shown(openMine(), R.id.mine_xiaoneng));
  }

  @Test
  public void newVersionMarkersShowOnlyForANewerServerVersion() throws Exception {
    MainActivity activity = openMine();
    // A second MainActivity is opened and recreated, and the first must still show both markers
    // once the version answer arrives.
    openMine().recreate();
    await(() -> shown(activity, R.id.mine_red) && shown(activity, R.id.new_version_icon));
    // With the installed versionCode raised to 2, the server's version is no longer newer, so the
    // icon must stay hidden.
    shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 2;
    MainActivity same = openMine();
    // A missing marker gives no condition to poll for, so a fixed second passes before idle runs
    // whatever has been posted.
    Thread.sleep(1000);
    idle();
    assertFalse(shown(same, R.id.new_version_icon));
  }

  /**
   * The user_token in the stored login record selects the server's answer. performClick runs
   * without idle, so the click must show the dialog by itself.
   */
  private void wallet(MainActivity activity, String token) {
    ACacheX.putAsString(app, "app_chuanxin", "login_chuanxin", "{\"user_token\":\"" + token + "\"}");
    activity.findViewById(R.id.my_wallet).performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
  }

  @Test
  public void walletFollowsThePayPasswordStatus() throws Exception {
    MainActivity activity = openMine();
    wallet(activity, "token_paid");
    await(() -> started(activity).equals("WalletActivity"));
    // Opening the wallet dismisses the waiting dialog.
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
    wallet(activity, "token_unknown");
    // An unknown token leads to login, and the stored login record is expected to be reset to an
    // empty string.
    await(() -> started(activity).equals("ToLoginActivity"));
    assertEquals("", ACacheX.getAsString(app, "app_chuanxin", "login_chuanxin"));

    wallet(activity, "token_unpaid");
    await(() -> dialog() instanceof TwoBtnDialog);
    assertEquals("未设置支付密码，是否立即设置", shadowOf(dialog()).getMessage().toString());
    confirm();
    // peek leaves the intent in place, so next can still consume it.
    assertEquals(2, shadowOf(activity).peekNextStartedActivity().getIntExtra("type", 0));
    SetTradePswActivity setPsw = next(activity, SetTradePswActivity.class);
    // The form is two EditTexts and then the submit button, taken by child index. One filled field
    // alone gives the mismatch toast.
    ViewGroup form = (ViewGroup) content(setPsw);
    ((EditText) form.getChildAt(0)).setText("1234");
    form.getChildAt(2).performClick();
    assertEquals("请输入两次相同的支付密码", toast());
    ((EditText) form.getChildAt(1)).setText("1234");
    form.getChildAt(2).performClick();
    // The screen finishes once the password is accepted, and the same token then opens the wallet
    // straight away.
    await(setPsw::isFinishing);
    wallet(activity, "token_unpaid");
    await(() -> started(activity).equals("WalletActivity"));
  }

  @Test
  public void unreachableServerShowsRequestFailedAndNoMarker() throws Exception {
    // Constant.HOST is a static that every test shares, so it is restored in finally. Nothing
    // answers on port 9 of localhost, so each request fails.
    String host = Constant.HOST;
    Constant.HOST = "http://127.0.0.1:9/";
    try {
      MainActivity activity = openMine();
      click(activity, R.id.my_wallet);
      await(() -> "请求失败".equals(toast()));
      assertFalse(ShadowDialog.getLatestDialog().isShowing());
      assertFalse(shown(activity, R.id.new_version_icon));
    } finally {
      Constant.HOST = host;
    }
  }

  @Test
  public void scanShowsOtherTextIgnoresACancelAndOpensAWebAddress() {
    // With the camera already granted, the scan tap opens the scanner with no permission request.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    MainActivity activity = openMine();
    // A result that is not a web address is shown as a toast.
    ScanResultCtr.init(activity, new Intent().putExtra("result", "你好"));
    assertEquals("你好", toast());
    // A null intent starts nothing and adds no toast, so the count stays at 1.
    ScanResultCtr.init(activity, null);
    assertEquals("", started(activity));
    assertEquals(1, ShadowToast.shownToastCount());
    click(activity, R.id.mine_Scan);
    // The scanner is started for a result. Its intent both builds CaptureActivity and routes the
    // result back.
    Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
    CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
    ViewGroup form = (ViewGroup) content(capture);
    ((EditText) form.getChildAt(0)).setText("http://shop.example/item");
    form.getChildAt(1).performClick();
    // receiveResult hands the scanner's result code and intent to MainActivity, as
    // onActivityResult would.
    shadowOf(activity).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    assertEquals("http://shop.example/item", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
  }

  // Answers the app's last camera request as Android does.
  private void answerCamera(MainActivity activity, boolean rationale, int result) {
    // Sets whether Android would show a rationale, then answers the permission request Robolectric
    // recorded as an activity result, with the names and grant codes the system dialog returns.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, rationale);
    shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{result}));
  }

  @Test
  public void cameraDeniedAsksAgainThenOffersSettingsAndGrantedOpensTheScanner() {
    MainActivity activity = openMine();
    click(activity, R.id.mine_Scan);
    // A denial while a rationale is still due brings the rationale dialog, and confirming it asks
    // again.
    answerCamera(activity, true, PackageManager.PERMISSION_DENIED);
    assertEquals("需要开启相机权限", shadowOf(dialog()).getMessage().toString());
    confirm();
    // A denial with no rationale counts as permanent, so the settings dialog appears and its
    // button opens the app's page in system settings.
    answerCamera(activity, false, PackageManager.PERMISSION_DENIED);
    confirm();
    assertEquals("package:cn.rongcloud.im", shadowOf(activity).getNextStartedActivity().getDataString());
    click(activity, R.id.mine_Scan);
    answerCamera(activity, false, PackageManager.PERMISSION_GRANTED);
    assertEquals("CaptureActivity", started(activity));
  }

  public static class Receiver {
    String msg;

    @Subscribe
    public void onEvent(EventBusMsg event) {
      msg = event.getMsg();
    }
  }

  // Drags a finger through the pad's points, numbered 1 to 9 row by row.
  private static void draw(Activity activity, String code) {
    View pad = ((ViewGroup) activity.findViewById(R.id.gesture_container)).getChildAt(0);
    // Points sit at the centres of a 3 by 3 grid over the pad's shorter side: point p is at column
    // p % 3, row p / 3.
    float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
    // Sends length + 1 events. For "1478" that is DOWN on 1, MOVE on 4, 7 and 8, then UP, which
    // Math.min also places on 8.
    for (int i = 0; i <= code.length(); i++) {
      int point = code.charAt(Math.min(i, code.length() - 1)) - '1';
      int action = i == 0 ? MotionEvent.ACTION_DOWN : i == code.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
      // Coordinates are in the pad's own frame because the event goes straight to it.
      pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, (point % 3 + 0.5f) * cell, (point / 3 + 0.5f) * cell, 0));
    }
    idle();
  }

  /**
   * Stores code as the gesture lock unless it is null, then reads the lock back, so lock(null)
   * only reads.
   */
  private String lock(String code) {
    if (code != null) {
      ACacheX.putAsString(app, "login_chuanxin", "PSW_LOCK_chuanxin", code);
    }
    return ACacheX.getAsString(app, "login_chuanxin", "PSW_LOCK_chuanxin");
  }

  /**
   * Taps the settings row at position item and builds the screen it starts. Row 0 sets the lock,
   * row 1 changes it after a check, and row 2 turns it off after a check.
   */
  private static <T extends Activity> T setting(int item, Class<T> screen) {
    AccountSettingActivity settings = Robolectric.setupActivity(AccountSettingActivity.class);
    settings.getListView().performItemClick(null, item, item);
    return next(settings, screen);
  }

  @Test
  public void setStoresThePatternDrawnTwiceTheSame() {
    GestureEditActivity edit = setting(0, GestureEditActivity.class);
    // Two different patterns give the mismatch tip.
    draw(edit, "1235");
    draw(edit, "1478");
    assertEquals("与上一次绘制不一致，请重新绘制", text(edit, R.id.text_tip));
    draw(edit, "1235");
    // Reset forgets the first pattern, so the next two draws start over.
    click(edit, R.id.text_reset);
    draw(edit, "1478");
    draw(edit, "1478");
    // Two matching draws finish the screen and store the digits in the order drawn.
    assertTrue(edit.isFinishing());
    assertEquals("1478", lock(null));
  }

  @Test
  public void storedLockIsCheckedAtStartWrongShowsTheRedTipUntilClearedAndCancelExits() {
    lock("1235");
    // With a lock stored, starting MainActivity is expected to open the verify screen.
    MainActivity main = Robolectric.setupActivity(MainActivity.class);
    GestureVerifyActivity verify = next(main, GestureVerifyActivity.class);
    draw(verify, "1478");
    Spanned tip = (Spanned) ((TextView) verify.findViewById(R.id.text_tip)).getText();
    assertEquals("密码错误", tip.toString());
    // The four characters of the tip carry a foreground span of that colour.
    assertEquals(0xffc70c1e, tip.getSpans(0, 4, ForegroundColorSpan.class)[0].getForegroundColor());
    // A correct draw is not accepted while the error tip is up. Moving the looper clock on 1.3 s
    // clears it.
    draw(verify, "1235");
    assertFalse(verify.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
    // Registered only around the successful draw, so msg can only come from it.
    Receiver receiver = new Receiver();
    EventBus.getDefault().register(receiver);
    draw(verify, "1235");
    EventBus.getDefault().unregister(receiver);
    assertEquals("lockOpen", receiver.msg);
    assertEquals("密码正确", toast());
    assertTrue(verify.isFinishing());
    // A successful check leaves MainActivity running, while cancel on the verify screen finishes
    // it too.
    assertFalse(main.isFinishing());
    click(verify, R.id.textCancle);
    assertTrue(main.isFinishing());
  }

  @Test
  public void closeClearsTheLockAndChangeOpensTheEditScreen() {
    lock("1235");
    // Row 2 checks the lock, then clears it to an empty string and shows a toast.
    draw(setting(2, GestureVerifyActivity.class), "1235");
    assertEquals("", lock(null));
    assertEquals("关闭密码锁", toast());
    lock("1235");
    // Row 1 checks the lock, then opens the edit screen.
    GestureVerifyActivity verify = setting(1, GestureVerifyActivity.class);
    draw(verify, "1235");
    assertEquals("GestureEditActivity", started(verify));
  }

  /**
   * The screen reads the group id from its intent's "groupId" extra.
   */
  private GroupManagerActivity group(String groupId) {
    Intent intent = new Intent(app, GroupManagerActivity.class).putExtra("groupId", groupId);
    return Robolectric.buildActivity(GroupManagerActivity.class, intent).setup().get();
  }

  // Taps row and picks item of the members that the server lists.
  private void pick(int row, int item) throws Exception {
    click(group("g1"), row);
    // The member dialog shows only after the member list arrives, hence the wait.
    await(() -> dialog() != null && dialog().isShowing());
    shadowOf(dialog()).clickOnItem(item);
    idle();
  }

  @Test
  public void groupManagerShowsItsTitleAndBackClosesIt() throws Exception {
    GroupManagerActivity group = group("g1");
    assertEquals("群管理", text(group, R.id.tv_title));
    click(group, R.id.btn_left);
    assertTrue(group.isFinishing());
    // The unknown group g9 gets the 群组不存在 message once set-manager is tapped.
    click(group("g9"), R.id.viewSetMananger);
    await(() -> "群组不存在".equals(toast()));
  }

  @Test
  public void pickedMemberBecomesManagerOrOwnerOnceConfirmed() throws Exception {
    // Item 1 of the list is 李四, made manager at once. Item 2 is 王五, whose ownership transfer first
    // asks for confirmation.
    pick(R.id.viewSetMananger, 1);
    await(() -> "已设置李四为管理员".equals(toast()));
    pick(R.id.viewZhuanRang, 2);
    assertEquals("确定将群主转让给王五？", shadowOf(dialog()).getMessage().toString());
    confirm();
    await(() -> "已将群主转让给王五".equals(toast()));
  }
}
