/*
 * Shows a paged list of member records under the title 我的会员, with a header giving the total count.
 * initViews wires the RecyclerView, adapter and empty view, then requests page 1 in pages of 20
 * while a skeleton covers the list. Pull-to-refresh resets the page counter and replaces the rows,
 * and load-more advances the counter and appends rows. Presenter results arrive in
 * onRefreshDataSuccess, onLoadMoreDataSuccess or showError, which share the index counter with the
 * listener methods.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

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
import com.milarix.zhongbiaohuanjing.bean.MyVipResponse;
import com.milarix.zhongbiaohuanjing.contract.MyVipListView;
import com.milarix.zhongbiaohuanjing.presenter.MyVipListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyVipAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MyVipActivity extends BaseActivity<MyVipListPresenter> implements OnRefreshLoadMoreListener,MyVipListView {

    @BindView(R.id.tv_my_vip_num)
    TextView tv_my_vip_num;
    @BindView(R.id.rv_my_vip)
    RecyclerView rv_my_vip;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private MyVipAdapter myVipAdapter;
    private View notDataView;
    private View errorView;
    /**
     * Page number sent as a string. Starts at 1, is reset by onRefresh, is advanced by onLoadMore,
     * and is decremented in showError when a load more fails.
     */
    private int index = 1;
    private String num = "";

    @Override
    protected MyVipListPresenter createPresenter() {
        return new MyVipListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("我的会员");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_vip.setLayoutManager(linearLayoutManager);

        myVipAdapter = new MyVipAdapter(mContext, R.layout.item_my_vip);
        rv_my_vip.setAdapter(myVipAdapter);
        // Inflated with the RecyclerView's parent for layout params but left unattached;
        // setEmptyView attaches it only after an empty refresh.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_vip.getParent(), false);
        // Tapping the empty view triggers an animated refresh that comes back through onRefresh.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_vip.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // The skeleton is removed by onRefreshDataSuccess or showError, whichever arrives first.
        mPresenter.getRefreshData(index+"","20");
        onShowListSkeleton(rv_my_vip, myVipAdapter, R.layout.sk_item_my_vip);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced first, so the first load more requests page 2; showError lowers it again if the
        // request fails.
        index++;
        mPresenter.getLoadMoreData(index+"","20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes a refresh always reload from the first page, whatever load more has
        // advanced index to.
        index = 1;
        mPresenter.getRefreshData(index+"","20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<MyVipResponse> data) {
        activityIsHave();
        onHideSkeleton();
        // The header is updated only on refresh, so load-more pages never change it. For example,
        // a total of 42 shows as 当前会员：42名.
        tv_my_vip_num.setText("当前会员：" + data.getData().getTotal() + "名");
        smartrefreshlayout.finishRefresh(true);
        // An empty first page wipes the rows from an earlier refresh before the empty view is
        // shown.
        if (ListUtil.isEmptyList(data.getData().getData())) {
            myVipAdapter.replaceData(new ArrayList<>());
            myVipAdapter.setEmptyView(notDataView);
        } else {
            myVipAdapter.replaceData(data.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<MyVipResponse> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing, and index keeps its advanced value.
        if (!ListUtil.isEmptyList(data.getData().getData())) {
            myVipAdapter.addData(data.getData().getData());
        }
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Only an in-flight load more is rolled back: a failed page-4 request leaves index at
            // 3, so the next load more retries page 4. The null check skips the layout calls once
            // unbind has cleared the field.
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
    }


    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_vip;
    }

}
