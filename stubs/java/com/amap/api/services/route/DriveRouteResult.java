package com.amap.api.services.route;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap's drive route result (com.amap.api:search): its paths.
 */
public class DriveRouteResult {
    private final List<DrivePath> paths;

    DriveRouteResult(DrivePath path) {
        this.paths = Collections.singletonList(path);
    }

    public List<DrivePath> getPaths() {
        return paths;
    }
}
