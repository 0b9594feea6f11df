/*
 * Drives a user's profile screen through three requests to ApiServer's service. Each method
 * registers its request with addDisposable together with a BaseObserver bound to the view. A
 * success goes to that method's own view callback, and any failure goes to showError when the view
 * is set. The presenter keeps no state of its own between calls.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.GetUserInfoByUidView;

import java.util.HashMap;

/**
 * A user's home page: loads the user and follows or unfollows them.
 */
public class GetUserInfoByUidPresenter extends BasePresenter<GetUserInfoByUidView> {
    public GetUserInfoByUidPresenter(GetUserInfoByUidView baseView) {
        super(baseView);
    }

    /** 获取用户信息 */
    public void UpData(String uid) {
        // The uid is handed to the service call as given, and the loaded model goes back unchanged
        // to onGetDataSuccess.
        addDisposable(ApiServer.Builder.getService().GetUserInfoByUid(uid), new BaseObserver(baseView) {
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

    /** 关注 */
    public void Gz(String uid) {
        // Following sends the uid as a form field keyed uid, while Cancel_Gz passes it to the
        // service call directly as an argument.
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

    /** 取消关注 */
    public void Cancel_Gz(String uid) {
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
}
