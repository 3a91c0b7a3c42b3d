// Stand-in for Baidu Map SDK's MapView (a map renderer, not rebuilt here): a plain view of the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

/**
 * A plain drawing of the BaiduMap's overlays on a flat background (no tiles); a tap goes to a marker or the map,
 * a drag moves the map. Children: 0 the map surface, 1 a label, 2 a zoom-control place.
 */
public class MapView extends FrameLayout {
    private static final String KEY_STATUS = "com.baidu.mapapi.map.MapView.status";

    private final BaiduMap map = new BaiduMap(this);
    private final Surface surface;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new Surface(context);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context), new LayoutParams(0, 0));
        addView(new View(context), new LayoutParams(0, 0));
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Restores the status saved by onSaveInstanceState, if any. */
    public void onCreate(Context context, Bundle savedInstanceState) {
        double[] saved = savedInstanceState != null ? savedInstanceState.getDoubleArray(KEY_STATUS) : null;
        if (saved != null) {
            map.setMapStatus(MapStatusUpdateFactory.newMapStatus(
                    new MapStatus.Builder().target(new LatLng(saved[0], saved[1])).zoom((float) saved[2]).build()));
        }
    }

    /** Nothing runs between frames here, so there is nothing to resume. */
    public void onResume() {
    }

    /** Nothing runs between frames here, so there is nothing to pause. */
    public void onPause() {
    }

    /**
     * Only the overlays are dropped, and the map still takes new ones afterwards. The SDK's
     * onDestroy releases the map itself.
     */
    public void onDestroy() {
        map.clear();
    }

    public void onSaveInstanceState(Bundle outState) {
        MapStatus status = map.getMapStatus();
        outState.putDoubleArray(KEY_STATUS, new double[]{status.target.latitude, status.target.longitude, status.zoom});
    }

    /** Draws the map and takes its touches: a tap goes to a marker or the map, a drag moves the map. */
    private final class Surface extends View {
        private final int touchSlop;
        private float downX, downY, lastX, lastY;
        private boolean dragging;

        Surface(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
            setBackgroundColor(Color.rgb(238, 242, 230));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            map.draw(canvas, getContext());
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            // Only one finger is followed: a second pointer falls to default and is ignored. So
            // pinch and double-tap never zoom here, unlike the SDK, where both zoom the map by
            // default.
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = x;
                    downY = lastY = y;
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging && Math.hypot(x - downX, y - downY) > touchSlop) {
                        dragging = true;
                        map.statusChangeStarted();
                    }
                    if (dragging) {
                        map.scrollBy(lastX - x, lastY - y);
                        lastX = x;
                        lastY = y;
                    }
                    return true;
                case MotionEvent.ACTION_UP:
                    if (dragging) {
                        map.statusChangeFinished();
                    } else {
                        map.tap(x, y, 20 * getResources().getDisplayMetrics().density);
                    }
                    dragging = false;
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        map.statusChangeFinished();
                    }
                    dragging = false;
                    return true;
                default:
                    return true;
            }
        }
    }

    void redraw() {
        surface.invalidate();
    }
}
