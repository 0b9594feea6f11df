/*
 * Finds the list and refresh layout of an OptimizationPostListActivity and assigns them to its
 * fields. The one-argument constructor uses the window's decor view as the source. unbind nulls
 * both fields and may run only once.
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

public class OptimizationPostListActivity_ViewBinding implements Unbinder {
  private OptimizationPostListActivity target;

  @UiThread
  public OptimizationPostListActivity_ViewBinding(OptimizationPostListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OptimizationPostListActivity_ViewBinding(OptimizationPostListActivity target,
      View source) {
    // The target is kept so unbind can clear its fields later.
    this.target = target;

    target.rv_dynamic = Utils.findRequiredViewAsType(source, R.id.rv_dynamic, "field 'rv_dynamic'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the stored target first makes a repeated unbind call throw IllegalStateException.
    OptimizationPostListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_dynamic = null;
    target.smartrefreshlayout = null;
  }
}
