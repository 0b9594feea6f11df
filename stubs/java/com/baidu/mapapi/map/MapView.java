// Stand-in for the Baidu map SDK (a map renderer, not rebuilt): a plain stand-in that lets the app's code run.
// The map view draws nothing; it holds the BaiduMap that the screen drives.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Stops reporting status changes still on their way. */
    public void onDestroy() {
        map.setOnMapStatusChangeListener(null);
    }
}
