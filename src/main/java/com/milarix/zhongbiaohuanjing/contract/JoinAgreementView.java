/*
 * A single callback that delivers agreement data as BaseModel<JoinXyResponse>.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.JoinXyResponse;

public interface JoinAgreementView extends BaseView {
    void onGetDataSuccess(BaseModel<JoinXyResponse> data);
}
