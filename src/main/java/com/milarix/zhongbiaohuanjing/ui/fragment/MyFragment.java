/*
 * Shows the signed-in user's profile tab. After layout it registers on EventBus and, when a user
 * token is stored, asks MyInfoPresenter for the account info. The presenter calls back
 * onDataSuccess, which caches the response in myInfoResponse and fills in the avatar, order
 * badges, wallet totals, inviter and invite counts. Taps reach onViewClicked through ButterKnife;
 * most just open another screen, while the wallet, QR card and invite tiles read the cached
 * response and do nothing until it exists. Posting a MyEvent reloads the data, and confirming
 * logout calls the presenter, whose success clears the stored token and restarts HomeActivity in a
 * fresh task.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeRelativeLayout;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.MyEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.bean.OutLoginResponse;
import com.milarix.zhongbiaohuanjing.contract.MyInfoView;
import com.milarix.zhongbiaohuanjing.presenter.MyInfoPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.HelpActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyCollectionActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyFollowActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyInfoActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyOrderActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MySyActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyVipActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.RechargeActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.TxActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.WebActivity;
import com.milarix.zhongbiaohuanjing.ui.widget.QRcodeDialog;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.milarix.zhongbiaohuanjing.utils.ShareUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyInfoPresenter> implements MyInfoView {
    /**
     * ButterKnife injects the views below from fragment_my by id, so they stay null until the
     * binding has run and must not be touched before then.
     */
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_my_nick)
    TextView tv_my_nick;
    @BindView(R.id.tv_my_tel)
    TextView tv_my_tel;
    @BindView(R.id.tv_my_sy)
    TextView tv_my_sy;
    @BindView(R.id.brl_all)
    BGABadgeRelativeLayout brl_all;
    @BindView(R.id.brl_wait_pay)
    BGABadgeRelativeLayout brl_wait_pay;
    @BindView(R.id.brl_wait_receiving)
    BGABadgeRelativeLayout brl_wait_receiving;
    @BindView(R.id.brl_wait_pl)
    BGABadgeRelativeLayout brl_wait_pl;
    @BindView(R.id.tv_my_tx)
    TextView tv_my_tx;
    @BindView(R.id.ll_qr_card)
    LinearLayout ll_qr_card;
    @BindView(R.id.ll_help)
    LinearLayout ll_help;
    @BindView(R.id.ll_my_post)
    LinearLayout ll_my_post;
    @BindView(R.id.ll_my_video)
    LinearLayout ll_my_video;
    @BindView(R.id.ll_my_collection)
    LinearLayout ll_my_collection;
    @BindView(R.id.ll_my_follow)
    LinearLayout ll_my_follow;
    @BindView(R.id.ll_my_home)
    LinearLayout ll_my_home;
    @BindView(R.id.but_recharge)
    Button but_recharge;
    @BindView(R.id.civ_yqr_head)
    CircleImageView civ_yqr_head;
    @BindView(R.id.tv_yqr_nick)
    TextView tv_yqr_nick;
    @BindView(R.id.tv_my_vip_num)
    TextView tv_my_vip_num;
    @BindView(R.id.tv_new_vip_today)
    TextView tv_new_vip_today;
    @BindView(R.id.tv_new_vip_month)
    TextView tv_new_vip_month;
    @BindView(R.id.tv_my_sy_detail)
    TextView tv_my_sy_detail;
    @BindView(R.id.tv_my_tx_detail)
    TextView tv_my_tx_detail;
    @BindView(R.id.ll_my_vip_today)
    LinearLayout ll_my_vip_today;
    @BindView(R.id.ll_my_vip_month)
    LinearLayout ll_my_vip_month;
    @BindView(R.id.iv_out_login)
    ImageView iv_out_login;
    @BindView(R.id.ll_my_vip_all)
    LinearLayout ll_my_vip_all;
    @BindView(R.id.ll_xy)
    LinearLayout ll_xy;

    /**
     * Kept in a field so the button callback in showOutLogin can dismiss the same dialog it
     * belongs to.
     */
    private AlertView mAlertView;
    /**
     * Created lazily on the first QR card tap and reused after that, so it keeps the avatar and
     * nickname from the response that was cached at that first tap.
     */
    private QRcodeDialog qRcodeDialog;
    private ShareUtil shareUtil;
    /**
     * The last successful info response, null until onDataSuccess first runs; the detail, QR and
     * invite handlers test it before they read from it.
     */
    private MyInfoResponse myInfoResponse;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected MyInfoPresenter createPresenter() {
        // The presenter gets this fragment as its MyInfoView, so its results come back through
        // onDataSuccess and onOutLoginSuccess.
        return new MyInfoPresenter(this);
    }

    /**
     * Delivered on the main thread, so the presenter call and any later view updates run on the UI
     * thread. Every BaseEvent subclass posted on the default bus arrives here, but only a MyEvent
     * triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent mEvent) {
        if (mEvent == null) {
            return;
        }
        if (mEvent instanceof MyEvent) {
            mPresenter.getMyInfo();
        }
    }

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroy; without it the MyEvent
        // reload would never arrive.
        EventBus.getDefault().register(this);
        // With no stored token (an empty string is the default), no request is made and the views
        // keep their layout defaults until a MyEvent arrives.
        if (!TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
            mPresenter.getMyInfo();
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my;
    }

    /**
     * Left empty; clicks on the bound views are routed through onViewClicked instead.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @OnClick({R.id.but_recharge, R.id.brl_all, R.id.brl_wait_pay, R.id.brl_wait_pl, R.id.brl_wait_receiving,
            R.id.iv_out_login, R.id.ll_help, R.id.ll_my_collection, R.id.civ_head, R.id.ll_qr_card, R.id.ll_my_follow,
            R.id.ll_my_home, R.id.ll_my_post, R.id.ll_my_video, R.id.tv_my_tx_detail, R.id.tv_my_sy_detail,
            R.id.ll_my_vip_today, R.id.ll_my_vip_month, R.id.ll_my_vip_all,R.id.ll_xy})
    public void onViewClicked(View view) {
        // Each case either starts an activity directly or packs a Bundle and hands it to
        // openActivity. The wallet, QR card and invite cases read myInfoResponse and return early
        // while it is null.
        switch (view.getId()) {
            case R.id.ll_my_collection:
                startActivity(new Intent(mContext, MyCollectionActivity.class));
                break;
            case R.id.tv_my_tx_detail:
                // Detail screens need loaded data, so a tap before the first response, or when it
                // came without a wallet, is dropped.
                if (myInfoResponse == null || myInfoResponse.getWallet() == null) {
                    return;
                }
                Bundle txBundle = new Bundle();
                txBundle.putString("txNum", myInfoResponse.getWallet().getCommission_amount());
                openActivity(TxActivity.class, txBundle);
                break;
            case R.id.tv_my_sy_detail:
                // Same guard as the commission detail: both wallet taps are ignored until a
                // response with a wallet has loaded.
                if (myInfoResponse == null || myInfoResponse.getWallet() == null) {
                    return;
                }
                // Each of the three wallet amounts must be a numeric string, because
                // Double.parseDouble throws on null or non-numeric text. The combined value is
                // passed on unformatted, unlike the changeF2Y text shown in tv_my_sy.
                double yNum = CalculateUtils.add(CalculateUtils.add(Double.parseDouble(myInfoResponse.getWallet().getRecharge_amount()), Double.parseDouble(myInfoResponse.getWallet().getDeduction_amount())), Double.parseDouble(myInfoResponse.getWallet().getCommission_amount()));
                Bundle yBundle = new Bundle();
                // Concatenation gives Java's double text, e.g. 15.5 becomes "15.5" and 3.0 becomes
                // "3.0".
                yBundle.putString("yNum", yNum + "");
                openActivity(MySyActivity.class, yBundle);
                break;
            case R.id.iv_out_login:
                showOutLogin();
                break;
            case R.id.civ_head:
                startActivity(new Intent(mContext, MyInfoActivity.class));
                break;
            // The four order tiles open MyOrderActivity with "pos" 0 to 3 in this order: all, wait
            // pay, wait receiving, wait pl.
            case R.id.brl_all:
                Bundle allBundle = new Bundle();
                allBundle.putInt("pos", 0);
                openActivity(MyOrderActivity.class, allBundle);
                break;
            case R.id.brl_wait_pay:
                Bundle payBundle = new Bundle();
                payBundle.putInt("pos", 1);
                openActivity(MyOrderActivity.class, payBundle);
                break;
            case R.id.brl_wait_receiving:
                Bundle receviceBundle = new Bundle();
                receviceBundle.putInt("pos", 2);
                openActivity(MyOrderActivity.class, receviceBundle);
                break;
            case R.id.brl_wait_pl:
                Bundle plBundle = new Bundle();
                plBundle.putInt("pos", 3);
                openActivity(MyOrderActivity.class, plBundle);
                break;
            case R.id.but_recharge:
                startActivity(new Intent(mContext, RechargeActivity.class));
                break;
            case R.id.ll_help:
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.ll_my_follow:
                startActivity(new Intent(mContext, MyFollowActivity.class));
                break;
            case R.id.ll_my_home:
                // The three home-page entries differ only in "fromType": empty for the home tile,
                // "0" for posts, "1" for videos. All three pass an empty "uid".
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "");
                bundle.putString("uid", "");
                openActivity(MyHomePageActivity.class, bundle);
                break;
            case R.id.ll_my_post:
                Bundle bundle1 = new Bundle();
                bundle1.putString("fromType", "0");
                bundle1.putString("uid", "");
                openActivity(MyHomePageActivity.class, bundle1);
                break;
            case R.id.ll_my_video:
                Bundle bundle2 = new Bundle();
                bundle2.putString("fromType", "1");
                bundle2.putString("uid", "");
                openActivity(MyHomePageActivity.class, bundle2);
                break;
            case R.id.ll_qr_card:
                // Only the cached response is checked here; getUser_info() must also be non-null
                // for the dialog to be built.
                if (myInfoResponse == null) {
                    return;
                }
                if (qRcodeDialog == null) {
                    qRcodeDialog = new QRcodeDialog(mContext, "123", myInfoResponse.getUser_info().getAvatar(), myInfoResponse.getUser_info().getNickname(), "");
                    // On share, the dialog closes first and a ShareUtil is built with the URL the
                    // dialog supplies, then the share is started.
                    qRcodeDialog.setShareListener(new QRcodeDialog.onShareListenerInterface() {
                        @Override
                        public void share(String url) {
                            qRcodeDialog.dismiss();
                            shareUtil = new ShareUtil(getActivity(), "img", "", "", "", url);
                            ShareUtil.share();
                        }
                    });
                }
                qRcodeDialog.show();
                break;
            case R.id.ll_my_vip_today:
                if (myInfoResponse == null) {
                    return;
                }
                // The three invite tiles all open MyVipActivity and differ only in the "num" value
                // they pass: today's count, the last-week count for the month tile, or the total.
                // These are the same strings onDataSuccess shows in the invite text views.
                Bundle ll_my_vip_today_bundle = new Bundle();
                ll_my_vip_today_bundle.putString("num", myInfoResponse.getToday_inc());
                openActivity(MyVipActivity.class, ll_my_vip_today_bundle);
                break;
            case R.id.ll_my_vip_month:
                if (myInfoResponse == null) {
                    return;
                }
                Bundle ll_my_vip_month_bundle = new Bundle();
                ll_my_vip_month_bundle.putString("num", myInfoResponse.getLast_week_inc());
                openActivity(MyVipActivity.class, ll_my_vip_month_bundle);
                break;
            case R.id.ll_my_vip_all:
                if (myInfoResponse == null) {
                    return;
                }
                Bundle ll_my_vip_all_bundle = new Bundle();
                ll_my_vip_all_bundle.putString("num", myInfoResponse.getTotal_invite());
                openActivity(MyVipActivity.class, ll_my_vip_all_bundle);
                break;
            case R.id.ll_xy:
                // "from" set to "2" tells WebActivity which page to open; this is the last case,
                // so control leaves the switch without a break.
                Bundle ll_xy_budnle=new Bundle();
                ll_xy_budnle.putString("from","2");
                openActivity(WebActivity.class,ll_xy_budnle);
        }
    }

    /**
     * A new AlertView is built on every tap and replaces the one in mAlertView. Position 0 is the
     * single entry of the button array, so only that button triggers logout, and the cancel button
     * falls through without action.
     */
    private void showOutLogin() {
        mAlertView = new AlertView("提示", "是否退出登录？", "取消", new String[]{"确定"}, null, mContext, AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                mAlertView.dismiss();
                // The loading hub stays up until onOutLoginSuccess cancels it.
                showLodingHub();
                mPresenter.outLogin();
            }
        });
        mAlertView.show();
    }

    @Override
    public void onDataSuccess(BaseModel<MyInfoResponse> mBaseModel) {
        // The whole response is cached before any view is filled, so the tap handlers can read it
        // even if a later step throws.
        myInfoResponse = mBaseModel.getData();
        // An avatar string starting with "data" is not handed to Glide; the bundled login_img_bg
        // image is shown instead.
        if (mBaseModel.getData().getUser_info().getAvatar().startsWith("data")) {
            GlideUtil.loadImg(mContext, R.mipmap.login_img_bg, civ_head);
        } else {
            GlideUtil.loadImg(mContext, mBaseModel.getData().getUser_info().getAvatar(), civ_head);
        }
        tv_my_nick.setText(mBaseModel.getData().getUser_info().getNickname());
        // Concatenating with "" makes a String whatever type getMobile returns, so setText takes
        // its text overload.
        tv_my_tel.setText("" + mBaseModel.getData().getUser_info().getMobile());
        // Badges are updated only when order counts arrive. WAITPAY maps to the wait pay tile,
        // PAYED to wait receiving and PICKEDUP to wait pl. Each count must be an integer string,
        // because Integer.valueOf throws otherwise.
        if (mBaseModel.getData().getOrder() != null) {
            int waitPayNum = Integer.valueOf(mBaseModel.getData().getOrder().getWAITPAY());
            showBadge(waitPayNum, brl_wait_pay);
            int payedNum = Integer.valueOf(mBaseModel.getData().getOrder().getPAYED());
            showBadge(payedNum, brl_wait_receiving);
            int pickedUpNum = Integer.valueOf(mBaseModel.getData().getOrder().getPICKEDUP());
            showBadge(pickedUpNum, brl_wait_pl);
        }
        if (mBaseModel.getData().getWallet() != null) {
            // The first figure is built from the recharge, deduction and commission amounts joined
            // with CalculateUtils.add, then formatted by changeF2Y. The second shows the
            // commission amount alone, through the same formatter.
            double d = CalculateUtils.add(CalculateUtils.add(Double.parseDouble(mBaseModel.getData().getWallet().getRecharge_amount()), Double.parseDouble(mBaseModel.getData().getWallet().getDeduction_amount())), Double.parseDouble(mBaseModel.getData().getWallet().getCommission_amount()));
            tv_my_sy.setText("￥" + CalculateUtils.changeF2Y("" + d));
            tv_my_tx.setText("￥" + CalculateUtils.changeF2Y(mBaseModel.getData().getWallet().getCommission_amount()));
        }
        // Both the wrapper and the nested inviter object must be present; otherwise the inviter
        // avatar and nickname keep whatever they showed before.
        if (mBaseModel.getData().getInvitor() != null) {
            if (mBaseModel.getData().getInvitor().getInvitor() != null) {
                GlideUtil.loadImg(mContext, mBaseModel.getData().getInvitor().getInvitor().getAvatar(), civ_yqr_head);
                tv_yqr_nick.setText(mBaseModel.getData().getInvitor().getInvitor().getNickname());
            }
        }
        // These three values are passed straight to setText, and the invite tiles pass the same
        // strings on to MyVipActivity.
        tv_my_vip_num.setText(mBaseModel.getData().getTotal_invite());
        tv_new_vip_today.setText(mBaseModel.getData().getToday_inc());
        tv_new_vip_month.setText(mBaseModel.getData().getLast_week_inc());
    }

    @Override
    public void onOutLoginSuccess(BaseModel<OutLoginResponse> mBaseModel) {
        cancelHub();
        // Clearing the token means a later initViews skips the info request until a new token is
        // stored.
        PreferenceHelper.putString("uid", "");
        PreferenceHelper.putString("userToken", "");
        Intent intent = new Intent(mContext, HomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the current task, including
        // the one holding this fragment, so Back cannot return to the logged-out profile.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Shows a red, non-draggable text badge at the top right with 11sp white text. Counts from 1
     * to 100 show the number, e.g. 7 shows "7"; counts above 100, e.g. 250, show "99+". Zero or a
     * negative count hides the badge.
     */
    private void showBadge(int num, BGABadgeRelativeLayout mBGABadgeRelativeLayout) {
        if (num > 0) {
            if (num > 100) {
                mBGABadgeRelativeLayout.showCirclePointBadge();
                mBGABadgeRelativeLayout.showTextBadge("99+");
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeTextSizeSp(11);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeBgColorInt(Color.RED);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setDragable(false);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeHorizontalMarginDp(25);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeVerticalMarginDp(10);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
            } else {
                mBGABadgeRelativeLayout.showCirclePointBadge();
                mBGABadgeRelativeLayout.showTextBadge(num + "");
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeTextSizeSp(11);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeTextColorInt(Color.WHITE);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeBgColorInt(Color.RED);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setDragable(false);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeHorizontalMarginDp(25);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeVerticalMarginDp(10);
                mBGABadgeRelativeLayout.getBadgeViewHelper().setBadgeGravity(BGABadgeViewHelper.BadgeGravity.RightTop);
            }
        } else {
            mBGABadgeRelativeLayout.hiddenBadge();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops MyEvent deliveries to this fragment after it is destroyed; it
        // matches the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

}
