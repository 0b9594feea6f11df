/*
 * Assigns JoinStepThreeActivity's four text fields, its facade image and its submit button from a
 * root view. It also attaches click listeners to the image and the button, and both forward to the
 * single onViewClicked. unbind nulls all six fields and removes both listeners; a second call
 * throws.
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

/**
 * Binds the JoinStepThreeActivity fields and sends clicks on the facade photo and the submit
 * button to onViewClicked.
 */
public class JoinStepThreeActivity_ViewBinding implements Unbinder {
  private JoinStepThreeActivity target;

  /**
   * The two clickable views are held here so that unbind can detach their listeners.
   */
  private View ivFacadeView;
  private View butSubmitView;

  @UiThread
  public JoinStepThreeActivity_ViewBinding(JoinStepThreeActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinStepThreeActivity_ViewBinding(final JoinStepThreeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks the id or the view has another
    // type.
    target.et_fwz_name = Utils.findRequiredViewAsType(source, R.id.et_fwz_name, "field 'et_fwz_name'", EditText.class);
    target.et_fwz_tel = Utils.findRequiredViewAsType(source, R.id.et_fwz_tel, "field 'et_fwz_tel'", EditText.class);
    target.et_fwz_address = Utils.findRequiredViewAsType(source, R.id.et_fwz_address, "field 'et_fwz_address'", EditText.class);
    target.et_fwz_desc = Utils.findRequiredViewAsType(source, R.id.et_fwz_desc, "field 'et_fwz_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_facade, "field 'iv_facade' and method 'onViewClicked'");
    target.iv_facade = Utils.castView(view, R.id.iv_facade, "field 'iv_facade'", ImageView.class);
    ivFacadeView = view;
    // Repeated taps are collapsed, so a double tap opens the gallery only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_submit, "field 'but_submit' and method 'onViewClicked'");
    target.but_submit = Utils.castView(view, R.id.but_submit, "field 'but_submit'", Button.class);
    butSubmitView = view;
    // Debouncing keeps a double tap from sending two applications.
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
    JoinStepThreeActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_fwz_name = null;
    target.et_fwz_tel = null;
    target.et_fwz_address = null;
    target.et_fwz_desc = null;
    target.iv_facade = null;
    target.but_submit = null;

    // Detaching the listeners releases their references to the activity.
    ivFacadeView.setOnClickListener(null);
    ivFacadeView = null;
    butSubmitView.setOnClickListener(null);
    butSubmitView = null;
  }
}
