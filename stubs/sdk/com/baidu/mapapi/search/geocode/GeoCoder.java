/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): address to location.
 * Our own code written from the app's calls. It asks android.location.Geocoder for city + address
 * (context from SDKInitializer, set when a MapView is created) and delivers the result on the main
 * thread, so a listener set right after geocode() still gets it.
 */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.List;

/**
 * One geocoding service; results go to the listener set when they arrive, none after destroy.
 */
public class GeoCoder {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener mListener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    /**
     * Looks up city + address (first match). Nothing found, a failed lookup or no geocoder on the
     * device gives RESULT_NOT_FOUND with a null location.
     */
    public void geocode(GeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        if (context == null || !Geocoder.isPresent()) {
            deliver(null);
            return;
        }
        final Geocoder geocoder = new Geocoder(context);
        final String name = (option.city == null ? "" : option.city)
                + (option.address == null ? "" : option.address);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocationName(name, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    deliver(addresses);
                }

                @Override
                public void onError(String errorMessage) {
                    deliver(null);
                }
            });
        } else {
            // The blocking lookup may go to the network, so it runs off the main thread.
            new Thread("GeoCoder") {
                @Override
                public void run() {
                    List<Address> addresses = null;
                    try {
                        addresses = geocoder.getFromLocationName(name, 1);
                    } catch (IOException e) {
                        // Reported as not found.
                    }
                    deliver(addresses);
                }
            }.start();
        }
    }

    /**
     * Drops the listener and any result not yet delivered.
     */
    public void destroy() {
        mListener = null;
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Posts the result for the first address (when it has coordinates) to the main thread.
     */
    private void deliver(List<Address> addresses) {
        LatLng location = null;
        if (addresses != null && !addresses.isEmpty()
                && addresses.get(0).hasLatitude() && addresses.get(0).hasLongitude()) {
            location = new LatLng(addresses.get(0).getLatitude(), addresses.get(0).getLongitude());
        }
        final GeoCodeResult result = location != null
                ? new GeoCodeResult(SearchResult.ERRORNO.NO_ERROR, location)
                : new GeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetGeoCodeResult(result);
                }
            }
        });
    }
}
