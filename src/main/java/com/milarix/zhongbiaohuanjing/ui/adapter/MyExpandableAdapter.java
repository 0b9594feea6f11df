/*
 * Serves an ExpandableListView straight from the caller's list of ScreenListResponse, kept without
 * a copy, so edits to that list or its items show after the list is refreshed. Group rows show the
 * category name with an arrow that follows the expanded state. Child rows restyle a recycled view
 * from the option's flags on every bind. The adapter only reads those flags and never sets them.
 */
package com.milarix.zhongbiaohuanjing.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.milarix.zhongbiaohuanjing.R;
import com.milarix.zhongbiaohuanjing.bean.ScreenListResponse;
import com.milarix.zhongbiaohuanjing.bean.ScreenResponse;

import java.util.List;

/**
 * 商品筛选的二级列表：分组为筛选类别（方量、底盘、发动机），子项为可选条件。
 * 选中的条件蓝色高亮；is_have 不为 "1" 的条件不可选，显示为半透明。
 */
public class MyExpandableAdapter extends BaseExpandableListAdapter {

    private final Context context;
    /**
     * Held by reference, so the group count, the children and the ids follow the list's current
     * size and order.
     */
    private final List<ScreenListResponse> list;

    public MyExpandableAdapter(Context context, List<ScreenListResponse> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        List<ScreenResponse> lists = list.get(groupPosition).getLists();
        // A group whose option list is null shows no children when expanded instead of throwing.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public ScreenListResponse getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public ScreenResponse getChild(int groupPosition, int childPosition) {
        // The list asks only for positions below getChildrenCount, which is 0 when the option list
        // is null.
        return list.get(groupPosition).getLists().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions and shift when the data changes, so the list is told not to rely
        // on them.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_expandable_lv0, parent, false);
        }
        TextView tvTitle = convertView.findViewById(R.id.tv_title);
        ImageView iv = convertView.findViewById(R.id.iv);
        tvTitle.setText(getGroup(groupPosition).getName());
        // The arrow is set on every bind because convertView may be a recycled row from a group in
        // the other state.
        iv.setImageResource(isExpanded ? R.mipmap.by_car_icon_up : R.mipmap.by_car_icon_down);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_screen_child, parent, false);
        }
        ScreenResponse item = getChild(groupPosition, childPosition);
        TextView tvItem = convertView.findViewById(R.id.tv_item);
        tvItem.setText(item.getName());
        // Both branches set the background and the text color, so a recycled row never keeps the
        // previous option's look.
        if (item.isClick()) {
            tvItem.setBackgroundResource(R.drawable.bg_blue_but02);
            tvItem.setTextColor(ContextCompat.getColor(context, R.color.home_bom));
        } else {
            tvItem.setBackgroundResource(R.drawable.bg_dt_pl_edit);
            tvItem.setTextColor(ContextCompat.getColor(context, R.color.home_bom_02));
        }
        // Alpha is also set on every bind; an option with is_have "0" gets 0.4, and so does null,
        // because equals is called on the literal.
        tvItem.setAlpha("1".equals(item.getIs_have()) ? 1f : 0.4f);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
