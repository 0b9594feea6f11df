/*
 * Checks where each entry of the service tab leads, signed out and signed in. Station entries open
 * the station list without a login, while the others send a signed-out user to the login screen.
 * After login, 我要加盟 asks the server for the user's application, and the result decides whether it
 * opens the agreement, shows a toast, or asks whether to reapply.
 */
package com.milarix.zhongbiaohuanjing.service;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.JoinAgreementActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCarActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceJrfwActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ServiceOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ServiceTabTest extends ServiceTestCase {

    @Test
    public void serviceTabOpensItsScreensBehindTheLogin() {
        View tab = serviceTab();
        // These three entries need no login and all open the station list.
        for (String entry : new String[]{"服务站", "到店维修", "到店保养"}) {
            tap(tab, entry);
            assertEquals(FwzListActivity.class.getName(), next(home));
        }
        // Signed out, each of these entries opens the login screen instead.
        for (String entry : new String[]{"服务订单", "去评价", "我的车辆", "我要加盟", "金融服务"}) {
            tap(tab, entry);
            assertEquals(LoginActivity.class.getName(), next(home));
        }
        login();
        tap(tab, "服务订单");
        assertEquals(ServiceOrderActivity.class.getName(), next(home));
        tap(tab, "去评价");
        // 去评价 opens the same order list, but with pos 4, the waiting-for-comment tab.
        Intent toComment = shadowOf(home).getNextStartedActivity();
        assertEquals(ServiceOrderActivity.class.getName(), toComment.getComponent().getClassName());
        assertEquals(4, toComment.getIntExtra("pos", 0));
        tap(tab, "我的车辆");
        assertEquals(MyCarActivity.class.getName(), next(home));
        tap(tab, "金融服务");
        assertEquals(ServiceJrfwActivity.class.getName(), next(home));
        tap(tab, "我要加盟");   // no application yet
        // The agreement opens only after the server answers, hence the wait.
        waitUntil("the agreement", () -> JoinAgreementActivity.class.getName().equals(next(home)));
    }

    /** /api/service_station/mine decides what 我要加盟 does with an application on file. */
    @Test
    public void joinEntryFollowsTheApplicationsState() {
        login();
        // Files an ACCEPTED application for user 2 before the tab is opened.
        synchronized (server) {
            JsonObject a = new JsonObject();
            a.addProperty("id", "1");
            a.addProperty("user_id", "2");
            a.addProperty("status", "ACCEPTED");
            server.store().getAsJsonArray("station_applications").add(a);
        }
        View tab = serviceTab();
        tap(tab, "我要加盟");
        waitUntil("the accepted toast", () -> "您已加盟成功".equals(toast()));
        // A REFUSED application brings up a question first; nothing starts until it is confirmed.
        server.setStatus("station_applications", "1", "REFUSED");
        tap(tab, "我要加盟");
        waitUntil("the resubmit question", () -> alert() != null);
        assertNull(next(home));
        confirm();
        // Confirming starts the agreement again for a new application.
        assertEquals(JoinAgreementActivity.class.getName(), next(home));
    }
}
