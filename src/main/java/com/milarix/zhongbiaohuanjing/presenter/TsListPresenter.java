/*
 * Pages through the TsList call for a TsListView. Both methods send the same is_suc, pageNo and
 * pageSize values and differ only in whether the result reaches onRefreshDataSuccess or
 * onLoadMoreDataSuccess.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.TsListView;

public class TsListPresenter extends BasePresenter<TsListView> {
    public TsListPresenter(TsListView baseView) {
        super(baseView);
    }

    /**
     * The presenter stores no page number; the caller passes pageNo and pageSize as strings each
     * time, for instance "1" and "10" for a first page of ten.
     */
    public void getRefreshData(String is_suc,String pageNo, String pageSize){
        addDisposable(ApiServer.Builder.getService().TsList(is_suc,pageNo,pageSize),new BaseObserver(baseView) {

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
     * This is the same request with the same argument order as getRefreshData; only the callback
     * differs.
     */
    public void getLoadMoreData(String is_suc,String pageNo, String pageSize){
        addDisposable(ApiServer.Builder.getService().TsList(is_suc,pageNo,pageSize),new BaseObserver(baseView) {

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
}
