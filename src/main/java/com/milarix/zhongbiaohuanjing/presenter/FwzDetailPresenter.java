/*
 * Loads one Fwz entry and a page of its comments for a FwzDetailView, as two independent requests
 * with separate callbacks. Nothing here waits for one reply before sending the other request, so
 * the view may receive the two replies in either order. Failures go to showError while the view is
 * set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.FwzDetailView;

public class FwzDetailPresenter extends BasePresenter<FwzDetailView> {
    public FwzDetailPresenter(FwzDetailView baseView) {
        super(baseView);
    }

    public void getDetailData(String id, String page, String pageSize) {
        // The arguments go to FwzDetail in the order id, page, pageSize, and the reply reaches
        // onGetDataSuccess.
        addDisposable(ApiServer.Builder.getService().FwzDetail(id, page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetDataSuccess(baseModel);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void getDetailCommentData(String id, String page, String pageSize) {
        // Takes the same arguments as getDetailData but calls FwzCommentDetail, and reports
        // through onGetCommentDataSuccess.
        addDisposable(ApiServer.Builder.getService().FwzCommentDetail(id, page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetCommentDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

}
