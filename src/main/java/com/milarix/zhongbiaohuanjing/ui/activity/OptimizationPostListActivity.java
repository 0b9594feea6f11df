/*
 * Shows a paged list of posts for one preferred_id, fetched through TsListPresenter.
 * Pull-to-refresh reloads page 1 and load-more asks for the next page. The presenter answers with
 * onRefreshDataSuccess, onLoadMoreDataSuccess or showError. The first load starts only when
 * preferred_id is non-empty, and a skeleton covers the list until that first reply. Tapping a row
 * opens HomeDynamicDetailActivity with the row's id and the type "meeting".
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.TsListResponse;
import com.milarix.zhongbiaohuanjing.contract.TsListView;
import com.milarix.zhongbiaohuanjing.presenter.TsListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.TsListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

/**
 *
 * 文件描述：优化帖列表
 */
public class OptimizationPostListActivity extends BaseActivity<TsListPresenter> implements OnRefreshLoadMoreListener, TsListView {

    @BindView(R.id.rv_dynamic)
    RecyclerView rv_dynamic;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private TsListAdapter tsListAdapter;
    /**
     * Page number, starting at 1. Refresh resets it to 1 and each load-more adds one (showError
     * takes it back if that load-more fails). The page size is always "20".
     */
    private int index= 1;
    private View notDataView;
    private View errorView;
    /**
     * Read from the extras. When it is empty, no load starts by itself, but a manual refresh or
     * load-more still sends the empty value.
     */
    private String preferred_id="";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_zyh_list;
    }

    @Override
    protected TsListPresenter createPresenter() {
        return new TsListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("探索列表");
        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            preferred_id = extras.getString("preferred_id", "");
        }
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager dynamicLayoutManager = new LinearLayoutManager(mContext);
        dynamicLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(dynamicLayoutManager);
        tsListAdapter = new TsListAdapter(mContext,R.layout.item_home_zyh);
        rv_dynamic.setAdapter(tsListAdapter);
        // The view is inflated against the list's parent without being attached, so the adapter
        // can show it as its empty view. Tapping it starts autoRefresh, which goes through
        // onRefresh and resets the page to 1.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_dynamic.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // The error view works the same way, so a tap after a failure retries from page 1.
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_dynamic.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        //点击详情
        tsListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle =new Bundle();
                bundle.putString("id",tsListAdapter.getData().get(position).getId());
                bundle.putString("type","meeting");
                openActivity(HomeDynamicDetailActivity.class,bundle);
            }
        });
        if (!TextUtils.isEmpty(preferred_id)){
            mPresenter.getRefreshData(index+"","20",preferred_id);
            // The skeleton is hidden again by onRefreshDataSuccess or showError.
            onShowListSkeleton(rv_dynamic,tsListAdapter,R.layout.sk_home_zyh);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number rises before the request is sent. At page 2, a load-more asks for "3".
        // If that request fails, showError drops it back to 2.
        index+=1;
        mPresenter.getLoadMoreData(index+"","20",preferred_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index=1;
        mPresenter.getRefreshData(index+"","20",preferred_id);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<TsListResponse> data) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // The rows sit three levels deep in the reply. An empty page clears the old rows and shows
        // notDataView.
        if (ListUtil.isEmptyList(data.getData().getData().getData())){
            tsListAdapter.replaceData(new ArrayList<>());
            tsListAdapter.setEmptyView(notDataView);
        }else {
            tsListAdapter.replaceData(data.getData().getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<TsListResponse> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing and leaves the list unchanged.
        if (!ListUtil.isEmptyList(data.getData().getData().getData())) {
            tsListAdapter.addData(data.getData().getData().getData());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // The null check guards against an error arriving after the views have been unbound.
        if (smartrefreshlayout!=null){
            // isLoading must be checked before finishLoadMore, because that call ends the loading
            // state. Only a failed load-more rolls back the page number.
            if (smartrefreshlayout.isLoading()) index--;
            tsListAdapter.setEmptyView(errorView);
            // Both finish calls run because this method cannot tell which request failed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
    }

}
