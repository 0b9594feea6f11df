/*
 * Looks up ServiceOrderFragment's RecyclerView and SmartRefreshLayout by id inside a given root
 * view, assigns them to its fields, and clears them again in unbind. After unbind both fields are
 * null, which ServiceOrderFragment.showError checks before using the refresh layout. unbind can
 * run only once.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ServiceOrderFragment_ViewBinding implements Unbinder {
  private ServiceOrderFragment target;

  @UiThread
  public ServiceOrderFragment_ViewBinding(ServiceOrderFragment target, View source) {
    this.target = target;

    target.rv_service_order = Utils.findRequiredViewAsType(source, R.id.rv_service_order, "field 'rv_service_order'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceOrderFragment target = this.target;
    // Throws on a second call, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_service_order = null;
    target.smartrefreshlayout = null;
  }
}
