/*
 * Swallows the IllegalArgumentException that the base ViewPager can throw during multi-finger
 * gestures, so it does not crash the app. In that case both the touch path and the intercept path
 * return false, which means the pager neither consumes nor intercepts that one event.
 */
package com.milarix.zhongbiaohuanjing.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager：多指缩放图片时系统可能抛出 IllegalArgumentException（pointerIndex out of range），这里忽略。
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
