/*
 * Checks the finance application form and the car screen, where a frame number searches for a car
 * that can then be deleted. Each action is checked against the server's records: the application
 * it keeps and the garage row that a delete removes. Searches and the list's retry, load-more and
 * delete paths all feed the same list.
 */
package com.milarix.zhongbiaohuanjing.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCarActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.QrActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceJrfwActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FinanceAndCarTest extends ServiceTestCase {

    @Test
    public void financeApplicationIsHeldByTheServer() {
        login();
        ServiceJrfwActivity a = open(ServiceJrfwActivity.class, extras());
        View save = a.findViewById(R.id.but_save);
        // Each missing field shows its message before anything is sent.
        expectToast(save, "请输入真实姓名");
        type(a, R.id.et_name, "王建国");
        expectToast(save, "请输入手机号码");
        type(a, R.id.et_tel, "13800000001");
        click(save);
        waitUntil("the application sent", () -> "提交成功".equals(toast()) && a.isFinishing());
        JsonObject f = last("financial_applications");
        assertEquals("王建国", f.get("name").getAsString());
        assertEquals("13800000001", f.get("mobile").getAsString());
    }

    @Test
    public void aCarFoundByFrameNumberIsDeletedAfterAConfirm() {
        login();
        MyCarActivity a = open(MyCarActivity.class, extras());
        View search = a.findViewById(R.id.but_add);
        expectToast(search, "请输入车架号");
        // An unknown frame number makes the server answer 未找到该车辆, and the list shows a retry row.
        type(a, R.id.et_cjh, "00000000");
        click(search);
        RecyclerView rv = a.findViewById(R.id.rv_my_car);
        waitUntil("the server's answer", () -> "未找到该车辆".equals(toast()) && shows(rv, "加载失败，点击重试"));

        type(a, R.id.et_cjh, "N7654321");
        // The retry row searches again with whatever is typed now, so it finds N7654321.
        tap(rv, "加载失败，点击重试");
        waitUntil("the car", () -> data(rv).size() == 1 && shows(rv, "京B67890"));
        // A second search lists its own car only.
        type(a, R.id.et_cjh, "N1234567");
        click(search);
        waitUntil("the second car alone", () -> data(rv).size() == 1 && shows(rv, "京A12345"));
        assertTrue(texts(rv).containsAll(Arrays.asList("京A12345", "LGAX2A145N1234567")));
        SmartRefreshLayout layout = a.findViewById(R.id.smartrefreshlayout);
        layout.autoLoadMore();   // pulled up: the footer closes again once the search answers
        waitTicking("the load more closed", () -> layout.getState() == RefreshState.None);
        // Deletes the only car listed, garage record 1, after the confirmation.
        click(rv.getChildAt(0).findViewById(R.id.iv_del));
        confirm();
        waitUntil("the car removed", () -> data(rv).isEmpty());
        assertNull(record("garage", "1"));
        // The next search shows its car, not the deleted one again.
        type(a, R.id.et_cjh, "N7654321");
        click(search);
        waitUntil("the search again", () -> data(rv).size() == 1 && shows(rv, "京B67890"));

        // The QR icon opens the QR screen.
        click(a.findViewById(R.id.iv_qr));
        assertEquals(QrActivity.class.getName(), next(a));
    }
}
