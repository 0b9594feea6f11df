/*
 * Shows a paged, pull-to-refresh list of help entries and opens a detail screen for the tapped
 * one. initViews sets up the list and its empty and error placeholders, requests page 1, and shows
 * skeleton rows until the first reply. The presenter answers through onRefreshDataSuccess,
 * onLoadMoreDataSuccess or showError, and each request asks for 20 items. index is the page number
 * that the request methods and these callbacks share.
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
import com.milarix.zhongbiaohuanjing.bean.HelpListResponse;
import com.milarix.zhongbiaohuanjing.contract.HelpListView;
import com.milarix.zhongbiaohuanjing.presenter.HelpListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.HelpAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class HelpActivity extends BaseActivity<HelpListPresenter> implements
        OnRefreshLoadMoreListener, HelpListView {

    @BindView(R.id.rv_help)
    RecyclerView rv_help;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private View notDataView;
    private View errorView;
    private HelpAdapter helpAdapter;

    /**
     * One-based number of the page last requested: refresh resets it to 1, load more adds one, and
     * a failed load more takes one off.
     */
    private int index = 1;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_help;
    }

    @Override
    protected HelpListPresenter createPresenter() {
        return new HelpListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("帮助中心");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_help.setLayoutManager(manager);

        helpAdapter = new HelpAdapter(mContext, R.layout.item_help);
        rv_help.setAdapter(helpAdapter);
        //空数据页面
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_help.getParent(),false);
        // Tapping the empty or error placeholder starts the layout's own refresh, which leads to
        // onRefresh and reloads from page 1.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        //错误页面
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view,(ViewGroup) rv_help.getParent(),false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        helpAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped entry's id is passed under the key "id", which HelpDetailActivity
                // reads to fetch that article.
                bundle.putString("id",helpAdapter.getData().get(position).getId());
                openActivity(HelpDetailActivity.class, bundle);
            }
        });

        // Page 1 is requested directly rather than through autoRefresh, so the skeleton rows stand
        // in for the list until onRefreshDataSuccess or showError hides them.
        mPresenter.getRefreshData("" + index, "20");
        onShowListSkeleton(rv_help, helpAdapter, R.layout.sk_item_help);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The request uses the new, already incremented page number; showError takes it back if the
        // request fails.
        index++;
        mPresenter.getLoadMoreData("" + index, "20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData("" + index, "20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<HelpListResponse> baseModel) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears the list and shows notDataView; for example, a refresh that
        // returns zero entries after 40 were listed leaves an empty list.
        if(ListUtil.isEmptyList(baseModel.getData().getData())){
            helpAdapter.replaceData(new ArrayList<>());
            helpAdapter.setEmptyView(notDataView);
            return;
        }
        helpAdapter.replaceData(baseModel.getData().getData());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<HelpListResponse> baseModel) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing, but index stays advanced, so the next load more asks for the
        // page after it.
        if(!ListUtil.isEmptyList(baseModel.getData().getData())){
            helpAdapter.addData(baseModel.getData().getData());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        onHideSkeleton();
        if (smartrefreshlayout != null) {
            // Only a failed load more is taken back: if the request for page 3 fails, index goes
            // from 3 to 2, so the next load more asks for page 3 again.
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // Shown only while the list is empty, i.e. when the first page failed.
        helpAdapter.setEmptyView(errorView);
    }

}
