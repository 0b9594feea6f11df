/*
 * A single callback that receives the login result wrapped as BaseModel<LoginResponse>.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.LoginResponse;

public interface LoginView extends BaseView {
    void onLoginSuccess(BaseModel<LoginResponse> data);
}
