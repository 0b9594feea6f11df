/*
 * Shows a paged list of dynamic items with pull-to-refresh and load-more, fed by
 * DynamicListPresenter through the DynamicListView callbacks. initViews wires the refresh layout,
 * the adapter and the empty and error views, then requests page 1 and shows a skeleton until the
 * first answer arrives. The index field is the page counter that refresh, load-more and error
 * handling share: refresh resets it, load-more raises it before asking, and a failed load-more
 * lowers it. Refresh results replace the adapter data, load-more results are appended, and tapping
 * a row opens HomeDynamicDetailActivity.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.DynamicListResponse;
import com.milarix.zhongbiaohuanjing.contract.DynamicListView;
import com.milarix.zhongbiaohuanjing.presenter.DynamicListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.DynamicListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class DynamicListActivity extends BaseActivity<DynamicListPresenter> implements OnRefreshLoadMoreListener, DynamicListView{
    private DynamicListAdapter dynamicListAdapter;
    @BindView(R.id.rv_dynamic)
    RecyclerView rv_dynamic; //动态列表
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page counter sent with each request; 1 is the first page, and every request pairs it with a
     * fixed page size of 20.
     */
    private int index = 1;
    private View notDataView;
    private View errorView;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_dynamic_list;
    }


    @Override
    protected DynamicListPresenter createPresenter() {
        return new DynamicListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("动态列表");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(layoutManager);
        dynamicListAdapter = new DynamicListAdapter(mContext,R.layout.item_home_zyh);
        rv_dynamic.setAdapter(dynamicListAdapter);
        //动态列表为空
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view,(ViewGroup) rv_dynamic.getParent(),false);
        // Tapping the empty view calls autoRefresh, which runs onRefresh and reloads page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        //动态列表加载失败
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view,(ViewGroup) rv_dynamic.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        dynamicListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is read from the adapter's current data at the tapped position and is
                // sent together with the type string relative_dynamic.
                bundle.putString("id",  dynamicListAdapter.getData().get(position).getId());
                bundle.putString("type", "relative_dynamic");
                openActivity(HomeDynamicDetailActivity.class, bundle);
            }
        });
        // The first request is sent before the skeleton is laid over the list; onHideSkeleton in
        // the success and error callbacks removes it.
        mPresenter.getRefreshData(String.valueOf(index),"20");
        onShowListSkeleton(rv_dynamic,  dynamicListAdapter, R.layout.sk_home_zyh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // index is incremented before the request; showError lowers it again if the request fails,
        // so another load-more after an error asks for the same page.
        index++;
        mPresenter.getLoadMoreData(String.valueOf(index),"20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(String.valueOf(index),"20");
    }


    @Override
    public void onRefreshDataSuccess(BaseModel<DynamicListResponse> model) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears any rows left from an earlier refresh and shows notDataView,
        // which reloads when tapped.
        if (ListUtil.isEmptyList(model.getData().getData())){
            dynamicListAdapter.replaceData(new ArrayList<>());
            dynamicListAdapter.setEmptyView(notDataView);
        }else {
            dynamicListAdapter.replaceData(model.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<DynamicListResponse> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing, but index keeps its raised value, e.g. if page 3 comes
        // back empty the next load-more asks for page 4.
        if (!ListUtil.isEmptyList(model.getData().getData())){
            dynamicListAdapter.addData(model.getData().getData());
        }
    }

    @Override
    public void showError(String s) {
        super.showError(s);
        activityIsHave();
        if (smartrefreshlayout != null){
            // isLoading tells a failed load-more from a failed refresh, so only a failed load-more
            // rolls index back, e.g. from 3 to 2; a failed refresh leaves it at 1.
            if (smartrefreshlayout.isLoading()) index--;
            // Both finish calls run because either the refresh or the load-more may be the one
            // that failed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
        // Shown only while the list is empty, i.e. when the first page failed.
        dynamicListAdapter.setEmptyView(errorView);
    }
}
