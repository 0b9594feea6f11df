/*
 * Paged list callbacks typed MyCollectionResponse, plus Collection and CancelCollection results.
 * Each of the latter also gets an id string, which lets one implementation apply the result to the
 * matching entry.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.CancelCollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.MyCollectionResponse;

public interface MyCollectionPostListView extends BaseView {
    void onRefreshDataSuccess(BaseModel<MyCollectionResponse> data);

    void onLoadMoreDataSuccess(BaseModel<MyCollectionResponse> data);

    void onCollectionSuccess(BaseModel<CollectionResponse> data, String id);

    void onCancelCollectionSuccess(BaseModel<CancelCollectionResponse> data, String id);
}
