/*
 * Sends a review of a goods order and uploads its pictures for a CommentGoodsOrderView, then hands
 * each server reply back to that view. Both methods pass a service call and a BaseObserver bound
 * to the same view into addDisposable. A success goes to the callback named for that request, and
 * a failure goes to showError. Nothing here chains the two calls, so any value passed in images
 * comes from the caller.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.CommentGoodsOrderView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class CommentGoodsOrderPresenter extends BasePresenter<CommentGoodsOrderView> {
    public CommentGoodsOrderPresenter(CommentGoodsOrderView baseView) {
        super(baseView);
    }

    /**
     * Puts the three strings into one map under the keys main_content, order_id and images.
     * HashMap accepts null values, so a null argument is stored as a null entry and is not
     * rejected here.
     */
    public void UpData(String main_content, String order_id, String images){
        HashMap<String, String> params = new HashMap<>();
        params.put("main_content", main_content);
        params.put("order_id", order_id);
        params.put("images", images);
        addDisposable(ApiServer.Builder.getService().CommentGoodsOrder(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                // When the view is already null, the error message is dropped without being shown.
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void upImage(List<MultipartBody.Part> part){
        // Sends the whole list of multipart parts in a single request, and the reply comes back
        // through onUpImgsSuccess.
        addDisposable(ApiServer.Builder.getService().upImgs(part), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpImgsSuccess(model);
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
