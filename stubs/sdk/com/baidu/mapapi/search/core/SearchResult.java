/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.core): base of every search result.
 * Our own code written from the app's calls.
 */
package com.baidu.mapapi.search.core;

/**
 * Carries the outcome of a search in {@link #error}.
 */
public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        /** Start, end or a way point is ambiguous (spelling as the SDK's). */
        AMBIGUOUS_ROURE_ADDR,
        PERMISSION_UNFINISHED
    }

    public ERRORNO error;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
