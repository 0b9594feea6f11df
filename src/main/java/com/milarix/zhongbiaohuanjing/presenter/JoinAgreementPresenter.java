/*
 * Requests the agreement through JoinXy, registered with addDisposable, and hands the model to
 * onGetDataSuccess. A failure reaches showError when the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.JoinAgreementView;

/**
 * Join step one: loads the franchise agreement.
 */
public class JoinAgreementPresenter extends BasePresenter<JoinAgreementView> {
    public JoinAgreementPresenter(JoinAgreementView baseView) {
        super(baseView);
    }

    /** 加盟协议 */
    public void getData() {
        // There are no arguments and no stored state, so calling getData again simply repeats the
        // request.
        addDisposable(ApiServer.Builder.getService().JoinXy(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The model is passed on unchanged, and reading it is left to the view.
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
