/*
 * Shows videos from VideoListResponse, each with author avatar and nickname, rounded cover, time,
 * counters, HTML-converted title and a like icon chosen by isIs_likeable. The time comes from the
 * video's article content rather than the item itself. A missing user, cover or article content
 * falls back to 未知 or an empty image URL. The collect button is hidden, and only the title is
 * registered for the adapter's child-click listener.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.VideoListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.HtmlUtil;

public class MyHomePageVideoAdapter extends BaseQuickAdapter<VideoListResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Refers to the like-count view of the last bound row; it is reassigned in convert before use,
     * so it holds no state across rows.
     */
    private TextView tv_zan_num;

    public MyHomePageVideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoListResponse.DataBean item) {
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

        // Article content can be null, and then the time reads 未知 instead of being formatted by
        // DateUtil.times02.
        if (item.getArticle_content() != null) {
            helper.setText(R.id.tv_last_time, DateUtil.times02(item.getArticle_content().getCreatetime()));
        } else {
            helper.setText(R.id.tv_last_time, "未知");
        }
       helper.setText(R.id.tv_content, HtmlUtil.translation(item.getTitle()))
                .setText(R.id.tv_look_num, item.getBrowsers_count())
                .setText(R.id.tv_zan_num, item.getLikes_count())
                .setText(R.id.tv_pl_num, item.getComments_count());

        if (item.getUser() != null) {
            helper.setText(R.id.tv_nick, item.getUser().getNickname());
        } else {
            helper.setText(R.id.tv_nick, "未知");
        }
        tv_zan_num = helper.getView(R.id.tv_zan_num);
        if (item.isIs_likeable()) {
            //已点赞
            Drawable img = context.getResources().getDrawable(
                    R.mipmap.dt_icon_dz_selected);
            // Bounds are set to the intrinsic size first because setCompoundDrawables draws at the
            // drawable's current bounds.
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(img, null, null, null);
        } else {
            //未点赞
            Drawable img = context.getResources().getDrawable(
                    R.mipmap.find_icon_dz_default);
            img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(img, null, null, null);
        }
        helper.addOnClickListener(R.id.tv_content);
        // This adapter registers no click for the collect button in the row layout, so the button
        // is hidden on every bind.
        helper.getView(R.id.but_gz).setVisibility(View.GONE);
    }
}
