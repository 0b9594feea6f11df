/*
 * Pages through the comments of one Fwz entry for a FwzCommentListView. The refresh and load-more
 * methods make the same FwzCommentDetail request with id, page and pageSize. They differ only in
 * whether onRefreshDataSuccess or onLoadMoreDataSuccess gets the reply. Failures go to showError
 * while the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.FwzCommentListView;

public class FwzCommentListPresenter extends BasePresenter<FwzCommentListView> {
    public FwzCommentListPresenter(FwzCommentListView baseView) {
        super(baseView);
    }

    /**
     * 下拉刷新数据
     */
    public void getRefreshData(String id, String page, String pageSize) {
        // The id selects which entry's comments are loaded, and page and pageSize pass through
        // unparsed as strings.
        addDisposable(ApiServer.Builder.getService().FwzCommentDetail(id, page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 上拉加载更多数据
     */
    public void getLoadMoreData(String id, String page, String pageSize) {
        // This method keeps no page counter, so the caller advances page before each load.
        addDisposable(ApiServer.Builder.getService().FwzCommentDetail(id, page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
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
