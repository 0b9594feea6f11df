/*
 * Drives the service-station screens against the server: first the list, with its position,
 * paging, point picking and search, then one station's detail, with its rating, comment images,
 * full comment list, map hand-off and booking buttons. Records added to the server's store before
 * a screen starts become that screen's data. The list and detail activities stay alive through
 * each test, so later steps tap them again and read their next started intent. A result from a
 * screen the test started itself is handed back by hand.
 */
package com.milarix.zhongbiaohuanjing.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzCommentActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzPoiListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MaintenOrRepaitToShopActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.My_previewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StationTest extends HomeTestCase {

    @Test
    public void stationListNearbySearchedPagedAndAroundAPickedPoint() {
        // The list reads these stored coordinates and address as the current position, and its
        // address label must echo the stored text.
        PreferenceHelper.putString("latitude", "39.9139");
        PreferenceHelper.putString("longitude", "116.3210");
        PreferenceHelper.putString("address", "西环路");
        // Adds 18 stations, ids 4 to 21. Since 21 rows are expected after paging, the first page
        // fills to 20 and page 2 brings the one left.
        for (int i = 4; i <= 21; i++) {
            add("stations", "id", i, "name", "南方服务站" + i, "address", "南方", "latitude", "23.1", "longitude", "113.3", "tags", "保养");
        }
        FwzListActivity list = open(FwzListActivity.class, new Intent());
        RecyclerView rv = list.findViewById(R.id.rv_fwz_list);
        waitRows(rv, 20);
        assertEquals("西环路", ((TextView) list.findViewById(R.id.tv_address)).getText().toString());
        List<String> first = texts(rv.getChildAt(0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("城西服务站", "0m", "010-80000002", "3分", "保养", "维修")));
        assertTrue(texts(rv.getChildAt(1)).toString(), texts(rv.getChildAt(1)).contains("9.7km"));
        // A failing load more is set up before the pull. The pull still has to end at 21 rows, so
        // the page is asked for again.
        failLoadMore(list.findViewById(R.id.smartrefreshlayout));
        pull(list.findViewById(R.id.smartrefreshlayout), false, "page 2", () -> rows(rv) == 21);

        tap(list.findViewById(R.id.tv_address));
        // The address tap starts the point picker for a result. Reading it this way keeps the
        // request intent that the reply must be matched with.
        ShadowActivity.IntentForResult pick = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(FwzPoiListActivity.class.getName(), pick.intent.getComponent().getClassName());
        // A GPS fix is simulated before the picker starts, so the picker has a position to list
        // places around.
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.05);
        here.setLongitude(116.41);
        here.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        FwzPoiListActivity poi = open(FwzPoiListActivity.class, pick.intent);
        RecyclerView places = poi.findViewById(R.id.recyclerview);
        waitRows(places, 1);
        tapRow(places, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(poi).getResultCode());
        // Robolectric does not pass the picker's result to the list by itself, so it is delivered
        // here. The list must then reload 20 rows around the picked point, headed by 北郊服务站, and
        // relabel its address.
        shadowOf(list).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(poi).getResultIntent());
        waitUntil("stations around the point", () -> rows(rv) == 20 && texts(rv.getChildAt(0)).contains("北郊服务站"));
        assertEquals("地图选点", ((TextView) list.findViewById(R.id.tv_address)).getText().toString());
        assertTrue(texts(rv.getChildAt(0)).contains("0m"));

        // The query goes through the editor's search action, as the keyboard would send it, after
        // the text is set; exactly one station must match.
        EditText search = list.findViewById(R.id.cet_ss);
        search.setText("城东");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search", () -> rows(rv) == 1 && texts(rv.getChildAt(0)).contains("城东服务站"));
    }

    @Test
    public void stationDetailShowsCommentsNavigatesAndBooks() {
        // Adds 20 comments, ids 4 to 23, each scored 60, to station 1. The detail shows 10 of
        // them, and the full list shows 20 and then 22, so the store holds 22 comments for that
        // station.
        for (int i = 4; i <= 23; i++) {
            add("station_comments", "id", i, "service_station_id", "1", "user_id", "3", "score", 60, "main_content", "好评" + i,
                    "createtime", 1600000000 + i);
        }
        // The image is added to the first stored comment while the server's lock is held. Tapping
        // the second picture of that row must open a preview holding 2 images, with index 1
        // current.
        synchronized (server) {
            JsonObject img = new JsonObject();
            img.addProperty("full_url", server.baseUrl() + "/uploads/comment2.png");
            ((JsonObject) server.store().getAsJsonArray("station_comments").get(0)).getAsJsonArray("images").add(img);
        }
        FwzDetailActivity d = open(FwzDetailActivity.class, new Intent().putExtra("id", "1"));
        RecyclerView comments = d.findViewById(R.id.rv_fwz_pl);
        waitUntil("station", () -> texts(d.findViewById(R.id.ll_root)).contains("城东服务站") && rows(comments) == 10);
        assertTrue(texts(d.findViewById(R.id.ll_root)).containsAll(Arrays.asList("一类维修资质，专业环卫车辆服务。",
                "010-80000001", "保养", "维修", "钣喷", "示例市城东区建设路88号")));
        assertEquals("3分", ((TextView) d.findViewById(R.id.tv_fwz_star)).getText().toString());   // (100 + 80 + 20 × 60) / 22 / 20
        assertEquals(3, ((MaterialRatingBar) d.findViewById(R.id.mrb_star)).getRating(), 0);
        assertTrue(texts(comments.getChildAt(1)).containsAll(Arrays.asList("洒水车老王", "服务很好，师傅很专业", "5分")));

        RecyclerView images = comments.getChildAt(1).findViewById(R.id.rv_pl_img);
        tapRow(images, 1);
        Intent preview = started(d);
        assertEquals(1, preview.getIntExtra("position", -1));
        My_previewActivity p = open(My_previewActivity.class, preview);
        ViewPager pager = p.findViewById(R.id.vp);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        tap(d.findViewById(R.id.ll_fwz_pl_more));
        FwzCommentActivity all = open(FwzCommentActivity.class, started(d));
        RecyclerView allRows = all.findViewById(R.id.rv_fwz_comment_list);
        waitRows(allRows, 20);
        failLoadMore(all.findViewById(R.id.smartrefreshlayout));
        pull(all.findViewById(R.id.smartrefreshlayout), false, "page 2", () -> rows(allRows) == 22);

        // Navigation first tries a map app that is not installed and must toast that. Once the
        // other app's package is installed, its button starts a direction link carrying the
        // encoded address and the station's coordinates.
        tap(d.findViewById(R.id.ll_navigation));
        Dialog maps = ShadowDialog.getLatestDialog();
        tap(maps.findViewById(R.id.ll_gd_map));
        assertEquals("高德地图未安装", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(d.getPackageManager()).installPackage(baidu);
        tap(maps.findViewById(R.id.ll_baidu_map));
        assertTrue(started(d).getDataString().startsWith("baidumap://map/direction?origin=我的位置&destination=name:"
                + Uri.encode("示例市城东区建设路88号") + "|latlng:39.9087,116.4345"));

        // Before login, booking leads to the login screen. After login() each button starts the
        // booking form with its own formType, 1 or 0, and station id 1.
        tap(d.findViewById(R.id.but_ddby));
        assertEquals(LoginActivity.class.getName(), started(d).getComponent().getClassName());
        login();
        for (String[] b : new String[][]{{"1", "" + R.id.but_ddby}, {"0", "" + R.id.but_ddwx}}) {
            tap(d.findViewById(Integer.parseInt(b[1])));
            Intent book = started(d);
            assertEquals(MaintenOrRepaitToShopActivity.class.getName(), book.getComponent().getClassName());
            assertEquals(b[0], book.getStringExtra("formType"));
            assertEquals("1", book.getStringExtra("fwzId"));
        }
    }
}
