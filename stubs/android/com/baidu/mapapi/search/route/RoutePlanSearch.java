// Stand-in for Baidu Map SDK's RoutePlanSearch (a route server, not rebuilt here): straight-line walks.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A walking route is the straight line between its two ends, walked at WALKING_SPEED. */
public class RoutePlanSearch {
    /** Walking speed in metres per second. */
    private static final double WALKING_SPEED = 1.2;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        listener = null;
    }

    /** Answers the listener later on the main looper, as a server's reply would arrive. */
    public boolean walkingSearch(WalkingRoutePlanOption option) {
        List<WalkingRouteLine> lines = Collections.emptyList();
        if (option.from != null && option.to != null
                && option.from.getLocation() != null && option.to.getLocation() != null) {
            int distance = (int) Math.round(
                    DistanceUtil.getDistance(option.from.getLocation(), option.to.getLocation()));
            lines = new ArrayList<>();
            lines.add(new WalkingRouteLine(distance, (int) Math.round(distance / WALKING_SPEED)));
        }
        final WalkingRouteResult result = new WalkingRouteResult(lines);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        // Always true here, even when an end has no location; in Baidu's SDK the return value
        // tells whether the search request could be sent.
        return true;
    }
}
