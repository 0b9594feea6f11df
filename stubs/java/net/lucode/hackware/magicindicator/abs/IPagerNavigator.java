// Stand-in for MagicIndicator (not served here): a small replacement written for this project with only the members the app calls.
package net.lucode.hackware.magicindicator.abs;

/**
 * What a {@link net.lucode.hackware.magicindicator.MagicIndicator} hosts: it is told about paging.
 */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
