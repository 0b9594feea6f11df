/*
 * Binds each car search result to a row of the layout given to the constructor. Each row gets a
 * rounded cover image, the plate and frame text fields, and a click hook on the delete icon. That
 * click is handled by the owning screen through the adapter's child-click listener.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.MyCarSearchResponse;

//我的车
public class MyCarAdapter extends BaseQuickAdapter<MyCarSearchResponse, BaseViewHolder> {
    private Context context;

    public MyCarAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCarSearchResponse item) {
        // A missing image still goes through the same loader with an empty URL, so the cover view
        // is rebound on every call.
        if (item.getImage() != null) {
            GlideUtil.loadBorderRadiusImg(context, item.getImage().getFull_url(), holder.getView(R.id.iv_car_cover), 10);
        } else {
            GlideUtil.loadBorderRadiusImg(context, "", holder.getView(R.id.iv_car_cover), 10);
        }
        holder.setText(R.id.tv_cph, item.getPlat_no())
                .setText(R.id.tv_cjh, item.getFrame_no());
        holder.addOnClickListener(R.id.iv_del);
    }
}
