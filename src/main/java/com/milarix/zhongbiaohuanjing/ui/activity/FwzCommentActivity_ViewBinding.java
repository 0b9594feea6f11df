/*
 * Binds FwzCommentActivity's list and refresh layout fields to views found by id under a root
 * view, failing at construction if either is missing or of another type. unbind nulls both fields
 * and may run only once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FwzCommentActivity_ViewBinding implements Unbinder {
  private FwzCommentActivity target;

  @UiThread
  public FwzCommentActivity_ViewBinding(FwzCommentActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FwzCommentActivity_ViewBinding(FwzCommentActivity target, View source) {
    this.target = target;

    target.rv_fwz_comment_list = Utils.findRequiredViewAsType(source, R.id.rv_fwz_comment_list, "field 'rv_fwz_comment_list'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwzCommentActivity target = this.target;
    // target is nulled right after, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_fwz_comment_list = null;
    target.smartrefreshlayout = null;
  }
}
