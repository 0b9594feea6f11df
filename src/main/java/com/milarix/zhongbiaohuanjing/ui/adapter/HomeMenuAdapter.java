/*
 * Binds home menu category cells with an icon and a name; a category named "更多" shows a bundled
 * icon instead of its remote image.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;

public class HomeMenuAdapter extends BaseQuickAdapter<HomeIndexResponse.GoodsCategoryBean, BaseViewHolder> {
    private Context context;
    public HomeMenuAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeIndexResponse.GoodsCategoryBean item) {

        // equals is called on the name, so the name must not be null. The match is exact, so any
        // other text loads the remote image.
        if(item.getName().equals("更多")){
          GlideUtil.loadImg(context,R.mipmap.home_icon_menu5,helper.getView(R.id.iv_menu_img));
        }else{
            GlideUtil.loadImg(context,item.getImage(),helper.getView(R.id.iv_menu_img));
        }
        helper.setText(R.id.tv_menu, item.getName());
    }
}
