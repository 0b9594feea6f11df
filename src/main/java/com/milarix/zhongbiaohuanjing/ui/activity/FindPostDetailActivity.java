/*
 * Shows a single post with its author, counters, HTML body and first page of comments, and lets
 * the user follow the author, like, favorite, comment and share. initViews reads the post id from
 * the launching Intent and asks the presenter for the detail and the comments. The presenter's
 * success callbacks then fill the views and keep the loaded detail in postDetailResponse. Follow
 * and like results are not applied where they arrive: the callbacks post GzEvent or PostEvent on
 * EventBus, and onMoonEvent updates postDetailResponse and the views. Registration on the bus
 * happens in initViews and is undone in onDestroy.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.BaseEvent;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.Event.GzEvent;
import com.milarix.zhongbiaohuanjing.Event.PostEvent;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelCollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelGzResponse;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.CollectionResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentListResponse;
import com.milarix.zhongbiaohuanjing.bean.DoCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.GzResponse;
import com.milarix.zhongbiaohuanjing.bean.PostDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;
import com.milarix.zhongbiaohuanjing.contract.PostDetailView;
import com.milarix.zhongbiaohuanjing.presenter.PostDetailPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.PostDetailPlAdapter;
import com.milarix.zhongbiaohuanjing.ui.widget.InputTextMsgDialog;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.ShareUtil;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the PostDetailView for PostDetailPresenter. postDetailResponse stays null until
 * onGetDataSuccess runs, and each click or event handler that reads it returns early while it is
 * null.
 */
public class FindPostDetailActivity extends BaseActivity<PostDetailPresenter> implements PostDetailView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_fb_time)
    TextView tv_fb_time;
    @BindView(R.id.but_gz)
    Button but_gz;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.tv_look_num)
    TextView tv_look_num;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.rv_pl)
    RecyclerView rv_pl;
    @BindView(R.id.et_pl)
    TextView     et_pl;
    @BindView(R.id.iv_sc)
    ImageView    iv_sc;
    @BindView(R.id.iv_share)
    ImageView iv_share;
    @BindView(R.id.ll_root)
     LinearLayout ll_root;
    /**
     * Created in initViews with the comment row layout; onGetCommentSuccess fills it and
     * onDoCommentSuccess adds to it.
     */
    private PostDetailPlAdapter postDetailPlAdapter;
    /**
     * Taken from the "postId" extra, or an empty string if the extra is missing. It is used for
     * the detail and comment requests, like and favorite calls, the share path, and to filter
     * incoming PostEvents.
     */
    private String postId;
    private ShareUtil shareUtil;
    /**
     * The last loaded detail. The event handler and the favorite callbacks change its flags and
     * like count in place, so the next click picks the opposite action.
     */
    private PostDetailResponse postDetailResponse;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_find_post_detail;
    }

    @Override
    protected PostDetailPresenter createPresenter() {
        return new PostDetailPresenter(this);
    }
    /**
     * Runs on the main thread for BaseEvent posts, including the GzEvent and PostEvent this
     * activity posts itself after a follow or like succeeds. Events for another post or another
     * author are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonEvent(BaseEvent event) {
        if(event ==null){
            return;
        }
        activityIsHave();
       if(event instanceof PostEvent){
           if(postDetailResponse==null){
               return;
           }
           PostEvent postEvent = (PostEvent) event;
           if(!postEvent.getId().equals(postId)){
               return;
           }
           // Type "2" marks a like. The count text is parsed, raised by one and written back, so
           // "7" becomes "8"; an empty count is taken as 0 and becomes "1".
           if(postEvent.getType().equals("2")){
               postDetailResponse.setIs_likeable(true);
               Drawable drawable =getResources().getDrawable( R.mipmap.dt_icon_dz_selected);
               // setCompoundDrawables draws using the drawable's bounds, so without setBounds the
               // icon would have zero size.
               drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
               tv_zan_num.setCompoundDrawables(drawable,null,null, null );
               int likes = TextUtils.isEmpty(postDetailResponse.getLikes_count()) ? 0 : Integer.valueOf(postDetailResponse.getLikes_count());
               postDetailResponse.setLikes_count(likes+1+"");
               tv_zan_num.setText(postDetailResponse.getLikes_count());
           }else if(postEvent.getType().equals("3")){
               postDetailResponse.setIs_likeable(false);
               Drawable drawable =getResources().getDrawable( R.mipmap.dt_icon_dz_default);
               drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
               tv_zan_num.setCompoundDrawables(drawable,null,null, null );
               int likes = TextUtils.isEmpty(postDetailResponse.getLikes_count()) ? 0 : Integer.valueOf(postDetailResponse.getLikes_count());
               postDetailResponse.setLikes_count(likes-1+"");
               tv_zan_num.setText(postDetailResponse.getLikes_count());
           }
        }else if(event instanceof GzEvent) {
            // The author check below needs the user object, so a detail without a user is skipped.
            if (postDetailResponse == null || postDetailResponse.getUser() == null) {
                return;
            }
            GzEvent gzEvent = (GzEvent) event;
            if (!gzEvent.getId().equals(postDetailResponse.getUser().getId())) {
                return;
            }
            // Type "0" is posted after a follow and type "1" after an unfollow. Both set the flag
            // and restyle the button exactly as onGetDataSuccess does.
            if (gzEvent.getType().equals("0")) {
                postDetailResponse.setIs_followed(true);
                but_gz.setBackgroundResource(R.drawable.bg_find_cl_gz);
                but_gz.setTextColor(getResources().getColor(
                        R.color.home_bom_02));
                but_gz.setText("已关注");
            } else if (gzEvent.getType().equals("1")) {
                postDetailResponse.setIs_followed(false);
                but_gz.setBackgroundResource(R.drawable.bg_find_gz);
                but_gz.setTextColor(getResources().getColor(
                        R.color.but_gz_text));
                but_gz.setText("关注");
            }
        }
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("文章详情");
        // Paired with the unregister in onDestroy. Without it, onMoonEvent would never see the
        // events this screen posts, and the like and follow views would not change.
        EventBus.getDefault().register(this);
        postId = getIntent().getExtras().getString("postId","");
        mPresenter.getDetail(postId);
        // Requests comment page "1" with "10" items of type "post" for this post. No other page is
        // requested in this class.
        mPresenter.getComment("1","10",postId,"post");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_pl.setLayoutManager(layoutManager);
        postDetailPlAdapter = new PostDetailPlAdapter(this,R.layout.item_post_detail_pl);
        rv_pl.setAdapter(postDetailPlAdapter);


            // JavaScript is enabled for the post HTML, and the cache mode makes resources load
            // from the network rather than the cache.
            WebSettings mWebSettings= web_content.getSettings();
            //支持js
            mWebSettings.setJavaScriptEnabled(true);
            //缩放至屏幕的大小
            mWebSettings.setLoadWithOverviewMode(true);
            //将图片调整到适合webview的大小
            mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //设置缓存模式
            mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Shows a placeholder layout over ll_root until onGetDataSuccess or showError hides it.
        onShowSkeleton(ll_root,R.layout.sk_activity_post_detail);
    }

    /**
     * Each case that changes server state or opens the comment box first checks the "userToken"
     * preference. An empty token opens LoginActivity instead.
     */
    @OnClick({R.id.but_gz, R.id.civ_head,R.id.tv_zan_num, R.id.et_pl,R.id.iv_sc, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_gz:
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (postDetailResponse == null) {
                        return;
                    }
                    // The current follow flag chooses the opposite call. The flag itself changes
                    // only later, in onMoonEvent, once GzEvent arrives.
                    if (postDetailResponse.isIs_followed()) {
                        mPresenter.Cancel_Gz(postDetailResponse.getUser().getId());
                    } else {
                        mPresenter.Gz(postDetailResponse.getUser().getId());
                    }
                }
                break;
            case R.id.civ_head:
                if(postDetailResponse==null){
                    return;
                }
                // Opens the author's home page with the author id as "uid" and an empty
                // "fromType".
                Bundle bundle = new Bundle();
                bundle.putString("fromType", "");
                bundle.putString("uid", postDetailResponse.getUser().getId());
                openActivity(MyHomePageActivity.class, bundle);
                break;
            case R.id.et_pl:
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showInputMsgDialog();
                }
                break;
            case R.id.iv_sc:
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (postDetailResponse == null) {
                        return;
                    }
                  // Chooses cancel or add from the current favorite flag. The flag and icon are
                  // updated in onCollectionSuccess or onCancelCollectionSuccess.
                  if(postDetailResponse.isIs_favoriteable()){
                      mPresenter.Cancel_Collection(postId);
                  }else {
                      mPresenter.Collection(postId);
                  }
                }
                break;
            case R.id.tv_zan_num:
                if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (postDetailResponse == null) {
                        return;
                    }
                    // Chooses the like call from the current flag. The count and icon change
                    // through PostEvent "2" or "3" handled in onMoonEvent.
                    if(postDetailResponse.isIs_likeable()){
                        mPresenter.Cancel_Zan(postId);
                    }else {
                        mPresenter.Zan(postId);
                    }
                }
                break;
            case R.id.iv_share:
                if(postDetailResponse==null){
                    return;
                }
                // The share path carries the post id, so id "42" gives
                // "/pages/find_tzxq/find_tzxq?id=42". The cover's full URL is used as the image
                // when a cover exists, and an empty string otherwise.
                if(postDetailResponse.getCover()!=null){
                    ShareUtil.shareWX(this,"mini",postDetailResponse.getTitle(),"文章分享","/pages/find_tzxq/find_tzxq?id="+postId,postDetailResponse.getCover().getFull_url());;
                }else {
                    ShareUtil.shareWX(this,"mini",postDetailResponse.getTitle(),"文章分享","/pages/find_tzxq/find_tzxq?id="+postId,"");;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the detail, then fills the header and counters. It styles the follow button, like
     * icon and favorite icon from the three flags, matching how the event handlers restyle them
     * later.
     */
    @Override
    public void onGetDataSuccess(BaseModel<PostDetailResponse> model) {
        onHideSkeleton();
        postDetailResponse = model.getData();
        if(model.getData().getCover()!=null){
            shareUtil = new ShareUtil(this,"mini",postDetailResponse.getTitle(),"文章分享","/pages/find_tzxq/find_tzxq?id="+postId,postDetailResponse.getCover().getFull_url());
        }else {
            shareUtil = new ShareUtil(this,"mini",postDetailResponse.getTitle(),"文章分享","/pages/find_tzxq/find_tzxq?id="+postId,"");
        }
        tv_title.setText(model.getData().getTitle());
        GlideUtil.loadImg(this,model.getData().getUser().getAvatar(),civ_head);
        tv_author_name.setText(model.getData().getUser().getNickname());
        tv_fb_time.setText(DateUtil.times02(model.getData().getArticle_content().getCreatetime()));
        tv_look_num.setText(model.getData().getBrowsers_count());
        tv_pl_num.setText(model.getData().getComments_count());
        // An empty like count is shown as "0", the same value onMoonEvent assumes when it adds or
        // subtracts one.
        tv_zan_num.setText(TextUtils.isEmpty(model.getData().getLikes_count())?"0":model.getData().getLikes_count());
        if (model.getData().isIs_followed()) {
            but_gz.setBackgroundResource(R.drawable.bg_find_cl_gz);
            but_gz.setTextColor(getResources().getColor(
                    R.color.home_bom_02));
            but_gz.setText("已关注");
        } else {
            but_gz.setBackgroundResource(R.drawable.bg_find_gz);
            but_gz.setTextColor(getResources().getColor(
                    R.color.but_gz_text));
            but_gz.setText("关注");
        }
        if(model.getData().isIs_likeable()){
            Drawable drawable =getResources().getDrawable( R.mipmap.dt_icon_dz_selected);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable,null,null, null );
        }else {
            Drawable drawable =getResources().getDrawable( R.mipmap.dt_icon_dz_default);
            drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable,null,null, null );
        }
        if(model.getData().isIs_favoriteable()){
            iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_selected);
        }else {
            iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_default);
        }

        // The body is HTML. A style block is put in front of it so images shrink to the view width
        // and keep their aspect ratio. No base URL is passed.
        web_content.loadDataWithBaseURL(null, "<style>\n" +
                "img{\n" +
                " max-width:100%;\n" +
                "height:auto\n" +
                "}\n" +
                "</style>"+model.getData().getArticle_content().getMain_content(), "text/html", "utf-8", null);
        tv_pl_num.setText(model.getData().getComments_count());
    }

    /**
     * An empty page leaves the adapter's current items as they are.
     */
    @Override
    public void onGetCommentSuccess(BaseModel<CommentListResponse> model) {
        if(!ListUtil.isEmptyList(model.getData().getData())) {
            postDetailPlAdapter.replaceData(model.getData().getData());
        }
    }

    /**
     * Clears the comment field and puts the comment returned by the server at position 0, the top
     * of the list, without reloading the comments.
     */
    @Override
    public void onDoCommentSuccess(BaseModel<DoCommentResponse> model) {
        et_pl.setText("");
        postDetailPlAdapter.addData(0,model.getData());
    }

    /**
     * The follow state is not set here. The posted GzEvent carries the author id and type "0", and
     * onMoonEvent applies it.
     */
    @Override
    public void onGzSuccess(BaseModel<GzResponse> model) {
        EventBus.getDefault().post(new GzEvent(postDetailResponse.getUser().getId(), "0"));
    }

    /**
     * Posts type "1" for the author, which onMoonEvent turns into the unfollowed button style.
     */
    @Override
    public void onCancelGzSuccess(BaseModel<CancelGzResponse> model) {
        EventBus.getDefault().post(new GzEvent(postDetailResponse.getUser().getId(), "1"));

    }

    /**
     * Posts PostEvent "2" for this post, and onMoonEvent raises the like count by one.
     */
    @Override
    public void onZanSuccess(BaseModel<ZanResponse> model) {
        EventBus.getDefault().post(new PostEvent(postId, "2"));
    }

    /**
     * Posts PostEvent "3", and onMoonEvent lowers the like count by one.
     */
    @Override
    public void onCancelSuccess(BaseModel<CancelResponse> model) {
        EventBus.getDefault().post(new PostEvent(postId, "3"));
    }

    /**
     * Unlike follow and like, favorite is applied directly here. PostEvent "4" is still posted,
     * but onMoonEvent does nothing with that type.
     */
    @Override
    public void onCollectionSuccess(BaseModel<CollectionResponse> model) {
        postDetailResponse.setIs_favoriteable(true);
        iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_selected);
        EventBus.getDefault().post(new PostEvent(postId, "4"));
    }

    /**
     * Clears the flag and icon directly, then posts PostEvent "5", which onMoonEvent also ignores.
     */
    @Override
    public void onCancelCollectionSuccess(BaseModel<CancelCollectionResponse> model) {
        postDetailResponse.setIs_favoriteable(false);
        iv_sc.setBackgroundResource(R.mipmap.find_detail_icon_sc_default);
        EventBus.getDefault().post(new PostEvent(postId, "5"));
    }
    /**
     * Hides the skeleton so a failed request does not leave the placeholder covering the screen.
     */
    @Override
    public void showError(String msg) {
        super.showError(msg);
        activityIsHave();
        onHideSkeleton();
    }
    //输入框
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * The last text typed in the dialog. It is passed to each new dialog, so a draft is kept after
     * the dialog closes.
     */
    private String editText = "";

    /**
     * Builds a new dialog on each call, stretches it to the display width, and asks for the soft
     * keyboard to be shown when it opens.
     */
    private void showInputMsgDialog() {
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog = null;
        }
        inputTextMsgDialog = new InputTextMsgDialog(this, editText);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = inputTextMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        inputTextMsgDialog.getWindow().setAttributes(lp);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.setCanceledOnTouchOutside(true);
        inputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputTextMsgDialog.show();
        inputTextMsgDialog.setInputlistener(new InputTextMsgDialog.InputListenerInterface() {
            @Override
            public void inputText(String text) {
                editText = text;
            }

            @Override
            public void SendText(String text) {
                // Empty text only shows a toast, and no request is sent.
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入评论内容");
                } else {
                    try {
                        // The text is URL-encoded as UTF-8 before sending, so "a b" becomes "a+b".
                        mPresenter.doComment(URLEncoder.encode(text, "UTF-8"), postId);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        mPresenter.doComment(text, postId);
                    }

                }

            }
        });
    }
   /**
    * Removes the activity from the bus so that later posts are no longer delivered to it after it
    * is destroyed.
    */
   @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
