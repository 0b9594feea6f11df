/*
 * Binds each ScreenListResponse group to a row with a title and a nested grid of its entries. The
 * first row is laid out in three columns and every other row in two. Each bind builds a fresh
 * ScreenItemAdapter for the inner list and fills it from item.getLists(). A tap on an inner entry
 * is reported through OnItemClickListenerInterface as the pair (group position, entry position),
 * so setItemClickListener must be called before any entry can be tapped.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ScreenListResponse;

public class ScreenListAdapter extends BaseQuickAdapter<ScreenListResponse, BaseViewHolder> {

    private Context                        context;
    private RecyclerView                   rv_item;
    private OnItemClickListenerInterface   onItemClickListenerInterface;

    public ScreenListAdapter(Context context,@LayoutRes int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    protected void convert(final BaseViewHolder viewHolder, ScreenListResponse item) {

        // rv_item is reassigned on every bind, so the field only refers to the inner list of the
        // row bound most recently.
        rv_item = viewHolder.getView(R.id.rv_item);

        viewHolder.setText(R.id.tv_title, item.getName());

        GridLayoutManager manager;

        // The column count depends on the holder's adapter position, not on the data, so whichever
        // group sits first gets three columns.
        if (viewHolder.getAdapterPosition()==0){

            manager = new GridLayoutManager(context, 3);

        }else {

            manager = new GridLayoutManager(context, 2);
        }

        rv_item.setLayoutManager(manager);

        ScreenItemAdapter screenItemAdapter = new ScreenItemAdapter(context, R.layout.item_screen_child);

        rv_item.setAdapter(screenItemAdapter);

        screenItemAdapter.replaceData(item.getLists());

        // The group position is captured now, at bind time. For example, tapping the third entry
        // of the second group calls getItemId(1, 2).
        screenItemAdapter.setOnItemClickListener(new onItemClickListener(viewHolder.getAdapterPosition()));

    }

    private class onItemClickListener implements BaseQuickAdapter.OnItemClickListener {

        private int mPos;

        public onItemClickListener(int mPos) {
            this.mPos = mPos;
        }

        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            // The listener is called without a null check, which is why a listener has to be set
            // first.
            onItemClickListenerInterface.getItemId(mPos,position);
        }
    }


    public interface OnItemClickListenerInterface{
        void getItemId(int ParentPos, int pos);
    }

    public void setItemClickListener(OnItemClickListenerInterface onItemClickListenerInterface){

        this.onItemClickListenerInterface = onItemClickListenerInterface;
    }
}
