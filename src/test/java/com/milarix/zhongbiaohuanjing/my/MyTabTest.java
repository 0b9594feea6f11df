/*
 * Drives the 我的 tab and the profile editor against the server the tests run with. Each test logs
 * in, opens the home screen, waits until the tab shows the account, and then acts through clicks
 * and typed text. It checks either the activity a click starts or what the server holds
 * afterwards. The first test walks every entry, the invite card and logout. The second edits the
 * profile, reads the saved user back from the server store inside synchronized (server), and then
 * watches the tab pick up the change.
 */
package com.milarix.zhongbiaohuanjing.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HelpActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCollectionActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyFollowActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyInfoActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MySyActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyVipActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.RechargeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.TxActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.WebActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MyTabTest extends MyCase {

    /** Job 4: the tab shows the profile, badges, wallet in yuan, inviter and counts; each entry opens its screen; 退出登录 logs out. */
    @Test
    public void myTabShowsTheAccountOpensEachEntryAndLogsOut() throws Exception {
        login();
        // Read before logout so the same token can be replayed at the end, showing that the server
        // itself stops accepting it.
        String token = PreferenceHelper.getString("userToken", "");
        HomeActivity home = home();
        View my = myTab(home);
        // The profile arrives asynchronously, so every assertion below waits on the nickname
        // first; without it they could read empty views.
        waitUntil("profile", () -> texts(my).contains("洒水车老王"));
        // Wallet figures appear with ￥ and two decimals; the server keeps them in hundredths, as
        // the withdrawal in the wallet test shows with 10000 for 100.
        for (String s : new String[]{DEMO, "￥3350.00", "￥150.00", "官方小助手"}) assertTrue(s, texts(my).contains(s));
        assertEquals("1", text(my, R.id.tv_my_vip_num));
        assertEquals("0", text(my, R.id.tv_new_vip_today));
        // Each of the three order badges (waiting to pay, waiting to receive, waiting to comment)
        // must read 1.
        for (int id : new int[]{R.id.brl_wait_pay, R.id.brl_wait_receiving, R.id.brl_wait_pl}) {
            assertEquals("1", ((BGABadgeRelativeLayout) my.findViewById(id)).getBadgeViewHelper().getBadgeText());
        }

        // Each pair maps a view id to the activity its click must start; the order pay badge
        // doubles as the way into the order list.
        Object[][] entries = {{R.id.civ_head, MyInfoActivity.class}, {R.id.ll_my_collection, MyCollectionActivity.class},
                {R.id.ll_my_follow, MyFollowActivity.class}, {R.id.ll_help, HelpActivity.class},
                {R.id.but_recharge, RechargeActivity.class}, {R.id.tv_my_tx_detail, TxActivity.class},
                {R.id.tv_my_sy_detail, MySyActivity.class}, {R.id.brl_wait_pay, MyOrderActivity.class},
                {R.id.ll_my_post, MyHomePageActivity.class}, {R.id.ll_my_vip_all, MyVipActivity.class},
                {R.id.ll_xy, WebActivity.class}};
        for (Object[] e : entries) {
            click(my.findViewById((Integer) e[0]));
            // getNextStartedActivity removes the intent it returns, so each pass sees only what
            // its own click started.
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) e[1]).getName(), next.getComponent().getClassName());
        }

        click(my.findViewById(R.id.ll_qr_card));
        // The invite card is the newest dialog, and its code loads after it opens, hence the wait.
        View card = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        waitUntil("invite code", () -> texts(card).contains("邀请码：100002"));

        click(my.findViewById(R.id.iv_out_login));
        // Logout first asks for confirmation; only the positive button goes on to log out.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(confirm).getMessage().toString().contains("是否退出登录"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polls until the stored token is cleared.
        waitUntil("logged out", () -> PreferenceHelper.getString("userToken", "").isEmpty());
        Intent again = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), again.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK relaunches the home screen with the old back stack dropped.
        assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // A bare OkHttp call with the old token; the 请先登录 reply proves the token died on the
        // server, not only in local preferences.
        Request old = new Request.Builder().url(server.baseUrl() + "/api/user/index").header("token", token).build();
        assertTrue(new OkHttpClient().newCall(old).execute().body().string().contains("请先登录"));
    }

    /** Job 5: the profile loads; a new avatar is uploaded; nickname, real name, sex, region and address are saved and 我的 shows them. */
    @Test
    public void editMyInfoSavesEveryFieldAndMyTabShowsIt() throws Exception {
        login();
        HomeActivity home = home();
        View my = myTab(home);
        waitUntil("profile", () -> texts(my).contains("洒水车老王"));
        click(my.findViewById(R.id.civ_head));
        MyInfoActivity info = opened(home, MyInfoActivity.class);
        // The editor loads the profile after opening; et_nick turning into the nickname marks the
        // load as done.
        waitUntil("loaded", () -> text(info, R.id.et_nick).equals("洒水车老王"));
        assertEquals("王建国", text(info, R.id.et_true_name));
        assertEquals("男", text(info, R.id.tv_sex));
        assertEquals("北京市-北京市-东城区", text(info, R.id.tv_address));
        assertEquals(DEMO, text(info, R.id.tv_my_tel));

        click(info, R.id.civ_my_head);
        // The avatar asks for ACTION_GET_CONTENT; the test answers with a picked picture and keeps
        // the upload's value to compare with the saved avatar.
        Intent asked = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, asked.getAction());
        shadowOf(info).receiveResult(asked, Activity.RESULT_OK, pickedPicture());
        String upload = waitForUpload();

        click(info, R.id.ll_sex);
        View sex = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        clickText(sex, "女");
        clickText(sex, "确定");
        // The region click is retried until a dialog other than the sex dialog appears, because
        // the city list must be loaded before the picker can open.
        Dialog before = ShadowDialog.getLatestDialog();
        waitUntil("city list", () -> {
            info.findViewById(R.id.ll_address).performClick();
            return ShadowDialog.getLatestDialog() != before;
        });
        View region = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Province, city and district are picked in turn and then confirmed; tv_address joins the
        // three with '-'.
        for (String s : new String[]{"广东省", "深圳市", "福田区", "确定"}) clickText(region, s);
        assertEquals("广东省-深圳市-福田区", text(info, R.id.tv_address));
        type(info, R.id.et_nick, "老王");
        type(info, R.id.et_true_name, "王大力");
        type(info, R.id.et_address, "福田路1号");
        click(info, R.id.but_save);
        // Saving finishes the editor once the server accepts.
        waitUntil("saved", info::isFinishing);
        synchronized (server) {
            JsonObject u = server.store().getAsJsonArray("users").get(1).getAsJsonObject();
            // User 1 in the store is the logged-in user. The real name is kept under username, and
            // 女 is stored as gender 0. The three region fields hold the server's codes for the
            // picked names, and avatar holds the upload value kept above.
            assertEquals("老王|王大力|0|440000|440300|440304|福田路1号|" + upload, String.join("|", u.get("nickname").getAsString(),
                    u.get("username").getAsString(), u.get("gender").getAsString(), u.get("province").getAsString(),
                    u.get("city").getAsString(), u.get("district").getAsString(), u.get("address").getAsString(),
                    u.get("avatar").getAsString()));
        }
        // The 我的 tab refreshes after the save and shows the new nickname.
        waitUntil("我的 shows the new nickname", () -> texts(my).contains("老王"));
    }
}
