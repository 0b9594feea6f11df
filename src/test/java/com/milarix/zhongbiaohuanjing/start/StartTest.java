/*
 * Starts HomeActivity under Robolectric and checks the launch. The five bottom tabs each show one
 * fragment, and 我的 without login opens LoginActivity and keeps the old tab. The first run's policy
 * dialog stores isFirst "1" and asks for permissions. The last GPS fix reaches preferences, and a
 * higher server version offers an update whose download lands. Every test except the first-run one
 * sets isFirst "1" first, so the policy dialog stays away.
 */
package com.milarix.zhongbiaohuanjing.start;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.webkit.WebView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.fragment.FindFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.HomeFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.NewOptimizationFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.ServiceFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTestCase {

    /**
     * The tab fragments in bottom-bar order: the test expects selectTab(i) to show TABS[i].
     */
    private static final Class<?>[] TABS = {HomeFragment.class, FindFragment.class, NewOptimizationFragment.class,
            ServiceFragment.class, MyFragment.class};

    /**
     * Each call builds a fresh HomeActivity through setup, sharing preferences and the server with
     * earlier calls; the policy test relies on this for its second start.
     */
    private HomeActivity start() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Returns the tab whose fragment is added and not hidden, or null if none is. It fails at once
     * if a second tab also qualifies.
     */
    private static Class<?> shownTab(HomeActivity activity) {
        Class<?> shown = null;
        for (Class<?> tab : TABS) {
            @SuppressWarnings("unchecked") android.support.v4.app.Fragment f = (android.support.v4.app.Fragment) activity.findFragment((Class) tab);
            if (f != null && f.isAdded() && !f.isHidden()) {
                assertNull("one tab shown at a time", shown);
                shown = tab;
            }
        }
        return shown;
    }

    @Test
    public void theTabsSwitchTheShownPage() {
        PreferenceHelper.putString("isFirst", "1");
        login();
        HomeActivity activity = start();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        assertEquals(HomeFragment.class, shownTab(activity));
        // Walks from 我的 back to home, so every selection is a change from the current tab. The
        // earlier login keeps 我的 from being diverted.
        for (int i = TABS.length - 1; i >= 0; i--) {
            bar.selectTab(i);
            waitUntil("tab " + i, () -> true);
            assertEquals(TABS[i], shownTab(activity));
        }
    }

    @Test
    public void myTabWithoutLoginOpensLoginAndKeepsTheTab() {
        PreferenceHelper.putString("isFirst", "1");
        HomeActivity activity = start();
        BottomNavigationBar bar = activity.findViewById(R.id.bottom_navigation_bar);
        // 发现 is selected first so the test can see that a refused 我的 snaps the bar and the page
        // back to it.
        bar.selectTab(1);
        bar.selectTab(4);
        waitUntil("tabs settle", () -> true);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, bar.getCurrentSelectedPosition());
        assertEquals(FindFragment.class, shownTab(activity));
    }

    @Test
    public void firstRunShowsThePolicyAndOkStoresItAndAsksForPermissions() {
        HomeActivity activity = start();
        waitUntil("privacy dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The policy text is read from the data last loaded into the dialog's WebView.
        String shown = shadowOf((WebView) dialog.findViewById(R.id.web_xy)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("用户协议与隐私政策"));

        dialog.findViewById(R.id.commit_btn).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("1", PreferenceHelper.getString("isFirst", ""));
        assertTrue(shadowOf(activity).getLastRequestedPermission().requestedPermissions.length > 0);

        // Clearing the latest dialog lets the second start, now with isFirst "1", prove it shows
        // no dialog at all.
        ShadowDialog.reset();
        start();
        waitUntil("a second start settles", () -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theLocationFixIsStoredBehindTheStart() {
        PreferenceHelper.putString("isFirst", "1");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setTime(System.currentTimeMillis());
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        // The fix is read back as the strings "39.9" and "116.4" right after setup, with no wait.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        start();
        assertArrayEquals(new String[]{"39.9", "116.4"}, new String[]{
                PreferenceHelper.getString("latitude", ""), PreferenceHelper.getString("longitude", "")});
    }

    @Test
    public void aNewerVersionOnTheServerOffersTheUpdateAndItsDownloadLands() {
        PreferenceHelper.putString("isFirst", "1");
        synchronized (server) {
            server.store().getAsJsonObject("config").getAsJsonObject("android_version").addProperty("number", 2);
        }
        start();
        waitUntil("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否升级到1.1版本？", shadowOf(update).getTitle().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        File apk = new File(Environment.getExternalStorageDirectory(), "updata/zhongbiaohuanjing_1.apk");
        waitUntil("the apk in the target path", () -> apk.length() > 0);
    }
}
