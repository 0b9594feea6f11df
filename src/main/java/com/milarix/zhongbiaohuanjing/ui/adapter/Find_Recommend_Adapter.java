/*
 * Binds recommended post cards with the same layout ids as the community list. The difference is
 * that the time comes from the item's own createtime rather than from nested article content. Null
 * user or cover falls back to an empty image path, and a missing user shows placeholder text as
 * the nickname. The follow button style and label come from is_followed, and the like icon comes
 * from is_likeable. Taps on the title, follow button, avatar and like count reach the host's
 * child-click listener.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.PostListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;
import com.milarix.zhongbiaohuanjing.utils.HtmlUtil;

public class Find_Recommend_Adapter extends BaseQuickAdapter<PostListResponse.DataBean, BaseViewHolder> {
    private Context context;

    public Find_Recommend_Adapter(Context mContext, @LayoutRes int layoutResId) {
        super(layoutResId);
        context = mContext;
    }

    /**
     * Reassigned to the row being bound on every convert call, and read only inside that call.
     */
    private TextView tv_zan_num;

    @Override
    protected void convert(BaseViewHolder helper, PostListResponse.DataBean item) {
        if (item.getUser() != null) {
            GlideUtil.loadImg(context, item.getUser().getAvatar(), helper.getView(R.id.civ_head));
        } else {
            GlideUtil.loadImg(context, "", helper.getView(R.id.civ_head));
        }
        // An empty path is still passed when there is no cover, so the loader runs for the cover
        // view on every bind.
        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_cover), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_cover), 10);
        }
        // times02 formats the item's own createtime; unlike the community adapter, there is no
        // placeholder for a missing time.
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
        // The background, text color and label are all set in both branches, so a recycled row
        // never keeps the other follow state's styling.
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
        if (item.isIs_likeable()) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.dt_icon_dz_selected);
            // Bounds are set to the intrinsic size before setCompoundDrawables, which uses the
            // bounds as given; without them the icon would not be drawn.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.find_icon_dz_default);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            tv_zan_num.setCompoundDrawables(drawable, null, null, null);
        }

        // Registering these ids lets the host's child-click listener tell which control on the row
        // was tapped.
        helper.addOnClickListener(R.id.tv_content);
        helper.addOnClickListener(R.id.but_gz);
        helper.addOnClickListener(R.id.civ_head);
        helper.addOnClickListener(R.id.tv_zan_num);
    }
}
