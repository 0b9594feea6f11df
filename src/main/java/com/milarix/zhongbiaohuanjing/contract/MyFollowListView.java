/*
 * Paged list callbacks typed MyFollowResponse, plus a CancelGz result that also gets an id string.
 * GetUserInfoByUidView declares the same result without an id.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.MyFollowResponse;

public interface MyFollowListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<MyFollowResponse> data);

    void onLoadMoreDataSuccess(BaseModel<MyFollowResponse> data);

    void onCancelGzSuccess(BaseModel<CancelGzResponse> data, String id);
}
