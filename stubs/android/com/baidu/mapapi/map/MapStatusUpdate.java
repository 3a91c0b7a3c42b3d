// Stand-in for Baidu Map SDK's MapStatusUpdate (the SDK is not served here): a change of the map status.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds, float zoomBy) {
        this.status = status;
        this.bounds = bounds;
        this.zoomBy = zoomBy;
    }

    /** The status after this change, from the current one on a view of the given size. */
    MapStatus apply(MapStatus current, int width, int height) {
        if (status != null) {
            return new MapStatus(status.target != null ? status.target : current.target,
                    Float.isNaN(status.zoom) ? current.zoom : status.zoom);
        }
        if (bounds != null) {
            double x1 = Projection.worldX(bounds.southwest.longitude, 0);
            double x2 = Projection.worldX(bounds.northeast.longitude, 0);
            double y1 = Projection.worldY(bounds.northeast.latitude, 0);
            double y2 = Projection.worldY(bounds.southwest.latitude, 0);
            LatLng center = Projection.toLatLng((x1 + x2) / 2, (y1 + y2) / 2, 0);
            float zoom = current.zoom;
            if (width > 0 && height > 0) {
                double fit = Math.min(width / Math.max(x2 - x1, 1e-9), height / Math.max(y2 - y1, 1e-9));
                zoom = (float) (Math.log(fit) / Math.log(2));
            }
            return new MapStatus(center, zoom);
        }
        return new MapStatus(current.target, current.zoom + zoomBy);
    }
}
