/*
 * Binds NewOptimizationFragment's viewpage field to the ViewPager with id viewpage under the given
 * root view, throwing if it is missing or has another type. unbind sets the field and the stored
 * target to null, and a second call throws IllegalStateException.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class NewOptimizationFragment_ViewBinding implements Unbinder {
  private NewOptimizationFragment target;

  @UiThread
  public NewOptimizationFragment_ViewBinding(NewOptimizationFragment target, View source) {
    this.target = target;

    target.viewpage = Utils.findRequiredViewAsType(source, R.id.viewpage, "field 'viewpage'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewOptimizationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpage = null;
  }
}
