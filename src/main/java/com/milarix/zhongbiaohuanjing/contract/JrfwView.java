/*
 * A single callback that receives the submit result as BaseModel<JrfwResponse>.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.JrfwResponse;

public interface JrfwView extends BaseView {
    void onUpDataSuccess(BaseModel<JrfwResponse> data);
}
