/*
 * Covers the account screens that the 我的 tab opens when no token is stored: login, registration
 * and password reset. Each test starts from loginFromMyTab, fills fields with type and presses
 * buttons with click. It then waits for a toast or for the screen to finish before checking the
 * stored preferences or the server's users collection. Screens started by another screen are run
 * through opened, and results coming back are delivered by hand.
 */
package com.milarix.zhongbiaohuanjing.my;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.ForgetPasswordActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.RegisterActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends MyCase {

    /** The 我的 tab without a token opens the login screen. */
    private LoginActivity loginFromMyTab() {
        // Tab index 4 is the 我的 tab. With no token it must start LoginActivity, which opened
        // checks and then starts.
        HomeActivity home = home();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        return opened(home, LoginActivity.class);
    }

    /**
     * Scans the server's users under its lock for the first record with this mobile. It returns
     * null when none is found, which the registration test uses to prove that no user was created.
     */
    private JsonObject user(String mobile) {
        synchronized (server) {
            for (com.google.gson.JsonElement e : server.store().getAsJsonArray("users")) {
                if (e.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return e.getAsJsonObject();
            }
            return null;
        }
    }

    /** Job 1: phone and password log in; the token, user id and expiry are stored and the screen closes. */
    @Test
    public void loginStoresTheTokenAndCloses() {
        LoginActivity login = loginFromMyTab();
        type(login, R.id.cet_tel, DEMO);
        type(login, R.id.cet_password, "123456");
        click(login, R.id.but_login);
        waitUntil("login closes", login::isFinishing);
        // The token is checked by its length only, 32 characters; the demo login must store uid 2.
        assertEquals(32, PreferenceHelper.getString("userToken", "").length());
        assertEquals("2", PreferenceHelper.getString("uid", ""));
        assertFalse(PreferenceHelper.getString("expiretime", "").isEmpty());
    }

    /** Job 2: a code for event register, the checks, then 注册 with the invite number logs in and closes both screens. */
    @Test
    public void registerSendsACodeChecksTheFormAndLogsIn() {
        LoginActivity login = loginFromMyTab();
        click(login, R.id.ll_go_register);
        RegisterActivity reg = opened(login, RegisterActivity.class);
        String phone = "13900000009";
        type(reg, R.id.cet_tel, phone);
        click(reg, R.id.tv_get_yzm);
        waitToast("发送成功");
        assertTrue(text(reg, R.id.tv_get_yzm).startsWith("请等待"));
        assertFalse(reg.findViewById(R.id.tv_get_yzm).isClickable());

        // Submits with no code, then with mismatched passwords, then with the agreement unchecked,
        // then with a wrong code. Each submit must stop with its own toast before the valid submit
        // is made.
        click(reg, R.id.but_register);
        waitToast("请输入短信验证码");
        // Types whichever of the two codes differs from the last one the server sent for this
        // phone, so this submit is certain to fail on the code.
        type(reg, R.id.cet_yzm, "000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        type(reg, R.id.cet_password, "abc123");
        type(reg, R.id.cet_re_password, "abc124");
        click(reg, R.id.but_register);
        waitToast("两次输入的密码不一致！");
        type(reg, R.id.cet_re_password, "abc123");
        click(reg, R.id.but_register);
        waitToast("请阅读并同意用户协议与隐私政策");
        ((CheckBox) reg.findViewById(R.id.cb_xy)).setChecked(true);
        click(reg, R.id.but_register);
        waitToast("验证码错误");
        assertTrue(user(phone) == null);

        type(reg, R.id.cet_yzm, server.lastSmsCode(phone));
        // With invite number 100002, the new user's invitor_id must come out as 2 once
        // registration succeeds.
        type(reg, R.id.cet_yqm, "100002");
        click(reg, R.id.but_register);
        waitToast("注册成功,已登录");
        // A successful registration finishes both this screen and the login screen beneath it.
        assertTrue(reg.isFinishing());
        assertTrue(login.isFinishing());
        assertEquals("2", user(phone).get("invitor_id").getAsString());
        assertEquals(user(phone).get("id").getAsString(), PreferenceHelper.getString("uid", ""));
        assertFalse(PreferenceHelper.getString("userToken", "").isEmpty());

        // The agreement link must open a web screen with from set to 2.
        click(reg, R.id.tv_xy);
        assertEquals("2", opened(reg, WebActivity.class).getIntent().getStringExtra("from"));
    }

    /** Job 3: a changepwd code resets the password; 去登录 hands phone and password back; the old one fails, the new one logs in. */
    @Test
    public void resetPasswordThenOnlyTheNewOneLogsIn() {
        LoginActivity login = loginFromMyTab();
        click(login, R.id.tv_forget_password);
        // The request intent is peeked before opened consumes it, because receiveResult needs it
        // to deliver the reset screen's result to login.
        Intent asked = shadowOf(login).peekNextStartedActivityForResult().intent;
        ForgetPasswordActivity forget = opened(login, ForgetPasswordActivity.class);
        type(forget, R.id.cet_tel, DEMO);
        click(forget, R.id.tv_get_yzm);
        waitToast("发送成功");
        type(forget, R.id.cet_yzm, server.lastSmsCode(DEMO));
        type(forget, R.id.cet_password, "654321");
        click(forget, R.id.but_find_password);
        waitToast("请重复输入密码");
        type(forget, R.id.cet_re_password, "654321");
        click(forget, R.id.but_find_password);
        waitToast("修改成功");
        assertEquals("654321", user(DEMO).get("password").getAsString());

        click(forget, R.id.tv_go_login);
        assertTrue(forget.isFinishing());
        // 去登录 finishes the reset screen with a result. Handing that result to login must fill in
        // the phone and the new password.
        shadowOf(login).receiveResult(asked, Activity.RESULT_OK, shadowOf(forget).getResultIntent());
        assertEquals(DEMO, text(login, R.id.cet_tel));
        assertEquals("654321", text(login, R.id.cet_password));

        // The old password must fail with 密码错误, keep the screen open and leave no token stored.
        type(login, R.id.cet_password, "123456");
        click(login, R.id.but_login);
        waitToast("密码错误");
        assertFalse(login.isFinishing());
        assertEquals("", PreferenceHelper.getString("userToken", ""));
        type(login, R.id.cet_password, "654321");
        click(login, R.id.but_login);
        waitUntil("login closes", login::isFinishing);
        assertFalse(PreferenceHelper.getString("userToken", "").isEmpty());
    }
}
