/*
 * Sends an ApplyTx request built from amount, real_name and receiving_code_id, and uploads a
 * single multipart image part through UpImage, both for a TxView. Both requests go through
 * addDisposable with a BaseObserver. Success goes to onApplyTxSuccess or onUpImageSuccess, and
 * failures go to showError.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.TxView;

import java.util.HashMap;

import okhttp3.MultipartBody;

public class TxPresenter extends BasePresenter<TxView> {
    public TxPresenter(TxView baseView) {
        super(baseView);
    }

    /**
     * All three keys are put without checks; receiving_code_id arrives from the caller already as
     * a string.
     */
    public void ApplyTx(String amount,String real_name,String receiving_code_id){
        HashMap<String,String> params = new HashMap<>();
        params.put("amount",amount);
        params.put("real_name",real_name);
        params.put("receiving_code_id",receiving_code_id);
        addDisposable(ApiServer.Builder.getService().ApplyTx(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onApplyTxSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * The url argument is not uploaded. The observer holds it and hands it back beside the
     * response in onUpImageSuccess, so the view can tell which upload a result belongs to.
     */
    public void upImage(MultipartBody.Part file,String url){
        HashMap<String,String> params = new HashMap<>();

        addDisposable(ApiServer.Builder.getService().UpImage(file),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onUpImageSuccess(bean,url);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
