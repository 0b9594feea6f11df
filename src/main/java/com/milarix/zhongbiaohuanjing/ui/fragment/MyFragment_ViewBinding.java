/*
 * Binds the views of the MyFragment layout to the fragment's fields and sends their clicks to the
 * fragment, then undoes all of it on request. The constructor takes the fragment and the root view
 * of its inflated layout. It looks up 29 ids in that root: 20 become clickable and 9 are
 * display-only. All 20 click listeners forward the tapped view to the single target.onViewClicked,
 * so that method must tell the views apart by id. unbind clears the 29 target fields, removes the
 * 20 listeners and can run only once per binding object.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;

import com.milarix.zhongbiaohuanjing.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from the constructor until unbind, and unbind uses
   * null here as its "already cleared" marker.
   */
  private MyFragment target;

  /**
   * Each clickable view is kept a second time here, apart from the target's own field. This lets
   * unbind still reach the view to remove its listener after it has set the target fields to null.
   */
  private View civHeadClickView;
  private View llQrCardClickView;
  private View brlAllClickView;
  private View brlWaitPayClickView;
  private View brlWaitReceivingClickView;
  private View brlWaitPlClickView;
  private View tvMySyDetailClickView;
  private View tvMyTxDetailClickView;
  private View butRechargeClickView;
  private View llMyHomeClickView;
  private View llMyPostClickView;
  private View llMyVideoClickView;
  private View llMyCollectionClickView;
  private View llHelpClickView;
  private View llXyClickView;
  private View llMyVipAllClickView;
  private View llMyVipTodayClickView;
  private View llMyVipMonthClickView;
  private View ivOutLoginClickView;
  private View llMyFollowClickView;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each one needs to be looked up, cast,
    // stored and given a listener in turn.
    View view;
    // The description string is only used in the exception message when R.id.civ_head is absent
    // from source. The same pattern repeats for every lookup below.
    view = Utils.findRequiredView(source, R.id.civ_head, "field 'civ_head' and method 'onViewClicked'");
    // castView checks that the found view is a CircleImageView before assigning it. That way a
    // layout change to another view class fails here rather than at a later use of civ_head.
    target.civ_head = Utils.castView(view, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    // The uncast View is what unbind later detaches the listener from.
    civHeadClickView = view;
    // ButterKnife's debouncing listener drops clicks that arrive before its reset, posted on the
    // main thread, has run. This keeps a double tap from calling onViewClicked twice. Its doClick
    // receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields use the combined find-and-cast call. They get no listener and no saved
    // click view, so unbind only has to null them on the target.
    target.tv_my_nick = Utils.findRequiredViewAsType(source, R.id.tv_my_nick, "field 'tv_my_nick'", TextView.class);
    target.tv_my_tel = Utils.findRequiredViewAsType(source, R.id.tv_my_tel, "field 'tv_my_tel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qr_card, "field 'll_qr_card' and method 'onViewClicked'");
    target.ll_qr_card = Utils.castView(view, R.id.ll_qr_card, "field 'll_qr_card'", LinearLayout.class);
    llQrCardClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four order-status entries are badge-capable relative layouts. They all share the one
    // onViewClicked handler with every other clickable view here.
    view = Utils.findRequiredView(source, R.id.brl_all, "field 'brl_all' and method 'onViewClicked'");
    target.brl_all = Utils.castView(view, R.id.brl_all, "field 'brl_all'", BGABadgeRelativeLayout.class);
    brlAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brl_wait_pay, "field 'brl_wait_pay' and method 'onViewClicked'");
    target.brl_wait_pay = Utils.castView(view, R.id.brl_wait_pay, "field 'brl_wait_pay'", BGABadgeRelativeLayout.class);
    brlWaitPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brl_wait_receiving, "field 'brl_wait_receiving' and method 'onViewClicked'");
    target.brl_wait_receiving = Utils.castView(view, R.id.brl_wait_receiving, "field 'brl_wait_receiving'", BGABadgeRelativeLayout.class);
    brlWaitReceivingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.brl_wait_pl, "field 'brl_wait_pl' and method 'onViewClicked'");
    target.brl_wait_pl = Utils.castView(view, R.id.brl_wait_pl, "field 'brl_wait_pl'", BGABadgeRelativeLayout.class);
    brlWaitPlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_my_sy is display-only, while tv_my_sy_detail just below is clickable. The same split
    // holds for tv_my_tx and tv_my_tx_detail.
    target.tv_my_sy = Utils.findRequiredViewAsType(source, R.id.tv_my_sy, "field 'tv_my_sy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_sy_detail, "field 'tv_my_sy_detail' and method 'onViewClicked'");
    target.tv_my_sy_detail = Utils.castView(view, R.id.tv_my_sy_detail, "field 'tv_my_sy_detail'", TextView.class);
    tvMySyDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_my_tx = Utils.findRequiredViewAsType(source, R.id.tv_my_tx, "field 'tv_my_tx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_tx_detail, "field 'tv_my_tx_detail' and method 'onViewClicked'");
    target.tv_my_tx_detail = Utils.castView(view, R.id.tv_my_tx_detail, "field 'tv_my_tx_detail'", TextView.class);
    tvMyTxDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // but_recharge is bound as a Button, so the layout must declare a Button or a subclass of it
    // at this id.
    view = Utils.findRequiredView(source, R.id.but_recharge, "field 'but_recharge' and method 'onViewClicked'");
    target.but_recharge = Utils.castView(view, R.id.but_recharge, "field 'but_recharge'", Button.class);
    butRechargeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Five display-only views in a row: the inviter's head image and nick, and three member
    // counts. None of them is clickable through this binding.
    target.civ_yqr_head = Utils.findRequiredViewAsType(source, R.id.civ_yqr_head, "field 'civ_yqr_head'", CircleImageView.class);
    target.tv_yqr_nick = Utils.findRequiredViewAsType(source, R.id.tv_yqr_nick, "field 'tv_yqr_nick'", TextView.class);
    target.tv_my_vip_num = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_num, "field 'tv_my_vip_num'", TextView.class);
    target.tv_new_vip_today = Utils.findRequiredViewAsType(source, R.id.tv_new_vip_today, "field 'tv_new_vip_today'", TextView.class);
    target.tv_new_vip_month = Utils.findRequiredViewAsType(source, R.id.tv_new_vip_month, "field 'tv_new_vip_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_my_home, "field 'll_my_home' and method 'onViewClicked'");
    target.ll_my_home = Utils.castView(view, R.id.ll_my_home, "field 'll_my_home'", LinearLayout.class);
    llMyHomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_post, "field 'll_my_post' and method 'onViewClicked'");
    target.ll_my_post = Utils.castView(view, R.id.ll_my_post, "field 'll_my_post'", LinearLayout.class);
    llMyPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_video, "field 'll_my_video' and method 'onViewClicked'");
    target.ll_my_video = Utils.castView(view, R.id.ll_my_video, "field 'll_my_video'", LinearLayout.class);
    llMyVideoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_collection, "field 'll_my_collection' and method 'onViewClicked'");
    target.ll_my_collection = Utils.castView(view, R.id.ll_my_collection, "field 'll_my_collection'", LinearLayout.class);
    llMyCollectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help, "field 'll_help' and method 'onViewClicked'");
    target.ll_help = Utils.castView(view, R.id.ll_help, "field 'll_help'", LinearLayout.class);
    llHelpClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xy, "field 'll_xy' and method 'onViewClicked'");
    target.ll_xy = Utils.castView(view, R.id.ll_xy, "field 'll_xy'", LinearLayout.class);
    llXyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip_all, "field 'll_my_vip_all' and method 'onViewClicked'");
    target.ll_my_vip_all = Utils.castView(view, R.id.ll_my_vip_all, "field 'll_my_vip_all'", LinearLayout.class);
    llMyVipAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip_today, "field 'll_my_vip_today' and method 'onViewClicked'");
    target.ll_my_vip_today = Utils.castView(view, R.id.ll_my_vip_today, "field 'll_my_vip_today'", LinearLayout.class);
    llMyVipTodayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_vip_month, "field 'll_my_vip_month' and method 'onViewClicked'");
    target.ll_my_vip_month = Utils.castView(view, R.id.ll_my_vip_month, "field 'll_my_vip_month'", LinearLayout.class);
    llMyVipMonthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_out_login is the only ImageView bound here. Its click also goes to onViewClicked, like
    // every other clickable view.
    view = Utils.findRequiredView(source, R.id.iv_out_login, "field 'iv_out_login' and method 'onViewClicked'");
    target.iv_out_login = Utils.castView(view, R.id.iv_out_login, "field 'iv_out_login'", ImageView.class);
    ivOutLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "field 'll_my_follow' and method 'onViewClicked'");
    target.ll_my_follow = Utils.castView(view, R.id.ll_my_follow, "field 'll_my_follow'", LinearLayout.class);
    llMyFollowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference this binding created. Calling it a second time throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // The target is read into a local and checked first. That way the "already cleared" check and
    // the field clearing both act on the same fragment instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the work below means any later unbind call fails at the check
    // above, even if the rest of this method throws.
    this.target = null;

    // Nulling all 29 fields stops the fragment from holding its old views after its view hierarchy
    // is gone.
    target.civ_head = null;
    target.tv_my_nick = null;
    target.tv_my_tel = null;
    target.ll_qr_card = null;
    target.brl_all = null;
    target.brl_wait_pay = null;
    target.brl_wait_receiving = null;
    target.brl_wait_pl = null;
    target.tv_my_sy = null;
    target.tv_my_sy_detail = null;
    target.tv_my_tx = null;
    target.tv_my_tx_detail = null;
    target.but_recharge = null;
    target.civ_yqr_head = null;
    target.tv_yqr_nick = null;
    target.tv_my_vip_num = null;
    target.tv_new_vip_today = null;
    target.tv_new_vip_month = null;
    target.ll_my_home = null;
    target.ll_my_post = null;
    target.ll_my_video = null;
    target.ll_my_collection = null;
    target.ll_help = null;
    target.ll_xy = null;
    target.ll_my_vip_all = null;
    target.ll_my_vip_today = null;
    target.ll_my_vip_month = null;
    target.iv_out_login = null;
    target.ll_my_follow = null;

    // Each listener is removed before its saved reference is dropped. The anonymous listeners
    // capture the fragment, so a view that outlives the binding would otherwise still keep the
    // fragment reachable.
    civHeadClickView.setOnClickListener(null);
    civHeadClickView = null;
    llQrCardClickView.setOnClickListener(null);
    llQrCardClickView = null;
    brlAllClickView.setOnClickListener(null);
    brlAllClickView = null;
    brlWaitPayClickView.setOnClickListener(null);
    brlWaitPayClickView = null;
    brlWaitReceivingClickView.setOnClickListener(null);
    brlWaitReceivingClickView = null;
    brlWaitPlClickView.setOnClickListener(null);
    brlWaitPlClickView = null;
    tvMySyDetailClickView.setOnClickListener(null);
    tvMySyDetailClickView = null;
    tvMyTxDetailClickView.setOnClickListener(null);
    tvMyTxDetailClickView = null;
    butRechargeClickView.setOnClickListener(null);
    butRechargeClickView = null;
    llMyHomeClickView.setOnClickListener(null);
    llMyHomeClickView = null;
    llMyPostClickView.setOnClickListener(null);
    llMyPostClickView = null;
    llMyVideoClickView.setOnClickListener(null);
    llMyVideoClickView = null;
    llMyCollectionClickView.setOnClickListener(null);
    llMyCollectionClickView = null;
    llHelpClickView.setOnClickListener(null);
    llHelpClickView = null;
    llXyClickView.setOnClickListener(null);
    llXyClickView = null;
    llMyVipAllClickView.setOnClickListener(null);
    llMyVipAllClickView = null;
    llMyVipTodayClickView.setOnClickListener(null);
    llMyVipTodayClickView = null;
    llMyVipMonthClickView.setOnClickListener(null);
    llMyVipMonthClickView = null;
    ivOutLoginClickView.setOnClickListener(null);
    ivOutLoginClickView = null;
    llMyFollowClickView.setOnClickListener(null);
    llMyFollowClickView = null;
  }
}
