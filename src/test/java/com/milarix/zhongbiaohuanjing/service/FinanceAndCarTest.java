package com.milarix.zhongbiaohuanjing.service;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyCarSearchResponse;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCarActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.QrActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceJrfwActivity;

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
        type(a, R.id.et_cjh, "00000000");
        click(search);
        waitUntil("the server's answer", () -> "未找到该车辆".equals(toast()));

        type(a, R.id.et_cjh, "N1234567");
        click(search);
        RecyclerView rv = a.findViewById(R.id.rv_my_car);
        waitUntil("the car", () -> rv.getChildCount() == 1 && shows(rv, "京A12345"));
        assertTrue(texts(rv).containsAll(Arrays.asList("京A12345", "LGAX2A145N1234567")));
        type(a, R.id.et_cjh, "N7654321");
        click(search);
        waitUntil("the second car", () -> rv.getChildCount() == 2);
        click(rv.getChildAt(0).findViewById(R.id.iv_del));
        confirm();
        waitUntil("the car removed", () -> data(rv).size() == 1);
        assertNull(record("garage", "1"));
        // The next search shows its car, not the deleted one again.
        click(search);
        waitUntil("the search again", () -> data(rv).size() > 1);
        for (Object car : data(rv)) assertEquals("京B67890", ((MyCarSearchResponse) car).getPlat_no());

        click(a.findViewById(R.id.iv_qr));
        assertEquals(QrActivity.class.getName(), next(a));
    }
}
