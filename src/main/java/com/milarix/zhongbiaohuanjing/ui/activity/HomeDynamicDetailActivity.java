/*
 * Shows one article's title, time, HTML body, like count and comments, and lets a signed-in user
 * like, unlike or comment on it. initViews reads the extras and sends the detail request and the
 * first comment-page request. The presenter answers through the DynamicDetailView callbacks, and
 * each callback fills only its own views. dyamicDetailResponse is the state the callbacks share:
 * the detail callback stores it, a like click reads its flag to choose Zan or Cancel_Zan, and
 * changeZan updates it in place so the next click sends the opposite request. The comment dialog
 * keeps its draft in editText until a posted comment succeeds.
 */
package com.milarix.zhongbiaohuanjing.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.milarix.mymvp.base.BaseActivity;
import com.milarix.mymvp.base.mvp.BaseModel;
import com.milarix.mymvp.utils.ListUtil;
import com.milarix.mymvp.utils.PreferenceHelper;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CancelResponse;
import com.milarix.zhongbiaohuanjing.bean.CommentListResponse;
import com.milarix.zhongbiaohuanjing.bean.DoCommentResponse;
import com.milarix.zhongbiaohuanjing.bean.DyamicDetailResponse;
import com.milarix.zhongbiaohuanjing.bean.ZanResponse;
import com.milarix.zhongbiaohuanjing.contract.DynamicDetailView;
import com.milarix.zhongbiaohuanjing.presenter.DynamicDetailPresenter;
import com.milarix.zhongbiaohuanjing.ui.adapter.PostDetailPlAdapter;
import com.milarix.zhongbiaohuanjing.ui.widget.InputTextMsgDialog;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 文章详情: one system article (meeting, related dynamic, probe or review) chosen by the "id"
 * extra, with its comments. "type" is the article kind the caller passes; it goes with the
 * comment request. dyamicDetailResponse stays null until the detail request succeeds.
 */
public class HomeDynamicDetailActivity extends BaseActivity<DynamicDetailPresenter> implements DynamicDetailView {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_fb_time)
    TextView tv_fb_time;
    @BindView(R.id.web_content)
    WebView web_content;
    @BindView(R.id.tv_zan_num)
    TextView tv_zan_num;
    @BindView(R.id.tv_pl_num)
    TextView tv_pl_num;
    @BindView(R.id.rv_pl)
    RecyclerView rv_pl;
    @BindView(R.id.et_pl)
    TextView et_pl;

    private PostDetailPlAdapter postDetailPlAdapter;
    /**
     * Stays empty when the activity starts without extras, and the requests in initViews then go
     * out with an empty id.
     */
    private String id = "";
    private String type = "";
    private DyamicDetailResponse dyamicDetailResponse;

    @Override
    protected int getChildInflateLayout() {
        return R.layout.activity_home_dynamic_detail;
    }

    @Override
    protected DynamicDetailPresenter createPresenter() {
        return new DynamicDetailPresenter(this);
    }

    @Override
    protected void initViews() {
        mToolbar.setTitle("文章详情");
        // getExtras returns null when the starting Intent carries no extras; in that case id and
        // type keep their empty defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            type = bundle.getString("type", "");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_pl.setLayoutManager(layoutManager);
        postDetailPlAdapter = new PostDetailPlAdapter(this, R.layout.item_post_detail_pl);
        rv_pl.setAdapter(postDetailPlAdapter);
        // The detail and comment requests are sent one after the other without waiting, because
        // each result fills separate views.
        mPresenter.getDetail(id);
        // First page of 10 comments, as on the post detail screen.
        mPresenter.getComment("1", "10", id, type);
    }

    /**
     * Liking and commenting need a signed-in user; without a token LoginActivity opens instead.
     */
    @OnClick({R.id.tv_zan_num, R.id.et_pl})
    public void onViewClicked(View view) {
        // The token check comes before the switch, so it gates both the like click and the comment
        // click.
        if (TextUtils.isEmpty(PreferenceHelper.getString("userToken", ""))) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        switch (view.getId()) {
            case R.id.tv_zan_num:
                // Like clicks do nothing until the detail has loaded, because the stored flag
                // decides which request to send.
                if (dyamicDetailResponse == null) {
                    return;
                }
                // The flag is read as "already liked": when it is true the like is cancelled, and
                // onZanSuccess sets it to true through changeZan.
                if (dyamicDetailResponse.isIs_likeable()) {
                    mPresenter.Cancel_Zan(id);
                } else {
                    mPresenter.Zan(id);
                }
                break;
            case R.id.et_pl:
                showInputMsgDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetDataSuccess(BaseModel<DyamicDetailResponse> model) {
        // The response must be stored before setZan runs two lines below, because setZan reads
        // likes_count from this field rather than from its argument.
        dyamicDetailResponse = model.getData();
        tv_title.setText(dyamicDetailResponse.getTitle());
        tv_pl_num.setText(TextUtils.isEmpty(dyamicDetailResponse.getComments_count()) ? "0" : dyamicDetailResponse.getComments_count());
        setZan(dyamicDetailResponse.isIs_likeable());
        // When article_content is missing, the time and the body stay blank, but the title and the
        // counts are still filled.
        if (dyamicDetailResponse.getArticle_content() != null) {
            tv_fb_time.setText(DateUtil.times02(dyamicDetailResponse.getArticle_content().getCreatetime()));
            // Images are capped at the view's width and keep their aspect ratio.
            web_content.loadDataWithBaseURL(null, "<style>\n" +
                    "img{\n" +
                    " max-width:100%;\n" +
                    "height:auto\n" +
                    "}\n" +
                    "</style>" + dyamicDetailResponse.getArticle_content().getMain_content(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onGetCommentSuccess(BaseModel<CommentListResponse> model) {
        // An empty page leaves the adapter as it was. A non-empty page replaces the whole list
        // rather than appending to it.
        if (!ListUtil.isEmptyList(model.getData().getData())) {
            postDetailPlAdapter.replaceData(model.getData().getData());
        }
    }

    @Override
    public void onDoCommentSuccess(BaseModel<DoCommentResponse> model) {
        // The draft is cleared only after the server accepts the comment, so if the post fails the
        // next dialog reopens with the same text.
        editText = "";
        if (inputTextMsgDialog != null) {
            inputTextMsgDialog.dismiss();
        }
        // The new comment goes to the top of the list.
        postDetailPlAdapter.addData(0, model.getData());
    }

    @Override
    public void onZanSuccess(BaseModel<ZanResponse> model) {
        // Only the local copy changes after the server confirms the like; the detail is not
        // fetched again.
        changeZan(true);
    }

    @Override
    public void onCancelSuccess(BaseModel<CancelResponse> model) {
        changeZan(false);
    }

    /**
     * Flips the like flag and moves the count by one; an empty count counts as 0.
     */
    private void changeZan(boolean zan) {
        if (dyamicDetailResponse == null) {
            return;
        }
        // For example, a count of "5" becomes "6" on a like and "4" on an unlike; an empty count
        // starts from 0.
        int likes = TextUtils.isEmpty(dyamicDetailResponse.getLikes_count()) ? 0 : Integer.valueOf(dyamicDetailResponse.getLikes_count());
        dyamicDetailResponse.setLikes_count((zan ? likes + 1 : likes - 1) + "");
        dyamicDetailResponse.setIs_likeable(zan);
        setZan(zan);
    }

    /**
     * Shows the count stored in dyamicDetailResponse, and uses zan only to choose between the
     * selected and the default icon.
     */
    private void setZan(boolean zan) {
        tv_zan_num.setText(TextUtils.isEmpty(dyamicDetailResponse.getLikes_count()) ? "0" : dyamicDetailResponse.getLikes_count());
        Drawable drawable = getResources().getDrawable(zan ? R.mipmap.dt_icon_dz_selected : R.mipmap.dt_icon_dz_default);
        // setCompoundDrawables draws a drawable within the bounds it already has, so without
        // setBounds the icon would take up no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv_zan_num.setCompoundDrawables(drawable, null, null, null);
    }

    //输入框
    private InputTextMsgDialog inputTextMsgDialog;
    /**
     * Keeps the unsent draft; each new dialog is seeded with it.
     */
    private String editText = "";

    private void showInputMsgDialog() {
        // Every click builds a new dialog seeded with the saved draft. The field keeps the latest
        // dialog so onDoCommentSuccess can dismiss it.
        inputTextMsgDialog = new InputTextMsgDialog(this, editText);
        inputTextMsgDialog.setCancelable(true);
        inputTextMsgDialog.setCanceledOnTouchOutside(true);
        inputTextMsgDialog.show();
        inputTextMsgDialog.setInputlistener(new InputTextMsgDialog.InputListenerInterface() {
            @Override
            public void inputText(String text) {
                // Every edit is copied out, so closing the dialog without sending keeps the text
                // for the next time it opens.
                editText = text;
            }

            @Override
            public void SendText(String text) {
                // Only a zero-length string is rejected; text made only of spaces is still sent.
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入评论内容");
                } else {
                    // URL-encoded as on the post detail screen; the comment adapter decodes it.
                    try {
                        mPresenter.doComment(URLEncoder.encode(text, "UTF-8"), id);
                    } catch (UnsupportedEncodingException e) {
                        // Every Java platform must support UTF-8, so this branch sends the raw
                        // text only if encode still throws.
                        mPresenter.doComment(text, id);
                    }
                }
            }
        });
    }
}
