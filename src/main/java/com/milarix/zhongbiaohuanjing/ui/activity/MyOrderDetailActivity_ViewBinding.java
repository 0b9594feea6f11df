/*
 * Butter Knife binding for MyOrderDetailActivity. The constructor assigns each @BindView field
 * from source, which is the window's decor view by default, through Utils lookups that throw when
 * a view is missing or has the wrong type. The five clickable views also get a
 * DebouncingOnClickListener that forwards to onViewClicked, and they are kept in view fields.
 * unbind nulls the target's fields and detaches those listeners. It works once only, and a second
 * call throws IllegalStateException.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class MyOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so a non-null value means the bindings are
   * still live.
   */
  private MyOrderDetailActivity target;

  /**
   * Kept apart from the target's fields so unbind can still remove the listeners after those
   * fields are cleared.
   */
  private View viewLlLookTczn;
  private View viewLlLookCzsm;
  private View viewButOrder2;
  private View viewButOrder1;
  private View viewLlGoods;

  @UiThread public MyOrderDetailActivity_ViewBinding(MyOrderDetailActivity target) {
    // Binds against the whole decor view, so any view in the activity's window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public MyOrderDetailActivity_ViewBinding(final MyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is absent or of
    // another type.
    target.tv_order_state = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tv_order_state'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    target.tv_order_deposit = Utils.findRequiredViewAsType(source, R.id.tv_order_deposit, "field 'tv_order_deposit'", TextView.class);
    target.iv_goods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'iv_goods'", ImageView.class);
    target.iv_goods_name = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'iv_goods_name'", TextView.class);
    target.tv_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tv_goods_price'", TextView.class);
    target.tv_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_goods_num, "field 'tv_goods_num'", TextView.class);
    target.tv_goods_deposit = Utils.findRequiredViewAsType(source, R.id.tv_goods_deposit, "field 'tv_goods_deposit'", TextView.class);
    // Clickable views are fetched untyped first, because the same View is both cast into the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_look_tczn, "field 'll_look_tczn' and method 'onViewClicked'");
    target.ll_look_tczn = Utils.castView(view, R.id.ll_look_tczn, "field 'll_look_tczn'", LinearLayout.class);
    viewLlLookTczn = view;
    // The debouncing listener drops a repeat click that arrives before the first one finishes, so
    // one quick double tap cannot open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_look_czsm, "field 'll_look_czsm' and method 'onViewClicked'");
    target.ll_look_czsm = Utils.castView(view, R.id.ll_look_czsm, "field 'll_look_czsm'", LinearLayout.class);
    viewLlLookCzsm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_order_2, "field 'but_order_2' and method 'onViewClicked'");
    target.but_order_2 = Utils.castView(view, R.id.but_order_2, "field 'but_order_2'", Button.class);
    viewButOrder2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_order_1, "field 'but_order_1' and method 'onViewClicked'");
    target.but_order_1 = Utils.castView(view, R.id.but_order_1, "field 'but_order_1'", Button.class);
    viewButOrder1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are bound in one typed lookup each.
    target.tv_zz_price = Utils.findRequiredViewAsType(source, R.id.tv_zz_price, "field 'tv_zz_price'", TextView.class);
    target.tv_ye_dk = Utils.findRequiredViewAsType(source, R.id.tv_ye_dk, "field 'tv_ye_dk'", TextView.class);
    target.tv_true_price = Utils.findRequiredViewAsType(source, R.id.tv_true_price, "field 'tv_true_price'", TextView.class);
    target.tv_bz = Utils.findRequiredViewAsType(source, R.id.tv_bz, "field 'tv_bz'", TextView.class);
    target.tv_kh_name = Utils.findRequiredViewAsType(source, R.id.tv_kh_name, "field 'tv_kh_name'", TextView.class);
    target.tv_kh_bank = Utils.findRequiredViewAsType(source, R.id.tv_kh_bank, "field 'tv_kh_bank'", TextView.class);
    target.tv_kh_num = Utils.findRequiredViewAsType(source, R.id.tv_kh_num, "field 'tv_kh_num'", TextView.class);
    target.ll_bank_info = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'll_bank_info'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", NestedScrollView.class);
    // ll_goods is wired last, after the display-only fields. Its click opens the goods page only
    // once goodsId is set.
    view = Utils.findRequiredView(source, R.id.ll_goods, "field 'll_goods' and method 'onViewClicked'");
    target.ll_goods = Utils.castView(view, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
    viewLlGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper public void unbind() {
    MyOrderDetailActivity target = this.target;
    // Guards against a double unbind, which would otherwise call setOnClickListener on view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once it is torn down.
    target.tv_order_state = null;
    target.tv_order_num = null;
    target.tv_order_time = null;
    target.tv_order_price = null;
    target.tv_order_deposit = null;
    target.iv_goods = null;
    target.iv_goods_name = null;
    target.tv_goods_price = null;
    target.tv_goods_num = null;
    target.tv_goods_deposit = null;
    target.ll_look_tczn = null;
    target.ll_look_czsm = null;
    target.but_order_2 = null;
    target.but_order_1 = null;
    target.tv_zz_price = null;
    target.tv_ye_dk = null;
    target.tv_true_price = null;
    target.tv_bz = null;
    target.tv_kh_name = null;
    target.tv_kh_bank = null;
    target.tv_kh_num = null;
    target.ll_bank_info = null;
    target.ll_root = null;
    target.ll_goods = null;

    // Each listener holds the target, so it is removed before the view field is dropped.
    viewLlLookTczn.setOnClickListener(null);
    viewLlLookTczn = null;
    viewLlLookCzsm.setOnClickListener(null);
    viewLlLookCzsm = null;
    viewButOrder2.setOnClickListener(null);
    viewButOrder2 = null;
    viewButOrder1.setOnClickListener(null);
    viewButOrder1 = null;
    viewLlGoods.setOnClickListener(null);
    viewLlGoods = null;
  }
}
