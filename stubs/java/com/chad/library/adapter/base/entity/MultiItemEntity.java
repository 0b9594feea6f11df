// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a small replacement written for this project with only the members the app calls.
package com.chad.library.adapter.base.entity;

/**
 * An item of a {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter}: its type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
