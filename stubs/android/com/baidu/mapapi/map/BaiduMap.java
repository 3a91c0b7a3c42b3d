// Stand-in for Baidu Map SDK's BaiduMap (a map renderer, not rebuilt here): overlays, status and listeners.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Keeps the overlays, the status and the listeners; MapView draws them and turns taps and drags into calls. */
public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    /** Told when the status starts to change, at each change, and when it settles. */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView view;
    private final List<Overlay> overlays = new ArrayList<>();
    /**
     * Nothing in this stub reads these settings, so a drag always moves the map. In the SDK,
     * turning scroll or zoom gestures off stops the map from following them.
     */
    private final UiSettings uiSettings = new UiSettings();
    private MapStatus status = new MapStatus(new LatLng(0, 0), 12);
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMapStatusChangeListener statusChangeListener;
    private boolean myLocationEnabled;
    private MyLocationConfiguration myLocationConfiguration;
    private MyLocationData myLocationData;

    BaiduMap(MapView view) {
        this.view = view;
    }

    /** Only the normal map is drawn. */
    public void setMapType(int mapType) {
    }

    /** No buildings are drawn. */
    public void setBuildingsEnabled(boolean enabled) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        view.redraw();
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        myLocationConfiguration = configuration;
        view.redraw();
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
        view.redraw();
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.create();
        overlay.map = this;
        overlays.add(overlay);
        view.redraw();
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
        view.redraw();
    }

    public MapStatus getMapStatus() {
        return status;
    }

    public void setMapStatus(MapStatusUpdate update) {
        MapStatus next = update.apply(status, width(), height());
        statusChangeStarted();
        moveTo(next);
        statusChangeFinished();
    }

    /** Like setMapStatus: this map does not animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    int width() {
        return view.getWidth();
    }

    int height() {
        return view.getHeight();
    }

    void remove(Overlay overlay) {
        overlays.remove(overlay);
        view.redraw();
    }

    void statusChangeStarted() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
    }

    void moveTo(MapStatus next) {
        status = next;
        view.redraw();
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
        }
    }

    void statusChangeFinished() {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /** Moves the map as a finger dragging it by (-dx, -dy) pixels would. */
    void scrollBy(float dx, float dy) {
        double x = Projection.worldX(status.target.longitude, status.zoom) + dx;
        double y = Projection.worldY(status.target.latitude, status.zoom) + dy;
        moveTo(new MapStatus(Projection.toLatLng(x, y, status.zoom), status.zoom));
    }

    /** A tap at (x, y): the top marker within radius pixels, else the map itself. */
    void tap(float x, float y, float radius) {
        Projection projection = getProjection();
        List<Overlay> drawn = drawOrder();
        for (int i = drawn.size() - 1; i >= 0 && markerClickListener != null; i--) {
            if (drawn.get(i) instanceof Marker) {
                Marker marker = (Marker) drawn.get(i);
                Point p = projection.toScreenLocation(marker.getPosition());
                if (Math.hypot(p.x - x, p.y - y) <= radius) {
                    markerClickListener.onMarkerClick(marker);
                    return;
                }
            }
        }
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    /** Shapes under markers, then by z-index, then in the order added. */
    private List<Overlay> drawOrder() {
        List<Overlay> drawn = new ArrayList<>(overlays);
        Collections.sort(drawn, new Comparator<Overlay>() {
            @Override
            public int compare(Overlay a, Overlay b) {
                if (a.zIndex != b.zIndex) {
                    return a.zIndex < b.zIndex ? -1 : 1;
                }
                return Boolean.compare(a instanceof Marker, b instanceof Marker);
            }
        });
        return drawn;
    }

    void draw(Canvas canvas, Context context) {
        Projection projection = getProjection();
        for (Overlay overlay : drawOrder()) {
            overlay.draw(canvas, projection, status.zoom, context);
        }
        if (myLocationEnabled && myLocationData != null) {
            LatLng position = new LatLng(myLocationData.latitude, myLocationData.longitude);
            Point p = projection.toScreenLocation(position);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.argb(60, 33, 150, 243));
            float accuracy = (float) (myLocationData.accuracy
                    / Projection.metersPerPixel(position.latitude, status.zoom));
            canvas.drawCircle(p.x, p.y, accuracy, paint);
            Bitmap icon = myLocationConfiguration != null && myLocationConfiguration.customMarker != null
                    ? myLocationConfiguration.customMarker.getBitmap(context) : null;
            if (icon != null) {
                canvas.save();
                if (myLocationConfiguration.enableDirection) {
                    canvas.rotate(myLocationData.direction, p.x, p.y);
                }
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
                canvas.restore();
            } else {
                paint.setColor(Color.rgb(33, 150, 243));
                canvas.drawCircle(p.x, p.y, 6 * context.getResources().getDisplayMetrics().density, paint);
            }
        }
    }
}
