/*
 * Covers the return-park list and the nearby-bike list. The screens are built with Robolectric
 * either from hand-made intents or from the intents the HomeBase home screen starts. Parks appear
 * both as rows and as markers on a map that stays hidden until a row is tapped. Back hides the map
 * first and closes the screen only on the second press. A bike picked from the list goes back to
 * the home as an activity result, and an area with no bikes shows the empty view.
 */
package com.solbevex.radishsaas.main.near_bicycle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.app.MyApplication;
import com.solbevex.radishsaas.main.bean.ParkListBean;
import com.solbevex.radishsaas.elebike.HomeBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The return parks and the nearby bikes lists. */
public class NearListTest extends HomeBase {

    @Test
    public void returnParksListedAndShownOnTheMap() {
        // isMap false opens on the list, with the map invisible as asserted below.
        Intent intent = new Intent(app, NearReturnParkActivity.class).putExtra("sysCode", "NC1003").putExtra("isMap", false);
        ActivityController<NearReturnParkActivity> screen = Robolectric.buildActivity(NearReturnParkActivity.class, intent).setup();
        NearReturnParkActivity parks = screen.get();
        RecyclerView rows = parks.findViewById(R.id.nearReturnPlaceRcv);
        AppHost.waitFor("rows", () -> rows.getChildCount() == 3);
        assertEquals("八一广场还车点|0m|八一广场南门", AppHost.texts(rows.getChildAt(0)));
        MapView map = parks.findViewById(R.id.bmapView);
        // Markers follow the row order, so the third one is park3.
        assertEquals("park3", markers(map).get(2).getTitle());
        assertEquals(View.INVISIBLE, map.getVisibility());
        rows.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, map.getVisibility());
        // Tapping the second row shows the map and centres it on that park, at latitude 28.678.
        assertEquals(28.678, map.getMap().getMapStatus().target.latitude, 1e-9);
        // The first back only hides the map; the screen must not finish until the second back.
        parks.onBackPressed();
        assertEquals(View.INVISIBLE, map.getVisibility());
        assertFalse(parks.isFinishing());
        parks.onBackPressed();
        assertTrue(parks.isFinishing());
        // With the screen destroyed, a new fix plus 6 s of simulated time must leave
        // MyApplication.myLatitude at AppHost.LAT; the closed screen must not take the new
        // location.
        screen.pause().stop().destroy();
        AppHost.setLocation(app, 28.70, 115.90);
        AppHost.passTime(6000);
        assertEquals(AppHost.LAT, MyApplication.myLatitude, 1e-9);
    }

    /** A park without a type is listed, and so are the parks after it. */
    @Test
    public void parksHandedInAreShownAndNoBikeCodeCloses() {
        startHome(false);
        // The parks are fetched with a blocking call so the bean can be altered before start hands
        // it over.
        ParkListBean bean = APIControllerFactory.getNewChangeController().stopParking("NC1003", 115.8525, 28.678).toBlocking().first();
        // A null type on the first park must still give three rows, that park first.
        bean.getDataList().get(0).setType(null);
        NearReturnParkActivity.start(home, bean);
        // The activity is built from the intent start put on home, so the bean travels inside that
        // intent.
        ActivityController<NearReturnParkActivity> parks = Robolectric.buildActivity(NearReturnParkActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        RecyclerView rows = parks.get().findViewById(R.id.nearReturnPlaceRcv);
        AppHost.waitFor("rows", () -> rows.getChildCount() == 3);
        assertEquals("中山路还车点|0m|中山路与子固路交叉口", AppHost.texts(rows.getChildAt(0)));
        parks.pause().stop().destroy();

        // sysCode "0" without the other extras must close the screen and show a toast.
        Intent intent = new Intent(app, NearReturnParkActivity.class).putExtra("sysCode", "0");
        Activity none = Robolectric.buildActivity(NearReturnParkActivity.class, intent).setup().get();
        AppHost.waitFor("closed", none::isFinishing);
        assertEquals("无法查询还车点", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nearbyBikesListedAndTheChosenOneIsRoutedOnTheHome() {
        startHome(false);
        // opens returns the for-result request the home made for NearBicycleActivity; its intent
        // starts the list.
        ShadowActivity.IntentForResult asked = opens(R.id.nearBicycle, NearBicycleActivity.class);
        NearBicycleActivity list = Robolectric.buildActivity(NearBicycleActivity.class, asked.intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.nearBicycleRcv);
        // More than one row is needed, because the second row is tapped.
        AppHost.waitFor("rows", () -> rows.getChildCount() > 1);
        assertEquals("NC1001(电量86%)|0m|八一广场东侧", AppHost.texts(rows.getChildAt(0)));
        rows.getChildAt(1).performClick();
        assertTrue(list.isFinishing());
        // Robolectric does not pass a result between separately built activities, so the list's
        // result is handed to home by hand.
        shadowOf(home).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        // The second row was NC1003, so top() must start with that bike's details.
        AppHost.waitFor("routed", () -> top().startsWith("NC1003|定点电单车|八一广场西侧|64%|剩余电量|0.268|"));
    }

    @Test
    public void noBikesAroundShowsTheEmptyView() {
        // A point far from the bikes the other tests see near 28.68, 115.85, so none are nearby.
        Intent intent = new Intent(app, NearBicycleActivity.class).putExtra(NearBicycleActivity.KEY_LAT_LNG, new LatLng(30.0, 120.0));
        Activity list = Robolectric.buildActivity(NearBicycleActivity.class, intent).setup().get();
        AppHost.waitFor("empty", () -> list.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.nearBicycleRcv).getVisibility());
    }
}
