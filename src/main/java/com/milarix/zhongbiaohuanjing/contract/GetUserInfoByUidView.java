/*
 * Callbacks for one user's info plus Gz and CancelGz results. Unlike those in CommunityListView
 * and MyFollowListView, these action callbacks take no id string.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.UserInfoResponse;

public interface GetUserInfoByUidView extends BaseView {
    void onGetDataSuccess(BaseModel<UserInfoResponse> data);

    void onGzSuccess(BaseModel<GzResponse> data);

    void onCancelGzSuccess(BaseModel<CancelGzResponse> data);
}
