/*
 * Two callbacks: user info as MyInfoResponse and the OutLogin result as OutLoginResponse, each
 * wrapped in BaseModel.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.OutLoginResponse;

public interface MyInfoView extends BaseView {
    void onDataSuccess(BaseModel<MyInfoResponse> data);

    void onOutLoginSuccess(BaseModel<OutLoginResponse> data);
}
