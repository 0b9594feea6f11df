/*
 * Binds ProbeBean entries from PreferredListResponse into an item showing only a rounded cover
 * image and the title. A null cover is replaced by an empty URL, so the image load call is made
 * for every row.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.PreferredListResponse;

/**
* @describe
* 商品说明：推荐商品
*/
public class Optimization_Goods_Adapter extends BaseQuickAdapter<PreferredListResponse.ProbeBean, BaseViewHolder> {

    /**
     * Used only for the Glide load.
     */
    private Context context;

    public Optimization_Goods_Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferredListResponse.ProbeBean item) {

        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_goods), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_goods), 10);
        }
        // The bean's title field, not a name field, fills the goods name view.
        helper.setText(R.id.tv_goods_name, item.getTitle());
    }
}
