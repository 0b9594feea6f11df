/*
 * Covers the 优选 tab of the home screen and the probe list that its 更多 opens. The first test reads
 * the first vehicle page of the pager, taps each of its entries and checks which screen each one
 * starts through the intent recorded on the home activity. It also shows that 购买 and iv_jr lead to
 * login until the user logs in. The second test pages the probe list after a failed pull up.
 */
package com.milarix.zhongbiaohuanjing.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.GoodsConfigBean;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsDetailConfigActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.OptimizationPostListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OptimizationTest extends ShopTestCase {

    /** 优选: a page per preferred vehicle with its fields, probes and reviews, and where each tap leads. */
    @Test
    public void preferredTabShowsAVehicleAndOpensItsScreens() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationBar) home.findViewById(R.id.bottom_navigation_bar)).selectTab(2);
        // Waits for text from the first vehicle's page, the sign that the tab's data has arrived.
        waitUntil("the first preferred vehicle", () -> shown(home).contains("探索SS5180GSS6"));
        ViewPager pager = home.findViewById(R.id.viewpage);
        // The pager has one page per preferred vehicle, and the seeded data holds two.
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(shown(home).containsAll(asList("10方多功能抑尘洒水车", "东风", "玉柴YCS04200-68", "东风天锦",
                "探店：洒水车雾炮作业演示", "车主口碑：用了一年的真实感受")));
        View page = pager.getChildAt(0);
        // A probe row's tap passes type "probe"; a review row's tap passes "reviews" with the
        // review's id.
        tap(row((RecyclerView) page.findViewById(R.id.re_goods), 0, 0));
        assertEquals("probe", next(home).getStringExtra("type"));
        tap(row((RecyclerView) page.findViewById(R.id.re_cp), 0, 0));
        Intent review = next(home);
        assertEquals(asList("HomeDynamicDetailActivity", "9", "reviews"),
                asList(target(review), review.getStringExtra("id"), review.getStringExtra("type")));

        // While logged out, both 购买 and iv_jr start LoginActivity instead of their own screens.
        tap(page.findViewById(R.id.but_by));
        assertEquals("LoginActivity", target(next(home)));
        tap(page.findViewById(R.id.iv_jr));
        assertEquals("LoginActivity", target(next(home)));
        login();
        tap(page.findViewById(R.id.but_by));
        Intent buy = next(home);
        // Once logged in, 购买 opens the goods detail for the vehicle's goods id 1.
        assertEquals(asList("GoodsDetailActivity", "1"), asList(target(buy), buy.getStringExtra("id")));
        tap(page.findViewById(R.id.iv_jr));
        assertEquals("ServiceJrfwActivity", target(next(home)));
        tap(page.findViewById(R.id.tv_detail));
        Intent config = next(home);
        // The configuration arrives as a serializable extra, with from set to "1"; a screen built
        // from this intent hides its 购买 button (GONE).
        assertEquals(asList("GoodsDetailConfigActivity", "1"), asList(target(config), config.getStringExtra("from")));
        assertEquals("4700mm", ((GoodsConfigBean) config.getSerializableExtra("config")).getWheelbase());
        GoodsDetailConfigActivity configScreen = Robolectric.buildActivity(GoodsDetailConfigActivity.class, config).setup().get();
        assertEquals(View.GONE, configScreen.findViewById(R.id.but_by).getVisibility());
        tap(page.findViewById(R.id.ll_more));
        Intent more = next(home);
        assertEquals(asList("OptimizationPostListActivity", "1"), asList(target(more), more.getStringExtra("preferred_id")));
        // All three icons open the same FwzListActivity.
        for (int id : new int[]{R.id.iv_fwz, R.id.iv_ddwx, R.id.iv_ddby}) {
            tap(page.findViewById(id));
            assertEquals("FwzListActivity", target(next(home)));
        }
    }

    /** 更多 lists the vehicle's probes 20 a page; after a failed pull up the next one still brings page 2. */
    @Test
    public void probeListLoadsPageTwoAfterAFailedPull() {
        // Extra article copies give the vehicle more than one page of probes: 20 on page 1 and 22
        // once page 2 comes in.
        copies("articles", 6, 20);
        OptimizationPostListActivity list = Robolectric.buildActivity(OptimizationPostListActivity.class,
                new Intent().putExtra("preferred_id", "1")).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_dynamic);
        waitUntil("page 1", () -> rows.getAdapter().getItemCount() == 20);
        // The first pull up fails; the next one must still bring page 2, which the count of 22
        // confirms.
        failLoadMore(list.findViewById(R.id.smartrefreshlayout));
        loadMore(rows, 22);
    }
}
