// Stand-in for Baidu Map SDK's Overlay (the SDK is not served here): a thing drawn on the map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;

public abstract class Overlay {
    BaiduMap map;
    int zIndex;

    public void remove() {
        if (map != null) {
            map.remove(this);
            map = null;
        }
    }

    abstract void draw(Canvas canvas, Projection projection, float zoom, Context context);
}
