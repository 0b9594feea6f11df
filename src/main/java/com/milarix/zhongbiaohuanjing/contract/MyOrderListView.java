/*
 * Paged order list callbacks typed MyGoodsOrderResponse, plus cancel, receive and Wx pay results.
 * Cancel and receive also get an id string, so the implementer can locate the order in the list.
 * The pay result has no id.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.MyGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.ReceiveGoodsOrderResponse;

public interface MyOrderListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<MyGoodsOrderResponse> data);

    void onLoadMoreDataSuccess(BaseModel<MyGoodsOrderResponse> data);

    void onCancelOrderSuccess(BaseModel<CancelOrderResponse> data, String id);

    void onReceiveOrderSuccess(BaseModel<ReceiveGoodsOrderResponse> data, String id);

    void onPayWxSuccess(BaseModel<String> data);
}
