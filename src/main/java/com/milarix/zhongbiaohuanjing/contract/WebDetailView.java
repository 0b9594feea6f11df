/*
 * Extends BaseView with three Get callbacks, each typed by a different response: TcznResponse,
 * ClczsmResponse and YszcResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.ClczsmResponse;
import com.milarix.zhongbiaohuanjing.bean.TcznResponse;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;

public interface WebDetailView extends BaseView{
    void onGetTcDataSuccess(BaseModel<TcznResponse> response);
    void onGetCzDataSuccess(BaseModel<ClczsmResponse> response);
    /**
     * YszcResponse is also the type that XyView's single callback receives.
     */
    void onGetYsDataSuccess(BaseModel<YszcResponse> response);
}
