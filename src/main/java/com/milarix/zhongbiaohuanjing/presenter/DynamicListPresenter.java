/*
 * Pages through a dynamic list for a DynamicListView. The same Xgdt request serves both a
 * pull-down refresh and a pull-up load, and the two are told apart only by which view callback
 * receives the reply. The page and pageSize strings are passed straight through, so the caller
 * keeps count of pages. Failures go to showError while the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.DynamicListView;

public class DynamicListPresenter extends BasePresenter<DynamicListView> {
    public DynamicListPresenter(DynamicListView baseView) {
        super(baseView);
    }

    /**
     * 下拉刷新数据
     */
    public void getRefreshData(String page, String pageSize) {
        // The reply lands in onRefreshDataSuccess whatever page value is given.
        addDisposable(ApiServer.Builder.getService().Xgdt(page, pageSize), new BaseObserver(baseView) {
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
    public void getLoadMoreData(String page, String pageSize) {
        // The reply lands in onLoadMoreDataSuccess, and the caller must pass the page it wants
        // next.
        addDisposable(ApiServer.Builder.getService().Xgdt(page, pageSize), new BaseObserver(baseView) {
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
