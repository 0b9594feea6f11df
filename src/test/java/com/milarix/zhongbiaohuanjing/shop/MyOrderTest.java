/*
 * Tests the 我的订单 list reached from the 我 tab: the status badges, the four status tabs, the actions
 * behind each row's two buttons, and then paging. After each action the test waits on the list's
 * shown columns, because the list reloads from the server, and it checks the stored order status.
 * Tab indexes are 0 全部, 1 待支付, 2 待收货 and 3 待评价, for both orderList and setCurrentItem.
 */
package com.milarix.zhongbiaohuanjing.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.mymvp.base.BaseContent;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyOrderTest extends ShopTestCase {

    /**
     * Returns the badge text only while the badge is shown and "" otherwise, so a hidden badge
     * never matches a count.
     */
    private static String badge(HomeActivity home, int id) {
        BGABadgeRelativeLayout badge = home.findViewById(id);
        return badge.isShowBadge() ? badge.getBadgeViewHelper().getBadgeText() : "";
    }

    /** 我的 counts the orders; its 待付款 opens 我的订单 there: 付款 goes to WeChat, 取消订单, 确认收货 and 评价 act per tab. */
    @Test
    public void myOrdersListsByStatusAndActsOnEachOrder() {
        login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // In the seeded data, each of the three badges counts one order.
        waitUntil("the order badges", () -> badge(home, R.id.brl_wait_pay).equals("1"));
        assertEquals(asList("1", "1"), asList(badge(home, R.id.brl_wait_receiving), badge(home, R.id.brl_wait_pl)));
        tap(home.findViewById(R.id.brl_wait_pay));
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, next(home)).setup().get();
        assertTrue(shown(orders).containsAll(asList("我的订单", "全部", "待支付", "待收货", "待评价")));
        RecyclerView unpaid = orderList(orders, 1);
        waitUntil("the unpaid order", () -> column(unpaid, R.id.tv_order_num).equals(asList("订单号：202403091200000001")));
        assertEquals(asList("待支付"), column(unpaid, R.id.tv_order_state));
        // On an unpaid row but_order_2 is 付款: the list sets wxType "2" before the WeChat
        // hand-over, which fails here because WeChat is not installed.
        tap(row(unpaid, 0, R.id.but_order_2));
        waitUntil("the WeChat hand-over", () -> "2".equals(PreferenceHelper.getString("wxType", "")));
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // but_order_1 is 取消订单; after 确定 the order leaves the tab and the server holds it as
        // CANCEL.
        tap(row(unpaid, 0, R.id.but_order_1));
        choose("确定");
        waitUntil("the cancelled order leaves 待支付", () -> column(unpaid, R.id.tv_order_num).isEmpty());
        assertEquals("CANCEL", order(0).get("status").getAsString());

        ViewPager pager = orders.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        waitUntil("the paid order", () -> column(orderList(orders, 2), R.id.tv_order_state).equals(asList("待收货")));
        // On 待收货 the same button confirms receipt, which moves that order to 待评价, so two orders
        // are waiting there.
        tap(row(orderList(orders, 2), 0, R.id.but_order_2));
        choose("确定");
        waitUntil("the received order leaves 待收货", () -> column(orderList(orders, 2), R.id.tv_order_state).isEmpty());
        pager.setCurrentItem(3);
        waitUntil("two orders to comment", () -> column(orderList(orders, 3), R.id.tv_order_state).equals(asList("待评价", "待评价")));
        // On 待评价 the button opens the comment screen with the order's id.
        tap(row(orderList(orders, 3), 0, R.id.but_order_2));
        Intent comment = next(orders);
        assertEquals(asList("GoodsOrderCommentActivity", "2"), asList(target(comment), comment.getStringExtra("orderId")));
        pager.setCurrentItem(0);
        // 全部 lists every status, with the cancelled order first.
        waitUntil("all orders", () -> column(orderList(orders, 0), R.id.tv_order_state).equals(asList("已取消", "待评价", "待评价")));
    }

    /** A failed first load shows 加载失败, whose tap loads; orders come a page (20) at a time, again after a failed pull up. */
    @Test
    public void ordersLoadAPageAtATime() {
        copies("orders", 0, 21);
        // Pointing requests at port 1 makes the first load fail and show the error view; the real
        // base URL is restored before the retry tap.
        BaseContent.baseUrl = "http://127.0.0.1:1";
        RecyclerView unpaid = orderList(myOrders(1), 1);
        waitUntil("the error view", () -> shown(unpaid.getRootView()).contains("加载失败，点击重试"));
        BaseContent.baseUrl = server.baseUrl();
        tap((View) find(unpaid, "加载失败，点击重试").getParent());
        // Pages hold 20 rows, so the first load stops at 20.
        waitTicking("the first page", () -> unpaid.getAdapter().getItemCount() == 20);
        failLoadMore((SmartRefreshLayout) unpaid.getParent());
        // After the failed pull up, the next one brings the remaining rows, 22 in all.
        loadMore(unpaid, 22);
    }
}
