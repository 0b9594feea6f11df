/*
 * Posts a scored review of a service order, loads the related detail list and uploads review
 * pictures, each for one CommentServiceOrderView. Every method passes a service call and a
 * BaseObserver bound to that view into addDisposable. A success goes to the view callback named
 * for that request. Any failure goes to showError, but only while the view is non-null.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.CommentServiceOrderView;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

public class CommentServiceOrderPresenter extends BasePresenter<CommentServiceOrderView> {
    public CommentServiceOrderPresenter(CommentServiceOrderView baseView) {
        super(baseView);
    }

    public void UpData(String main_content, String score, String order_id, String images){
        // The score travels as a string next to the text, order and image keys, and no range or
        // number check is made on it here.
        HashMap<String, String> params = new HashMap<>();
        params.put("main_content", main_content);
        params.put("score", score);
        params.put("order_id", order_id);
        params.put("images", images);
        addDisposable(ApiServer.Builder.getService().FwzComment(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                // A null view means the error is not shown anywhere.
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void getStationData(String page, String pageSize,String order_id){
        // The arguments are passed by position in the order page, pageSize, order_id, so any
        // change to the FwzDetail signature must be matched here. The reply reaches
        // onGetStationDataSuccess.
        addDisposable(ApiServer.Builder.getService().FwzDetail(page, pageSize,order_id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetStationDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void upImage(List<MultipartBody.Part> part){
        // All parts go up in one request, and the view gets the reply through onUpImgsSuccess.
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
