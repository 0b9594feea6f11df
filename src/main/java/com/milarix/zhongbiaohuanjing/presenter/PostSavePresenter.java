/*
 * Supports writing a post: loading the post categories, uploading an image, and saving the post.
 * Each call is handed to addDisposable with a BaseObserver that forwards the BaseModel to its own
 * view callback, or the error to showError when baseView is non-null. The shown code does not
 * chain the three calls, so any ordering, such as loading categories before saving with a
 * categoryId, is left to the caller.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.PostSaveView;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MultipartBody;

public class PostSavePresenter extends BasePresenter<PostSaveView> {


    public PostSavePresenter(PostSaveView baseView) {
        super(baseView);
    }


    /**
     * Sends PostClass with no arguments and reports the categories through onGetPostClassSuccess.
     */
    public void getPostClass() {
        Map<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().PostClass(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetPostClassSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The body keys are camelCase ("title", "descContent", "mainContent", "categoryId"), unlike
     * the "main_content" key in PostDetailPresenter. Each key must stay as written for the request
     * to carry that field.
     */
    public void getSavePost(String title,String descContent,String mainContent,String categoryId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("title",title);
        params.put("descContent",descContent);
        params.put("mainContent",mainContent);
        params.put("categoryId",categoryId);
        addDisposable(ApiServer.Builder.getService().PostSave(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onSavePostSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The caller builds the MultipartBody.Part, including its form name and media type, and this
     * method sends it unchanged. Any value the view needs from the upload arrives through
     * onUpImageSuccess.
     */
    public void upImage(MultipartBody.Part image) {
        Map<String, String> params = new HashMap<>();
        addDisposable(ApiServer.Builder.getService().UpImage(image), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpImageSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
