/*
 * Callbacks for an image upload result and a final apply result typed ApplyJoinResponse.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.ApplyJoinResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;

public interface JoinStepThreeView extends BaseView {
    /**
     * Here type comes before path, the reverse of JoinStepTwoView. Both are Strings, so swapped
     * arguments still compile.
     */
    void onUpImageSuccess(BaseModel<UpImageResponse> data, String type, String path);

    void onApplyJoinSuccess(BaseModel<ApplyJoinResponse> data);
}
