/*
 * Binds article rows: a cover with rounded corners, a title, and a formatted creation time. When
 * the item has no cover, an empty path is loaded. When it has no article content, placeholder text
 * is shown instead of a time. The time is read from the nested article content, not from the item
 * itself.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.DynamicListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

public class DynamicListAdapter extends BaseQuickAdapter<DynamicListResponse.DataBean, BaseViewHolder> {
    private Context context;

    public DynamicListAdapter(Context mContext, @LayoutRes int layoutResId) {
        super(layoutResId);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicListResponse.DataBean item) {
        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_zyh_img), 10);
        } else {
            // An empty path is still passed, so the loader is called for this image view on every
            // bind, including rows that have no cover.
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_zyh_img), 10);
        }
        helper.setText(R.id.tv_zyh_title, item.getTitle());
        if (item.getArticle_content() != null) {
            // times03 formats the createtime of the nested content object.
            helper.setText(R.id.tv_zyh_time, DateUtil.times03(item.getArticle_content().getCreatetime()));
        } else {
            helper.setText(R.id.tv_zyh_time, "未知");
        }
    }
}
