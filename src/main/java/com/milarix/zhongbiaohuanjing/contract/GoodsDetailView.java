/*
 * A single callback that delivers goods detail data as BaseModel<GoodsDetailResponse>.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.GoodsDetailResponse;

public interface GoodsDetailView extends BaseView {
    void onGetDataSuccess(BaseModel<GoodsDetailResponse> data);
}
