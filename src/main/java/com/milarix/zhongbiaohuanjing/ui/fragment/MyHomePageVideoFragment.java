/*
 * Shows a paged, pull-to-refresh list of videos: a general list when no uid argument is given,
 * otherwise the list for that author. initViews wires the listeners, builds the adapter plus empty
 * and error views, sends the first page request and shows a skeleton. The refresh and load-more
 * callbacks ask the presenter for pages of 20, and its success or error callbacks fill the adapter
 * and finish the refresh layout. index is the page state shared by these paths. Like or unlike
 * events from EventBus update the matching row's like flag and count in place, between
 * registration in initViews and unregistration in onDestroy.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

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
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.BaseFragment;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.zhongbiaohuanjing.Event.VideoEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.contract.MyVideoListView;
import com.milarix.zhongbiaohuanjing.presenter.MyVideoListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.FindVideoDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyHomePageVideoAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomePageVideoFragment extends BaseFragment<MyVideoListPresenter> implements OnRefreshLoadMoreListener, MyVideoListView {
    @BindView(R.id.rv_home_page)
    RecyclerView rv_home_page;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page number sent with each request, starting at 1; refresh resets it to 1 and load more
     * increments it before asking (showError lowers it again if that request fails).
     */
    private int index = 1;
    /**
     * Empty selects the presenter's unfiltered requests; otherwise every request goes through the
     * ByUid variants. It is read from the arguments in initViews.
     */
    private String uid = "";

    private MyHomePageVideoAdapter myHomePageVideoAdapter;
    /**
     * Both are built in initViews: notDataView becomes the adapter's empty view when a refresh
     * returns no items, and errorView when a request fails. Tapping either starts a refresh.
     */
    private View notDataView, errorView;

    /**
     * @param uid 作者id
     * @return 视频列表页面
     */
    public static MyHomePageVideoFragment newInstance(String uid) {
        // The uid travels in the arguments bundle, which Android keeps when the fragment is
        // re-created; initViews reads it back with an empty default.
        Bundle args = new Bundle();
        args.putString("uid", uid);
        MyHomePageVideoFragment myHomePageVideoFragment = new MyHomePageVideoFragment();
        myHomePageVideoFragment.setArguments(args);
        return myHomePageVideoFragment;
    }


    @Override
    protected MyVideoListPresenter createPresenter() {
        return new MyVideoListPresenter(this);
    }

    /**
     * 在主线程接收事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) return;
        activityIsHave();
        if (event instanceof VideoEvent) {
            VideoEvent videoEvent = (VideoEvent) event;
            // Type "2" marks the video id as liked and adds one to its count, while "3" unmarks it
            // and subtracts one. Other types or non-video events leave the list unchanged.
            if (videoEvent.getType().equals("2")) {
                setZanById(videoEvent.getId(), true);
            } else if (videoEvent.getType().equals("3")) {
                setZanById(videoEvent.getId(), false);
            }
        }
    }

    @Override
    protected void initViews() {
        // Pairs with unregister in onDestroy; from here on onMoonEvent receives events on the main
        // thread.
        EventBus.getDefault().register(this);
        // getArguments() is used without a null check, so the fragment must be created with
        // arguments, as newInstance does.
        uid = getArguments().getString("uid", "");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_page.setLayoutManager(linearLayoutManager);
        myHomePageVideoAdapter = new MyHomePageVideoAdapter(mContext, R.layout.item_find_recommend);
        rv_home_page.setAdapter(myHomePageVideoAdapter);
        // Inflated against the list's parent for layout params but not attached (false); the
        // adapter attaches one of these views as its empty view when needed.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_home_page.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_home_page.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        myHomePageVideoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data, so the id sent to the detail screen
                // belongs to the tapped row.
                bundle.putString("id", myHomePageVideoAdapter.getData().get(position).getId());
                openActivity(FindVideoDetailActivity.class, bundle);
            }
        });
        // Same request choice as onRefresh. index is still 1, so this asks for page "1" with 20
        // items.
        if (TextUtils.isEmpty(uid)) {
            mPresenter.getRefreshData("" + index, "20");
        } else {
            mPresenter.getRefreshDataByUid("" + index, "20", uid);
        }
        // The skeleton stays until onHideSkeleton runs in the refresh success or the error
        // callback.
        onShowListSkeleton(rv_home_page, myHomePageVideoAdapter, R.layout.sk_item_find_recommend);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number advances before the request; e.g. after page 3 has loaded, this asks for
        // "4".
        index++;
        if (TextUtils.isEmpty(uid)) {
            mPresenter.getLoadMoreData("" + index, "20");
        } else {
            mPresenter.getLoadMoreDataByUid("" + index, "20", uid);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting here means the next load more asks for page 2, whatever was loaded before.
        index = 1;
        if (TextUtils.isEmpty(uid)) {
            mPresenter.getRefreshData("" + index, "20");
        } else {
            mPresenter.getRefreshDataByUid("" + index, "20", uid);
        }
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<VideoListResponse> response) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears the old rows and shows notDataView. Otherwise the page
        // replaces the whole list instead of being appended.
        if (ListUtil.isEmptyList(response.getData().getData())) {
            myHomePageVideoAdapter.replaceData(new ArrayList<>());
            myHomePageVideoAdapter.setEmptyView(notDataView);
            return;
        }
        myHomePageVideoAdapter.replaceData(response.getData().getData());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<VideoListResponse> response) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page only finishes the load: existing rows stay and index keeps its increased
        // value.
        if (!ListUtil.isEmptyList(response.getData().getData())) {
            myHomePageVideoAdapter.addData(response.getData().getData());
        }
    }

    @Override
    public void showError(String errorInfo) {
        super.showError(errorInfo);
        activityIsHave();
        if(smartrefreshlayout != null) {
            // isLoading is read before finishLoadMore resets the state, so the page is stepped
            // back only when a load more failed; e.g. a failed request for "4" returns index to 3.
            if (smartrefreshlayout.isLoading()) index--;
            // Both finish calls run because the error callback does not say which request failed.
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // Shown only while the list is empty; tapping it refreshes.
        myHomePageVideoAdapter.setEmptyView(errorView);
        onHideSkeleton();
    }

    /**
     * A linear search by id; only the first match changes. The count is kept as a string, so it is
     * parsed, moved by one and stored back (e.g. "12" becomes "13" on a like); a non-numeric count
     * makes Integer.valueOf throw. notifyItemChanged redraws only that row.
     */
    private void setZanById(String id, boolean isZan) {
        for (int i = 0; i < myHomePageVideoAdapter.getData().size(); i++) {
            if (myHomePageVideoAdapter.getData().get(i).getId().equals(id)) {
                myHomePageVideoAdapter.getData().get(i).setIs_likeable(isZan);
                if (isZan) {
                    int count = Integer.valueOf(myHomePageVideoAdapter.getData().get(i).getLikes_count());
                    myHomePageVideoAdapter.getData().get(i).setLikes_count(String.valueOf(count + 1));
                } else {
                    int count = Integer.valueOf(myHomePageVideoAdapter.getData().get(i).getLikes_count());
                    myHomePageVideoAdapter.getData().get(i).setLikes_count(String.valueOf(count - 1));
                }
                myHomePageVideoAdapter.notifyItemChanged(i);
                break;
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering ends event delivery, so later like events no longer touch this fragment's
        // adapter.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        // This layout must contain rv_home_page and smartrefreshlayout for the generated binding.
        return R.layout.fragment_my_home_page;
    }
}
