package com.amap.api.services.route;

/**
 * Stand-in for AMap's bus route result (com.amap.api:search); only drive routes are planned here.
 */
public class BusRouteResult {
}
