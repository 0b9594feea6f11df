/*
 * Drives password reset for a ResetpwdView. One method sends the mobile, the new password and the
 * captcha to Resetpwd, and the other requests an SMS code. Success goes to onResetpwdSuccess or
 * onSendSmsSuccess, and failures go to showError.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.ResetpwdView;

import java.util.HashMap;

public class ResetpwdPresenter  extends BasePresenter<ResetpwdView> {
    public ResetpwdPresenter(ResetpwdView baseView) {
        super(baseView);
    }

    /**
     * 重置密码
     * @param mobile
     * @param newpassword
     * @param captcha
     */
    public void Register(String mobile, String newpassword,String captcha){
        // Despite its name, Register calls Resetpwd and reports to onResetpwdSuccess. The three
        // keys are put without checks, so null arguments stay in the map as values.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("newpassword", newpassword);
        params.put("captcha", captcha);
        addDisposable(ApiServer.Builder.getService().Resetpwd(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onResetpwdSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 发送验证码
     * @param mobile
     * @param unique_number
     */
    public void SendSms(String mobile,String unique_number){
        // This is the same request as RegisterPresenter.SendSms, but the result is reported to
        // this class's ResetpwdView.
        addDisposable(ApiServer.Builder.getService().SendSms(mobile,unique_number),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onSendSmsSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
