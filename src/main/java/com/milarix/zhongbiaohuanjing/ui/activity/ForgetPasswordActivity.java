/*
 * Password reset screen: the user enters a phone number, asks for an SMS code, types a new
 * password twice and submits, and the ResetpwdPresenter sends both requests and reports back
 * through onSendSmsSuccess and onResetpwdSuccess. Input is checked in the click handler before any
 * request goes out, and every field is trimmed before it is checked or sent. A successful SMS send
 * starts a 120-second MyCount that makes the get-code text unclickable until it ends. The
 * go-to-login link closes the screen and hands the typed phone and password back to the caller as
 * a RESULT_OK result.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ResetpwdResponse;
import com.milarix.zhongbiaohuanjing.contract.ResetpwdView;
import com.milarix.zhongbiaohuanjing.presenter.ResetpwdPresenter;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;

public class ForgetPasswordActivity extends BaseActivity<ResetpwdPresenter> implements ResetpwdView {

    public static final int GOPASSWORDCODE = 0;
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
    @BindView(R.id.but_find_password)
    Button but_find_password;
    @BindView(R.id.tv_go_login)
    TextView tv_go_login;
    private MyCount mMyCount;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_forget_password;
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
    protected ResetpwdPresenter createPresenter() {
        return new ResetpwdPresenter(this);
    }

    @Override
    protected void initViews() {
        // Makes the status bar translucent with no extra offset, and setLightMode switches its
        // icons to dark for a light background.
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    @OnClick({R.id.tv_get_yzm, R.id.but_find_password,R.id.tv_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_yzm:
                // Trimming first means a phone field of only spaces counts as empty and no SMS is
                // requested.
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                // The first argument is a fixed type string sent along with the trimmed phone
                // number.
                mPresenter.SendSms("changepwd", cet_tel.getText().toString().trim());
                break;
            // Checks run in order (phone, code, password, repeat, match) and the first failure
            // shows its toast and returns, so nothing is sent; for example "abc " and "abc" count
            // as equal because both sides are trimmed.
            case R.id.but_find_password:
                if (TextUtils.isEmpty(cet_tel.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(cet_yzm.getText().toString().trim())) {
                    showToast("请输入短信验证码");
                    return;
                }
                if (TextUtils.isEmpty(cet_password.getText().toString().trim())) {
                    showToast("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(cet_re_password.getText().toString().trim())) {
                    showToast("请重复输入密码");
                    return;
                }
                if (!cet_password.getText().toString().trim().equals(cet_re_password.getText().toString().trim())) {
                    showToast("两次输入的密码不一致！");
                    return;
                }
                // Arguments go in the order phone, new password, SMS code.
                mPresenter.Register(cet_tel.getText().toString().trim(), cet_password.getText().toString().trim(),
                        cet_yzm.getText().toString().trim());
                break;
            case R.id.tv_go_login:
                // Returns whatever is typed under the keys "tel" and "password", trimmed, even if
                // empty or if no reset succeeded; the caller reads them from the result intent.
                Intent intent = new Intent();
                intent.putExtra("tel", cet_tel.getText().toString().trim());
                intent.putExtra("password", cet_password.getText().toString().trim());
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResetpwdSuccess(BaseModel<ResetpwdResponse> data) {
        // The response can arrive after the screen has begun closing; no toast is shown then.
        if (!isFinishing()) {
            showToast("修改成功");
        }
    }

    @Override
    public void onSendSmsSuccess(BaseModel<String> data) {
        if (!isFinishing()) {
            showToast("发送成功");
            // Counts 120000 ms in 1000 ms steps; the get-code text stays unclickable while it
            // runs, so a new countdown cannot start while one is still running.
            mMyCount = new MyCount(120000, 1000, tv_get_yzm);
            mMyCount.start();
        }
    }

    @Override
    protected void onDestroy() {
        // A running countdown would keep ticking on this closed screen's views.
        if (mMyCount != null) {
            mMyCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * Inner countdown that drives a TextView: each tick shows the whole seconds left and disables
     * clicks, and finishing restores the label and makes it clickable again.
     */
    public class MyCount extends CountDownTimer {
        private TextView btn;

        public MyCount(long millisInFuture, long countDownInterval, TextView btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the fraction, so 45300 ms left shows 45 seconds.
            btn.setText("请等待" + millisUntilFinished / 1000 + "秒");
            // Set on every tick; the first tick comes right after start, so the view is locked
            // almost at once.
            btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            btn.setText("获取验证码");
            btn.setClickable(true);
        }
    }
}
