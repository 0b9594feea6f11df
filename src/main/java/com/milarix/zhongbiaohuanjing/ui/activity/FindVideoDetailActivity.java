/*
 * Shows one video post. Opening the screen asks the presenter for the post detail and the first
 * page of comments while a skeleton placeholder covers the layout. The detail response fills the
 * title, author, HTML body and counters, and starts the video player when the post has a media
 * URL. Follow and like taps go to the presenter, but their success callbacks only post EventBus
 * events; onMoonEvent applies those events to the saved response and the views, so the same event
 * from another screen updates this one. Favorite results are applied directly. The app bar
 * listener and the lifecycle methods move the player between inline, small-window and fullscreen
 * states, and pause or release it.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.GzEvent;
import com.milarix.zhongbiaohuanjing.Event.VideoEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelCollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.CollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentListResponse;
import com.milarix.zhongbiaohuanjing.bean.DoCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.VideoDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;
import com.milarix.zhongbiaohuanjing.contract.VideoDetailView;
import com.milarix.zhongbiaohuanjing.presenter.VideoDetailPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.PostDetailPlAdapter;
import com.milarix.zhongbiaohuanjing.ui.widget.InputTextMsgDialog;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.ShareUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Find视频详情
 */
public class FindVideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailView {

    /**
     * Inline player. While fullscreen, the library shows a separate full-window player, so
     * lifecycle calls go through getCurPlay rather than this field.
     */
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detail_player;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.ll_bom)
    LinearLayout ll_bom;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.but_gz)
    Button but_gz;
    @BindView(R.id.tv_fb_time)
    TextView tv_fb_time;
    /**
     * Renders the post's HTML body, with a style block added in front by onGetDataSuccess.
     */
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    /**
     * Serves both as the like counter and as the like toggle; its left compound drawable shows the
     * current like state.
     */
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    /**
     * Not typed into directly: a tap opens InputTextMsgDialog, or the login screen if there is no
     * token.
     */
    @BindView(R.id.et_pl)
    TextView et_pl;
    @BindView(R.id.rv_pl)
    RecyclerView rv_pl;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Favorite toggle; its background image shows the current favorite state.
     */
    @BindView(R.id.iv_sc)
    ImageView iv_sc;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;

    private ShareUtil shareUtil;
    private PostDetailPlAdapter postDetailPlAdapter;
    /**
     * Null until onGetDataSuccess. After that it holds the follow, like and favorite flags and the
     * like count that the click handlers and event handler read and update.
     */
    private VideoDetailResponse videoDetailResponse;
    /**
     * Post id from the launching intent, used for every request, for share paths and for matching
     * VideoEvents.
     */
    private String id = "";
    private OrientationUtils orientationUtils;
    /**
     * Set once the video reports prepared and never cleared. It gates the small-window switch,
     * configuration forwarding and the release in onDestroy.
     */
    private boolean isPlay;
    /**
     * Tracks whether the activity is between onPause and onResume, so rotation is not applied to a
     * paused player.
     */
    private boolean isPause;
    private GSYVideoOptionBuilder gsyVideoOption;
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Draft comment text. It is refreshed on every keystroke in the dialog and passed to each new
     * dialog, so reopening shows what was typed before.
     */
    private String editText = "";
    String url = "";//播放地址

    @Override
    protected VideoDetailPresenter createPresenter() {
        return new VideoDetailPresenter(this);
    }

    /**
     * Receives events posted on the main thread by this screen and by others. VideoEvent is
     * matched by post id and GzEvent by author user id, so only events for this post or author
     * change the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if (event == null) {
            return;
        }
        activityIsHave();
        if (event instanceof VideoEvent) {
            // Events that arrive before the detail has loaded are dropped, because there is no
            // count or flag to update yet.
            if (videoDetailResponse == null) return;
            if (!((VideoEvent) event).getId().equals(id)) return;
            if (((VideoEvent) event).getType().equals("2")) {//已点赞
                videoDetailResponse.setIs_likeable(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.dt_icon_dz_selected);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_zan_num.setCompoundDrawables(drawable, null, null, null);
                // Counts arrive as strings, so the value is parsed, adjusted and stored back: "12"
                // becomes "13" here, and the decrement below turns "13" back into "12".
                videoDetailResponse.setLikes_count(String.valueOf(Integer.valueOf(videoDetailResponse.getLikes_count()) + 1));
                tv_zan_num.setText(videoDetailResponse.getLikes_count());
            } else if (((VideoEvent) event).getType().equals("3")) {//已取消赞
                videoDetailResponse.setIs_likeable(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.dt_icon_dz_default);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tv_zan_num.setCompoundDrawables(drawable, null, null, null);
                videoDetailResponse.setLikes_count(String.valueOf(Integer.valueOf(videoDetailResponse.getLikes_count()) - 1));
                tv_zan_num.setText(videoDetailResponse.getLikes_count());
            }
        } else if (event instanceof GzEvent) {
            // Follow state belongs to the author, so the check compares the event id with the
            // author's user id rather than the post id.
            if (videoDetailResponse == null || videoDetailResponse.getUser() == null) return;
            if (!((GzEvent) event).getId().equals(videoDetailResponse.getUser().getId())) return;
            // Type "0" means followed and "1" means unfollowed, matching what onGzSuccess and
            // onCancelGzSuccess post.
            if (((GzEvent) event).getType().equals("0")) {//已关注
                videoDetailResponse.setIs_followed(true);
                but_gz.setBackgroundResource(R.drawable.bg_find_cl_gz);
                but_gz.setTextColor(getResources().getColor(R.color.home_bom_02));
                but_gz.setText("已关注");
            } else if (((GzEvent) event).getType().equals("1")) {//取消关注
                videoDetailResponse.setIs_followed(false);
                but_gz.setBackgroundResource(R.drawable.bg_find_gz);
                but_gz.setTextColor(getResources().getColor(R.color.but_gz_text));
                but_gz.setText("关注");
            }

        }
    }

    @Override
    protected void initViews() {
        // Registered before any request is sent so that results from this screen reach
        // onMoonEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        StatusBarUtil.setTranslucentForImageView(this, 0, toolbar);//全透明
        StatusBarUtil.setDarkMode(this);//黑色字体
        // Without extras, id stays at its empty default and the requests below are sent with it.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            id = extras.getString("id");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_pl.setLayoutManager(layoutManager);
        postDetailPlAdapter = new PostDetailPlAdapter(this, R.layout.item_post_detail_pl);
        rv_pl.setAdapter(postDetailPlAdapter);
        //开始请求
        mPresenter.getDetail(id);//获取详情
        // Loads the first comment page of 10 for this post, with the "multimedia" type argument.
        mPresenter.getComment("1", "10", id, "multimedia");//获取评论列表

        detail_player.getTitleTextView().setVisibility(View.GONE);
        detail_player.getBackButton().setVisibility(View.GONE);
        // Handles shrinking the player to a small window when the app bar fully collapses and
        // restoring it when the bar expands.
        app_bar.addOnOffsetChangedListener(appBarStateChangeListener);

        //请求中不允许点击
        but_gz.setClickable(false);
        tv_zan_num.setClickable(false);
        // These three stay disabled until onGetDataSuccess, because their click handlers read
        // videoDetailResponse.
        iv_sc.setClickable(false);

        // JavaScript is turned on for the body HTML. Overview mode with a single-column layout
        // fits the content to the screen width, and no-cache mode reloads it each time.
        WebSettings webSettings = web_content.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The placeholder stays until onHideSkeleton runs in onGetDataSuccess or showError.
        onShowSkeleton(ll_root, R.layout.sk_activity_find_video_detail);

    }

    //初始化视频
    private void intoPlayer() {
        //横竖屏辅助类
        orientationUtils = new OrientationUtils(this, detail_player);
        //初始不可横屏
        orientationUtils.setEnable(false);
        //初始化视频
        gsyVideoOption = new GSYVideoOptionBuilder();
        // Rotation is not automatic and only follows the orientation helper. The lock button is
        // shown in fullscreen, and the video streams without a local cache. The url field must
        // already be set before this runs.
        gsyVideoOption.setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setUrl(url)
                .setCacheWithPlay(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        Debuger.printfError("***** onPrepared **** " + objects[0]);
                        Debuger.printfError("***** onPrepared **** " + objects[1]);
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);//当前全屏player
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                    }

                    @Override
                    public void onClickStartError(String url, Object... objects) {
                        super.onClickStartError(url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                        Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                        // Leaving fullscreen also returns the screen to portrait through the
                        // orientation helper.
                        if (orientationUtils != null) {
                            orientationUtils.backToProtVideo();
                        }
                    }
                })
                .setLockClickListener(new LockClickListener() {
                    @Override
                    public void onClick(View view, boolean lock) {
                        // While the fullscreen lock is on, rotation is disabled;
                        // onConfigurationChanged depends on this flag through the helper.
                        if (orientationUtils != null) {
                            //配合下方的onConfigurationChanged
                            orientationUtils.setEnable(!lock);
                        }
                    }
                })
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);
                    }
                })
                .build(detail_player);

        // Replaces the default fullscreen click: the helper rotates the screen first, then the
        // player opens a full window. The two true arguments are the action bar and status bar
        // flags.
        detail_player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orientationUtils.resolveByClick();
                detail_player.startWindowFullscreen(FindVideoDetailActivity.this, true, true);
            }
        });
    }

    @OnClick({R.id.iv_sc, R.id.tv_zan_num, R.id.iv_share, R.id.but_gz, R.id.et_pl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share://分享
                // Sharing is skipped until the detail arrives. It sends a WeChat "mini" share
                // whose path carries the post id, with the cover URL as the image or an empty
                // string when there is no cover.
                if (videoDetailResponse == null) return;
                if (videoDetailResponse.getCover() != null) {
                    ShareUtil.shareWX(FindVideoDetailActivity.this,
                            "mini", videoDetailResponse.getTitle(),
                            "视频分享", "/pages/find_spxq/find_spxq?id=" + id,
                            videoDetailResponse.getCover().getFull_url());
                } else {
                    ShareUtil.shareWX(FindVideoDetailActivity.this,
                            "mini", videoDetailResponse.getTitle(),
                            "视频分享", "/pages/find_spxq/find_spxq?id=" + id, "");
                }
                break;
            case R.id.et_pl://评论
                // Each action except share first checks for a stored user token; with none, the
                // login screen opens instead.
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showInputMsgDialog();
                }
                break;
            case R.id.iv_sc://收藏
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The saved favorite flag chooses the request: favorited posts send the cancel
                    // request, others send the add request.
                    if (videoDetailResponse.isIs_favoriteable()) {
                        mPresenter.Cancel_Collection(id);
                    } else {
                        mPresenter.Collection(id);
                    }
                }

                break;
            case R.id.tv_zan_num://点赞
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The like view changes only when the matching VideoEvent comes back through
                    // onMoonEvent, not here.
                    if (videoDetailResponse.isIs_likeable()) {
                        mPresenter.Cancel_Zan(id);
                    } else {
                        mPresenter.Zan(id);
                    }
                }
                break;
            case R.id.but_gz://根据状态来判断是请求 关注还是取消关注
                //判断登录
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // The follow target is the post author's user id, not the post id.
                    if (videoDetailResponse == null) return;
                    if (videoDetailResponse.isIs_followed()) {//取消关注
                        mPresenter.Cancel_Gz(videoDetailResponse.getUser().getId());
                    } else {//请求关注
                        mPresenter.Gz(videoDetailResponse.getUser().getId());
                    }
                }
                break;
        }
    }

    @Override
    public void onGetDataSuccess(BaseModel<VideoDetailResponse> videoDetailResponseBaseModel) {
        onHideSkeleton();
        // The response is saved first, because the click and event handlers read it from here on.
        videoDetailResponse = videoDetailResponseBaseModel.getData();
        if (videoDetailResponse.getCover() != null) {
            shareUtil = new ShareUtil(this,
                    "mini", videoDetailResponse.getTitle(),
                    "视频分享", "/pages/find_spxq/find_spxq?id=" + id,
                    videoDetailResponse.getCover().getFull_url());
        } else {
            shareUtil = new ShareUtil(this,
                    "mini", videoDetailResponse.getTitle(),
                    "视频分享", "/pages/find_spxq/find_spxq?id=" + id, "");
        }

        // The player is set up only when the body has a non-empty media URL. Without one,
        // orientationUtils stays null and isPlay stays false, so the small-window and release
        // logic never runs.
        if (videoDetailResponseBaseModel.getData().getArticle_content() != null &&
                videoDetailResponseBaseModel.getData().getArticle_content().getMulti_media() != null &&
                !TextUtils.isEmpty(videoDetailResponseBaseModel.getData().getArticle_content().getMulti_media().getFull_url())) {
            url = videoDetailResponseBaseModel.getData().getArticle_content().getMulti_media().getFull_url();
            intoPlayer();
        }

        // Re-enables the toggles disabled in initViews, now that videoDetailResponse is set.
        but_gz.setClickable(true);
        tv_zan_num.setClickable(true);
        iv_sc.setClickable(true);

        tv_title.setText(videoDetailResponseBaseModel.getData().getTitle());
        GlideUtil.loadImg(this, videoDetailResponseBaseModel.getData().getUser().getAvatar(), civ_head);
        tv_author_name.setText(videoDetailResponseBaseModel.getData().getUser().getNickname());
        if (videoDetailResponseBaseModel.getData().getArticle_content() != null) {
            tv_fb_time.setText(DateUtil.times02(videoDetailResponseBaseModel.getData().getArticle_content().getCreatetime()));
            // The style block in front of the body caps images at the view width and keeps their
            // aspect ratio. A null base URL and history URL are passed with UTF-8 HTML.
            web_content.loadDataWithBaseURL(null, "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>" + videoDetailResponseBaseModel.getData().getArticle_content().getMain_content(),
                    "text/html", "utf-8", null);
        }
        // These counters are shown as the strings the server sends; only the like count is later
        // parsed and adjusted.
        tv_look_num.setText(videoDetailResponseBaseModel.getData().getBrowsers_count());
        tv_pl_num.setText(videoDetailResponseBaseModel.getData().getComments_count());
        tv_zan_num.setText(videoDetailResponseBaseModel.getData().getLikes_count());

        // The initial follow, like and favorite visuals below use the same resources as
        // onMoonEvent and the favorite callbacks, so both paths give the same look.
        if (videoDetailResponseBaseModel.getData().isIs_followed()) {//已关注
            but_gz.setBackgroundResource(R.drawable.bg_find_cl_gz);
            but_gz.setTextColor(getResources().getColor(R.color.home_bom_02));
            but_gz.setText("已关注");
        } else {
            but_gz.setBackgroundResource(R.drawable.bg_find_gz);
            but_gz.setTextColor(getResources().getColor(R.color.but_gz_text));
            but_gz.setText("关注");
        }

        if (videoDetailResponseBaseModel.getData().isIs_likeable()) {//已点赞
            Drawable drawable = getResources().getDrawable(R.mipmap.dt_icon_dz_selected);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.dt_icon_dz_default);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable, null, null, null);
        }

        if (videoDetailResponseBaseModel.getData().isIs_favoriteable()) {//已收藏
            iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_selected);
        } else {
            iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_default);
        }
    }

    @Override
    public void onGetCommentSuccess(BaseModel<CommentListResponse> commentListResponseBaseModel) {
        // An empty first page leaves the adapter as it is instead of replacing it with nothing.
        if (!ListUtil.isEmptyList(commentListResponseBaseModel.getData().getData())) {
            postDetailPlAdapter.replaceData(commentListResponseBaseModel.getData().getData());
        }
    }

    @Override
    public void onDoCommentSuccess(BaseModel<DoCommentResponse> doCommentResponseBaseModel) {
        // A newly posted comment is put at index 0, so it appears at the top without reloading the
        // list.
        postDetailPlAdapter.addData(0, doCommentResponseBaseModel.getData());
    }

    @Override
    public void onGzSuccess(BaseModel<GzResponse> gzResponseBaseModel) {
        // Follow success only posts an event; onMoonEvent updates the flag and the button, as it
        // would for the same event from another screen.
        EventBus.getDefault().post(new GzEvent(videoDetailResponse.getUser().getId(), "0"));
    }

    @Override
    public void onCancelGzSuccess(BaseModel<CancelGzResponse> cancelGzResponseBaseModel) {
        EventBus.getDefault().post(new GzEvent(videoDetailResponse.getUser().getId(), "1"));
    }

    @Override
    public void onZanSuccess(BaseModel<ZanResponse> zanResponseBaseModel) {
        // Type "2" is handled as liked in onMoonEvent, which adds one to the count; type "3" below
        // subtracts one.
        EventBus.getDefault().post(new VideoEvent(id, "2"));
    }

    @Override
    public void onCancelSuccess(BaseModel<CancelResponse> cancelResponseBaseModel) {
        EventBus.getDefault().post(new VideoEvent(id, "3"));
    }

    @Override
    public void onCollectionSuccess(BaseModel<CollectionResponse> collectionResponseBaseModel) {
        // Favorites are applied here directly. The "4" and "5" events are posted for other
        // listeners, since onMoonEvent here only acts on types "2" and "3".
        videoDetailResponse.setIs_favoriteable(true);
        iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_selected);
        EventBus.getDefault().post(new VideoEvent(id, "4"));
    }

    @Override
    public void onCancelCollectionSuccess(BaseModel<CancelCollectionResponse> cancelCollectionResponseBaseModel) {
        videoDetailResponse.setIs_favoriteable(false);
        iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_default);
        EventBus.getDefault().post(new VideoEvent(id, "5"));
    }

    @Override
    public void showError(String msg) {
        // The skeleton is hidden after any failed request too, so the placeholder does not stay
        // over the layout.
        super.showError(msg);
        activityIsHave();
        onHideSkeleton();
    }

    //弹出评论框
    private void showInputMsgDialog() {
        // A new dialog is built on every open and seeded with the saved draft text.
        if (null != inputTextMsgDialog) {
            inputTextMsgDialog = null;
        }
        inputTextMsgDialog = new InputTextMsgDialog(this,
                editText);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = inputTextMsgDialog
                .getWindow().getAttributes();
        // Stretches the dialog to the full display width; the soft input mode below opens the
        // keyboard with it.
        layoutParams.width = display.getWidth();
        inputTextMsgDialog.getWindow().setAttributes(layoutParams);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.setCanceledOnTouchOutside(true);
        inputTextMsgDialog.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
        inputTextMsgDialog.setInputlistener(new InputTextMsgDialog.InputListenerInterface() {
            @Override
            public void inputText(String s) {
                // Keeps the draft up to date so that a dismissed dialog can be reopened with its
                // text.
                editText = s;
            }

            @Override
            public void SendText(String text) {
                // Empty text shows a toast and nothing is sent.
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入评论内容");
                    return;
                }
                try {
                    // The text is URL-encoded as UTF-8 before being passed on, so "a b" is sent as
                    // "a+b". If the encoding is rejected, the raw text is sent instead.
                    mPresenter.doComment(URLEncoder.encode(text, "UTF-8"), id);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    mPresenter.doComment(text, id);
                }
            }
        });
    }

    @Override
    protected boolean isNeedLoadStatusBar() {
        return false;
    }

    @Override
    public void onBackPressedSupport() {
        // The screen returns to portrait first. If the player was in a full window, leaving it
        // uses up the back press, and the activity only closes on the next one.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is active, the full-window one or the inline one.
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        getCurPlay().onVideoResume();
        app_bar.addOnOffsetChangedListener(appBarStateChangeListener);
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The active player is released only if the video ever prepared; the global release and
        // the helper's listener cleanup run in every case.
        if (isPlay) {
            getCurPlay().release();
        }
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes go to the player only while a video has prepared and the activity is
        // not paused.
        if (isPlay && !isPause) {
            detail_player.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    private GSYVideoPlayer getCurPlay() {
        // Returns the full-window player while fullscreen is showing, otherwise the inline player.
        if (detail_player.getFullWindowPlayer() != null) {
            return detail_player.getFullWindowPlayer();
        }
        return detail_player;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button closes the activity; the call still goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_find_video_detail;
    }

    @Override
    protected boolean isUseDefaultTitleLayout() {
        return false;
    }

    /**
     * 是否处于滑动隐藏播放窗口的模式
     */
    private boolean isSamll = false;
    private int curState = 0;

    AppBarLayout.OnOffsetChangedListener appBarStateChangeListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {//verticalOffset是负数 (verticalOffset,0)
            // verticalOffset runs from 0 when fully expanded down to minus the total scroll range
            // when fully collapsed; with a range of 600, an offset of -600 counts as collapsed.
            int totalScrollRange = app_bar.getTotalScrollRange();
            if (Math.abs(verticalOffset) == 0) {
                // Both branches run only on a state change, tracked by isSamll. isSamll can only
                // become true when isPlay is true, so orientationUtils is set whenever the restore
                // branch runs.
                if (isSamll) {
                    isSamll = false;
                    orientationUtils.setEnable(true);
                    // Hiding the small window is delayed by 50 ms instead of being done inside the
                    // offset callback.
                    detail_player.postDelayed(() -> {
                        detail_player.hideSmallVideo();
                    }, 50);
                }
            } else if (Math.abs(verticalOffset) == totalScrollRange) {
                // The small window opens only for a video that has prepared. Rotation is disabled
                // while it shows and enabled again when the bar expands.
                if (!isSamll && isPlay) {
                    isSamll = true;
                    // The small window is a 150 dp square, for example 450 px per side at a
                    // density of 3.
                    int size = CommonUtil.dip2px(FindVideoDetailActivity.this, 150);
                    detail_player.showSmallVideo(new Point(size, size), true, true);
                    orientationUtils.setEnable(false);
                }
            }

        }

    };

}
