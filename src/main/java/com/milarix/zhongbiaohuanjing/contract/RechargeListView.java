/*
 * Extends BaseView with callbacks for a RechargeListResponse list, an ApplyRechargeResponse result
 * and a plain String result.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.ApplyRechargeResponse;
import com.milarix.zhongbiaohuanjing.bean.RechargeListResponse;

import java.util.List;

public interface RechargeListView extends BaseView{
    void onGetDataSuccess(BaseModel<List<RechargeListResponse>> response);
    void onApplyRechargeSuccess(BaseModel<ApplyRechargeResponse> response);
    /**
     * Its BaseModel wraps a String instead of a dedicated response type.
     */
    void onPayWxSuccess(BaseModel<String> response);
}
