/*
 * Binds each HomeMenu entry to a cell by loading its image through GlideUtil into iv_menu_img and
 * setting its name on tv_menu. The loader uses the Context given to the constructor.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeMenu;

public class ServiceMenuAdapter extends BaseQuickAdapter<HomeMenu, BaseViewHolder> {

    private Context context;

    public ServiceMenuAdapter(Context context,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    protected void convert(BaseViewHolder viewHolder, HomeMenu item) {

        GlideUtil.loadImg(context, item.getImage(), viewHolder.getView(R.id.iv_menu_img));
        viewHolder.setText(R.id.tv_menu, item.getName());
    }

}
