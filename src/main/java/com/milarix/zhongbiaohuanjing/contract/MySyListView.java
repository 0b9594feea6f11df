/*
 * Extends BaseView with two callbacks of the same MySyListResponse type, one for refreshing and
 * one for loading more.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.MySyListResponse;

public interface MySyListView extends BaseView{
    void onRefreshDataSuccess(BaseModel<MySyListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<MySyListResponse> response);
}
