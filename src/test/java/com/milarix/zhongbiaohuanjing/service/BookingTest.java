/*
 * Checks booking a station visit. The extras formType and fwzId choose repair or maintenance and
 * the station. The form then loads the station and its categories, rejects a submission while a
 * field or the category choice is missing, and sends the booking. The booking ends up in the
 * server's service_orders and in the order list.
 */
package com.milarix.zhongbiaohuanjing.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.MaintenOrRepaitToShopActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BookingTest extends ServiceTestCase {

    @Test
    public void aRepairBookingBecomesAWaitingServiceOrder() {
        login();
        // formType 0 books a repair at station 1, 城东服务站.
        MaintenOrRepaitToShopActivity a = open(MaintenOrRepaitToShopActivity.class, extras("formType", "0", "fwzId", "1"));
        View root = root(a);
        waitUntil("the station and the repair categories", () -> shows(root, "城东服务站", "发动机", "电路"));
        assertTrue(texts(root).containsAll(Arrays.asList("到店维修", "维修描述", "5分", "位置：示例市城东区建设路88号", "电话：010-80000001")));

        View submit = a.findViewById(R.id.but_up);
        int[] fields = {R.id.et_cjh, R.id.et_cphm, R.id.et_yyr, R.id.et_lxdh, R.id.et_content};
        String[] checks = {"请输入车架号后8位", "请输入车牌号码", "请输入预约人姓名", "请输入预约人手机号码", "请输入描述"};
        String[] values = {"LGAX2A145N8888888", "京C11111", "李四", "13900000009", "发动机异响，电路老化"};
        // Each pass submits with the next field still empty, expects that field's message, then
        // fills it; the arrays must follow the order in which the screen checks.
        for (int i = 0; i < fields.length; i++) {
            expectToast(submit, checks[i]);
            type(a, fields[i], values[i]);
        }
        // With every field filled, the category choice is the last check.
        expectToast(submit, "请选择类型");
        tap(root, "发动机");
        tap(root, "电路");
        click(submit);
        // Success shows 提交成功 and closes the form.
        waitUntil("the booking sent", () -> "提交成功".equals(toast()) && a.isFinishing());

        JsonObject o = last("service_orders");
        assertEquals("REPAIR", o.get("type").getAsString());
        assertEquals("WAITING", o.get("status").getAsString());
        assertEquals("1", o.get("station_id").getAsString());
        // The chosen categories are stored as id and name pairs in the order they were tapped.
        assertEquals("[{\"id\":\"1\",\"name\":\"发动机\"},{\"id\":\"3\",\"name\":\"电路\"}]", o.get("categories").toString());

        ServiceOrderActivity list = open(ServiceOrderActivity.class, extras());
        RecyclerView rv = page(list, "").findViewById(R.id.rv_service_order);
        // The two orders already in the store plus the new booking make 3.
        waitUntil("the booking listed", () -> rv.getChildCount() > 0 && data(rv).size() == 3);
        assertTrue(texts(rv.getChildAt(0)).containsAll(Arrays.asList("维修订单", "李四", "LGAX2A145N8888888", "城东服务站", "待确认", "取消")));
    }

    /** A maintenance booking lists the maintenance categories and the server's refusal is shown. */
    @Test
    public void maintenanceBookingShowsTheServersRefusal() {
        login();
        // formType 1 books maintenance at station 2, 城西服务站.
        MaintenOrRepaitToShopActivity a = open(MaintenOrRepaitToShopActivity.class, extras("formType", "1", "fwzId", "2"));
        View root = root(a);
        waitUntil("the maintenance categories", () -> shows(root, "城西服务站", "到店保养", "保养描述", "更换机油"));
        // 12345 gets past the screen; the server is what refuses it.
        String[] values = {"LGAX2A145N8888888", "京C11111", "李四", "12345", "换机油"};
        int[] fields = {R.id.et_cjh, R.id.et_cphm, R.id.et_yyr, R.id.et_lxdh, R.id.et_content};
        for (int i = 0; i < fields.length; i++) type(a, fields[i], values[i]);
        tap(root, "更换机油");
        click(a.findViewById(R.id.but_up));
        waitUntil("the refusal", () -> "请输入正确的手机号码".equals(toast()));
        // The count stays at the 2 seeded orders, so the refused booking stored nothing.
        assertEquals(2, count("service_orders"));
    }
}
