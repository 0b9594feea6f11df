/*
 * Pages a ViewPager banner over a list of Integer values, like UltraPagerAdapter but without click
 * handling. Each page inflates item_banner_child, and the unboxed value goes to the GlideUtil
 * loadBorderRadiusImg overload that takes an int. Because the returned page view is the key
 * object, isViewFromObject compares by identity.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;

import java.util.List;

public class UltraPagerAdapter02 extends PagerAdapter {

    private List<Integer> list;
    private Context context;

    public UltraPagerAdapter02(boolean isMultiScr, List<Integer> list,  Context context) {
        this.isMultiScr =isMultiScr;
        this.list = list;
        this.context = context;
    }

    private boolean isMultiScr;
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View v, Object o) {
        return v==o;
    }
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_child, null);
        ImageView iv_banner = layout.findViewById(R.id.iv_banner);
        // Every list element must be non-null, since intValue() unboxes it.
        GlideUtil.loadBorderRadiusImg(context, list.get(position).intValue(), iv_banner,10);
        container.addView(layout);
        return layout;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes every page count as removed on notifyDataSetChanged, so all pages
        // are rebuilt from the list.
        return POSITION_NONE;
    }
}
