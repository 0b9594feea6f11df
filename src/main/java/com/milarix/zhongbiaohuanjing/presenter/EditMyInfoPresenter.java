/*
 * Reads, edits and saves the user's profile for an EditMyInfoView. It fetches the current info,
 * uploads a single avatar image and submits the edited fields. The upload and the save are
 * separate requests, and nothing here passes the upload result into UpMyInfo, so the avatar value
 * comes from the caller. Each reply goes to its own view callback, and failures go to showError
 * while the view is set.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.EditMyInfoView;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class EditMyInfoPresenter extends BasePresenter<EditMyInfoView> {
    public EditMyInfoPresenter(EditMyInfoView baseView) {
        super(baseView);
    }

    public void getMyInfo() {
        HashMap<String, String> params = new HashMap<>();
        // Takes no arguments, and the current profile arrives through onDataSuccess.
        addDisposable(ApiServer.Builder.getService().MyInfo(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onDataSuccess(model);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void upImage(MultipartBody.Part parameters, String imgUrl) {
        HashMap<String, String> params = new HashMap<>();
        // imgUrl is not sent to the server. It is captured by the observer and handed back with
        // the reply to onUpImageSuccess, so the view can pair the reply with the picture it chose.
        addDisposable(ApiServer.Builder.getService().UpImage(parameters), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpImageSuccess(model,imgUrl);
            }

            @Override
            public void onError(String message) {
                if (baseView != null) {
                    baseView.showError(message);
                }
            }
        });
    }

    public void UpMyInfo(
            String nickname,
            String realname,
            String province,
            String city,
            String district,
            String address,
            String avatar,
            String bio,
            String gender) {
        // All nine keys are put into the map on every save, even when the caller passes null for
        // some of them.
        HashMap<String, String> params = new HashMap<>();
        params.put("nickname", nickname);
        params.put("realname", realname);
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("avatar", avatar);
        params.put("bio", bio);
        params.put("gender", gender);
        addDisposable(ApiServer.Builder.getService().EditMyInfo(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // A successful save is reported through onUpDataSuccess, and nothing here
                // refreshes the profile afterwards.
                baseView.onUpDataSuccess(model);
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
