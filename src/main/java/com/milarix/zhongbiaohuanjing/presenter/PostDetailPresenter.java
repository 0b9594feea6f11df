/*
 * Drives a single post's screen: loading it, listing its comments, posting a comment, follow and
 * unfollow via Gz and Cancel_Gz, Zan and Cancel_Zan, and collect and uncollect. Each call is
 * handed to addDisposable with a BaseObserver that forwards the BaseModel to one distinct view
 * callback. No callback carries an id back, so the view must track which post or user an action
 * targeted. Requests that add something send a HashMap body, while the matching cancel calls pass
 * the bare id string as an argument.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.PostDetailView;

import java.util.HashMap;
import java.util.Map;

public class PostDetailPresenter extends BasePresenter<PostDetailView> {


    public PostDetailPresenter(PostDetailView baseView) {
        super(baseView);
    }


    /**
     * Loads the post by id and reports through onGetDataSuccess.
     */
    public void getDetail(String id) {

        addDisposable(ApiServer.Builder.getService().PostDetail(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Only multimedia_id, page and pageSize are sent to PostCommentList, in that order.
     */
    public void getComment(String multimedia_id,String page, String pageSize, String sortType) {

        addDisposable(ApiServer.Builder.getService().PostCommentList(multimedia_id,page,pageSize), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetCommentSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The body keys are "main_content" and "id"; renaming either changes what the request sends.
     */
    public void doComment(String comment,String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("main_content",comment);
        params.put("id",id);
        addDisposable(ApiServer.Builder.getService().PostDoComment(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onDoCommentSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The uid is sent in a map under the key "uid".
     */
    public void Gz(String uid) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        addDisposable(ApiServer.Builder.getService().Gz(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGzSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Unlike Gz, the uid is passed straight to Cancel_Gz rather than in a map.
     */
    public void Cancel_Gz(String uid) {
        Map<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().Cancel_Gz(uid), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelGzSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }


    /**
     * The post id is sent under the key "id", the same key that doComment and Collection use.
     */
    public void Zan(String multimedia_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", multimedia_id);
        addDisposable(ApiServer.Builder.getService().PostZan(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onZanSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Success is reported through onCancelSuccess, which must not be confused with
     * onCancelGzSuccess or onCancelCollectionSuccess.
     */
    public void Cancel_Zan(String multimedia_id) {
        Map<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().PostCancel_Zan(multimedia_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the post id under "id" in a map body, mirroring Zan.
     */
    public void Collection(String multimedia_id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", multimedia_id);
        addDisposable(ApiServer.Builder.getService().PostCollection(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCollectionSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Passes the bare id to PostCancel_Collection and reports through onCancelCollectionSuccess.
     */
    public void Cancel_Collection(String multimedia_id) {
        Map<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().PostCancel_Collection(multimedia_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCancelCollectionSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
