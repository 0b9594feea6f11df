package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.PostClassResponse;

public class FindCommunityTabAdapter extends BaseQuickAdapter<PostClassResponse, BaseViewHolder> {
    private Context context;

    public FindCommunityTabAdapter(Context mContext, @LayoutRes int layoutResId) {
        super(layoutResId);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostClassResponse item) {
        // Binds tab labels. Each item's isClick flag selects either the highlighted or the normal
        // background and text color. Selection state lives in the items, so a caller that changes
        // the flags has to refresh the adapter for the new look to show.
        helper.setText(R.id.tv_tab, item.getName());
        // Both branches set the background and the color, because recycled views would otherwise
        // keep the previous tab's styling.
        if (item.isClick()) {
            helper.setBackgroundRes(R.id.tv_tab, R.drawable.bg_find_community_tab02);
            helper.setTextColor(R.id.tv_tab, context.getResources().getColor(R.color.home_bom));
        } else {
            helper.setBackgroundRes(R.id.tv_tab, R.drawable.bg_find_community_tab01);
            helper.setTextColor(R.id.tv_tab, context.getResources().getColor(R.color.intefral_type01));
        }

    }
}
