/*
 * Lists the users the current user follows, with pull-to-refresh, paged loading of 20 per page,
 * and a button on each row to unfollow that user. initViews registers with EventBus, sets up the
 * list and its empty view, requests page 1 and shows a skeleton until a result or an error
 * arrives. The presenter reports back through onRefreshDataSuccess, onLoadMoreDataSuccess,
 * onCancelGzSuccess or showError. index holds the last page requested and is shared by refresh,
 * load-more and the error path. Follow changes made elsewhere arrive as GzEvent and update
 * matching rows in place.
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.Event.GzEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.MyFollowResponse;
import com.milarix.zhongbiaohuanjing.contract.MyFollowListView;
import com.milarix.zhongbiaohuanjing.presenter.MyFollowListPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyFollowAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFollowActivity extends BaseActivity<MyFollowListPresenter> implements OnRefreshLoadMoreListener, MyFollowListView {

    @BindView(R.id.rv_my_follow)
    RecyclerView rv_my_follow;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private View notDataView;
    private View errorView;
    private MyFollowAdapter myFollowAdapter;

    /**
     * Pages start at 1; a refresh resets index to 1 and each load-more adds one.
     */
    private int index = 1;
    private AlertView mAlertView;
    @Override
    protected MyFollowListPresenter createPresenter() {
        return new MyFollowListPresenter(this);
    }

    /**
     * Runs on the main thread because it changes adapter rows and notifies the RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        activityIsHave();
        if (event instanceof GzEvent) {
            GzEvent gzEvent = (GzEvent) event;
            // Type "0" marks matching rows as followed (gz false) and type "1" as not followed (gz
            // true); any other type changes nothing.
            if (gzEvent.getType().equals("0")) {
                //关注
                setGZById(gzEvent.getId(), false);
            } else if (gzEvent.getType().equals("1")) {
                //取消关注
                setGZById(gzEvent.getId(), true);
            }

        }
    }

    @Override

    protected void initViews() {
        // Pairs with the unregister in onDestroy; onMoonEvent receives events only while
        // registered.
        EventBus.getDefault().register(this);
        mToolbar.setTitle("我的关注");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_my_follow.setLayoutManager(linearLayoutManager);
        myFollowAdapter = new MyFollowAdapter(mContext, R.layout.item_my_follow);
        rv_my_follow.setAdapter(myFollowAdapter);

        // The parent is passed only for layout params; attach false leaves placing the view to the
        // adapter's setEmptyView.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_my_follow.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_my_follow.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        myFollowAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button on a row unfollows. The request is sent at once, and the
                // row changes only later, in onCancelGzSuccess.
                if (view.getId() == R.id.but_gz) {
                    if (myFollowAdapter.getData().get(position).getUser() != null) {
                        mPresenter.Cancel_Gz(myFollowAdapter.getData().get(position).getUser().getId());
                    }
                }
            }
        });
        myFollowAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows without a user are ignored, so tapping them opens nothing.
                if (myFollowAdapter.getData().get(position).getUser() != null) {
                    Bundle bundle = new Bundle();
                    // fromType "0" and the followed user's id are passed to MyHomePageActivity.
                    bundle.putString("fromType", "0");
                    bundle.putString("uid", myFollowAdapter.getData().get(position).getUser().getId());
                    openActivity(MyHomePageActivity.class, bundle);
                }

            }
        });
        // The first page is requested before the skeleton is shown; both onRefreshDataSuccess and
        // showError hide it.
        mPresenter.getRefreshData("" + index,"20");
        onShowListSkeleton(rv_my_follow, myFollowAdapter, R.layout.sk_item_my_follow);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request, so the request asks for the next page; showError
        // lowers it again if the request fails.
        index++;
        mPresenter.getLoadMoreData("" + index,"20");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh after several load-mores starts again from page 1, and onRefreshDataSuccess
        // replaces the rows instead of appending.
        index = 1;
        mPresenter.getRefreshData("" + index,"20");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<MyFollowResponse> getListModel) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears the old rows and shows notDataView. Tapping that view calls
        // autoRefresh, which runs onRefresh again.
        if (ListUtil.isEmptyList(getListModel.getData().getData())) {
            myFollowAdapter.replaceData(new ArrayList<>());
            myFollowAdapter.setEmptyView(notDataView);
        } else {
            myFollowAdapter.replaceData(getListModel.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<MyFollowResponse> getListModel) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty next page appends nothing, and index keeps the number of that empty page.
        if (!ListUtil.isEmptyList(getListModel.getData().getData())) {
            myFollowAdapter.addData(getListModel.getData().getData());
        }

    }

    @Override
    public void onCancelGzSuccess(BaseModel<CancelGzResponse> model, String uid) {
        // The row stays in the list; gz true makes MyFollowAdapter show it as 关注 (not followed).
        setGZById(uid, true);
    }

    @Override
    public void showError(String errorMsg) {
        super.showError(errorMsg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // Only a failed load-more rolls index back. For example, index 3 after the increment
            // returns to 2, so the next load-more asks for page 3 again. A failed refresh leaves
            // index at 1.
            if (smartrefreshlayout.isLoading()) index--;
            // Both are finished because showError cannot tell which kind of request failed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
    }
    private void showCancelGz(final String uid) {
        mAlertView = new AlertView("提示", "是否取消关注？", "取消", new String[]{"确定"},
                null, mContext, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    mAlertView.dismiss();
                    mPresenter.Cancel_Gz(uid);
                }
            }
        });
        mAlertView.show();
    }
    /**
     * Every row whose user id equals userId is updated, so duplicate rows for one user all change;
     * notifyItemChanged redraws only that position.
     */
    private void setGZById(String userId, boolean gz) {
        for (int i = 0; i < myFollowAdapter.getData().size(); i++) {
            if (myFollowAdapter.getData().get(i).getUser() != null && myFollowAdapter.getData().get(i).getUser().getId().equals(userId)) {
                myFollowAdapter.getData().get(i).setGz(gz);
                myFollowAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_my_follow;
    }
}
