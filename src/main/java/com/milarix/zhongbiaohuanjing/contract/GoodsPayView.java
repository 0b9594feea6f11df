/*
 * Callbacks for a payment screen. They deliver goods detail, the user's info, the pay type list,
 * the Accretion list, an order creation result and a Wx pay result.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.AccretionListResponse;
import com.milarix.zhongbiaohuanjing.bean.CreateGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.PayTypeResponse;

import java.util.List;

public interface GoodsPayView extends BaseView {
    void onGetDataSuccess(BaseModel<GoodsDetailResponse> data);

    /**
     * This callback also receives a type string alongside the created order result.
     */
    void onCreateGoodsOrderSuccess(BaseModel<CreateGoodsOrderResponse> data, String type);

    /**
     * The isInit boolean arrives with the list result, so the implementer can branch between an
     * initial load and a later one.
     */
    void onGetAccretionListSuccess(BaseModel<AccretionListResponse> data, boolean isInit);

    void onGetMyInfoDataSuccess(BaseModel<MyInfoResponse> data);

    void onGetPayTypeSuccess(BaseModel<List<PayTypeResponse>> data);

    /**
     * The payload here is a plain String rather than a response bean. MyOrderDetailView and
     * MyOrderListView declare the same callback.
     */
    void onPayWxSuccess(BaseModel<String> data);

}
