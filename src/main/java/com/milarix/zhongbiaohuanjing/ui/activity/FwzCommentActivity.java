/*
 * Paged list of comments for the item whose id arrives in the launching intent's "id" extra,
 * loaded 20 per page through FwzCommentListPresenter. The page number in index is shared by the
 * refresh and load-more paths: a refresh resets it to 1 and replaces the adapter's rows, while a
 * load more raises it and appends. Failures come back through showError, which takes back a failed
 * load more's page and stops both spinners. Tapping the empty view or the error view starts a
 * refresh. A skeleton covers the list until the first success or error.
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

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailCommentResponse;
import com.milarix.zhongbiaohuanjing.contract.FwzCommentListView;
import com.milarix.zhongbiaohuanjing.presenter.FwzCommentListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.FwzDetailPlAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class FwzCommentActivity extends BaseActivity<FwzCommentListPresenter> implements OnRefreshLoadMoreListener, FwzCommentListView {
    @BindView(R.id.rv_fwz_comment_list)
    RecyclerView rv_fwz_comment_list;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * One-based page number, sent to the presenter as a string.
     */
    private int index = 1;
    private FwzDetailPlAdapter fwzDetailPlAdapter;
    private View notDataView;
    private View errorView;
    /**
     * Stays "" when the intent has no extras or no "id", and the list is still requested with that
     * empty id.
     */
    private String id="";

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_fwz_comment_list;
    }

    @Override
    protected FwzCommentListPresenter createPresenter() {
        return new FwzCommentListPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("评价列表");

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            id = bundle.getString("id","");
        }

        //初始化刷新控件
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        /*******************
         * 初始化RecyclerView
         **************/
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_fwz_comment_list.setLayoutManager(layoutManager);
        fwzDetailPlAdapter = new FwzDetailPlAdapter(mContext, R.layout.item_fwz_detail_pl);
        rv_fwz_comment_list.setAdapter(fwzDetailPlAdapter);
        // Inflated against the list's parent for layout params but not attached (false); the
        // adapter shows it only as its empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_fwz_comment_list.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh leads to onRefresh, so a tap reloads page 1.
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_fwz_comment_list.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // Asks for page 1 with page size 20; the result arrives in onRefreshDataSuccess or
        // showError.
        mPresenter.getRefreshData(index + "", "20", id);

        // The skeleton stands in for the list until onHideSkeleton runs in either callback.
        onShowListSkeleton(rv_fwz_comment_list, fwzDetailPlAdapter, R.layout.sk_item_fwz_detail_pl);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page advances before the request, so after page 1 a load more asks for page 2; showError
        // takes it back if the request fails.
        index += 1;
        mPresenter.getLoadMoreData(index + "", "20", id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Starts again from page 1 so the replaced list and the page number agree.
        index = 1;
        mPresenter.getRefreshData(index + "", "20", id);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<FwzDetailCommentResponse> data) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears old rows too, so stale comments from an earlier load are not
        // left above the empty view.
        if (ListUtil.isEmptyList(data.getData().getData())) {
            fwzDetailPlAdapter.replaceData(new ArrayList<>());
            fwzDetailPlAdapter.setEmptyView(notDataView);
            return;
        }
        // Replaces rather than appends, since a refresh always brings page 1.
        fwzDetailPlAdapter.replaceData(data.getData().getData());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<FwzDetailCommentResponse> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page adds nothing, but the page counter keeps its raised value.
        if (!ListUtil.isEmptyList(data.getData().getData())) {
            fwzDetailPlAdapter.addData(data.getData().getData());
        }
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // isLoading is read before finishLoadMore ends the load, so it still tells a failed
            // load more from a failed refresh; a failed page 3 puts index back to 2, while a
            // failed refresh leaves it at 1.
            if (smartrefreshlayout.isLoading()) index--;
            // Both are called because the error may belong to either request.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
        // Shown only while the list is empty, i.e. when the first page failed.
        fwzDetailPlAdapter.setEmptyView(errorView);
    }
}
