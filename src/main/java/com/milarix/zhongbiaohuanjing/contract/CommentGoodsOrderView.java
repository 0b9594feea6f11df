/*
 * Two success callbacks on top of BaseView, each wrapped in BaseModel. Image upload results arrive
 * as UpImagesResponse and the submit result as CommentGGoodsOrderResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CommentGGoodsOrderResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImagesResponse;

public interface CommentGoodsOrderView extends BaseView {
    void onUpImgsSuccess(BaseModel<UpImagesResponse> data);

    void onUpDataSuccess(BaseModel<CommentGGoodsOrderResponse> data);
}
