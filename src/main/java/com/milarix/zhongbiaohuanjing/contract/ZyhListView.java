/*
 * Extends BaseView with refresh and load-more callbacks that both take a BaseModel wrapping
 * ZyhListResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.ZyhListResponse;

public interface ZyhListView extends BaseView{
    void onRefreshDataSuccess(BaseModel<ZyhListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<ZyhListResponse> response);
}
