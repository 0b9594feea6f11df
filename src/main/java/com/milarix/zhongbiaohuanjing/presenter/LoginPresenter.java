/*
 * Posts the credentials through the Login call, registered with addDisposable. The model goes to
 * onLoginSuccess, and a failure goes to showError when the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.LoginView;

import java.util.HashMap;

/**
 * Password login. The form keys are the same as RegisterPresenter.Login's.
 */
public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView baseView) {
        super(baseView);
    }

    /**
     * 登录
     * @param user_name
     * @param password
     */
    public void Login(String user_name, String password) {
        // Nothing is checked or trimmed here, so the values are sent exactly as the view passes
        // them.
        HashMap<String, String> params = new HashMap<>();
        // The user name is sent under the key account, not user_name.
        params.put("account", user_name);
        params.put("password", password);
        addDisposable(ApiServer.Builder.getService().Login(params), new BaseObserver(baseView) {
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
