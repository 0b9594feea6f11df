// Stand-in for the Baidu map SDK (a map renderer, not rebuilt): a plain stand-in that lets the app's code run.
// A change of map status, made by MapStatusUpdateFactory.
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }
}
