package com.milarix.zhongbiaohuanjing.my;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the account area's tests: the demo user, starting screens as the app does, typing, clicking. */
abstract class MyCase extends AppTestCase {
    static final String DEMO = "13800000001";

    void logIn() {
        PreferenceHelper.putString("userToken", server.tokenFor(DEMO));
    }

    /** The app's start, with the privacy terms already accepted. */
    HomeActivity home() {
        PreferenceHelper.putString("isFirst", "1");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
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

    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The row views of a list once it holds n rows. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 10000);
        return rv.getLayoutManager().findViewByPosition(position);
    }
}
