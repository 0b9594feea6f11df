/*
 * Checks the service order list, its detail screen and commenting. orders() opens the list at a
 * tab chosen by pos and waits for the page of one status to load. It keeps the activity in list,
 * so tests can read the intents it starts. Cancelling from the list or the detail, and a finished
 * comment, must each show in the server's records and in the still-open list.
 */
package com.milarix.zhongbiaohuanjing.service;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzCommentActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderCommentActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderDetailActivity;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ServiceOrderTest extends ServiceTestCase {

    /**
     * Set by each orders() call, so shadowOf(list) reads the intents started from that list.
     */
    private ServiceOrderActivity list;

    /** The order list as 服务订单 (pos 0) or 去评价 (pos 4) opens it, shown once loaded. */
    private RecyclerView orders(int pos, String status, int rows) {
        // pos picks the tab the list opens at; status picks the page whose RecyclerView is
        // returned.
        list = open(ServiceOrderActivity.class, new Intent().putExtra("pos", pos));
        RecyclerView rv = page(list, status).findViewById(R.id.rv_service_order);
        // Waits for both the expected data size and at least one bound child, since rows are read
        // right after.
        waitUntil(rows + " orders", () -> rv.getChildCount() > 0 && data(rv).size() == rows);
        return rv;
    }

    @Test
    public void ordersComePageByPageAndAWaitingOneCancels() {
        login();
        // Adds 20 SUCCESS repair orders, ids 10 to 29, with createtimes far older than the two
        // seeded orders, so the first page of 20 holds the seeded ones first.
        synchronized (server) {
            for (int i = 10; i < 30; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", "" + i);
                o.addProperty("user_id", "2");
                o.addProperty("station_id", "3");
                o.addProperty("type", "REPAIR");
                o.addProperty("status", "SUCCESS");
                o.addProperty("createtime", "" + (1600000000 + i));
                server.store().getAsJsonArray("service_orders").add(o);
            }
        }
        RecyclerView rv = orders(0, "", 20);
        // Row 0 is the seeded waiting maintenance order created at 1709000000, which can be
        // cancelled.
        assertTrue(texts(rv.getChildAt(0)).containsAll(Arrays.asList("保养订单", "王建国", "13800000001",
                "LGAX2A145N1234567", "城东服务站", DateUtil.times02("1709000000"), "待确认", "取消")));
        assertTrue(texts(rv.getChildAt(1)).containsAll(Arrays.asList("维修订单", "城西服务站", "待评价", "评价")));
        SmartRefreshLayout layout = page(list, "").findViewById(R.id.smartrefreshlayout);
        // After a load more that fails, the next one must still bring the second page: 20 plus 2
        // gives 22.
        failLoadMore(layout);
        layout.autoLoadMore();
        waitUntil("the second page", () -> data(rv).size() == 22);

        tap(rv.getChildAt(1), "评价");
        Intent toComment = shadowOf(list).getNextStartedActivity();
        assertEquals(ServiceOrderCommentActivity.class.getName(), toComment.getComponent().getClassName());
        // Both ids come from row 1, order 2 at station 2.
        assertEquals("2", toComment.getStringExtra("orderId"));
        assertEquals("2", toComment.getStringExtra("stationId"));

        tap(rv.getChildAt(0), "取消");
        confirm();
        // The row is relabelled in place and the server record turns CANCEL.
        waitUntil("the order cancelled", () -> find(rv.getChildAt(0), "已取消") != null);
        assertEquals("CANCEL", record("service_orders", "1").get("status").getAsString());
    }

    /** An order the station has taken meanwhile can no longer be cancelled: the server's message shows. */
    @Test
    public void cancellingATakenOrderShowsTheServersMessage() {
        login();
        // pos 1 opens the WAITING page with its one order; the station then takes it on the server
        // behind the screen.
        RecyclerView rv = orders(1, "WAITING", 1);
        server.setStatus("service_orders", "1", "WAITSERVICE");
        tap(rv.getChildAt(0), "取消");
        confirm();
        waitUntil("the refusal", () -> "当前订单不可取消".equals(toast()));
        // After the refusal, the row still reads 待确认.
        assertTrue(find(rv.getChildAt(0), "待确认") != null);
    }

    @Test
    public void orderDetailShowsTheOrderAndItsCancelFollowsInTheList() {
        login();
        // A stored location lets the detail compute the distance to the station, which ends in km.
        PreferenceHelper.putString("latitude", "39.9");
        PreferenceHelper.putString("longitude", "116.4");
        RecyclerView rv = orders(0, "", 2);
        tap(rv.getChildAt(0), "王建国");
        ServiceOrderDetailActivity detail = open(ServiceOrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
        View root = root(detail);
        TextView distance = detail.findViewById(R.id.tv_fwz_distance);
        waitUntil("the detail", () -> shows(root, "更换机油", "城东服务站") && distance.getText().length() > 0);
        assertTrue(texts(root).containsAll(Arrays.asList("订单详情", "待确认", "保养单", "京A12345", "常规保养",
                "5分", "保养", "钣喷", "位置：示例市城东区建设路88号")));
        assertTrue(distance.getText().toString().endsWith("km"));

        tap(root, "取消");
        confirm();
        waitUntil("the detail closed", detail::isFinishing);
        // The list is still open and relabels its row once the detail has cancelled the order.
        waitUntil("the list following", () -> find(rv.getChildAt(0), "已取消") != null);
        assertEquals("CANCEL", record("service_orders", "1").get("status").getAsString());
    }

    @Test
    public void commentingAnOrderFinishesItAndLandsOnTheStation() throws Exception {
        login();
        // pos 4 is the page of orders waiting for a comment, holding one.
        RecyclerView rv = orders(4, "UNCOMMIT", 1);
        tap(rv.getChildAt(0), "王建国");
        ServiceOrderDetailActivity detail = open(ServiceOrderDetailActivity.class, shadowOf(list).getNextStartedActivity());
        waitUntil("the detail", () -> shows(root(detail), "水泵有异响"));
        click(detail.findViewById(R.id.but_order));
        ServiceOrderCommentActivity a = open(ServiceOrderCommentActivity.class, shadowOf(detail).getNextStartedActivity());
        waitUntil("the station", () -> shows(root(a), "城西服务站", "3分"));

        RecyclerView imgs = a.findViewById(R.id.rv_img);
        // The first image cell is the add slot; two pictures make three cells once both uploads
        // are counted.
        click(imgs.getChildAt(0).findViewById(R.id.iv_img));
        pick(a, "a.png", "b.png");
        waitUntil("two uploads", () -> count("uploads") == 2 && imgs.getChildCount() == 3
                && !ShadowDialog.getLatestDialog().isShowing());   // the screen has the answer's ids
        click(imgs.getChildAt(0).findViewById(R.id.iv_del));   // a.png is taken off before sending
        ((MaterialRatingBar) a.findViewById(R.id.mrb_fw_star)).setRating(4);
        type(a, R.id.et_pl_content, "修得很快");
        tap(root(a), "提交");
        waitUntil("the comment sent", () -> "评价成功".equals(toast()) && a.isFinishing() && detail.isFinishing());

        // Commenting moves order 2 to SUCCESS.
        assertEquals("SUCCESS", record("service_orders", "2").get("status").getAsString());
        JsonObject c = last("station_comments");
        assertEquals("2", c.get("service_station_id").getAsString());
        assertEquals(80, c.get("score").getAsInt());   // the user's 4 stars, not the station's 3
        assertEquals(1, c.getAsJsonArray("images").size());
        // The remaining image is the last upload, b.png, since a.png was removed.
        assertEquals(last("uploads").get("url"), c.getAsJsonArray("images").get(0).getAsJsonObject().get("full_url"));
        // The order leaves the waiting-for-comment page, so the list empties.
        waitUntil("the list following", () -> data(rv).isEmpty());

        FwzCommentActivity comments = open(FwzCommentActivity.class, extras("id", "2"));
        waitUntil("the station's comments", () -> shows(root(comments), "修得很快"));
    }
}
