/*
 * Connects the fragment's RecyclerView and SmartRefreshLayout fields to views found by id in the
 * inflated layout, and sets them back to null on unbind.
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

public class Find_Recommend_Fragment_ViewBinding implements Unbinder {
  private Find_Recommend_Fragment target;

  @UiThread
  public Find_Recommend_Fragment_ViewBinding(Find_Recommend_Fragment target, View source) {
    this.target = target;

    // Both views are required: a missing id or a view of the wrong type fails here, and the
    // message names the field.
    target.rv_recommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rv_recommend'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Find_Recommend_Fragment target = this.target;
    // target is cleared before the fields, so a second unbind call reaches this check and throws
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_recommend = null;
    target.smartrefreshlayout = null;
  }
}
