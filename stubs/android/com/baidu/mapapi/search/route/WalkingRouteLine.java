// Stand-in for Baidu Map SDK's WalkingRouteLine (the SDK is not served here): one walking route.
package com.baidu.mapapi.search.route;

public class WalkingRouteLine {
    private final int distance;
    private final int duration;

    WalkingRouteLine(int distance, int duration) {
        this.distance = distance;
        this.duration = duration;
    }

    /** Length in metres. */
    public int getDistance() {
        return distance;
    }

    /** Walking time in seconds. */
    public int getDuration() {
        return duration;
    }
}
