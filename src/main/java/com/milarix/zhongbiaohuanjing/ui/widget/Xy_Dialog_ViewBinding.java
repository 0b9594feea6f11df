/*
 * ButterKnife binding for Xy_Dialog: it looks up the WebView and both buttons by id under a source
 * view and assigns them to the dialog's fields, and unbind sets them back to null. The
 * one-argument constructor uses the decor view as the source.
 */
package com.milarix.zhongbiaohuanjing.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

public class Xy_Dialog_ViewBinding implements Unbinder {
  private Xy_Dialog target;

  @UiThread
  public Xy_Dialog_ViewBinding(Xy_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Xy_Dialog_ViewBinding(Xy_Dialog target, View source) {
    this.target = target;

    // Throws if any id is missing or has the wrong view type.
    target.webXy = Utils.findRequiredViewAsType(source, R.id.web_xy, "field 'webXy'", WebView.class);
    target.cancleBtn = Utils.findRequiredViewAsType(source, R.id.cancle_btn, "field 'cancleBtn'", Button.class);
    target.commitBtn = Utils.findRequiredViewAsType(source, R.id.commit_btn, "field 'commitBtn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xy_Dialog target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webXy = null;
    target.cancleBtn = null;
    target.commitBtn = null;
  }
}
