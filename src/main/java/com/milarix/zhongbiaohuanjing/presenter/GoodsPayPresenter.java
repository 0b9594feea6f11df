/*
 * Backs the order screen with six independent requests, each registered with addDisposable and a
 * BaseObserver on the view. Every success goes to its own view callback, and every failure goes to
 * showError when the view is set. The presenter holds no state, so the view must carry anything
 * that links the calls, such as the order id that payWx needs.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.GoodsPayView;

import java.util.HashMap;

/**
 * Order confirmation: goods detail, wallet, value-added services, pay methods, creating the order
 * and fetching the WeChat pay parameters.
 */
public class GoodsPayPresenter extends BasePresenter<GoodsPayView> {
    public GoodsPayPresenter(GoodsPayView baseView) {
        super(baseView);
    }

    /** 商品详情 */
    public void getDetail(String id) {
        // This is the same GoodsDetail call that GoodsDetailPresenter makes, and it is answered
        // through onGetDataSuccess.
        addDisposable(ApiServer.Builder.getService().GoodsDetail(id), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /** 我的个人信息（余额） */
    public void getMyInfo() {
        // Uses the MyInfo call. Its answer goes to onGetMyInfoDataSuccess rather than
        // onGetDataSuccess, so the view can tell it apart from the goods detail.
        addDisposable(ApiServer.Builder.getService().MyInfo(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetMyInfoDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 增值服务列表. isInit comes back unchanged with the result.
     */
    public void getAccretionList(boolean isInit) {
        addDisposable(ApiServer.Builder.getService().AccretionList(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                // The anonymous observer captures isInit, so the flag returned is the one given to
                // this call, even if a later call passes a different value.
                baseView.onGetAccretionListSuccess(model, isInit);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /** 支付方式 */
    public void payType() {
        // The request takes no arguments, and the available pay methods come back through
        // onGetPayTypeSuccess.
        addDisposable(ApiServer.Builder.getService().GetPayType(), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onGetPayTypeSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * 创建商品订单. payType is not sent; it comes back with the result so the view knows how to
     * continue.
     */
    public void addOrder(String goods_id, String order_service_id, String count, String use_amount,
                         String remark, String payType, String payment_type) {
        // Six form fields are sent, all as strings. count and use_amount are neither checked nor
        // converted here, so they go out exactly as the view supplies them.
        HashMap<String, String> params = new HashMap<>();
        params.put("goods_id", goods_id);
        params.put("order_service_id", order_service_id);
        params.put("count", count);
        params.put("use_amount", use_amount);
        params.put("remark", remark);
        // payment_type is sent to the server, while payType is kept only for the success callback.
        params.put("payment_type", payment_type);
        addDisposable(ApiServer.Builder.getService().CreateGoodsOrder(params), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onCreateGoodsOrderSuccess(model, payType);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /** 微信支付参数 */
    public void payWx(String order_id, String order_type) {
        // The order id and order type are passed straight to PayWx, and the returned parameters
        // reach onPayWxSuccess as the model.
        addDisposable(ApiServer.Builder.getService().PayWx(order_id, order_type), new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel model) {
                baseView.onPayWxSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
