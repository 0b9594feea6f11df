/*
 * ButterKnife binding for QRcodeDialog: the constructor finds each bound view by id under a source
 * view and assigns it to the dialog's field, and unbind sets those fields back to null. The
 * one-argument constructor uses the dialog's decor view as the source, while QRcodeDialog itself
 * binds against its inflated layout.
 */
package com.milarix.zhongbiaohuanjing.ui.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class QRcodeDialog_ViewBinding implements Unbinder {
  private QRcodeDialog target;

  @UiThread
  public QRcodeDialog_ViewBinding(QRcodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeDialog_ViewBinding(QRcodeDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_nick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    target.tv_yqm = Utils.findRequiredViewAsType(source, R.id.tv_yqm, "field 'tv_yqm'", TextView.class);
    target.rl_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rl_bg'", RelativeLayout.class);
    target.ll_share = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'll_share'", LinearLayout.class);
    target.ll_save_img = Utils.findRequiredViewAsType(source, R.id.ll_save_img, "field 'll_save_img'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeDialog target = this.target;
    // unbind can run only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_qrcode = null;
    target.civ_head = null;
    target.tv_nick = null;
    target.tv_yqm = null;
    target.rl_bg = null;
    target.ll_share = null;
    target.ll_save_img = null;
  }
}
