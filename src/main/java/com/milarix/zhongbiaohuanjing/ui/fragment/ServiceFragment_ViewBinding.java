/*
 * Connects ServiceFragment's two RecyclerView fields to the views with matching ids inside a given
 * root view, and later clears them. The constructor does the lookups once. unbind nulls the fields
 * and drops the fragment reference, so it can run only once.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  @UiThread
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    // The lookup fails rather than assign when no view with this id and type exists in source.
    target.rv_car_yx = Utils.findRequiredViewAsType(source, R.id.rv_car_yx, "field 'rv_car_yx'", RecyclerView.class);
    target.rv_my_service = Utils.findRequiredViewAsType(source, R.id.rv_my_service, "field 'rv_my_service'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_car_yx = null;
    target.rv_my_service = null;
  }
}
