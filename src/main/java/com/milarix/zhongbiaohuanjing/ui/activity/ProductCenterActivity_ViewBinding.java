/*
 * Wires a ProductCenterActivity's view fields to the views in its layout and sends clicks on six
 * of them to the activity's single onViewClicked handler. The constructor looks up each view by id
 * and stores it in the activity's field. For each clickable view it also keeps the view in a
 * private field so unbind can remove its listener later. unbind clears both the activity's fields
 * and those listeners, and works only once per binding.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ProductCenterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second unbind is detected.
   */
  private ProductCenterActivity target;

  /**
   * Held only so unbind can detach the listener; the other ...ClickView fields do the same for
   * their own views.
   */
  private View tvXlClickView;

  private View rlJgClickView;

  private View rlSxClickView;

  private View llMenuClickView;

  private View butResetClickView;

  private View butQrClickView;

  @UiThread
  public ProductCenterActivity_ViewBinding(ProductCenterActivity target) {
    // Searches from the window's decor view, so the layout views are found only if the activity
    // has already set its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductCenterActivity_ViewBinding(final ProductCenterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the field text, if the id is
    // missing from the layout or the view has another type. A layout change that drops rv_menu
    // therefore fails here rather than later with a null field.
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    // The two-step findRequiredView then castView form is used wherever the same view also gets a
    // listener, because the untyped view is kept in view for that.
    view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tv_xl' and method 'onViewClicked'");
    target.tv_xl = Utils.castView(view, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    tvXlClickView = view;
    // Every clickable view shares target.onViewClicked, which must tell them apart by the passed
    // view's id. The debouncing listener ignores further clicks, on this or any other debounced
    // view, until a re-enable task posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_jg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tv_jg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jg, "field 'rl_jg' and method 'onViewClicked'");
    target.rl_jg = Utils.castView(view, R.id.rl_jg, "field 'rl_jg'", RelativeLayout.class);
    rlJgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_sx, "field 'rl_sx' and method 'onViewClicked'");
    target.rl_sx = Utils.castView(view, R.id.rl_sx, "field 'rl_sx'", RelativeLayout.class);
    rlSxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_menu, "field 'll_menu' and method 'onViewClicked'");
    target.ll_menu = Utils.castView(view, R.id.ll_menu, "field 'll_menu'", LinearLayout.class);
    llMenuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_sx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rv_sx'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_reset, "field 'but_reset' and method 'onViewClicked'");
    target.but_reset = Utils.castView(view, R.id.but_reset, "field 'but_reset'", Button.class);
    butResetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_qr, "field 'but_qr' and method 'onViewClicked'");
    target.but_qr = Utils.castView(view, R.id.but_qr, "field 'but_qr'", Button.class);
    butQrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the clearing steps, so the guard above trips on any later call even if a step
    // below throws.
    this.target = null;

    // Dropping the activity's view references lets the view tree be collected while the activity
    // object itself is still referenced.
    target.rv_menu = null;
    target.tv_xl = null;
    target.tv_jg = null;
    target.rl_jg = null;
    target.rv_goods = null;
    target.smartrefreshlayout = null;
    target.rl_sx = null;
    target.drawer_layout = null;
    target.ll_menu = null;
    target.rv_sx = null;
    target.but_reset = null;
    target.but_qr = null;

    // Each anonymous listener captures the final target. A view that outlives the binding would
    // otherwise keep the activity reachable, so its listener is removed before the field is
    // cleared.
    tvXlClickView.setOnClickListener(null);
    tvXlClickView = null;
    rlJgClickView.setOnClickListener(null);
    rlJgClickView = null;
    rlSxClickView.setOnClickListener(null);
    rlSxClickView = null;
    llMenuClickView.setOnClickListener(null);
    llMenuClickView = null;
    butResetClickView.setOnClickListener(null);
    butResetClickView = null;
    butQrClickView.setOnClickListener(null);
    butQrClickView = null;
  }
}
