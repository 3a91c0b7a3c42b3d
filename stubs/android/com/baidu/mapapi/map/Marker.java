// Stand-in for Baidu Map SDK's Marker (the SDK is not served here): drawn as its icon, or a dot, with its title.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

/**
 * Fixed once built; Baidu's Marker has setters such as setPosition and setIcon, which this stub
 * lacks.
 */
public final class Marker extends Overlay {
    private final LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    Marker(LatLng position, String title, BitmapDescriptor icon) {
        this.position = position;
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public LatLng getPosition() {
        return position;
    }

    @Override
    void draw(Canvas canvas, Projection projection, float zoom, Context context) {
        Point p = projection.toScreenLocation(position);
        float density = context.getResources().getDisplayMetrics().density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Bitmap bitmap = icon != null ? icon.getBitmap(context) : null;
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight(), paint);
        } else {
            paint.setColor(Color.rgb(230, 81, 0));
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
        if (title != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(11 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, p.x, p.y + 14 * density, paint);
        }
    }
}
