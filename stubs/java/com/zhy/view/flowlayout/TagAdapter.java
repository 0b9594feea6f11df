// Stand-in for FlowLayout / TagFlowLayout (not served here): a small replacement written for this project with only the members the app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Makes the tag views of a {@link TagFlowLayout}, one per item.
 */
public abstract class TagAdapter<T> {
    private final List<T> mTagDatas;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when the user selects the tag at this position.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when the user clears the selection of the tag at this position.
     */
    public void unSelected(int position, View view) {
    }
}
