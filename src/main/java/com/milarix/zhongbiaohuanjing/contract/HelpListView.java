/*
 * Refresh and load-more callbacks, both typed HelpListResponse. The callback that is invoked is
 * what separates the first page from later pages.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.HelpListResponse;

public interface HelpListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<HelpListResponse> data);

    void onLoadMoreDataSuccess(BaseModel<HelpListResponse> data);
}
