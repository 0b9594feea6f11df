/*
 * Turns Retrofit results delivered through RxJava into two callbacks: onSuccess for a model with
 * code 1, and onError(String) for everything else. Failed response bodies, exceptions thrown by
 * onSuccess and stream errors all end in that same onError(String), each with a message ready for
 * display.
 */
package com.milarix.mymvp.base.mvp;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import io.reactivex.observers.DisposableObserver;
import retrofit2.HttpException;

/**
 * 请求回调：code 为 1 时回调 onSuccess，否则以 msg 回调 onError；
 * 网络、HTTP 和解析错误转成可读的文字后回调 onError。
 */
public abstract class BaseObserver<T extends BaseModel> extends DisposableObserver<T> {

    protected BaseView view;

    public BaseObserver(BaseView view) {
        this.view = view;
    }

    @Override
    public void onNext(T model) {
        try {
            if (model != null && model.getCode() == 1) {
                onSuccess(model);
            } else {
                // A null model, or a model without msg, gets the generic failure text.
                onError(model == null || model.getMsg() == null ? "请求失败" : model.getMsg());
            }
        } catch (Exception e) {
            // 回调里抛出的异常不让它中断主线程，打印后按错误处理
            e.printStackTrace();
            onError("数据处理异常");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        onError(errorText(e));
    }

    @Override
    public void onComplete() {
    }

    /** 把异常转成提示文字 */
    static String errorText(Throwable e) {
        // HTTP errors put the status code into the text, so status 500 shows as (500) in the
        // message.
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")，请稍后再试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            return "网络连接超时，请稍后再试";
        } else if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException || e instanceof IllegalStateException) {
            return "数据解析错误";
        }
        // The checks run in order and the first match wins; any other exception gets the generic
        // network text.
        return "网络异常，请稍后再试";
    }

    public abstract void onSuccess(T model);

    public abstract void onError(String msg);
}
