/*
 * Requests the preferred list from PreferredListPresenter when its views are set up, then builds a
 * ViewPager with one OptimizationFragment page for each entry returned. The presenter reports back
 * through onGetDataSuccess. A null or empty result leaves the pager without an adapter.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.PreferredListResponse;
import com.milarix.zhongbiaohuanjing.contract.PreferredListView;
import com.milarix.zhongbiaohuanjing.presenter.PreferredListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ViewPageAdapter02;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:优品
 */
public class NewOptimizationFragment extends BaseFragment<PreferredListPresenter> implements PreferredListView {
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPageAdapter02 viewPageAdapter02;

    /**
     * The fragment takes no arguments; its pages come from the presenter response.
     */
    public static NewOptimizationFragment newInstance() {
        Bundle args = new Bundle();
        NewOptimizationFragment fragment = new NewOptimizationFragment();
        return fragment;
    }

    @Override
    protected PreferredListPresenter createPresenter() {
        return new PreferredListPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_new_optimization;
    }

    @Override
    protected void initViews() {
        mPresenter.getPreferred();
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onGetDataSuccess(BaseModel<List<PreferredListResponse>> data) {
        if (!ListUtil.isEmptyList(data.getData())) {
            //组装数据
            for (PreferredListResponse response : data.getData()) {
                // Each response entry becomes one page, in the order the list returns them.
                fragmentList.add(OptimizationFragment.newInstance(response));
            }
            // Pages are managed by this fragment's child fragment manager, so their lifecycle
            // follows this fragment.
            viewPageAdapter02 = new ViewPageAdapter02(getChildFragmentManager(), fragmentList);
            viewpage.setAdapter(viewPageAdapter02);
            //缓存全部界面
            viewpage.setOffscreenPageLimit(fragmentList.size());
        }
    }

}
