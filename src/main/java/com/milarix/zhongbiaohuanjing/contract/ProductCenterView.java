/*
 * Extends BaseView with refresh and load-more callbacks for GoodsListResponse, three
 * ScreenResponse list callbacks and a GoodsClassResponse list callback.
 */
package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.GoodsClassResponse;
import com.milarix.zhongbiaohuanjing.bean.GoodsListResponse;
import com.milarix.zhongbiaohuanjing.bean.ScreenResponse;

import java.util.List;

public interface ProductCenterView extends BaseView{
    void onRefreshDataSuccess(BaseModel<GoodsListResponse> response);
    void onLoadMoreDataSuccess(BaseModel<GoodsListResponse> response);
    /**
     * The three Class callbacks share the List<ScreenResponse> type, so only the method called
     * tells which one a result belongs to.
     */
    void onGetClass1DataSuccess(BaseModel<List<ScreenResponse>> response);
    void onGetClass2DataSuccess(BaseModel<List<ScreenResponse>> response);
    void onGetClass3DataSuccess(BaseModel<List<ScreenResponse>> response);
    void GetGoodsClassDataSuccess(BaseModel<List<GoodsClassResponse>> response);
}
