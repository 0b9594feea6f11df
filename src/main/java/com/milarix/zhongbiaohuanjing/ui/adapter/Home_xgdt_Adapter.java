/*
 * Binds the home page's related-news rows with a rounded cover image and a title.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;

/**
 * 首页相关动态列表适配器
 */
public class Home_xgdt_Adapter  extends BaseQuickAdapter<HomeIndexResponse.RelativeDynamicBean, BaseViewHolder> {
 private Context context;

    public Home_xgdt_Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexResponse.RelativeDynamicBean item) {
        // A missing cover still issues a load with an empty URL and the same radius, so the image
        // view is targeted on every bind.
        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_xgdt_img), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_xgdt_img), 10);
        }
        helper.setText(R.id.tv_xgdt_title, item.getTitle());

    }
}
