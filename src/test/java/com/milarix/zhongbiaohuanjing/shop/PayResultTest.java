package com.milarix.zhongbiaohuanjing.shop;

import android.content.Intent;

import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PayResultTest extends ShopTestCase {

    /** WeChat's answer reaches WXPayEntryActivity: a cancel or failure is shown, a payment refreshes the order list. */
    @Test
    public void payAnswerIsShownAndAPaidOrderLeavesTheUnpaidList() {
        login();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        waitUntil("the unpaid order", () -> MyOrderTest.column(MyOrderTest.list(orders, 1), R.id.tv_order_state).equals(asList("待支付")));
        tap(row(MyOrderTest.list(orders, 1), 0, R.id.but_order_2));
        waitUntil("the WeChat hand-over", () -> "2".equals(PreferenceHelper.getString("wxType", "")));

        payAnswer(-2);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        payAnswer(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("待支付"), MyOrderTest.column(MyOrderTest.list(orders, 1), R.id.tv_order_state));

        server.markPaid("2", "1");
        payAnswer(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the paid order leaves 待支付", () -> MyOrderTest.column(MyOrderTest.list(orders, 1), R.id.tv_order_num).isEmpty());
        assertTrue(!orders.isFinishing());
    }
}
