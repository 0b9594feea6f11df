/*
 * Backs the user's saved-items list: it pages through collected entries and switches one entry
 * between collected and not collected. Refresh and load-more send the same MyCollectionList
 * request built from page, page size and type, and differ only in the view callback they fire.
 * Collecting and uncollecting choose a video endpoint or a post endpoint from the type string.
 * Both pass the entry's id back to the view with the result.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyCollectionPostListView;

import java.util.HashMap;

//我的收藏
public class MyCollectionPostListPresenter extends BasePresenter<MyCollectionPostListView> {


    public MyCollectionPostListPresenter(MyCollectionPostListView baseView) {
        super(baseView);
    }

    //刷新数据
    public void getRefreshData(String page, String page_size,String type){
        // page, page_size and type are sent as strings without checks. The presenter keeps no page
        // counter, so the caller decides which page to request.
        addDisposable(ApiServer.Builder.getService().MyCollectionList(page,page_size,type), new BaseObserver(baseView) {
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
    public void getLoadMoreData(String page, String page_size,String type){
        // Same request as getRefreshData; only onLoadMoreDataSuccess tells the view to treat the
        // result as a further page.
        addDisposable(ApiServer.Builder.getService().MyCollectionList(page,page_size,type), new BaseObserver(baseView) {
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


    //收藏
    public void Collection(String article_id,String type){
        HashMap<String, String> hashMap = new HashMap<>();
        // The id goes into the map under the key "id", even though the parameter is named
        // article_id.
        hashMap.put("id",article_id);
        // Only the exact, case-sensitive "multimedia" selects VideoCollection. Because equals is
        // called on the literal, a null type causes no exception. For example, "post",
        // "Multimedia" or null all fall through to PostCollection.
        addDisposable(("multimedia".equals(type) ? ApiServer.Builder.getService().VideoCollection(hashMap) : ApiServer.Builder.getService().PostCollection(hashMap)), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // article_id is passed back so the view can mark that entry as collected.
                baseView.onCollectionSuccess(baseModel,article_id);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    //取消收藏
    public void Cancel_Collection(String post_id,String type){
        HashMap<String, String> hashMap = new HashMap<>();
        // Cancelling sends post_id as a direct argument, to VideoCancel_Collection for "multimedia"
        // and to PostCancel_Collection otherwise, rather than in a map.
        addDisposable(("multimedia".equals(type) ? ApiServer.Builder.getService().VideoCancel_Collection(post_id) : ApiServer.Builder.getService().PostCancel_Collection(post_id)), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                // post_id is returned with the result so the view can find the entry whose
                // collection was cancelled.
                baseView.onCancelCollectionSuccess(baseModel,post_id);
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
