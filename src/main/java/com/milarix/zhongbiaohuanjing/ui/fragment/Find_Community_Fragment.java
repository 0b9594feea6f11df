/*
 * Shows community posts as a paged list with a horizontal row of category tabs above it.
 * CommunityListPresenter does the requests and reports back through the CommunityListView
 * callbacks below. Tab clicks, search events, pull-to-refresh and load-more all call the
 * presenter's refresh or load-more methods using the shared fields index, catetory_id, word, isHot
 * and high_quality. The hot mode uses separate presenter methods that take only the page. Like
 * results are applied to the list in place, while follow results are posted as GzEvent and reach
 * the list again through onMoonEvent.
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
import com.milarix.zhongbiaohuanjing.Event.FbFatieEvent;
import com.milarix.zhongbiaohuanjing.Event.FindSearchEvent;
import com.milarix.zhongbiaohuanjing.Event.GzEvent;
import com.milarix.zhongbiaohuanjing.Event.PostEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.PostClassResponse;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;
import com.milarix.zhongbiaohuanjing.contract.CommunityListView;
import com.milarix.zhongbiaohuanjing.presenter.CommunityListPresenter;
import com.milarix.zhongbiaohuanjing.ui.activity.FindPostDetailActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.LoginActivity;
import com.milarix.zhongbiaohuanjing.ui.activity.MyHomePageActivity;
import com.milarix.zhongbiaohuanjing.ui.adapter.FindCommunityTabAdapter;
import com.milarix.zhongbiaohuanjing.ui.adapter.Find_Community_Adapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Find_Community_Fragment extends BaseFragment<CommunityListPresenter> implements OnRefreshLoadMoreListener,CommunityListView{

    /**
     * 帖子 tab数据
     */
    @BindView(R.id.rv_tab)
    RecyclerView rv_tab;

    /**
     * 帖子 列表数据
     */
    @BindView(R.id.rv_recommend)
    RecyclerView rv_recommend;

    /**
     * 刷新组建
     */
    @BindView(R.id.smartrefreshlayout)
    SmartRefreshLayout smartrefreshlayout;

    /**
     * Tab row adapter. Its items are the server categories plus three fixed tabs that
     * onGetPostClassSuccess puts in front of them.
     */
    private FindCommunityTabAdapter findCommunityTabAdapter;

    /**
     * Post list adapter. Its data list is the one that setZanById and setGZById scan and change in
     * place.
     */
    private Find_Community_Adapter find_community_adapter;

    /**
     * Page number for list requests, starting at 1, with 20 posts per page. Refresh, tab change
     * and search reset it to 1, and load-more increments it before asking (showError lowers it
     * again if that request fails).
     */
    private int index = 1;

    /**
     * Id of the tab last clicked, sent as the category filter on non-hot requests. It is empty
     * until a tab is clicked.
     */
    private String catetory_id = "";

    //热评请求
    private boolean isHot = false;

    //精华请求
    private boolean high_quality = false;

    /**
     * Search text from the latest FindSearchEvent handled here, passed on non-hot requests. Hot
     * requests do not take it.
     */
    private String word = "";

    /**
     * Set as the empty view while a fresh page 1 loads after a tab change or search, so the
     * cleared list shows a loading state instead of nothing.
     */
    private View lodView;

    /**
     * Empty view for a refresh that returned no posts. Tapping it starts a refresh again.
     */
    private View notDataView;

    /**
     * Tapping it starts a refresh, the same as notDataView.
     */
    private View errorView;

    public static Find_Community_Fragment newInstance() {

        return new Find_Community_Fragment();
    }

    /**
     * Passing this fragment as the view makes the presenter's results arrive in the
     * CommunityListView methods below.
     */
    @Override
    protected CommunityListPresenter createPresenter() {
        return new CommunityListPresenter(this);
    }

    /**
     * Receives every BaseEvent on the main thread and branches by subclass. PostEvent type "2"
     * adds a like and "3" removes one. GzEvent "0" and "1" are the values posted by onGzSuccess
     * and onCancelGzSuccess. FbFatieEvent reloads through autoRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event){
        if (event == null){
            return ;
        }
        activityIsHave();
        if (event instanceof PostEvent){
            PostEvent postEvent = (PostEvent)event;
            if (postEvent.getType().equals("2")){
                setZanById(postEvent.getId(),true);
            }else if (postEvent.getType().equals("3")){
                setZanById(postEvent.getId(),false);
            }
        }else if (event instanceof FindSearchEvent){
            // Only a visible page reacts to a search, so a search sent while this page is hidden
            // leaves its list alone.
            if (isSupportVisible()){
                word = ((FindSearchEvent) event).getMsg();
                if (isHot){
                    // The list is cleared and the loading view is shown before the request, so old
                    // results don't stay on screen while the new search loads. The search restarts
                    // from page 1.
                    find_community_adapter.replaceData(new ArrayList<>());
                    find_community_adapter.setEmptyView(lodView);
                    index = 1;
                    mPresenter.getRefreshHotData(index+"", "20");
                }else {
                    find_community_adapter.replaceData(new ArrayList<>());
                    find_community_adapter.setEmptyView(lodView);
                    index = 1;
                    mPresenter.getRefreshData(index + "", "20", word, catetory_id, high_quality);
                }
            }
        }else if (event instanceof GzEvent){
            GzEvent gzEvent = (GzEvent)event;
            if (gzEvent.getType().equals("0")){
                setGZById(gzEvent.getId(),true);
            }else if (gzEvent.getType().equals("1")){
                setGZById(gzEvent.getId(),false);
            }
        }else if (event instanceof FbFatieEvent){
            activityIsHave();
            // autoRefresh runs the refresh animation and ends up in onRefresh, which reloads page
            // 1 with the current tab and search.
            smartrefreshlayout.autoRefresh();
        }
    }

    @Override
    protected void initViews() {
        // Registration here is paired with unregister in onDestroy. Events are only received
        // between the two.
        EventBus.getDefault().register(this);
        smartrefreshlayout.setOnRefreshLoadMoreListener(this);
        // Both settings keep the list scrollable and tappable while a refresh or load-more is
        // running.
        smartrefreshlayout.setDisableContentWhenRefresh(false);
        smartrefreshlayout.setDisableContentWhenLoading(false);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_recommend.setLayoutManager(linearLayoutManager);
        find_community_adapter = new Find_Community_Adapter(mContext,R.layout.item_find_recommend);
        rv_recommend.setAdapter(find_community_adapter);


        // The parent is passed only for layout params, with attach false, because the adapter
        // attaches the view itself when it is set as the empty view.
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

        lodView = LayoutInflater.from(mContext).inflate(R.layout.lod_view, (ViewGroup) rv_recommend.getParent(), false);


        LinearLayoutManager tabLayoutManager = new LinearLayoutManager(mContext);
        tabLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab.setLayoutManager(tabLayoutManager);
        findCommunityTabAdapter = new FindCommunityTabAdapter(mContext,R.layout.item_find_community_tab);
        rv_tab.setAdapter(findCommunityTabAdapter);
        // Marks only the clicked tab as selected and picks the mode by the tab's name. "热评"
        // switches to hot requests, "精华" sets high_quality, and any other tab sends plain requests
        // filtered by its id. Each choice clears the list and reloads from page 1.
        findCommunityTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0;i<findCommunityTabAdapter.getData().size();i++){
                    if (i == position){
                        findCommunityTabAdapter.getData().get(i).setClick(true);
                        catetory_id = findCommunityTabAdapter.getData().get(i).getId();
                        if (findCommunityTabAdapter.getData().get(i).getName().equals("热评")){
                            //热评
                            isHot = true;
                            high_quality = false;
                            find_community_adapter.replaceData(new ArrayList<>());
                            find_community_adapter.setEmptyView(lodView);
                            index = 1;
                            mPresenter.getRefreshHotData(index+"", "20");
                        }else if (findCommunityTabAdapter.getData().get(i).getName().equals("精华")){
                            //精华
                            isHot = false;
                            high_quality = true;
                            find_community_adapter.replaceData(new ArrayList<>());
                            find_community_adapter.setEmptyView(lodView);
                            index = 1;
                            mPresenter.getRefreshData(index+"", "20",word, catetory_id, high_quality);
                        }else {
                            isHot = false;
                            high_quality = false;
                            find_community_adapter.replaceData(new ArrayList<>());
                            find_community_adapter.setEmptyView(lodView);
                            index = 1;
                            mPresenter.getRefreshData(index+"", "20",word, catetory_id, high_quality);
                        }
                    }else {
                        findCommunityTabAdapter.getData().get(i).setClick(false);
                    }
                }
                findCommunityTabAdapter.notifyDataSetChanged();
            }
        });
        find_community_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The detail screen gets the post id under the key "postId". Tapping the text body
                // below does the same.
                bundle.putString("postId",find_community_adapter.getData().get(position).getId());
                openActivity(FindPostDetailActivity.class,bundle);
            }
        });

        find_community_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.civ_head:
                        //去他人详情页
                        if (find_community_adapter.getData().get(position).getUser() != null){
                            Bundle bundle = new Bundle();
                            bundle.putString("fromType", "0");
                            bundle.putString("uid",find_community_adapter.getData().get(position).getUser().getId());
                            openActivity(MyHomePageActivity.class,bundle);
                        }
                        break;
                    case R.id.but_gz:
                        //关注
                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken",""))){
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }else if (find_community_adapter.getData().get(position).getUser() != null){
                            // is_followed chooses between unfollow and follow. Both calls send the
                            // author id and the post id.
                            if (find_community_adapter.getData().get(position).isIs_followed()){
                                mPresenter.Cancel_Gz(find_community_adapter.getData().get(position).getUser().getId(),find_community_adapter.getData().get(position).getId());
                            }else {
                                mPresenter.Gz(find_community_adapter.getData().get(position).getUser().getId(),find_community_adapter.getData().get(position).getId());
                            }
                        }
                        break;
                    case R.id.tv_zan_num:
                        //赞
                        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken",""))){
                            mContext.startActivity(new Intent(mContext, LoginActivity.class));
                        }else {
                            // is_likeable is true here when the post is already liked, because
                            // setZanById sets it to true after a like. So true means the tap
                            // cancels the like.
                            if (find_community_adapter.getData().get(position).isIs_likeable()){
                                //取消点赞
                                mPresenter.Cancel_Zan(find_community_adapter.getData().get(position).getId());
                            }else {
                                //点赞
                                mPresenter.Zan(find_community_adapter.getData().get(position).getId());
                            }
                        }
                        break;
                    case R.id.tv_content:
                        //到详情页
                        Bundle bundle = new Bundle();
                        bundle.putString("postId",find_community_adapter.getData().get(position).getId());
                        openActivity(FindPostDetailActivity.class,bundle);
                        break;
                }
            }
        });

        // The categories and the first page are requested one after the other without waiting. The
        // skeleton placeholder then covers the list until onRefreshDataSuccess or showError hides
        // it.
        mPresenter.getPostClass();

        // When the fragment is first created, isHot is false and catetory_id is empty, so this
        // loads page 1 of all posts.
        if (isHot){
            mPresenter.getRefreshHotData(index+"", "20");
        }else {
            mPresenter.getRefreshData(index+"", "20","", catetory_id, high_quality);
        }

        onShowListSkeleton(rv_recommend,find_community_adapter,R.layout.sk_item_find_recommend);

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.fragment_find_community;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        index++;
        if (isHot){
            mPresenter.getLoadMoreHotData(index+"", "20");
        }else {
            mPresenter.getLoadMoreData(index+"", "20",word,catetory_id,high_quality);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        index = 1;
        if (isHot){
            mPresenter.getRefreshHotData(index+"", "20");
        }else {
            mPresenter.getRefreshData(index+"", "20",word,catetory_id,high_quality);
        }
    }

    @Override
    public void onGetPostClassSuccess(BaseModel<List<PostClassResponse>> response) {
        if (!ListUtil.isEmptyList(response.getData())){
            findCommunityTabAdapter.replaceData(response.getData());
            findCommunityTabAdapter.addData(0,new PostClassResponse("","精华"));
            findCommunityTabAdapter.addData(0,new PostClassResponse("","热评"));
            findCommunityTabAdapter.addData(0,new PostClassResponse("","全部",true));
        }
    }

    @Override
    public void onRefreshDataSuccess(BaseModel<PostListResponse> response) {
        activityIsHave();
        onHideSkeleton();
        smartrefreshlayout.finishRefresh(true);
        if (ListUtil.isEmptyList(response.getData().getData())){
            find_community_adapter.replaceData(new ArrayList<>());
            find_community_adapter.setEmptyView(notDataView);
        }else {
            find_community_adapter.replaceData(response.getData().getData());
        }
    }

    @Override
    public void onLoadMoreDataSuccess(BaseModel<PostListResponse> response) {
        activityIsHave();
        smartrefreshlayout.finishLoadMore(true);
        if (!ListUtil.isEmptyList(response.getData().getData())){
            find_community_adapter.addData(response.getData().getData());
        }
    }

    @Override
    public void onGzSuccess(BaseModel<GzResponse> response,String fid) {
        EventBus.getDefault().post(new GzEvent(fid,"0"));
    }

    @Override
    public void onCancelGzSuccess(BaseModel<CancelGzResponse> response, String fid) {
        EventBus.getDefault().post(new GzEvent(fid,"1"));
    }

    @Override
    public void onZanSuccess(BaseModel<ZanResponse> response, String pid) {
        setZanById(pid,true);
    }

    @Override
    public void onCancelSuccess(BaseModel<CancelResponse> response, String pid) {
        setZanById(pid,false);
    }

    /**
     * Updates every post by the matching author, not just the first, so all of that author's posts
     * show the same follow state. Posts with no user are skipped.
     */
    private void setGZById(String fid,boolean isGZ){
        for (int i = 0;i<find_community_adapter.getData().size();i++){
            if (find_community_adapter.getData().get(i).getUser() != null && find_community_adapter.getData().get(i).getUser().getId().equals(fid)){
                find_community_adapter.getData().get(i).setIs_followed(isGZ);
                find_community_adapter.notifyItemChanged(i);
            }
        }
    }

    /**
     * Only the first post with a matching id is changed, and the loop then stops. The count string
     * is parsed, changed by one and stored back, so "12" becomes "13" on a like and "11" on an
     * unlike. A count that isn't a number makes Integer.valueOf throw. The "1" payload lets the
     * adapter rebind only part of the row.
     */
    private void setZanById(String piId,boolean isZan){
        for (int i = 0;i<find_community_adapter.getData().size();i++){
            if (find_community_adapter.getData().get(i).getId().equals(piId)){
                if (isZan){
                    find_community_adapter.getData().get(i).setLikes_count(String.valueOf(Integer.valueOf(find_community_adapter.getData().get(i).getLikes_count())+1));
                }else {
                    find_community_adapter.getData().get(i).setLikes_count(String.valueOf(Integer.valueOf(find_community_adapter.getData().get(i).getLikes_count())-1));
                }
                find_community_adapter.getData().get(i).setIs_likeable(isZan);
                find_community_adapter.notifyItemChanged(i,"1");
                break;
            }
        }
    }

    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        if (smartrefreshlayout != null){
            if (smartrefreshlayout.isLoading()) index--;
            smartrefreshlayout.finishRefresh(true);
            smartrefreshlayout.finishLoadMore(true);
        }
        // The skeleton is hidden for every error except the duplicate-follow message.
        if (!msg.equals("请不要重复关注")){
            onHideSkeleton();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews. Without it, the bus would keep sending events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
