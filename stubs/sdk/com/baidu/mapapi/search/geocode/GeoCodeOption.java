/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): what to geocode.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.search.geocode;

/**
 * City name and detailed address to look up.
 */
public class GeoCodeOption {
    String city;
    String address;

    public GeoCodeOption city(String city) {
        this.city = city;
        return this;
    }

    public GeoCodeOption address(String address) {
        this.address = address;
        return this;
    }
}
