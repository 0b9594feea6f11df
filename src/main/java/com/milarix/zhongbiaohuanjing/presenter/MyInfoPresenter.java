/*
 * Backs the user's profile screen with two requests that take no arguments: loading the current
 * user's info and logging out. Each forwards the raw BaseModel to its own view callback and sends
 * errors to showError. The presenter clears nothing locally on logout; whatever follows is up to
 * the view's onOutLoginSuccess.
 */
package com.milarix.zhongbiaohuanjing.presenter;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.config.ApiServer;
import com.milarix.zhongbiaohuanjing.contract.MyInfoView;

public class MyInfoPresenter extends BasePresenter<MyInfoView> {


    public MyInfoPresenter(MyInfoView baseView) {
        super(baseView);
    }

    //获取我的信息
    public void getMyInfo(){
        // No parameters are sent, and the result goes unparsed to onDataSuccess.
        addDisposable(ApiServer.Builder.getService().MyInfo(),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onDataSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }

    //退出登录
    public void outLogin(){
        // A failed logout reaches only showError, so onOutLoginSuccess does not run and the view
        // stays as it was unless it acts on the error.
        addDisposable(ApiServer.Builder.getService().OutLogin(),new BaseObserver(baseView) {
            @Override
            public void onSuccess(BaseModel baseModel) {
                baseView.onOutLoginSuccess(baseModel);
            }
            @Override
            public void onError(String errorMsg) {
                if(baseView!=null){
                    baseView.showError(errorMsg);
                }
            }
        });
    }
}
