/*
 * Binds LoginActivity's two ClearEditText fields and three clickable views from the layout. Clicks
 * on tv_forget_password, but_login and ll_go_register go to onViewClicked. The clickable views are
 * kept so unbind can remove their listeners, and unbind clears every bound field and may run only
 * once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View forgetPasswordView;
  private View butLoginView;
  private View goRegisterView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent or the view has a
    // different type, so the layout and the field types must match.
    target.cet_tel = Utils.findRequiredViewAsType(source, R.id.cet_tel, "field 'cet_tel'", ClearEditText.class);
    target.cet_password = Utils.findRequiredViewAsType(source, R.id.cet_password, "field 'cet_password'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tv_forget_password' and method 'onViewClicked'");
    target.tv_forget_password = Utils.castView(view, R.id.tv_forget_password, "field 'tv_forget_password'", TextView.class);
    forgetPasswordView = view;
    // Every listener leads into onViewClicked, which tells the three views apart by id, and
    // debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_login, "field 'but_login' and method 'onViewClicked'");
    target.but_login = Utils.castView(view, R.id.but_login, "field 'but_login'", Button.class);
    butLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_register, "field 'll_go_register' and method 'onViewClicked'");
    target.ll_go_register = Utils.castView(view, R.id.ll_go_register, "field 'll_go_register'", LinearLayout.class);
    goRegisterView = view;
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
    LoginActivity target = this.target;
    // A second call throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cet_tel = null;
    target.cet_password = null;
    target.tv_forget_password = null;
    target.but_login = null;
    target.ll_go_register = null;

    // The listeners are detached before the references are dropped, so taps can no longer reach
    // the activity.
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    butLoginView.setOnClickListener(null);
    butLoginView = null;
    goRegisterView.setOnClickListener(null);
    goRegisterView = null;
  }
}
