/*
 * Fetches the list from the service's PreferredList call and passes the resulting BaseModel to the
 * view's onGetDataSuccess, or the error text to showError.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.PreferredListView;

/**
 * 优选价
 */
public class PreferredListPresenter extends BasePresenter<PreferredListView> {

    public PreferredListPresenter(PreferredListView baseView) {
        super(baseView);
    }

    public void getPreferred(){
        // The observer is built with baseView and handed, together with the PreferredList call, to
        // the inherited addDisposable.
        addDisposable(ApiServer.Builder.getService().PreferredList(),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGetDataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                // showError is reached only while baseView is non-null; otherwise the failure
                // message is dropped.
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
