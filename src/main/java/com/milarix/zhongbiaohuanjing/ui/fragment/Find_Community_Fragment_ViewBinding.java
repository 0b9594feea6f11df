/*
 * Connects Find_Community_Fragment's three view fields to the views with matching ids inside
 * source, and disconnects them again. unbind nulls the fields and drops the fragment reference.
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

public class Find_Community_Fragment_ViewBinding implements Unbinder {
  private Find_Community_Fragment target;

  @UiThread
  public Find_Community_Fragment_ViewBinding(Find_Community_Fragment target, View source) {
    this.target = target;

    target.rv_tab = Utils.findRequiredViewAsType(source, R.id.rv_tab, "field 'rv_tab'", RecyclerView.class);
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_Community_Fragment target = this.target;
    // A second unbind finds target already null and throws here instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_tab = null;
    target.rv_recommend = null;
    target.smartrefreshlayout = null;
  }
}
