/*
 * Shows a paged list of the user's collected posts, requested from the presenter 20 rows at a time
 * with type "post", with pull-to-refresh and load-more. initViews wires the list, the empty view
 * and the click handlers, registers with EventBus and asks for page 1 while a skeleton is shown.
 * The presenter answers through onRefreshDataSuccess, onLoadMoreDataSuccess or showError, which
 * replace or append adapter rows and close the refresh, load-more and skeleton states. The index
 * field is the page counter shared by onRefresh, onLoadMore and showError. PostEvent objects from
 * elsewhere and the presenter's collection callbacks patch matching rows in place through
 * setCollectionById and setZanById.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.milarix.zhongbiaohuanjing.bean.CancelCollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.MyCollectionResponse;
import com.milarix.zhongbiaohuanjing.contract.MyCollectionPostListView;
import com.milarix.zhongbiaohuanjing.presenter.MyCollectionPostListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.FindPostDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.MyCollectionNewsAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the refresh layout's listener and as the view the presenter reports back to, so
 * every request started here ends in one of the callbacks below.
 */
public class MyCollectionNewsFragment extends BaseFragment<MyCollectionPostListPresenter> implements OnRefreshLoadMoreListener, MyCollectionPostListView {

    @BindView(R.id.rv_home_page)
    RecyclerView rv_home_page;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    private MyCollectionNewsAdapter myCollectionNewsAdapter;
    /**
     * Current page number, starting at 1; onRefresh resets it, onLoadMore raises it before asking,
     * and showError lowers it only when a load-more fails.
     */
    private int index = 1;

    /**
     * Shown through setEmptyView when a refresh returns no rows; tapping it starts autoRefresh,
     * which ends up in onRefresh.
     */
    private View notDataView;
    private View errorView;

    public static MyCollectionNewsFragment newInstance() {
        return new MyCollectionNewsFragment();
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected MyCollectionPostListPresenter createPresenter() {
        return new MyCollectionPostListPresenter(this);
    }

    /**
     * Runs on the main thread because it changes adapter rows. A null event returns at once;
     * events that are not PostEvent, and type codes matched by none of the four branches, change
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        activityIsHave();
        if (event instanceof PostEvent) {
            PostEvent postEvent = (PostEvent) event;
            if (postEvent.getType().equals("2")) {
                //点赞
                setZanById(postEvent.getId(), true);

            } else if (postEvent.getType().equals("3")) {
                //取消点赞
                setZanById(postEvent.getId(), false);

            } else if (postEvent.getType().equals("4")) {
                //取消收藏
                setCollectionById(postEvent.getId(), false);

            } else if (postEvent.getType().equals("5")) {
                //收藏
                setCollectionById(postEvent.getId(), true);

            }
        }

    }

    @Override
    protected void initViews() {
        // Registration here is paired with the unregister in onDestroy; until then onMoonEvent
        // receives every posted BaseEvent.
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_home_page.setLayoutManager(layoutManager);
        myCollectionNewsAdapter = new MyCollectionNewsAdapter(mContext, R.layout.item_find_recommend);
        rv_home_page.setAdapter(myCollectionNewsAdapter);
        // Inflated with the list's parent only for layout parameters and not attached, so the
        // adapter can later hold it as its empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_home_page.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();
            }
        });
        //异常界面
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_home_page.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                smartrefreshlayout.autoRefresh();

            }
        });
        myCollectionNewsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the id of the favorited post under the key "postId",
                // taken from the row at the tapped position.
                bundle.putString("postId", myCollectionNewsAdapter.getData().get(position).getFavoriteable().getId());
                openActivity(FindPostDetailActivity.class, bundle);
            }
        });
        myCollectionNewsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but_gz:
                        // Which request is sent depends on the row's current flag: true calls
                        // Collection and false calls Cancel_Collection. The flag itself is only
                        // changed later by the matching success callback, by id.
                        if (myCollectionNewsAdapter.getData().get(position).isCollection()) {
                            mPresenter.Collection(myCollectionNewsAdapter.getData().get(position).getFavoriteable().getId(), "post");
                        } else {
                            mPresenter.Cancel_Collection(myCollectionNewsAdapter.getData().get(position).getFavoriteable().getId(), "post");
                        }
                        break;
                    case R.id.tv_content:
                        //内容
                        Bundle bundle = new Bundle();
                        bundle.putString("postId", myCollectionNewsAdapter.getData().get(position).getFavoriteable().getId());
                        openActivity(FindPostDetailActivity.class, bundle);
                        break;
                }
            }
        });
        // Page 1 is requested before the skeleton is shown; onRefreshDataSuccess or showError
        // hides it again.
        mPresenter.getRefreshData(index + "", "20", "post");
        onShowListSkeleton(rv_home_page, myCollectionNewsAdapter, R.layout.sk_item_find_recommend);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_my_home_page;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page advances before the request, so the first load-more after a refresh asks for
        // page 2; showError lowers it again if the request fails.
        index++;
        mPresenter.getLoadMoreData(index + "", "20", "post");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        mPresenter.getRefreshData(index + "", "20", "post");
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<MyCollectionResponse> model) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // A missing or empty page clears the rows with a fresh list and shows notDataView;
        // otherwise the whole list is replaced by page 1.
        if (ListUtil.isEmptyList(model.getData().getData())) {
            myCollectionNewsAdapter.replaceData(new ArrayList<MyCollectionResponse.DataBean>());
            myCollectionNewsAdapter.setEmptyView(notDataView);
        } else {
            myCollectionNewsAdapter.replaceData(model.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<MyCollectionResponse> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing and index keeps its raised value, so after an empty page 3
        // the next load-more asks for page 4.
        if (!ListUtil.isEmptyList(model.getData().getData())) {
            myCollectionNewsAdapter.addData(model.getData().getData());
        }
    }

    @Override
    public void onCollectionSuccess(BaseModel<CollectionResponse> model, String id) {
        // Clears the flag on the row with this id, so the next tap on that row's button calls
        // Cancel_Collection.
        setCollectionById(id, false);

    }

    @Override
    public void onCancelCollectionSuccess(BaseModel<CancelCollectionResponse> model, String id) {
        // Sets the flag on the row with this id, so the next tap on that row's button calls
        // Collection.
        setCollectionById(id, true);
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        // The bound view fields are null once the bindings are cleared, so this check keeps a late
        // error from touching them.
        if (smartrefreshlayout != null) {
            // isLoading is true only while a load-more runs, so only that case undoes the index++:
            // a failed request for page 3 leaves index at 2 and a retry asks for page 3 again.
            // Both finish calls run because either state may be open.
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
    }

    /**
     * Scans the rows in order for the first whose favorited item id equals id, sets its flag and
     * redraws only that row; with no match nothing changes.
     */
    private void setCollectionById(String id, boolean isCollection) {
        for (int i = 0; i < myCollectionNewsAdapter.getData().size(); i++) {
            if (myCollectionNewsAdapter.getData().get(i).getFavoriteable().getId().equals(id)) {
                myCollectionNewsAdapter.getData().get(i).setCollection(isCollection);
                myCollectionNewsAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    /**
     * Sets the like flag on the first matching row and moves its count string by one, for example
     * "5" becomes "6" when isZan is true; a count that is not an integer makes Integer.valueOf
     * throw NumberFormatException.
     */
    private void setZanById(String id, boolean isZan) {
        for (int i = 0; i < myCollectionNewsAdapter.getData().size(); i++) {
            if (myCollectionNewsAdapter.getData().get(i).getFavoriteable().getId().equals(id)) {
                myCollectionNewsAdapter.getData().get(i).getFavoriteable().setIs_likeable(isZan);
                if (isZan) {
                    myCollectionNewsAdapter.getData().get(i).getFavoriteable().setLikes_count(String.valueOf(Integer.valueOf(myCollectionNewsAdapter.getData().get(i).getFavoriteable().getLikes_count()) + 1));
                } else {
                    myCollectionNewsAdapter.getData().get(i).getFavoriteable().setLikes_count(String.valueOf(Integer.valueOf(myCollectionNewsAdapter.getData().get(i).getFavoriteable().getLikes_count()) - 1));

                }
                myCollectionNewsAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the fragment is destroyed, ending the registration made in
        // initViews.
        EventBus.getDefault().unregister(this);
    }
}
