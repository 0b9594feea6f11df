/*
 * Shows the user's saved items as two swipeable pages, posts and videos, with a tab strip above
 * them. initViews sets the title and builds the tab strip from tabList. It then fills fragmentList
 * and passes it, with the same titles, to the pager adapter. ViewPagerHelper.bind keeps the tab
 * highlight and the pager in step for both taps and swipes. The activity has no presenter.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.adapter.ViewPageAdapter;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyCollectionNewsFragment;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyCollectionVideoFragment;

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

public class MyCollectionActivity extends BaseActivity {

    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Title order must match the order of fragments in initViews: index 0 is the news fragment and
     * index 1 the video fragment.
     */
    private String[] tab = {"帖子", "视频"};
    /**
     * Arrays.asList returns a fixed-size list backed by tab, so nothing can be added to or removed
     * from tabList.
     */
    private List<String> tabList = Arrays.asList(tab);
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter viewPageAdapter;

    @Override

    protected void initViews() {
        mToolbar.setTitle("我的收藏");
        // The navigator takes its count from tabList, not fragmentList, so the two lists must stay
        // the same size.
        initMagicIndicator();
        fragmentList.add(MyCollectionNewsFragment.newInstance());
        fragmentList.add(MyCollectionVideoFragment.newInstance());
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewpager.setAdapter(viewPageAdapter);
    }

    private void initMagicIndicator() {
        magic_indicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override

            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colours as
                // the pager scrolls between pages.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.home_bom_02));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.home_bom));
                simplePagerTitleView.setText(tabList.get(index));
                // Each title captures its own index, so tapping the second title (index 1) calls
                // setCurrentItem(1) and shows the video page.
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
                // MODE_WRAP_CONTENT sizes the underline to the title text rather than to the whole
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(mContext.getResources().getColor(R.color.home_bom));
                return indicator;
            }
        });
        magic_indicator.setNavigator(commonNavigator);
        // Without this bind, swiping the pager would not move the indicator or recolour the
        // titles.
        ViewPagerHelper.bind(magic_indicator, viewpager);
    }

    @Override
    protected BasePresenter createPresenter() {
        // The base class gets no presenter from this screen, so code here cannot rely on
        // mPresenter.
        return null;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_collection;
    }
}
