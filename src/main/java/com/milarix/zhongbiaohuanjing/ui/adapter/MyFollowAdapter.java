/*
 * Binds each followed-user record to a row showing the avatar and nickname from getUser. When the
 * user is null, it falls back to an empty avatar URL and 未知. A follow button is styled from the
 * record's isGz flag. Clicks on that button go to the adapter's child-click listener, where the
 * owning screen handles them.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyFollowResponse;

public class MyFollowAdapter extends BaseQuickAdapter<MyFollowResponse.DataBean, BaseViewHolder> {
    private Context context;

    public MyFollowAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyFollowResponse.DataBean item) {
        if(item.getUser() != null){
            GlideUtil.loadImg(context, item.getUser().getAvatar(), holder.getView(R.id.civ_vip_head));
            holder.setText(R.id.tv_vip_nick, item.getUser().getNickname());
        }else{
            GlideUtil.loadImg(context, "", holder.getView(R.id.civ_vip_head));
            holder.setText(R.id.tv_vip_nick,"未知");
        }

        // Background, text color and label are set together in both branches, so a rebound row
        // never mixes the look of the two states.
        if (item.isGz()) {
            //关注状态
            holder.setBackgroundRes(R.id.but_gz, R.drawable.bg_find_gz);
            holder.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.but_gz_text));
            holder.setText(R.id.but_gz, "关注");
        } else {
            //取关状态
            holder.setBackgroundRes(R.id.but_gz, R.drawable.bg_find_cl_gz);
            holder.setTextColor(R.id.but_gz, context.getResources().getColor(R.color.home_bom_02));
            holder.setText(R.id.but_gz, "已关注");
        }
        holder.addOnClickListener(R.id.but_gz);
    }
}
