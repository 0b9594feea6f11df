/*
 * Requests pages of the Zyh list and passes each page to the ZyhListView, keeping refresh and
 * load-more results apart by callback. Both methods send the same Zyh call with a page and
 * page_size chosen by the caller. getRefreshData answers through onRefreshDataSuccess and
 * getLoadMoreData through onLoadMoreDataSuccess. Page counting is left to the caller, which passes
 * the numbers as strings.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.bean.ZyhListResponse;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.ZyhListView;

import io.reactivex.Observable;

public class ZyhListPresenter extends BasePresenter<ZyhListView> {

    public ZyhListPresenter(ZyhListView baseView) {
        super(baseView);
    }


    /** 刷新列表数据 */
    public void getRefreshData(String page,
                               String page_size){
        // page and page_size are forwarded unchanged; unlike the video list, there is no type or
        // keyword argument here.
        Observable<BaseModel<ZyhListResponse>> ob = ApiServer.Builder.getService().Zyh(page,page_size);
        addDisposable(ob, new BaseObserver<BaseModel<ZyhListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ZyhListResponse> model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

    /** 加载更多列表数据 */
    public void getLoadMoreData(String page,
                                String page_size){
        // Sends the same request as getRefreshData; only the success callback differs.
        Observable<BaseModel<ZyhListResponse>> ob = ApiServer.Builder.getService().Zyh(page,page_size);
        addDisposable(ob, new BaseObserver<BaseModel<ZyhListResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<ZyhListResponse> model) {
                baseView.onLoadMoreDataSuccess(model);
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
