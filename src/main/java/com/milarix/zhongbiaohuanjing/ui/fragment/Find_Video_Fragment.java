/*
 * Shows a paged, pull-to-refresh feed of video posts, 20 per page, with inline players that the
 * scroll helper starts and stops as cards cross a band around the screen centre. Refresh and
 * load-more go through the presenter, which reports back through the VideoListView callbacks that
 * replace or append the adapter's data and close the refresh layout. Likes and follows are sent
 * from card buttons once a user token is stored. Their results, and EventBus events from other
 * screens, patch matching cards in place through setZanById and setGZById. EventBus registration
 * starts in initViews and ends in onDestroy, and the shared player follows the fragment's pause,
 * resume and destroy.
 */
package com.milarix.zhongbiaohuanjing.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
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
import com.milarix.zhongbiaohuanjing.Event.FbVideoEvent;
import com.milarix.zhongbiaohuanjing.Event.FindSearchEvent;
import com.milarix.zhongbiaohuanjing.Event.GzEvent;
import com.milarix.zhongbiaohuanjing.Event.VideoEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;
import com.milarix.zhongbiaohuanjing.contract.VideoListView;
import com.milarix.zhongbiaohuanjing.presenter.VideoListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.FindVideoDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.Find_video_Adapter;
import com.milarix.zhongbiaohuanjing.utils.ScrollCalculatorHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Find_Video_Fragment extends BaseFragment<VideoListPresenter> implements OnRefreshLoadMoreListener, VideoListView {

    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;

    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;
    private Find_video_Adapter find_video_adapter;
    private View notDataView;
    private View errorView;

    /**
     * Page number sent to the presenter. Refresh resets it to 1 and every load-more advances it
     * before the request (and showError lowers it again after a failed one), 20 items per page.
     */
    private int index = 1;

    /**
     * Search text sent with refresh and load-more; it is set from a FindSearchEvent and kept until
     * the next one, while the first load in initViews sends an empty word instead.
     */
    private String word = "";

    private ScrollCalculatorHelper scrollCalculatorHelper;

    public static Find_Video_Fragment newInstance() {
        return new Find_Video_Fragment();
    }

    @Override
    protected VideoListPresenter createPresenter() {
        return new VideoListPresenter(this);
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_find_video;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent msg) {
        if (msg == null)
            return;
        activityIsHave();
        if (msg instanceof VideoEvent) {
            if (((VideoEvent) msg).getType().equals("2")) {
                setZanById(((VideoEvent) msg).getId(), true);
            } else if (((VideoEvent) msg).getType().equals("3")) {
                setZanById(((VideoEvent) msg).getId(), false);
            }
        } else if (msg instanceof FindSearchEvent) {
            // Only the visible page takes the search word; autoRefresh then runs onRefresh, which
            // resets the page to 1 and sends the new word.
            if (isSupportVisible()) {
                word = ((FindSearchEvent) msg).getMsg();
                smartrefreshlayout.autoRefresh();
            }
        } else if (msg instanceof GzEvent) {
            if (((GzEvent) msg).getType().equals("0")) {
                setGZById(((GzEvent) msg).getId(), true);
            } else if (((GzEvent) msg).getType().equals("1")) {
                setGZById(((GzEvent) msg).getId(), false);
            }
        } else if (msg instanceof FbVideoEvent) {
            activityIsHave();
            // Reloads from page 1 so the list is fetched again after a FbVideoEvent.
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        smartrefreshlayout.setDisableContentWhenRefresh(false);
        smartrefreshlayout.setDisableContentWhenLoading(false);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recommend.setLayoutManager(linearLayoutManager);
        find_video_adapter = new Find_video_Adapter(mContext, R.layout.item_find_video);
        rv_recommend.setAdapter(find_video_adapter);
        // Passing the parent with attachToRoot false gives the empty view layout params without
        // adding it; the adapter shows it once the list is set empty, and tapping it refreshes
        // again.
        notDataView = LayoutInflater.from(mContext).inflate(R.layout.empty_view,
                (ViewGroup) rv_recommend.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        errorView = LayoutInflater.from(mContext).inflate(R.layout.error_view,
                (ViewGroup) rv_recommend.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smartrefreshlayout.autoRefresh();
            }
        });
        // Positions index into the adapter's current data, so each card's id is read at tap time.
        find_video_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", find_video_adapter.getData().get(position).getId());
                openActivity(FindVideoDetailActivity.class, bundle);
            }
        });
        find_video_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.but_gz:
                        // Without a stored user token the tap opens login instead; a post with no
                        // user is skipped because the follow request needs the author id, and
                        // is_followed chooses between unfollow and follow.
                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", "")))
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        else if (find_video_adapter.getData().get(position).getUser() == null)
                            break;
                        else if (find_video_adapter.getData().get(position).isIs_followed())
                            mPresenter.Cancel_Gz(find_video_adapter.getData().get(position).getUser().getId(),
                                    find_video_adapter.getData().get(position).getId());
                        else
                            mPresenter.Gz(find_video_adapter.getData().get(position).getUser().getId(),
                                    find_video_adapter.getData().get(position).getId());
                        break;
                    case R.id.tv_zan_num:
                        // is_likeable true is treated as already liked, so the tap sends
                        // Cancel_Zan, otherwise Zan; the card's count changes only after
                        // onZanSuccess or onCancelSuccess.
                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", "")))
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        else if (find_video_adapter.getData().get(position).isIs_likeable())
                            mPresenter.Cancel_Zan(find_video_adapter.getData().get(position).getId());
                        else
                            mPresenter.Zan(find_video_adapter.getData().get(position).getId());
                        break;
                    case R.id.civ_head:
                        if (find_video_adapter.getData().get(position).getUser() != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fromType", "0");
                            bundle.putString("uid", find_video_adapter.getData().get(position).getUser().getId());
                            openActivity(MyHomePageActivity.class, bundle);
                        }
                        break;
                    case R.id.tv_content:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", find_video_adapter.getData().get(position).getId());
                        openActivity(FindVideoDetailActivity.class, bundle);
                        break;
                }
            }
        });

        // Builds the band of screen rows in which an item's player may play: the centre plus or
        // minus 340dp. For a 1920px screen where 340dp is 1020px, the band runs from -60 to 1980,
        // so it can reach past both screen edges.
        int screenHeight = CommonUtil.getScreenHeight(mContext);
        int centerPoint = screenHeight / 2;
        int offset = CommonUtil.dip2px(mContext, 340f);
        int playTopOffset = centerPoint - offset;
        int playBottomOffset = centerPoint + offset;
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTopOffset, playBottomOffset);
        rv_recommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwarding each scroll state change lets the helper decide on playback when
                // scrolling settles.
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                // Skipped while in landscape so scrolling does not switch the playing item; the
                // last argument is the visible span, e.g. items 3 to 5 give 2.
                if (!mFull) {
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }
            }
        });
        // The first page loads with no search word; the skeleton placeholder stays until
        // onRefreshDataSuccess or showError hides it.
        mPresenter.getRefreshData(index + "", "20", "", "");
        onShowListSkeleton(rv_recommend, find_video_adapter, R.layout.sk_item_find_recommend);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request, so the next successful load appends the
        // following page; showError lowers it again if the request fails.
        index++;
        mPresenter.getLoadMoreData(index + "", "20", "", word);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Starting over at page 1 drops any pages reached by load-more, since the result replaces
        // the whole list.
        index = 1;
        mPresenter.getRefreshData(index + "", "20", "", word);
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<VideoListResponse> data) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        // An empty first page clears the old cards and shows the empty view.
        if (ListUtil.isEmptyList(data.getData().getData())) {
            find_video_adapter.replaceData(new ArrayList<VideoListResponse.DataBean>());
            find_video_adapter.setEmptyView(notDataView);
        } else
            find_video_adapter.replaceData(data.getData().getData());
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<VideoListResponse> data) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        // An empty page appends nothing, yet index stays advanced, so the next load-more asks for
        // the page after it.
        if (!ListUtil.isEmptyList(data.getData().getData())) {
            find_video_adapter.addData(data.getData().getData());
        }
    }

    /**
     * Posting rather than updating directly lets this fragment and any other subscriber mark every
     * card by that author id as followed.
     */
    @Override
    public void onGzSuccess(BaseModel<GzResponse> data, String id) {
        EventBus.getDefault().post(new GzEvent(id, "0"));
    }

    @Override
    public void onCancelGzSuccess(BaseModel<CancelGzResponse> data, String id) {
        EventBus.getDefault().post(new GzEvent(id, "1"));
    }

    @Override
    public void onZanSuccess(BaseModel<ZanResponse> data, String id) {
        // Like results update only this list's card; no event is posted from here.
        setZanById(id, true);
    }

    @Override
    public void onCancelSuccess(BaseModel<CancelResponse> data, String id) {
        setZanById(id, false);
    }

    /**
     * Matches on author id, not post id, and keeps looping, so every post by that author in the
     * list flips together; posts without a user are skipped.
     */
    private void setGZById(String Id, boolean isGz) {
        for (int i = 0; i < find_video_adapter.getData().size(); i++) {
            if (find_video_adapter.getData().get(i).getUser() != null && find_video_adapter.getData().get(i).getUser().getId().equals(Id)) {
                find_video_adapter.getData().get(i).setIs_followed(isGz);
                find_video_adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Finds the first post with the given id and moves its count string by one, e.g. "12" becomes
     * "13" on like or "11" on unlike; the break stops after that post, and Integer.valueOf throws
     * on a count that is not a plain integer.
     */
    private void setZanById(String Id, boolean isZan) {
        for (int i = 0; i < find_video_adapter.getData().size(); i++) {
            if (find_video_adapter.getData().get(i).getId().equals(Id)) {
                if (isZan)
                    find_video_adapter.getData().get(i).setLikes_count(Integer.valueOf(find_video_adapter.getData().get(i).getLikes_count()) + 1 + "");
                else
                    find_video_adapter.getData().get(i).setLikes_count(Integer.valueOf(find_video_adapter.getData().get(i).getLikes_count()) - 1 + "");
                find_video_adapter.getData().get(i).setIs_likeable(isZan);
                find_video_adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if (smartrefreshlayout != null) {
            // isLoading is true only for a failed load-more, whose advance to the next page is
            // undone; a failed refresh leaves index at 1, and both finish calls stop whichever
            // spinner is running.
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        onHideSkeleton();
    }

    /**
     * True while the device is in landscape, as set by onConfigurationChanged; the scroll listener
     * reads it to hold off switching the playing item.
     */
    private boolean mFull = false;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            mFull=false;
        } else {
            mFull=true;
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // Gives the player first chance to leave its full-screen window before normal back
        // handling runs; leaving it takes the press.
        if (GSYVideoManager.backFromWindowFull(mContext)) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player along with the fragment; onResume resumes it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all players, then unregisters from EventBus so events stop reaching the
        // destroyed views.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }
}
