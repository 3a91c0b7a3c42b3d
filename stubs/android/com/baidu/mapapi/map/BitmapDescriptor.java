// Stand-in for Baidu Map SDK's BitmapDescriptor (the SDK is not served here): an image from app resources.
package com.baidu.mapapi.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** Decoded with the map's resources when first drawn. */
public final class BitmapDescriptor {
    private final int resId;
    private Bitmap bitmap;
    private boolean decoded;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }

    /** The resource drawn into a bitmap, or null when it is not drawable. */
    Bitmap getBitmap(Context context) {
        if (!decoded) {
            decoded = true;
            try {
                Drawable drawable = context.getResources().getDrawable(resId, context.getTheme());
                int size = Math.round(24 * context.getResources().getDisplayMetrics().density);
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : size;
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : size;
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                drawable.setBounds(0, 0, w, h);
                drawable.draw(new Canvas(bitmap));
            } catch (Resources.NotFoundException e) {
                bitmap = null;
            }
        }
        return bitmap;
    }
}
