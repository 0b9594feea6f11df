/*
 * Shows each Baidu map search result (PoiInfo) as a row with its name and address text; no child
 * clicks are registered here.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;

public class FwzPoiListAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder> {
    private Context context;

    public FwzPoiListAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiInfo item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_address, item.getAddress());
    }
}
