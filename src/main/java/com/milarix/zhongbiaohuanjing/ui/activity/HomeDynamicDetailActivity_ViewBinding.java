/*
 * Looks up each of HomeDynamicDetailActivity's bound views by id inside a root view and assigns it
 * to the matching field. It also attaches click listeners to the like count and to the comment
 * box, and both forward to the single onViewClicked. unbind clears the fields and removes the
 * listeners; it may run only once, because a second call throws.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

/**
 * Binds the HomeDynamicDetailActivity fields and sends clicks on the like count and the comment
 * box to onViewClicked.
 */
public class HomeDynamicDetailActivity_ViewBinding implements Unbinder {
  private HomeDynamicDetailActivity target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the
   * activity's fields have been cleared.
   */
  private View tvZanNumView;
  private View etPlView;

  @UiThread
  public HomeDynamicDetailActivity_ViewBinding(HomeDynamicDetailActivity target) {
    // With no root view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeDynamicDetailActivity_ViewBinding(final HomeDynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, this throws, and the quoted text names
    // the field in the error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_fb_time = Utils.findRequiredViewAsType(source, R.id.tv_fb_time, "field 'tv_fb_time'", TextView.class);
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    tvZanNumView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one, so a double tap does not
    // send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.rv_pl = Utils.findRequiredViewAsType(source, R.id.rv_pl, "field 'rv_pl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.et_pl, "field 'et_pl' and method 'onViewClicked'");
    target.et_pl = Utils.castView(view, R.id.et_pl, "field 'et_pl'", TextView.class);
    etPlView = view;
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
    HomeDynamicDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_fb_time = null;
    target.web_content = null;
    target.tv_zan_num = null;
    target.tv_pl_num = null;
    target.rv_pl = null;
    target.et_pl = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    tvZanNumView.setOnClickListener(null);
    tvZanNumView = null;
    etPlView.setOnClickListener(null);
    etPlView = null;
  }
}
