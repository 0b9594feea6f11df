// Stand-in for MagicIndicator (not served here): a small replacement written for this project with only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/**
 * The mark a CommonNavigator draws over its titles to show the current page.
 */
public interface IPagerIndicator {
    /**
     * The row that holds the title views, one child per page.
     */
    void setTitleContainer(ViewGroup titleContainer);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
