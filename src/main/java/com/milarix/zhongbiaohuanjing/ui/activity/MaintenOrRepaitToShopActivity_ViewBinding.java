/*
 * Binds the activity's views and click handlers from a root view and releases them in unbind. The
 * constructor looks up each id under source and assigns it to the matching field of the target,
 * failing if a required view is absent or of another type. Both clickable views get a debouncing
 * listener that forwards to onViewClicked. Those two views are also kept in fields so unbind can
 * detach their listeners. unbind may run once: it clears the target reference, every field it set,
 * and both listeners.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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
import com.zhy.view.flowlayout.TagFlowLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class MaintenOrRepaitToShopActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind sees null and throws.
   */
  private MaintenOrRepaitToShopActivity target;

  /**
   * Kept only so unbind can remove its click listener; butUpView serves the same purpose.
   */
  private View ivQrCodeView;

  private View butUpView;

  @UiThread
  public MaintenOrRepaitToShopActivity_ViewBinding(MaintenOrRepaitToShopActivity target) {
    // Binding an activity uses its window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintenOrRepaitToShopActivity_ViewBinding(final MaintenOrRepaitToShopActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the given class.
    // The quoted text names the field in that error.
    target.iv_shop_cover = Utils.findRequiredViewAsType(source, R.id.iv_shop_cover, "field 'iv_shop_cover'", ImageView.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.mrb_star = Utils.findRequiredViewAsType(source, R.id.mrb_star, "field 'mrb_star'", MaterialRatingBar.class);
    target.tv_fwz_star = Utils.findRequiredViewAsType(source, R.id.tv_fwz_star, "field 'tv_fwz_star'", TextView.class);
    target.tv_fwz_distance = Utils.findRequiredViewAsType(source, R.id.tv_fwz_distance, "field 'tv_fwz_distance'", TextView.class);
    target.tv_fwz_address = Utils.findRequiredViewAsType(source, R.id.tv_fwz_address, "field 'tv_fwz_address'", TextView.class);
    target.tv_fwz_tal = Utils.findRequiredViewAsType(source, R.id.tv_fwz_tal, "field 'tv_fwz_tal'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.et_cjh = Utils.findRequiredViewAsType(source, R.id.et_cjh, "field 'et_cjh'", EditText.class);
    // Fetched as a plain view first, so the same reference can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "field 'iv_qr_code' and method 'onViewClicked'");
    target.iv_qr_code = Utils.castView(view, R.id.iv_qr_code, "field 'iv_qr_code'", ImageView.class);
    ivQrCodeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, and every click it lets through
    // reaches the shared onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_cphm = Utils.findRequiredViewAsType(source, R.id.et_cphm, "field 'et_cphm'", EditText.class);
    target.et_yyr = Utils.findRequiredViewAsType(source, R.id.et_yyr, "field 'et_yyr'", EditText.class);
    target.et_lxdh = Utils.findRequiredViewAsType(source, R.id.et_lxdh, "field 'et_lxdh'", EditText.class);
    target.flowlayout02 = Utils.findRequiredViewAsType(source, R.id.flowlayout02, "field 'flowlayout02'", TagFlowLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_up, "field 'but_up' and method 'onViewClicked'");
    target.but_up = Utils.castView(view, R.id.but_up, "field 'but_up'", Button.class);
    butUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", NestedScrollView.class);
    target.tv_ms = Utils.findRequiredViewAsType(source, R.id.tv_ms, "field 'tv_ms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintenOrRepaitToShopActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_shop_cover = null;
    target.tv_shop_name = null;
    target.mrb_star = null;
    target.tv_fwz_star = null;
    target.tv_fwz_distance = null;
    target.tv_fwz_address = null;
    target.tv_fwz_tal = null;
    target.flowlayout = null;
    target.ll_top = null;
    target.et_cjh = null;
    target.iv_qr_code = null;
    target.et_cphm = null;
    target.et_yyr = null;
    target.et_lxdh = null;
    target.flowlayout02 = null;
    target.et_content = null;
    target.but_up = null;
    target.ll_root = null;
    target.tv_ms = null;

    // Listeners are removed through the saved view references, because the target's fields were
    // already cleared above.
    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;
    butUpView.setOnClickListener(null);
    butUpView = null;
  }
}
