/*
 * Pages through the MySyList endpoint for a user_id. Refresh and load-more send the same request
 * and differ only in the view callback that receives the BaseModel. No page size is sent from
 * here. Errors reach showError only if baseView is non-null.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MySyListView;

public class MySyListPresenter extends BasePresenter<MySyListView> {


    public MySyListPresenter(MySyListView baseView) {
        super(baseView);
    }


    /**
     * The page is used exactly as the caller supplies it; this method neither resets nor stores
     * it.
     */
    public void getRefreshData(String user_id,String page) {

        addDisposable(ApiServer.Builder.getService().MySyList(user_id,page), new BaseObserver(baseView) {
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

    /**
     * The caller must advance the page itself, for example from "1" to "2", since no counter is
     * kept here.
     */
    public void getLoadMoreData(String user_id,String page) {

        addDisposable(ApiServer.Builder.getService().MySyList(user_id,page), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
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
