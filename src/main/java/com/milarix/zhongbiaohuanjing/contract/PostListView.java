package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

/**
 * Action callbacks take an extra id string that the list callbacks lack, and it comes back
 * alongside the result.
 */
public interface PostListView extends BaseView{
    void onZanSuccess(BaseModel<ZanResponse> response,String id);
    void onCancelSuccess(BaseModel<CancelResponse> response,String id);
    void onGzSuccess(BaseModel<GzResponse> response, String id);
    void onCancelGzSuccess(BaseModel<CancelGzResponse> response, String id);
    /**
     * Refresh and load-more share PostListResponse and are told apart only by which method fires.
     */
    void onRefreshDataSuccess(BaseModel<PostListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<PostListResponse> response);
}
