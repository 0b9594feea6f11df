/*
 * Runs a phone-number sign-up screen: onViewClicked checks the form and passes the values to
 * RegisterPresenter, which answers through the RegisterView callbacks below. A successful
 * registration starts an immediate login with the same phone and password. A successful login
 * stores the token and user id, closes any LoginActivity that MyApp has a record of, and then
 * closes this screen. Requesting an SMS code starts a MyCount timer that locks the code button for
 * two minutes, and onDestroy cancels it. Requests show a loading hub first, which onLoginSuccess,
 * onBindUserSuccess, onSendSmsSuccess or showError later dismisses.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.MyApp;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.LoginResponse;
import com.milarix.zhongbiaohuanjing.bean.RegisterResponse;
import com.milarix.zhongbiaohuanjing.contract.RegisterView;
import com.milarix.zhongbiaohuanjing.presenter.RegisterPresenter;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements RegisterView {

    public static final int GOREGISTERCODE = 1;
    @BindView(R.id.cet_tel)
    ClearEditText cet_tel;
    @BindView(R.id.cet_yzm)
    ClearEditText cet_yzm;
    @BindView(R.id.tv_get_yzm)
    TextView tv_get_yzm;
    @BindView(R.id.cet_password)
    ClearEditText cet_password;
    @BindView(R.id.cet_re_password)
    ClearEditText cet_re_password;
    @BindView(R.id.cet_yqm)
    ClearEditText cet_yqm;
    @BindView(R.id.but_register)
    Button but_register;
    @BindView(R.id.tv_go_login)
    TextView tv_go_login;
    @BindView(R.id.cb_xy)
    CheckBox cb_xy;
    @BindView(R.id.tv_xy)
    TextView tv_xy;
    /**
     * Timer from the latest successful SMS request; it stays null until the first send succeeds,
     * which is why onDestroy checks it.
     */
    private MyCount mMyCount;

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_register;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }


    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    @Override
    protected void initViews() {
        // Alpha 0 with a null view makes the status bar fully transparent without offsetting any
        // view, and light mode is set right after.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.but_register, R.id.tv_get_yzm, R.id.tv_go_login,R.id.tv_xy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xy:{
                // Passes "2" under the key "from" to WebActivity; the agreement page is opened
                // without any form checks.
                Bundle bundle = new Bundle();
                bundle.putString("from", "2");
                openActivity(WebActivity.class, bundle);
                break;
            }
            case R.id.but_register:
                // Checks run top to bottom and stop at the first failure, so at most one toast
                // shows: phone, SMS code, password, repeated password, equality of the two trimmed
                // passwords, then the agreement box. The invite code cet_yqm is not checked and
                // may be sent empty.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(cet_yzm.getText().toString().trim())) {
                    showToast("请输入短信验证码");
                    return;
                } else if (TextUtils.isEmpty(cet_password.getText().toString().trim())) {
                    showToast("请输入密码");
                    return;
                } else if (TextUtils.isEmpty(cet_re_password.getText().toString().trim())) {
                    showToast("请重复输入密码");
                    return;
                } else if (!cet_password.getText().toString().trim().equals(cet_re_password.getText().toString().trim())) {
                    showToast("两次输入的密码不一致！");
                    return;
                } else if (!cb_xy.isChecked()){
                    showToast("请阅读并同意用户协议与隐私政策");
                    return;

                }
                showLodingHub();
                // Arguments go in the order phone, password, repeated password, SMS code, invite
                // code, each trimmed.
                mPresenter.Register(cet_tel.getText().toString().trim(), cet_password.getText().toString().trim(), cet_re_password.getText().toString().trim(), cet_yzm.getText().toString().trim(), cet_yqm.getText().toString().trim());
                break;
            case R.id.tv_get_yzm:
                // Only the phone number is needed to ask for a code; "register" goes to the
                // presenter as the first argument.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                showLodingHub();
                mPresenter.SendSms("register", cet_tel.getText().toString().trim());
                break;
            case R.id.tv_go_login:

                // Only closes this screen; no login screen is started from here.
                finish();
                break;
        }

    }

    @Override
    public void onRegisterSuccess(BaseModel<RegisterResponse> responseBaseModel) {

        activityIsHave();
        // Logs in with the trimmed phone and password still in the fields, so the user does not
        // retype them; the hub stays up until onLoginSuccess or showError.
        mPresenter.Login(cet_tel.getText().toString().trim(), cet_password.getText().toString().trim());

    }

    @Override
    public void onLoginSuccess(BaseModel<LoginResponse> responseBaseModel) {
        // Token and user id are saved under "userToken" and "uid" before any screen closes.
        PreferenceHelper.putString("userToken", responseBaseModel.getData().getUserinfo().getToken());
        PreferenceHelper.putString("uid", responseBaseModel.getData().getUserinfo().getUser_id());
        cancelHub();
        // Finishing the LoginActivity that MyApp tracks means closing this screen does not land
        // back on the login form.
        if (MyApp.getInstance().getMyActivity("LoginActivity") != null) {
            MyApp.getInstance().getMyActivity("LoginActivity").finish();
        }
        showToast("注册成功,已登录");
        finish();
    }

    @Override
    public void onBindUserSuccess(BaseModel<String> responseBaseModel) {
        // Ends the same way as onLoginSuccess but stores nothing in preferences.
        cancelHub();
        if (MyApp.getInstance().getMyActivity("LoginActivity") != null) {
            MyApp.getInstance().getMyActivity("LoginActivity").finish();
        }
        showToast("注册成功,已登录");
        finish();
    }

    @Override
    public void onSendSmsSuccess(BaseModel<String> responseBaseModel) {
        activityIsHave();
        cancelHub();
        showToast("发送成功");
        // 120000 ms with 1000 ms ticks counts down 120 seconds in one-second steps. For example, a
        // tick at 95500 ms left shows 95.
        mMyCount = new MyCount(120000, 1000, tv_get_yzm);
        mMyCount.start();
    }

    @Override
    public void showError(String s) {
        // The base class reports the error first, then the hub is cleared so the form can be tried
        // again.
        super.showError(s);
        activityIsHave();
        cancelHub();
    }

    @Override
    protected void onDestroy() {
        // A running countdown would keep ticking on this closed screen's views.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
        super.onDestroy();
    }

    // Keeps the SMS code button disabled and shows the remaining seconds until the countdown ends.
    public class MyCount extends CountDownTimer {

        /**
         * View whose text and clickability the timer drives; here this is tv_get_yzm.
         */
        private TextView btn;

        public MyCount(long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 119999 ms reads as 119. Clickable is set false on
            // every tick, which keeps taps blocked for the whole count.
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            // Restores the original label and lets the user request a new code.
            btn.setText("获取验证码");
            btn.setClickable(true);

        }
    }
}
