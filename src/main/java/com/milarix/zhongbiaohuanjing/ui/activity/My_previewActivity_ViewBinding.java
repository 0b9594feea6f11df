/*
 * Binds My_previewActivity's toolbar and ViewPagerFixed fields by id, from a given root view or
 * from the window's decor view, and clears both fields in unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which fails if a view is absent or has the wrong type.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.widget.ViewPagerFixed;

public class My_previewActivity_ViewBinding implements Unbinder {
  private My_previewActivity target;

  @UiThread
  public My_previewActivity_ViewBinding(My_previewActivity target) {
    // Uses the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public My_previewActivity_ViewBinding(My_previewActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerFixed.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    My_previewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.vp = null;
  }
}
