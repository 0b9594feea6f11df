/*
 * Shows each image of a service-station comment in a rounded-corner view, loading its full URL
 * through Glide with radius 10. FwzDetailPlAdapter creates one of these for each comment row that
 * has images.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.FwzDetailCommentResponse;

//服务站详情评论图片
public class FwzDeailPlImageAdapter  extends BaseQuickAdapter<FwzDetailCommentResponse.DataBean.ImagesBean, BaseViewHolder> {
    private Context context;
    public FwzDeailPlImageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FwzDetailCommentResponse.DataBean.ImagesBean item) {
        GlideUtil.loadBorderRadiusImg(context, item.getFull_url(), helper.getView(R.id.iv_fwz_pl), 10);
    }
}
