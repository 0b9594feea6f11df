/*
 * Extends BaseView with the same nine callbacks as PostDetailView, except that the detail data
 * arrives as VideoDetailResponse. The comment and action results reuse the same response types,
 * and none of the callbacks receives an id string, unlike VideoListView.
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
import com.milarix.zhongbiaohuanjing.bean.VideoDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

public interface VideoDetailView extends BaseView {
    void onGetDataSuccess(BaseModel<VideoDetailResponse> response);
    void onGetCommentSuccess(BaseModel<CommentListResponse> response);
    void onDoCommentSuccess(BaseModel<DoCommentResponse> response);
    void onCollectionSuccess(BaseModel<CollectionResponse> response);
    void onCancelCollectionSuccess(BaseModel<CancelCollectionResponse> response);
    void onZanSuccess(BaseModel<ZanResponse> response);
    /**
     * Takes CancelResponse, the same type that VideoListView's onCancelSuccess receives, though
     * that callback also gets an id.
     */
    void onCancelSuccess(BaseModel<CancelResponse> response);
    void onGzSuccess(BaseModel<GzResponse> response);
    void onCancelGzSuccess(BaseModel<CancelGzResponse> response);
}
