/*
 * Fetches one goods item through the GoodsDetail service call and hands the whole model to
 * onGetDataSuccess. A failure goes to showError when the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.GoodsDetailView;

/**
 * Loads one goods item by id.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {
    public GoodsDetailPresenter(GoodsDetailView baseView) {
        super(baseView);
    }

    /** 商品详情 */
    public void getDetail(String id) {
        // The id is passed unchanged. Nothing is stored here, so each call starts a fresh request
        // registered with addDisposable.
        addDisposable(ApiServer.Builder.getService().GoodsDetail(id), new BaseObserver(baseView) {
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
