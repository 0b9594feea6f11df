/*
 * Lists help entries and shows only each entry's title; any click handling comes from listeners
 * set on the adapter by its user.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HelpListResponse;

public class HelpAdapter extends BaseQuickAdapter<HelpListResponse.DataBean, BaseViewHolder> {
 private Context context;
    public HelpAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpListResponse.DataBean item) {
        helper.setText(R.id.tv_help_title, item.getTitle());
    }
}
