/*
 * Binds product-center goods rows from GoodsListResponse.DataBean: a rounded cover, the name,
 * model, price and sales count. The price text is always built but is hidden when the selling
 * price is the string "0". The iv_by view is registered as a child click target so the hosting
 * screen can respond to it.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.GoodsListResponse;
import com.milarix.zhongbiaohuanjing.utils.CalculateUtils;

/**
 * @describe
 * 商品说明：商品列表
 */
public class ProductCenterGoodsAdapter extends BaseQuickAdapter<GoodsListResponse.DataBean, BaseViewHolder> {

    private Context context;

    public ProductCenterGoodsAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListResponse.DataBean item) {

        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_goods), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_goods), 10);
        }
        // The chained setText calls work because each one returns the same BaseViewHolder. The
        // price passes through CalculateUtils.changeF2Y before the currency sign is put in front.
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_goods_type, "型号：" + item.getType_sn())
                .setText(R.id.tv_goods_price, "￥" + CalculateUtils.changeF2Y(item.getSelling_price()))
                .setText(R.id.tv_goods_xl, "销量：" + item.getSales_count());
        // Visibility is set in both branches because a reused holder may have been hidden by an
        // earlier zero-price row. INVISIBLE keeps the view's layout space.
        if (item.getSelling_price().equals("0")) {
            helper.getView(R.id.tv_goods_price).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.tv_goods_price).setVisibility(View.VISIBLE);
        }
        // Taps on iv_by go to the adapter's child click listener rather than to the item click
        // listener.
        helper.addOnClickListener(R.id.iv_by);

    }
}
