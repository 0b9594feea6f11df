/*
 * Extends BaseView with a single callback that receives a BaseModel wrapping a
 * MyServiceStationResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.MyServiceStationResponse;

public interface MyServiceStationView extends BaseView{
    void onGetMyServiceStationSuccess(BaseModel<MyServiceStationResponse> response);
}
