// Stand-in for AlertView (not served here): a small replacement written for this project with only the members the app calls.
package com.bigkoo.alertview;

/**
 * A button of an {@link AlertView} was clicked.
 */
public interface OnItemClickListener {
    /**
     * @param o        the AlertView
     * @param position -1 for the cancel button, otherwise the index of the button among the
     *                 destructive titles followed by the other titles
     */
    void onItemClick(Object o, int position);
}
