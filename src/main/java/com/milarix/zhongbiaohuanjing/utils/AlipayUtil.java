/*
 * Runs an Alipay PayTask payment on a newly created background thread and hands the wrapped
 * PayResult back on the main thread. The lazily created, synchronized singleton holds no state of
 * its own, so every call to pay is independent.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.milarix.zhongbiaohuanjing.zfbpay.PayResult;

import java.util.Map;

/**
 * 支付宝支付：在后台线程调用 PayTask，结果回到主线程。
 */
public class AlipayUtil {

    public interface AlipayCallBack {
        void callBack(PayResult payResult);
    }

    private static AlipayUtil instance;

    public static synchronized AlipayUtil getInstance() {
        if (instance == null) {
            instance = new AlipayUtil();
        }
        return instance;
    }

    /**
     * @param orderInfo   服务器签好的订单信息
     * @param showLoading 是否显示支付宝的加载框
     */
    public void pay(final Activity activity, final String orderInfo, final boolean showLoading, final AlipayCallBack callBack) {
        // The handler is bound to the main looper, so the callback runs on the UI thread even
        // though payV2 blocks the worker thread until the payment flow ends.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, showLoading);
                final PayResult payResult = new PayResult(result);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback is allowed; the payment still runs and its result is
                        // dropped.
                        if (callBack != null) {
                            callBack.callBack(payResult);
                        }
                    }
                });
            }
        }).start();
    }
}
