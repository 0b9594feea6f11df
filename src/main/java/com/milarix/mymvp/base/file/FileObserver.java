/*
 * Subclass of BaseObserver that serves as the distinct parameter type of
 * BasePresenter.addFileDisposable; it adds no behaviour of its own.
 */
package com.milarix.mymvp.base.file;

import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.base.mvp.BaseObserver;
import com.milarix.mymvp.base.mvp.BaseView;

/**
 * 文件上传的回调，约定与 BaseObserver 相同。
 */
public abstract class FileObserver<T extends BaseModel> extends BaseObserver<T> {

    public FileObserver(BaseView view) {
        super(view);
    }
}
