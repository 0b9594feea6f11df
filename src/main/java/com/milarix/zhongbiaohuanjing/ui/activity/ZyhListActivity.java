/*
 * Shows a paged list in a RecyclerView with pull-to-refresh and load-more, 20 items per page, and
 * opens a detail screen when an item is tapped. The index field is the page counter they share:
 * refresh resets it to 1, load-more raises it, and showError lowers it again after a failed
 * load-more. Refresh results replace the adapter's data, while load-more results are appended. The
 * empty and error views are inflated once in initViews and used as the adapter's empty view.
 * Tapping either one starts a refresh.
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
import com.milarix.zhongbiaohuanjing.bean.ZyhListResponse;
import com.milarix.zhongbiaohuanjing.contract.ZyhListView;
import com.milarix.zhongbiaohuanjing.presenter.ZyhListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.ZyhListAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class ZyhListActivity extends BaseActivity<ZyhListPresenter> implements OnRefreshLoadMoreListener, ZyhListView {
    @BindView(R.id.rv_dynamic)
    RecyclerView rv_dynamic;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private ZyhListAdapter zyhListAdapter;
    /**
     * One-based number of the most recently requested page, sent as a string together with the
     * page size "20".
     */
    private int index = 1;
    /**
     * Shown when a refresh returns no rows; tapping it calls autoRefresh, which ends up in
     * onRefresh.
     */
    private View notDataView;
    private View errorView;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_zyh_list;
    }

    @Override
    protected ZyhListPresenter createPresenter() {
        return new ZyhListPresenter(this);
    }


    @Override
    protected void initViews() {
        mToolbar.setTitle("中友会列表");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_dynamic.setLayoutManager(linearLayoutManager);
        zyhListAdapter = new ZyhListAdapter(mContext, R.layout.item_home_zyh);
        rv_dynamic.setAdapter(zyhListAdapter);
        // Inflated with the RecyclerView's parent for layout params but not attached (false),
        // because the adapter adds it itself as the empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_dynamic.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // Built the same way as notDataView; showError installs it as the adapter's empty view.
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_dynamic.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        zyhListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes straight into the adapter's data; the detail screen gets
                // the item id and a fixed type of "meeting".
                bundle.putString("id", zyhListAdapter.getData().get(position).getId());
                bundle.putString("type", "meeting");
                openActivity(HomeDynamicDetailActivity.class, bundle);
            }
        });
        // The first page is requested directly here, not through autoRefresh; the skeleton covers
        // the list until onRefreshDataSuccess or showError hides it.
        mPresenter.getRefreshData(index + "", "20");
        onShowListSkeleton(rv_dynamic, zyhListAdapter, R.layout.sk_home_zyh);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Incremented before the request, so the request asks for the next page; showError lowers it
        // again if the request fails.
        index++;
        mPresenter.getLoadMoreData(index + "", "20");

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, so the next load-more asks for page 2.
        index = 1;
        mPresenter.getRefreshData(index + "", "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<ZyhListResponse> baseModel) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // Clears the old rows before showing the no-data view, so rows from an earlier refresh do
        // not stay on screen.
        if (ListUtil.isEmptyList(baseModel.getData().getData())) {
            zyhListAdapter.replaceData(new ArrayList<>());
            zyhListAdapter.setEmptyView(notDataView);
            return;
        }
        // Replaces rather than appends, so a refresh drops every page loaded before it.
        zyhListAdapter.replaceData(baseModel.getData().getData());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<ZyhListResponse> baseModel) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing, and index keeps its raised value.
        if (ListUtil.isEmptyList(baseModel.getData().getData())) {
            return;
        }
        // Appends below the rows already shown, keeping page order as long as responses come back
        // in request order.
        zyhListAdapter.addData(baseModel.getData().getData());
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // isLoading means the failure came from a load-more. Example: page 3 fails, index goes
            // back to 2, and the next load-more asks for page 3 again.
            if (smartrefreshlayout.isLoading()) index--;
            // Both are finished because either kind of request may have failed, so whichever
            // indicator is running stops.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
        // Shown only while the list is empty, i.e. when the first page failed.
        zyhListAdapter.setEmptyView(errorView);
    }
}
