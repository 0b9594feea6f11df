/*
 * All fixes pass through one listener into deliver, which reverse-geocodes them and calls the
 * registered callback. The callback must be set before start, or results are dropped. One start
 * can produce up to three callbacks: a cached fix delivered synchronously, then one later fix from
 * each enabled provider on the main looper. started only mirrors start and stop and is not cleared
 * when the single updates arrive.
 */
package com.milarix.zhongbiaohuanjing.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位（基于系统 LocationManager）：start() 先回调最近一次已知位置，再为可用的定位源各请求一次新位置。
 * 地址由系统 Geocoder 解析；没有 Geocoder 或解析不到时，回调中的地址类文字为空串。
 */
public class LocationHelper {

    public interface LocationCallBack {
        /**
         * @param describe  位置描述
         * @param lat       纬度
         * @param lng       经度
         * @param province  省
         * @param street    街道地址
         * @param city      城市
         * @param district  区县
         * @param poiName   附近地点名称
         * @param accuracy  精度（米）
         * @param bearing   方向（度）
         */
        void callBack(String describe, double lat, double lng, String province, String street, String city,
                      String district, String poiName, float accuracy, float bearing);
    }

    /**
     * The order matters: when GPS and network fixes have equal timestamps, the earlier provider
     * (GPS) wins in start.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private final Context context;
    private final LocationManager locationManager;
    private LocationCallBack callBack;
    private boolean started;

    /**
     * One listener instance serves every provider, so the single removeUpdates call in stop
     * cancels all pending requests.
     */
    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public LocationHelper(Context context) {
        this.context = context.getApplicationContext();
        // If the service is null, start returns early and started stays false.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setCallBack(LocationCallBack callBack) {
        this.callBack = callBack;
    }

    public boolean isStart() {
        return started;
    }

    public void start() {
        if (locationManager == null) {
            return;
        }
        started = true;
        try {
            Location last = null;
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the newest fix by timestamp; the strict comparison keeps the earlier
                // provider when times are equal.
                if (location != null && (last == null || location.getTime() > last.getTime())) {
                    last = location;
                }
            }
            if (last != null) {
                deliver(last);
            }
            for (String provider : PROVIDERS) {
                if (locationManager.isProviderEnabled(provider)) {
                    // Each enabled provider answers at most once; the main looper makes those
                    // callbacks arrive on the UI thread.
                    locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
                }
            }
        } catch (RuntimeException e) {
            // 没有定位权限或没有该定位源时不定位
            e.printStackTrace();
        }
    }

    public void stop() {
        started = false;
        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }
    }

    /**
     * Geocoding runs on whichever thread delivers the location: the caller's thread for the cached
     * fix and the main thread for updates.
     */
    private void deliver(Location location) {
        if (callBack == null) {
            return;
        }
        Address a = resolve(location);
        // resolve returns a non-null Address and text maps each missing field to "", so the
        // callback gets no null strings; accuracy and bearing come straight from the fix.
        callBack.callBack(text(a.getAddressLine(0)), location.getLatitude(), location.getLongitude(),
                text(a.getAdminArea()), text(a.getThoroughfare()), text(a.getLocality()), text(a.getSubLocality()),
                text(a.getFeatureName()), location.getAccuracy(), location.getBearing());
    }

    /** 系统 Geocoder 解析的地址；解析不到时为空地址 */
    private Address resolve(Location location) {
        try {
            if (Geocoder.isPresent()) {
                // At most one result is requested, and only the first is used.
                List<Address> list = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (list != null && !list.isEmpty()) {
                    return list.get(0);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new Address(Locale.getDefault());
    }

    private static String text(String s) {
        return s == null ? "" : s;
    }
}
