/*
 * Drives the elebike home screen through the HomeBase helpers and checks how it behaves on the
 * map. It covers the permission dialog shown before location is allowed, following the location
 * only while the screen lives, the first fix centring the map and loading nearby bike markers,
 * reloading only after long drags, the panel a bike marker opens, and moving to a searched place.
 * Each test starts the home, then asserts on the map status, on markers found by title and on the
 * panel texts that top() joins with "|". Server answers arrive asynchronously, so most checks go
 * through AppHost.waitFor.
 */
package com.solbevex.radishsaas.elebike;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.main.PermissionDialog;
import com.solbevex.radishsaas.main.search.SearchActivity;
import com.solbevex.radishsaas.myviews.AddressEntity;

import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Permissions, bikes on the map, a chosen bike, a searched place. */
public class HomeMapTest extends HomeBase {

    @Test
    public void permissionsAskedThenOverlayHidesAndLocationStarts() {
        // Both permissions are denied before the home opens, so the PermissionDialog lists two
        // rows, location first and then camera, as the regex expects.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        open(false);
        ShadowLooper.idleMainLooper();
        PermissionDialog dialog = (PermissionDialog) home.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        assertTrue(AppHost.texts(dialog.getView()).matches("需要以下权限才能用车\\|位置信息\\|.*\\|相机\\|.*\\|去授权"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ele_main).getVisibility());
        dialog.getView().findViewById(R.id.btnOpen).performClick();
        // The dialog's button requests every missing permission in one call, so exactly two are
        // asked.
        String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals(2, asked.length);
        // Only location is granted and camera is reported denied. The dialog must stay, list only
        // camera, show the toast and keep the ele_main overlay visible.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        dialog.onRequestPermissionsResult(666, asked, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.getDialog().isShowing());
        assertTrue(AppHost.texts(dialog.getView()).matches("需要以下权限才能用车\\|相机\\|.*\\|去授权"));
        assertEquals("您还有权限未授权，请先授予权限", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ele_main).getVisibility());
        // new int[asked.length] is all zeros, which is PERMISSION_GRANTED for every entry. The
        // overlay goes, and the bike markers that appear later show that location has started.
        AppHost.grantPermissions(app);
        dialog.onRequestPermissionsResult(666, asked, new int[asked.length]);
        assertEquals(View.GONE, home.findViewById(R.id.ele_main).getVisibility());
        AppHost.waitFor("bikes", () -> marker("NC1001") != null);
    }

    @Test
    public void leftHomeNoLongerFollowsTheLocation() {
        startHome(false);
        // The home is destroyed before the new position arrives. Six seconds of passed time would
        // run any pending update, yet myLatitude keeps AppHost.LAT.
        controller.pause().stop().destroy();
        controller = null;
        AppHost.setLocation(app, 28.70, 115.90);
        AppHost.passTime(6000);
        assertEquals(AppHost.LAT, MyApplication.myLatitude, 1e-9);
    }

    @Test
    public void firstFixCentresMapAndShowsNearbyBikesWithTypes() {
        startHome(false);
        MapStatus status = map().getMapStatus();
        assertEquals(18f, status.zoom, 0f);
        assertEquals(AppHost.LAT, status.target.latitude, 1e-9);
        // Markers NC1001 to NC1008 are near the first fix; NC2001 is expected to stay off the map.
        for (int i = 1; i <= 8; i++) {
            assertNotNull(marker("NC100" + i));
        }
        assertNull(marker("NC2001"));
        // The bike types load after the markers, so the test waits until type 2 gives its price
        // text with the <s> tags.
        AppHost.waitFor("types", () -> home.getBikeType(2L).equals("<s>1.5</s>元/<s>20</s>分钟"));
    }

    @Test
    public void onlyDragsOver250mReloadAroundTheNewCentre() throws Exception {
        startHome(false);
        double lat = home.mCenterLatLng.latitude;
        // The pause lets the next drag count as a separate map move.
        Thread.sleep(600);
        // A 200 px drag stays under the 250 m threshold, so the centre keeps its latitude and the
        // markers stay.
        touch(360, 700, 360, 500);
        assertEquals(lat, home.mCenterLatLng.latitude, 0);
        assertNotNull(marker("NC1001"));
        Thread.sleep(600);
        // A 1000 px drag upward moves the target south. A drop of more than 0.0025 degrees of
        // latitude is about 278 m, over 250 m, so the markers are cleared and reloaded around the
        // new centre.
        touch(360, 1100, 360, 100);
        assertEquals(map().getMapStatus().target.latitude, home.mCenterLatLng.latitude, 0);
        assertTrue(home.mCenterLatLng.latitude < lat - 0.0025);
        assertNull(marker("NC1001"));
        AppHost.waitFor("bikes reloaded", () -> marker("NC1003") != null);
    }

    @Test
    public void tappedBikeShowsItsPanel() {
        startHome(false);
        tap("NC1006");
        AppHost.waitFor("rule", () -> top().contains("每20分钟1.5元"));
        // The panel joins the code, the bike type, the place, the battery, the distance in km, the
        // walking minutes, the rule, and the reserve button text shown to a member without a bound
        // phone.
        assertEquals("NC1006|定点电单车|胜利路步行街|78%|剩余电量|0.301|距离(公里)|4.18|步行(分钟)|每20分钟1.5元|绑定手机号后预约", top());
        assertEquals(View.VISIBLE, home.findViewById(R.id.returnPlaceLl).getVisibility());
    }

    @Test
    public void markerIsMatchedByItsTitle() {
        startHome(false);
        // Park markers come from the server's stopParking answer. Tapping "park1" must open no
        // panel, because only a title that matches a bike opens one.
        home.addParkMarkers(APIControllerFactory.getNewChangeController().stopParking("NC1001", AppHost.LNG, AppHost.LAT).toBlocking().first());
        tap("park1");
        AppHost.passTime(100);
        assertEquals("", top());
        tap("NC1006");
        AppHost.waitFor("panel", () -> top().startsWith("NC1006|定点电单车|胜利路步行街"));
    }

    @Test
    public void mapTapClosesBikePanelAndReloads() {
        startHome(false);
        tap("NC1001");
        AppHost.waitFor("panel", () -> top().startsWith("NC1001"));
        // A touch that starts and ends at the same point is a tap on the map. It clears the
        // markers at once, then closes the panel and reloads.
        touch(200, 900, 200, 900);
        assertNull(marker("NC1001"));
        AppHost.waitFor("closed and reloaded", () -> top().isEmpty() && marker("NC1001") != null);
        assertEquals(View.GONE, home.findViewById(R.id.returnPlaceLl).getVisibility());
    }

    @Test
    public void searchedPointIsRoutedToAndAddressMovedTo() throws Exception {
        startHome(false);
        tap("NC1001");
        AppHost.waitFor("panel", () -> top().startsWith("NC1001"));
        ShadowActivity.IntentForResult search = opens(R.id.head_right, SearchActivity.class);
        // A result with Lat and Lon while a bike panel is open routes from the bike to that point.
        // The panel then shows 1.001 km and 13.9 walking minutes.
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("Lat", 28.689).putExtra("Lon", AppHost.LNG));
        AppHost.waitFor("route", () -> top().contains("|1.001|距离(公里)|13.9|"));

        Thread.sleep(600); // one map move per 500 ms counts
        search = opens(R.id.head_right, SearchActivity.class);
        // A result with an AddressEntity instead moves the map and the centre there and closes the
        // panel.
        shadowOf(home).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putExtra("address", new AddressEntity(28.7, 115.89)));
        assertEquals(28.7, map().getMapStatus().target.latitude, 1e-9);
        assertEquals(28.7, home.mCenterLatLng.latitude, 1e-9); // bikes reload there
        AppHost.waitFor("panel closed", () -> top().isEmpty());
    }
}
