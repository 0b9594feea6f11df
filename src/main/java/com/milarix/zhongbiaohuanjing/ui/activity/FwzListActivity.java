/*
 * Shows service stations near a stored or picked point, loaded 20 at a time and filtered by the
 * search box. initViews reads the stored coordinates, sets up pull-to-refresh, the empty, error
 * and loading views and item clicks, then asks FwzListPresenter for page 1. The presenter answers
 * through onRefreshDataSuccess, onLoadMoreDataSuccess or showError. Every request path shares the
 * index field: refresh, search and a new point reset it to 1, load-more raises it, and a failed
 * load-more lowers it again. Tapping the address opens FwzPoiListActivity for a result, and a
 * picked point reloads page 1 with its coordinates.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.FwzListResponse;
import com.milarix.zhongbiaohuanjing.contract.FwzListView;
import com.milarix.zhongbiaohuanjing.presenter.FwzListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.FwzListAdapter;
import com.milarix.zhongbiaohuanjing.ui.widget.ClearEditText;
import com.milarix.zhongbiaohuanjing.utils.KeyBoardUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class FwzListActivity extends BaseActivity<FwzListPresenter> implements OnRefreshLoadMoreListener,FwzListView {
    @BindView(R.id.cet_ss)
    ClearEditText cet_ss;
    @BindView(R.id.rv_fwz_list)
    RecyclerView rv_fwz_list;
    private FwzListAdapter fwzListAdapter;
    /**
     * Page number sent with every request; any path that starts over must set it to 1 before
     * calling the presenter, or it would ask for a later page.
     */
    private int index=1;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private View notDataView;
    private View errorView;
    private View lodView;
    /**
     * Coordinates are sent as strings; they start from preferences (empty when nothing was saved)
     * and are replaced by the point picked in onActivityResult.
     */
    private String latitude="";
    private String longitude="";
    @BindView(R.id.tv_address)
    TextView tv_address;
    @Override
    protected FwzListPresenter createPresenter() {
        return new FwzListPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fwz_list;
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("服务站");
        latitude=PreferenceHelper.getString("latitude","");
        longitude=PreferenceHelper.getString("longitude","");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fwz_list.setLayoutManager(linearLayoutManager);
        fwzListAdapter = new FwzListAdapter(mContext, R.layout.item_fwz_list);
        rv_fwz_list.setAdapter(fwzListAdapter);
        // The parent is passed only for layout params and nothing is attached here; the adapter
        // shows this view itself when the list is empty.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_fwz_list.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view retries through the refresh listener, so onRefresh resets
                // the page to 1.
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_fwz_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // The loading view has no click listener; it is only shown after a search or a new point
        // clears the list and before the reply arrives.
        lodView = LayoutInflater.from(mContext).inflate(R.layout.lod_view, (ViewGroup) rv_fwz_list.getParent(), false);
        fwzListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The detail screen receives the tapped row's id under the key "id".
                bundle.putString("id",fwzListAdapter.getData().get(position).getId());
                openActivity(FwzDetailActivity.class,bundle);
            }
        });
        cet_ss.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search key starts a query; returning false for any other action leaves
                // it to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.closeKeybord(cet_ss,FwzListActivity.this);
                    // The rows are cleared first so the loading view shows while the new query
                    // runs, and the page goes back to 1 so the result replaces the list.
                    fwzListAdapter.replaceData(new ArrayList<FwzListResponse.DataBean>());
                    fwzListAdapter.setEmptyView(lodView);
                    index = 1;
                    // The keyword is trimmed, so "  abc " is sent as "abc"; an empty box searches
                    // with an empty keyword.
                    mPresenter.getRefreshData(index+"", "20",latitude,longitude,cet_ss.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        tv_address.setText(PreferenceHelper.getString("address",""));
        // The first page loads with the stored point; the skeleton stays until
        // onRefreshDataSuccess or showError hides it.
        mPresenter.getRefreshData(index+"", "20",latitude,longitude,cet_ss.getText().toString().trim());
        onShowListSkeleton(rv_fwz_list,fwzListAdapter,R.layout.sk_item_fwz_list);
    }

    @OnClick(R.id.tv_address)
    public void onViewClicked(View view) {
        // onActivityResult takes the picked point under this same request code.
        openActivityForResult(FwzPoiListActivity.class,null,FwzPoiListActivity.POIBACKCODE);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page rises before the request, so after page 1 the next call asks for page 2;
        // showError takes it back if that request fails.
        index++;
        mPresenter.getLoadMoreData(index+"","20",latitude,longitude,cet_ss.getText().toString().trim());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(index+"", "20",latitude,longitude,cet_ss.getText().toString().trim());
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<FwzListResponse> response) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears the rows and shows notDataView; otherwise the new rows
        // replace all old ones.
        if (ListUtil.isEmptyList(response.getData().getData())) {
            fwzListAdapter.replaceData(new ArrayList<FwzListResponse.DataBean>());
            fwzListAdapter.setEmptyView(notDataView);
            return;
        }
        fwzListAdapter.replaceData(response.getData().getData());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<FwzListResponse> response) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page leaves the rows as they are but keeps the raised page, so after an empty
        // page 3 the next load-more asks for page 4.
        if (ListUtil.isEmptyList(response.getData().getData())) {
            return;
        }
        fwzListAdapter.addData(response.getData().getData());
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Both are finished because the failed request may have been either a refresh or a
            // load-more; a failed load-more takes its page back.
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
        // Replaces the loading view a search or a new point left while the list is empty.
        fwzListAdapter.setEmptyView(errorView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker leaves the point and the list unchanged.
        if(resultCode== Activity.RESULT_OK){
            switch(requestCode){
                case FwzPoiListActivity.POIBACKCODE:
                    // FwzPoiListActivity writes these extras as strings, matching the string
                    // fields used in requests.
                    latitude=data.getStringExtra("latitude");
                    longitude=data.getStringExtra("longitude");
                    tv_address.setText(data.getStringExtra("poi"));
                    // Same reset as a search: clear, show the loading view, page 1, then request
                    // with the new point and the current keyword.
                    fwzListAdapter.replaceData(new ArrayList<FwzListResponse.DataBean>());
                    fwzListAdapter.setEmptyView(lodView);
                    index = 1;
                    mPresenter.getRefreshData(index+"", "20",latitude,longitude,cet_ss.getText().toString().trim());
                break;
            }
        }
    }
}
