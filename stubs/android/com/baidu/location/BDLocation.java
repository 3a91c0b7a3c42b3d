// Stand-in for Baidu Location SDK's BDLocation (the SDK is not served here): a fix as given (no conversion).
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;

    /**
     * Fixed once from the Location; the SDK class also offers setters.
     */
    BDLocation(Location location) {
        latitude = location.getLatitude();
        longitude = location.getLongitude();
        radius = location.getAccuracy();
        direction = location.getBearing();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy radius in metres. */
    public float getRadius() {
        return radius;
    }

    /** Bearing in degrees clockwise from north. */
    public float getDirection() {
        return direction;
    }
}
