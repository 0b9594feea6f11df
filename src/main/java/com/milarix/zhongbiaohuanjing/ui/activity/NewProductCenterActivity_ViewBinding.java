/*
 * Binds the views of a NewProductCenterActivity into its fields and sends clicks on tv_xl and
 * rl_jg to the activity's onViewClicked. The one-argument constructor uses the window's decor view
 * as the source. Each lookup fails at once if the layout lacks the view or it has the wrong type.
 * unbind clears every field and detaches both click listeners, and it may run only once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class NewProductCenterActivity_ViewBinding implements Unbinder {
  private NewProductCenterActivity target;

  /**
   * Keeps the tv_xl view so unbind can still remove its click listener after the target field is
   * nulled.
   */
  private View view2131231483;

  /**
   * Keeps the rl_jg view for the same reason as the tv_xl view above.
   */
  private View view2131231215;

  @UiThread
  public NewProductCenterActivity_ViewBinding(NewProductCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductCenterActivity_ViewBinding(final NewProductCenterActivity target, View source) {
    this.target = target;

    View view;
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_xl, "field 'tv_xl' and method 'onViewClicked'");
    target.tv_xl = Utils.castView(view, R.id.tv_xl, "field 'tv_xl'", TextView.class);
    view2131231483 = view;
    // The debouncing listener drops rapid repeat taps. Both listeners call the same onViewClicked,
    // so that method must tell tv_xl and rl_jg apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_jg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'tv_jg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_jg, "field 'rl_jg' and method 'onViewClicked'");
    target.rl_jg = Utils.castView(view, R.id.rl_jg, "field 'rl_jg'", RelativeLayout.class);
    view2131231215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_goods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rv_goods'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.rv_sx = Utils.findRequiredViewAsType(source, R.id.rv_sx, "field 'rv_sx'", RecyclerView.class);
    target.elv_sx = Utils.findRequiredViewAsType(source, R.id.elv_sx, "field 'elv_sx'", ExpandableListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is cleared first, so a second unbind call throws instead
    // of clearing the bindings twice.
    NewProductCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_menu = null;
    target.tv_xl = null;
    target.tv_jg = null;
    target.rl_jg = null;
    target.rv_goods = null;
    target.smartrefreshlayout = null;
    target.rv_sx = null;
    target.elv_sx = null;

    // Listeners are removed through the kept views because the target's own fields were nulled
    // just above.
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131231215.setOnClickListener(null);
    view2131231215 = null;
  }
}
