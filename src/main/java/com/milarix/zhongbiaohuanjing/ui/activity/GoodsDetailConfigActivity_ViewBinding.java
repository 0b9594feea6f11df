/*
 * Connects GoodsDetailConfigActivity's three @BindView fields to views in a root view, throwing if
 * an id is missing or has the wrong type. No click listener is set here; the buy button's listener
 * is set in initViews. unbind clears the fields and throws on a second call.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class GoodsDetailConfigActivity_ViewBinding implements Unbinder {
  private GoodsDetailConfigActivity target;

  @UiThread
  public GoodsDetailConfigActivity_ViewBinding(GoodsDetailConfigActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailConfigActivity_ViewBinding(GoodsDetailConfigActivity target, View source) {
    this.target = target;

    target.tv_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tv_goods_name'", TextView.class);
    target.rv_config = Utils.findRequiredViewAsType(source, R.id.rv_config, "field 'rv_config'", RecyclerView.class);
    target.but_by = Utils.findRequiredViewAsType(source, R.id.but_by, "field 'but_by'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailConfigActivity target = this.target;
    // A second unbind fails here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_goods_name = null;
    target.rv_config = null;
    target.but_by = null;
  }
}
