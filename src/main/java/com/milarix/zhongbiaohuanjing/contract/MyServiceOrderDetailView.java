/*
 * Callbacks for one service order. They deliver its detail as MyServiceOrderDetailResponse,
 * station data as FwzDetailResponse, and a cancel result. Unlike in MyServiceOrderListView, the
 * cancel callback takes no id.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelServiceOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.MyServiceOrderDetailResponse;

public interface MyServiceOrderDetailView extends BaseView {
    void onGetDataSuccess(BaseModel<MyServiceOrderDetailResponse> data);

    void onGetStationDataSuccess(BaseModel<FwzDetailResponse> data);

    void onCancelOrderSuccess(BaseModel<CancelServiceOrderResponse> data);
}
