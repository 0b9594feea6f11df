/*
 * Extends BaseView with one callback taking a BaseModel wrapping YszcResponse, the type
 * WebDetailView also uses.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;

public interface XyView extends BaseView{
    void onGetDataSuccess(BaseModel<YszcResponse> response);
}
