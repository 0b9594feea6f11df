/*
 * Loads three separate responses for a WebDetailView: getData1 calls Tczn, getData2 calls Clczsm
 * and getData3 calls Privacy_policy. Each method takes no arguments and subscribes through
 * addDisposable with a BaseObserver. Each reports success through its own callback
 * (onGetTcDataSuccess, onGetCzDataSuccess, onGetYsDataSuccess) and reports failure through
 * showError while a view is attached. The methods share no state beyond the view, so each result
 * reaches only its own callback.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.bean.ClczsmResponse;
import com.milarix.zhongbiaohuanjing.bean.TcznResponse;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.WebDetailView;

import io.reactivex.Observable;

public class WebPresenter extends BasePresenter<WebDetailView> {

    public WebPresenter(WebDetailView baseView) {
        super(baseView);
    }


    /**
     * Nothing is cached, so every call sends a new Tczn request.
     */
    public void getData1(){
        Observable<BaseModel<TcznResponse>> ob = ApiServer.Builder.getService().Tczn();
        addDisposable(ob, new BaseObserver<BaseModel<TcznResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<TcznResponse> model) {
                baseView.onGetTcDataSuccess(model);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    public void getData2(){
        Observable<BaseModel<ClczsmResponse>> ob = ApiServer.Builder.getService().Clczsm();
        addDisposable(ob, new BaseObserver<BaseModel<ClczsmResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ClczsmResponse> model) {
                baseView.onGetCzDataSuccess(model);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    /** 隐私条例 */
    public void getData3(){
        // Uses the same Privacy_policy call and YszcResponse type as XyPresenter.getData, but
        // reports through onGetYsDataSuccess.
        Observable<BaseModel<YszcResponse>> ob = ApiServer.Builder.getService().Privacy_policy();
        addDisposable(ob, new BaseObserver<BaseModel<YszcResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<YszcResponse> model) {
                baseView.onGetYsDataSuccess(model);
            }
            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

}
