/*
 * Two callbacks: an update result carried as a plain String in BaseModel, and Ys data as
 * YszcResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;

public interface HomeView extends BaseView {
    void onGetUpDataSuccess(BaseModel<String> data);

    void onGetYsDataSuccess(BaseModel<YszcResponse> data);
}
