/*
 * Binds review entries from PreferredListResponse.ReviewsBean: a rounded cover image, the title,
 * and a time taken from the nested article content. Each nullable nested object (cover and article
 * content) has its own fallback, so every row gets an image load call and some time text.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.PreferredListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

/**
 * @describe
 * 商品说明：精选推荐
 */
public class Optimization_Cp_Adapter extends BaseQuickAdapter<PreferredListResponse.ReviewsBean, BaseViewHolder> {

    private Context context;

    public Optimization_Cp_Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PreferredListResponse.ReviewsBean item) {
        // A null cover still triggers a load with an empty URL and the same corner radius of 10,
        // so the reused ImageView is updated for this row.
        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_cp), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_cp), 10);
        }
        helper.setText(R.id.tv_cp_title, item.getTitle());
        if (item.getArticle_content() != null) {
            // The time comes from the nested article content, not from the review itself. It is
            // formatted with DateUtil.times03 rather than the times02 used by the order and
            // comment lists.
            helper.setText(R.id.tv_cp_time, DateUtil.times03(item.getArticle_content().getCreatetime()));
        } else {
            helper.setText(R.id.tv_cp_time, "未知");
        }

    }
}
