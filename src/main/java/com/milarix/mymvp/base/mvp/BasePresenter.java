/*
 * Runs each request on the io scheduler, delivers results on the main thread, and keeps every
 * subscription in one CompositeDisposable so the page can cancel them all at once.
 */
package com.milarix.mymvp.base.mvp;

import com.milarix.mymvp.base.file.FileObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：在 io 线程发起请求，在主线程回调，并统一持有订阅以便页面销毁时取消。
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    /** 发起请求 */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // subscribeWith returns the observer itself, which is a Disposable, so it can be added to
        // the composite.
        compositeDisposable.add((BaseObserver) ((Observable) observable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /** 发起文件上传请求 */
    public void addFileDisposable(Observable<?> observable, FileObserver observer) {
        addDisposable(observable, observer);
    }

    /** 取消所有未完成的请求，由 BaseActivity/BaseFragment 在销毁时调用 */
    public void removeDisposable() {
        // After dispose, the composite disposes anything added later right away, so requests
        // started after this call are cancelled immediately.
        compositeDisposable.dispose();
    }
}
