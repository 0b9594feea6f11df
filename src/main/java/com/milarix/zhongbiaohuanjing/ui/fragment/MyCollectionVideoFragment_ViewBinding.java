/*
 * Fills MyCollectionVideoFragment's list and refresh-layout fields with views looked up by id in
 * the inflated layout, and nulls them in unbind. findRequiredViewAsType fails when an id is absent
 * or the view has a different type. Because unbind drops the target first, a repeated call throws
 * IllegalStateException.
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

public class MyCollectionVideoFragment_ViewBinding implements Unbinder {
  private MyCollectionVideoFragment target;

  @UiThread
  public MyCollectionVideoFragment_ViewBinding(MyCollectionVideoFragment target, View source) {
    this.target = target;

    target.rv_home_page = Utils.findRequiredViewAsType(source, R.id.rv_home_page, "field 'rv_home_page'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing fields is what makes a second unbind hit the check
    // above.
    this.target = null;

    target.rv_home_page = null;
    target.smartrefreshlayout = null;
  }
}
