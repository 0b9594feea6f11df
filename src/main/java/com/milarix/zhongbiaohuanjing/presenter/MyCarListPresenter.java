/*
 * Backs a list of the user's cars: it searches them by keyword and deletes one by id. Refresh and
 * load-more send the same MyCarSearch request with the same keyword. They differ only in which
 * view callback receives the result, so the view decides whether to replace or append rows.
 * Deletion passes the car id back with the result so the view can remove the matching row.
 * Failures from all three go to showError.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyCarListView;

public class MyCarListPresenter extends BasePresenter<MyCarListView> {


    public MyCarListPresenter(MyCarListView baseView) {
        super(baseView);
    }

    //刷新数据
    public void getRefreshData(String keywords){
        // The keyword is passed through as given, and no page number goes with it.
        addDisposable(ApiServer.Builder.getService().MyCarSearch(keywords), new BaseObserver(baseView) {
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
    public void getLoadMoreData(String keywords){
        // With no page parameter, a load-more call repeats the refresh request exactly; only the
        // callback it fires differs.
        addDisposable(ApiServer.Builder.getService().MyCarSearch(keywords), new BaseObserver(baseView) {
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
    //删除车辆
    public void DelCar(String car_id){
        addDisposable(ApiServer.Builder.getService().DelCarList(car_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // car_id is captured from the method argument, so the view knows which row the
                // result belongs to even when several deletes are in flight.
                baseView.onDelCarSuccess(baseModel,car_id);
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
