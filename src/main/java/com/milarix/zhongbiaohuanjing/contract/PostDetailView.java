/*
 * Extends BaseView with nine callbacks, each taking a BaseModel wrapping its own response type:
 * detail data, a comment list, a posted comment, and results for Collection, Zan and Gz actions
 * and their Cancel counterparts. Unlike PostListView, none of these callbacks receives an id
 * string.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelCollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.CollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentListResponse;
import com.milarix.zhongbiaohuanjing.bean.DoCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.PostDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

public interface PostDetailView extends BaseView {
    void onGetDataSuccess(BaseModel<PostDetailResponse> response);
    void onGetCommentSuccess(BaseModel<CommentListResponse> response);
    void onDoCommentSuccess(BaseModel<DoCommentResponse> response);
    void onCollectionSuccess(BaseModel<CollectionResponse> response);
    void onCancelCollectionSuccess(BaseModel<CancelCollectionResponse> response);
    void onZanSuccess(BaseModel<ZanResponse> response);
    /**
     * Its name has no subject, and it takes CancelResponse, a type distinct from both
     * CancelCollectionResponse and CancelGzResponse.
     */
    void onCancelSuccess(BaseModel<CancelResponse> response);
    void onGzSuccess(BaseModel<GzResponse> response);
    void onCancelGzSuccess(BaseModel<CancelGzResponse> response);
}
