/*
 * Shows a two-level list that can be expanded. Level-0 rows are ScreenListResponse headers with a
 * name and an up or down arrow. Level-1 rows are ScreenResponse entries showing a name. The view
 * type of each entity selects the layout registered in the constructor. Tapping a header calls the
 * base adapter's expand or collapse for that header's position, which adds or removes its
 * sub-items in the list.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ScreenListResponse;
import com.milarix.zhongbiaohuanjing.bean.ScreenResponse;

import java.util.List;

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These must match the item types the entities report; the casts in convert assume type 0 is
     * always a ScreenListResponse and type 1 is always a ScreenResponse, and any other pairing
     * throws ClassCastException.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private Context context;

    public ExpandableItemAdapter(Context context, List<MultiItemEntity> data) {
        super(data);
        this.context = context;

        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv1);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final ScreenListResponse lv0 = (ScreenListResponse) item;
                // The arrow image follows the entity's expanded flag, so it reflects whatever
                // state the item had when the row was bound.
                helper.setText(R.id.tv_title, lv0.getName())
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.by_car_icon_up : R.mipmap.by_car_icon_down);

                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time rather than at bind time, because
                        // expanding or collapsing headers above moves this row.
                        int pos = helper.getAdapterPosition();
                        // The entity's own expanded flag decides which way to toggle.
                        if (lv0.isExpanded() == true) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }

                    }
                });
                break;
            case TYPE_LEVEL_1:
                final ScreenResponse lv1 = (ScreenResponse) item;
                helper.setText(R.id.tv_name, lv1.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = helper.getAdapterPosition();
                        Log.v("", "");
                    }
                });
                break;
        }
    }

}
