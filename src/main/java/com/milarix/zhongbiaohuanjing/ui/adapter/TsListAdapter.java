/*
 * Binds a TsListResponse entry to a row with a cover image, title and time. When the cover is
 * null, the loader is still called with an empty URL, so the image view is always handed to
 * GlideUtil. When the article content is null, the time shows the fixed text "未知" instead of a
 * DateUtil.times03 result.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.TsListResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

public class TsListAdapter extends BaseQuickAdapter<TsListResponse.DataBeanX.DataBean, BaseViewHolder> {

    private Context context;

    public TsListAdapter(Context context,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    protected void convert(BaseViewHolder viewHolder, TsListResponse.DataBeanX.DataBean item) {

        if (item.getCover() != null){

            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), viewHolder.getView(R.id.iv_zyh_img),10);

        }else {

            GlideUtil.loadBorderRadiusImg(context, "", viewHolder.getView(R.id.iv_zyh_img),10);

        }

        viewHolder.setText(R.id.tv_zyh_title,item.getTitle());

        if (item.getArticle_content() != null){

            // The creation time is read only inside this branch, so a missing article content
            // never reaches DateUtil.
            viewHolder.setText(R.id.tv_zyh_time,DateUtil.times03(item.getArticle_content().getCreatetime()));

        }else {

            viewHolder.setText(R.id.tv_zyh_time,"未知");

        }
    }

}
