/*
 * Backs a paged list of service orders, plus cancelling an order from that list. Refresh and
 * load-more send the identical MyServiceOrderList request and differ only in which view callback
 * receives the BaseModel. The caller therefore picks how a page is handled by choosing which
 * method to call. Cancelling echoes the order id back with the result, so the view can tell which
 * row the response belongs to.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyServiceOrderListView;

public class MyServiceOrderListPresenter extends BasePresenter<MyServiceOrderListView> {


    public MyServiceOrderListPresenter(MyServiceOrderListView baseView) {
        super(baseView);
    }


    /**
     * page and page_size travel as strings without parsing or checks, so the caller owns all
     * paging arithmetic.
     */
    public void getRefreshData(String userId,String page,String page_size) {

        addDisposable(ApiServer.Builder.getService().MyServiceOrderList(userId,page,page_size), new BaseObserver(baseView) {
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
     * The request matches getRefreshData exactly. For the next page the caller passes the advanced
     * value, for example "2" after "1", because this presenter keeps no page counter.
     */
    public void getLoadMoreData(String userId,String page,String page_size) {

        addDisposable(ApiServer.Builder.getService().MyServiceOrderList(userId,page,page_size), new BaseObserver(baseView) {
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

    /**
     * id is captured by the anonymous observer and returned with the model, so several
     * cancellations in flight can be matched to their rows.
     */
    public void CancelOrder(final String id) {
        addDisposable(ApiServer.Builder.getService().CancelServiceOrder(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelOrderSuccess(model,id);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
