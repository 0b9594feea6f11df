/*
 * Extends BaseView with four action callbacks that take the response plus an id string, and two
 * list callbacks that take VideoListResponse alone.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

/**
 * Same shape as PostListView: action callbacks take an id string.
 */
public interface VideoListView extends BaseView{
    /**
     * The Zan, Cancel, Gz and CancelGz results reuse the response types that VideoDetailView
     * declares without the id.
     */
    void onZanSuccess(BaseModel<ZanResponse> response,String id);
    void onCancelSuccess(BaseModel<CancelResponse> response,String id);
    void onGzSuccess(BaseModel<GzResponse> response, String id);
    void onCancelGzSuccess(BaseModel<CancelGzResponse> response, String id);
    void onRefreshDataSuccess(BaseModel<VideoListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<VideoListResponse> response);
}
