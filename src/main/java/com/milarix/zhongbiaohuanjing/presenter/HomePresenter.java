/*
 * Issues the Privacy_policy request, registered through addDisposable, and passes the model to
 * onGetYsDataSuccess. A failure goes to showError when the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.HomeView;

/**
 * Presenter of the main screen: loads the privacy policy shown on first run.
 */
public class HomePresenter extends BasePresenter<HomeView> {
    public HomePresenter(HomeView baseView) {
        super(baseView);
    }

    /**
     * 隐私政策
     */
    public void getXy() {
        // The call takes no arguments and the presenter keeps no state, so each call starts a
        // fresh request.
        addDisposable(ApiServer.Builder.getService().Privacy_policy(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetYsDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
