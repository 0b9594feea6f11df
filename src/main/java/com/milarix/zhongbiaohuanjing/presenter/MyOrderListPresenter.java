/*
 * Backs a paged list of goods orders filtered by a user type, with row actions to cancel an order,
 * confirm its receipt or pay for it. Refresh and load-more send the same MyGoodsOrderList request
 * from the caller's user type, page and page size, and differ only in which view callback they
 * fire. The row actions issue the same requests as MyOrderDetailPresenter. Cancel and receive pass
 * the order id back with the result. All failures go to showError.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyOrderListView;

public class MyOrderListPresenter extends BasePresenter<MyOrderListView> {


    public MyOrderListPresenter(MyOrderListView baseView) {
        super(baseView);
    }

    //刷新数据
    public void getRefreshData(String user_type,String page,String page_size){
        // The arguments are passed on without checks, in the order user_type, page, page_size. All
        // three are strings, so swapping them at the call site still compiles.
        addDisposable(ApiServer.Builder.getService().MyGoodsOrderList(user_type,page,page_size), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onRefreshDataSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
    //加载 更多
    public void getLoadMoreData(String user_type, String page, String page_size){
        // The presenter keeps no page counter; the caller supplies the next page number each time,
        // for example "2" after a refresh that asked for "1".
        addDisposable(ApiServer.Builder.getService().MyGoodsOrderList(user_type,page,page_size), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onLoadMoreDataSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    //取消订单
    public void CancelOrder(String order_id){
        addDisposable(ApiServer.Builder.getService().CancelGoodsOrder(order_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // order_id is captured in the callback and passed back so the list can find the
                // cancelled order among its rows.
                baseView.onCancelOrderSuccess(baseModel,order_id);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    //收货
    public void ReceiveOrder(String order_id){
        addDisposable(ApiServer.Builder.getService().ReceiveGoodsOrder(order_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // order_id comes back the same way, so the view can update that row after receipt.
                baseView.onReceiveOrderSuccess(baseModel,order_id);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    //  付款
    public void payWx(String order_id,String trade_type){
        // Unlike cancel and receive, the order id is not passed back on success, so the view must
        // remember which order it is paying for if it needs that id.
        addDisposable(ApiServer.Builder.getService().PayWx(order_id,trade_type), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onPayWxSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
