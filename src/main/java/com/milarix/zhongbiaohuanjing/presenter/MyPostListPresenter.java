/*
 * Loads pages of posts, either for the current user or for another user given by uid. Both sources
 * report through the same two view callbacks, so onRefreshDataSuccess and onLoadMoreDataSuccess do
 * not say which endpoint produced a result. A screen that uses both sources must remember which
 * one it called. For each source, refresh and load-more send the same request and differ only in
 * the callback. All failures go to showError.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyPostListView;

public class MyPostListPresenter extends BasePresenter<MyPostListView> {


    public MyPostListPresenter(MyPostListView baseView) {
        super(baseView);
    }

    //刷新数据
    public void getRefreshData(String page, String page_size){
        // No uid is sent here, unlike getRefreshDataByUid; page and page_size are passed through
        // unchanged.
        addDisposable(ApiServer.Builder.getService().MyPostList(page,page_size), new BaseObserver(baseView) {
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
    public void getLoadMoreData(String page, String page_size){
        // Same request as getRefreshData; only the callback marks the result as a further page.
        addDisposable(ApiServer.Builder.getService().MyPostList(page,page_size), new BaseObserver(baseView) {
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
    //根据Uid
    public void getRefreshDataByUid(String uid,String page, String page_size){
        // Reports through onRefreshDataSuccess, the same callback as getRefreshData, so the
        // callback alone does not tell the view which list arrived.
        addDisposable(ApiServer.Builder.getService().PostListByUid(uid,page,page_size), new BaseObserver(baseView) {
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
    public void getLoadMoreDataByUid(String uid,String page, String page_size){
        // Works like getLoadMoreData but for the given uid. The caller supplies each page, for
        // example "2" after a first call with "1".
        addDisposable(ApiServer.Builder.getService().PostListByUid(uid,page,page_size), new BaseObserver(baseView) {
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
}
