/*
 * Backs registration and login for a RegisterView: registering, sending an SMS code, binding a
 * number and logging in. Register and Login pack their fields into a HashMap for the service,
 * while SendSms and BindUser pass their strings straight through. Each request goes to
 * addDisposable with a BaseObserver. On success the observer calls a method-specific view
 * callback, and on failure it calls showError when the view is present.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.RegisterView;

import java.util.HashMap;

public class RegisterPresenter extends BasePresenter<RegisterView> {
    public RegisterPresenter(RegisterView baseView) {
        super(baseView);
    }

    /**
     * 注册
     * @param mobile
     * @param password
     * @param repeatPassword
     * @param code
     * @param invite_number
     */
    public void Register(String mobile, String password,String repeatPassword, String code,String invite_number){
        // All five keys are put with no emptiness check, so a null or empty argument still appears
        // under its key. password and repeatPassword are not compared here; both go to the service
        // as given.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("password", password);
        params.put("repeatPassword", repeatPassword);
        params.put("code", code);
        params.put("invite_number", invite_number);
        addDisposable(ApiServer.Builder.getService().Register(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onRegisterSuccess(bean);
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
        // mobile and unique_number go to the service as two separate arguments, not as a map.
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

    /**
     * 绑定号码
     * @param bind_unique_number
     */
    public void BindUser(String bind_unique_number){
        // Only bind_unique_number is sent; success goes to onBindUserSuccess.
        addDisposable(ApiServer.Builder.getService().BindUserNumber(bind_unique_number),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onBindUserSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 登录
     * @param user_name
     * @param password
     */
    public void Login(String user_name,String password){
        HashMap<String, String> params = new HashMap<>();
        // The user_name argument is stored under the key "account", so the request field name
        // differs from the parameter name.
        params.put("account", user_name);
        params.put("password", password);
        addDisposable(ApiServer.Builder.getService().Login(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onLoginSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
