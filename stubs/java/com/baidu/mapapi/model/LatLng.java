// Stand-in for the Baidu map SDK (a map renderer, not rebuilt): a plain stand-in that lets the app's code run.
// A geographic point.
package com.baidu.mapapi.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
