/*
 * Shows one icon per rich-text editor tab from RichEditTabBean, switching between the item's
 * selected and default image resources by its click flag. No text is bound; the bean supplies both
 * images.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.RichEditTabBean;

/**
* @describe
* 商品说明：富文本编辑器控件
*/
public class RichEditTabAdapter extends BaseQuickAdapter<RichEditTabBean, BaseViewHolder> {

    private Context context;

    public RichEditTabAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RichEditTabBean item) {
        // getSele_bg and getDf_bg are passed to setImageResource, so both must return drawable
        // resource ids.
        if (item.isClick()) {
            helper.setImageResource(R.id.iv_rich_tab,item.getSele_bg());
        }else {
            helper.setImageResource(R.id.iv_rich_tab,item.getDf_bg());
        }

    }
}
