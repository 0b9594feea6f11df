/*
 * Binds the home page's meeting rows: a rounded cover, the title, and a creation time formatted by
 * DateUtil.times03, with "未知" when article content is absent.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

public class Home_zyh_Adapter extends BaseQuickAdapter<HomeIndexResponse.MeetingsBean, BaseViewHolder> {
    private Context context;

    public Home_zyh_Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexResponse.MeetingsBean item) {

        // A missing cover still loads with an empty URL, as in the other home list adapters.
        if (item.getCover() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getCover().getFull_url(), helper.getView(R.id.iv_zyh_img), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", helper.getView(R.id.iv_zyh_img), 10);
        }
        helper.setText(R.id.tv_zyh_title, item.getTitle());
        // The time comes from the nested article content, not from the meeting item itself.
        if (item.getArticle_content() != null) {
            helper.setText(R.id.tv_zyh_time, DateUtil.times03(item.getArticle_content().getCreatetime()));
        } else {
            helper.setText(R.id.tv_zyh_time, "未知");
        }
    }
}
