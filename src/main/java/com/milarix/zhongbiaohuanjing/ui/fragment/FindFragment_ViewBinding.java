/*
 * Fills FindFragment's five view fields from the given root. It attaches a debouncing click
 * listener to the 发帖 and 发布视频 views, and both listeners call onViewClicked. The two clickable
 * views are also kept in fields of this class, so unbind can detach their listeners after the
 * fragment's fields are cleared.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

/**
 * Binds the FindFragment fields and sends clicks on 发帖 and 发布视频 to onViewClicked.
 */
public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  /**
   * Kept apart from the target's fields because unbind nulls those before it removes the
   * listeners.
   */
  private View tvFatieView;
  private View tvFbVideoView;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // findRequiredView is followed by castView here, instead of findRequiredViewAsType, because
    // the untyped view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_fatie, "field 'tv_fatie' and method 'onViewClicked'");
    target.tv_fatie = Utils.castView(view, R.id.tv_fatie, "field 'tv_fatie'", TextView.class);
    tvFatieView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap opens the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fb_video, "field 'tv_fb_video' and method 'onViewClicked'");
    target.tv_fb_video = Utils.castView(view, R.id.tv_fb_video, "field 'tv_fb_video'", TextView.class);
    tvFbVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_search = null;
    target.tv_fatie = null;
    target.tv_fb_video = null;
    target.tab_layout = null;
    target.viewpager = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvFatieView.setOnClickListener(null);
    tvFatieView = null;
    tvFbVideoView.setOnClickListener(null);
    tvFbVideoView = null;
  }
}
