/*
 * Callbacks for a paged post list, its post classes and per-item actions. Refresh and load-more
 * deliver the same PostListResponse type, so the callback that is invoked is what tells the two
 * pages apart.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.PostClassResponse;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;

import java.util.List;

public interface CommunityListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<PostListResponse> data);

    void onLoadMoreDataSuccess(BaseModel<PostListResponse> data);

    void onGetPostClassSuccess(BaseModel<List<PostClassResponse>> data);

    /**
     * This callback and the three below each also get an id string. That lets one implementation
     * tell which list item an action result belongs to.
     */
    void onZanSuccess(BaseModel<ZanResponse> data, String id);

    void onCancelSuccess(BaseModel<CancelResponse> data, String id);

    void onGzSuccess(BaseModel<GzResponse> data, String id);

    void onCancelGzSuccess(BaseModel<CancelGzResponse> data, String id);
}
