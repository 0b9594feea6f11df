/*
 * Backs a single goods order screen: it loads the order's details and lets the user cancel the
 * order, confirm receipt, or request a payment. Each action is one request keyed by the order id.
 * Cancel and receive pass that id back with the result so the view can tell which order changed.
 * Payment sends the trade type with the order id and passes the server's answer straight to
 * onPayWxSuccess. MyOrderListPresenter issues the same cancel, receive and pay requests.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyOrderDetailView;

public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailView> {


    public MyOrderDetailPresenter(MyOrderDetailView baseView) {
        super(baseView);
    }

    //获取订单详情
    public void getDetailData(String order_id){
        // The detail result is passed on whole. Nothing here reloads the details after a cancel or
        // a receive, so any refresh is up to the view.
        addDisposable(ApiServer.Builder.getService().GetGoodsOrderDetail(order_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onGetDetailDataSuccess(baseModel);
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
    public void CancelOrder(String order_id ){
        addDisposable(ApiServer.Builder.getService().CancelGoodsOrder(order_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // order_id is passed back with the result so the view can match it against the
                // order on screen.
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
        // trade_type is sent unchanged next to order_id, and the presenter does not check its
        // value. Unlike cancel and receive, no id comes back on success.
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
