// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served here): a small replacement written for this project with only the members the app calls.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * An item whose sub-items the adapter inserts after it on expand and takes out on collapse.
 */
public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();
}
