/*
 * Binds comment rows from DoCommentResponse: the author's avatar and nickname, with placeholders
 * when the user is missing, then the creation time and the main content after URL decoding.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.DoCommentResponse;
import com.milarix.zhongbiaohuanjing.utils.DateUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
* @describe
* 商品说明：评论列表
*/
public class PostDetailPlAdapter extends BaseQuickAdapter<DoCommentResponse, BaseViewHolder> {

    private Context context;

    public PostDetailPlAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DoCommentResponse item) {

        if (item.getUser()!=null) {
            GlideUtil.loadImg(context,item.getUser().getAvatar(),helper.getView(R.id.civ_post_pl_head));
            helper.setText(R.id.tv_pl_nick,item.getUser().getNickname());
        } else {
            GlideUtil.loadImg(context,"",helper.getView(R.id.civ_post_pl_head));
            helper.setText(R.id.tv_pl_nick,"未知");
        }

        helper.setText(R.id.tv_pl_time, DateUtil.times02(item.getCreatetime()));
        // The content goes through URLDecoder.decode as UTF-8 before display, so "a%20b" and "a+b"
        // both show as "a b".
        try {
            helper.setText(R.id.tv_pl_content, URLDecoder.decode(item.getMain_content(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            helper.setText(R.id.tv_pl_content, item.getMain_content());
        }
    }
}
