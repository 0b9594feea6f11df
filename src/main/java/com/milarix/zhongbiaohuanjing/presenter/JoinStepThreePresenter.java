/*
 * Two requests back the last join step, each registered with addDisposable and answered through
 * the view. A failure goes to showError when the view is set. upImage returns the upload result
 * together with the caller's type and path. applyJoin merges the JoinStepTwoDataBean with this
 * step's fields into one form. The presenter keeps no state, so the view must supply the facade
 * value passed to applyJoin.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.bean.JoinStepTwoDataBean;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.JoinStepThreeView;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Join step three: uploads the station's facade photo and submits the application with step
 * two's data.
 */
public class JoinStepThreePresenter extends BasePresenter<JoinStepThreeView> {
    public JoinStepThreePresenter(JoinStepThreeView baseView) {
        super(baseView);
    }

    /**
     * 上传图片. Only the part is sent; type and path come back with the result in the contract's
     * order (type, path).
     */
    public void upImage(MultipartBody.Part file, String path, String type) {
        addDisposable(ApiServer.Builder.getService().UpImage(file), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The callback receives (type, path), the reverse of this method's own parameter
                // order, so the view must read them in that order.
                baseView.onUpImageSuccess(model, type, path);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 入驻服务站: step two's data plus the station's own fields.
     */
    public void applyJoin(JoinStepTwoDataBean data, String name, String tel, String address, String desc_content,
                          String facade, String latitude, String longitude) {
        // data must not be null, because its getters are called directly. Its seven values fill
        // the identity fields.
        HashMap<String, String> params = new HashMap<>();
        params.put("registrant_name", data.getZcrName());
        params.put("mobile", data.getLoginTel());
        params.put("legal_person", data.getFrName());
        params.put("id_card_no", data.getSfzNum());
        params.put("license_no", data.getYyzz());
        params.put("id_card_front", data.getIdA());
        params.put("id_card_back", data.getIdB());
        // The remaining seven fields come straight from the arguments without checks, so empty
        // strings are sent as they are.
        params.put("name", name);
        params.put("tel", tel);
        params.put("address", address);
        params.put("desc_content", desc_content);
        params.put("facade", facade);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        addDisposable(ApiServer.Builder.getService().ApplyJoin(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onApplyJoinSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
