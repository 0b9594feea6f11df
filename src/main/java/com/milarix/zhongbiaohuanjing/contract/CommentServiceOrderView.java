/*
 * Three success callbacks on top of BaseView, each wrapped in BaseModel. The first is the same
 * image upload callback as in CommentGoodsOrderView. The others deliver a submit result typed
 * FwzCommentResponse and station data typed FwzDetailResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.FwzCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImagesResponse;

public interface CommentServiceOrderView extends BaseView {
    void onUpImgsSuccess(BaseModel<UpImagesResponse> data);

    void onUpDataSuccess(BaseModel<FwzCommentResponse> data);

    void onGetStationDataSuccess(BaseModel<FwzDetailResponse> data);
}
