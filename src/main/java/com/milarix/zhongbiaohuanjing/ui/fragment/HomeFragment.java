/*
 * Shows the home screen: a banner pager, a category menu grid, a scrolling notice line, meeting
 * and related-news lists, plus call, QR-code and navigation shortcuts. initViews configures every
 * list and the pager, switches to the loading view and asks HomeIndexPresenter for home data. The
 * presenter answers through onGetDataSuccess, which fills every section and reveals the content,
 * or through showError, which reveals the retry view. The last successful response is kept in
 * homeIndexResponse and read again by the click handlers, so menu and hotline taps do nothing
 * before the first success. Pull-to-refresh and the retry view repeat the same fetch, and the QR
 * entry first fetches user info, which onDataSuccess shows in a dialog.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;
import com.milarix.zhongbiaohuanjing.bean.MyInfoResponse;
import com.milarix.zhongbiaohuanjing.contract.HomeIndexView;
import com.milarix.zhongbiaohuanjing.presenter.HomeIndexPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.DynamicListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.FwzListActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.HomeDynamicDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.NewProductCenterActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.NoticeDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.ZyhListActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.HomeMenuAdapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.Home_xgdt_Adapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.Home_zyh_Adapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.UltraPagerAdapter;
import com.milarix.zhongbiaohuanjing.ui.widget.QRcodeDialog;
import com.milarix.zhongbiaohuanjing.utils.ShareUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Views come in through the ButterKnife fields below and clicks through onViewClicked; the
 * presenter type ties createPresenter to the HomeIndexView callbacks further down.
 */
public class HomeFragment extends BaseFragment<HomeIndexPresenter> implements OnRefreshListener,
        HomeIndexView {
    @BindView(R.id.iv_home_kf)
    ImageView iv_home_kf;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;
    @BindView(R.id.rv_menu)
    RecyclerView rv_menu;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    @BindView(R.id.ll_zyh_more)
    LinearLayout ll_zyh_more;
    @BindView(R.id.rv_zyh)
    RecyclerView rv_zyh;
    @BindView(R.id.ll_xgdt)
    LinearLayout ll_xgdt;
    @BindView(R.id.rv_xgdt)
    RecyclerView rv_xgdt;
    @BindView(R.id.iv_fwz)
    ImageView iv_fwz;
    @BindView(R.id.iv_ddwx)
    ImageView iv_ddwx;
    @BindView(R.id.iv_ddby)
    ImageView iv_ddby;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    @BindView(R.id.errorview)
    LinearLayout errorview;
    @BindView(R.id.lodview)
    LinearLayout lodview;
    @BindView(R.id.rl_ewm)
    RelativeLayout rl_ewm;
    @BindView(R.id.rl_kf)
    RelativeLayout rl_kf;

    /**
     * initViews hands this same list instance to pagerAdapter, so updates must clear and refill it
     * in place; assigning a new list to the field would leave the pager reading the old one.
     */
    private List<HomeIndexResponse.RecommendsBean> bannerList = new ArrayList<>();

    private UltraPagerAdapter pagerAdapter;
    private List<Integer> bannerList02 = new ArrayList<>();

    private HomeMenuAdapter homeMenuAdapter;
    private Home_zyh_Adapter home_zyh_adapter;
    private Home_xgdt_Adapter home_xgdt_adapter;

    /**
     * Last successful home response; null until onGetDataSuccess first runs, then read by the
     * click listeners for ids, the category list, notices and the hotline.
     */
    private HomeIndexResponse homeIndexResponse;

    /**
     * Created on the first user-info response and reused on every later QR tap.
     */
    private QRcodeDialog qRcodeDialog;
    private ShareUtil shareUtil;

    @Override protected int getChildInflateLayout() {
        return R.layout.fragment_home;
    }

    @Override protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override protected HomeIndexPresenter createPresenter() {
        return new HomeIndexPresenter(this);
    }

    /**
     * Every adapter, listener and the pager are configured before the fetch at the end is issued,
     * so a response always finds them ready.
     */
    @Override protected void initViews() {
        bannerList02.add(R.mipmap.img1);

        // Only pull-down refresh is used; this screen has no paging.
        smartrefreshlayout.setEnableLoadMore(false);
        smartrefreshlayout.setOnRefreshListener(this);
        //初始化视图层
        //UltraViewPager初始化
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        pagerAdapter = new UltraPagerAdapter(false, bannerList, mContext);
        ultraViewPager.setAdapter(pagerAdapter);
        ultraViewPager.initIndicator();
        // The radius is 5dp converted to pixels for this display, e.g. 10px at density 2.0, while
        // the bottom margin of 20 is passed in raw pixels.
        ultraViewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.mipmap.dian_selected)
                .setNormalResId(R.mipmap.dian_default)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5,
                        getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, 20);
        // build() comes after orientation, icons, radius, gravity and margin are set, so the
        // indicator is created with those settings.
        ultraViewPager.getIndicator().build();
        //设置无限循环
        ultraViewPager.setInfiniteLoop(true);
        //循环播放的时间间隔
        ultraViewPager.setAutoScroll(2000);

        // Five columns fit the at most five entries onGetDataSuccess puts in the menu.
        GridLayoutManager menuLayoutManager = new GridLayoutManager(mContext, 5);
        rv_menu.setLayoutManager(menuLayoutManager);
        homeMenuAdapter = new HomeMenuAdapter(mContext, R.layout.item_home_menu);

        rv_menu.setAdapter(homeMenuAdapter);
        // Every entry, including the trailing one with an empty id, opens the product center with
        // its id and the full category list, not only the categories shown here.
        homeMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (homeIndexResponse == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", homeMenuAdapter.getData().get(position).getId());
                bundle.putSerializable("list",
                        (Serializable) homeIndexResponse.getGoods_category());
                openActivity(NewProductCenterActivity.class, bundle);
            }
        });

        LinearLayoutManager zyhLayoutManager =
                new LinearLayoutManager(mContext);
        zyhLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_zyh.setLayoutManager(zyhLayoutManager);
        home_zyh_adapter = new Home_zyh_Adapter(mContext, R.layout.item_home_zyh);
        rv_zyh.setAdapter(home_zyh_adapter);
        home_zyh_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", home_zyh_adapter.getData().get(position).getId());
                // The detail screen is shared with the related-news list below and told apart by
                // this type string.
                bundle.putString("type", "meeting");
                openActivity(HomeDynamicDetailActivity.class, bundle);
            }
        });

        GridLayoutManager xgdtLayoutManager = new GridLayoutManager(mContext, 2);
        rv_xgdt.setLayoutManager(xgdtLayoutManager);
        home_xgdt_adapter = new Home_xgdt_Adapter(mContext, R.layout.item_home_xgdt);

        rv_xgdt.setAdapter(home_xgdt_adapter);
        home_xgdt_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", home_xgdt_adapter.getData().get(position).getId());
                bundle.putString("type", "relative_dynamic");
                openActivity(HomeDynamicDetailActivity.class, bundle);
            }
        });

        // position indexes the notice list of homeIndexResponse, the same list last handed to
        // startWithList; a missing content or cover is sent as an empty string so the detail
        // screen always gets all four keys.
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override public void onItemClick(int position, TextView textView) {
                Bundle bundle = new Bundle();
                bundle.putString("title",
                        homeIndexResponse.getNotice().getData().get(position).getTitle());
                bundle.putString("time", homeIndexResponse.getNotice()
                        .getData()
                        .get(position)
                        .getCreatetime());
                if (homeIndexResponse.getNotice()
                        .getData()
                        .get(position)
                        .getArticle_content() != null) {
                    bundle.putString("content", homeIndexResponse.getNotice()
                            .getData()
                            .get(position)
                            .getArticle_content()
                            .getMain_content());
                } else {
                    bundle.putString("content", "");
                }
                if (homeIndexResponse.getNotice()
                        .getData()
                        .get(position)
                        .getCover() != null) {
                    bundle.putString("cover", homeIndexResponse.getNotice()
                            .getData()
                            .get(position)
                            .getCover()
                            .getFull_url());
                } else {
                    bundle.putString("cover", "");
                }
                openActivity(NoticeDetailActivity.class, bundle);
            }
        });

        // Start in the loading state; onGetDataSuccess switches to the content and showError to
        // the retry view.
        errorview.setVisibility(View.GONE);
        lodview.setVisibility(View.VISIBLE);
        smartrefreshlayout.setVisibility(View.GONE);

        mPresenter.getHomeData();
    }

    /**
     * One handler for all nine clickable views wired in HomeFragment_ViewBinding; the switch
     * routes by view id.
     */
    @OnClick({
            R.id.iv_home_kf, R.id.ll_zyh_more, R.id.ll_xgdt, R.id.iv_fwz, R.id.iv_ddwx,
            R.id.iv_ddby, R.id.errorview, R.id.rl_ewm, R.id.rl_kf
    }) public void onViewClicked(View view) {
        switch (view.getId()) {
            // Retrying repeats the fetch; the error view stays shown until a response arrives and
            // swaps it out.
            case R.id.errorview:
                mPresenter.getHomeData();
                break;
            case R.id.rl_kf:
                if (homeIndexResponse == null) {
                    return;
                }
                // ACTION_CALL requires CALL_PHONE, so without it this tap only asks for the
                // permission with request code 1 and places no call; a tap made after it is
                // granted dials the hotline.
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // 没有获取到权限，请求权限
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[] {
                                    Manifest.permission.CALL_PHONE
                            }, 1);
                } else {
                    call(homeIndexResponse.getConsumer_hotline());
                }
                break;
            // Same behaviour as rl_kf above: both open a call to the same hotline.
            case R.id.iv_home_kf:
                if (homeIndexResponse == null) {
                    return;
                }
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) !=
                        PackageManager.PERMISSION_GRANTED) {
                    // 没有获取到权限，请求权限
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[] {
                                    Manifest.permission.CALL_PHONE
                            }, 1);
                } else {
                    call(homeIndexResponse.getConsumer_hotline());
                }
                break;
            case R.id.ll_zyh_more:
                startActivity(new Intent(mContext, ZyhListActivity.class));
                break;
            case R.id.ll_xgdt:
                startActivity(new Intent(mContext, DynamicListActivity.class));
                break;
            // All three shortcuts open the same list screen.
            case R.id.iv_fwz:
            case R.id.iv_ddwx:
            case R.id.iv_ddby:
                startActivity(new Intent(mContext, FwzListActivity.class));
                break;
            // An empty stored userToken, or none at all given the "" default, sends the user to
            // login; otherwise the hub stays up until onDataSuccess cancels it.
            case R.id.rl_ewm:
                //没登录
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    //已登录
                    showLodingHub();
                    mPresenter.getMyInfo();
                }
                break;
        }
    }

    /**
     * Builds a tel: URI from the raw string, e.g. "123" becomes tel:123, and starts ACTION_CALL,
     * which dials without a confirmation screen; both callers check CALL_PHONE before calling
     * this.
     */
    public void call(String phone) {
        //直接拨打该电话号码
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The marquee flips only while the fragment is started; onStop below halts it again.
     */
    @Override public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    /**
     * Fills each section from the new response; sections with nothing new keep their previous
     * contents, except meetings and related news, which are always replaced.
     */
    @Override public void onGetDataSuccess(BaseModel<HomeIndexResponse> response) {
        homeIndexResponse = response.getData();
        // An empty or missing recommends list keeps the previous banners; refresh() makes the
        // pager reread the shared list.
        if (!ListUtil.isEmptyList(response.getData().getRecommends())) {
            bannerList.clear();
            bannerList.addAll(response.getData().getRecommends());
            ultraViewPager.refresh();
        }
        // Notices restart on every success so tap positions index the current response's list.
        if (response.getData().getNotice() != null && !ListUtil.isEmptyList(
                response.getData().getNotice().getData())) {
            marqueeView.startWithList(response.getData().getNotice().getData());
        } else {
            // No notices now: the old ones go, since a tap reads the new response's list.
            marqueeView.startWithList(new ArrayList<>());
        }
        // The menu shows at most four categories plus a trailing entry with an empty id: 7
        // categories give the first 4 plus it (5 cells), 4 give all 4 plus it (5 cells), 3 give 3
        // plus it (4 cells). An empty or missing list keeps the previous menu.
        if (!ListUtil.isEmptyList(response.getData().getGoods_category())) {
            if (response.getData().getGoods_category().size() >= 5) {
                List<HomeIndexResponse.GoodsCategoryBean> ftList = new ArrayList<>();
                ftList.addAll(response.getData().getGoods_category().subList(0, 4));
                ftList.add(new HomeIndexResponse.GoodsCategoryBean("", "更多", ""));
                homeMenuAdapter.replaceData(ftList);
            } else {
                List<HomeIndexResponse.GoodsCategoryBean> ftList = new ArrayList<>();
                ftList.addAll(response.getData().getGoods_category());
                ftList.add(new HomeIndexResponse.GoodsCategoryBean("", "更多", ""));
                homeMenuAdapter.replaceData(ftList);
            }
        }

        home_zyh_adapter.replaceData(response.getData().getMeetings());
        home_xgdt_adapter.replaceData(response.getData().getRelative_dynamic());

        // Ends the pull-down animation when this fetch came from onRefresh.
        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
        }
        lodview.setVisibility(View.GONE);
        errorview.setVisibility(View.GONE);
        smartrefreshlayout.setVisibility(View.VISIBLE);
    }

    /**
     * Answer to getMyInfo from the rl_ewm tap. The dialog reads avatar and nickname only from the
     * first response; later calls reshow that same dialog without reading the new response.
     */
    @Override public void onDataSuccess(BaseModel<MyInfoResponse> response) {
        cancelHub();
        if (qRcodeDialog == null) {
            qRcodeDialog =
                    new QRcodeDialog(mContext, "123", response.getData().getUser_info().getAvatar(),
                            response.getData().getUser_info().getNickname(), "");
            // Sharing closes the dialog, builds a ShareUtil from the URL the dialog supplies, then
            // calls the static share().
            qRcodeDialog.setShareListener(new QRcodeDialog.onShareListenerInterface() {
                @Override public void share(String shareUrl) {
                    //分享
                    qRcodeDialog.dismiss();
                    shareUtil = new ShareUtil(getActivity(), "img", "", "", "", shareUrl);
                    ShareUtil.share();
                }
            });
        }
        qRcodeDialog.show();
    }

    /**
     * Pull-down refresh reuses the initial fetch; both result callbacks call finishRefresh to end
     * it.
     */
    @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getHomeData();
    }

    /**
     * On a failed fetch, any refresh is ended and the retry view replaces the content, even if an
     * earlier load had succeeded.
     */
    @Override public void showError(String errorMessage) {
        super.showError(errorMessage);
        activityIsHave();

        if (smartrefreshlayout != null) {
            smartrefreshlayout.finishRefresh(true);
        }
        lodview.setVisibility(View.GONE);
        errorview.setVisibility(View.VISIBLE);
        smartrefreshlayout.setVisibility(View.GONE);
    }

    /**
     * Required by the base type; this screen's clicks go through onViewClicked instead.
     */
    @Override public void onClick(View v) {

    }
}
