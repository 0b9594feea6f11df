package com.milarix.mymvp.base.mvp;

/**
 * 所有 View 契约的基础接口。
 */
public interface BaseView {
    /** 显示错误信息 */
    void showError(String msg);
}
