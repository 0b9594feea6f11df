/*
 * Loads product-center data for a ProductCenterView: the goods class list, three option lists from
 * the TankVolume, SiteModel and EngineType calls, and goods lists requested with six filter
 * strings plus page number and size. Every method hands a service call and a BaseObserver to the
 * inherited addDisposable. Each success goes to its own view callback, while every failure goes to
 * showError. Refresh and load-more send the same GoodsList request and differ only in which
 * callback receives the page, so the view learns which of the two it asked for.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.ProductCenterView;

public class ProductCenterPresenter extends BasePresenter<ProductCenterView> {
    public ProductCenterPresenter(ProductCenterView baseView) {
        super(baseView);
    }

    /**
     * Takes no arguments; the class list result goes to GetGoodsClassDataSuccess.
     */
    public void getGoodsClassData() {
        addDisposable(ApiServer.Builder.getService().GoodsClassList(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.GetGoodsClassDataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * All eight arguments are strings passed to GoodsList by position in declaration order, so
     * swapping two of them still compiles but sends a value under the wrong parameter; keep this
     * order in step with getLoadMoreData.
     */
    public void getRefreshData(String class_id, String tank_volume, String site_model
            , String engine_type, String obliquity_type, String price, String pageNo, String pageSize) {
        addDisposable(ApiServer.Builder.getService().GoodsList(class_id, tank_volume, site_model,
                engine_type, obliquity_type, price, pageNo, pageSize), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onRefreshDataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Same request and argument order as getRefreshData; only the success callback differs. The
     * presenter keeps no page counter, so the caller supplies pageNo itself, for instance moving
     * it from "1" to "2".
     */
    public void getLoadMoreData(String class_id, String tank_volume, String site_model
            , String engine_type, String obliquity_type, String price, String pageNo, String pageSize) {
        addDisposable(ApiServer.Builder.getService().GoodsList(class_id, tank_volume, site_model,
                engine_type, obliquity_type, price, pageNo, pageSize), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onLoadMoreDataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * getClass1Data, getClass2Data and getClass3Data call TankVolume, SiteModel and EngineType in
     * that order, reporting to onGetClass1DataSuccess, onGetClass2DataSuccess and
     * onGetClass3DataSuccess.
     */
    public void getClass1Data() {
        addDisposable(ApiServer.Builder.getService().TankVolume(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGetClass1DataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Each option request reports to its own callback, so the view can tell the results apart
     * whatever order they are started in.
     */
    public void getClass2Data() {
        addDisposable(ApiServer.Builder.getService().SiteModel(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGetClass2DataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * This is the last of the three option requests; like the others it takes no arguments.
     */
    public void getClass3Data() {
        addDisposable(ApiServer.Builder.getService().EngineType(), new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGetClass3DataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
