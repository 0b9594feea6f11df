/*
 * Exercises the order confirmation screen for a goods deposit: the choice of pay method, the
 * optional service, the balance deduction and the order the server stores. open logs in, builds
 * the screen from the same extras the detail's 支付定金 sends and waits for three separate loads
 * before a test touches anything. Amounts on screen are in yuan while the order record holds fen,
 * so tests check both. fields flattens the chosen order properties to strings so that one list
 * comparison covers them.
 */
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

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class GoodsPayTest extends ShopTestCase {

    /** The order screen as 支付定金 opens it, with goods, balance and pay methods loaded. */
    private GoodsPayActivity open(String goodsId, int num, String deposit) {
        login();
        Intent intent = new Intent().putExtra("goodsId", goodsId).putExtra("num", num).putExtra("goodsPrice", deposit);
        GoodsPayActivity pay = Robolectric.buildActivity(GoodsPayActivity.class, intent).setup().get();
        // All three loads must be in: the goods row shows "x" plus the count, and both the
        // deduction text and tv_kh_num are non-empty.
        waitUntil("goods, balance and pay methods", () -> shown(pay).contains("x" + num)
                && ((TextView) pay.findViewById(R.id.tv_ye_dk)).length() > 0 && ((TextView) pay.findViewById(R.id.tv_kh_num)).length() > 0);
        return pay;
    }

    /**
     * Reads the amount still to pay as the ticker displays it, for example ￥8150.00.
     */
    private static String due(GoodsPayActivity pay) {
        return ((TickerView) pay.findViewById(R.id.tv_pay_deposit)).getText();
    }

    private static List<String> fields(JsonObject order, String... keys) {
        List<String> out = new ArrayList<>();
        // getAsString turns JSON numbers and strings alike into text, so amounts compare as
        // "1150000" whichever JSON type the server stored.
        for (String key : keys) out.add(order.get(key).getAsString());
        return out;
    }

    /** Service, balance and WeChat: the order holds the amounts in fen and stays 待支付 (WeChat is not installed); paid, the screen closes. */
    @Test
    public void wechatOrderWithServiceAndBalanceIsCreatedAndStaysUnpaid() {
        GoodsPayActivity pay = open("1", 2, "500000");
        // A deposit of 500000 fen times 2 gives ￥10000.00; the balance available is 3350.00.
        assertTrue(shown(pay).containsAll(asList("确认订单", "10方多功能抑尘洒水车", "定金：￥5000.00", "￥10000.00", "(剩余:3350.00)")));
        tap(pay.findViewById(R.id.but_pay));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        tap(pay.findViewById(R.id.ll_pay_zz));
        choose("代办上牌");
        choose("确定");
        // The service 代办上牌 adds 1500.00: 10000.00 + 1500.00 = 11500.00.
        assertEquals("￥11500.00", due(pay));
        tap(pay.findViewById(R.id.ll_dk));
        choose("使用");
        // Using the balance subtracts all of it: 11500.00 − 3350.00 = 8150.00.
        assertEquals("￥8150.00", due(pay));
        tap(pay.findViewById(R.id.ll_pay_type));
        choose("微信支付");
        ((EditText) pay.findViewById(R.id.et_bz)).setText("周五提车");
        tap(pay.findViewById(R.id.but_pay));

        // The pay screen writes wxType "0" before the WeChat hand-over; the list writes "2" and
        // the detail "3", so this value tells which screen started the payment.
        waitUntil("the pay hand-over", () -> "0".equals(PreferenceHelper.getString("wxType", "")));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // The same figures in fen: total 1150000, deduction 335000, real 815000, with the count of
        // 2 and the remark typed above.
        assertEquals(asList("WAITPAY", "WECHAT", "2", "1150000", "335000", "815000", "周五提车"), fields(order(4),
                "status", "pay_type", "count", "total_amount", "deduction_amount", "real_amount", "remark"));
        assertEquals("1", order(4).getAsJsonObject("service").get("id").getAsString());
        tap(pay.findViewById(R.id.ll_look_czsm));
        Intent guide = next(pay);
        assertEquals(asList("WebActivity", "1"), asList(target(guide), guide.getStringExtra("from")));

        // The screen stays open after the hand-over; only once the server marks the order paid and
        // the answer 0 is delivered does it finish.
        server.markPaid("2", "5");
        payAnswer(0);
        assertTrue(pay.isFinishing());
    }

    /** 对公转账 shows the bank details and hides the balance; the order goes to 我的订单 unpaid, as 公对公. */
    @Test
    public void offlineOrderShowsBankDetailsAndOpensMyOrders() {
        GoodsPayActivity pay = open("2", 1, "300000");
        tap(pay.findViewById(R.id.ll_pay_type));
        choose("对公转账");
        // With 对公转账 the balance row is GONE, so the stored deduction stays 0.
        assertEquals(View.GONE, pay.findViewById(R.id.ll_dk).getVisibility());
        assertTrue(shown(pay).containsAll(asList("示例环境设备有限公司", "中国工商银行示例支行", "6222000000000000000")));
        tap(pay.findViewById(R.id.but_pay));
        waitUntil("我的订单", pay::isFinishing);
        assertEquals("MyOrderActivity", target(next(pay)));
        assertEquals(asList("WAITPAY", "PUBLICK", "0"), fields(order(4), "status", "pay_type", "deduction_amount"));
    }

    /** WeChat with the balance covering the whole deposit: nothing is left to pay, the order is paid and 我的订单 opens. */
    @Test
    public void balanceCoveringTheDepositPaysAtOnce() {
        GoodsPayActivity pay = open("2", 1, "300000");
        tap(pay.findViewById(R.id.ll_dk));
        choose("使用");
        // The deposit is 300000 fen (￥3000.00) and the balance 3350.00 exceeds it, so the
        // deduction stops at 3000.00 and ￥0 remains.
        assertEquals("￥0", due(pay));
        tap(pay.findViewById(R.id.ll_pay_type));
        choose("微信支付");
        tap(pay.findViewById(R.id.but_pay));
        waitUntil("我的订单", pay::isFinishing);
        assertEquals("MyOrderActivity", target(next(pay)));
        // With nothing left to pay, the order is stored as PAYED at once and the screen moves on
        // to 我的订单.
        assertEquals(asList("PAYED", "300000", "0"), fields(order(4), "status", "deduction_amount", "real_amount"));
    }
}
