package com.milarix.zhongbiaohuanjing.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account area's tests: the demo user, starting screens as the app does, typing, clicking. */
abstract class MyCase extends AppTestCase {
    static final String DEMO = "13800000001";

    /** The app's start, with the privacy terms already accepted. */
    HomeActivity home() {
        PreferenceHelper.putString("isFirst", "1");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    static View myTab(HomeActivity home) {
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return f.getView();
        }
        throw new AssertionError("no 我的 tab");
    }

    /** Logged in, the 我的 tab loaded, then one of its entries tapped: the screen it opens. */
    <T extends Activity> T fromMyTab(int entry, Class<T> c) {
        login();
        HomeActivity home = home();
        View my = myTab(home);
        waitUntil("profile", () -> texts(my).contains("洒水车老王"));
        click(my.findViewById(entry));
        return opened(home, c);
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Starts the screen the given one just opened, checking it is of the expected class. */
    static <T extends Activity> T opened(Activity from, Class<T> c) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return start(c, intent);
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks a view once the debounce of the previous click has passed. */
    static void click(View v) {
        waitUntil("click", () -> true);
        v.performClick();
    }

    static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** Clicks the shown view whose text is exactly this (e.g. a row of a picker dialog). */
    static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        click(v);
    }

    /** A picture file as the gallery would hand it back. */
    Intent pickedPicture() throws Exception {
        File f = File.createTempFile("pick", ".png");
        try (InputStream in = new URL(server.baseUrl() + "/uploads/avatar1.png").openStream()) {
            Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    /** Whether the stand-in's collection holds a record with these key/value pairs. */
    boolean holds(String collection, String... kv) {
        synchronized (server) {
            for (JsonElement e : server.store().getAsJsonArray(collection)) {
                boolean all = true;
                for (int i = 0; i < kv.length; i += 2) all &= kv[i + 1].equals(e.getAsJsonObject().get(kv[i]).getAsString());
                if (all) return true;
            }
            return false;
        }
    }

    /** Adds n records to a stand-in collection; "%02d" in a value becomes the record's number, 0 to n-1. */
    void addRows(String collection, int n, String... kv) {
        synchronized (server) {
            for (int i = 0; i < n; i++) {
                JsonObject o = new JsonObject();
                for (int k = 0; k < kv.length; k += 2) o.addProperty(kv[k], String.format(kv[k + 1], i));
                server.store().getAsJsonArray(collection).add(o);
            }
        }
    }

    /** A full first page, a load more that fails, then the next load more brings the page that failed: total rows. */
    void nextPageAfterAFailure(View screen, int list, int total) {
        RecyclerView rv = screen.findViewById(list);
        waitUntil("first page", () -> rv.getAdapter().getItemCount() == 20);
        SmartRefreshLayout layout = screen.findViewById(R.id.smartrefreshlayout);
        failLoadMore(layout);
        layout.autoLoadMore();
        waitUntil("second page", () -> rv.getAdapter().getItemCount() == total);
    }

    /** Waits until the stand-in holds an upload and the screen's loading hub is gone; returns the upload's URL. */
    String waitForUpload() {
        waitUntil("upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        synchronized (server) {
            return server.store().getAsJsonArray("uploads").get(0).getAsJsonObject().get("url").getAsString();
        }
    }

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The texts of these views of a row, in this order. */
    static List<String> texts(View row, int... ids) {
        List<String> out = new ArrayList<>();
        for (int id : ids) out.add(text(row, id));
        return out;
    }

    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The row views of a list once it holds n rows. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 10000, 10000);
        return rv.getLayoutManager().findViewByPosition(position);
    }
}
