/*
 * Supplies the pages of a ViewPager banner from a list of recommended items. Each page is a
 * freshly inflated item_banner_child layout whose image is loaded from the item's cover, or an
 * empty URL when there is none. Tapping a page opens GoodsDetailActivity with the item's obj_id
 * under the "id" extra, unless that id is "0". The page view itself serves as the key object,
 * which is why isViewFromObject compares by identity and destroyItem removes the object it is
 * given.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.milarix.mymvp.utils.GlideUtil;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.HomeIndexResponse;
import com.milarix.zhongbiaohuanjing.ui.activity.GoodsDetailActivity;

import java.util.List;

public class UltraPagerAdapter extends PagerAdapter {

    private List<HomeIndexResponse.RecommendsBean> list;
    private Context context;

    public UltraPagerAdapter(boolean isMultiScr, List<HomeIndexResponse.RecommendsBean> list,  Context context) {
        this.isMultiScr =isMultiScr;
        this.list = list;
        this.context = context;
    }

    private boolean isMultiScr;
    @Override
    public int getCount() {
        // The count comes from the list passed at construction, so that list must be non-null.
        // Changes to it show up only after notifyDataSetChanged.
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
    public Object instantiateItem(ViewGroup container, final int position) {
        // The layout is inflated without a parent so it can be added to the container explicitly
        // below. The cast requires the layout's root to be a LinearLayout, and destroyItem relies
        // on the same type.
        LinearLayout layout = (LinearLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.item_banner_child, null);
        ImageView iv_banner = layout.findViewById(R.id.iv_banner);

        if (list.get(position).getCover() != null){

            GlideUtil.loadBorderRadiusImg(context, list.get(position).getCover().getFull_url(), iv_banner,10);

        }else {

            GlideUtil.loadBorderRadiusImg(context, "", iv_banner,10);
        }

        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The list element is looked up when the page is clicked, not when it is built,
                // and getObj_id() must be non-null.
                if (!list.get(position).getObj_id().equals("0")){

                    Bundle bundle = new Bundle();
                    bundle.putString("id",list.get(position).getObj_id());
                    Intent intent = new Intent(context,GoodsDetailActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            }
        });
        container.addView(layout);
        return layout;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE makes ViewPager treat every page as gone on
        // notifyDataSetChanged, so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }
}
