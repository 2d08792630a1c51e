/*
 * Stand-in for the Baidu Location SDK (com.baidu.location): the location client.
 * Our own code written from the app's calls. Fixes come from Android's own LocationManager (GPS and
 * network providers; Robolectric's ShadowLocationManager lets a test set them), addresses from
 * android.location.Geocoder; every fix reaches the listeners asynchronously on the main thread.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * While started, reports the newest last known fix (if any) and then every location update of the
 * enabled providers to the registered listeners. Without location permission no provider answers
 * and nothing is reported.
 */
public class LocationClient {
    /** Minimum time between updates asked of each provider (ms). */
    private static final long UPDATE_INTERVAL = 1000;

    private final Context mContext;
    private final LocationManager mLocationManager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    private final LocationListener mUpdateListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            report(location);
        }

        // The three below are abstract before API 29; nothing to do for them.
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

    public LocationClient(Context context) {
        mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    /**
     * Asks the enabled providers (GPS only when the option opens it) for updates on the main
     * looper and reports the newest last known fix among them. A second start while started does
     * nothing.
     */
    public void start() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        List<String> providers = new ArrayList<>();
        if (mOption.openGps) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.retainAll(mLocationManager.getProviders(true));

        Location newest = null;
        for (String provider : providers) {
            try {
                mLocationManager.requestLocationUpdates(provider, UPDATE_INTERVAL, 0,
                        mUpdateListener, Looper.getMainLooper());
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null && (newest == null || last.getTime() > newest.getTime())) {
                    newest = last;
                }
            } catch (SecurityException e) {
                // No location permission: this provider gives no fix.
            }
        }
        if (newest != null) {
            report(newest);
        }
    }

    /**
     * Removes the updates; fixes not yet delivered are dropped.
     */
    public void stop() {
        mStarted = false;
        mLocationManager.removeUpdates(mUpdateListener);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Builds the BDLocation, adds the address when asked for and a geocoder is present, and
     * delivers it on the main thread.
     */
    private void report(Location location) {
        final BDLocation bdLocation = new BDLocation(location);
        if (!mOption.isNeedAddress || !Geocoder.isPresent()) {
            deliver(bdLocation);
            return;
        }
        final Geocoder geocoder = new Geocoder(mContext);
        final double lat = location.getLatitude();
        final double lng = location.getLongitude();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            geocoder.getFromLocation(lat, lng, 1, new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    addAddress(bdLocation, addresses);
                    deliver(bdLocation);
                }

                @Override
                public void onError(String errorMessage) {
                    deliver(bdLocation);
                }
            });
        } else {
            // The blocking lookup may go to the network, so it runs off the main thread.
            new Thread("LocationClient-geocode") {
                @Override
                public void run() {
                    try {
                        addAddress(bdLocation, geocoder.getFromLocation(lat, lng, 1));
                    } catch (IOException e) {
                        // No address: city and address stay empty.
                    }
                    deliver(bdLocation);
                }
            }.start();
        }
    }

    private static void addAddress(BDLocation bdLocation, List<Address> addresses) {
        if (addresses != null && !addresses.isEmpty()) {
            bdLocation.setAddress(addresses.get(0));
        }
    }

    /**
     * Posts the fix to the main thread; it reaches the listeners only if the client is still
     * started then.
     */
    private void deliver(final BDLocation bdLocation) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mStarted) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                    listener.onReceiveLocation(bdLocation);
                }
            }
        });
    }
}
