package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;

public interface JoinStepTwoView extends BaseView {
    /**
     * This is the same upload callback as in step three, but path comes back before type.
     */
    void onUpImageSuccess(BaseModel<UpImageResponse> data, String path, String type);
}
