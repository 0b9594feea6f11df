/*
 * Extends BaseView with refresh and load-more callbacks that both take a BaseModel wrapping
 * MyVipResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.MyVipResponse;

public interface MyVipListView extends BaseView{
    void onRefreshDataSuccess(BaseModel<MyVipResponse> response);
    void onLoadMoreDataSuccess(BaseModel<MyVipResponse> response);
}
