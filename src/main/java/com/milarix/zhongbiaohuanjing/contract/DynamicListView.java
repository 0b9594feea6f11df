/*
 * Two callbacks for a paged list, both carrying DynamicListResponse. Which one is invoked
 * separates a refresh from a next page.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.DynamicListResponse;

public interface DynamicListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<DynamicListResponse> data);

    void onLoadMoreDataSuccess(BaseModel<DynamicListResponse> data);
}
