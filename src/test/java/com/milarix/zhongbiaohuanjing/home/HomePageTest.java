/*
 * Tests of the home screen: a failed load and its retry, refreshes, the screens its entries open,
 * and the invite QR dialog. startHome marks the agreement as accepted before building the
 * activity, and loaded waits for the first two rows of the meeting list, then empties the queue of
 * started Intents. After that, each started call in a test sees only what its own tap recorded.
 * Server changes made during a test are made under the server's lock and then shown by pulling to
 * refresh.
 */
package com.milarix.zhongbiaohuanjing.home;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonElement;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.milarix.mymvp.base.BaseContent;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.NewProductCenterActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.NoticeDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.widget.QRcodeDialog;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomePageTest extends HomeTestCase {

    /** The app as a returning user starts it (the privacy agreement already accepted). */
    private HomeActivity startHome() {
        // Set before the activity is built and set up.
        PreferenceHelper.putString("isFirst", "1");
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    private static HomeActivity loaded(HomeActivity home) {
        waitRows(home.findViewById(R.id.rv_zyh), 2);
        while (started(home) != null) ;
        return home;
    }

    @Test
    public void homePageLoadsRefreshesAndRetriesAfterAFailedLoad() {
        BaseContent.baseUrl = "http://127.0.0.1:1";   // nothing answers there
        HomeActivity home = startHome();
        View error = home.findViewById(R.id.errorview);
        // While the error view is shown, the refresh layout is hidden.
        waitUntil("error view", () -> shown(error));
        assertFalse(shown(home.findViewById(R.id.smartrefreshlayout)));

        // Points back at the test server before tapping the error view, which retries the load.
        BaseContent.baseUrl = server.baseUrl();
        tap(error);
        loaded(home);
        assertFalse(shown(error));
        List<String> t = texts(home.findViewById(R.id.smartrefreshlayout));
        assertTrue(t.containsAll(Arrays.asList("洒水车", "清扫车", "垃圾车", "吸污车", "更多", "新款纯电动洗扫车正式上市",
                "车友会走进城东服务站", "车友会年会圆满举行", "洒水车日常保养要点", "环卫车辆电动化趋势分析")));
        assertEquals(2, ((UltraViewPager) home.findViewById(R.id.ultra_viewpager)).getAdapter().getCount());

        add("articles", "id", "30", "type", "meeting", "title", "春季车友会报名", "main_content", "<p>报名</p>",
                "createtime", "1709000000");
        RecyclerView zyh = home.findViewById(R.id.rv_zyh);
        // true pulls a refresh, and the wait ends once the new meeting's title appears.
        pull(home.findViewById(R.id.smartrefreshlayout), true, "new meeting", () -> texts(zyh).contains("春季车友会报名"));

        synchronized (server) {
            for (Iterator<JsonElement> it = server.store().getAsJsonArray("articles").iterator(); it.hasNext(); ) {
                // Removes every notice through the iterator. The refresh must then clear the
                // marquee rather than keep its old items.
                if (it.next().getAsJsonObject().get("type").getAsString().equals("notice")) it.remove();
            }
        }
        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        pull(home.findViewById(R.id.smartrefreshlayout), true, "no notices", () -> marquee.getChildCount() == 0);
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        HomeActivity home = loaded(startHome());
        List<String> goods = new ArrayList<>();
        // all collects every iv_banner in the pager. Each tap may record several Intents, which
        // the inner loop drains; every one must open goods detail.
        for (View banner : all(home.findViewById(R.id.ultra_viewpager), R.id.iv_banner)) {
            tap(banner);
            for (Intent i; (i = started(home)) != null; ) {
                assertEquals(GoodsDetailActivity.class.getName(), i.getComponent().getClassName());
                goods.add(i.getStringExtra("id"));
            }
        }
        assertTrue(goods.contains("1"));
        assertFalse(goods.contains("0"));

        RecyclerView menu = home.findViewById(R.id.rv_menu);
        // The second menu row passes category id "2" and a serializable list of 4 categories.
        tapRow(menu, 1);
        Intent category = started(home);
        assertEquals(NewProductCenterActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("id"));
        assertEquals(4, ((List<?>) category.getSerializableExtra("list")).size());

        MarqueeView marquee = home.findViewById(R.id.marqueeView);
        // The notice Intent carries the title, the raw time in seconds and the HTML content as
        // extras.
        tap(marquee.getCurrentView());
        Intent notice = started(home);
        assertEquals(NoticeDetailActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("新款纯电动洗扫车正式上市", notice.getStringExtra("title"));
        assertEquals("1706000000", notice.getStringExtra("time"));
        assertEquals("<p>新款纯电动洗扫车已上市，欢迎到店咨询。</p>", notice.getStringExtra("content"));

        // Without the CALL_PHONE permission, the tap only requests it and starts nothing. Once it
        // is granted, the same tap starts ACTION_CALL with the tel: URI.
        tap(home.findViewById(R.id.rl_kf));
        assertNull(started(home));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(home.findViewById(R.id.rl_kf));
        Intent call = started(home);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-0000", call.getDataString());

        // Each of the three entries opens FwzListActivity.
        for (int id : new int[]{R.id.iv_fwz, R.id.iv_ddwx, R.id.iv_ddby}) {
            tap(home.findViewById(id));
            assertEquals(FwzListActivity.class.getName(), started(home).getComponent().getClassName());
        }
    }

    @Test
    public void inviteQrShowsCopiesSavesAndShares() throws Exception {
        HomeActivity home = loaded(startHome());
        // Logged out, the invite entry opens the login screen.
        tap(home.findViewById(R.id.rl_ewm));
        assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());

        login();
        tap(home.findViewById(R.id.rl_ewm));
        Dialog qr = qrDialog();
        assertTrue(texts(qr.getWindow().getDecorView()).contains("洒水车老王"));

        // Tapping the invite code copies it to the clipboard and confirms with a toast.
        tap(qr.findViewById(R.id.tv_yqm));
        ClipboardManager clip = (ClipboardManager) home.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100002", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("邀请码已复制", ShadowToast.getTextOfLatestToast());

        // The picture it shows and shares is the invite number's QR code.
        Field qrImg = QRcodeDialog.class.getDeclaredField("qrImg");
        // qrImg is a private field holding the image's URL as a string, so it is read by
        // reflection and loaded with ImageIO.
        qrImg.setAccessible(true);
        BufferedImage png = ImageIO.read(new URL((String) qrImg.get(qr)));
        int w = png.getWidth(), h = png.getHeight();
        // getRGB returns the pixels row by row as ARGB ints with a scan width of w, which is the
        // form RGBLuminanceSource takes; decoding them must yield the invite code.
        RGBLuminanceSource pixels = new RGBLuminanceSource(w, h, png.getRGB(0, 0, w, h, null, 0, w));
        assertEquals("100002", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(pixels))).getText());

        tap(qr.findViewById(R.id.ll_save_img));
        // Saving must write exactly one non-empty file into this folder of external storage.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "FuTian").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        tap(qr.findViewById(R.id.ll_share));
        // Sharing closes the dialog and, with no client app installed, shows the not-installed
        // toast.
        assertFalse(qr.isShowing());
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // 我的's card opens the same dialog once the profile is in.
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        // Waits for the 我的 tab's card and for the profile nickname to appear in the fragment
        // container.
        View card = home.findViewById(R.id.ll_qr_card);
        waitUntil("my tab", () -> shown(card) && texts(home.findViewById(R.id.ll_fragment)).contains("洒水车老王"));
        tap(card);
        // The card builds a new dialog, not the earlier instance.
        assertTrue(qrDialog() != qr);
    }

    /**
     * Waits until the latest dialog is a showing QRcodeDialog whose text includes the invite code
     * line, then returns it.
     */
    private static Dialog qrDialog() {
        waitUntil("invite code", () -> ShadowDialog.getLatestDialog() instanceof QRcodeDialog
                && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("邀请码：100002"));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Collects, depth first, every view in the tree with this id, the root included.
     */
    private static List<View> all(View root, int id) {
        List<View> out = new ArrayList<>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
