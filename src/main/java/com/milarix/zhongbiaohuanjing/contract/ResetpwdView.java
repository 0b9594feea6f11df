/*
 * Extends BaseView with two callbacks: one takes a BaseModel of String, the other a BaseModel of
 * ResetpwdResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.ResetpwdResponse;

public interface ResetpwdView extends BaseView{
    void onSendSmsSuccess(BaseModel<String> response);
    void onResetpwdSuccess(BaseModel<ResetpwdResponse> response);
}
