/*
 * Binds the ServiceOrderCommentActivity views by id and routes but_up clicks to onViewClicked
 * through a debouncing listener. unbind releases them: it nulls every field and detaches the click
 * listener.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class ServiceOrderCommentActivity_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind throws.
   */
  private ServiceOrderCommentActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View butUpView;

  @UiThread
  public ServiceOrderCommentActivity_ViewBinding(ServiceOrderCommentActivity target) {
    // Uses the window's decor view as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceOrderCommentActivity_ViewBinding(final ServiceOrderCommentActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, and the description string
    // goes into that error.
    target.iv_fwz_cover = Utils.findRequiredViewAsType(source, R.id.iv_fwz_cover, "field 'iv_fwz_cover'", ImageView.class);
    target.tv_fwz_name = Utils.findRequiredViewAsType(source, R.id.tv_fwz_name, "field 'tv_fwz_name'", TextView.class);
    target.mrb_star = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrb_star'", MaterialRatingBar.class);
    target.tv_fwz_star = Utils.findRequiredViewAsType(source, R.id.tv_fwz_star, "field 'tv_fwz_star'", TextView.class);
    target.tv_fwz_distance = Utils.findRequiredViewAsType(source, R.id.tv_fwz_distance, "field 'tv_fwz_distance'", TextView.class);
    target.tv_fwz_address = Utils.findRequiredViewAsType(source, R.id.tv_fwz_address, "field 'tv_fwz_address'", TextView.class);
    target.tv_fwz_tal = Utils.findRequiredViewAsType(source, R.id.tv_fwz_tal, "field 'tv_fwz_tal'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.mrb_fw_star = Utils.findRequiredViewAsType(source, R.id.mrb_fw_star, "field 'mrb_fw_star'", MaterialRatingBar.class);
    target.et_pl_content = Utils.findRequiredViewAsType(source, R.id.et_pl_content, "field 'et_pl_content'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    View view;
    // Looked up once, then cast to Button and kept for unbind.
    view = Utils.findRequiredView(source, R.id.but_up, "field 'but_up' and method 'onViewClicked'");
    target.but_up = Utils.castView(view, R.id.but_up, "field 'but_up'", Button.class);
    butUpView = view;
    // The debouncing listener drops a click that arrives before the previous click's reset runs on
    // the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_fwz_cover = null;
    target.tv_fwz_name = null;
    target.mrb_star = null;
    target.tv_fwz_star = null;
    target.tv_fwz_distance = null;
    target.tv_fwz_address = null;
    target.tv_fwz_tal = null;
    target.flowlayout = null;
    target.mrb_fw_star = null;
    target.et_pl_content = null;
    target.rv_img = null;
    target.but_up = null;
    target.ll_root = null;

    // Detaching the listener stops the button from referencing the activity after unbind.
    butUpView.setOnClickListener(null);
    butUpView = null;
  }
}
