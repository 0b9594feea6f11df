/*
 * Renders video rows of a collection list, where each record wraps a collected item returned by
 * getFavoriteable. convert takes the author, cover, like state, counters, title and time from that
 * inner object, and the time comes from its article content. When the item, its user, its cover or
 * its article content is null, it falls back to 未知, 0 and empty image URLs. The collect button is
 * styled from the record's isCollection flag. Clicks on the title and that button go to the
 * adapter's child-click listener for the owning screen to handle.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyCollectionResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.HtmlUtil;

public class MyCollectionVideoAdapter extends BaseQuickAdapter<MyCollectionResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the like-count view of the row bound last; it is reassigned at the start of every
     * convert call, so it keeps no state between rows.
     */
    private TextView tv_zan_num;

    public MyCollectionVideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionResponse.DataBean item) {
        tv_zan_num = holder.getView(R.id.tv_zan_num);
        // Both branches write every text field and both image views, so a reused row is
        // overwritten whether or not the collected item is present.
        if (item.getFavoriteable() != null) {
            if (item.getFavoriteable().getUser() != null) {
                GlideUtil.loadImg(context, item.getFavoriteable().getUser().getAvatar(), holder.getView(R.id.civ_head));
                holder.setText(R.id.tv_nick, item.getFavoriteable().getUser().getNickname());
            } else {
                GlideUtil.loadImg(context, "", holder.getView(R.id.civ_head));
                holder.setText(R.id.tv_nick, "未知");
            }

            if (item.getFavoriteable().getCover() != null) {
                GlideUtil.loadBorderRadiusImg(context, item.getFavoriteable().getCover().getFull_url(), holder.getView(R.id.iv_cover), 10);
            } else {
                GlideUtil.loadBorderRadiusImg(context, "", holder.getView(R.id.iv_cover), 10);
            }

            if (item.getFavoriteable().isIs_likeable()) {
                //点赞
                Drawable img = context.getResources().getDrawable(
                        R.mipmap.dt_icon_dz_selected);
                // Bounds must be set before setCompoundDrawables, which draws the drawable at its
                // existing bounds; the intrinsic size keeps the icon at its natural dimensions.
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tv_zan_num.setCompoundDrawables(img, null, null, null);
            } else {
                //未点赞
                Drawable img = context.getResources().getDrawable(
                        R.mipmap.find_icon_dz_default);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tv_zan_num.setCompoundDrawables(img, null, null, null);
            }

            // The time is taken from the article content, not from the collection record as in the
            // news list, and reads 未知 when there is no article content.
            holder.setText(R.id.tv_last_time, item.getFavoriteable().getArticle_content() != null ? DateUtil.times02(item.getFavoriteable().getArticle_content().getCreatetime()) : "未知")
                    .setText(R.id.tv_content, HtmlUtil.translation(item.getFavoriteable().getTitle()))
                    .setText(R.id.tv_look_num, item.getFavoriteable().getBrowsers_count())
                    .setText(R.id.tv_zan_num, item.getFavoriteable().getLikes_count())
                    .setText(R.id.tv_pl_num, item.getFavoriteable().getComments_count());
        } else {
            // Without a collected item there is no article content either, so the time, title and
            // nickname all read 未知 and the counters read 0.
            holder.setText(R.id.tv_last_time, "未知")
                    .setText(R.id.tv_content, "未知")
                    .setText(R.id.tv_look_num, "0")
                    .setText(R.id.tv_zan_num, "0")
                    .setText(R.id.tv_pl_num, "0")
                    .setText(R.id.tv_nick, "未知");
            GlideUtil.loadImg(context, "", holder.getView(R.id.civ_head));
            GlideUtil.loadBorderRadiusImg(context, "", holder.getView(R.id.iv_cover), 10);
        }
        // The button's look is taken from the record, not the collected item, so it is set in both
        // of the cases above. Background, color and label are switched together in each branch, so
        // the states are never mixed.
        if (item.isCollection()) {
            holder.setBackgroundRes(R.id.but_gz, R.drawable.bg_find_gz);
            holder.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.but_gz_text));
            holder.setText(R.id.but_gz, "收藏");
        } else {
            holder.setBackgroundRes(R.id.but_gz, R.drawable.bg_find_cl_gz);
            holder.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.home_bom_02));
            holder.setText(R.id.but_gz, "取消收藏");
        }
        holder.addOnClickListener(R.id.tv_content);
        holder.addOnClickListener(R.id.but_gz);
    }
}
