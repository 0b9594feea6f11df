/*
 * Fetches one help article through the HelpDetail service call and returns the whole model through
 * onGetDataSuccess. A failure reaches showError when the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.HelpDetailView;

/**
 * Loads one help article by id.
 */
public class HelpDetailPresenter extends BasePresenter<HelpDetailView> {
    public HelpDetailPresenter(HelpDetailView baseView) {
        super(baseView);
    }

    /** 帮助详情 */
    public void getDetail(String id) {
        // No state is kept, so repeated calls with the same id each start a new request registered
        // with addDisposable.
        addDisposable(ApiServer.Builder.getService().HelpDetail(id), new BaseObserver(baseView) {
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
}
