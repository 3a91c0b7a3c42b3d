// Stand-in for Baidu Map SDK's OnGetRoutePlanResultListener (the SDK is not served here).
package com.baidu.mapapi.search.route;

/**
 * Only the walking callback is declared here; Baidu's interface also declares callbacks for
 * driving, transit, riding and other route searches.
 */
public interface OnGetRoutePlanResultListener {
    void onGetWalkingRouteResult(WalkingRouteResult result);
}
