/*
 * Binds ServiceJrfwActivity's name, phone and save views by id and sends save clicks, debounced,
 * to its no-argument onViewClicked. The save button is also kept here so unbind can remove its
 * listener after clearing the three fields. Calling unbind a second time throws.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class ServiceJrfwActivity_ViewBinding implements Unbinder {
  private ServiceJrfwActivity target;

  private View view2131230822;

  @UiThread
  public ServiceJrfwActivity_ViewBinding(ServiceJrfwActivity target) {
    // Views are searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceJrfwActivity_ViewBinding(final ServiceJrfwActivity target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_save, "field 'but_save' and method 'onViewClicked'");
    target.but_save = Utils.castView(view, R.id.but_save, "field 'but_save'", Button.class);
    view2131230822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The handler takes no View, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceJrfwActivity target = this.target;
    // A cleared target marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_tel = null;
    target.but_save = null;

    view2131230822.setOnClickListener(null);
    view2131230822 = null;
  }
}
