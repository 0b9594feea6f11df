/*
 * Login screen that checks the phone and password, shows a loading hub, and asks LoginPresenter to
 * log in. onLoginSuccess saves the token, user id and expiry time in PreferenceHelper and closes
 * the screen. The forget-password and register screens are started for a result. When either one
 * returns RESULT_OK with a non-empty "tel" extra, the phone and password fields are filled, and
 * only the register path logs in straight away.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.LoginResponse;
import com.milarix.zhongbiaohuanjing.contract.LoginView;
import com.milarix.zhongbiaohuanjing.presenter.LoginPresenter;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginView {

    @BindView(R.id.cet_tel)
    ClearEditText cet_tel;
    @BindView(R.id.cet_password)
    ClearEditText cet_password;
    @BindView(R.id.tv_forget_password)
    TextView tv_forget_password;
    @BindView(R.id.but_login)
    Button but_login;
    @BindView(R.id.ll_go_register)
    LinearLayout ll_go_register;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void initViews() {
        // Makes the status bar fully translucent (alpha 0, no offset view) and switches it to
        // light mode so its icons are drawn dark.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @OnClick({R.id.tv_forget_password, R.id.but_login, R.id.ll_go_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                // onActivityResult tells the returned screens apart only by their request codes,
                // GOPASSWORDCODE (forget-password) and GOREGISTERCODE (register).
                openActivityForResult(ForgetPasswordActivity.class, null, ForgetPasswordActivity.GOPASSWORDCODE);
                break;

            case R.id.but_login:
                // Only emptiness after trimming is checked here; no format or length check is done
                // on either value.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(cet_password.getText().toString().trim())) {
                    showToast("请输入密码");
                    return;
                }
                // The hub is shown before the request and dismissed in onLoginSuccess.
                showLodingHub();
                mPresenter.Login(cet_tel.getText().toString().trim(), cet_password.getText().toString().trim());
                break;

            case R.id.ll_go_register:
                openActivityForResult(RegisterActivity.class, null, RegisterActivity.GOREGISTERCODE);
                break;
        }
    }

    @Override
    public void onLoginSuccess(BaseModel<LoginResponse> res) {
        activityIsHave();
        cancelHub();
        // The keys "userToken", "uid" and "expiretime" must match wherever other code reads these
        // values. finish() then closes the login screen.
        PreferenceHelper.putString("userToken", res.getData().getUserinfo().getToken());
        PreferenceHelper.putString("uid", res.getData().getUserinfo().getUser_id());
        PreferenceHelper.putString("expiretime", res.getData().getUserinfo().getExpiretime());
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result code, such as backing out, leaves the fields as they were.
        if (resultCode == RESULT_OK) {


            switch (requestCode) {
                case ForgetPasswordActivity.GOPASSWORDCODE:
                    // On this path the fields are only filled in, and the user still has to tap
                    // login.
                    if (!TextUtils.isEmpty(data.getStringExtra("tel"))) {
                        cet_tel.setText(data.getStringExtra("tel"));
                        cet_password.setText(data.getStringExtra("password"));
                    }

                    break;

                case RegisterActivity.GOREGISTERCODE:
                    // After registration the returned credentials are used at once, going through
                    // the same Login call and onLoginSuccess as a manual login.
                    if (!TextUtils.isEmpty(data.getStringExtra("tel"))) {
                        cet_tel.setText(data.getStringExtra("tel"));
                        cet_password.setText(data.getStringExtra("password"));
                        showLodingHub();
                        mPresenter.Login(cet_tel.getText().toString().trim(), cet_password.getText().toString().trim());
                    }
                    break;
            }
        }
    }
}
