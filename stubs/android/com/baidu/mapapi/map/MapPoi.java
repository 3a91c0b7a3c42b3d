// Stand-in for Baidu Map SDK's MapPoi (the SDK is not served here): this map shows none, so none is tapped.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
