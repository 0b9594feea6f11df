/*
 * Connects OptimizationFragment to its inflated layout. The constructor looks up each bound view
 * by id in the source view, casts it, and assigns it to the matching fragment field. For the seven
 * clickable views it also installs a listener that forwards the click to onViewClicked and keeps
 * the view in a field of its own. unbind nulls the fragment's fields and removes those listeners.
 * A second call to unbind throws an IllegalStateException.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OptimizationFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. A null value marks the bindings as already cleared.
   */
  private OptimizationFragment target;

  /**
   * The clickable views are kept here as well as in the fragment, so unbind can still reach them
   * to detach their listeners after the fragment's fields are nulled.
   */
  private View butByView;
  private View tvDetailView;
  private View llMoreView;
  private View ivJrView;
  private View ivFwzView;
  private View ivDdwxView;
  private View ivDdbyView;

  @UiThread
  public OptimizationFragment_ViewBinding(final OptimizationFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout or the view has the wrong type, this throws. The quoted
    // text only serves to name the field in that error message.
    target.tv_bh = Utils.findRequiredViewAsType(source, R.id.tv_bh, "field 'tv_bh'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The view is looked up once and then used three times: cast into the fragment field, kept for
    // unbind, and given a click listener.
    view = Utils.findRequiredView(source, R.id.but_by, "field 'but_by' and method 'onViewClicked'");
    target.but_by = Utils.castView(view, R.id.but_by, "field 'but_by'", Button.class);
    butByView = view;
    // The debouncing listener drops further clicks that arrive while a click is still being
    // handled, so a quick double tap does not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view forwards to the same method, which picks its branch from the view
        // id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tv_detail' and method 'onViewClicked'");
    target.tv_detail = Utils.castView(view, R.id.tv_detail, "field 'tv_detail'", TextView.class);
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_fdj = Utils.findRequiredViewAsType(source, R.id.tv_fdj, "field 'tv_fdj'", TextView.class);
    target.tv_pp = Utils.findRequiredViewAsType(source, R.id.tv_pp, "field 'tv_pp'", TextView.class);
    target.tv_dpbh = Utils.findRequiredViewAsType(source, R.id.tv_dpbh, "field 'tv_dpbh'", TextView.class);
    target.tv_car_name = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'll_more' and method 'onViewClicked'");
    target.ll_more = Utils.castView(view, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.re_goods = Utils.findRequiredViewAsType(source, R.id.re_goods, "field 're_goods'", RecyclerView.class);
    target.re_cp = Utils.findRequiredViewAsType(source, R.id.re_cp, "field 're_cp'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    target.iv_cover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_jr, "field 'iv_jr' and method 'onViewClicked'");
    target.iv_jr = Utils.castView(view, R.id.iv_jr, "field 'iv_jr'", ImageView.class);
    ivJrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fwz, "field 'iv_fwz' and method 'onViewClicked'");
    target.iv_fwz = Utils.castView(view, R.id.iv_fwz, "field 'iv_fwz'", ImageView.class);
    ivFwzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ddwx, "field 'iv_ddwx' and method 'onViewClicked'");
    target.iv_ddwx = Utils.castView(view, R.id.iv_ddwx, "field 'iv_ddwx'", ImageView.class);
    ivDdwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ddby, "field 'iv_ddby' and method 'onViewClicked'");
    target.iv_ddby = Utils.castView(view, R.id.iv_ddby, "field 'iv_ddby'", ImageView.class);
    ivDdbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OptimizationFragment target = this.target;
    // unbind is valid only once. Calling it again fails loudly instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, so this object stops holding the fragment even while the
    // rest of the method runs.
    this.target = null;

    // Nulling the fields keeps the fragment from holding views that belong to a layout that is
    // being torn down.
    target.tv_bh = null;
    target.tv_type = null;
    target.but_by = null;
    target.tv_detail = null;
    target.tv_fdj = null;
    target.tv_pp = null;
    target.tv_dpbh = null;
    target.tv_car_name = null;
    target.ll_more = null;
    target.re_goods = null;
    target.re_cp = null;
    target.smartrefreshlayout = null;
    target.iv_cover = null;
    target.iv_jr = null;
    target.iv_fwz = null;
    target.iv_ddwx = null;
    target.iv_ddby = null;

    // Each listener captures the fragment, so detaching it from the view breaks the link from the
    // views back to the fragment.
    butByView.setOnClickListener(null);
    butByView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    ivJrView.setOnClickListener(null);
    ivJrView = null;
    ivFwzView.setOnClickListener(null);
    ivFwzView = null;
    ivDdwxView.setOnClickListener(null);
    ivDdwxView = null;
    ivDdbyView.setOnClickListener(null);
    ivDdbyView = null;
  }
}
