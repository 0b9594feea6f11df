/*
 * Refresh and load-more callbacks for a paged comment list. Both are typed
 * FwzDetailCommentResponse, the same type FwzDetailView uses for its comment data.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailCommentResponse;

public interface FwzCommentListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<FwzDetailCommentResponse> data);

    void onLoadMoreDataSuccess(BaseModel<FwzDetailCommentResponse> data);
}
