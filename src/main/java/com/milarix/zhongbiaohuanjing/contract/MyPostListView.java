/*
 * Refresh and load-more callbacks typed PostListResponse. This is the same type CommunityListView
 * uses for its paged posts.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;

public interface MyPostListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<PostListResponse> data);

    void onLoadMoreDataSuccess(BaseModel<PostListResponse> data);
}
