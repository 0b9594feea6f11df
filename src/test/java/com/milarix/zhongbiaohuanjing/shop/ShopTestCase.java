package com.milarix.zhongbiaohuanjing.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.milarix.zhongbiaohuanjing.AppTestCase;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;
import com.milarix.zhongbiaohuanjing.wxapi.WXPayEntryActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the shop tests: login, laid-out texts and rows, taps, dialogs, started screens, WeChat's answer. */
abstract class ShopTestCase extends AppTestCase {

    /** 我的订单 opened at a tab, as 我的 opens it, logged in as the demo user. */
    MyOrderActivity myOrders(int pos) {
        login();
        return Robolectric.buildActivity(MyOrderActivity.class, new Intent().putExtra("pos", pos)).setup().get();
    }

    static RecyclerView orderList(MyOrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_my_order);
    }

    /** A copy of a stored goods order (the seed's orders 1 to 4 are at 0 to 3, new ones follow). */
    JsonObject order(int index) {
        synchronized (server) {
            return server.store().getAsJsonArray("orders").get(index).getAsJsonObject().deepCopy();
        }
    }

    /** Stores copies of the stored row at this index (ids 100 on), so that a list has more than a page. */
    void copies(String table, int index, int count) {
        synchronized (server) {
            JsonArray rows = server.store().getAsJsonArray(table);
            for (int i = 0; i < count; i++) {
                JsonObject copy = rows.get(index).getAsJsonObject().deepCopy();
                copy.addProperty("id", "" + (100 + i));
                rows.add(copy);
            }
        }
    }

    /** Lays the view out on a tall screen (so list rows exist) and returns its shown texts. */
    static List<String> shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, Math.max(view.getMeasuredHeight(), 1));
        return texts(view);
    }

    static List<String> shown(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    /** The row at this position, or its child view (childId 0 = the row itself). */
    static View row(RecyclerView list, int position, int childId) {
        shown(list.getRootView());
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return childId == 0 ? row : row.findViewById(childId);
    }

    /** The text of this view in each row of the list, in order. */
    static List<String> column(RecyclerView list, int id) {
        shown(list.getRootView());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(id);
            if (t != null) out.add(t.getText().toString());
        }
        return out;
    }

    /** Pulls up below the list (in its SmartRefreshLayout) until it has this many rows. */
    static void loadMore(RecyclerView list, int rows) {
        ((SmartRefreshLayout) list.getParent()).autoLoadMore();
        waitTicking(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
    }

    /** Taps the view, then runs the main looper (ButterKnife lets the next tap through after a post). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the option or button with this text in the dialog shown last (action sheet, picker, alert), once it shows. */
    static void choose(String text) {
        waitUntil("the option " + text, () -> option(text) != null);
        tap(option(text));
    }

    private static View option(String text) {
        return ShadowDialog.getLatestDialog() == null ? null : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    /**
     * WeChat's answer to a payment as it reaches the app: the intent to its WXPayEntryActivity, built
     * by the SDK's own sender with WeChat's mark on it. 0 = paid, -2 = cancelled, -1 = failed.
     */
    static void payAnswer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        Application app = RuntimeEnvironment.getApplication();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        while (shadowOf(app).getNextStartedActivity() != null) ;
        MMessageActV2.send(app, args);
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen started, or null. */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The simple class name of the screen an intent opens. */
    static String target(Intent intent) {
        return intent == null ? null : intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }
}
