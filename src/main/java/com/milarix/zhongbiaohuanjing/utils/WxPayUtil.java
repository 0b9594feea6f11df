/*
 * Starts a WeChat payment from order fields issued by the server. A singleton, created on first
 * use, builds a new IWXAPI on the application context for each call. It checks that the client is
 * installed, registers the app id and sends one PayReq. The result does not come back from pay; it
 * arrives later through WXPayEntryActivity.
 */
package com.milarix.zhongbiaohuanjing.utils;

import com.milarix.zhongbiaohuanjing.config.Constants;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付：把服务器下发的支付参数交给微信客户端。未安装微信时提示并返回。
 */
public class WxPayUtil {

    private static WxPayUtil instance;

    /**
     * The method is synchronized so two threads calling at once cannot each create an instance.
     */
    public static synchronized WxPayUtil getInstance() {
        if (instance == null) {
            instance = new WxPayUtil();
        }
        return instance;
    }

    public void pay(String appId, String nonceStr, String packageValue, String partnerId,
                    String prepayId, String timestamp, String sign) {
        IWXAPI api = WXAPIFactory.createWXAPI(UIUtils.getContext(), Constants.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(UIUtils.getContext(), "您还未安装微信客户端");
            return;
        }
        // Registration comes after the install check, so a missing client costs only the toast.
        api.registerApp(Constants.APP_ID);
        PayReq req = new PayReq();
        req.appId = appId;
        req.nonceStr = nonceStr;
        req.packageValue = packageValue;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.timeStamp = timestamp;
        req.sign = sign;
        api.sendReq(req);
    }
}
