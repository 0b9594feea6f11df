/*
 * Fetches the Privacy_policy response on each getData call and passes the resulting
 * BaseModel<YszcResponse> to the view's onGetDataSuccess. An error message goes to showError while
 * the view is non-null. No state is kept besides the view held by BasePresenter.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.bean.YszcResponse;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.XyView;

import io.reactivex.Observable;

public class XyPresenter extends BasePresenter<XyView> {

    public XyPresenter(XyView baseView) {
        super(baseView);
    }



    public void getData(){
        Observable<BaseModel<YszcResponse>> ob = ApiServer.Builder.getService().Privacy_policy();
        addDisposable(ob, new BaseObserver<BaseModel<YszcResponse>>(baseView) {
            @Override
            public void onSuccess(BaseModel<YszcResponse> model) {
                baseView.onGetDataSuccess(model);
            }

            @Override
            public void onError(String msg) {
                if (baseView != null){
                    baseView.showError(msg);
                }
            }

        });
    }

}
