/*
 * Shows a list of plain strings with alternating text colours, so that adjacent rows differ.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;

public class GoodsConfigAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private Context context;

    public GoodsConfigAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_text, item);
        // This is the RecyclerView adapter position, which counts any header rows. For example
        // positions 0 and 2 get home_bom, and 1 and 3 get home_bom_02.
        if (helper.getAdapterPosition() % 2 == 0) {
            helper.setTextColor(R.id.tv_text, context.getResources().getColor(R.color.home_bom));
        } else {
            helper.setTextColor(R.id.tv_text, context.getResources().getColor(R.color.home_bom_02));
        }
    }
}
