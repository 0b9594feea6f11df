package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.JoinStepTwoView;

import okhttp3.MultipartBody;

/**
 * Join step two: uploads an ID-card photo.
 */
public class JoinStepTwoPresenter extends BasePresenter<JoinStepTwoView> {
    public JoinStepTwoPresenter(JoinStepTwoView baseView) {
        super(baseView);
    }

    /**
     * 上传图片. Only the part is sent; path and type come back with the result in the order
     * JoinStepTwoActivity.onUpImageSuccess reads them: path second, type third.
     */
    public void upImage(MultipartBody.Part file, String path, String type) {
        addDisposable(ApiServer.Builder.getService().UpImage(file), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onUpImageSuccess(model, path, type);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
