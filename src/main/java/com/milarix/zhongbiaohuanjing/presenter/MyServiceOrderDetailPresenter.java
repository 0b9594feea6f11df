/*
 * Fetches one service order's detail, fetches a station's detail, and cancels an order. Each
 * method builds one request on the service from ApiServer.Builder.getService() and hands it to
 * BasePresenter's addDisposable together with a BaseObserver. The observer's onSuccess passes the
 * BaseModel unchanged to a dedicated view callback. onError passes the message to showError only
 * when baseView is non-null. The methods share nothing but baseView, so none depends on another
 * having run first.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyServiceOrderDetailView;

public class MyServiceOrderDetailPresenter extends BasePresenter<MyServiceOrderDetailView> {


    /**
     * The view is handed to BasePresenter, and every callback below reaches it through baseView.
     */
    public MyServiceOrderDetailPresenter(MyServiceOrderDetailView baseView) {
        super(baseView);
    }


    /**
     * id and userId are passed positionally to MyServiceOrderDetail, so swapping them sends each
     * value in the other's place.
     */
    public void getData(String id,String userId) {

        addDisposable(ApiServer.Builder.getService().MyServiceOrderDetail(id,userId), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The three ids go to FwzDetail in this exact order, and the result is reported separately
     * from getData through onGetStationDataSuccess.
     */
    public void getStationData(String id,String shop_classify_id,String category_id) {

        addDisposable(ApiServer.Builder.getService().FwzDetail(id,shop_classify_id,category_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetStationDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Success reports only the model, so the view must already know which order it cancelled.
     */
    public void CancelOrder(String id) {
        addDisposable(ApiServer.Builder.getService().CancelServiceOrder(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelOrderSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
