/*
 * Binds the three views of GoodsOrderCommentActivity to its fields and routes clicks on the submit
 * button to onViewClicked. The constructor looks each view up by id in source and assigns it into
 * the activity. unbind nulls those fields and detaches the click listener, and it may run only
 * once per binding.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class GoodsOrderCommentActivity_ViewBinding implements Unbinder {
  private GoodsOrderCommentActivity target;

  private View butUpView;

  @UiThread
  public GoodsOrderCommentActivity_ViewBinding(GoodsOrderCommentActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderCommentActivity_ViewBinding(final GoodsOrderCommentActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required, so a missing id or a view of the wrong type fails here instead
    // of leaving a null field.
    target.et_pl_content = Utils.findRequiredViewAsType(source, R.id.et_pl_content, "field 'et_pl_content'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.but_up, "field 'but_up' and method 'onViewClicked'");
    target.but_up = Utils.castView(view, R.id.but_up, "field 'but_up'", Button.class);
    // The button is kept so that unbind can clear its click listener later.
    butUpView = view;
    // The debouncing listener ignores rapid repeat clicks, which limits duplicate submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderCommentActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pl_content = null;
    target.rv_img = null;
    target.but_up = null;

    // Clearing the listener drops the click callback's hold on the activity.
    butUpView.setOnClickListener(null);
    butUpView = null;
  }
}
