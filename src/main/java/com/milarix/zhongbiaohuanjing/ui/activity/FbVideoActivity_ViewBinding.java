/*
 * Wires FbVideoActivity's layout into its fields. The constructor finds each required view by id
 * and casts it into the activity's field. For the two tiles and the publish button, it also
 * installs a debouncing listener that calls onViewClicked. unbind reverses all of this, clearing
 * the fields and listeners.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;

/**
 * Binds the FbVideoActivity fields and sends clicks on the video tile, the cover tile and the
 * publish button to onViewClicked.
 */
public class FbVideoActivity_ViewBinding implements Unbinder {
  private FbVideoActivity target;

  /**
   * The views that get click listeners are kept here so unbind can remove those listeners later.
   */
  private View ivVideoView;
  private View ivCoverView;
  private View butFbView;

  @UiThread
  public FbVideoActivity_ViewBinding(FbVideoActivity target) {
    // When only the activity is given, the window's decor view serves as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FbVideoActivity_ViewBinding(final FbVideoActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup fails with an error quoting this
    // description, so a layout change that drops the view surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'iv_video' and method 'onViewClicked'");
    target.iv_video = Utils.castView(view, R.id.iv_video, "field 'iv_video'", ImageView.class);
    ivVideoView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards the clicked
    // view to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'iv_cover' and method 'onViewClicked'");
    target.iv_cover = Utils.castView(view, R.id.iv_cover, "field 'iv_cover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views need no click handler, so the lookup and the cast happen in one step.
    target.tv_video_progress = Utils.findRequiredViewAsType(source, R.id.tv_video_progress, "field 'tv_video_progress'", TextView.class);
    target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.but_fb, "field 'but_fb' and method 'onViewClicked'");
    target.but_fb = Utils.castView(view, R.id.but_fb, "field 'but_fb'", Button.class);
    butFbView = view;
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
    FbVideoActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_video = null;
    target.iv_cover = null;
    target.tv_video_progress = null;
    target.et_title = null;
    target.et_desc = null;
    target.but_fb = null;

    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    butFbView.setOnClickListener(null);
    butFbView = null;
  }
}
