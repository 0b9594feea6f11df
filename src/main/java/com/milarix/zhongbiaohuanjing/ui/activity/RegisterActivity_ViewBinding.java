/*
 * Connects RegisterActivity's fields and click handler to its views. The constructor looks up each
 * view by id under source, assigns it to the matching field, and routes clicks on four of them to
 * onViewClicked through debouncing listeners. It keeps those four clickable views in its own
 * fields so that unbind can detach their listeners. unbind nulls every field it set and works only
 * once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * The tv_get_yzm view, kept so unbind can remove its click listener.
   */
  private View view2131231408;

  /**
   * The but_register view, kept for unbind.
   */
  private View view2131230820;

  /**
   * The tv_go_login view, kept for unbind.
   */
  private View view2131231409;

  /**
   * The tv_xy view, kept for unbind.
   */
  private View view2131231484;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no source given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is absent or the view is not a ClearEditText; the description string names
    // the field in that error.
    target.cet_tel = Utils.findRequiredViewAsType(source, R.id.cet_tel, "field 'cet_tel'", ClearEditText.class);
    target.cet_yzm = Utils.findRequiredViewAsType(source, R.id.cet_yzm, "field 'cet_yzm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tv_get_yzm' and method 'onViewClicked'");
    target.tv_get_yzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tv_get_yzm'", TextView.class);
    view2131231408 = view;
    // DebouncingOnClickListener drops a click that follows too closely after another, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cet_password = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'cet_password'", ClearEditText.class);
    target.cet_re_password = Utils.findRequiredViewAsType(source, R.id.cet_re_password, "field 'cet_re_password'", ClearEditText.class);
    target.cet_yqm = Utils.findRequiredViewAsType(source, R.id.cet_yqm, "field 'cet_yqm'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.but_register, "field 'but_register' and method 'onViewClicked'");
    target.but_register = Utils.castView(view, R.id.but_register, "field 'but_register'", Button.class);
    view2131230820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tv_go_login' and method 'onViewClicked'");
    target.tv_go_login = Utils.castView(view, R.id.tv_go_login, "field 'tv_go_login'", TextView.class);
    view2131231409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.cb_xy = Utils.findRequiredViewAsType(source, R.id.cb_xy, "field 'cb_xy'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_xy, "field 'tv_xy' and method 'onViewClicked'");
    target.tv_xy = Utils.castView(view, R.id.tv_xy, "field 'tv_xy'", TextView.class);
    view2131231484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_tel = null;
    target.cet_yzm = null;
    target.tv_get_yzm = null;
    target.cet_password = null;
    target.cet_re_password = null;
    target.cet_yqm = null;
    target.but_register = null;
    target.tv_go_login = null;
    target.cb_xy = null;
    target.tv_xy = null;

    // Removing the listeners stops these views from holding references back to the activity.
    view2131231408.setOnClickListener(null);
    view2131231408 = null;
    view2131230820.setOnClickListener(null);
    view2131230820 = null;
    view2131231409.setOnClickListener(null);
    view2131231409 = null;
    view2131231484.setOnClickListener(null);
    view2131231484 = null;
  }
}
