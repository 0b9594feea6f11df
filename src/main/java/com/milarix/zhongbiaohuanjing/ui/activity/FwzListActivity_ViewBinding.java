/*
 * Links FwzListActivity's four view fields to its layout and sends clicks on the address text to
 * onViewClicked. The constructor must run before the activity touches those fields; unbind clears
 * them and removes the click listener.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FwzListActivity_ViewBinding implements Unbinder {
  private FwzListActivity target;

  /**
   * Kept only so unbind can take the click listener off the address view.
   */
  private View view2131231376;

  @UiThread
  public FwzListActivity_ViewBinding(FwzListActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FwzListActivity_ViewBinding(final FwzListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the view is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'onViewClicked'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    view2131231376 = view;
    // The debouncing listener drops repeated clicks that arrive together, so one quick double tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cet_ss = Utils.findRequiredViewAsType(source, R.id.cet_ss, "field 'cet_ss'", ClearEditText.class);
    target.rv_fwz_list = Utils.findRequiredViewAsType(source, R.id.rv_fwz_list, "field 'rv_fwz_list'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FwzListActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_address = null;
    target.cet_ss = null;
    target.rv_fwz_list = null;
    target.smartrefreshlayout = null;

    // Removes the listener, which holds the activity, from the view.
    view2131231376.setOnClickListener(null);
    view2131231376 = null;
  }
}
