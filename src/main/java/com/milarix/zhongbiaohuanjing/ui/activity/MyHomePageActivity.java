/*
 * Shows another user's profile page: a header with avatar, nickname, fan count and a follow
 * button, above two swipeable tabs that host a news fragment and a video fragment for the same
 * uid. initViews reads uid and fromType from the intent extras, asks the presenter for the user's
 * info, builds the tab indicator and pager, and picks the starting tab. The presenter answers
 * through the GetUserInfoByUidView callbacks: onGetDataSuccess stores userInfoResponse and paints
 * the header, while follow and unfollow successes post a GzEvent instead of touching the button.
 * onMoonEvent is registered in initViews and unregistered in onDestroy. It receives any GzEvent on
 * the default bus and updates both is_followed and the button, so after loading the follow state
 * changes along that single path.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.Event.GzEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.UserInfoResponse;
import com.milarix.zhongbiaohuanjing.contract.GetUserInfoByUidView;
import com.milarix.zhongbiaohuanjing.presenter.GetUserInfoByUidPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ViewPageAdapter;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyHomePageNewsFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyHomePageVideoFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
  包括帖子和视频
 */
public class MyHomePageActivity extends BaseActivity<GetUserInfoByUidPresenter> implements GetUserInfoByUidView {
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.tv_fan)
    TextView tv_fan;
    @BindView(R.id.but_gz)
    Button but_gz;
    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.ll_user)
    LinearLayout ll_user;

    /**
     * Tab titles in the same order as the fragments added in initViews: index 0 is the news
     * fragment and index 1 is the video fragment; getCount and the adapter both read tabList.
     */
    private String[] tab = {"帖子", "视频"};
    /**
     * Arrays.asList returns a fixed-size view over tab, so calling add or remove on tabList throws
     * UnsupportedOperationException; change the array instead.
     */
    private List<String> tabList = Arrays.asList(tab);

    private ViewPageAdapter viewPageAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * fromType and uid start as empty strings, and getString with a default keeps them non-null,
     * so the isEmpty and equals checks in initViews never see null.
     */
    private String fromType = "";
    private String uid = "";
    /**
     * Stays null until onGetDataSuccess runs; the click handler and onMoonEvent both return early
     * while it is null, so follow taps and events before the profile loads are ignored.
     */
    private UserInfoResponse userInfoResponse;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_home_page;
    }

    @Override
    protected GetUserInfoByUidPresenter createPresenter() {
        return new GetUserInfoByUidPresenter(this);
    }

    /**
     * Runs on the main thread because it changes but_gz. It accepts every BaseEvent and acts only
     * on a GzEvent for the loaded profile: type "0" marks followed, "1" marks not followed, and
     * any other type changes nothing. These codes match what onGzSuccess and onCancelGzSuccess
     * post.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        activityIsHave();
        if (userInfoResponse==null){
            return;
        }
        if (event instanceof GzEvent) {
            GzEvent gzEvent = (GzEvent) event;
            // Compares with the id from the loaded profile; an event about any other user leaves
            // this page unchanged.
            if (!gzEvent.getId().equals(userInfoResponse.getId())) {
                return;
            }
            if (gzEvent.getType().equals("0")) {
                // is_followed is updated together with the button, because onViewClicked reads it
                // to choose between follow and unfollow on the next tap.
                userInfoResponse.setIs_followed(true);
                but_gz.setBackgroundResource(R.drawable.bg_find_cl_gz);
                but_gz.setTextColor(getResources().getColor(R.color.home_bom_02));
                but_gz.setText("已关注");
            } else if (gzEvent.getType().equals("1")) {
                userInfoResponse.setIs_followed(false);
                but_gz.setBackgroundResource(R.drawable.bg_find_gz);
                but_gz.setTextColor(getResources().getColor(R.color.but_gz_text));
                but_gz.setText("关注");
            }
        }
    }

    @Override
    protected void initViews() {
        // Paired with unregister in onDestroy; without that pairing the bus would keep delivering
        // events to a destroyed activity.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("个人主页");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getString("fromType", "");
            uid = bundle.getString("uid", "");
        }
        // With no uid the header is hidden and no user request is sent, so userInfoResponse stays
        // null and the follow button does nothing; the fragments still receive the empty uid.
        if (TextUtils.isEmpty(uid)) {
            ll_user.setVisibility(View.GONE);
        } else {
            ll_user.setVisibility(View.VISIBLE);
            mPresenter.UpData(uid);
        }

        initMagicIndicator();
        fragmentList.add(MyHomePageNewsFragment.newInstance(uid));
        fragmentList.add(MyHomePageVideoFragment.newInstance(uid));
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewpager.setAdapter(viewPageAdapter);

        // fromType "0" opens the first tab and any other non-empty value opens the second, so "2"
        // also lands on video; an empty fromType leaves the pager on its default first page.
        if (!TextUtils.isEmpty(fromType)) {
            if (fromType.equals("0")) {
                viewpager.setCurrentItem(0);//个人帖子
            } else {
                viewpager.setCurrentItem(1);//个人视频
            }
        }
    }

    /**
     * Chooses follow or unfollow from is_followed, which onMoonEvent keeps current. The button text
     * changes only through the GzEvent posted on success.
     */
    @OnClick(R.id.but_gz)
    public void onViewClicked() {
        // The follow state is unknown until the profile has loaded, so taps before that are
        // ignored.
        if (userInfoResponse==null){
            return;
        }
        if (userInfoResponse.isIs_followed()){
            mPresenter.Cancel_Gz(uid);//取关操作
        }else {
            mPresenter.Gz(uid);//关注操作
        }
    }


    /**
     * Builds a tab strip with one title per tabList entry and an underline the width of the title
     * text; adjust mode spreads the titles across the full width. Tapping a title moves the pager,
     * and ViewPagerHelper.bind sends pager scrolling back to the indicator, which keeps the two in
     * step.
     */
    private void initMagicIndicator() {
        magic_indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from the normal color to the selected color
                // as the pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.home_bom_02));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.home_bom));
                simplePagerTitleView.setText(tabList.get(index));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.home_bom));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    @Override
    public void onGetDataSuccess(BaseModel<UserInfoResponse> model) {
        // Stored before the header is painted so later taps and events read this same object;
        // onMoonEvent changes its is_followed in place.
        userInfoResponse=model.getData();
        GlideUtil.loadImg(MyHomePageActivity.this, model.getData().getAvatar(), civ_head);
        tv_nick.setText(model.getData().getNickname());
        tv_fan.setText("粉丝 " + model.getData().getFans_count());

        // Uses the same two button styles as onMoonEvent, so the initial state and later updates
        // look alike.
        if (model.getData().isIs_followed()){
            but_gz.setBackgroundResource(R.drawable.bg_find_cl_gz);
            but_gz.setTextColor(getResources().getColor(R.color.home_bom_02));
            but_gz.setText("已关注");
        }else {
            but_gz.setBackgroundResource(R.drawable.bg_find_gz);
            but_gz.setTextColor(getResources().getColor(R.color.but_gz_text));
            but_gz.setText("关注");
        }
    }

    @Override
    public void onGzSuccess(BaseModel<GzResponse> model) {
        // Posts instead of updating the button here, so this page and any other subscribers apply
        // the change through onMoonEvent; "0" means now followed.
        EventBus.getDefault().post(new GzEvent(uid,"0"));
    }

    @Override
    public void onCancelGzSuccess(BaseModel<CancelGzResponse> model) {
        // "1" means no longer followed; onMoonEvent switches the button back to its follow style.
        EventBus.getDefault().post(new GzEvent(uid,"1"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
