package com.milarix.zhongbiaohuanjing.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the home area's tests: lists, pulls, logins and the screens a tap opens. */
abstract class HomeTestCase extends AppTestCase {

    /** Starts the screen the intent names, as Android would. */
    static <T extends Activity> T open(Class<? extends T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next screen the activity started (null if none). */
    static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Rows the list's adapter holds; -1 while its skeleton stands in. */
    static int rows(RecyclerView rv) {
        return rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : -1;
    }

    static void waitRows(RecyclerView rv, int n) {
        waitUntil(n + " rows", () -> rows(rv) == n && rv.getChildCount() > 0);
    }

    /** A tap, after what the screen had queued (a bound click is ignored until the next frame). */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Taps row i (it must be on screen). */
    static void tapRow(RecyclerView rv, int i) {
        tap(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    /** A pull down (refresh) or up (load more) until the answer shows, with the time its animations take. */
    static void pull(SmartRefreshLayout layout, boolean down, String what, BooleanSupplier shown) {
        if (down) {
            layout.autoRefresh();
        } else {
            layout.autoLoadMore();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(what, shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Adds a record to a collection of the stand-in's store. */
    void add(String collection, Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        }
        synchronized (server) {
            server.store().getAsJsonArray(collection).add(o);
        }
    }

    int count(String collection, String key, String value) {
        synchronized (server) {
            int n = 0;
            for (com.google.gson.JsonElement e : server.store().getAsJsonArray(collection)) {
                if (value.equals(e.getAsJsonObject().get(key).getAsString())) n++;
            }
            return n;
        }
    }

    static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }
}
