/*
 * Binds a FindVideoDetailActivity's view fields to the views with matching ids under a root view,
 * and sends clicks on five of them (but_gz, tv_zan_num, et_pl, iv_sc, iv_share) to the activity's
 * single onViewClicked method. The constructor looks up every field; a missing id or a view of
 * another type fails there, before the activity can use a null field. The five clickable views are
 * also kept in this object's own fields, because unbind nulls the activity's fields first and then
 * still needs those views to detach their listeners. unbind may run only once; a second call
 * throws.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.milarix.zhongbiaohuanjing.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindVideoDetailActivity_ViewBinding implements Unbinder {
  private FindVideoDetailActivity target;

  /**
   * Kept beside target.but_gz so unbind can still remove the listener after it has nulled the
   * activity's field; the same holds for the four View fields below.
   */
  private View butGzView;

  private View tvZanNumView;

  private View etPlView;

  private View ivScView;

  private View ivShareView;

  @UiThread
  public FindVideoDetailActivity_ViewBinding(FindVideoDetailActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole window; this must run
    // after the activity has set its content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindVideoDetailActivity_ViewBinding(final FindVideoDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view between the lookup, the typed cast,
    // storing it for unbind and attaching the listener.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbar_layout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbar_layout'", CollapsingToolbarLayout.class);
    target.app_bar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'app_bar'", AppBarLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.tv_author_name = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tv_author_name'", TextView.class);
    target.tv_fb_time = Utils.findRequiredViewAsType(source, R.id.tv_fb_time, "field 'tv_fb_time'", TextView.class);
    // The lookup and the cast are split here, unlike plain fields, so the untyped View can be kept
    // in butGzView and given a listener.
    view = Utils.findRequiredView(source, R.id.but_gz, "field 'but_gz' and method 'onViewClicked'");
    target.but_gz = Utils.castView(view, R.id.but_gz, "field 'but_gz'", Button.class);
    butGzView = view;
    // The debouncing listener drops a second click that comes in quick succession, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method; the activity tells them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    target.web_content = Utils.findRequiredViewAsType(source, R.id.web_content, "field 'web_content'", WebView.class);
    target.tv_look_num = Utils.findRequiredViewAsType(source, R.id.tv_look_num, "field 'tv_look_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_zan_num, "field 'tv_zan_num' and method 'onViewClicked'");
    target.tv_zan_num = Utils.castView(view, R.id.tv_zan_num, "field 'tv_zan_num'", TextView.class);
    tvZanNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_pl_num = Utils.findRequiredViewAsType(source, R.id.tv_pl_num, "field 'tv_pl_num'", TextView.class);
    target.rv_pl = Utils.findRequiredViewAsType(source, R.id.rv_pl, "field 'rv_pl'", RecyclerView.class);
    target.nestedscrollview = Utils.findRequiredViewAsType(source, R.id.nestedscrollview, "field 'nestedscrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.et_pl, "field 'et_pl' and method 'onViewClicked'");
    // et_pl is bound as a TextView with a click listener, so a tap on it reaches onViewClicked
    // like the buttons do.
    target.et_pl = Utils.castView(view, R.id.et_pl, "field 'et_pl'", TextView.class);
    etPlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sc, "field 'iv_sc' and method 'onViewClicked'");
    target.iv_sc = Utils.castView(view, R.id.iv_sc, "field 'iv_sc'", ImageView.class);
    ivScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'iv_share' and method 'onViewClicked'");
    target.iv_share = Utils.castView(view, R.id.iv_share, "field 'iv_share'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detail_player = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detail_player'", StandardGSYVideoPlayer.class);
    target.ll_bom = Utils.findRequiredViewAsType(source, R.id.ll_bom, "field 'll_bom'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindVideoDetailActivity target = this.target;
    // Nulling target below makes this check fire on a second unbind, which throws
    // IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views, so nothing is left
    // pointing at the old view tree after unbind.
    target.toolbar = null;
    target.toolbar_layout = null;
    target.app_bar = null;
    target.tv_title = null;
    target.civ_head = null;
    target.tv_author_name = null;
    target.tv_fb_time = null;
    target.but_gz = null;
    target.web_content = null;
    target.tv_look_num = null;
    target.tv_zan_num = null;
    target.tv_pl_num = null;
    target.rv_pl = null;
    target.nestedscrollview = null;
    target.et_pl = null;
    target.iv_sc = null;
    target.iv_share = null;
    target.detail_player = null;
    target.ll_bom = null;
    target.ll_root = null;

    // Each anonymous listener captures target, so removing it keeps a view that outlives the
    // activity from holding the activity in memory.
    butGzView.setOnClickListener(null);
    butGzView = null;
    tvZanNumView.setOnClickListener(null);
    tvZanNumView = null;
    etPlView.setOnClickListener(null);
    etPlView = null;
    ivScView.setOnClickListener(null);
    ivScView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
