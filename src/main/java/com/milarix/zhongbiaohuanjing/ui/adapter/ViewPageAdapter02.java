/*
 * Pages a ViewPager through a list of fragments the caller built, holding the list itself so the
 * page count follows its size.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 不带标题的 Fragment 分页适配器。
 */
public class ViewPageAdapter02 extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public ViewPageAdapter02(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment is attached yet for the position;
        // after that it reuses the attached instance.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
