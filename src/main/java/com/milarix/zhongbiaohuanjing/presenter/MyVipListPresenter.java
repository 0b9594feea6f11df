/*
 * Pages through the MyVipList endpoint for a user_id. Refresh and load-more send the same request
 * and differ only in the view callback that receives the BaseModel. No page size is sent. Errors
 * reach showError when baseView is non-null.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyVipListView;

public class MyVipListPresenter extends BasePresenter<MyVipListView> {


    public MyVipListPresenter(MyVipListView baseView) {
        super(baseView);
    }


    /**
     * The page is passed as given; refresh semantics come only from the callback the result is
     * routed to.
     */
    public void getRefreshData(String user_id,String page) {

        addDisposable(ApiServer.Builder.getService().MyVipList(user_id,page), new BaseObserver(baseView) {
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
     * The caller advances the page, for example "1" to "2", because no paging state lives in this
     * presenter.
     */
    public void getLoadMoreData(String user_id,String page) {

        addDisposable(ApiServer.Builder.getService().MyVipList(user_id,page), new BaseObserver(baseView) {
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
