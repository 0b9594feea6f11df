/*
 * Pages a ViewPager through a list of fragments the caller has already built. For page titles,
 * such as those TabLayout.setupWithViewPager requests, it returns the string at the same index in
 * a parallel list.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器，标题供 TabLayout 显示。
 */
public class ViewPageAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;
    private final List<String> titleList;

    public ViewPageAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> titleList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titleList needs at least as many entries as fragmentList, or this throws for the extra
        // pages.
        return titleList.get(position);
    }
}
