/*
 * Connects FindPostDetailActivity's annotated fields to the views with the same ids inside a
 * source view, and sends clicks on six of them to onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that source. Each lookup uses Butter Knife's required-view
 * helpers, which fail if an id is missing or has the wrong type. The six clickable views are kept
 * in fields so unbind can detach their listeners, and unbind clears the target's fields and may
 * run only once.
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
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A second unbind sees the null and throws.
   */
  private FindPostDetailActivity target;

  /**
   * Each of the six view2131… fields holds one clickable view so unbind can remove its listener.
   */
  private View view2131230809;

  private View view2131231491;

  private View view2131231028;

  private View view2131231029;

  private View view2131230909;

  private View view2131230847;

  /**
   * Binds against the whole window content, so the layout must already be set on the activity.
   */
  @UiThread
  public FindPostDetailActivity_ViewBinding(FindPostDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindPostDetailActivity_ViewBinding(final FindPostDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The description text is what a lookup failure reports, naming both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    view2131230847 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a fast double tap
    // runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.tv_fb_time = Utils.findRequiredViewAsType(source, R.id.tv_fb_time, "field 'tv_fb_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_gz, "field 'but_gz' and method 'onViewClicked'");
    target.but_gz = Utils.castView(view, R.id.but_gz, "field 'but_gz'", Button.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    view2131231491 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.rv_pl = Utils.findRequiredViewAsType(source, R.id.rv_pl, "field 'rv_pl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_pl, "field 'et_pl' and method 'onViewClicked'");
    target.et_pl = Utils.castView(view, R.id.et_pl, "field 'et_pl'", TextView.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'iv_sc' and method 'onViewClicked'");
    target.iv_sc = Utils.castView(view, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    view2131231029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ll_root is the container the activity covers with its loading skeleton.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  /**
   * Clears the target first, then its fields, then the click listeners. Fields of the target that
   * are not views are left alone.
   */
  @Override
  @CallSuper
  public void unbind() {
    FindPostDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the views makes a repeated call fail at the check above
    // instead of clearing things twice.
    this.target = null;

    target.tv_title = null;
    target.civ_head = null;
    target.tv_author_name = null;
    target.tv_fb_time = null;
    target.but_gz = null;
    target.web_content = null;
    target.tv_look_num = null;
    target.tv_zan_num = null;
    target.tv_pl_num = null;
    target.rv_pl = null;
    target.et_pl = null;
    target.iv_sc = null;
    target.iv_share = null;
    target.ll_root = null;

    // Removing each listener stops the stored view from calling back into the activity after
    // unbind.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
    view2131231029.setOnClickListener(null);
    view2131231029 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
  }
}
