/*
 * Connects ServiceOrderDetailActivity's annotated fields to views in its layout and routes clicks
 * on the order button to onViewClicked. The constructor looks up every view by id inside the
 * source view and fails if one is absent or of the wrong class, so the layout must hold all of
 * them. unbind clears the same fields, detaches the click listener and may run only once per
 * binding.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ServiceOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; setting it to null there marks the binding
     * as cleared.
     */
    private ServiceOrderDetailActivity target;

    /**
     * Kept separately because the button field is nulled on unbind while its listener must still
     * be removed.
     */
    private View butOrderView;

    @UiThread
    public ServiceOrderDetailActivity_ViewBinding(ServiceOrderDetailActivity serviceOrderDetailActivity) {
        // With only the activity given, views are looked up from the window's decor view, which
        // contains the whole content layout.
        this(serviceOrderDetailActivity, serviceOrderDetailActivity.getWindow().getDecorView());
    }


    @UiThread
    public ServiceOrderDetailActivity_ViewBinding(final ServiceOrderDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the field if the id is absent or the
        // view is not of the expected class.
        target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
        target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.iv_fwz_cover = Utils.findRequiredViewAsType(source, R.id.iv_fwz_cover, "field 'iv_fwz_cover'", ImageView.class);
        target.tv_fwz_name = Utils.findRequiredViewAsType(source, R.id.tv_fwz_name, "field 'tv_fwz_name'", TextView.class);
        target.tv_fwz_star = Utils.findRequiredViewAsType(source, R.id.tv_fwz_star, "field 'tv_fwz_star'", TextView.class);
        target.tv_fwz_distance = Utils.findRequiredViewAsType(source, R.id.tv_fwz_distance, "field 'tv_fwz_distance'", TextView.class);
        target.tv_fwz_address = Utils.findRequiredViewAsType(source, R.id.tv_fwz_address, "field 'tv_fwz_address'", TextView.class);
        target.tv_fwz_tal = Utils.findRequiredViewAsType(source, R.id.tv_fwz_tal, "field 'tv_fwz_tal'", TextView.class);
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
        target.tv_yyr = Utils.findRequiredViewAsType(source, R.id.tv_yyr, "field 'tv_yyr'", TextView.class);
        target.tv_yyr_tel = Utils.findRequiredViewAsType(source, R.id.tv_yyr_tel, "field 'tv_yyr_tel'", TextView.class);
        target.tv_cjh = Utils.findRequiredViewAsType(source, R.id.tv_cjh, "field 'tv_cjh'", TextView.class);
        target.tv_cph = Utils.findRequiredViewAsType(source, R.id.tv_cph, "field 'tv_cph'", TextView.class);
        target.flowlayout02 = Utils.findRequiredViewAsType(source, R.id.flowlayout02, "field 'flowlayout02'", TagFlowLayout.class);
        target.tv_yy_content = Utils.findRequiredViewAsType(source, R.id.tv_yy_content, "field 'tv_yy_content'", TextView.class);
        // The button is looked up once and serves both the field and the click listener, so the
        // error text names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.but_order, "field 'but_order' and method 'onViewClicked'");
        target.but_order = Utils.castView(view, R.id.but_order, "field 'but_order'", Button.class);
        butOrderView = view;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, which keeps a quick double tap from calling onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", NestedScrollView.class);
        target.mrb_star = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrb_star'", MaterialRatingBar.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        // Reading target into a local first lets the method null the field and still clear the
        // activity's views.
        ServiceOrderDetailActivity target = this.target;
        // A second unbind call throws instead of running on already-cleared fields.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_order_state = null;
        target.tv_order_type = null;
        target.tv_order_time = null;
        target.iv_fwz_cover = null;
        target.tv_fwz_name = null;
        target.tv_fwz_star = null;
        target.tv_fwz_distance = null;
        target.tv_fwz_address = null;
        target.tv_fwz_tal = null;
        target.flowlayout = null;
        target.tv_yyr = null;
        target.tv_yyr_tel = null;
        target.tv_cjh = null;
        target.tv_cph = null;
        target.flowlayout02 = null;
        target.tv_yy_content = null;
        target.but_order = null;
        target.ll_root = null;
        target.mrb_star = null;

        // Detaching the listener drops its reference to the activity.
        butOrderView.setOnClickListener(null);
        butOrderView = null;
    }
}
