/*
 * Callbacks for editing user info. The current data arrives as MyInfoResponse, an image upload
 * result as UpImageResponse, and the submitted edit as EditMyInfoResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.EditMyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;

public interface EditMyInfoView extends BaseView {
    void onDataSuccess(BaseModel<MyInfoResponse> data);

    /**
     * This callback gets a path string alongside the upload result, so the implementer has both
     * together.
     */
    void onUpImageSuccess(BaseModel<UpImageResponse> data, String path);

    void onUpDataSuccess(BaseModel<EditMyInfoResponse> data);
}
