/*
 * Drives the goods detail screen and its configuration screen under Robolectric, against the
 * server of the shared shop base class. Each test opens the detail for one goods id through open,
 * which waits until the goods have loaded. The first test follows the logged-in path to the order
 * screen and checks that the count chosen on the detail travels through the configuration screen's
 * 购买. The second test checks that zero prices are hidden, that an empty field shows 暂无 and that
 * buying while logged out leads to login.
 */
package com.milarix.zhongbiaohuanjing.shop;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsDetailConfigActivity;
import com.tencent.smtt.sdk.WebView;
import com.tmall.ultraviewpager.UltraViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GoodsDetailTest extends ShopTestCase {

    /**
     * Built from an intent whose only extra is the goods id.
     */
    private GoodsDetailActivity open(String id) {
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent().putExtra("id", id)).setup().get();
        // Waits until tv_goods_deposit has text, the sign that the goods request has answered;
        // without this wait the text checks would run against the empty layout.
        waitUntil("the goods", () -> ((TextView) detail.findViewById(R.id.tv_goods_deposit)).length() > 0);
        return detail;
    }

    /** Banner, name, prices in yuan, description, the count; 详细配置's 购买 and 支付定金 open the order screen. */
    @Test
    public void goodsDetailShowsTheGoodsAndOpensTheOrderScreen() {
        GoodsDetailActivity detail = open("1");
        assertTrue(shown(detail).containsAll(asList("商品详情", "10方多功能抑尘洒水车", "定金：￥5000.00", "售价：￥268000.00", "指导价：￥288000.00")));
        assertEquals(2, ((UltraViewPager) detail.findViewById(R.id.ultra_viewpager)).getAdapter().getCount());
        android.webkit.WebView web = (android.webkit.WebView) ((WebView) detail.findViewById(R.id.web_content)).getView();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("前冲后洒"));
        TextView num = detail.findViewById(R.id.tv_num);
        // The count starts at 1 and the minus button does not take it lower, so it still reads 1;
        // two plus taps then give 3.
        tap(detail.findViewById(R.id.iv_jian));
        assertEquals("1", num.getText().toString());
        tap(detail.findViewById(R.id.iv_jia));
        tap(detail.findViewById(R.id.iv_jia));
        assertEquals("3", num.getText().toString());

        tap(detail.findViewById(R.id.rl_goods_detail));
        // Replays the started intent into a real configuration activity, so that screen sees the
        // same extras the detail passed.
        GoodsDetailConfigActivity config = Robolectric.buildActivity(GoodsDetailConfigActivity.class, next(detail)).setup().get();
        assertTrue(shown(config).containsAll(asList("详细配置", "整车型号", "SS5180GSS6", "罐体容积", "10方", "轴距", "4700mm")));
        // Logging in only after the configuration screen was built still lets its 购买 go to
        // payment, so login is checked at tap time; the second test shows the logged-out tap going
        // to LoginActivity.
        login();
        tap(config.findViewById(R.id.but_by));
        assertTrue(config.isFinishing());
        Intent pay = next(detail);
        // The pay screen is recorded as started from the detail, not from the configuration
        // screen, which finishes, and it carries the count of 3 set on the detail.
        assertEquals(asList("GoodsPayActivity", 3), asList(target(pay), pay.getIntExtra("num", 0)));
        tap(detail.findViewById(R.id.but_pay_deposit));
        pay = next(detail);
        // goodsPrice is the deposit in fen: 500000 is the ￥5000.00 shown on the detail.
        assertEquals(asList("GoodsPayActivity", "1", 3, "500000"), asList(target(pay), pay.getStringExtra("goodsId"),
                pay.getIntExtra("num", 0), pay.getStringExtra("goodsPrice")));
    }

    /** A price of "0" is hidden, an empty configuration field shows 暂无, and buying needs a login. */
    @Test
    public void zeroPricesAreHiddenEmptyFieldsShowNoneAndBuyingNeedsLogin() {
        GoodsDetailActivity detail = open("3");
        // INVISIBLE rather than GONE, so the price rows keep their space in the layout.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_goods_price).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.tv_goods_zd_price).getVisibility());
        tap(detail.findViewById(R.id.but_pay_deposit));
        assertEquals("LoginActivity", target(next(detail)));
        tap(detail.findViewById(R.id.rl_goods_detail));
        GoodsDetailConfigActivity config = Robolectric.buildActivity(GoodsDetailConfigActivity.class, next(detail)).setup().get();
        assertTrue(shown(config).containsAll(asList("洒水宽度", "暂无", "轴距", "4500mm")));
        tap(config.findViewById(R.id.but_by));
        assertEquals("LoginActivity", target(next(config)));
    }
}
