/*
 * Callbacks for a single detail view: the detail itself, its comment list, the result of posting a
 * comment, and Zan and Cancel results. Unlike in CommunityListView, the Zan and Cancel callbacks
 * here take no id string, so nothing in the callback itself ties a result to an item.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentListResponse;
import com.milarix.zhongbiaohuanjing.bean.DoCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.DyamicDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

public interface DynamicDetailView extends BaseView {
    void onGetDataSuccess(BaseModel<DyamicDetailResponse> data);

    void onDoCommentSuccess(BaseModel<DoCommentResponse> data);

    void onZanSuccess(BaseModel<ZanResponse> data);

    void onCancelSuccess(BaseModel<CancelResponse> data);

    void onGetCommentSuccess(BaseModel<CommentListResponse> data);
}
