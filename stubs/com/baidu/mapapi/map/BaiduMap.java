/*
 * Stand-in for the Baidu map SDK (a renderer, not rebuilt): keeps what it is given, the own
 * location layer and the map centre, and asks its view to redraw.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView view;
    boolean myLocationEnabled;
    MyLocationData myLocationData;
    LatLng center;

    BaiduMap(MapView view) {
        this.view = view;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.invalidate();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.invalidate();
    }

    /**
     * Only the target centre is kept; no animation runs here.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        center = update.target;
        view.invalidate();
    }
}
