/*
 * Renders rows of a collection list in which each record wraps a collected item returned by
 * getFavoriteable. convert reads the author, cover, like state, counters and title from that inner
 * object. When the item, its user or its cover is null, it falls back to placeholder text and
 * empty image URLs. The collect button is styled from the record's own isCollection flag. Clicks
 * on the title and the collect button go to the adapter's child-click listener, so the owning
 * screen decides what they do.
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

//我的收藏
public class MyCollectionNewsAdapter extends BaseQuickAdapter<MyCollectionResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Holds the like-count view of whichever row was bound last; convert reassigns it at its start
     * before any use, so nothing carries over between rows.
     */
    private TextView tv_zan_num;

    public MyCollectionNewsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCollectionResponse.DataBean item) {
        tv_zan_num = holder.getView(R.id.tv_zan_num);
        // The time comes from the collection record itself, not the collected item, so it is set
        // before the null check and shows even when getFavoriteable is null.
        holder.setText(R.id.tv_last_time,  DateUtil.times(item.getCreatetime()));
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
                // setCompoundDrawables draws a drawable at its current bounds, so they are first
                // set to the intrinsic size; without this the icon would have empty bounds and not
                // appear.
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tv_zan_num.setCompoundDrawables(img, null, null, null);
            } else {
                //未点赞
                Drawable img = context.getResources().getDrawable(
                        R.mipmap.find_icon_dz_default);
                img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
                tv_zan_num.setCompoundDrawables(img, null, null, null);
            }
            holder.setText(R.id.tv_look_num, item.getFavoriteable().getBrowsers_count())
                    .setText(R.id.tv_zan_num, item.getFavoriteable().getLikes_count())
                    .setText(R.id.tv_pl_num, item.getFavoriteable().getComments_count())
                    .setText(R.id.tv_content, HtmlUtil.translation(item.getFavoriteable().getTitle()));
        } else {
            // With no collected item, the three counters read 0, the title reads 暂无, and both
            // images are loaded from an empty URL.
            holder.setText(R.id.tv_look_num, "0")
                    .setText(R.id.tv_zan_num, "0")
                    .setText(R.id.tv_pl_num, "0")
                    .setText(R.id.tv_content, "暂无");
            GlideUtil.loadImg(context, "", holder.getView(R.id.civ_head));
            GlideUtil.loadBorderRadiusImg(context, "", holder.getView(R.id.iv_cover), 10);
        }
        // The button depends only on the record's isCollection flag, so it is styled even when the
        // collected item is null. Background, text color and label change together in each branch,
        // so a rebound row shows one consistent state.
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
