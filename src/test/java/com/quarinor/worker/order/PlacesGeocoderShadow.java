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
    private static List<Runnable> held;

    static void place(String name, double lat, double lng) {
        PLACES.put(name, new double[]{lat, lng});
    }

    static void deviceAddress(String address) {
        deviceAddress = address;
    }

    /** Holds the name lookups from now on until answerHeld(). */
    static void hold() {
        held = new ArrayList<>();
    }

    /** Answers the held name lookups, from the places known now, and stops holding. */
    static void answerHeld() {
        List<Runnable> lookups = held;
        held = null;
        for (Runnable lookup : lookups) {
            lookup.run();
        }
    }

    @Resetter
    public static void reset() {
        PLACES.clear();
        deviceAddress = null;
        held = null;
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        if (held != null) {
            held.add(() -> getFromLocationName(name, max, listener));
            return;
        }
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
