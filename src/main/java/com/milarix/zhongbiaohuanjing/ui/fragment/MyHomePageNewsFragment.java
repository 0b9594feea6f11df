/*
 * Shows a pulled-to-refresh, paged list of posts, 20 per page: either the general list, or the
 * list for the uid passed to newInstance when that uid is non-empty. Pull-to-refresh, load-more
 * and the initial request in initViews all go through MyPostListPresenter. The presenter reports
 * back through onRefreshDataSuccess, onLoadMoreDataSuccess or showError. The page counter index is
 * shared by these paths and must stay in step with them. Like and unlike PostEvents posted on
 * EventBus update the shown like counts in place. The fragment registers for them in initViews and
 * unregisters in onDestroy.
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
import com.milarix.zhongbiaohuanjing.Event.PostEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.contract.MyPostListView;
import com.milarix.zhongbiaohuanjing.presenter.MyPostListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.FindPostDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyHomePageNewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomePageNewsFragment extends BaseFragment<MyPostListPresenter> implements OnRefreshLoadMoreListener, MyPostListView {
    @BindView(R.id.rv_home_page)
    RecyclerView rv_home_page;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * This is a 1-based page number. Refresh resets it to 1, and load more raises it before
     * sending the request; showError lowers it again if that request fails.
     */
    private int index=1;
    /**
     * Holds the list rows. Refresh replaces them, load-more appends to them, and setZanById edits
     * them in place.
     */
    private MyHomePageNewsAdapter myHomePageNewsAdapter;
    /**
     * Empty-list and error views are inflated once and handed to the adapter when needed. A tap on
     * either starts an automatic refresh.
     */
    private View notDataView;
    private View errorView;
    /**
     * An empty uid selects the general post requests. A non-empty uid selects the ByUid variants
     * with the same page and size.
     */
    private String uid="";

    /**
     * Stores uid in the arguments Bundle, and initViews reads it from there. A fragment created
     * without these arguments would have no Bundle to read uid from.
     */
    public static MyHomePageNewsFragment newInstance(String uid) {
        Bundle args = new Bundle();
        args.putString("uid",uid);
        MyHomePageNewsFragment fragment = new MyHomePageNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyPostListPresenter createPresenter() {
        return new MyPostListPresenter(this);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_home_page;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Delivered on the main thread, so it can change the adapter directly. Type "2" marks the post
     * as liked and type "3" as unliked. Any other event or type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) return;
        activityIsHave();
        if (event instanceof PostEvent) {
            PostEvent postEvent = (PostEvent) event;
            if (postEvent.getType().equals("2")) {//点赞
                setZanById(postEvent.getId(), true);
            } else if (postEvent.getType().equals("3")) {//取消点赞
                setZanById(postEvent.getId(), false);
            }
        }
    }

    @Override
    protected void initViews() {
        // This registration is paired with the unregister in onDestroy. Without it, onMoonEvent
        // never fires.
        EventBus.getDefault().register(this);

        uid=getArguments().getString("uid","");
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_page.setLayoutManager(manager);
        myHomePageNewsAdapter = new MyHomePageNewsAdapter(mContext, R.layout.item_find_recommend);
        rv_home_page.setAdapter(myHomePageNewsAdapter);
        // Inflating against the RecyclerView's parent with attachToRoot false gives the view
        // proper layout params without adding it to the screen. The adapter shows it only when
        // setEmptyView is called.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_home_page.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_home_page.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // A tap on a row opens the post detail screen, keyed by the id of the post at that
        // position. A tap on tv_content inside a row does the same below.
        myHomePageNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                bundle.putString("postId",myHomePageNewsAdapter.getData().get(position).getId());
                openActivity(FindPostDetailActivity.class,bundle);
            }
        });
        // Only child clicks on tv_content are handled. Child clicks on any other view id are
        // ignored.
        myHomePageNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.tv_content){
                    Bundle bundle=new Bundle();
                    bundle.putString("postId",myHomePageNewsAdapter.getData().get(position).getId());
                    openActivity(FindPostDetailActivity.class,bundle);
                }
            }
        });
        //请求数据
        if (TextUtils.isEmpty(uid)){
            // The first load always asks for page 1 (index starts at 1) with 20 items. The
            // skeleton placeholder is shown right after the request, and the success or error
            // callback hides it.
            mPresenter.getRefreshData(index + "", "20");
        }else {
            mPresenter.getRefreshDataByUid(index + "", "20",uid);
        }
        onShowListSkeleton(rv_home_page,myHomePageNewsAdapter,R.layout.sk_item_find_recommend);

    }

    /**
     * index is raised before the request goes out. For example, after a refresh index is 1, so the
     * first load-more asks for page "2". If that request fails, showError lowers index back to 1
     * so the next attempt asks for page 2 again.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index=index+1;
        if (TextUtils.isEmpty(uid)){
            mPresenter.getLoadMoreData( index + "", "20");
        }else {
            mPresenter.getLoadMoreDataByUid( index + "", "20",uid);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always restarts at page 1. Load-more then continues from there, whatever page
        // it had reached before.
        index = 1;
        if (TextUtils.isEmpty(uid)){
            mPresenter.getRefreshData(index + "", "20");
        }else {
            mPresenter.getRefreshDataByUid(index + "", "20",uid);
        }
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<PostListResponse> response) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(response.getData().getData())) {
            myHomePageNewsAdapter.replaceData(new ArrayList<PostListResponse.DataBean>());
            myHomePageNewsAdapter.setEmptyView(notDataView);
            return;
        }
        myHomePageNewsAdapter.replaceData(response.getData().getData());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<PostListResponse> response) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(response.getData().getData())) {
            myHomePageNewsAdapter.addData(response.getData().getData());
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // Shown only while the list is empty; tapping it refreshes.
        myHomePageNewsAdapter.setEmptyView(errorView);
        onHideSkeleton();
    }
    /**
     * Finds the first row whose id equals postId and sets its liked flag. It then moves
     * likes_count, a decimal string, by one in the matching direction and redraws only that row.
     * For example, "7" becomes "8" on a like. A post not in the list changes nothing, and a
     * likes_count that is not an integer string makes Integer.valueOf throw.
     */
    private void setZanById(String postId, boolean isLiked) {
        for (int i = 0; i < myHomePageNewsAdapter.getData().size(); i++) {
            if (myHomePageNewsAdapter.getData().get(i).getId().equals(postId)) {
                myHomePageNewsAdapter.getData().get(i).setIs_likeable(isLiked);
                if (isLiked) {
                    myHomePageNewsAdapter.getData().get(i).setLikes_count(String.valueOf(Integer.valueOf(myHomePageNewsAdapter.getData().get(i).getLikes_count()) + 1));
                } else {
                    myHomePageNewsAdapter.getData().get(i).setLikes_count(String.valueOf(Integer.valueOf(myHomePageNewsAdapter.getData().get(i).getLikes_count()) - 1));
                }
                myHomePageNewsAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
