/*
 * Connects JoinStepTwoActivity to its layout. It looks up each bound view by id, assigns it to the
 * activity's field, and routes clicks on iv_id_a, iv_id_b and but_next to onViewClicked. The three
 * clickable views are also kept here so unbind can detach their listeners and clear every field
 * once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class JoinStepTwoActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value makes any later unbind call throw.
   */
  private JoinStepTwoActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View ivIdAView;
  private View ivIdBView;
  private View butNextView;

  @UiThread
  public JoinStepTwoActivity_ViewBinding(JoinStepTwoActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinStepTwoActivity_ViewBinding(final JoinStepTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has a different type.
    target.et_zcr_name = Utils.findRequiredViewAsType(source, R.id.et_zcr_name, "field 'et_zcr_name'", EditText.class);
    target.et_login_tel = Utils.findRequiredViewAsType(source, R.id.et_login_tel, "field 'et_login_tel'", EditText.class);
    target.et_fr_name = Utils.findRequiredViewAsType(source, R.id.et_fr_name, "field 'et_fr_name'", EditText.class);
    target.et_sfz_num = Utils.findRequiredViewAsType(source, R.id.et_sfz_num, "field 'et_sfz_num'", EditText.class);
    target.et_yyzz = Utils.findRequiredViewAsType(source, R.id.et_yyzz, "field 'et_yyzz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_a, "field 'iv_id_a' and method 'onViewClicked'");
    target.iv_id_a = Utils.castView(view, R.id.iv_id_a, "field 'iv_id_a'", ImageView.class);
    ivIdAView = view;
    // A debouncing listener drops repeated taps that arrive in quick succession, so one tap opens
    // one picker or starts one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_b, "field 'iv_id_b' and method 'onViewClicked'");
    target.iv_id_b = Utils.castView(view, R.id.iv_id_b, "field 'iv_id_b'", ImageView.class);
    ivIdBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_next, "field 'but_next' and method 'onViewClicked'");
    target.but_next = Utils.castView(view, R.id.but_next, "field 'but_next'", Button.class);
    butNextView = view;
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
    JoinStepTwoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_zcr_name = null;
    target.et_login_tel = null;
    target.et_fr_name = null;
    target.et_sfz_num = null;
    target.et_yyzz = null;
    target.iv_id_a = null;
    target.iv_id_b = null;
    target.but_next = null;

    // The listeners are removed before the references are dropped, so these views no longer call
    // back into the activity.
    ivIdAView.setOnClickListener(null);
    ivIdAView = null;
    ivIdBView.setOnClickListener(null);
    ivIdBView = null;
    butNextView.setOnClickListener(null);
    butNextView = null;
  }
}
