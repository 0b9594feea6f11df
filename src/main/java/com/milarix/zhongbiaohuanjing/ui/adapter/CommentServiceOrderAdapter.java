/*
 * Binds a list of picked attachments. Image entries show their picture with rounded corners and a
 * delete button. Other entries show a fixed placeholder picture, and their delete button is
 * hidden. Taps on the picture and on the delete button reach the adapter's child-click listener,
 * which handles them by position.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.CommentServiceImgBean;

public class CommentServiceOrderAdapter extends BaseQuickAdapter<CommentServiceImgBean, BaseViewHolder> {
    private Context context;

    public CommentServiceOrderAdapter(Context mContext, @LayoutRes int layoutResId) {
        super(layoutResId);
        context = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentServiceImgBean item) {
        if (item.isImg()) {
            GlideUtil.loadBorderRadiusImg(context, item.getPsth(), helper.getView(R.id.iv_img), 10);
            // Visibility is set in both branches because row views are recycled; without that, a
            // row could keep the previous entry's delete button.
            helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
        } else {
            GlideUtil.loadBorderRadiusImg(context, R.mipmap.fb_video_img_sctp, helper.getView(R.id.iv_img));
            helper.getView(R.id.iv_del).setVisibility(View.GONE);
        }
        // Both ids are registered on every bind; a hidden delete button cannot be tapped, so for
        // non-image entries only the picture reports clicks.
        helper.addOnClickListener(R.id.iv_img);
        helper.addOnClickListener(R.id.iv_del);
    }
}
