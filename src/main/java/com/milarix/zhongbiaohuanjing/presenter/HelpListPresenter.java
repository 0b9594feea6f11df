/*
 * Both methods register their request with addDisposable and send any failure to showError when
 * the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.HelpListView;

/**
 * Paged help list. Refresh and load-more call the same endpoint; only the view callback differs.
 */
public class HelpListPresenter extends BasePresenter<HelpListView> {
    public HelpListPresenter(HelpListView baseView) {
        super(baseView);
    }

    /** 刷新列表数据 */
    public void getRefreshData(String page, String pageSize) {
        // page and pageSize are forwarded as strings without checks. The presenter keeps no page
        // counter, so the view decides which page to request on each call.
        addDisposable(ApiServer.Builder.getService().HelpList(page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /** 加载更多列表数据 */
    public void getLoadMoreData(String page, String pageSize) {
        addDisposable(ApiServer.Builder.getService().HelpList(page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The result goes to onLoadMoreDataSuccess rather than onRefreshDataSuccess, so
                // the view can tell this answer apart from a refresh.
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
