package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

/**
 * Action callbacks take an extra type string that the list callbacks lack, and it comes back
 * alongside the result.
 */
public interface PostListView extends BaseView{
    void onZanSuccess(BaseModel<ZanResponse> response,String type);
    void onCancelSuccess(BaseModel<CancelResponse> response,String type);
    void onGzSuccess(BaseModel<GzResponse> response, String type);
    void onCancelGzSuccess(BaseModel<CancelGzResponse> response, String type);
    /**
     * Refresh and load-more share PostListResponse and are told apart only by which method fires.
     */
    void onRefreshDataSuccess(BaseModel<PostListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<PostListResponse> response);
}
