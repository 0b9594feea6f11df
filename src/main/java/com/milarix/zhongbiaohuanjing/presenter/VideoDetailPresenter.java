/*
 * Drives a video detail screen for a VideoDetailView. It loads the detail and comments, posts a
 * comment, and offers three actions, Gz, Zan and Collection, each paired with a Cancel_ method.
 * Every method sends one service request through addDisposable with a BaseObserver; success calls
 * a method-specific view callback, and failure calls showError when the view is present. The
 * adding actions post a HashMap, while the cancel actions pass the bare id or uid as one argument,
 * so the two halves of a pair use different request shapes. No follow, like or collection status
 * is kept here, so the view must choose between an action and its cancel.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.VideoDetailView;

import java.util.HashMap;

public class VideoDetailPresenter extends BasePresenter<VideoDetailView> {
    public VideoDetailPresenter(VideoDetailView baseView) {
        super(baseView);
    }

    /**
     * The id is passed straight to FindVideoDetail, and the result goes to the generic
     * onGetDataSuccess.
     */
    public void getDetail(String id){
        addDisposable(ApiServer.Builder.getService().FindVideoDetail(id),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGetDataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    public void getComment(String is_suc,String id,String pageNo, String pageSize){
        // Arguments reach VideoCommentList as is_suc, id and pageNo in that order. Results go to
        // onGetCommentSuccess, with the same callback for every page.
        addDisposable(ApiServer.Builder.getService().VideoCommentList(is_suc,id,pageNo),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGetCommentSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * @param main_content
     * @param video_id
     */
    public void doComment(String main_content,String video_id){
        HashMap<String, String> params = new HashMap<>();
        params.put("main_content", main_content);
        // The video id is sent under the key "id", not "video_id", alongside the comment text in
        // main_content.
        params.put("id", video_id);
        addDisposable(ApiServer.Builder.getService().VideoDoComment(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onDoCommentSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 关注
     * @param uid
     */
    public void Gz(String uid){
        HashMap<String, String> params = new HashMap<>();
        // uid is the only key in the map; success goes to onGzSuccess.
        params.put("uid", uid);
        addDisposable(ApiServer.Builder.getService().Gz(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGzSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 取消关注
     * @param uid
     */
    public void Cancel_Gz(String uid){
        HashMap<String, String> params = new HashMap<>();
        // Unlike Gz, uid is handed to Cancel_Gz directly rather than in a map; success goes to
        // onCancelGzSuccess.
        addDisposable(ApiServer.Builder.getService().Cancel_Gz(uid),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onCancelGzSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 点赞
     * @param id
     */
    public void Zan(String id){
        HashMap<String, String> params = new HashMap<>();
        // The id goes under the key "id"; success goes to onZanSuccess.
        params.put("id", id);
        addDisposable(ApiServer.Builder.getService().VideoZan(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onZanSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 取消点赞
     * @param id
     */
    public void Cancel_Zan(String id){
        HashMap<String, String> params = new HashMap<>();
        // The id is passed directly to VideoCancel_Zan. Its success callback is the generically
        // named onCancelSuccess, which the view must treat as the reply to Cancel_Zan.
        addDisposable(ApiServer.Builder.getService().VideoCancel_Zan(id),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onCancelSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 收藏
     * @param id
     */
    public void Collection(String id){
        HashMap<String, String> params = new HashMap<>();
        // Same shape as Zan: a map with the key "id", with success going to onCollectionSuccess.
        params.put("id", id);
        addDisposable(ApiServer.Builder.getService().VideoCollection(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onCollectionSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 取消收藏
     * @param id
     */
    public void Cancel_Collection(String id){
        HashMap<String, String> params = new HashMap<>();
        // Mirrors Cancel_Zan by passing the bare id; success goes to onCancelCollectionSuccess.
        addDisposable(ApiServer.Builder.getService().VideoCancel_Collection(id),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onCancelCollectionSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
