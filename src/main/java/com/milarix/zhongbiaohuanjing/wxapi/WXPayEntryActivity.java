/*
 * Receives WeChat SDK callbacks. onCreate builds the handler and passes it the launching intent,
 * onNewIntent passes it any later intent, and the SDK then calls onResp. Only pay responses are
 * acted on, and the activity finishes after every response.
 */
package com.milarix.zhongbiaohuanjing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.MyOrderEvent;
import com.milarix.zhongbiaohuanjing.MyApp;
import com.milarix.zhongbiaohuanjing.config.Constants;
import com.milarix.zhongbiaohuanjing.utils.ToastUtils;
import com.milarix.zhongbiaohuanjing.utils.UIUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付结果：微信 SDK 支付完成后回调本页面（包名.wxapi.WXPayEntryActivity）。
 * 成功时按发起支付时存下的 wxType 处理："0" 关闭商品下单页，"1" 关闭充值页，
 * "2" 刷新我的订单列表，"3" 刷新列表并关闭订单详情；失败或取消时提示。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api must be set here because onNewIntent reuses it without a null check.
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    /**
     * Requests from WeChat need no handling; only responses matter here.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                ToastUtils.showToast(UIUtils.getContext(), "支付成功");
                // The default "" matches no branch, so a success with no stored wxType only shows
                // the toast.
                String wxType = PreferenceHelper.getString("wxType", "");
                if (wxType.equals("0")) {
                    finishScreen("GoodsPayActivity");
                } else if (wxType.equals("1")) {
                    finishScreen("RechargeActivity");
                } else if (wxType.equals("2")) {
                    EventBus.getDefault().post(new MyOrderEvent(""));
                } else if (wxType.equals("3")) {
                    EventBus.getDefault().post(new MyOrderEvent(""));
                    finishScreen("MyOrderDetailActivity");
                }
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                ToastUtils.showToast(UIUtils.getContext(), "支付已取消");
            } else {
                ToastUtils.showToast(UIUtils.getContext(), "支付失败");
            }
        }
        // This runs for non-pay responses too, so the callback screen never stays open.
        finish();
    }

    /** 关闭发起支付的页面（按类名找，不在时不处理） */
    private void finishScreen(String simpleName) {
        // The null check covers a paying screen that has already closed; the lookup then runs
        // again to finish it.
        if (MyApp.getInstance().getMyActivity(simpleName) != null) {
            MyApp.getInstance().getMyActivity(simpleName).finish();
        }
    }
}
