/*
 * Connects FwzDetailActivity's annotated fields to the views in its layout and sends clicks on
 * four of them to onViewClicked. The constructor looks up each id under a root view and stores the
 * typed view in the activity. It also keeps the four clickable views so that unbind can remove
 * their listeners. unbind clears the activity's view fields and listeners and may run only once
 * per binding.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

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
import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FwzDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to tell that it has already run.
   */
  private FwzDetailActivity target;

  /**
   * The four clickable views are kept only so unbind can detach their listeners.
   */
  private View llNavigationView;

  private View llFwzPlMoreView;

  private View butDdbyView;

  private View butDdwxView;

  @UiThread
  public FwzDetailActivity_ViewBinding(FwzDetailActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FwzDetailActivity_ViewBinding(final FwzDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a
    // layout change shows up at bind time rather than as a later null.
    target.iv_fwz_cover = Utils.findRequiredViewAsType(source, R.id.iv_fwz_cover, "field 'iv_fwz_cover'", ImageView.class);
    target.tv_fwz_name = Utils.findRequiredViewAsType(source, R.id.tv_fwz_name, "field 'tv_fwz_name'", TextView.class);
    target.mrb_star = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrb_star'", MaterialRatingBar.class);
    target.tv_fwz_star = Utils.findRequiredViewAsType(source, R.id.tv_fwz_star, "field 'tv_fwz_star'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    // Clickable views are looked up once, cast for the field, and kept in the local view so the
    // listener can be attached to the same object.
    view = Utils.findRequiredView(source, R.id.ll_navigation, "field 'll_navigation' and method 'onViewClicked'");
    target.ll_navigation = Utils.castView(view, R.id.ll_navigation, "field 'll_navigation'", LinearLayout.class);
    llNavigationView = view;
    // DebouncingOnClickListener drops a repeat click that comes in before the previous one has
    // been handled, so one double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_fwz_detail = Utils.findRequiredViewAsType(source, R.id.tv_fwz_detail, "field 'tv_fwz_detail'", TextView.class);
    target.tv_fwz_tel = Utils.findRequiredViewAsType(source, R.id.tv_fwz_tel, "field 'tv_fwz_tel'", TextView.class);
    target.tv_fwz_address = Utils.findRequiredViewAsType(source, R.id.tv_fwz_address, "field 'tv_fwz_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_fwz_pl_more, "field 'll_fwz_pl_more' and method 'onViewClicked'");
    target.ll_fwz_pl_more = Utils.castView(view, R.id.ll_fwz_pl_more, "field 'll_fwz_pl_more'", LinearLayout.class);
    llFwzPlMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_fwz_pl = Utils.findRequiredViewAsType(source, R.id.rv_fwz_pl, "field 'rv_fwz_pl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_ddby, "field 'but_ddby' and method 'onViewClicked'");
    target.but_ddby = Utils.castView(view, R.id.but_ddby, "field 'but_ddby'", Button.class);
    butDdbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_ddwx, "field 'but_ddwx' and method 'onViewClicked'");
    target.but_ddwx = Utils.castView(view, R.id.but_ddwx, "field 'but_ddwx'", Button.class);
    butDdwxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_root is the container the activity covers with its skeleton.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwzDetailActivity target = this.target;
    // A second unbind call fails here instead of setting fields on an activity that is no longer
    // bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fwz_cover = null;
    target.tv_fwz_name = null;
    target.mrb_star = null;
    target.tv_fwz_star = null;
    target.flowlayout = null;
    target.ll_navigation = null;
    target.tv_fwz_detail = null;
    target.tv_fwz_tel = null;
    target.tv_fwz_address = null;
    target.ll_fwz_pl_more = null;
    target.rv_fwz_pl = null;
    target.but_ddby = null;
    target.but_ddwx = null;
    target.ll_root = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the
    // retained views no longer keep it alive.
    llNavigationView.setOnClickListener(null);
    llNavigationView = null;
    llFwzPlMoreView.setOnClickListener(null);
    llFwzPlMoreView = null;
    butDdbyView.setOnClickListener(null);
    butDdbyView = null;
    butDdwxView.setOnClickListener(null);
    butDdwxView = null;
  }
}
