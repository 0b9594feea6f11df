/*
 * Extends BaseView with refresh and load-more callbacks that both take a BaseModel wrapping
 * TsListResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.TsListResponse;

public interface TsListView extends BaseView{
    void onRefreshDataSuccess(BaseModel<TsListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<TsListResponse> response);
}
