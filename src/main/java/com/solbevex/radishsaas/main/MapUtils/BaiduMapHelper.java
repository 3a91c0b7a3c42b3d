package com.solbevex.radishsaas.main.MapUtils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;
import com.solbevex.radishsaas.main.bean.ParkDetailBean;

import java.util.ArrayList;
import java.util.List;

// SKELETON (issue 4): markers, park shapes and map/route listeners.
public class BaiduMapHelper {

    public static List<Overlay> strokeOverlayList = new ArrayList<>();

    public interface OnMyMapStatusChangeListener {
        void onChange(MapStatus mapStatus);

        void onRawed(WalkingRouteResult walkingRouteResult);
    }

    public static void initMapStatsListener(BaiduMap baiduMap) {
    }

    public static void initSeachMap(RoutePlanSearch search, BaiduMap baiduMap) {
    }

    public static Overlay setMarkers(ElectrombileData data, BaiduMap baiduMap) {
        return null;
    }

    public static void setParkCircle(ParkDetailBean bean, BaiduMap baiduMap) {
    }

    public static void setParkStroke(ParkDetailBean bean, BaiduMap baiduMap) {
    }

    public void setOnMyMapStatusChangeListener(OnMyMapStatusChangeListener listener) {
    }
}
