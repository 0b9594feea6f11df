/*
 * Covers the wallet screens reached from 我的: income records, invited members, recharge and
 * withdrawal. Some tests open a screen through the tab with fromMyTab. Others seed extra rows with
 * addRows, log in, and start the activity directly to exercise paging. Direct reads and writes of
 * the server store happen inside synchronized (server). Amounts are stored in hundredths and shown
 * with two decimals, so 5000 reads as 50.00.
 */
package com.milarix.zhongbiaohuanjing.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.MySyActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyVipActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.RechargeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.TxActivity;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends MyCase {
    /**
     * Cell order of one record row: amount, time, kind and description, matching the lists the
     * assertions compare against.
     */
    private static final int[] ROW = {R.id.tv_num, R.id.tv_time, R.id.tv_type, R.id.tv_sm};

    /**
     * Returns a deep copy of user 1's wallet taken under the lock, so the assertions read a
     * snapshot that later server work cannot change.
     */
    private JsonObject wallet() {
        synchronized (server) {
            return server.store().getAsJsonArray("users").get(1).getAsJsonObject().getAsJsonObject("wallet").deepCopy();
        }
    }

    /** Job 8: the balance and the flow records, newest first, with their signs, kinds and times. */
    @Test
    public void incomeShowsBalanceAndFlowRecords() {
        // Adds a 5000 withdrawal whose createtime, 1704000000, is later than the existing records,
        // so it must come first in the newest-first list.
        synchronized (server) {
            JsonObject out = new JsonObject();
            for (String[] kv : new String[][]{{"id", "9"}, {"user_id", "2"}, {"type", "EXPENSE"}, {"flag", "WITHDRAWCASH"},
                    {"amount", "5000"}, {"customer_id", ""}, {"createtime", "1704000000"}}) out.addProperty(kv[0], kv[1]);
            server.store().getAsJsonArray("flow_records").add(out);
        }
        MySyActivity sy = fromMyTab(R.id.tv_my_sy_detail, MySyActivity.class);
        assertEquals("3350.00元", text(sy, R.id.tv_my_ye));
        RecyclerView list = sy.findViewById(R.id.rv_my_sy);
        // The count alone is not enough: row 3 is null until the list has laid out its fourth
        // item.
        waitUntil("records", () -> list.getAdapter().getItemCount() == 4 && row(list, 3) != null);
        // An EXPENSE amount gets a minus sign; WITHDRAWCASH reads 提现 with 申请提现 as its description.
        assertEquals(Arrays.asList("-50.00", DateUtil.times02("1704000000"), "提现", "申请提现"), texts(row(list, 0), ROW));
        // A commission names its buyer in the description.
        assertEquals(Arrays.asList("+150.00", DateUtil.times02("1703060000"), "佣金到账", "环卫小李用户购买商品"), texts(row(list, 1), ROW));
        assertEquals(Arrays.asList("+200.00", DateUtil.times02("1702000000"), "其他", "其他"), texts(row(list, 2), ROW));
        assertEquals("+3000.00", text(row(list, 3), R.id.tv_num));
        assertEquals("余额充值", text(row(list, 3), R.id.tv_sm));
    }

    /** Commissions whose buyer is not known read 用户购买商品; after a failed load more, the next one brings the page that failed. */
    @Test
    public void incomeLoadsTheFailedPageAgain() {
        // Twenty COMMISSION rows with an empty customer_id; the %02d patterns give each row its
        // own id and createtime, all around 1600000000, older than the existing records.
        addRows("flow_records", 20, "id", "1%02d", "user_id", "2", "type", "INCOME", "flag", "COMMISSION",
                "amount", "100", "customer_id", "", "createtime", "16000000%02d");
        login();
        MySyActivity sy = start(MySyActivity.class, new Intent());
        // The 20 seeded rows plus the 3 existing ones give 23 after the retried page.
        nextPageAfterAFailure(sy.getWindow().getDecorView(), R.id.rv_my_sy, 23);
        // Rows are newest first, so row 22 is one of the old seeded commissions; with no buyer,
        // its description falls back to 用户购买商品.
        assertEquals("用户购买商品", text(row(sy.findViewById(R.id.rv_my_sy), 22), R.id.tv_sm));
    }

    /** Job 9: the members the user invited, their total and order counts. */
    @Test
    public void membersShowTheInvitedUsers() {
        MyVipActivity vip = fromMyTab(R.id.ll_my_vip_all, MyVipActivity.class);
        RecyclerView list = vip.findViewById(R.id.rv_my_vip);
        // The store starts with one member invited by this user.
        waitUntil("members", () -> list.getAdapter().getItemCount() == 1 && row(list, 0) != null);
        assertEquals("当前会员：1名", text(vip, R.id.tv_my_vip_num));
        assertEquals(Arrays.asList("环卫小李", "成交1单"), texts(row(list, 0), R.id.tv_vip_nick, R.id.tv_cj_num));
    }

    /** After a failed load more of the members, the next one brings the page that failed. */
    @Test
    public void membersLoadTheFailedPageAgain() {
        // Twenty users invited by user 2, plus the existing member, make 21.
        addRows("users", 20, "id", "1%02d", "nickname", "会员%02d", "invitor_id", "2", "createtime", "16000000%02d");
        login();
        nextPageAfterAFailure(start(MyVipActivity.class, new Intent()).getWindow().getDecorView(), R.id.rv_my_vip, 21);
    }

    /** Job 10: an offer (or a typed amount) makes a recharge order, its WeChat parameters go to WxPayUtil; unpaid, the balance stays. */
    @Test
    public void rechargeCreatesAnUnpaidOrderAndHandsItToWeChat() {
        RechargeActivity rc = fromMyTab(R.id.but_recharge, RechargeActivity.class);
        RecyclerView offers = rc.findViewById(R.id.rv_cz);
        waitUntil("offers", () -> offers.getAdapter().getItemCount() == 3 && row(offers, 2) != null);
        // The first offer is 1000.00 with a bonus of 50.00; the third has no bonus and reads 无赠送.
        assertEquals(Arrays.asList("1000.00", "送50.00"), texts(row(offers, 0), R.id.tv_cz_num, R.id.tv_cz_zs));
        assertEquals(Arrays.asList("10000.00", "无赠送"), texts(row(offers, 2), R.id.tv_cz_num, R.id.tv_cz_zs));
        // With nothing chosen, the screen refuses. After an offer is picked, the order is made,
        // but handing it over ends in 您还未安装微信客户端 since no WeChat client is installed.
        click(rc, R.id.but_cz);
        waitToast("请选择充值金额");
        click(row(offers, 0));
        click(rc, R.id.but_cz);
        waitToast("您还未安装微信客户端");
        // A lone "." does not count as an amount and gives the same refusal as no choice.
        type(rc, R.id.et_cz, ".");
        click(rc, R.id.but_cz);
        waitToast("请选择充值金额");
        type(rc, R.id.et_cz, "50");
        click(rc, R.id.but_cz);
        // Typing 50 makes a second order stored as 5000.
        waitUntil("second order", () -> holds("recharges", "amount", "5000"));
        synchronized (server) {
            // The first order is the picked offer: 100000 for 1000.00, a credit of 5000 for the
            // 50.00 bonus, still WAITPAY with a prepay id.
            JsonObject order = server.store().getAsJsonArray("recharges").get(0).getAsJsonObject();
            assertEquals("100000", order.get("amount").getAsString());
            assertEquals("5000", order.get("credit").getAsString());
            assertEquals("WAITPAY", order.get("status").getAsString());
            assertTrue(order.has("prepay_id"));
        }
        // recharge_amount stays at 300000, the 3000.00 already recharged, since neither order was
        // paid.
        assertEquals("300000", wallet().get("recharge_amount").getAsString());
    }

    /** Job 11: the checks, the receiving code uploaded, then 提现 records the application and takes it from the commission. */
    @Test
    public void withdrawChecksUploadsAndApplies() throws Exception {
        TxActivity tx = fromMyTab(R.id.tv_my_tx_detail, TxActivity.class);
        // Only the commission, 150.00, can be withdrawn, not the whole balance.
        assertEquals("150.00", text(tx, R.id.tv_can_tx));
        // The checks come in order: amount, real name, then receiving code.
        click(tx, R.id.but_tx);
        waitToast("请输入要提现的金额");
        type(tx, R.id.et_tx_num, "200");
        click(tx, R.id.but_tx);
        waitToast("请输入你的真实姓名");
        type(tx, R.id.et_true_name, "王建国");
        click(tx, R.id.but_tx);
        waitToast("请上传您的收款二维码");
        click(tx, R.id.rl_skm);
        Intent asked = shadowOf(tx).getNextStartedActivityForResult().intent;
        shadowOf(tx).receiveResult(asked, Activity.RESULT_OK, pickedPicture());
        String code = waitForUpload();
        // As on the recharge screen, "." counts as no amount.
        type(tx, R.id.et_tx_num, ".");
        click(tx, R.id.but_tx);
        waitToast("请输入要提现的金额");
        type(tx, R.id.et_tx_num, "200");
        click(tx, R.id.but_tx);
        // 200 exceeds the 150.00 available.
        waitToast("可提现金额不足");
        type(tx, R.id.et_tx_num, "100");
        click(tx, R.id.but_tx);
        waitToast("提现申请已提交");
        assertTrue(tx.isFinishing());
        // 100 is stored as 10000, together with the uploaded code and WAITING.
        assertTrue(holds("withdraws", "user_id", "2", "amount", "10000", "real_name", "王建国", "receiving_code", code, "status", "WAITING"));
        // The commission drops from 15000 to 5000.
        assertEquals("5000", wallet().get("commission_amount").getAsString());
    }
}
