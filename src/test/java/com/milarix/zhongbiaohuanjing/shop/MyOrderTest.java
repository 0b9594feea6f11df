package com.milarix.zhongbiaohuanjing.shop;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyOrderTest extends ShopTestCase {

    static RecyclerView list(MyOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_my_order);
    }

    static String status(MyOrderActivity orders, int tab, int row) {
        return column(list(orders, tab), R.id.tv_order_state).get(row);
    }

    static void confirm() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private String badge(HomeActivity home, int id) {
        BGABadgeRelativeLayout badge = home.findViewById(id);
        return badge.isShowBadge() ? badge.getBadgeViewHelper().getBadgeText() : "";
    }

    /** 我的 counts the orders; its 待付款 opens 我的订单 there: 付款 hands over to WeChat, 取消订单, 确认收货 and 评价 act per tab. */
    @Test
    public void myOrdersListsByStatusAndActsOnEachOrder() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        waitUntil("the order badges", () -> badge(home, R.id.brl_wait_pay).equals("1"));
        assertEquals(asList("1", "1"), asList(badge(home, R.id.brl_wait_receiving), badge(home, R.id.brl_wait_pl)));
        tap(home.findViewById(R.id.brl_wait_pay));
        Intent open = next(home);
        assertEquals(1, open.getIntExtra("pos", 0));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, open).setup().get();
        assertTrue(shown(orders).containsAll(asList("我的订单", "全部", "待支付", "待收货", "待评价")));
        waitUntil("the unpaid order", () -> column(list(orders, 1), R.id.tv_order_num).equals(asList("订单号：202403091200000001")));
        assertEquals("待支付", status(orders, 1, 0));

        tap(row(list(orders, 1), 0, R.id.but_order_2));
        waitUntil("the WeChat hand-over", () -> "2".equals(PreferenceHelper.getString("wxType", "")));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        tap(row(list(orders, 1), 0, R.id.but_order_1));
        confirm();
        waitUntil("the cancelled order leaves 待支付", () -> column(list(orders, 1), R.id.tv_order_num).isEmpty());
        assertEquals(emptyList(), column(list(orders, 1), R.id.tv_order_num));

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(2);
        waitUntil("the paid order", () -> column(list(orders, 2), R.id.tv_order_state).equals(asList("待收货")));
        tap(row(list(orders, 2), 0, R.id.but_order_2));
        confirm();
        waitUntil("the received order leaves 待收货", () -> column(list(orders, 2), R.id.tv_order_state).isEmpty());

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(3);
        waitUntil("two orders to comment", () -> column(list(orders, 3), R.id.tv_order_state).equals(asList("待评价", "待评价")));
        tap(row(list(orders, 3), 0, R.id.but_order_2));
        Intent comment = next(orders);
        assertEquals("GoodsOrderCommentActivity", target(comment));
        assertEquals("2", comment.getStringExtra("orderId"));
        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(0);
        waitUntil("all orders", () -> column(list(orders, 0), R.id.tv_order_state).equals(asList("已取消", "待评价", "待评价")));
        synchronized (server) {
            assertEquals("CANCEL", server.store().getAsJsonArray("orders").get(0).getAsJsonObject().get("status").getAsString());
        }
    }

    /** An unpaid 公对公 order is not paid in the app: 付款 only says to pay offline. */
    @Test
    public void publicTransferOrderIsPaidOffline() {
        synchronized (server) {
            server.store().getAsJsonArray("orders").get(0).getAsJsonObject().addProperty("pay_type", "PUBLICK");
        }
        login();
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("pos", 1)).setup().get();
        waitUntil("the unpaid order", () -> column(list(orders, 1), R.id.tv_order_state).equals(asList("待支付")));
        tap(row(list(orders, 1), 0, R.id.but_order_2));
        assertEquals("公对公账单请前往线下支付", ShadowToast.getTextOfLatestToast());
        assertEquals("", PreferenceHelper.getString("wxType", ""));
    }
}
