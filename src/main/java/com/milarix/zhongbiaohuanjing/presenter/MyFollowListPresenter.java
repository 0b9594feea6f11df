/*
 * Backs the list of users the current user follows: it loads pages of that list and unfollows one
 * user by uid. Refresh and load-more send the same MyFollow request with the caller's page and
 * page size, and differ only in the callback fired on the view. Unfollowing passes the uid back
 * with the result so the view can drop that row. Every failure is reported through showError.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyFollowListView;

import java.util.HashMap;

public class MyFollowListPresenter extends BasePresenter<MyFollowListView> {


    public MyFollowListPresenter(MyFollowListView baseView) {
        super(baseView);
    }

    //刷新数据
    public void getRefreshData(String page, String page_size){
        // Page values are sent exactly as given. The presenter tracks no page number, so the
        // caller must pass the page to fetch.
        addDisposable(ApiServer.Builder.getService().MyFollow(page,page_size), new BaseObserver(baseView) {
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
        // Same request as getRefreshData; only onLoadMoreDataSuccess tells the view to treat the
        // result as a further page.
        addDisposable(ApiServer.Builder.getService().MyFollow(page,page_size), new BaseObserver(baseView) {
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
    //取消关注
    public void Cancel_Gz(String uid){
        HashMap<String, String> hashMap = new HashMap<>();
        // The uid goes to Cancel_Gz as a direct argument, not through a map.
        addDisposable(ApiServer.Builder.getService().Cancel_Gz(uid), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // uid is captured from the argument so the view can remove the row for that user.
                baseView.onCancelGzSuccess(baseModel,uid);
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
