/*
 * Builds the "mine" profile page. onCreateView reads a debug flag and cached profile fields from
 * the "config" preferences, wires the menu rows, subscribes to a CHANGEINFO broadcast that
 * refreshes name and portrait, and starts a background version check that can show a new-version
 * badge and broadcast SHOW_RED. One onClick switch sends taps to activities, a customer-service
 * chat, a wallet pre-check request or the scan flow. The scan flow goes through EasyPermissions: a
 * held camera permission opens CaptureActivity at once, otherwise the grant callback does, and the
 * scan result goes to ScanResultCtr. onDestroy removes the broadcast receiver.
 */
package cn.rongcloud.im.ui.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.rongcloud.im.App;
import cn.rongcloud.im.R;
import cn.rongcloud.im.SealUserInfoManager;
import cn.rongcloud.im.ctrbag.ScanResultCtr;
import cn.rongcloud.im.server.SealAction;
import cn.rongcloud.im.server.broadcast.BroadcastManager;
import cn.rongcloud.im.server.network.async.AsyncTaskManager;
import cn.rongcloud.im.server.network.async.OnDataListener;
import cn.rongcloud.im.server.network.http.HttpException;
import cn.rongcloud.im.server.response.Upgrade;
import cn.rongcloud.im.server.widget.LoadDialog;
import cn.rongcloud.im.server.widget.SelectableRoundedImageView;
import cn.rongcloud.im.ui.ToLoginActivity;
import cn.rongcloud.im.ui.activity.AccountSettingActivity;
import cn.rongcloud.im.ui.activity.MyAccountActivity;
import cn.rongcloud.im.ui.activity.SetLanguageActivity;
import cn.rongcloud.im.ui.newactivity.CollectActivity;
import cn.rongcloud.im.ui.wallet.SetTradePswActivity;
import cn.rongcloud.im.ui.wallet.WalletActivity;
import cn.rongcloud.im.utils.CMd;

import com.baishi.zxlibrary.activity.CaptureActivity;

import io.rong.imageloader.core.ImageLoader;
import io.rong.imkit.RongConfigurationManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.utilities.LangUtils;
import io.rong.imlib.model.CSCustomServiceInfo;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import xinya.com.baselibrary.bean.Login;
import xinya.com.baselibrary.bean.OkObject;
import xinya.com.baselibrary.constant.Constant;
import xinya.com.baselibrary.utils.ACacheX;
import xinya.com.baselibrary.utils.ApiClient;
import xinya.com.baselibrary.utils.LogUtil;
import xinya.com.baselibrary.utils.VersionUtils;
import xinya.com.baselibrary.utils.gson.GenericType;
import xinya.com.baselibrary.utils.gson.GsonUtils;
import xinya.com.baselibrary.utils.gson.HttpResult;
import xinya.com.baselibrary.view.dialog.TwoBtnDialog;

public class MineFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {

    /**
     * Action name broadcast through BroadcastManager when a newer version is found; public so
     * other components can listen for it.
     */
    public static final String SHOW_RED = "SHOW_RED";

    /**
     * Request code given to AsyncTaskManager for the version check; the listener callbacks receive
     * it back.
     */
    private static final int COMPARE_VERSION = 54;
    private SelectableRoundedImageView imageView;
    private TextView mName;
    /**
     * Set only in the version-check success path, together with url, when the server version is
     * higher than the installed one.
     */
    private boolean isHasNewVersion;
    private String url;
    /**
     * Assigned in initData; updateUserInfo and the customer-service click read it, so they depend
     * on initData having run.
     */
    private SharedPreferences sp;
    private ImageView mNewVersionView;

    private TextView mCurrentLanguageTv;

    /**
     * Read in onCreateView before initViews, which uses it to decide whether the mine_xiaoneng row
     * is shown.
     */
    private boolean isDebug;
    /**
     * Request code for starting CaptureActivity; onActivityResult compares against it to recognise
     * the scan result.
     */
    public int reuestScanCode = 0;
    private BroadcastReceiver changeInfoReceiver;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.seal_mine_fragment, container, false);
        // Must come before initViews, which chooses a row's visibility from this flag.
        isDebug = getContext().getSharedPreferences("config", Context.MODE_PRIVATE).getBoolean("isDebug", false);

        // Views are looked up first because initData calls updateUserInfo, which writes into mName
        // and imageView.
        initViews(mView);
        initData();


        // The receiver is kept in a field so onDestroy can remove it; each CHANGEINFO broadcast
        // reloads name and portrait from preferences.
        BroadcastManager.getInstance(getActivity()).addAction("CHANGEINFO", changeInfoReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateUserInfo();
            }
        });

        // Runs asynchronously; the result can arrive after the fragment is detached, which
        // onSuccess guards against with isAdded.
        compareVersion();

        return mView;
    }


    private void compareVersion() {
        AsyncTaskManager.getInstance(getActivity()).request(COMPARE_VERSION, new OnDataListener() {
            @Override
            public Object doInBackground(int requestCode, String id) throws HttpException {
                return new SealAction(getActivity()).getSealTalkVersion();
            }

            @Override
            public void onSuccess(int requestCode, Object result) {
                // Skips a null result and a detached fragment; the cast assumes getSealTalkVersion
                // returns an Upgrade.
                if (result != null && isAdded()) {
                    Upgrade mUpgrade = (Upgrade) result;
                    if (mUpgrade.getCode() == 10000) {
                        // Example: server version 12 and installed version 11 make the badge
                        // visible, store the download url and broadcast SHOW_RED; equal versions
                        // leave the badge hidden.
                        if (mUpgrade.getResult().getVersion() > VersionUtils.getCurrVersion(getActivity())) {
                            mNewVersionView.setVisibility(View.VISIBLE);
                            url = mUpgrade.getResult().getUrl();
                            isHasNewVersion = true;
                            BroadcastManager.getInstance(getActivity()).sendBroadcast(SHOW_RED);

                        }
                    } else if (mUpgrade.getCode() == 20000) {
                        ToLoginActivity.toLoginActivity(getActivity());
                    }
                }
            }

            // Failures are dropped, so the badge simply stays hidden.
            @Override
            public void onFailure(int requestCode, int state, Object result) {
            }
        });
    }


    private void initData() {
        sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
        updateUserInfo();
    }

    private void initViews(View mView) {
        mNewVersionView = mView.findViewById(R.id.new_version_icon);
        imageView = mView.findViewById(R.id.mine_header);
        mName = mView.findViewById(R.id.mine_name);

        LinearLayout mProfile = mView.findViewById(R.id.start_user_profile);
        LinearLayout mSetting = mView.findViewById(R.id.mine_setting);
        LinearLayout mViewCollect = mView.findViewById(R.id.viewCollect);
        LinearLayout mKeFu = mView.findViewById(R.id.mine_keFu);
        LinearLayout mLanguage = mView.findViewById(R.id.mine_language);
        LinearLayout mHelp = mView.findViewById(R.id.mine_service);
        LinearLayout mXiaoNeng = mView.findViewById(R.id.mine_xiaoneng);
        LinearLayout mAbout = mView.findViewById(R.id.mine_about);
        mCurrentLanguageTv = mView.findViewById(R.id.tv_mine_current_language);
        // The language label is set once when the view is created; nothing in this class updates
        // it afterwards.
        mCurrentLanguageTv.setText(getLanguageStr());

        if (isDebug) {
            mXiaoNeng.setVisibility(View.VISIBLE);
        } else {
            mXiaoNeng.setVisibility(View.GONE);
        }

        mProfile.setOnClickListener(this);
        mSetting.setOnClickListener(this);
        mLanguage.setOnClickListener(this);
        mHelp.setOnClickListener(this);

        mAbout.setOnClickListener(this);
        mXiaoNeng.setOnClickListener(this);

        mView.findViewById(R.id.my_wallet).setOnClickListener(this);
        mView.findViewById(R.id.mine_Scan).setOnClickListener(this);
        mViewCollect.setOnClickListener(this);
        mKeFu.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.mine_Scan:  //扫一扫
                // Scanning first passes through the camera permission check instead of opening the
                // scanner directly.
                methodRequiresCameraPermission();
                break;
            case R.id.start_user_profile:
                intent = new Intent(getActivity(), MyAccountActivity.class);
                startActivity(intent);
                break;
            case R.id.mine_setting:
                intent = new Intent(getActivity(), AccountSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.my_wallet:
                toWallet();
                break;
            case R.id.mine_language:
                startActivity(new Intent(getActivity(), SetLanguageActivity.class));
                break;

            case R.id.viewCollect:
                startActivity(new Intent(getActivity(), CollectActivity.class));
                break;
            case R.id.mine_keFu:
                // Province and city both come from the R.string.beijing resource; nickname and
                // phone come from cached preferences and are empty strings when absent.
                CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
                csBuilder.province(getString(R.string.beijing));
                csBuilder.city(getString(R.string.beijing));
                String name = sp.getString("loginnickname", "");
                String phone = sp.getString("loginphone", "");

                csBuilder.nickName(name);
                csBuilder.name(name);
                csBuilder.loginName(name);
                csBuilder.mobileNo(phone);

                // Opens the customer-service chat for the id "service", titled with the
                // online_custom_service string and carrying the info built above.
                RongIM.getInstance().startCustomerServiceChat(getActivity(), "service", getString(R.string.online_custom_service), csBuilder.build());
                break;
        }
    }

    private OkObject getOkObject() {
        //查询是否已设置支付密码
        HashMap<String, String> map = CMd.getParams();
        // The login record comes from the ACacheX cache; when it is missing, the request is sent
        // without a user_token parameter.
        Login login = (Login) ACacheX.getAsObject(getActivity(), "app_chuanxin", "login_chuanxin", Login.class);
        if (login != null) {
            map.put("user_token", login.getUser_token());
        }

        // Pairs the parameters with the ISSETPAYPASS endpoint, which is queried to learn whether a
        // payment password exists.
        return new OkObject(map, Constant.Url.ISSETPAYPASS);
    }

    /*
    进入钱包页面
     */
    private void toWallet() {
        // The loading dialog is shown before the request and dismissed in both the success and the
        // error callback.
        LoadDialog.show(getActivity());
        ApiClient.post(getActivity(), getOkObject(), new ApiClient.CallBack() {
            @Override
            public void onSuccess(String resultStr) {
                LogUtil.LogShitou("MineFragment--onSuccess", "" + resultStr);
                // Dismissed before the isAdded check so the dialog does not stay up when the
                // fragment has been detached meanwhile.
                LoadDialog.dismiss(getActivity());
                if (!isAdded()) {
                    return;
                }

                HttpResult<Object> result = GsonUtils.parseToGenericObject(resultStr, new GenericType<HttpResult<Object>>() {

                });
                // Status 10000 opens the wallet, 20000 goes to login, and any other status offers
                // a dialog whose confirm button opens SetTradePswActivity with "type" set to 2.
                if (result.getStatus() == 10000) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), WalletActivity.class);
                    startActivity(intent);
                } else if (result.getStatus() == 20000) {
                    ToLoginActivity.toLoginActivity(getActivity());
                } else {
                    TwoBtnDialog btnDialog = new TwoBtnDialog(getActivity(), "未设置支付密码，是否立即设置", "去设置", "取消", new TwoBtnDialog.ClickListenerInterface() {
                        @Override
                        public void doConfirm() {
                            Intent intent = new Intent();
                            intent.setClass(getContext(), SetTradePswActivity.class);
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }

                        @Override
                        public void doCancel() {

                        }
                    });
                    btnDialog.show();
                }
            }

            @Override
            public void onError() {
                LoadDialog.dismiss(getActivity());
                // Uses the application instance as context, so the toast does not depend on the
                // fragment still being attached.
                Toast.makeText(App.getInstance(), "请求失败", Toast.LENGTH_SHORT).show();
            }
        });


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreateView through the same BroadcastManager.
        BroadcastManager.getInstance(getActivity()).destroy(changeInfoReceiver);
    }

    private void updateUserInfo() {
        // An empty id leaves the portrait untouched and only sets the name, which may itself be
        // empty.
        String id = sp.getString("loginid", "");
        String name = sp.getString("loginnickname", "");
        String myPhoto = sp.getString("loginPortrait", "");

        mName.setText(name);
        if (!TextUtils.isEmpty(id)) {
            // The portrait URI is resolved by SealUserInfoManager from a UserInfo built from the
            // cached id, name and photo string.
            String portraitUri = SealUserInfoManager.getInstance().getPortraitUri(new UserInfo(id, name, Uri.parse(myPhoto)));
            ImageLoader.getInstance().displayImage(portraitUri, imageView, App.getOptions());

        }
    }

    private String[] getVersionInfo() {
        String[] version = new String[2];
        PackageManager mPackageManager = getActivity().getPackageManager();
        PackageInfo mPackageInfo;
        try {
            mPackageInfo = mPackageManager.getPackageInfo(getActivity().getPackageName(), 0);
            version[0] = String.valueOf(mPackageInfo.versionCode);
            version[1] = mPackageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    private String getLanguageStr() {
        // The app locale chosen in the Rong configuration wins; the system locale is only
        // consulted when it is neither China nor US.
        LangUtils.RCLocale rcLocale = RongConfigurationManager.getInstance().getAppLocale(getContext());
        Locale curLocale = RongConfigurationManager.getInstance().getSystemLocale();
        if (rcLocale == LangUtils.RCLocale.LOCALE_CHINA) {
            return getString(R.string.lang_chs);
        } else if (rcLocale == LangUtils.RCLocale.LOCALE_US) {
            return getString(R.string.lang_english);
        } else if (curLocale.getLanguage().equals(Locale.CHINESE.getLanguage())) {
            return getString(R.string.lang_chs);
        } else if (curLocale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
            return getString(R.string.lang_english);
        }
        // Fallback for any other system language, so a French system locale also shows the Chinese
        // label.
        return getString(R.string.lang_chs);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is passed on whatever the resultCode, so a cancelled scan also reaches
        // ScanResultCtr.
        if (requestCode == reuestScanCode) {
            ScanResultCtr.init(getActivity(), data);
        }
    }


    /**
     * 扫一扫
     */
    private void saoYiSao() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // The scan result comes back through onActivityResult with this request code.
        startActivityForResult(intent, reuestScanCode);
    }

    /**
     * Request code linking requestPermissions here to the check in onPermissionsGranted.
     */
    private static final int CAMERA = 1991;

    public void methodRequiresCameraPermission() {
        String[] perms = {Manifest.permission.CAMERA};
        // With the permission already held the scanner opens at once; otherwise the system prompt
        // appears and onPermissionsGranted opens it.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            //打开扫码页面
            saoYiSao();
        } else {
            EasyPermissions.requestPermissions(this, "需要开启相机权限", CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwards the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //成功
        if (perms.contains(Manifest.permission.CAMERA)) {
            // The scanner opens only when the camera grant answers this class's own CAMERA
            // request.
            if (requestCode == CAMERA) {
                //打开扫码页面
                saoYiSao();
            }
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //失败
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //永远拒绝并不再询问
            new AppSettingsDialog.Builder(this).build().show();
        } else {
            // A plain denial asks again right away, so the prompt repeats until the user grants it
            // or denies it permanently, which leads to the settings dialog instead.
            if (perms.contains(Manifest.permission.CAMERA)) {
                //拒绝,再次获取权限
                methodRequiresCameraPermission();
            }
        }
    }
}
