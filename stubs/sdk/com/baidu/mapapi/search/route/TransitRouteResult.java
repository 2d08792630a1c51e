/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.route): result of a transit route search.
 * Our own code; the app only implements a callback taking this type, so the type is empty.
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
