// Stand-in for Baidu Map SDK's UiSettings (the SDK is not served here): this flat map has no tilt gesture to switch.
package com.baidu.mapapi.map;

public final class UiSettings {
    UiSettings() {
    }

    /**
     * The flag is ignored here; in Baidu's SDK this call turns the map's overlooking (tilt)
     * gesture on or off.
     */
    public void setOverlookingGesturesEnabled(boolean enabled) {
    }
}
