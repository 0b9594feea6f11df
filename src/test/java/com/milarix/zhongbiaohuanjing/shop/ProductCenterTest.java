package com.milarix.zhongbiaohuanjing.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.NewProductCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/*
 * A screen tall enough for every filter: each filter group expands with an animated scroll, and when two
 * answers land close together the scroll can wait for a move that never comes, asking for a frame each
 * frame. Robolectric runs frames at once, so on the default small screen that would never let idle() end.
 */
@Config(qualifiers = "h1200dp")
public class ProductCenterTest extends ShopTestCase {

    /** A home category opens the product centre: sorting, a filter and a category narrow the goods; a row and 购买 lead on. */
    @Test
    public void productCentreSortsFiltersAndOpensGoods() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView homeMenu = home.findViewById(R.id.rv_menu);
        waitUntil("home categories", () -> homeMenu.getAdapter().getItemCount() > 1);
        tap(row(homeMenu, 0, 0));
        NewProductCenterActivity center = Robolectric.buildActivity(NewProductCenterActivity.class, next(home)).setup().get();
        RecyclerView goods = center.findViewById(R.id.rv_goods);
        waitUntil("洒水车 by sales", () -> column(goods, R.id.tv_goods_name).equals(asList("5方小型洒水车", "10方多功能抑尘洒水车")));
        assertTrue(shown(center).containsAll(asList("产品中心", "洒水车", "清扫车", "垃圾车", "吸污车", "销量：30", "￥138000.00")));
        tap(center.findViewById(R.id.rl_jg));
        waitUntil("price high to low", () -> column(goods, R.id.tv_goods_name).equals(asList("10方多功能抑尘洒水车", "5方小型洒水车")));
        tap(center.findViewById(R.id.rl_jg));
        waitUntil("price low to high", () -> column(goods, R.id.tv_goods_name).equals(asList("5方小型洒水车", "10方多功能抑尘洒水车")));

        waitUntil("the filters", () -> shown(center).containsAll(asList("方量", "10方", "底盘", "福田", "发动机", "纯电动")));
        ExpandableListView filters = center.findViewById(R.id.elv_sx);
        int flat = filters.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 1));
        filters.performItemClick(filters.getChildAt(flat - filters.getFirstVisiblePosition()), flat, 0);
        waitUntil("10方 only", () -> column(goods, R.id.tv_goods_name).equals(asList("10方多功能抑尘洒水车")));
        tap(row(center.findViewById(R.id.rv_menu), 2, 0));
        waitUntil("10方 垃圾车", () -> column(goods, R.id.tv_goods_name).equals(asList("压缩式垃圾车")));

        tap(row(goods, 0, 0));
        Intent detail = next(center);
        assertEquals(asList("GoodsDetailActivity", "4"), asList(target(detail), detail.getStringExtra("id")));
        tap(row(goods, 0, R.id.iv_by));
        assertEquals("LoginActivity", target(next(center)));
        login();
        tap(row(goods, 0, R.id.iv_by));
        Intent buy = next(center);
        assertEquals(asList("GoodsPayActivity", "4", 1, "400000"), asList(target(buy), buy.getStringExtra("goodsId"),
                buy.getIntExtra("num", 0), buy.getStringExtra("goodsPrice")));
    }

    /** Goods come 20 a page; after a failed pull up the next one still brings page 2. */
    @Test
    public void productCentreLoadsPageTwoAfterAFailedPull() {
        copies("goods", 0, 20);
        NewProductCenterActivity center = Robolectric.buildActivity(NewProductCenterActivity.class).setup().get();
        RecyclerView goods = center.findViewById(R.id.rv_goods);
        waitUntil("page 1", () -> goods.getAdapter().getItemCount() == 20);
        failLoadMore(center.findViewById(R.id.smartrefreshlayout));
        loadMore(goods, 24);
    }
}
