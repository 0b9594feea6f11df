/*
 * Two callbacks: index data as HomeIndexResponse, and user info as MyInfoResponse. The second uses
 * the same onDataSuccess signature that MyInfoView and EditMyInfoView declare.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;

public interface HomeIndexView extends BaseView {
    void onGetDataSuccess(BaseModel<HomeIndexResponse> data);

    void onDataSuccess(BaseModel<MyInfoResponse> data);
}
