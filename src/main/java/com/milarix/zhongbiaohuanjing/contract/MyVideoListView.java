/*
 * Extends BaseView with refresh and load-more callbacks that share one VideoListResponse type, so
 * only the method called tells them apart.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;

public interface MyVideoListView extends BaseView{
    void onRefreshDataSuccess(BaseModel<VideoListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<VideoListResponse> response);
}
