/*
 * Assigns MyInfoActivity's eleven view fields from a root view. Five of them are the avatar, the
 * avatar row, the sex row, the address row and the save button, and they get click listeners that
 * forward to the same onViewClicked. That method therefore receives every one of these clicks,
 * with the clicked view as its argument. unbind nulls the fields and removes the five listeners,
 * and a second call throws.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the MyInfoActivity fields and sends clicks on the avatar row, the avatar, the sex row,
 * the address row and the save button to onViewClicked.
 */
public class MyInfoActivity_ViewBinding implements Unbinder {
  private MyInfoActivity target;
  /**
   * One field per clickable view, so that unbind can remove each listener after the activity's
   * fields are cleared.
   */
  private View civMyHeadView;
  private View butSaveView;
  private View llMyHeadView;
  private View llSexView;
  private View llAddressView;

  @UiThread
  public MyInfoActivity_ViewBinding(MyInfoActivity target) {
    // The window's decor view is the root searched when none is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfoActivity_ViewBinding(final MyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Both the avatar and its surrounding row are clickable, and both go to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.civ_my_head, "field 'civ_my_head' and method 'onViewClicked'");
    target.civ_my_head = Utils.castView(view, R.id.civ_my_head, "field 'civ_my_head'", CircleImageView.class);
    civMyHeadView = view;
    // Debouncing collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The plain fields only get a view assigned; no listener is attached to them.
    target.et_nick = Utils.findRequiredViewAsType(source, R.id.et_nick, "field 'et_nick'", EditText.class);
    target.et_true_name = Utils.findRequiredViewAsType(source, R.id.et_true_name, "field 'et_true_name'", EditText.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_my_tel = Utils.findRequiredViewAsType(source, R.id.tv_my_tel, "field 'tv_my_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_save, "field 'but_save' and method 'onViewClicked'");
    target.but_save = Utils.castView(view, R.id.but_save, "field 'but_save'", Button.class);
    butSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_head, "field 'll_my_head' and method 'onViewClicked'");
    target.ll_my_head = Utils.castView(view, R.id.ll_my_head, "field 'll_my_head'", LinearLayout.class);
    llMyHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'll_sex' and method 'onViewClicked'");
    target.ll_sex = Utils.castView(view, R.id.ll_sex, "field 'll_sex'", LinearLayout.class);
    llSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'onViewClicked'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The address has a TextView and an EditText; only the row around them receives clicks.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civ_my_head = null;
    target.et_nick = null;
    target.et_true_name = null;
    target.tv_sex = null;
    target.tv_my_tel = null;
    target.but_save = null;
    target.ll_my_head = null;
    target.ll_sex = null;
    target.ll_address = null;
    target.tv_address = null;
    target.et_address = null;

    // Each listener is removed before its view reference is dropped, which releases the activity
    // held by the listener.
    civMyHeadView.setOnClickListener(null);
    civMyHeadView = null;
    butSaveView.setOnClickListener(null);
    butSaveView = null;
    llMyHeadView.setOnClickListener(null);
    llMyHeadView = null;
    llSexView.setOnClickListener(null);
    llSexView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
