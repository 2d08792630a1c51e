/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map): base of everything added to a map.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.map;

/**
 * An overlay kept by a {@link BaiduMap}.
 */
public abstract class Overlay {
}
