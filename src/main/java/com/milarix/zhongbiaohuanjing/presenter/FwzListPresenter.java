/*
 * Lists Fwz entries for a FwzListView, filtered by category, search text and a myself value, with
 * one method for each paging direction. Both methods call FwzList with the same five strings and
 * differ only in which view callback receives the reply. Errors go to showError while the view is
 * set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.FwzListView;

public class FwzListPresenter extends BasePresenter<FwzListView> {
    public FwzListPresenter(FwzListView baseView) {
        super(baseView);
    }

    /**
     * 下拉刷新数据
     */
    public void getRefreshData(String category, String page, String pageSize, String search, String myself) {
        // All five values pass through as strings in the order category, page, pageSize, search,
        // myself. A null value is handed on unchanged, with no check here.
        addDisposable(ApiServer.Builder.getService().FwzList(category, page, pageSize, search, myself), new BaseObserver(baseView) {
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
    public void getLoadMoreData(String category, String page, String pageSize, String search, String myself) {
        // Nothing here tracks paging, so the caller supplies the next page number.
        addDisposable(ApiServer.Builder.getService().FwzList(category, page, pageSize, search, myself), new BaseObserver(baseView) {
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
