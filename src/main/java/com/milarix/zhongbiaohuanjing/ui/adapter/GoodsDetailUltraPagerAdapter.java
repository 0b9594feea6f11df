/*
 * Feeds a ViewPager with one page per goods image, each page inflated from the banner layout and
 * filled through Glide. Each page is keyed by its own view. Every page reports POSITION_NONE, so a
 * data refresh rebuilds all pages instead of reusing old ones.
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
import com.milarix.zhongbiaohuanjing.bean.GoodsDetailResponse;

import java.util.List;

public class GoodsDetailUltraPagerAdapter extends PagerAdapter {
    private boolean isMultiScr;
    /**
     * The adapter holds this list reference, and getCount reads its size on each call, so changes
     * to the list appear after notifyDataSetChanged.
     */
    private List<GoodsDetailResponse.ImagesBean> list;
    private Context context;

    public GoodsDetailUltraPagerAdapter(boolean isMultiScr, List<GoodsDetailResponse.ImagesBean> list, Context context) {
        this.isMultiScr = isMultiScr;
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    //判断视图是否与该对象对应
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position,@NonNull Object object) {
        super.setPrimaryItem(container,position,object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //创建布局view
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_child, null);
        ImageView imageView = linearLayout.findViewById(R.id.iv_banner);
        GlideUtil.loadImg(context,list.get(position).getFull_url(),imageView);
        // Because inflate ran with no parent, the page is added to the container here. Returning
        // the same view makes it the key that isViewFromObject compares by identity.
        container.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast matches the LinearLayout that instantiateItem returned as the key.
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        //在刷新数据时，能够通过getItemPosition()方法返回POSITION_NONE, 强制调用instantiateItem重新生成新的视图
        return PagerAdapter.POSITION_NONE;
    }
}
