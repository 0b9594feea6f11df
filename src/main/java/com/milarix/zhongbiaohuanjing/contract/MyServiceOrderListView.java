/*
 * Paged list callbacks typed MyServiceOrderListResponse, plus a cancel result. The cancel result
 * also gets an id string, so the implementer can tell which order in the list it concerns.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelServiceOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.MyServiceOrderListResponse;

public interface MyServiceOrderListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<MyServiceOrderListResponse> data);

    void onLoadMoreDataSuccess(BaseModel<MyServiceOrderListResponse> data);

    void onCancelOrderSuccess(BaseModel<CancelServiceOrderResponse> data, String id);
}
