/*
 * Two callbacks: detail data as FwzDetailResponse and comment data as FwzDetailCommentResponse.
 * FwzCommentListView pages through the same comment type.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;

public interface FwzDetailView extends BaseView {
    void onGetDataSuccess(BaseModel<FwzDetailResponse> data);

    void onGetCommentDataSuccess(BaseModel<FwzDetailCommentResponse> data);
}
