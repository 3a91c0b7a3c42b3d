/*
 * Checks how the elebike home reacts to each trip status passed to setMyStatus, and the
 * BatteryService that polls the ongoing trip. RideHost.unlock creates a trip on the server, and
 * pausing then resuming the home makes it load the status again. A riding trip shows the trip
 * panel and hides fragmentBottom. An unpaid trip asks for payment. No trip shows the bikes and
 * opens RideOverActivity for a stored trip id. Ending a trip outside a park shows the park panel.
 */
package com.solbevex.radishsaas.elebike;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.batteryservice.BatteryService;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.main.bean.*;
import com.solbevex.radishsaas.main.near_bicycle.NearReturnParkActivity;
import com.solbevex.radishsaas.main.rideover.RideOverActivity;
import com.solbevex.radishsaas.utils.MyUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import vc.thinker.tools.utils.PreferencesUtils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The status switch of setMyStatus, the battery service's polling, the not-in-park panel. */
public class HomeTripTest extends HomeBase {

    @Test
    public void ridingShowsTripPanelWhileTheServicePollsTheTrip() {
        startHome(true);
        RideHost.unlock("NC1001", 11);
        // The trip was made after the home started, so only the resume makes it load the trip.
        controller.pause().resume();
        AppHost.waitFor("trip panel", () -> top().startsWith("车辆编号：|NC1001|已启动"));
        assertEquals(View.GONE, home.fragmentBottom.getView().getVisibility());
        // Riding starts BatteryService, whose poll later stores the trip that MyUtils.getTripData
        // returns.
        assertEquals(BatteryService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AppHost.waitFor("parks", () -> marker("park3") != null);
        AppHost.waitFor("poll", () -> MyUtils.getTripData() != null);
        assertEquals("NC1001", MyUtils.getTripData().getSysCode());
    }

    @Test
    public void ridingTripWithoutItsBikeStillShowsTheTripPanel() {
        startHome(true);
        // The status is built by hand with a trip but no bike object, so setMyStatus must still
        // choose the trip panel. Status 30 is the value the server keeps while a trip goes on, as
        // the last test asserts.
        OnGoing_TripBO trip = new OnGoing_TripBO();
        trip.setId(7L);
        trip.setStatus(30);
        trip.setStopType("fixed_point");
        trip.setSysCode("NC1001");
        OnGoingInfoBean info = new OnGoingInfoBean();
        info.setOnGoing_tripBO(trip);
        home.setMyStatus(info);
        assertEquals(View.GONE, home.fragmentBottom.getView().getVisibility());
    }

    @Test
    public void unpaidTripAsksToPayThenRideOver() {
        AppHost.bindPhone(app, "13900139000");
        RideHost.unlock("NC1001", 11);
        // Ending the trip by gprs leaves it at status 40. Opening the home afterwards shows the
        // unpaid dialog, and its main button starts RideOverActivity.
        assertEquals(Integer.valueOf(40), APIControllerFactory.openLock().endTrip("gprs", AppHost.LNG, AppHost.LAT).toBlocking().first().getStatus());
        open(false);
        AppHost.waitFor("unpaid dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("上次行程尚未支付，请先完成支付", ((TextView) dialog.findViewById(R.id.standerd_msg)).getText().toString());
        shadowOf(home).clearNextStartedActivities();
        dialog.findViewById(R.id.standerd_main).performClick();
        Intent over = shadowOf(home).getNextStartedActivity();
        assertEquals(RideOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(0L, over.getLongExtra("tripId", -1));
    }

    @Test
    public void noTripShowsBikesAndRideOverOfTheStoredTrip() {
        // A trip id is stored while the server has no trip. About 1.5 s after start, the home
        // opens RideOverActivity with that id.
        PreferencesUtils.putLong(app, Config.USERTRIPID, 2L);
        startHome(true);
        // Earlier starts are cleared so that the next started activity is the ride-over screen.
        shadowOf(home).clearNextStartedActivities();
        AppHost.passTime(1500);
        assertEquals(View.VISIBLE, home.fragmentBottom.getView().getVisibility());
        Intent over = shadowOf(home).getNextStartedActivity();
        assertEquals(RideOverActivity.class.getName(), over.getComponent().getClassName());
        assertEquals(2L, over.getLongExtra("tripId", -1));
    }

    @Test
    public void outsideAParkTheParkPanelLeadsToParksAndRidesOn() {
        // The location is set outside every park before the home starts.
        AppHost.setLocation(app, 28.675, 115.845);
        startHome(true);
        RideHost.unlock("NC1003", 21);
        controller.pause().resume();
        AppHost.waitFor("poll", () -> MyUtils.getTripData() != null && top().contains("临时停车"));
        // closeTrip tries to return the bike. Away from a park it shows the park panel, and the
        // server keeps the trip at 30.
        home.findViewById(R.id.closeTrip).performClick();
        AppHost.waitFor("park panel", () -> top().equals("NO.NC1003|当前位置不在还车点内，请骑行至还车点后再还车|还车点|启动车辆|重新还车|响铃找车|打开鞍座|返回行程"));
        assertEquals(Integer.valueOf(30), AppHost.server.tripStatus(PHONE));
        opens(R.id.returnPark, NearReturnParkActivity.class);
        // startCar leaves the park panel and returns to the trip panel.
        home.findViewById(R.id.startCar).performClick();
        AppHost.waitFor("trip panel again", () -> top().contains("临时停车"));
    }
}
