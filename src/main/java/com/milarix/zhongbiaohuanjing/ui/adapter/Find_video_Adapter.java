/*
 * Binds each row of the find screen's video list. It fills the author avatar, cover, time, title
 * and counters, styles the follow and like controls from the item's flags, and registers child
 * clicks for the host to handle. The same bind then sets up the row's GSY player through a fresh
 * option builder, with the cover as thumbnail and the media URL as source. Its callbacks keep list
 * playback muted and turn sound on only in fullscreen. The view fields are overwritten on every
 * bind, so between binds they hold the views of whichever row was bound last.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.HtmlUtil;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/***
 * 发现界面视频
 */
public class Find_video_Adapter extends BaseQuickAdapter<VideoListResponse.DataBean, BaseViewHolder> {
    /**
     * Used for Glide loads, resource lookups and creating the thumbnail view, and kept for the
     * adapter's lifetime.
     */
    private Context context;

    /**
     * These view fields are reassigned on every bind and are only reliable within the same convert
     * call.
     */
    private TextView tv_zan_num;
    private StandardGSYVideoPlayer gsyVideoPlayer;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private ImageView imageView;

    public Find_video_Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListResponse.DataBean item) {
        gsyVideoPlayer = helper.getView(R.id.video_item_player);
        // A new thumbnail view and a new builder are made per bind, so one row's cover and URL do
        // not carry over to another recycled row.
        imageView = new ImageView(context);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        // When there is no user, a load is still issued with an empty URL, so the avatar view gets
        // a load on every bind.
        if (item.getUser() != null) {
            GlideUtil.loadImg(context, item.getUser().getAvatar(), helper.getView(R.id.civ_head));
        } else {
            GlideUtil.loadImg(context, "", helper.getView(R.id.civ_head));
        }
        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_cover), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_cover), 10);
        }
        // Without article content the time shows "未知" instead of the formatted create time.
        if (item.getArticle_content() != null) {
            helper.setText(R.id.tv_last_time, DateUtil.times02(item.getArticle_content().getCreatetime()));
        } else {
            helper.setText(R.id.tv_last_time, "未知");
        }
        // The title passes through HtmlUtil.translation before display, while the three counters
        // are set straight from the item.
        helper.setText(R.id.tv_content, HtmlUtil.translation(item.getTitle()))
                .setText(R.id.tv_look_num, item.getBrowsers_count())
                .setText(R.id.tv_zan_num, item.getLikes_count())
                .setText(R.id.tv_pl_num, item.getComments_count());

        if (item.getUser() != null) {
            helper.setText(R.id.tv_nick, item.getUser().getNickname());
        } else {
            helper.setText(R.id.tv_nick, "未知");
        }

        // Background, text colour and label all switch together on isIs_followed, and both
        // branches set all three so a recycled row's previous state is fully overwritten.
        if (item.isIs_followed()) {
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_find_cl_gz);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.home_bom_02));
            helper.setText(R.id.but_gz, "已关注");
        } else {
            helper.setBackgroundRes(R.id.but_gz, R.drawable.bg_find_gz);
            helper.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.but_gz_text));
            helper.setText(R.id.but_gz, "关注");
        }
        tv_zan_num = helper.getView(R.id.tv_zan_num);
        // setCompoundDrawables uses the drawable's bounds, so each icon is first sized to its
        // intrinsic width and height and then placed left of the like count.
        if (item.isIs_likeable()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.dt_icon_dz_selected);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.find_icon_dz_default);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable, null, null, null);
        }
        // These child clicks go to the adapter's child-click listener, which is set by whoever
        // uses this adapter.
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.but_gz);
        helper.addOnClickListener(R.id.tv_zan_num);
        helper.addOnClickListener(R.id.civ_head);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses the same empty-URL fallback as the cover image above.
        GlideUtil.loadBorderRadiusImg(context, item.getCover() != null ? item.getCover().getFull_url() : "", imageView, 10);
        // A view can have only one parent, so it is detached from any parent before the player
        // takes it as its thumbnail.
        if (imageView.getParent() != null) {
            ViewGroup parent = (ViewGroup) imageView.getParent();
            parent.removeView(imageView);
        }

        // Resets the recycled player's UI state before build applies this row's options.
        gsyVideoPlayer.initUIState();
        // Touch gestures in the row are off, and TAG groups this list's players. An item without
        // article content or media gets an empty URL.
        gsyVideoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(item.getArticle_content() != null && item.getArticle_content().getMulti_media() != null
                        ? item.getArticle_content().getMulti_media().getFull_url() : "")
                .setVideoTitle(item.getTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Mutes only while the player is in the list, so a player prepared in
                        // fullscreen keeps its sound.
                        if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //退出全屏静音
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        //全屏不静音
                        GSYVideoManager.instance().setNeedMute(false);
                        // getCurrentPlayer returns the player now on screen, here the fullscreen
                        // one, and its title is set from the first extra callback argument.
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                })
                .build(gsyVideoPlayer);

        // The row hides its title and back button, so the title appears only after entering
        // fullscreen.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //增加全屏按钮点击事件
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //全屏模式：本行的播放器（字段 gsyVideoPlayer 指向最后绑定的行）
                resolveFullBtn(helper.getView(R.id.video_item_player));
            }
        });
    }

    /**
     * 全屏
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // Opens the given player in a fullscreen window, passing true for both the action-bar and
        // the status-bar flags of GSY's startWindowFullscreen.
        standardGSYVideoPlayer.startWindowFullscreen(context, true, true);
    }

}
