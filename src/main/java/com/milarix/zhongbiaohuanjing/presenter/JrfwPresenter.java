/*
 * Sends the application as a two-field form through the Jrfw call, registered with addDisposable.
 * Success goes to onUpDataSuccess, and a failure goes to showError when the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.JrfwView;

import java.util.HashMap;

/**
 * Financial-service application: sends the phone and the real name.
 */
public class JrfwPresenter extends BasePresenter<JrfwView> {
    public JrfwPresenter(JrfwView baseView) {
        super(baseView);
    }

    /** 金融服务申请 */
    public void upData(String mobile, String name) {
        // Both values are sent unchecked, so any validation of mobile and name must happen in the
        // view before this call.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("name", name);
        addDisposable(ApiServer.Builder.getService().Jrfw(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
