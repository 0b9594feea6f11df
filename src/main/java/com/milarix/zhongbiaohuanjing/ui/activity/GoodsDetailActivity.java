/*
 * Shows one goods item and lets the user start paying its deposit. initViews reads the "id" extra,
 * asks the presenter for the detail, sets up the banner pager and the WebView, and covers ll_root
 * with a skeleton. onGetDataSuccess (or showError) later removes the skeleton; on success it fills
 * the banner, price labels and HTML body and keeps the deposit and a GoodsConfigBean for later
 * screens. The quantity buttons change num, and GoodsPayActivity opens with id, num and deposit
 * either from the pay button or from a GoPayGoodsEvent. The EventBus registration made in
 * initViews is undone in onDestroy.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.GoPayGoodsEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.GoodsConfigBean;
import com.milarix.zhongbiaohuanjing.bean.GoodsDetailResponse;
import com.milarix.zhongbiaohuanjing.contract.GoodsDetailView;
import com.milarix.zhongbiaohuanjing.presenter.GoodsDetailPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.GoodsDetailUltraPagerAdapter;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**商品详情页面
 */
public class GoodsDetailActivity extends BaseActivity<GoodsDetailPresenter> implements GoodsDetailView {

    @BindView(R.id.ultra_viewpager)
    UltraViewPager ultraViewPager;
    @BindView(R.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R.id.tv_goods_deposit)
    TextView tv_goods_deposit;
    @BindView(R.id.tv_goods_price)
    TextView tv_goods_price;
    @BindView(R.id.tv_goods_zd_price)
    TextView tv_goods_zd_price;
    @BindView(R.id.rl_goods_detail)
    RelativeLayout rl_goods_detail;
    @BindView(R.id.iv_jian)
    ImageView iv_jian;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.iv_jia)
    ImageView iv_jia;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.but_pay_deposit)
    Button but_pay_deposit;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /**
     * Empty until initViews reads the "id" extra; it is sent to the pay screen as "goodsId".
     */
    private String id = "";
    private GoodsDetailUltraPagerAdapter pagerAdapter;
    /**
     * The same list object is handed to the pager adapter in initViews, so onGetDataSuccess clears
     * and refills it in place instead of assigning a new list.
     */
    private List<GoodsDetailResponse.ImagesBean> bannerList = new ArrayList<>();
    /**
     * Holds the deposit from the response, not the selling price, and is passed on as
     * "goodsPrice".
     */
    private String goodsPrice = "";
    /**
     * Stays null until data arrives; the config screen receives whatever this holds when its row
     * is tapped.
     */
    private GoodsConfigBean goodsConfigBean;
    /**
     * Quantity to buy; starts at 1 and the minus button never takes it below 1.
     */
    private int num = 1;

    @Override
    protected GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(this);
    }

    @Override
    public void onGetDataSuccess(BaseModel<GoodsDetailResponse> model) {
        // Hidden before anything else so the real views show even if a later step throws.
        onHideSkeleton();
        goodsPrice = model.getData().getDeposit();
        goodsConfigBean = new GoodsConfigBean(model.getData().getName(),model.getData().getType_sn(),model.getData().getEngine_type(),model.getData().getTank_volume(),model.getData().getSite_model(),model.getData().getSprinkler_width(),model.getData().getVertical_suction(),model.getData().getWater_cannon_lift(),model.getData().getWheelbase());
        // An empty or null image list leaves the current banner contents unchanged.
        if (!ListUtil.isEmptyList(model.getData().getImages())) {
            bannerList.clear();
            bannerList.addAll(model.getData().getImages());
            ultraViewPager.refresh();
        }
        tv_goods_name.setText(model.getData().getName());
        tv_goods_deposit.setText("定金：￥" + CalculateUtils.changeF2Y(model.getData().getDeposit()));
        // A selling price of exactly "0" hides the label with INVISIBLE, which keeps its space in
        // the layout.
        if (model.getData().getSelling_price().equals("0")){
            tv_goods_price.setVisibility(View.INVISIBLE);
            tv_goods_price.setText("售价：￥" + 0);
        }else {
            tv_goods_price.setVisibility(View.VISIBLE);
            tv_goods_price.setText("售价：￥" + CalculateUtils.changeF2Y(model.getData().getSelling_price()));
        }
        if (model.getData().getGuide_price().equals("0")){
            tv_goods_zd_price.setVisibility(View.INVISIBLE);
            tv_goods_zd_price.setText("售价：￥" + 0);
        }else {
            tv_goods_zd_price.setVisibility(View.VISIBLE);
            tv_goods_zd_price.setText("指导价：￥" + CalculateUtils.changeF2Y(model.getData().getGuide_price()));
        }
        // The style prefix caps images at the WebView width and keeps their aspect ratio; the null
        // base URL means relative links have no origin to resolve against.
        web_content.loadDataWithBaseURL(null, "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>" + model.getData().getMain_content(), "text/html", "utf-8", null);
    }


    @Override
    public void showError(String s) {
        super.showError(s);
        activityIsHave();
        onHideSkeleton();
    }

    /**
     * Delivered on the main thread so it can start an activity. Only GoPayGoodsEvent acts here,
     * and it sends the same extras as the pay button. There is no login check because the config
     * screen checks the token before posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent baseEvent) {
        if (baseEvent == null) {
            return;
        }
        if (baseEvent instanceof GoPayGoodsEvent) {
            Bundle bundle = new Bundle();
            bundle.putString("goodsId", id);
            bundle.putInt("num",num);
            bundle.putString("goodsPrice", goodsPrice);
            openActivity(GoodsPayActivity.class, bundle);
        }
    }

    @Override
    protected void initViews() {
        // Must happen before the config screen can post GoPayGoodsEvent; it is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("商品详情");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, no request is sent and id stays empty.
            id = bundle.getString("id", "");
            mPresenter.getDetail(id);
        }
        //设置banner
        ultraViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // The adapter is built over the still-empty bannerList; the contents arrive later through
        // refresh().
        pagerAdapter = new GoodsDetailUltraPagerAdapter(false, bannerList, mContext);
        ultraViewPager.setAdapter(pagerAdapter);
        //设置指示器
        ultraViewPager.initIndicator();
        ultraViewPager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusResId(R.mipmap.dian_selected)
                .setNormalResId(R.mipmap.dian_default)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
        ultraViewPager.getIndicator()
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
                .setMargin(0, 0, 0, 20);
        // build() comes after all indicator settings so that they take effect.
        ultraViewPager.getIndicator().build();
        //无限循环并开始滚动
        ultraViewPager.setInfiniteLoop(true);
        // Advances one page every 2000 ms, wrapping around because of the infinite loop.
        ultraViewPager.setAutoScroll(2000);
        //设置富文本
        WebSettings webSettings = web_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //设置加载进来的页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Uses no cache, so each load fetches fresh content.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The skeleton stays over ll_root until onGetDataSuccess or showError hides it.
        onShowSkeleton(ll_root, R.layout.sk_activity_goods_detail);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_goods_detail;
    }

    @OnClick({R.id.rl_goods_detail, R.id.iv_jian, R.id.iv_jia, R.id.but_pay_deposit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_goods_detail:
                //商品详情
                Bundle bundle = new Bundle();
                bundle.putSerializable("config",goodsConfigBean);
                // "0" keeps the buy button visible on the config screen; only "1" hides it.
                bundle.putString("from","0");
                openActivity(GoodsDetailConfigActivity.class, bundle);
                break;
            case R.id.iv_jian:
                //减
                if (num > 1) {
                    num = num - 1;
                }
                tv_num.setText("" + num);
                break;
            case R.id.iv_jia:
                //加
                num = num + 1;
                tv_num.setText("" + num);
                break;
            case R.id.but_pay_deposit:
                //支付定金
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
                } else {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("goodsId", id);
                    bundle1.putInt("num",num);
                    bundle1.putString("goodsPrice", goodsPrice);
                    openActivity(GoodsPayActivity.class, bundle1);
                }
                break;
            default:
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
