/*
 * Loads one dynamic item with its comments, and lets the user comment on it and like or unlike it,
 * all for a DynamicDetailView. Each method sends a single request through addDisposable with a
 * BaseObserver bound to that view, and routes the reply to a callback named for the action. Here,
 * unlike the community list, the like and unlike callbacks receive only the reply, with no id
 * attached. Failures reach showError while the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.DynamicDetailView;

import java.util.HashMap;

public class DynamicDetailPresenter extends BasePresenter<DynamicDetailView> {
    public DynamicDetailPresenter(DynamicDetailView baseView) {
        super(baseView);
    }

    public void getDetail(String id) {
        // The id is the only input, and the item reply goes to onGetDataSuccess.
        addDisposable(ApiServer.Builder.getService().DynamicDetail(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
    public void getComment(String page, String pageSize,String id, String type) {
        // SystemCommentList receives page, pageSize and id in that order, so the caller chooses
        // which comment page is loaded.
        addDisposable(ApiServer.Builder.getService().SystemCommentList(page, pageSize,id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetCommentSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }
    public void doComment(String main_content,String id) {
        // The comment text and target id go into one map under main_content and id. The view
        // learns of success through onDoCommentSuccess, and nothing here reloads the comment list
        // afterwards.
        HashMap<String, String> params = new HashMap<>();
        params.put("main_content", main_content);
        params.put("id", id);
        addDisposable(ApiServer.Builder.getService().SystemDoComment(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onDoCommentSuccess(model);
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
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Liking sends id inside a form map, while Cancel_Zan below passes id directly to
        // SystemCancel_Zan.
        addDisposable(ApiServer.Builder.getService().SystemZan(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onZanSuccess(baseModel);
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
        // Unliking reports through onCancelSuccess, which receives only the reply.
        addDisposable(ApiServer.Builder.getService().SystemCancel_Zan(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onCancelSuccess(baseModel);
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
