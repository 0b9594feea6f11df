/*
 * Callbacks for one goods order: its detail, cancel and receive results, and a Wx pay result whose
 * payload is a plain String. The cancel and receive callbacks also get an id string, with the same
 * signatures as in MyOrderListView.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsOrderDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ReceiveGoodsOrderResponse;

public interface MyOrderDetailView extends BaseView {
    void onCancelOrderSuccess(BaseModel<CancelOrderResponse> data, String id);

    void onReceiveOrderSuccess(BaseModel<ReceiveGoodsOrderResponse> data, String id);

    void onGetDetailDataSuccess(BaseModel<GoodsOrderDetailResponse> data);

    void onPayWxSuccess(BaseModel<String> data);

}
