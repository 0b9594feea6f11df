/*
 * Assigns JoinAgreementActivity's WebView and agree button from a root view and attaches a click
 * listener that forwards to onViewClicked. unbind clears both fields and the listener, and a
 * second call throws.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

/**
 * Binds JoinAgreementActivity's WebView and sends clicks on the agree button to onViewClicked.
 */
public class JoinAgreementActivity_ViewBinding implements Unbinder {
  private JoinAgreementActivity target;

  /**
   * Kept so that unbind can remove the listener after the field has been nulled.
   */
  private View butAgreeView;

  @UiThread
  public JoinAgreementActivity_ViewBinding(JoinAgreementActivity target) {
    // Searches the activity window's decor view when no root is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinAgreementActivity_ViewBinding(final JoinAgreementActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the field, when the layout has no WebView with this id.
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.but_agree, "field 'but_agree' and method 'onViewClicked'");
    target.but_agree = Utils.castView(view, R.id.but_agree, "field 'but_agree'", Button.class);
    butAgreeView = view;
    // Rapid repeated taps count as one, so step two is not opened twice.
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
    JoinAgreementActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_content = null;
    target.but_agree = null;

    // Removing the listener releases its reference to the activity.
    butAgreeView.setOnClickListener(null);
    butAgreeView = null;
  }
}
