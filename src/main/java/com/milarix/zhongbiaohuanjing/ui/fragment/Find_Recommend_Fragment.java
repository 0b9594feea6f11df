/*
 * Shows a paged list of posts under a pull-to-refresh layout, requesting pages of 20 through
 * PostListPresenter and receiving the results through the PostListView callbacks below. initViews
 * registers with EventBus, wires the click listeners and asks for page 1. After that, refresh and
 * load-more both send the keyword held in word, which a FindSearchEvent replaces while the
 * fragment is visible. Like and follow taps go to the presenter. A like result updates its row
 * directly, while a follow result is posted as a GzEvent that onMoonEvent receives back to update
 * rows. The page counter index and the keyword word are the state shared between these paths.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.content.Intent;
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
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.FindSearchEvent;
import com.milarix.zhongbiaohuanjing.Event.GzEvent;
import com.milarix.zhongbiaohuanjing.Event.PostEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;
import com.milarix.zhongbiaohuanjing.contract.PostListView;
import com.milarix.zhongbiaohuanjing.presenter.PostListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.FindPostDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.Find_Recommend_Adapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发现-推荐
 */
public class Find_Recommend_Fragment extends BaseFragment<PostListPresenter> implements OnRefreshLoadMoreListener, PostListView {

    /**
     * Holds the rows on screen; every row update below reads and changes getData() of this adapter
     * and then notifies the changed position.
     */
    private Find_Recommend_Adapter find_recommend_adapter;
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    /**
     * Page number, starting at 1. A refresh resets it to 1, and load-more advances it before
     * sending the request; showError lowers it again if that request fails.
     */
    private int index = 1;
    /**
     * Search keyword sent with refresh and load-more requests; it stays empty until a
     * FindSearchEvent arrives while the fragment is visible.
     */
    private String word = "";
    /**
     * Inflated once in initViews; tapping either view starts a refresh. notDataView becomes the
     * adapter's empty view when a refresh returns no rows.
     */
    private View notDataView, errorView;

    public static Find_Recommend_Fragment newInstance() {
        return new Find_Recommend_Fragment();
    }

    @Override
    protected PostListPresenter createPresenter() {
        return new PostListPresenter(this);
    }

    /**
     * Runs on the main thread, so it can change the adapter directly. For PostEvent, type "2"
     * marks a post liked and "3" unliked; for GzEvent, "0" marks an author followed and "1"
     * unfollowed; any other type string is ignored.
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
                setZanById(postEvent.getId(), true);
            } else if (postEvent.getType().equals("3")) {
                setZanById(postEvent.getId(), false);
            }
        } else if (event instanceof FindSearchEvent) {
            // A search is only applied while the fragment is visible. autoRefresh calls back into
            // onRefresh, which resets index to 1 and sends the new word.
            if (isSupportVisible()) {
                word = ((FindSearchEvent) event).getMsg();
                smartrefreshlayout.autoRefresh();
            }

        } else if (event instanceof GzEvent) {
            GzEvent gzEvent = (GzEvent) event;
            if (gzEvent.getType().equals("0")) {
                setGZById(gzEvent.getId(), true);
            } else if (gzEvent.getType().equals("1")) {
                setGZById(gzEvent.getId(), false);
            }
        }
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_find_recommend;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected void initViews() {
        // Paired with the unregister in onDestroy, so events reach this fragment only between
        // those two points.
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Keeps the list scrollable and tappable while a refresh or load-more is running.
        smartrefreshlayout.setDisableContentWhenRefresh(false);
        smartrefreshlayout.setDisableContentWhenLoading(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recommend.setLayoutManager(linearLayoutManager);
        find_recommend_adapter = new Find_Recommend_Adapter(mContext, R.layout.item_find_recommend);
        rv_recommend.setAdapter(find_recommend_adapter);
        // The parent is passed only for layout parameters and the view is not attached, because
        // the adapter hosts it as its empty view.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view, (ViewGroup) rv_recommend.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });

        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view, (ViewGroup) rv_recommend.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        find_recommend_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("postId", find_recommend_adapter.getData().get(position).getId());
                openActivity(FindPostDetailActivity.class, bundle);
            }
        });
        find_recommend_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_content:
                        Bundle bundle = new Bundle();
                        bundle.putString("postId", find_recommend_adapter.getData().get(position).getId());
                        openActivity(FindPostDetailActivity.class, bundle);
                        break;
                    case R.id.tv_zan_num:
                        // Without a stored userToken, the login screen opens and no request is
                        // sent.
                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        // isIs_likeable is treated as "already liked", matching setZanById, which
                        // sets it to true after a like. True sends a cancel and false sends a
                        // like.
                        if (find_recommend_adapter.getData().get(position).isIs_likeable()) {
                            mPresenter.Cancel_Zan(find_recommend_adapter.getData().get(position).getId());
                        } else {
                            mPresenter.Zan(find_recommend_adapter.getData().get(position).getId());
                        }
                        break;
                    case R.id.civ_head:     //头像
                        if (find_recommend_adapter.getData().get(position).getUser() != null) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("fromType", "0");
                            bundle1.putString("uid", find_recommend_adapter.getData().get(position).getUser().getId());
                            openActivity(MyHomePageActivity.class, bundle1);
                        }
                        break;
                    case R.id.but_gz:       //关注
                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                            return;
                        }
                        // Following needs the post's author, so a post without a user does
                        // nothing; both the author id and the post id are sent.
                        if (find_recommend_adapter.getData().get(position).getUser() == null) break;
                        if (find_recommend_adapter.getData().get(position).isIs_followed()) {
                            mPresenter.Cancel_Gz(find_recommend_adapter.getData().get(position).getUser().getId(), find_recommend_adapter.getData().get(position).getId());
                        } else {
                            mPresenter.Gz(find_recommend_adapter.getData().get(position).getUser().getId(), find_recommend_adapter.getData().get(position).getId());
                        }
                        break;
                }
            }
        });
        // The first request uses page 1 and a literal empty keyword. The skeleton shown here stays
        // until onRefreshDataSuccess or showError hides it.
        mPresenter.getRefreshData(index + "", "20", "");
        onShowListSkeleton(rv_recommend, find_recommend_adapter, R.layout.sk_item_find_recommend);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. If it fails, showError steps it back,
        // so after page 3 loads, a failed request for page 4 returns index to 3 and the next
        // load-more asks for page 4 again.
        index++;
        mPresenter.getLoadMoreData(index + "", "20", word);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1, using whatever keyword is current.
        index = 1;
        mPresenter.getRefreshData(index + "", "20", word);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<PostListResponse> model) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty result clears the old rows before the empty view is shown, so results from a
        // previous keyword do not remain. Otherwise the whole list is replaced.
        if (ListUtil.isEmptyList(model.getData().getData())) {
            find_recommend_adapter.replaceData(new ArrayList<PostListResponse.DataBean>());
            find_recommend_adapter.setEmptyView(notDataView);
        } else {
            find_recommend_adapter.replaceData(model.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<PostListResponse> model) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page leaves the list unchanged; a non-empty page is appended after the existing
        // rows.
        if (!ListUtil.isEmptyList(model.getData().getData())) {
            find_recommend_adapter.addData(model.getData().getData());
        }
    }

    @Override
    public void onGzSuccess(BaseModel<GzResponse> model, String userId) {
        // Rows are not changed here. The GzEvent with type "0" comes back through onMoonEvent,
        // which marks every row by this author as followed.
        EventBus.getDefault().post(new GzEvent(userId, "0"));
    }

    @Override
    public void onCancelGzSuccess(BaseModel<CancelGzResponse> model, String userId) {
        EventBus.getDefault().post(new GzEvent(userId, "1"));
    }

    @Override
    public void onZanSuccess(BaseModel<ZanResponse> model, String postId) {
        // A like result is applied to this list directly, without going through EventBus.
        setZanById(postId, true);
    }

    @Override
    public void onCancelSuccess(BaseModel<CancelResponse> model, String postId) {
        setZanById(postId, false);
    }

    /**
     * Scans every row rather than stopping at the first match, because several posts can share one
     * author; rows without a user are skipped.
     */
    private void setGZById(String id, boolean isGz) {
        for (int i = 0; i < find_recommend_adapter.getData().size(); i++) {
            if (find_recommend_adapter.getData().get(i).getUser() != null && find_recommend_adapter.getData().get(i).getUser().getId().equals(id)) {
                find_recommend_adapter.getData().get(i).setIs_followed(isGz);
                find_recommend_adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Only the first row whose post id matches is changed. The count is stored as a string and
     * adjusted by one, so "5" becomes "6" on a like and "4" on a cancel.
     */
    private void setZanById(String id, boolean isZan) {
        for (int i = 0; i < find_recommend_adapter.getData().size(); i++) {
            if (find_recommend_adapter.getData().get(i).getId().equals(id)) {
                find_recommend_adapter.getData().get(i).setIs_likeable(isZan);
                if (isZan) {
                    find_recommend_adapter.getData().get(i).setLikes_count(String.valueOf(
                            Integer.valueOf(find_recommend_adapter.getData().get(i).getLikes_count()) + 1));
                } else {
                    find_recommend_adapter.getData().get(i).setLikes_count(String.valueOf(
                            Integer.valueOf(find_recommend_adapter.getData().get(i).getLikes_count()) - 1));
                }
                find_recommend_adapter.notifyItemChanged(i);
                break;
            }
        }
    }


    /**
     * Ends both refresh and load-more, because the failed request could be either one, and it
     * hides a skeleton that may still be showing.
     */
    @Override
    public void showError(String error) {
        super.showError(error);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // isLoading is read before finishLoadMore, so it still shows whether the failed
            // request was a load-more; a failed refresh leaves index at 1.
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
    }

}
