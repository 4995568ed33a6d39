package com.amap.api.services.core;

/**
 * Stand-in for AMap's search exception (com.amap.api:search, AMap's servers are not reachable here):
 * the success code the listeners report. The stand-ins never throw it.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
