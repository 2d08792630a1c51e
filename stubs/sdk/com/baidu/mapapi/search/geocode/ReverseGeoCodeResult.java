/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode): a reverse geocoding result.
 * Our own code; the app only implements a callback taking this type, so the type is empty.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
}
