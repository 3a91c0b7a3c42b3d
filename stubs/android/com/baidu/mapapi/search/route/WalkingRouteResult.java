// Stand-in for Baidu Map SDK's WalkingRouteResult (the SDK is not served here): a walking search's answer.
package com.baidu.mapapi.search.route;

import java.util.List;

public class WalkingRouteResult {
    private final List<WalkingRouteLine> routeLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    /** The routes found: one, or none when an end had no location. */
    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
