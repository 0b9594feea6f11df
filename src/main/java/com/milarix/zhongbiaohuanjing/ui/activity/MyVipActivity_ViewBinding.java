/*
 * Binds MyVipActivity's three annotated view fields by id, from a given root view or from the
 * window's decor view. Each lookup uses Utils.findRequiredViewAsType, which fails if the id is
 * missing or has another type. The unbind method clears those three fields again.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyVipActivity_ViewBinding implements Unbinder {
  private MyVipActivity target;

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target) {
    // The decor view holds the views only after the activity's content view has been set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyVipActivity_ViewBinding(MyVipActivity target, View source) {
    this.target = target;

    target.tv_my_vip_num = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_num, "field 'tv_my_vip_num'", TextView.class);
    target.rv_my_vip = Utils.findRequiredViewAsType(source, R.id.rv_my_vip, "field 'rv_my_vip'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_vip_num = null;
    target.rv_my_vip = null;
    target.smartrefreshlayout = null;
  }
}
