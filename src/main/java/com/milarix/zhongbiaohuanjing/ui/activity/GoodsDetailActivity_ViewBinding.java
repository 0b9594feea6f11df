/*
 * Connects GoodsDetailActivity's @BindView fields and click handler to the views in a root view,
 * using ButterKnife helpers. Each field is looked up by id and cast, and a missing or wrongly
 * typed view throws. The four clickable views get debouncing listeners that forward to
 * onViewClicked, and their references are kept so unbind can remove those listeners. unbind nulls
 * every field and listener, and a second call throws.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.tencent.smtt.sdk.WebView;
import com.tmall.ultraviewpager.UltraViewPager;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind also uses it to detect a repeated call.
   */
  private GoodsDetailActivity target;

  private View rlGoodsDetailView;

  private View ivJianView;

  private View ivJiaView;

  private View butPayDepositView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ultraViewPager = Utils.findRequiredViewAsType(source, R.id.ultra_viewpager, "field 'ultraViewPager'", UltraViewPager.class);
    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.tv_goods_deposit = Utils.findRequiredViewAsType(source, R.id.tv_goods_deposit, "field 'tv_goods_deposit'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_zd_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_zd_price, "field 'tv_goods_zd_price'", TextView.class);
    // The description string appears only in the exception raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.rl_goods_detail, "field 'rl_goods_detail' and method 'onViewClicked'");
    target.rl_goods_detail = Utils.castView(view, R.id.rl_goods_detail, "field 'rl_goods_detail'", RelativeLayout.class);
    rlGoodsDetailView = view;
    // DebouncingOnClickListener ignores clicks that follow each other very quickly, so a double
    // tap does not open two screens or change num twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jian, "field 'iv_jian' and method 'onViewClicked'");
    target.iv_jian = Utils.castView(view, R.id.iv_jian, "field 'iv_jian'", ImageView.class);
    ivJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_jia, "field 'iv_jia' and method 'onViewClicked'");
    target.iv_jia = Utils.castView(view, R.id.iv_jia, "field 'iv_jia'", ImageView.class);
    ivJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.but_pay_deposit, "field 'but_pay_deposit' and method 'onViewClicked'");
    target.but_pay_deposit = Utils.castView(view, R.id.but_pay_deposit, "field 'but_pay_deposit'", Button.class);
    butPayDepositView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ultraViewPager = null;
    target.tv_goods_name = null;
    target.tv_goods_deposit = null;
    target.tv_goods_price = null;
    target.tv_goods_zd_price = null;
    target.rl_goods_detail = null;
    target.iv_jian = null;
    target.tv_num = null;
    target.iv_jia = null;
    target.web_content = null;
    target.but_pay_deposit = null;
    target.ll_root = null;

    // Listeners are removed before the references are dropped so the views no longer point back to
    // the activity.
    rlGoodsDetailView.setOnClickListener(null);
    rlGoodsDetailView = null;
    ivJianView.setOnClickListener(null);
    ivJianView = null;
    ivJiaView.setOnClickListener(null);
    ivJiaView = null;
    butPayDepositView.setOnClickListener(null);
    butPayDepositView = null;
  }
}
