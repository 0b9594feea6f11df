/*
 * Binds category tabs from HomeIndexResponse.GoodsCategoryBean with an image and a name, and shows
 * an underline view only for entries whose click flag is set. Selection is read from each item's
 * flag, so moving the underline means changing those flags and binding the rows again.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;

/**
 * @describe 商品说明：专区
 */
public class ProductCenterMenuAdapter extends BaseQuickAdapter<HomeIndexResponse.GoodsCategoryBean, BaseViewHolder> {

    private Context context;

    public ProductCenterMenuAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexResponse.GoodsCategoryBean item) {
        GlideUtil.loadImg(context,item.getImage(), helper.getView(R.id.iv_menu_img));
        helper.setText(R.id.tv_menu,item.getName());
        // Both branches set visibility, so a reused tab never keeps the underline from an earlier
        // selected entry.
        if (item.isClick()) {
            helper.getView(R.id.iv_line).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_line).setVisibility(View.INVISIBLE);
        }

    }
}
