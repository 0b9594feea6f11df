/*
 * Binds FatieAvtivity's views and its click handler. The constructor looks up each required view
 * by id under source and assigns it to the activity's field. A missing view or one of the wrong
 * type makes the lookup throw with the quoted field description. The nine clickable views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and each is also kept in its
 * own field here. unbind nulls the activity's fields and removes those listeners, and it may run
 * only once.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.widget.RichEditor;

public class FatieAvtivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here marks the
   * bindings as already released.
   */
  private FatieAvtivity target;

  /**
   * These point to the same views as the target's fields, but they are kept separately so that
   * unbind can still remove the listeners after it has nulled the target's fields.
   */
  private View llClickView;
  private View ibActionImageClickView;
  private View ibActionBoldClickView;
  private View ibActionUnderlineClickView;
  private View ibActionBulletsClickView;
  private View ibActionNumbersClickView;
  private View ibActionUndoClickView;
  private View ibActionRedoClickView;
  private View butFbClickView;

  @UiThread
  public FatieAvtivity_ViewBinding(FatieAvtivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FatieAvtivity_ViewBinding(final FatieAvtivity target, View source) {
    this.target = target;

    // A temporary reused for each view that needs both a field and a click listener.
    View view;
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.tv_class = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tv_class'", TextView.class);
    // Click-bound views are found and cast in two steps so the untyped view can receive the
    // listener; views without clicks use findRequiredViewAsType in one step.
    view = Utils.findRequiredView(source, R.id.ll_class, "field 'll_class' and method 'onViewClicked'");
    target.ll_class = Utils.castView(view, R.id.ll_class, "field 'll_class'", LinearLayout.class);
    llClickView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the tapped view to the
    // activity's single handler, which then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_action_image, "field 'ib_action_image' and method 'onViewClicked'");
    target.ib_action_image = Utils.castView(view, R.id.ib_action_image, "field 'ib_action_image'", ImageButton.class);
    ibActionImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_action_bold, "field 'ib_action_bold' and method 'onViewClicked'");
    target.ib_action_bold = Utils.castView(view, R.id.ib_action_bold, "field 'ib_action_bold'", ImageButton.class);
    ibActionBoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_action_underline, "field 'ib_action_underline' and method 'onViewClicked'");
    target.ib_action_underline = Utils.castView(view, R.id.ib_action_underline, "field 'ib_action_underline'", ImageButton.class);
    ibActionUnderlineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_action_bullets, "field 'ib_action_bullets' and method 'onViewClicked'");
    target.ib_action_bullets = Utils.castView(view, R.id.ib_action_bullets, "field 'ib_action_bullets'", ImageButton.class);
    ibActionBulletsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_action_numbers, "field 'ib_action_numbers' and method 'onViewClicked'");
    target.ib_action_numbers = Utils.castView(view, R.id.ib_action_numbers, "field 'ib_action_numbers'", ImageButton.class);
    ibActionNumbersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_action_undo, "field 'ib_action_undo' and method 'onViewClicked'");
    target.ib_action_undo = Utils.castView(view, R.id.ib_action_undo, "field 'ib_action_undo'", ImageButton.class);
    ibActionUndoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_action_redo, "field 'ib_action_redo' and method 'onViewClicked'");
    target.ib_action_redo = Utils.castView(view, R.id.ib_action_redo, "field 'ib_action_redo'", ImageButton.class);
    ibActionRedoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // re_content, et_title, tv_class and rv_rich_edit_tab get no click listener here; taps on the
    // tab row are handled by its adapter in the activity.
    target.re_content = Utils.findRequiredViewAsType(source, R.id.re_content, "field 're_content'", RichEditor.class);
    view = Utils.findRequiredView(source, R.id.but_fb, "field 'but_fb' and method 'onViewClicked'");
    target.but_fb = Utils.castView(view, R.id.but_fb, "field 'but_fb'", Button.class);
    butFbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv_rich_edit_tab = Utils.findRequiredViewAsType(source, R.id.rv_rich_edit_tab, "field 'rv_rich_edit_tab'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FatieAvtivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on already
    // nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work so that any later call hits the guard above.
    this.target = null;

    target.et_title = null;
    target.tv_class = null;
    target.ll_class = null;
    target.ib_action_image = null;
    target.ib_action_bold = null;
    target.ib_action_underline = null;
    target.ib_action_bullets = null;
    target.ib_action_numbers = null;
    target.ib_action_undo = null;
    target.ib_action_redo = null;
    target.re_content = null;
    target.but_fb = null;
    target.rv_rich_edit_tab = null;

    // Each listener is detached from its saved view and the reference is dropped, so the views no
    // longer call into the activity.
    llClickView.setOnClickListener(null);
    llClickView = null;
    ibActionImageClickView.setOnClickListener(null);
    ibActionImageClickView = null;
    ibActionBoldClickView.setOnClickListener(null);
    ibActionBoldClickView = null;
    ibActionUnderlineClickView.setOnClickListener(null);
    ibActionUnderlineClickView = null;
    ibActionBulletsClickView.setOnClickListener(null);
    ibActionBulletsClickView = null;
    ibActionNumbersClickView.setOnClickListener(null);
    ibActionNumbersClickView = null;
    ibActionUndoClickView.setOnClickListener(null);
    ibActionUndoClickView = null;
    ibActionRedoClickView.setOnClickListener(null);
    ibActionRedoClickView = null;
    butFbClickView.setOnClickListener(null);
    butFbClickView = null;
  }
}
