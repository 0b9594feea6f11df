/*
 * Shows service orders in six tabs, each a ServiceOrderFragment built with a status string and
 * paged by a ViewPager that the TabLayout follows. An optional "pos" extra picks the opening tab.
 * The titles in tab and the fragments added in initViews go to ViewPageAdapter together, so they
 * must keep the same count and order. initMagicIndicator builds a MagicIndicator navigator over
 * the same titles and binds it to the pager.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.adapter.ViewPageAdapter;
import com.milarix.zhongbiaohuanjing.ui.fragment.ServiceOrderFragment;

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

public class ServiceOrderActivity extends BaseActivity {


    @BindView(R.id.magic_indicator)
    MagicIndicator magic_indicator;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Titles in display order; index i pairs with the i-th fragment added in initViews.
     */
    private String[] tab = {"全部", "待确认", "待派工", "已派工", "待评价", "已完成"};
    /**
     * Arrays.asList gives a fixed-size list backed by tab, so adding to or removing from tabList
     * throws; change the array instead.
     */
    private List<String> tabList = Arrays.asList(tab);
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Index of the tab to open; 0 leaves the pager on its first page.
     */
    private int pos = 0;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_service_order;
    }


    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created; this screen only hosts the fragments.
        return null;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("服务订单");
        // Extras may be missing entirely, and a missing key also yields 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            pos = bundle.getInt("pos",0);
        }

        for (String title : tabList) {
            // These tabs are added by hand, but setupWithViewPager below clears them and rebuilds
            // the tabs from the adapter's page titles.
            tab_layout.addTab(tab_layout.newTab().setText(title));
        }
        // The empty status belongs to the first, all-orders tab; the rest follow the tab order, so
        // index 2 pairs "待派工" with "WAITSERVICE".
        fragmentList.add(ServiceOrderFragment.newInstance(""));
        fragmentList.add(ServiceOrderFragment.newInstance("WAITING"));
        fragmentList.add(ServiceOrderFragment.newInstance("WAITSERVICE"));
        fragmentList.add(ServiceOrderFragment.newInstance("SERVED"));
        fragmentList.add(ServiceOrderFragment.newInstance("UNCOMMIT"));
        fragmentList.add(ServiceOrderFragment.newInstance("SUCCESS"));

        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList);
        viewpager.setAdapter(viewPageAdapter);
        tab_layout.setupWithViewPager(viewpager);
        // A limit of 6, the page count, keeps every fragment alive once created, so switching tabs
        // does not recreate them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // Runs after the adapter is set; ViewPager clamps an index of 6 or more to the last page.
        if (pos>0){
            viewpager.setCurrentItem(pos);
        }

    }


   private void initMagicIndicator(){
        magic_indicator.setBackgroundColor(Color.WHITE);
        // CommonNavigator asks the adapter below for one title view per entry in tabList and a
        // single indicator.
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends between the normal and selected colors as
                // the pager scrolls.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.home_bom_02));
                simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.home_bom));
                simplePagerTitleView.setText(tabList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is final, so each title's listener keeps its own tab number.
                        viewpager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the width of the title text.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(mContext.getResources().getColor(R.color.home_bom));
                return linePagerIndicator;
            }
        });

        magic_indicator.setNavigator(commonNavigator);

       // Forwards pager scrolling and page changes to the indicator; the title click listeners
       // handle the other direction.
       ViewPagerHelper.bind(magic_indicator,viewpager);
   }
}
