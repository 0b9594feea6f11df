package com.milarix.zhongbiaohuanjing.find;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.fragment.FindFragment;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the Find area's tests: screens started (and destroyed after), the 发现 tab, list rows. */
abstract class FindTestCase extends AppTestCase {
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void destroyScreens() {
        // EventBus is shared by every test: screens left alive would still receive its events.
        for (ActivityController<?> c : started) c.pause().stop().destroy();
    }

    /** Starts a screen as its caller would, with these extras (key, value, …). */
    <T extends Activity> T start(Class<T> type, String... extras) {
        Intent intent = new Intent();
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        return start(type, intent);
    }

    <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** Opens the app from its start and selects the bottom tab 发现. */
    FindFragment openFindTab() {
        HomeActivity home = start(HomeActivity.class);
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        FindFragment find = (FindFragment) home.getSupportFragmentManager().findFragmentByTag(FindFragment.class.getName());
        await("the 发现 tab", () -> find.getView() != null && find.isSupportVisible());
        return find;
    }

    /** Like waitUntil, but lets the clock run too (refresh animations, click debouncing). */
    static void await(String what, BooleanSupplier condition) {
        waitUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** Taps a view, then lets the main looper run (ButterKnife ignores a second tap until then). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The list of a 发现 page (推荐, 社区 or 视频). */
    static RecyclerView pageList(FindFragment find, Class<?> page) {
        for (Fragment f : find.getChildFragmentManager().getFragments()) if (page.isInstance(f)) return list(f.getView(), R.id.rv_recommend);
        throw new AssertionError(page);
    }

    static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The number of data rows the list's adapter holds (-1 while a skeleton stands in). */
    static int rows(RecyclerView rv) {
        return rv.getAdapter() instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() : -1;
    }

    /** The laid-out row at this adapter position (scrolled into view). */
    static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        await("row " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the view with this id in the row at this position. */
    static void tapInRow(RecyclerView rv, int position, int id) {
        tap(row(rv, position).findViewById(id));
    }

    /** Adds n records older than the seed's (ids from 100, titles title0, title1, …) with these key/value pairs. */
    void addOld(String collection, int n, String title, String... kv) {
        synchronized (server) {
            for (int i = 0; i < n; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(100 + i));
                o.addProperty("title", title + i);
                o.addProperty("createtime", String.valueOf(1600000000 + i));
                for (int k = 0; k + 1 < kv.length; k += 2) o.addProperty(kv[k], kv[k + 1]);
                server.store().getAsJsonArray(collection).add(o);
            }
        }
    }

    /** The number of records of a collection matching key=value pairs. */
    int count(String collection, String... kv) {
        synchronized (server) {
            int n = 0;
            for (com.google.gson.JsonElement e : server.store().getAsJsonArray(collection)) {
                JsonObject o = e.getAsJsonObject();
                boolean all = true;
                for (int i = 0; i + 1 < kv.length; i += 2) all &= o.has(kv[i]) && o.get(kv[i]).getAsString().equals(kv[i + 1]);
                if (all) n++;
            }
            return n;
        }
    }
}
