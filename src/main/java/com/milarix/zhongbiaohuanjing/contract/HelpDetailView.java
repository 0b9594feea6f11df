/*
 * A single callback carrying help detail data as BaseModel<HelpDateilResponse>.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.HelpDateilResponse;

public interface HelpDetailView extends BaseView {
    void onGetDataSuccess(BaseModel<HelpDateilResponse> data);
}
