/*
 * Binds RechargeActivity's seven view fields by id and sends clicks on but_cz, cb_wx, cb_zfb,
 * ll_wx and ll_zfb to its single onViewClicked. Each clickable view is also kept in a private
 * field so unbind can remove its listener after clearing the activity's fields. unbind works once
 * per binding and throws on a repeat call.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  /**
   * Each ...ClickView field holds a clickable view only so unbind can detach its listener.
   */
  private View butCzClickView;

  private View cbWxClickView;

  private View cbZfbClickView;

  private View llWxClickView;

  private View llZfbClickView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing or the view has another
    // type.
    target.rv_cz = Utils.findRequiredViewAsType(source, R.id.rv_cz, "field 'rv_cz'", RecyclerView.class);
    target.et_cz = Utils.findRequiredViewAsType(source, R.id.et_cz, "field 'et_cz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_cz, "field 'but_cz' and method 'onViewClicked'");
    target.but_cz = Utils.castView(view, R.id.but_cz, "field 'but_cz'", Button.class);
    butCzClickView = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable task
    // posted to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_wx, "field 'cb_wx' and method 'onViewClicked'");
    target.cb_wx = Utils.castView(view, R.id.cb_wx, "field 'cb_wx'", CheckBox.class);
    cbWxClickView = view;
    // The check boxes use this same listener, so onViewClicked runs after the box has already
    // toggled its checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zfb, "field 'cb_zfb' and method 'onViewClicked'");
    target.cb_zfb = Utils.castView(view, R.id.cb_zfb, "field 'cb_zfb'", CheckBox.class);
    cbZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'onViewClicked'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    llWxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'onViewClicked'");
    target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    llZfbClickView = view;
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
    RechargeActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cz = null;
    target.et_cz = null;
    target.but_cz = null;
    target.cb_wx = null;
    target.cb_zfb = null;
    target.ll_wx = null;
    target.ll_zfb = null;

    // Each listener captures the final target, so it is removed before the field is cleared to
    // keep a surviving view from holding the activity.
    butCzClickView.setOnClickListener(null);
    butCzClickView = null;
    cbWxClickView.setOnClickListener(null);
    cbWxClickView = null;
    cbZfbClickView.setOnClickListener(null);
    cbZfbClickView = null;
    llWxClickView.setOnClickListener(null);
    llWxClickView = null;
    llZfbClickView.setOnClickListener(null);
    llZfbClickView = null;
  }
}
