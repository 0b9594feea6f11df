/*
 * Shows the user's orders in four tabs, with one MyOrderFragment per status filter, paged by a
 * ViewPager that drives the TabLayout. initViews reads the starting tab from the extras, builds
 * the fragments in tab order, attaches the adapter and links the tabs. The selected page is set
 * last.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BasePresenter;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.ui.adapter.ViewPageAdapter;
import com.milarix.zhongbiaohuanjing.ui.fragment.MyOrderFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的订单: one MyOrderFragment per order status, opened at the "pos" extra (0 全部, 1 待支付,
 * 2 待收货, 3 待评价). Has no presenter.
 */
public class MyOrderActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tab_layout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * Titles pair by index with the statuses added below.
     */
    private String[] tab = {"全部", "待支付", "待收货", "待评价"};
    /**
     * The list is backed by the tab array and has a fixed size; it supplies the titles to the
     * pager adapter.
     */
    private List<String> tabList = Arrays.asList(tab);
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * 0 is the 全部 tab, which the pager already shows, so it needs no explicit selection.
     */
    private int pos = 0;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_order;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen makes no requests of its own, so it returns no presenter.
        return null;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("我的订单");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            pos = bundle.getInt("pos", 0);
        }
        // An empty status string is used for the 全部 tab; the other three strings are the order
        // statuses each fragment filters on.
        fragmentList.add(MyOrderFragment.newInstance(""));
        fragmentList.add(MyOrderFragment.newInstance("WAITPAY"));
        fragmentList.add(MyOrderFragment.newInstance("PAYED"));
        fragmentList.add(MyOrderFragment.newInstance("PICKEDUP"));
        viewpager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), fragmentList, tabList));
        // The TabLayout builds its tabs from the pager adapter's pages, so this call must come
        // after setAdapter.
        tab_layout.setupWithViewPager(viewpager);
        // Keeps every tab alive, so switching tabs does not recreate them.
        viewpager.setOffscreenPageLimit(fragmentList.size());
        // ViewPager clamps the index to the pages that exist; for example, pos 5 opens the last
        // tab, index 3.
        if (pos > 0) {
            viewpager.setCurrentItem(pos);
        }
    }
}
