/*
 * Shows posts from PostListResponse, each with author avatar and nickname, rounded cover, time,
 * counters, HTML-converted title and a like icon chosen by isIs_likeable. A missing user or cover
 * falls back to 未知 and an empty image URL. Unlike the collection lists, the collect button is
 * hidden and only the title is registered for child clicks.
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
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.HtmlUtil;

//资讯
public class MyHomePageNewsAdapter extends BaseQuickAdapter<PostListResponse.DataBean, BaseViewHolder> {
    private Context context;
    /**
     * Points at the like-count view of the row bound last; convert reassigns it before use, so it
     * carries nothing between rows.
     */
    private TextView tv_zan_num;

    public MyHomePageNewsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostListResponse.DataBean item) {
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
        helper.setText(R.id.tv_last_time, DateUtil.times02(item.getCreatetime()))
                .setText(R.id.tv_look_num, item.getBrowsers_count())
                .setText(R.id.tv_zan_num, item.getLikes_count())
                .setText(R.id.tv_pl_num, item.getComments_count())
                .setText(R.id.tv_content, HtmlUtil.translation(item.getTitle()));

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
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to the
            // intrinsic size first; otherwise the icon would have empty bounds and not show.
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
        // The row layout contains the collect button, but this adapter gives it no click hook, so
        // it is hidden on every bind.
        helper.getView(R.id.but_gz).setVisibility(View.GONE);
    }
}
