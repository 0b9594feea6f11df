/*
 * Extends BaseView with four callbacks. onSendSmsSuccess and onBindUserSuccess receive a BaseModel
 * wrapping a plain String, and the other two receive a dedicated response type.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.LoginResponse;
import com.milarix.zhongbiaohuanjing.bean.RegisterResponse;

public interface RegisterView extends BaseView{
    void onSendSmsSuccess(BaseModel<String> response);
    void onRegisterSuccess(BaseModel<RegisterResponse> response);
    void onLoginSuccess(BaseModel<LoginResponse> response);
    void onBindUserSuccess(BaseModel<String> response);
}
