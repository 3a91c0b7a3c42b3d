/*
 * Shows return parking areas near the user as shapes on a Baidu map and as a list, and plans
 * walking routes to them. onCreate sets up the map and then starts location updates. The first fix
 * records the user's position and either draws a list handed in through start or asks
 * NearBicyclePresenter for one, which calls back addParkMarkers. That method draws the shapes,
 * fits the camera and fills the list, whose rows call showMap. In list mode the map starts hidden,
 * and the back key hides it again before leaving.
 */
package com.solbevex.radishsaas.main.near_bicycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;
import com.solbevex.radishsaas.main.MapUtils.BaiduMapHelper;
import com.solbevex.radishsaas.main.bean.ParkDetailBean;
import com.solbevex.radishsaas.main.bean.ParkListBean;

import java.util.ArrayList;
import java.util.List;

import vc.thinker.mvp.MvpActivity;

public class NearReturnParkActivity extends MvpActivity<NearBicyclePresenter, INearBicyclerView> implements INearBicyclerView, BDLocationListener {

    private RecyclerView nearReturnPlaceRcv;
    private MapView mMapView = null;
    private RoutePlanSearch mSearch;

    private LocationClient mLocClient;

    private BaiduMap mBaiduMap;
    /**
     * True when the screen was started in map mode; false means the list is shown first and the
     * map only on demand.
     */
    private boolean isMap = false;
    private List<ParkDetailBean> parkDetailBeans;
    /**
     * The user's position from the first location fix; it stays null until then and is the start
     * point for zoomPark and the route search.
     */
    private LatLng mCenterLatLng;
    /**
     * Static so that start(Activity, ParkListBean) can hand a list to the instance it is about to
     * create; onDestroy clears it.
     */
    private static ParkListBean mParkListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_return_park);
        ((TextView) findViewById(com.solbevex.radishsaas.zzx.R.id.head_title)).setText("附近还车点");
        nearReturnPlaceRcv = findViewById(R.id.nearReturnPlaceRcv);
        mMapView = findViewById(R.id.bmapView);
        findViewById(com.solbevex.radishsaas.zzx.R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        isMap = getIntent().getBooleanExtra("isMap", false);
        // initMap must run before initLocation, which enables the location layer on mBaiduMap.
        initMap(savedInstanceState);
        initLocation();
        if (!isMap)
            mMapView.setVisibility(View.INVISIBLE);
    }

    /**
     * Called from list rows: centres the map on the park at zoom 18, then makes the map visible.
     */
    public void showMap(LatLng latLng) {
        moveMap(latLng);
        mMapView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // In list mode a visible map counts as an extra step, so back hides it and stays on this
        // screen; in map mode back leaves as usual.
        if (!isMap && mMapView.getVisibility() == View.VISIBLE) {
            mMapView.setVisibility(View.INVISIBLE);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        if (location == null || mMapView == null) {
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius())
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(location.getDirection()).latitude(location.getLatitude())
                .longitude(location.getLongitude()).build();
        // Runs on every fix and moves the location dot each time; the latest coordinates are also
        // published to static fields on MyApplication.
        mBaiduMap.setMyLocationData(locData);
        MyApplication.myLatitude = location.getLatitude();
        MyApplication.myLongtitude = location.getLongitude();
        // The park list is requested once, on the first location fix
        if (mCenterLatLng == null) {
            mCenterLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Parks handed in by start(Activity, ParkListBean) are shown as they are.
            if (mParkListBean != null) {
                addParkMarkers(mParkListBean);
            } else {
                // The system code comes from the extra set by start(Activity, String, boolean).
                // After the other start it is absent, so if that start was given a null list, the
                // presenter shows a toast and finishes.
                getPresenter().getAllParkList(getIntent().getStringExtra("sysCode"), location.getLongitude(), location.getLatitude(), this);
            }

        }

    }

    @Override
    public void onConnectHotSpotMessage(String s, int i) {

    }

    private void initLocation() {
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定位初始化
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Requests a fix every 3000 ms, so onReceiveLocation keeps firing for as long as the
        // client runs.
        option.setScanSpan(3000);
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);
        mLocClient.setLocOption(option);
        mLocClient.start();

    }

    private void moveMap(LatLng cenpt) {
        MapStatus mMapStatus = new MapStatus.Builder().target(cenpt).zoom(18).build();
        //定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);


    }

    private void zoom(List<LatLng> mLocations) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (LatLng ll : mLocations) {
            builder.include(ll);
        }
        // First fits the camera to the bounding box of all points, then zooms out by 0.8 levels so
        // the outermost points sit inside the edges.
        MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngBounds(builder.build());
        mBaiduMap.setMapStatus(msu);

        msu = MapStatusUpdateFactory.zoomBy(-0.8f);
        mBaiduMap.setMapStatus(msu);
    }

    private void zoomPark() {
        // Needs both the park list and the user's position, and returns without changes if either
        // is missing.
        if (parkDetailBeans == null || mCenterLatLng == null) {
            return;
        }
        final List<LatLng> list = new ArrayList<>();
        for (ParkDetailBean parkDetailBean : parkDetailBeans) {
            // Parks missing a latitude or a longitude are left out of the fit.
            if (parkDetailBean.getLocationLat() == null || parkDetailBean.getLocationLon() == null) {
                continue;
            }
            list.add(new LatLng(parkDetailBean.getLocationLat(), parkDetailBean.getLocationLon()));
        }
        // Example: three parks that all lack coordinates leave the list empty, so the camera
        // simply centres on the user at zoom 18.
        if (list.isEmpty()) {
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(mCenterLatLng).zoom(18);
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            return;
        }
        // The user's position is added so that the fitted view shows both the parks and the user.
        list.add(mCenterLatLng);
        // The fit runs 500 ms later on the map view's queue rather than immediately.
        mMapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                zoom(list);
            }
        }, 500);

    }

    private void initMap(Bundle savedInstanceState) {
        mMapView = findViewById(R.id.bmapView);
        mMapView.removeViewAt(2);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mBaiduMap.setBuildingsEnabled(false);
        // The map view receives the saved state here and is also forwarded onSaveInstanceState and
        // onDestroy, so it follows the activity's lifecycle.
        mMapView.onCreate(this, savedInstanceState);

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker tap plans a walking route from the user's first fix to the marker and
                // fits the view to both ends; returning false does not consume the click.
                search(PlanNode.withLocation(mCenterLatLng), PlanNode.withLocation(marker.getPosition()));
                return false;
            }
        });
        mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);

        BaiduMapHelper.initMapStatsListener(mBaiduMap);
        mSearch = RoutePlanSearch.newInstance();
        BaiduMapHelper.initSeachMap(mSearch, mBaiduMap);
    }

    @Override
    protected NearBicyclePresenter CreatePresenter() {
        return new NearBicyclePresenter();
    }

    @Override
    public void onGetNearBicycle(ElectrombileBean electrombileBean) {

    }

    private void search(PlanNode sNode, PlanNode eNode) {
        // The camera fit below runs right after the route request is sent and does not wait for
        // the route result.
        mSearch.walkingSearch((new WalkingRoutePlanOption())
                .from(sNode)
                .to(eNode));

        List<LatLng> list = new ArrayList<>();
        list.add(sNode.getLocation());
        list.add(eNode.getLocation());

        zoom(list);

    }

    public static void start(Activity context, ParkListBean bean) {
        // Stores the list in the static field before launching, so the new instance draws it on
        // its first fix instead of requesting parks.
        mParkListBean = bean;
        Intent intent = new Intent(context, NearReturnParkActivity.class);
        context.startActivityForResult(intent, NearBicycleActivity.REQUEST_LAT_LNG);
    }

    /**
     * Launches with a system code for the park lookup, using NearBicycleActivity's REQUEST_LAT_LNG
     * as the request code.
     */
    public static void start(Activity context, String sysCode, boolean isMap) {
        Intent intent = new Intent(context, NearReturnParkActivity.class);
        intent.putExtra("sysCode", sysCode);
        intent.putExtra("isMap", isMap);
        context.startActivityForResult(intent, NearBicycleActivity.REQUEST_LAT_LNG);
    }

    public void addParkMarkers(ParkListBean bean) {

        // A bean without a list leaves the existing shapes, camera and list untouched.
        if (bean.getDataList() == null) {
            return;
        }
        parkDetailBeans = bean.getDataList();
        // Outlines held in BaiduMapHelper.strokeOverlayList are removed before the new set is
        // drawn.
        if (BaiduMapHelper.strokeOverlayList.size() > 0) {
            for (int i = 0; i < BaiduMapHelper.strokeOverlayList.size(); i++) {
                BaiduMapHelper.strokeOverlayList.get(i).remove();
            }
        }
        for (int i = 0; i < bean.getDataList().size(); i++) {
            // Each park is drawn by type: a type containing "circular" as a circle, one containing
            // "polygon" as an outline. Parks with a null or other type are not drawn, but they
            // still appear in the list and count in the fit.
            if (bean.getDataList().get(i).getType() == null) {
                continue;
            }
            if (bean.getDataList().get(i).getType().contains("circular")) {
                BaiduMapHelper.setParkCircle(bean.getDataList().get(i), mBaiduMap);
            } else if (bean.getDataList().get(i).getType().contains("polygon")) {
                BaiduMapHelper.setParkStroke(bean.getDataList().get(i), mBaiduMap);
            }

        }
        // Both callers reach this after the first fix has set mCenterLatLng, so zoomPark can
        // include the user.
        zoomPark();

        nearReturnPlaceRcv.setAdapter(new NearReturnPlaceAdapter(bean));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Clearing the static list stops a later launch through start(Activity, String, boolean)
        // from redrawing it.
        mParkListBean = null;
        mLocClient.stop();
        mSearch.destroy();
        mMapView.onDestroy();
        super.onDestroy();
    }
}
