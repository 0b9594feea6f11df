/*
 * Handles recharging for a RechargeListView: listing recharge entries, applying for a recharge,
 * and requesting payment for an order through PayWx. Each method sends one service request through
 * addDisposable, and each success goes to its own view callback while failures go to showError.
 * payWx takes order_sn and fee from its caller; this class keeps no state between calls.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import android.text.TextUtils;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.RechargeListView;

import java.util.HashMap;

public class RechargeListPresenter extends BasePresenter<RechargeListView>{

    public RechargeListPresenter(RechargeListView baseView) {
        super(baseView);
    }

    public void getRechargeData(){
        addDisposable(ApiServer.Builder.getService().RechargeList(),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onGetDataSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * Only non-empty arguments enter the map, because TextUtils.isEmpty is true for both null and
     * "". So applyRecharge("50", null) sends just recharge_amount=50, and applyRecharge("", "")
     * sends an empty map.
     */
    public void applyRecharge(String recharge_amount, String activity_id){
        HashMap<String,String> params = new HashMap<>();
        if (!TextUtils.isEmpty(recharge_amount)){
            params.put("recharge_amount",recharge_amount);
        }
        if (!TextUtils.isEmpty(activity_id)){
            params.put("activity_id",activity_id);
        }
        addDisposable(ApiServer.Builder.getService().ApplyRecharge(params),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onApplyRechargeSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }

    /**
     * order_sn and fee are passed unchanged as two separate arguments rather than through a map,
     * with no emptiness check.
     */
    public void payWx(String order_sn,String fee){
        addDisposable(ApiServer.Builder.getService().PayWx(order_sn,fee),new BaseObserver(baseView) {

            @Override
            public void onSuccess(BaseModel bean) {
                baseView.onPayWxSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null)
                    baseView.showError(msg);
            }
        });
    }
}
