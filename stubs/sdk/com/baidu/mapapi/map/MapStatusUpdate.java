/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): a change of the map status.
 * Our own code written from the app's calls; made by MapStatusUpdateFactory. The stand-in map draws
 * nothing, so it keeps nothing.
 */
package com.baidu.mapapi.map;

public class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
