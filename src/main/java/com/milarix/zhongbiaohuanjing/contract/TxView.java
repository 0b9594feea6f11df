package com.milarix.zhongbiaohuanjing.contract;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseView;
import com.milarix.zhongbiaohuanjing.bean.TxResponse;
import com.milarix.zhongbiaohuanjing.bean.UpImageResponse;

public interface TxView extends BaseView{
    /**
     * Unlike the other image upload callbacks, this one also passes the picked image's path back.
     */
    void onUpImageSuccess(BaseModel<UpImageResponse> response,String path);
    void onApplyTxSuccess(BaseModel<TxResponse> response);
}
