/*
 * Extends BaseView with one callback whose BaseModel wraps a List of PreferredListResponse rather
 * than a single object.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.PreferredListResponse;

import java.util.List;

public interface PreferredListView extends BaseView{
    void onGetDataSuccess(BaseModel<List<PreferredListResponse>> response);
}
