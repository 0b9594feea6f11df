/*
 * Binds filter options from ScreenResponse as text items showing the option's name, styled as
 * selected or unselected according to its click flag.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ScreenResponse;

/**
 * @describe
 * 商品说明：筛选条件
 */
public class ScreenItemAdapter extends BaseQuickAdapter<ScreenResponse, BaseViewHolder> {

    /**
     * Used only to read the text colours.
     */
    private Context context;

    public ScreenItemAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenResponse item) {
        helper.setText(R.id.tv_item,item.getName());
        // Background and text colour change together: selected uses bg_blue_but02 with home_bom,
        // and unselected uses bg_dt_pl_edit with home_bom_02. Both branches set both properties,
        // so a reused item never mixes the two styles.
        if (item.isClick()) {
            helper.setBackgroundRes(R.id.tv_item,R.drawable.bg_blue_but02);
            helper.setTextColor(R.id.tv_item,context.getResources().getColor(R.color.home_bom));
        }else {
            helper.setBackgroundRes(R.id.tv_item,R.drawable.bg_dt_pl_edit);
            helper.setTextColor(R.id.tv_item,context.getResources().getColor(R.color.home_bom_02));
        }
    }
}
