/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a pop-up window over the map.
 * Our own code; the app only declares a field of this type, so the type is empty.
 */
package com.baidu.mapapi.map;

public class InfoWindow {
}
