package com.milarix.zhongbiaohuanjing;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.milarix.mymvp.base.BaseContent;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh backend stand-in on a free loopback port, and the app pointed at it.
 * The app delivers answers on the main looper, so tests idle it until what they wait for shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        BaseContent.baseUrl = "http://127.0.0.1:" + server.port();
        // ButterKnife's click debouncer is one static flag, set again by a post to the main looper; a test
        // that ends before that post runs would leave every later @OnClick dead.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Logs the demo user in as the login screen would store it; returns the token. */
    protected String login() {
        String token = server.tokenFor("13800000001");
        PreferenceHelper.putString("userToken", token);
        return token;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A load more while nothing answers, run until the list has settled again; then the server is back. */
    protected void failLoadMore(SmartRefreshLayout layout) {
        BaseContent.baseUrl = "http://127.0.0.1:1";
        layout.autoLoadMore();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitTicking("failed load more", () -> layout.getState() == RefreshState.None);
        BaseContent.baseUrl = server.baseUrl();
    }

    /** waitUntil that also moves the clock on, for the refresh layout's animated pulls. */
    protected static void waitTicking(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** The first TextView under a view (itself included) whose text is this, or null. */
    protected static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The texts of the shown TextViews (and Toolbar titles) under a view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
