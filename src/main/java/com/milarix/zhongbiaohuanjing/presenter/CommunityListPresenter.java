/*
 * Drives a community post list for a CommunityListView: it loads post categories, pages through
 * ordinary and hot posts, follows and unfollows users, and likes and unlikes posts. Each refresh
 * and load-more pair sends identical requests and differs only in which view callback gets the
 * reply: onRefreshDataSuccess or onLoadMoreDataSuccess. Follow and like calls hand the uid or post
 * id captured from the call back to the view together with the reply. Failures go to showError
 * while the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.CommunityListView;

import java.util.HashMap;

public class CommunityListPresenter extends BasePresenter<CommunityListView> {
    public CommunityListPresenter(CommunityListView baseView) {
        super(baseView);
    }

    public void getPostClass(){
        // Takes no arguments, and the category list reply goes to onGetPostClassSuccess.
        HashMap<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().PostClass(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetPostClassSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
    /**
     * 下拉刷新数据
     */
    public void getRefreshData(String post_class, String page, String pageSize, String search,boolean myself) {
        // The category, paging, search and boolean myself values go straight to PostList. The
        // reply reaches onRefreshDataSuccess whatever page is asked for, so the caller decides
        // which page counts as the start.
        addDisposable(ApiServer.Builder.getService().PostList(post_class, page, pageSize,search,myself), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 上拉加载更多数据
     */
    public void getLoadMoreData(String post_class, String page, String pageSize,String search,boolean myself) {
        // Makes the same PostList request as getRefreshData, and only the success callback
        // differs. Nothing here counts pages, so the caller must advance page itself.
        addDisposable(ApiServer.Builder.getService().PostList(post_class, page, pageSize,search,myself), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 下拉刷新数据
     */
    public void getRefreshHotData(String page, String pageSize) {
        // Hot posts report through the same onRefreshDataSuccess as the ordinary list, so the view
        // must track which list it asked for.
        addDisposable(ApiServer.Builder.getService().HotPostList(page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onRefreshDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    /**
     * 上拉加载更多数据
     */
    public void getLoadMoreHotData(String page, String pageSize) {
        // The reply goes to onLoadMoreDataSuccess, which the ordinary list also uses. The caller
        // supplies the next page number.
        addDisposable(ApiServer.Builder.getService().HotPostList(page, pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onLoadMoreDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void Gz(String uid,String position){
        // Only uid goes into the request map. The callback receives the uid captured from this
        // call, so the view can match the reply to the user who was followed.
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        addDisposable(ApiServer.Builder.getService().Gz(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGzSuccess(model,uid);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void Cancel_Gz(String uid,String position){
        HashMap<String, String> params = new HashMap<>();
        // Unfollowing passes uid directly to Cancel_Gz instead of through a map, and sends the
        // same uid on to onCancelGzSuccess.
        addDisposable(ApiServer.Builder.getService().Cancel_Gz(uid), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelGzSuccess(model,uid);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void Zan(String id) {
        // Liking sends the post id in a map and passes that id back with the reply to
        // onZanSuccess.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        addDisposable(ApiServer.Builder.getService().PostZan(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onZanSuccess(baseModel,id);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void Cancel_Zan(String id) {
        HashMap<String, String> params = new HashMap<>();
        // Unliking passes id directly to PostCancel_Zan. The view hears of it through
        // onCancelSuccess, again with the id attached.
        addDisposable(ApiServer.Builder.getService().PostCancel_Zan(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCancelSuccess(baseModel,id);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }


}
