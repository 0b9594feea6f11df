package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

/**
 * Same shape as PostListView: action callbacks take a type string.
 */
public interface VideoListView extends BaseView{
    void onZanSuccess(BaseModel<ZanResponse> response,String type);
    void onCancelSuccess(BaseModel<CancelResponse> response,String type);
    void onGzSuccess(BaseModel<GzResponse> response, String type);
    void onCancelGzSuccess(BaseModel<CancelGzResponse> response, String type);
    /**
     * Refresh and load-more share VideoListResponse and are told apart only by which callback
     * fires.
     */
    void onRefreshDataSuccess(BaseModel<VideoListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<VideoListResponse> response);
}
