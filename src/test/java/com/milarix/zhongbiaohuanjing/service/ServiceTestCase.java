package com.milarix.zhongbiaohuanjing.service;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the service-tab tests share: login, opening screens, tapping shown texts, picking files. */
abstract class ServiceTestCase extends AppTestCase {

    HomeActivity home;

    /** The app's start, switched to the 服务 tab. */
    View serviceTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        View tab = home.findViewById(R.id.rv_my_service).getRootView();
        waitUntil("the service menu", () -> find(tab, "我要加盟") != null);
        shadowOf(home).clearNextStartedActivities();
        return tab;
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    static Intent extras(String... kv) {
        Intent i = new Intent();
        for (int k = 0; k + 1 < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The page of a tabbed list whose fragment was made for this status. */
    static View page(android.support.v4.app.FragmentActivity a, String status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (status.equals(f.getArguments().getString("status"))) return f.getView();
        }
        throw new AssertionError("no page " + status);
    }

    /** Taps the clickable view holding the shown text (a menu entry, a list row or a button). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no " + text + " in " + texts(root));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    /** Like AppTestCase.find, but only among shown views. */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** The rows of a list (its adapter's data, whether laid out or not). */
    static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    static boolean shows(View root, String... all) {
        for (String t : all) if (find(root, t) == null) return false;
        return true;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a button and checks the toast it gives. */
    static void expectToast(View button, String text) {
        click(button);
        assertEquals(text, toast());
    }

    /** Clicks as a user would: after the pending UI work (and ButterKnife's debounce) has run. */
    static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** The question shown last (not a loading hub), or null. */
    static AlertDialog alert() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    /** Whether a loading hub still shows (the screen hasn't had its answer yet). */
    static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof ProgressDialog && d.isShowing()) return true;
        return false;
    }

    /** Answers 确定 on the question shown. */
    static void confirm() {
        waitUntil("a question", () -> alert() != null);
        click(alert().getButton(AlertDialog.BUTTON_POSITIVE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the next screen the activity started, or null. */
    static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Answers the gallery the activity just opened with these new picture files. */
    static void pick(Activity a, String... names) throws Exception {
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        ClipData clip = null;
        for (String n : names) {
            File f = new File(a.getCacheDir(), n);
            Files.write(f.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            if (clip == null) clip = ClipData.newRawUri("", Uri.fromFile(f));
            else clip.addItem(new ClipData.Item(Uri.fromFile(f)));
        }
        Intent answer = new Intent();
        answer.setClipData(clip);
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, answer);
    }

    int count(String collection) {
        synchronized (server) {
            return server.store().getAsJsonArray(collection).size();
        }
    }

    JsonObject record(String collection, String id) {
        synchronized (server) {
            for (JsonElement e : server.store().getAsJsonArray(collection)) {
                if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject last(String collection) {
        synchronized (server) {
            JsonArray a = server.store().getAsJsonArray(collection);
            return a.get(a.size() - 1).getAsJsonObject();
        }
    }
}
