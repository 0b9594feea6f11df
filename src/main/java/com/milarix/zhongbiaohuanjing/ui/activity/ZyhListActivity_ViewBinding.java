/*
 * Connects ZyhListActivity's RecyclerView and refresh-layout fields to views found by id, and sets
 * them back to null on unbind. The one-argument constructor searches the activity window's decor
 * view, so it has to run after the content view has been set.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZyhListActivity_ViewBinding implements Unbinder {
  private ZyhListActivity target;

  @UiThread
  public ZyhListActivity_ViewBinding(ZyhListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZyhListActivity_ViewBinding(ZyhListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name goes into that error message.
    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZyhListActivity target = this.target;
    // The first unbind sets target to null, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dynamic = null;
    target.smartrefreshlayout = null;
  }
}
