/*
 * Backs a recommended-post feed with paging plus per-row follow and Zan actions. Refresh and
 * load-more send the identical RecommendPostList request and differ only in the callback that gets
 * the BaseModel. Each row action passes its uid or multimedia_id back to the view with the model,
 * so the view can find the matching rows. Errors go to showError when baseView is non-null.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.PostListView;

import java.util.HashMap;
import java.util.Map;

public class PostListPresenter extends BasePresenter<PostListView> {


    public PostListPresenter(PostListView baseView) {
        super(baseView);
    }


    /**
     * page and page_size are forwarded as strings; the caller owns the page value.
     */
    public void getRefreshData(String user_id,String page,String page_size) {

        addDisposable(ApiServer.Builder.getService().RecommendPostList(user_id,page,page_size), new BaseObserver(baseView) {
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
     * The caller passes the next page, for example "2" after "1". The response goes to
     * onLoadMoreDataSuccess, not onRefreshDataSuccess.
     */
    public void getLoadMoreData(String user_id,String page,String page_size) {

        addDisposable(ApiServer.Builder.getService().RecommendPostList(user_id,page,page_size), new BaseObserver(baseView) {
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
     * uid is captured by the anonymous observer, so it must stay effectively final; reassigning it
     * in this method would stop the code compiling. The view gets the uid back rather than a
     * position, so every row by that user can be updated.
     */
    public void Gz(String uid,String position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        addDisposable(ApiServer.Builder.getService().Gz(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGzSuccess(model,uid);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the uid directly to Cancel_Gz and echoes it to onCancelGzSuccess.
     */
    public void Cancel_Gz(String uid,String position) {
        Map<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().Cancel_Gz(uid), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelGzSuccess(model,uid);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * multimedia_id goes in the body under "id" and comes back to onZanSuccess for matching the
     * row.
     */
    public void Zan(final String multimedia_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", multimedia_id);
        addDisposable(ApiServer.Builder.getService().PostZan(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onZanSuccess(model,multimedia_id);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The bare id is passed to PostCancel_Zan and echoed to onCancelSuccess. It is captured by the
     * observer, so it must not be reassigned in this method.
     */
    public void Cancel_Zan(String multimedia_id) {
        Map<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().PostCancel_Zan(multimedia_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelSuccess(model,multimedia_id);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

}
