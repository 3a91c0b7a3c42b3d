// Stand-in for Baidu Map SDK's OverlayOptions (the SDK is not served here): what BaiduMap.addOverlay takes.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
