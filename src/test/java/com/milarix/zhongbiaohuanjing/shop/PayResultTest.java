package com.milarix.zhongbiaohuanjing.shop;

import android.support.v7.widget.RecyclerView;

import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

public class PayResultTest extends ShopTestCase {

    /** WeChat's answer reaches WXPayEntryActivity: a cancel or failure is shown, a payment refreshes 我的订单. */
    @Test
    public void payAnswerIsShownAndAPaidOrderLeavesTheUnpaidList() {
        RecyclerView unpaid = orderList(myOrders(1), 1);
        waitUntil("the unpaid order", () -> column(unpaid, R.id.tv_order_state).equals(asList("待支付")));
        tap(row(unpaid, 0, R.id.but_order_2));
        // The hand-over shows as the app storing wxType "2" in preferences; the answers below wait
        // on it.
        waitUntil("the WeChat hand-over", () -> "2".equals(PreferenceHelper.getString("wxType", "")));
        payAnswer(-2);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        payAnswer(-1);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Neither a cancel nor a failure refreshes the order away; it stays 待支付.
        assertEquals(asList("待支付"), column(unpaid, R.id.tv_order_state));

        // The server is changed before the success answer because the row leaves only when the
        // refreshed list comes back without it.
        server.markPaid("2", "1");
        payAnswer(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        waitUntil("the paid order leaves 待支付", () -> column(unpaid, R.id.tv_order_num).isEmpty());
    }
}
