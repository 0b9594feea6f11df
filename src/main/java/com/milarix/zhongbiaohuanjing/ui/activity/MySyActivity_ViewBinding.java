/*
 * Binds MySyActivity's three annotated view fields by id, searching either a given root view or
 * the window's decor view. Each lookup goes through Utils.findRequiredViewAsType, which fails when
 * the id is absent or has another type. The unbind method nulls the same three fields.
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

public class MySyActivity_ViewBinding implements Unbinder {
  private MySyActivity target;

  @UiThread
  public MySyActivity_ViewBinding(MySyActivity target) {
    // Searching the decor view means the activity's content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySyActivity_ViewBinding(MySyActivity target, View source) {
    this.target = target;

    target.tv_my_ye = Utils.findRequiredViewAsType(source, R.id.tv_my_ye, "field 'tv_my_ye'", TextView.class);
    target.rv_my_sy = Utils.findRequiredViewAsType(source, R.id.rv_my_sy, "field 'rv_my_sy'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySyActivity target = this.target;
    // Nulling target first makes unbind a one-shot; a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_my_ye = null;
    target.rv_my_sy = null;
    target.smartrefreshlayout = null;
  }
}
