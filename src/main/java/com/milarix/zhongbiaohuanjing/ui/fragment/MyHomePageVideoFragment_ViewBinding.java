/*
 * Looks up the video fragment's list and refresh-layout views by id in the root view and assigns
 * them to its fields. unbind nulls those fields and forgets the fragment, after which the fragment
 * must not touch the views through them.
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

public class MyHomePageVideoFragment_ViewBinding implements Unbinder {
  private MyHomePageVideoFragment target;

  @UiThread
  public MyHomePageVideoFragment_ViewBinding(MyHomePageVideoFragment target, View source) {
    this.target = target;

    // The lookup fails with a message naming the field if the id is missing or the view's type
    // does not match.
    target.rv_home_page = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'rv_home_page'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHomePageVideoFragment target = this.target;
    // target is null after the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home_page = null;
    target.smartrefreshlayout = null;
  }
}
