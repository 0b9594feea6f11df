package com.milarix.zhongbiaohuanjing.shop;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderDetailActivity;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OrderDetailTest extends ShopTestCase {

    private MyOrderActivity orders;

    /** 我的订单 at a tab, and the detail its row opens, loaded. */
    private MyOrderDetailActivity openDetail(int tab, int row, String orderSn) {
        orders = myOrders(tab);
        waitUntil("the orders", () -> column(orderList(orders, tab), R.id.tv_order_num).contains("订单号：" + orderSn));
        tap(row(orderList(orders, tab), row, 0));
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, next(orders)).setup().get();
        waitUntil("the order detail", () -> shown(detail).contains(orderSn));
        return detail;
    }

    /** A paid order's detail shows its figures; the goods row and guides lead on; 确认收货 makes it 待评价 in the list too. */
    @Test
    public void orderDetailShowsTheOrderAndConfirmsReceipt() {
        MyOrderDetailActivity detail = openDetail(0, 1, "202402011200000002");
        assertTrue(shown(detail).containsAll(asList("订单详情", "待收货", DateUtil.times02("1706760000"), "4500.00", "3000.00",
                "5方小型洒水车", "售价：￥138000.00", "x1", "定金：￥3000.00", "1500.00", "￥0.00", "￥4500.00", "尽快发车", "确认收货")));
        tap(detail.findViewById(R.id.ll_goods));
        Intent goods = next(detail);
        assertEquals(asList("GoodsDetailActivity", "2"), asList(target(goods), goods.getStringExtra("id")));
        tap(detail.findViewById(R.id.ll_look_tczn));
        assertEquals("WebActivity", target(next(detail)));
        tap(detail.findViewById(R.id.but_order_2));
        choose("确定");
        waitUntil("the detail closes", detail::isFinishing);
        assertEquals("待评价", column(orderList(orders, 0), R.id.tv_order_state).get(1));
        assertEquals("PICKEDUP", order(1).get("status").getAsString());
    }

    /** An order whose goods are gone opens its detail with 未知 for them. */
    @Test
    public void orderWithoutItsGoodsShowsUnknownGoods() {
        synchronized (server) {
            server.store().getAsJsonArray("orders").get(1).getAsJsonObject().addProperty("goods_id", "999");
        }
        assertTrue(shown(openDetail(0, 1, "202402011200000002")).containsAll(asList("未知", "x1", "确认收货")));
    }

    /** An unpaid order paid from its detail: once WeChat answers paid, the detail closes and the list refreshes. */
    @Test
    public void paidFromTheDetailClosesItAndRefreshesTheList() {
        MyOrderDetailActivity detail = openDetail(1, 0, "202403091200000001");
        tap(detail.findViewById(R.id.but_order_2));
        waitUntil("the WeChat hand-over", () -> "3".equals(PreferenceHelper.getString("wxType", "")));
        server.markPaid("2", "1");
        payAnswer(0);
        assertTrue(detail.isFinishing());
        waitUntil("the paid order leaves 待支付", () -> column(orderList(orders, 1), R.id.tv_order_num).isEmpty());
    }

    /** A 公对公 order is not paid in the app (list or detail); its detail shows the bank details; 取消订单 cancels it in the list too. */
    @Test
    public void publicTransferOrderIsPaidOfflineAndCanBeCancelled() {
        synchronized (server) {
            JsonObject unpaid = server.store().getAsJsonArray("orders").get(0).getAsJsonObject();
            unpaid.addProperty("payment_method_id", "2");
            unpaid.addProperty("pay_type", "PUBLICK");
        }
        MyOrderDetailActivity detail = openDetail(0, 0, "202403091200000001");
        tap(row(orderList(orders, 0), 0, R.id.but_order_2));
        assertEquals("公对公账单请前往线下支付", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(detail).containsAll(asList("待支付", "示例环境设备有限公司", "中国工商银行示例支行", "6222000000000000000")));
        ShadowToast.reset();
        tap(detail.findViewById(R.id.but_order_2));
        assertEquals("公对公账单请前往线下支付", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceHelper.getString("wxType", ""));
        tap(detail.findViewById(R.id.but_order_1));
        choose("确定");
        waitUntil("the detail closes", detail::isFinishing);
        assertEquals("已取消", column(orderList(orders, 0), R.id.tv_order_state).get(0));
    }
}
