package com.quarinor.worker.order;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * A Geocoder that knows the places a test gives it: names to positions, and one street address
 * for every position (the device's). The map stand-ins make their own Geocoder instances, so the
 * places are static.
 */
@Implements(Geocoder.class)
public class PlacesGeocoderShadow {

    private static final Map<String, double[]> PLACES = new HashMap<>();
    private static String deviceAddress;

    static void place(String name, double lat, double lng) {
        PLACES.put(name, new double[]{lat, lng});
    }

    static void deviceAddress(String address) {
        deviceAddress = address;
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
        deviceAddress = null;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        double[] at = PLACES.get(name);
        listener.onGeocode(at == null ? Collections.<Address>emptyList()
                : Collections.singletonList(address(at[0], at[1], name)));
    }

    @Implementation
    protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        if (deviceAddress != null) {
            found.add(address(lat, lng, deviceAddress));
        }
        listener.onGeocode(found);
    }

    private static Address address(double lat, double lng, String line) {
        Address address = new Address(Locale.CHINA);
        address.setLatitude(lat);
        address.setLongitude(lng);
        address.setAddressLine(0, line);
        return address;
    }
}
