// Stand-in for Baidu Map SDK's BitmapDescriptorFactory (the SDK is not served here).
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(resId);
    }
}
