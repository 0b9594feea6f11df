/*
 * Binds member rows from MyVipResponse.DataBean: the attached user's avatar and nickname, or an
 * empty image load and a placeholder name when the user is null, followed by the member's deal
 * count.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyVipResponse;

public class MyVipAdapter extends BaseQuickAdapter<MyVipResponse.DataBean, BaseViewHolder> {

    /**
     * Used for the Glide avatar loads.
     */
    private Context context;

    public MyVipAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVipResponse.DataBean item) {
        if (item.getUser() != null) {
            GlideUtil.loadImg(context,item.getUser().getAvatar(),helper.getView(R.id.civ_vip_head));
            helper.setText(R.id.tv_vip_nick,item.getUser().getNickname());
        } else {
            // An empty URL is passed instead of skipping the call, so the reused avatar view is
            // always given a new request.
            GlideUtil.loadImg(context,"",helper.getView(R.id.civ_vip_head));
            helper.setText(R.id.tv_vip_nick,"未知");
        }
        // The count is concatenated directly, so an order_count of 5 reads as 成交5单.
        helper.setText(R.id.tv_cj_num,"成交"+item.getOrder_count()+"单");
    }
}
