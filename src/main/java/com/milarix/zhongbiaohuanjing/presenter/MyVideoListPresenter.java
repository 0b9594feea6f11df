/*
 * Pages videos from two sources: MyVideoList, keyed by user_id and page, and VideoListByUid, keyed
 * by uid, page and pageSize. Both refresh methods report to onRefreshDataSuccess, and both
 * load-more methods report to onLoadMoreDataSuccess. The callback alone therefore cannot show
 * which source produced a model, and a caller should stick to one pair while paging. Errors from
 * every method go to showError when baseView is non-null.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyVideoListView;

public class MyVideoListPresenter extends BasePresenter<MyVideoListView> {


    public MyVideoListPresenter(MyVideoListView baseView) {
        super(baseView);
    }


    /**
     * Sends no page size, unlike getRefreshDataByUid.
     */
    public void getRefreshData(String user_id,String page) {

        addDisposable(ApiServer.Builder.getService().MyVideoList(user_id,page), new BaseObserver(baseView) {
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
     * Same request as getRefreshData. The caller supplies the next page, for example "3" after
     * "2".
     */
    public void getLoadMoreData(String user_id,String page) {

        addDisposable(ApiServer.Builder.getService().MyVideoList(user_id,page), new BaseObserver(baseView) {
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
     * Uses the uid-keyed endpoint with an explicit pageSize, but shares onRefreshDataSuccess with
     * getRefreshData.
     */
    public void getRefreshDataByUid(String uid,String page,String pageSize) {

        addDisposable(ApiServer.Builder.getService().VideoListByUid(uid,page,pageSize), new BaseObserver(baseView) {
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
     * pageSize should match the one used on refresh, or page boundaries shift; for example, pages
     * of "10" then "20" would repeat items.
     */
    public void getLoadMoreDataByUid(String uid,String page,String pageSize) {

        addDisposable(ApiServer.Builder.getService().VideoListByUid(uid,page,pageSize), new BaseObserver(baseView) {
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
}
