/*
 * Paged list callbacks. Refresh and load-more both deliver FwzListResponse, so only the callback
 * that is called marks which request finished.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.FwzListResponse;

public interface FwzListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<FwzListResponse> data);

    void onLoadMoreDataSuccess(BaseModel<FwzListResponse> data);
}
