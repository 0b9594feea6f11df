/*
 * Finds MyOrderActivity's tab strip and pager in a view tree and stores them in the activity's
 * fields, then clears those fields on unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one searches any root the caller passes.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

/**
 * Binds MyOrderActivity's tabs and pager. There are no click bindings, so unbind only clears
 * fields.
 */
public class MyOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here is how a second unbind call is
   * detected.
   */
  private MyOrderActivity target;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws at bind time if the id is absent or the view has another type,
    // so the layout must contain both views.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewpager = null;
  }
}
