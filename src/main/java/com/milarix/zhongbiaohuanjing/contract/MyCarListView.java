/*
 * Paged list callbacks typed MyCarSearchResponse, plus a delete callback. The delete callback also
 * gets an id string, so the implementer can find which entry the result concerns.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.DelCarResponse;
import com.milarix.zhongbiaohuanjing.bean.MyCarSearchResponse;

public interface MyCarListView extends BaseView {
    void onDelCarSuccess(BaseModel<DelCarResponse> data, String id);

    void onRefreshDataSuccess(BaseModel<MyCarSearchResponse> data);

    void onLoadMoreDataSuccess(BaseModel<MyCarSearchResponse> data);
}
