// Stand-in for the Baidu map SDK (a map renderer, not rebuilt): a plain stand-in that lets the app's code run.
// There is no POI data to be had: searchNearby answers the listener, on the main looper, with the searched
// point itself as the one place found (named 地图选点, its coordinates as the address), so a point can be picked.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.Locale;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    PoiResult result = new PoiResult();
                    if (option.location != null) {
                        PoiInfo place = new PoiInfo();
                        place.setName("地图选点");
                        place.setAddress(String.format(Locale.US, "%.6f,%.6f", option.location.latitude, option.location.longitude));
                        place.setLocation(option.location);
                        result.getAllPoi().add(place);
                    }
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
