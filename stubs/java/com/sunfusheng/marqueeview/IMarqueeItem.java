// Stand-in for MarqueeView (not served here): a small replacement written for this project with only the members the app calls.
package com.sunfusheng.marqueeview;

/**
 * An item of {@link MarqueeView#startWithList(java.util.List)} that supplies its own line of text.
 */
public interface IMarqueeItem {
    CharSequence marqueeMessage();
}
