/*
 * Loads the home data and the user's profile with two independent requests, each registered
 * through addDisposable. The two successes go to separate view callbacks, and a failure goes to
 * showError when the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.HomeIndexView;

import java.util.HashMap;

/**
 * Home tab presenter: the home page data and the signed-in user's profile (for the invite QR).
 */
public class HomeIndexPresenter extends BasePresenter<HomeIndexView> {
    public HomeIndexPresenter(HomeIndexView baseView) {
        super(baseView);
    }

    /**
     * 首页数据
     */
    public void getHomeData() {
        // An empty map is sent, so the HomeIndex request carries no form fields.
        HashMap<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().HomeIndex(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 我的个人信息
     */
    public void getMyInfo() {
        addDisposable(ApiServer.Builder.getService().MyInfo(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The profile arrives at onDataSuccess, separate from the onGetDataSuccess used
                // for the home data, so the view can tell the two answers apart.
                baseView.onDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
