/*
 * Shows a gesture-lock pad and checks the drawn pattern against the one stored in ACacheX, then
 * acts on the "type" extra. With type 1 the stored pattern is cleared, with type 2
 * GestureEditActivity is opened, and with any other value a "lockOpen" EventBus message is posted.
 * A wrong pattern shows a shaking tip, and cancel or back ends the whole app. initViews needs
 * inputCode and type already read, so the base class's init() must run initSP and initIntent
 * before initViews.
 */
package cn.rongcloud.im.ui.newactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.im.App;
import cn.rongcloud.im.R;
import cn.rongcloud.im.base.ZjbBaseActivity;

import org.greenrobot.eventbus.EventBus;

import xinya.com.baselibrary.eventbus.EventBusMsg;
import xinya.com.baselibrary.utils.ACacheX;
import xinya.com.baselibrary.view.gesturelock.widget.GestureContentView;
import xinya.com.baselibrary.view.gesturelock.widget.GestureDrawline;
import xinya.com.baselibrary.view.gesturelock.widget.LockIndicator;

/**
 * 手势密码检验
 */
public class GestureVerifyActivity extends ZjbBaseActivity {

    /**
     * ButterKnife fills these in onCreate from the matching layout ids.
     */
    @BindView(R.id.textCancle)
    TextView textCancle;
    @BindView(R.id.layout_head)
    LinearLayout layoutHead;
    @BindView(R.id.base_layout)
    LinearLayout baseLayout;
    @BindView(R.id.gesture_container)
    FrameLayout gestureContainer;
    @BindView(R.id.lock_indicator)
    LockIndicator lockIndicator;
    @BindView(R.id.text_tip)
    TextView textTip;
    @BindView(R.id.gesture_tip_layout)
    LinearLayout gestureTipLayout;

    /**
     * 1 turns the lock off, 2 goes on to editing, and anything else simply unlocks; it is 0 when
     * the extra is missing.
     */
    private int type;
    /**
     * The pattern saved under "login_chuanxin"/"PSW_LOCK_chuanxin", handed to GestureContentView
     * as the code to match.
     */
    private String inputCode;
    private GestureContentView mGestureContentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_verify);
        // Binding comes before init() so that gestureContainer and textTip exist when initViews
        // uses them.
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void initSP() {
        inputCode = ACacheX.getAsString(mContext, "login_chuanxin", "PSW_LOCK_chuanxin");
    }


    @Override
    protected void initIntent() {
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void initViews() {
        // The stored code is passed in, and results come back through checkedSuccess or
        // checkedFail; onGestureCodeInput is left empty here.
        mGestureContentView = new GestureContentView(this,true, inputCode, new GestureDrawline.GestureCallBack() {

            @Override
            public void onGestureCodeInput(String inputCode) {

            }

            @Override
            public void checkedSuccess() {
                // A delay of 0 ms clears the drawn lines at once on success.
                mGestureContentView.clearDrawlineState(0L);
                if (type == 1){
                    // Writing an empty string under the same key is how the lock gets switched off
                    // for later launches.
                    ACacheX.putAsString(mContext, "login_chuanxin", "PSW_LOCK_chuanxin", "");
                    finish();
                    Toast.makeText(GestureVerifyActivity.this, "关闭密码锁", Toast.LENGTH_SHORT).show();
                }
                else if (type == 2){
                    startActivity(new Intent(mContext, GestureEditActivity.class));
                    finish();
                }else {
                    Toast.makeText(GestureVerifyActivity.this, "密码正确", Toast.LENGTH_SHORT).show();
                    // This is the default branch (type 0 or unknown); the message lets a
                    // subscribing screen know it may carry on.
                    EventBus.getDefault().post(new EventBusMsg("lockOpen"));
                    finish();
                }
            }

            @Override
            public void checkedFail() {
                // The wrong pattern stays drawn for 1300 ms before clearing, while the tip appears
                // and shakes.
                mGestureContentView.clearDrawlineState(1300L);
                textTip.setVisibility(View.VISIBLE);
                // Html.fromHtml renders the font tag so the error text shows in the given color.
                textTip.setText(Html.fromHtml("<font color='#c70c1e'>密码错误</font>"));
                Animation shakeAnimation = AnimationUtils.loadAnimation(GestureVerifyActivity.this,R.anim.shake);
                textTip.startAnimation(shakeAnimation);
            }
        });
        //设置手势解锁容器
        mGestureContentView.setParentView(gestureContainer);
    }

    /**
     * Bound both by this annotation and by the binding class, which calls this no-argument
     * version.
     */
    @OnClick(R.id.textCancle)
    public void onViewClicked() {
        //退出应用程序
        onBackPressed();
    }

    /**
     * 退出应用程序
     */
    @Override
    public void onBackPressed() {
        // The app is exited through App and the process is then killed, so leaving this screen
        // ends the app instead of returning to whatever was beneath it.
        App.getInstance().exit();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * These base-class hooks have nothing to do on this screen.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initRecyclerview() {

    }

}
