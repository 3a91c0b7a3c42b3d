// Stand-in for Baidu Map SDK's Projection (the SDK is not served here): web-mercator screen positions.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/** The world is 256 px wide at zoom 0, doubling with each zoom level; the status target is the view's centre. */
public final class Projection {
    private static final double TILE = 256;
    private static final double EARTH_CIRCUMFERENCE = 2 * Math.PI * 6378137;
    private static final double MAX_LATITUDE = 85.05112878;

    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng point) {
        MapStatus status = map.getMapStatus();
        double x = worldX(point.longitude, status.zoom) - worldX(status.target.longitude, status.zoom);
        double y = worldY(point.latitude, status.zoom) - worldY(status.target.latitude, status.zoom);
        return new Point((int) Math.round(x + map.width() / 2.0), (int) Math.round(y + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        return toLatLng(worldX(status.target.longitude, status.zoom) + point.x - map.width() / 2.0,
                worldY(status.target.latitude, status.zoom) + point.y - map.height() / 2.0, status.zoom);
    }

    static double scale(float zoom) {
        return TILE * Math.pow(2, zoom);
    }

    static double worldX(double longitude, float zoom) {
        return (longitude + 180) / 360 * scale(zoom);
    }

    static double worldY(double latitude, float zoom) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * scale(zoom);
    }

    static LatLng toLatLng(double worldX, double worldY, float zoom) {
        double longitude = worldX / scale(zoom) * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY / scale(zoom)))));
        return new LatLng(latitude, longitude);
    }

    /** Ground metres that one pixel spans at the given latitude and zoom. */
    static double metersPerPixel(double latitude, float zoom) {
        return Math.cos(Math.toRadians(latitude)) * EARTH_CIRCUMFERENCE / scale(zoom);
    }
}
