/*
 * Shows a paged list of earnings records under the title 我的收益, with an amount from the launching
 * intent displayed above the list. initViews reads the extras, wires the RecyclerView, adapter and
 * empty view, then requests page 1 in pages of 20 while a skeleton covers the list.
 * Pull-to-refresh resets the page counter and replaces the rows. Load-more advances the counter
 * and appends rows. The presenter reports back through onRefreshDataSuccess, onLoadMoreDataSuccess
 * or showError, and those three callbacks share the index counter with the two listener methods.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MySyListResponse;
import com.milarix.zhongbiaohuanjing.contract.MySyListView;
import com.milarix.zhongbiaohuanjing.presenter.MySyListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.MySyAdapter;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MySyActivity extends BaseActivity<MySyListPresenter> implements OnRefreshLoadMoreListener,MySyListView {

    @BindView(R.id.tv_my_ye)
    TextView tv_my_ye;
    @BindView(R.id.rv_my_sy)
    RecyclerView rv_my_sy;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private MySyAdapter mySyAdapter;
    private View notDataView;
    private View errorView;
    /**
     * Page number sent to the presenter as a string. Starts at 1, is reset to 1 on refresh, is
     * incremented by load more, and is decremented by showError when a load more fails.
     */
    private int index = 1;
    /**
     * Raw amount string taken from the "yNum" extra. It stays "" when there are no extras and is
     * read only once, in initViews.
     */
    private String yNum = "";

    @Override
    protected MySyListPresenter createPresenter() {
        return new MySyListPresenter(this);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        // Without extras, tv_my_ye keeps whatever text the layout gives it.
        if(null != bundle){
            yNum = bundle.getString("yNum","");
            tv_my_ye.setText(CalculateUtils.changeF2Y(yNum) + "元");
        }
        mToolbar.setTitle("我的收益");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_sy.setLayoutManager(linearLayoutManager);

        mySyAdapter = new MySyAdapter(mContext, R.layout.item_my_sy);
        rv_my_sy.setAdapter(mySyAdapter);
        // Inflated against the RecyclerView's parent for layout params but not attached (false);
        // the adapter attaches it only when setEmptyView is called.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_sy.getParent(), false);
        // Tapping the empty view starts an animated refresh, which comes back through onRefresh
        // and reloads page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_sy.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // The skeleton stays over the list until onRefreshDataSuccess or showError hides it.
        mPresenter.getRefreshData(index+"","20");
        onShowListSkeleton(rv_my_sy, mySyAdapter, R.layout.sk_item_my_sy);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the first load more asks for page 2; showError lowers
        // it again if the request fails.
        index++;
        mPresenter.getLoadMoreData(index+"","20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting here makes a refresh always fetch page 1, even after several load-more pages
        // have advanced index.
        index = 1;
        mPresenter.getRefreshData(index+"","20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<MySyListResponse> data) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears the rows from any earlier refresh before the empty view is
        // shown, so stale records never stay under it.
        if (ListUtil.isEmptyList(data.getData().getData())) {
            mySyAdapter.replaceData(new ArrayList<>());
            mySyAdapter.setEmptyView(notDataView);
        } else {
            mySyAdapter.replaceData(data.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<MySyListResponse> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty later page appends nothing, but the footer is still finished and index is not
        // rolled back, so the next load more asks for the page after it.
        if (!ListUtil.isEmptyList(data.getData().getData())) {
            mySyAdapter.addData(data.getData().getData());
        }
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Only a failed load more rolls the counter back. For example, if index is 3 and the
            // page-3 request fails, index drops to 2 and the next load more asks for page 3 again.
            // The null check keeps this from running once unbind has cleared the field.
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // Hiding the skeleton on error keeps a failed first load from leaving placeholders on
        // screen.
        onHideSkeleton();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_sy;
    }

}
