/*
 * Walks the three screens of joining as a station: the agreement, the registrant and ID card step,
 * and the station step. Each screen is opened with the intent the previous one started, so its
 * extras carry over. Each picture must be uploaded before the next check passes. Uploads are
 * counted in the server store, so the application refers to them by the ids 1, 2 and 3 in upload
 * order.
 */
package com.milarix.zhongbiaohuanjing.service;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.JoinAgreementActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.JoinStepThreeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.JoinStepTwoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class JoinTest extends ServiceTestCase {

    @Test
    public void joiningAsAStationLeavesAnApplicationUnderReview() throws Exception {
        login();
        JoinAgreementActivity agreement = open(JoinAgreementActivity.class, extras());
        WebView web = agreement.findViewById(R.id.web_content);
        // The agreement arrives through loadDataWithBaseURL; the wait ends once that call has been
        // made.
        waitUntil("the agreement", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("服务商加盟协议"));
        tap(root(agreement), "同意");
        Intent toTwo = shadowOf(agreement).getNextStartedActivity();
        assertEquals(JoinStepTwoActivity.class.getName(), toTwo.getComponent().getClassName());

        // Opening step two with the intent the agreement started keeps whatever it carried.
        JoinStepTwoActivity two = open(JoinStepTwoActivity.class, toTwo);
        View next = two.findViewById(R.id.but_next);
        int[] fields = {R.id.et_zcr_name, R.id.et_login_tel, R.id.et_fr_name, R.id.et_sfz_num, R.id.et_yyzz};
        String[] checks = {"请输入注册人姓名", "请输入登录手机", "请输入法人姓名", "请输入法人身份证号码", "请输入营业执照编号"};
        String[] values = {"王建国", "13800000001", "王大山", "110101198001011234", "91110000123456789X"};
        // Each pass taps next with one field still empty, expects its message, then fills it, in
        // the screen's checking order.
        for (int i = 0; i < fields.length; i++) {
            expectToast(next, checks[i]);
            type(two, fields[i], values[i]);
        }
        expectToast(next, "请上传身份证正面照片");
        click(two.findViewById(R.id.iv_id_a));
        pick(two, "front.png");
        // Waits for the upload to be counted and the loading dialog to close before the next
        // check.
        waitUntil("the front uploaded", () -> count("uploads") == 1 && !loading());
        expectToast(next, "请上传身份证反面照片");
        click(two.findViewById(R.id.iv_id_b));
        pick(two, "back.png");
        waitUntil("the back uploaded", () -> count("uploads") == 2 && !loading());
        click(next);

        JoinStepThreeActivity three = open(JoinStepThreeActivity.class, shadowOf(two).getNextStartedActivity());
        View submit = three.findViewById(R.id.but_submit);
        expectToast(submit, "请输入服务站名称");
        type(three, R.id.et_fwz_name, "城南服务站");
        type(three, R.id.et_fwz_tel, "010-80000009");
        type(three, R.id.et_fwz_address, "示例市城南区南环路9号");
        expectToast(submit, "请上传门头照片");
        click(three.findViewById(R.id.iv_facade));
        pick(three, "facade.png");
        waitUntil("the facade uploaded", () -> count("uploads") == 3 && !loading());
        click(submit);
        // Submitting closes step three and step two together.
        waitUntil("the application sent", () -> "提交成功".equals(toast()) && three.isFinishing() && two.isFinishing());

        JsonObject a = last("station_applications");
        assertEquals("WAITING", a.get("status").getAsString());
        assertEquals("王大山", a.get("legal_person").getAsString());
        // The ID card fields and the facade hold the ids of the uploads, 1, 2 and 3, in the order
        // they were picked.
        assertEquals("1", a.get("id_card_front").getAsString());
        assertEquals("2", a.get("id_card_back").getAsString());
        assertEquals("城南服务站", a.get("name").getAsString());
        assertEquals("3", a.get("facade").getAsString());

        // With an application now WAITING, 我要加盟 shows the under-review toast instead of opening
        // the agreement.
        tap(serviceTab(), "我要加盟");
        waitUntil("the under-review toast", () -> "您的加盟申请正在审核中".equals(toast()));
    }
}
