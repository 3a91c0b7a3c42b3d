/*
 * Draws bikes and parks on a BaiduMap and forwards two map events to a single listener.
 * initMapStatsListener gives each map its own one-element listener slot; initSeachMap reuses that
 * slot, and setOnMyMapStatusChangeListener fills the slot of the map set up last. For one map
 * these calls must therefore come in that order, before the next map is initialised. Park overlays
 * pile up in the shared strokeOverlayList, while each bike marker is returned to the caller.
 */
package com.solbevex.radishsaas.main.MapUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;
import com.solbevex.radishsaas.main.bean.ParkDetailBean;

import java.util.ArrayList;
import java.util.List;

import vc.thinker.colours.client.model.Point;

/**
 * Map helpers: a marker per bike titled by its sysCode, park circles and polygons with a marker
 * titled "park"+id (all kept in strokeOverlayList), and the map's settled moves and walking routes
 * handed to the listener set after the map's init calls.
 */
public class BaiduMapHelper {

    /**
     * Static and shared by every map. Each park adds two entries, its shape and its marker;
     * nothing in this class removes them.
     */
    public static List<Overlay> strokeOverlayList = new ArrayList<>();

    /** The listener slot of the map initialised last; each map keeps its own. */
    private static OnMyMapStatusChangeListener[] lastListener = new OnMyMapStatusChangeListener[1];

    public interface OnMyMapStatusChangeListener {
        void onChange(MapStatus mapStatus);

        void onRawed(WalkingRouteResult walkingRouteResult);
    }

    public static void initMapStatsListener(BaiduMap baiduMap) {
        // A new array per map, captured by the listener below. A later write to lastListener[0]
        // therefore reaches only the map initialised last.
        final OnMyMapStatusChangeListener[] listener = lastListener = new OnMyMapStatusChangeListener[1];
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
            }

            @Override
            public void onMapStatusChange(MapStatus status) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // Moves that finish before a listener is set are dropped.
                if (listener[0] != null) {
                    listener[0].onChange(status);
                }
            }
        });
    }

    /** A route with no line (an end without location) is not handed on. */
    public static void initSeachMap(RoutePlanSearch search, BaiduMap baiduMap) {
        // Captures whatever slot is current; called before initMapStatsListener for this map, it
        // would share the previous map's slot.
        final OnMyMapStatusChangeListener[] listener = lastListener;
        search.setOnGetRoutePlanResultListener(new OnGetRoutePlanResultListener() {
            @Override
            public void onGetWalkingRouteResult(WalkingRouteResult result) {
                if (listener[0] != null && result.getRouteLines() != null && !result.getRouteLines().isEmpty()) {
                    listener[0].onRawed(result);
                }
            }
        });
    }

    public static Overlay setMarkers(ElectrombileData data, BaiduMap baiduMap) {
        Point point = data.getPoint();
        // LatLng takes latitude first, hence y before x. zIndex 9 keeps bikes above park markers
        // at 5.
        return baiduMap.addOverlay(new MarkerOptions().position(new LatLng(point.getY(), point.getX()))
                .title(data.getSysCode()).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_bike)).zIndex(9));
    }

    public static void setParkCircle(ParkDetailBean bean, BaiduMap baiduMap) {
        LatLng center = new LatLng(bean.getLocationLat(), bean.getLocationLon());
        // A null radius draws a zero-size circle instead of throwing; the marker is still added at
        // the centre.
        int radius = bean.getRadius() == null ? 0 : bean.getRadius().intValue();
        strokeOverlayList.add(baiduMap.addOverlay(new CircleOptions().center(center).radius(radius)
                .fillColor(0x3300A0FF).stroke(new Stroke(3, 0xFF0077CC))));
        addParkMarker(bean, center, baiduMap);
    }

    public static void setParkStroke(ParkDetailBean bean, BaiduMap baiduMap) {
        List<LatLng> points = new ArrayList<>();
        double lat = 0, lon = 0;
        // The loop averages the corners by summing each coordinate divided by the count: corners
        // with y 30.0 and 30.2 give lat 15.0 + 15.1 = 30.1. An empty list leaves the average at 0,
        // 0.
        for (Point p : bean.getPoints()) {
            points.add(new LatLng(p.getY(), p.getX()));
            lat += p.getY() / bean.getPoints().size();
            lon += p.getX() / bean.getPoints().size();
        }
        strokeOverlayList.add(baiduMap.addOverlay(new PolygonOptions().points(points)
                .fillColor(0x3300A0FF).stroke(new Stroke(3, 0xFF0077CC))));
        // A stored location wins over the computed average; only the latitude is tested for null.
        addParkMarker(bean, bean.getLocationLat() != null ? new LatLng(bean.getLocationLat(), bean.getLocationLon())
                : new LatLng(lat, lon), baiduMap);
    }

    private static void addParkMarker(ParkDetailBean bean, LatLng position, BaiduMap baiduMap) {
        // The title is "park" followed by the id, for example id 12 gives "park12", which keeps
        // park markers apart from bike markers titled by sysCode.
        strokeOverlayList.add(baiduMap.addOverlay(new MarkerOptions().position(position).title("park" + bean.getId())
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.map_park)).zIndex(5)));
    }

    /**
     * An instance method that writes the shared static slot, so any instance sets the listener of
     * the map initialised last.
     */
    public void setOnMyMapStatusChangeListener(OnMyMapStatusChangeListener listener) {
        lastListener[0] = listener;
    }
}
