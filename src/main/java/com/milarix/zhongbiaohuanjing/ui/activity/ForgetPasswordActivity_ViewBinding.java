/*
 * Binds ForgetPasswordActivity's seven view fields to views found by id under a root view, and
 * routes clicks on tv_get_yzm, but_find_password and tv_go_login to the activity's onViewClicked.
 * Those three views are also kept here, so unbind can still detach their listeners after it has
 * nulled the activity's fields. A missing id or a wrongly typed view fails in the constructor;
 * unbind may run only once, and a second call throws.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept apart from target.tv_get_yzm so unbind can still reach the view after that field is
   * nulled; the same goes for the other two View fields.
   */
  private View tvGetYzmView;

  private View butFindPasswordView;

  private View tvGoLoginView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the whole window from its decor view, so it needs the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.cet_tel = Utils.findRequiredViewAsType(source, R.id.cet_tel, "field 'cet_tel'", ClearEditText.class);
    target.cet_yzm = Utils.findRequiredViewAsType(source, R.id.cet_yzm, "field 'cet_yzm'", ClearEditText.class);
    // Looked up untyped, then cast, so the raw view can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_get_yzm, "field 'tv_get_yzm' and method 'onViewClicked'");
    target.tv_get_yzm = Utils.castView(view, R.id.tv_get_yzm, "field 'tv_get_yzm'", TextView.class);
    tvGetYzmView = view;
    // The debouncing listener ignores a rapid second tap, so onViewClicked runs once for a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cet_password = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'cet_password'", ClearEditText.class);
    target.cet_re_password = Utils.findRequiredViewAsType(source, R.id.cet_re_password, "field 'cet_re_password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.but_find_password, "field 'but_find_password' and method 'onViewClicked'");
    target.but_find_password = Utils.castView(view, R.id.but_find_password, "field 'but_find_password'", Button.class);
    butFindPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tv_go_login' and method 'onViewClicked'");
    target.tv_go_login = Utils.castView(view, R.id.tv_go_login, "field 'tv_go_login'", TextView.class);
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // Because target is nulled just below, a repeated unbind throws here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_tel = null;
    target.cet_yzm = null;
    target.tv_get_yzm = null;
    target.cet_password = null;
    target.cet_re_password = null;
    target.but_find_password = null;
    target.tv_go_login = null;

    // The listeners capture the activity; removing them keeps views that live on from holding it
    // in memory.
    tvGetYzmView.setOnClickListener(null);
    tvGetYzmView = null;
    butFindPasswordView.setOnClickListener(null);
    butFindPasswordView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
  }
}
