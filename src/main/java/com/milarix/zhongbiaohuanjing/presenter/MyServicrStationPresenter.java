/*
 * Loads service station data with a parameterless MyServiceStation request. The BaseModel goes to
 * onGetMyServiceStationSuccess, or the error message goes to showError when baseView is non-null.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyServiceStationView;

public class MyServicrStationPresenter extends BasePresenter<MyServiceStationView> {


    public MyServicrStationPresenter(MyServiceStationView baseView) {
        super(baseView);
    }


    /**
     * Takes no input, so the request carries no identifier supplied by this presenter.
     */
    public void getMyServiceStation() {
        addDisposable(ApiServer.Builder.getService().MyServiceStation(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetMyServiceStationSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
