/*
 * Looks up the views of MyCarActivity's layout with ButterKnife, stores them in the activity's
 * fields, and sends clicks on the QR icon and on the add button to the activity's onViewClicked.
 * The two clickable views are also kept in this object's fields so that unbind can detach their
 * listeners. unbind may be called only once, and afterwards the activity's view fields are null.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyCarActivity_ViewBinding implements Unbinder {
  private MyCarActivity target;

  private View ivQrView;

  private View butAddView;

  @UiThread
  public MyCarActivity_ViewBinding(MyCarActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    this.target = target;

    View view;
    target.et_cjh = Utils.findRequiredViewAsType(source, R.id.et_cjh, "field 'et_cjh'", EditText.class);
    // findRequiredView throws when the id is absent, so a layout without iv_qr fails here at bind
    // time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_qr, "field 'iv_qr' and method 'onViewClicked'");
    target.iv_qr = Utils.castView(view, R.id.iv_qr, "field 'iv_qr'", ImageView.class);
    ivQrView = view;
    // Both listeners pass the clicked view along, so onViewClicked has to tell iv_qr and but_add
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_add, "field 'but_add' and method 'onViewClicked'");
    target.but_add = Utils.castView(view, R.id.but_add, "field 'but_add'", Button.class);
    butAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_my_car = Utils.findRequiredViewAsType(source, R.id.rv_my_car, "field 'rv_my_car'", RecyclerView.class);
    target.smartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.smartrefreshlayout, "field 'smartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCarActivity target = this.target;
    // The first unbind clears target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_cjh = null;
    target.iv_qr = null;
    target.but_add = null;
    target.rv_my_car = null;
    target.smartrefreshlayout = null;

    // Removing the listeners drops the reference to the activity that each anonymous listener
    // holds.
    ivQrView.setOnClickListener(null);
    ivQrView = null;
    butAddView.setOnClickListener(null);
    butAddView = null;
  }
}
