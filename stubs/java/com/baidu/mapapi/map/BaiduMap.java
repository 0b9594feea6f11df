// Stand-in for the Baidu map SDK (a map renderer, not rebuilt): a plain stand-in that lets the app's code run.
// animateMapStatus moves at once and reports the change to the listener, as a developer-started
// animation (reason 3), on the main looper.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

public class BaiduMap {
    /** Reason reported for a change started by animateMapStatus (the SDK's developer animation). */
    private static final int REASON_DEVELOPER_ANIMATION = 3;

    private final Handler main = new Handler(Looper.getMainLooper());
    private OnMapStatusChangeListener listener;

    BaiduMap() {
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.listener = listener;
    }

    public void animateMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.status;
        main.post(new Runnable() {
            @Override
            public void run() {
                OnMapStatusChangeListener l = listener;
                if (l == null) {
                    return;
                }
                l.onMapStatusChangeStart(status);
                l.onMapStatusChangeStart(status, REASON_DEVELOPER_ANIMATION);
                l.onMapStatusChange(status);
                l.onMapStatusChangeFinish(status);
            }
        });
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }
}
