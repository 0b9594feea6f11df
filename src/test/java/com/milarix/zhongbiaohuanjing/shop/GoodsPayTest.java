package com.milarix.zhongbiaohuanjing.shop;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsPayActivity;
import com.robinhood.ticker.TickerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoodsPayTest extends ShopTestCase {

    /** The order screen as 支付定金 opens it, loaded: goods, count, deposit total, balance and pay methods. */
    private GoodsPayActivity open(String goodsId, int num, String deposit) {
        login();
        Intent intent = new Intent().putExtra("goodsId", goodsId).putExtra("num", num).putExtra("goodsPrice", deposit);
        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class, intent).setup().get();
        waitUntil("goods, balance and pay methods", () -> shown(pay).contains("x" + num)
                && ((TextView) pay.findViewById(R.id.tv_ye_dk)).length() > 0 && ((TextView) pay.findViewById(R.id.tv_kh_num)).length() > 0);
        return pay;
    }

    private JsonObject lastOrder() {
        synchronized (server) {
            com.google.gson.JsonArray orders = server.store().getAsJsonArray("orders");
            return orders.get(orders.size() - 1).getAsJsonObject();
        }
    }

    private static String due(GoodsPayActivity pay) {
        return ((TickerView) pay.findViewById(R.id.tv_pay_deposit)).getText();
    }

    /** Service, balance and WeChat picked: the order holds the amounts in fen and stays 待支付 (WeChat is not installed); once paid, the screen closes. */
    @Test
    public void wechatOrderWithServiceAndBalanceIsCreatedAndStaysUnpaid() {
        GoodsPayActivity pay = open("1", 2, "500000");
        assertTrue(shown(pay).containsAll(asList("确认订单", "10方多功能抑尘洒水车", "定金：￥5000.00", "￥10000.00", "(剩余:3350.00)")));
        tap(pay.findViewById(R.id.but_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        tap(pay.findViewById(R.id.ll_pay_zz));
        choose("代办上牌");
        choose("确定");
        assertEquals("￥11500.00", due(pay));
        tap(pay.findViewById(R.id.ll_dk));
        choose("使用");
        assertEquals("￥8150.00", due(pay));
        tap(pay.findViewById(R.id.ll_pay_type));
        choose("微信支付");
        ((EditText) pay.findViewById(R.id.et_bz)).setText("周五提车");
        tap(pay.findViewById(R.id.but_pay));

        waitUntil("the pay hand-over", () -> "0".equals(PreferenceHelper.getString("wxType", "")));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        JsonObject order = lastOrder();
        assertEquals(asList("WAITPAY", "WECHAT", "2", "1150000", "335000", "815000", "周五提车", "1"),
                asList(order.get("status").getAsString(), order.get("pay_type").getAsString(), order.get("count").getAsString(),
                        order.get("total_amount").getAsString(), order.get("deduction_amount").getAsString(),
                        order.get("real_amount").getAsString(), order.get("remark").getAsString(),
                        order.getAsJsonObject("service").get("id").getAsString()));

        tap(pay.findViewById(R.id.ll_look_tczn));
        assertEquals("0", next(pay).getStringExtra("from"));
        tap(pay.findViewById(R.id.ll_look_czsm));
        Intent guide = next(pay);
        assertEquals("WebActivity", target(guide));
        assertEquals("1", guide.getStringExtra("from"));

        server.markPaid("2", order.get("id").getAsString());
        payAnswer(0);
        assertTrue(pay.isFinishing());
    }

    /** 对公转账 shows the bank details and hides the balance; the order goes to 我的订单 unpaid, as 公对公. */
    @Test
    public void offlineOrderShowsBankDetailsAndOpensMyOrders() {
        GoodsPayActivity pay = open("2", 1, "300000");
        tap(pay.findViewById(R.id.ll_pay_type));
        choose("对公转账");
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_bank_info).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.ll_dk).getVisibility());
        assertTrue(shown(pay).containsAll(asList("示例环境设备有限公司", "中国工商银行示例支行", "6222000000000000000")));
        tap(pay.findViewById(R.id.but_pay));
        waitUntil("我的订单", pay::isFinishing);
        assertEquals("MyOrderActivity", target(next(pay)));
        assertEquals(asList("WAITPAY", "PUBLICK", "0"), asList(lastOrder().get("status").getAsString(),
                lastOrder().get("pay_type").getAsString(), lastOrder().get("deduction_amount").getAsString()));
    }

    /** WeChat with the balance covering the whole deposit: nothing is left to pay, the order is paid and 我的订单 opens. */
    @Test
    public void balanceCoveringTheDepositPaysAtOnce() {
        GoodsPayActivity pay = open("2", 1, "300000");
        tap(pay.findViewById(R.id.ll_dk));
        choose("使用");
        assertEquals("￥0", due(pay));
        tap(pay.findViewById(R.id.ll_pay_type));
        choose("微信支付");
        tap(pay.findViewById(R.id.but_pay));
        waitUntil("我的订单", pay::isFinishing);
        assertEquals("MyOrderActivity", target(next(pay)));
        assertEquals(asList("PAYED", "300000", "0"), asList(lastOrder().get("status").getAsString(),
                lastOrder().get("deduction_amount").getAsString(), lastOrder().get("real_amount").getAsString()));
    }
}
