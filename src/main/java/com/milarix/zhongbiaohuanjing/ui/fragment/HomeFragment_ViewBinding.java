/*
 * Connects HomeFragment's @BindView fields and its onViewClicked handler to the views of an
 * inflated layout. The constructor looks up each id in source, casts the view to the field's type
 * and stores it on the fragment. For the nine ids listed in @OnClick it also keeps the view in a
 * private field and installs a debouncing listener that forwards to onViewClicked. unbind reverses
 * this: it nulls the fragment's view fields, detaches those nine listeners and drops its own
 * references, and it may run only once.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tmall.ultraviewpager.UltraViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Each of these nine fields holds one clickable view only so that unbind can remove its
   * listener.
   */
  private View view2131231006;
  private View view2131231104;
  private View view2131231101;
  private View view2131231000;
  private View view2131230994;
  private View view2131230993;
  private View view2131230892;
  private View view2131231211;
  private View view2131231216;

  /**
   * Must run on the main thread. Every lookup is required: the Utils calls throw if an id is
   * absent from source or the view has another type, and the quoted description names the field in
   * that message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Clickable views are first found as plain Views so the same object can be stored here, cast
    // into the fragment field and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_home_kf, "field 'iv_home_kf' and method 'onViewClicked'");
    target.iv_home_kf = Utils.castView(view, R.id.iv_home_kf, "field 'iv_home_kf'", ImageView.class);
    view2131231006 = view;
    // DebouncingOnClickListener ignores clicks that arrive before an earlier one, on any such
    // listener, has been handled, so a quick double tap runs onViewClicked once; doClick passes
    // the clicked view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and not kept here, since there
    // is no listener to remove later.
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
    target.rv_menu = Utils.findRequiredViewAsType(source, R.id.rv_menu, "field 'rv_menu'", RecyclerView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    view = Utils.findRequiredView(source, R.id.ll_zyh_more, "field 'll_zyh_more' and method 'onViewClicked'");
    target.ll_zyh_more = Utils.castView(view, R.id.ll_zyh_more, "field 'll_zyh_more'", LinearLayout.class);
    view2131231104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_zyh = Utils.findRequiredViewAsType(source, R.id.rv_zyh, "field 'rv_zyh'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_xgdt, "field 'll_xgdt' and method 'onViewClicked'");
    target.ll_xgdt = Utils.castView(view, R.id.ll_xgdt, "field 'll_xgdt'", LinearLayout.class);
    view2131231101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rv_xgdt = Utils.findRequiredViewAsType(source, R.id.rv_xgdt, "field 'rv_xgdt'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_fwz, "field 'iv_fwz' and method 'onViewClicked'");
    target.iv_fwz = Utils.castView(view, R.id.iv_fwz, "field 'iv_fwz'", ImageView.class);
    view2131231000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ddwx, "field 'iv_ddwx' and method 'onViewClicked'");
    target.iv_ddwx = Utils.castView(view, R.id.iv_ddwx, "field 'iv_ddwx'", ImageView.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ddby, "field 'iv_ddby' and method 'onViewClicked'");
    target.iv_ddby = Utils.castView(view, R.id.iv_ddby, "field 'iv_ddby'", ImageView.class);
    view2131230993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.errorview, "field 'errorview' and method 'onViewClicked'");
    target.errorview = Utils.castView(view, R.id.errorview, "field 'errorview'", LinearLayout.class);
    view2131230892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lodview = Utils.findRequiredViewAsType(source, R.id.lodview, "field 'lodview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_ewm, "field 'rl_ewm' and method 'onViewClicked'");
    target.rl_ewm = Utils.castView(view, R.id.rl_ewm, "field 'rl_ewm'", RelativeLayout.class);
    view2131231211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_kf, "field 'rl_kf' and method 'onViewClicked'");
    target.rl_kf = Utils.castView(view, R.id.rl_kf, "field 'rl_kf'", RelativeLayout.class);
    view2131231216 = view;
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
    HomeFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call.
    this.target = null;

    // Nulling the fragment's fields drops its references to the views, so the fragment no longer
    // holds the view tree once unbind has run.
    target.iv_home_kf = null;
    target.ultraViewPager = null;
    target.rv_menu = null;
    target.marqueeView = null;
    target.ll_zyh_more = null;
    target.rv_zyh = null;
    target.ll_xgdt = null;
    target.rv_xgdt = null;
    target.iv_fwz = null;
    target.iv_ddwx = null;
    target.iv_ddby = null;
    target.smartrefreshlayout = null;
    target.errorview = null;
    target.lodview = null;
    target.rl_ewm = null;
    target.rl_kf = null;

    // Removing the listeners means the views no longer hold the debouncing listeners, which
    // capture target.
    view2131231006.setOnClickListener(null);
    view2131231006 = null;
    view2131231104.setOnClickListener(null);
    view2131231104 = null;
    view2131231101.setOnClickListener(null);
    view2131231101 = null;
    view2131231000.setOnClickListener(null);
    view2131231000 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230993.setOnClickListener(null);
    view2131230993 = null;
    view2131230892.setOnClickListener(null);
    view2131230892 = null;
    view2131231211.setOnClickListener(null);
    view2131231211 = null;
    view2131231216.setOnClickListener(null);
    view2131231216 = null;
  }
}
