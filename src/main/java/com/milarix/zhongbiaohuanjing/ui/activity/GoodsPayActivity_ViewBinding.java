/*
 * Connects GoodsPayActivity's view fields to the views in its layout and attaches click handling,
 * then undoes both when released. The constructor finds each view by resource id under a root
 * view, casts it to the field's type and stores it on the activity. Six of these views also get a
 * listener that sends every click to the one handler, target.onViewClicked(View). Those six views
 * are also kept in fields here so that unbind can remove their listeners after clearing the
 * activity's fields.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.robinhood.ticker.TickerView;

public class GoodsPayActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private GoodsPayActivity target;

    /**
     * Keeps the ll_look_tczn view only so unbind can remove its listener; the next five view
     * fields do the same for the other clickable views.
     */
    private View view2131231074;
    private View view2131231073;
    private View view2131231088;
    private View view2131231063;
    private View view2131230816;
    private View view2131231089;

    /**
     * Searches from the window's decor view, so every id is looked up across the whole window
     * content; the layout must already be set, or the required lookups fail.
     */
    @UiThread
    public GoodsPayActivity_ViewBinding(GoodsPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if source has no view with that id or the view is of another
     * type, so a layout change that drops or retypes a view fails here rather than later with a
     * null field.
     */
    @UiThread
    public GoodsPayActivity_ViewBinding(final GoodsPayActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found untyped first so that the same instance can
        // be cast into the activity field, kept for unbind and given a listener.
        View view;
        target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
        target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
        target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
        target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
        target.tv_goods_deposit = Utils.findRequiredViewAsType(source, R.id.tv_goods_deposit, "field 'tv_goods_deposit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_look_tczn, "field 'll_look_tczn' and method 'onViewClicked'");
        target.ll_look_tczn = Utils.castView(view, R.id.ll_look_tczn, "field 'll_look_tczn'", LinearLayout.class);
        view2131231074 = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still
        // pending, so a double tap calls onViewClicked once. All six views share this handler, so
        // the activity must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_look_czsm, "field 'll_look_czsm' and method 'onViewClicked'");
        target.ll_look_czsm = Utils.castView(view, R.id.ll_look_czsm, "field 'll_look_czsm'", LinearLayout.class);
        view2131231073 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_bz = Utils.findRequiredViewAsType(source, R.id.et_bz, "field 'et_bz'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'll_pay_type' and method 'onViewClicked'");
        target.ll_pay_type = Utils.castView(view, R.id.ll_pay_type, "field 'll_pay_type'", LinearLayout.class);
        view2131231088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dk, "field 'll_dk' and method 'onViewClicked'");
        target.ll_dk = Utils.castView(view, R.id.ll_dk, "field 'll_dk'", LinearLayout.class);
        view2131231063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
        // Bound as a TickerView, not a TextView, so the layout element with this id must be that
        // widget or the lookup throws.
        target.tv_pay_deposit = Utils.findRequiredViewAsType(source, R.id.tv_pay_deposit, "field 'tv_pay_deposit'", TickerView.class);
        view = Utils.findRequiredView(source, R.id.but_pay, "field 'but_pay' and method 'onViewClicked'");
        target.but_pay = Utils.castView(view, R.id.but_pay, "field 'but_pay'", Button.class);
        view2131230816 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pay_zz, "field 'll_pay_zz' and method 'onViewClicked'");
        target.ll_pay_zz = Utils.castView(view, R.id.ll_pay_zz, "field 'll_pay_zz'", LinearLayout.class);
        view2131231089 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are for display only and get no listener, so no view field is kept for them
        // and unbind only clears them on the activity.
        target.tv_zz = Utils.findRequiredViewAsType(source, R.id.tv_zz, "field 'tv_zz'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_ye_dk = Utils.findRequiredViewAsType(source, R.id.tv_ye_dk, "field 'tv_ye_dk'", TextView.class);
        target.tv_is_use = Utils.findRequiredViewAsType(source, R.id.tv_is_use, "field 'tv_is_use'", TextView.class);
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
        target.ll_bank_info = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'll_bank_info'", LinearLayout.class);
        target.tv_kh_name = Utils.findRequiredViewAsType(source, R.id.tv_kh_name, "field 'tv_kh_name'", TextView.class);
        target.tv_kh_bank = Utils.findRequiredViewAsType(source, R.id.tv_kh_bank, "field 'tv_kh_bank'", TextView.class);
        target.tv_kh_num = Utils.findRequiredViewAsType(source, R.id.tv_kh_num, "field 'tv_kh_num'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read and cleared first so that a repeated call finds null and throws instead
        // of working on fields that are already cleared.
        GoodsPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines the activity no longer holds its views, and any access through these
        // fields yields null.
        target.iv_goods = null;
        target.iv_goods_name = null;
        target.tv_goods_price = null;
        target.tv_goods_num = null;
        target.tv_goods_deposit = null;
        target.ll_look_tczn = null;
        target.ll_look_czsm = null;
        target.et_bz = null;
        target.ll_pay_type = null;
        target.ll_dk = null;
        target.tv_pay_price = null;
        target.tv_pay_deposit = null;
        target.but_pay = null;
        target.ll_pay_zz = null;
        target.tv_zz = null;
        target.tv_pay_type = null;
        target.tv_ye_dk = null;
        target.tv_is_use = null;
        target.ll_root = null;
        target.ll_bank_info = null;
        target.tv_kh_name = null;
        target.tv_kh_bank = null;
        target.tv_kh_num = null;

        // Each listener holds the activity through the captured target, so it is removed from its
        // view before the reference is dropped; this relies on the constructor having set all six
        // fields.
        view2131231074.setOnClickListener(null);
        view2131231074 = null;
        view2131231073.setOnClickListener(null);
        view2131231073 = null;
        view2131231088.setOnClickListener(null);
        view2131231088 = null;
        view2131231063.setOnClickListener(null);
        view2131231063 = null;
        view2131230816.setOnClickListener(null);
        view2131230816 = null;
        view2131231089.setOnClickListener(null);
        view2131231089 = null;
    }
}
