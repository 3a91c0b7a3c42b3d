/*
 * Drives the e-bike home through a ride. A scanned code opens the rule dialog and the chosen rule
 * starts the unlock screen. The riding panel's buttons change the bike's state on the server.
 * Ending a trip opens the ride-over screen, reports a free ride or shows the server's refusal, and
 * park beacons heard over Bluetooth decide whether a trip ends in a park. The last test drives the
 * lock's GATT frames directly. The riding helper unlocks on the server before the home starts, so
 * the home opens straight onto the trip panel; started() drains the activities the home launched.
 */
package com.solbevex.radishsaas.elebike;

import android.app.*;
import android.app.job.JobScheduler;
import android.bluetooth.*;
import android.content.Intent;
import android.widget.ListView;

import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.elebike.blue.ZuzuUtils;
import com.solbevex.radishsaas.elebike.dialog.*;
import com.solbevex.radishsaas.elebike.openlock.*;
import com.solbevex.radishsaas.main.rideover.RideOverActivity;
import com.solbevex.radishsaas.utils.MyUtils;

import org.junit.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** On the home: the rules, the riding panel, ending the trip, the Bluetooth lock. */
public class EleMainTripTest extends HomeBase {

    @Before
    public void bluetooth() {
        // Runs after HomeBase's own @Before, adding Bluetooth to every test here.
        AppHost.bluetoothOn(app);
    }

    /** The member (the seed's, with a ride card, or a new one) rides bike from the phone at lat, lng; the home shows the trip. */
    private String riding(boolean seedMember, String bike, long rule, double lat, double lng) {
        // The seed member has a ride card; a new member has none, so the two differ in how the
        // same trip ends.
        String phone = PHONE;
        if (seedMember) {
            AppHost.bindPhone(app, PHONE);
        } else {
            phone = RideHost.newMember(app);
        }
        // The unlock happens on the server before the home starts, so the home finds an ongoing
        // trip on launch.
        RideHost.unlock(bike, rule);
        // Set after unlocking, so the home sees this position even though the unlock always used
        // AppHost's fixed one.
        AppHost.setLocation(app, lat, lng);
        startHome(false);
        // The panel must name the bike and read 已启动, and the trip data must be cached before the
        // test acts on it.
        AppHost.waitFor("trip panel", () -> top().contains(bike) && top().contains("已启动")
                && MyUtils.getTripData() != null);
        return phone;
    }

    private void closeTrip() {
        home.findViewById(R.id.closeTrip).performClick();
    }

    /** The next activity the home started of this kind. */
    private Intent started(Class<? extends Activity> type) {
        // A one-slot array so the lambda can store the match.
        Intent[] found = new Intent[1];
        AppHost.waitFor(type.getSimpleName(), () -> {
            // Every started intent taken here is consumed, so non-matching ones are lost to later
            // calls.
            for (Intent it; found[0] == null && (it = shadowOf(home).getNextStartedActivity()) != null; ) {
                if (it.getComponent().getClassName().equals(type.getName())) {
                    found[0] = it;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void scannedCodeShowsTheRulesAndTheChosenRuleUnlocks() {
        startHome(true);
        home.findViewById(R.id.scanCode).performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(ScanOpenActivity.class.getName(), scan.getComponent().getClassName());
        // Feeds back a scanned code as the scanner screen would.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BIKECODE", "NC1001"));

        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules instanceof ChooseRulesDialog);
        ListView list = rules.findViewById(R.id.listView);
        // The "86%" text shows the bike's details have loaded as well as the rule list.
        AppHost.waitFor("rules and bike", () -> list.getAdapter() != null && AppHost.texts(rules.getWindow().getDecorView()).contains("86%"));
        String shown = AppHost.texts(rules.getWindow().getDecorView());
        assertTrue(shown, shown.contains("NO.NC1001") && shown.contains("东湖区") && shown.contains("充值金额：￥20.5"));
        // Chooses the second rule (position 1), which the intent below expects to carry rule id
        // 12.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        rules.findViewById(R.id.refound).performClick();

        Intent open = started(OpenLockEleActivity.class);
        assertEquals("NC1001", open.getStringExtra("LOCK_CODE"));
        assertEquals(12L, open.getLongExtra("RULE_ID", 0));
        assertEquals(AppHost.LAT, open.getDoubleExtra("LAT", 0), 1e-6);
        assertEquals(AppHost.LNG, open.getDoubleExtra("LNG", 0), 1e-6);
    }

    @Test
    public void ridingPanelButtons() {
        riding(true, RideHost.BIKE, RideHost.BIKE_RULE, AppHost.LAT, AppHost.LNG);
        // The panel is expected to show 1.5元 and 91 for this bike.
        assertTrue(top(), top().contains("1.5元") && top().contains("91"));
        home.findViewById(R.id.ring).performClick();
        AppHost.waitFor("ring", () -> ShadowToast.showedToast("响铃中"));
        home.findViewById(R.id.openIt).performClick();
        AppHost.waitFor("open", () -> ShadowToast.showedToast("已开锁"));
        home.findViewById(R.id.tampCro).performClick();
        AppHost.waitFor("parked", () -> top().contains("未启动"));
        home.findViewById(R.id.tampCroOpen).performClick();
        AppHost.waitFor("started", () -> top().contains("已启动"));

        home.findViewById(R.id.tampCroChange).performClick();
        // Changing bike goes through the scanner; afterwards the server shows NC1007 riding and
        // BIKE free again.
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("BIKECODE", "NC1007"));
        AppHost.waitFor("changed bike", () -> "riding".equals(AppHost.server.bikeState("NC1007")));
        assertEquals("free", AppHost.server.bikeState(RideHost.BIKE));
    }

    @Test
    public void unpaidEndInAGprsParkOpensTheRideOver() {
        // A new member without a ride card, so the end leaves the trip unpaid.
        String phone = riding(false, RideHost.BIKE, RideHost.BIKE_RULE, AppHost.LAT, AppHost.LNG);
        closeTrip();
        // The ride-over screen gets tripId 0 and the server records status 40 for this member.
        assertEquals(0L, started(RideOverActivity.class).getLongExtra("tripId", -1));
        assertEquals(40, AppHost.server.tripStatus(phone).intValue());
    }

    @Test
    public void freeEndSaysSoAndShowsTheHomeAgain() {
        // The seed member's ride ends free: the toast appears, the home's scan button shows again,
        // and the status is 50.
        riding(true, RideHost.BIKE, RideHost.BIKE_RULE, AppHost.LAT, AppHost.LNG);
        closeTrip();
        AppHost.waitFor("free ride", () -> ShadowToast.showedToast("免费时长内/使用骑行卡，本次骑行结束，无需支付费用，欢迎您再次使用"));
        AppHost.waitFor("home", () -> home.findViewById(R.id.scanCode).isShown());
        assertEquals(50, AppHost.server.tripStatus(PHONE).intValue());
    }

    @Test
    public void refusalsAreShownAsTheServerSays() {
        riding(true, "NC1005", 11, AppHost.LAT, AppHost.LNG); // not upright
        closeTrip();
        AppHost.waitFor("vertical parking", () -> ShadowDialog.getLatestDialog() instanceof VerticalParkingDialog);

        // Moves the trip to NC1006 with empty callbacks; the wait on the server's bike state
        // replaces waiting on them.
        APIControllerFactory.getNewChangeController().changeSysCode("NC1006", r -> { }, e -> { }); // helmet box open
        AppHost.waitFor("changed", () -> "riding".equals(AppHost.server.bikeState("NC1006")));
        closeTrip();
        AppHost.waitFor("helmet", () -> ShadowToast.showedToast("头盔未上锁"));
        // After both refusals the trip is still at status 30.
        assertEquals(30, AppHost.server.tripStatus(PHONE).intValue());
    }

    /** Every 200 ms an AltBeacon with major 10001 and this minor is heard, until the condition holds. */
    private void beacon(int minor, BooleanSupplier until) throws Exception {
        // Waits until the beacon library has scheduled a job, which means ranging has started.
        AppHost.waitFor("ranging", () -> !app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
        // A new set, so every pending job is started.
        RideHost.runScanJobs(app, new HashSet<>());
        // Stops after 30 s of wall-clock time at most; the assertion after the loop then reports
        // failure.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end && !until.getAsBoolean(); ) {
            shadowOf(getMainLooper()).idle();
            RideHost.beaconHeard(10001, minor);
            // A short real sleep lets background threads handle the result before the looper's
            // clock is moved 200 ms on.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        }
        assertTrue(until.getAsBoolean());
    }

    @Test
    public void parkBeaconFoundEndsTheTripByBluetooth() throws Exception {
        // The trip is ended from this point, and it only ends once the park beacon with minor 1 is
        // heard.
        String phone = riding(false, RideHost.BIKE, RideHost.BIKE_RULE, 28.6822, 115.8480);
        closeTrip();
        beacon(1, () -> Integer.valueOf(40).equals(AppHost.server.tripStatus(phone)));
        started(RideOverActivity.class);
    }

    @Test
    public void sixMissesOfTheParkBeaconIsNotInPark() throws Exception {
        // With minor 2 the home shows 当前位置不在还车点内 and the trip stays at status 30.
        riding(true, RideHost.BIKE, RideHost.BIKE_RULE, 28.6822, 115.8480);
        closeTrip();
        beacon(2, () -> top().contains("当前位置不在还车点内"));
        assertEquals(30, AppHost.server.tripStatus(PHONE).intValue());
        home.findViewById(R.id.showTrip).performClick();
        AppHost.waitFor("back to the trip panel, filled by the service's poll", () -> {
            // Advances the clock on each check so that the service's poll runs and refills the
            // panel.
            AppHost.passTime(100);
            return !top().contains("当前位置不在还车点内") && top().contains("NC1004");
        });
    }

    @Test
    public void saddleLockRingAndFramesOverBluetooth() {
        riding(true, RideHost.BIKE, RideHost.BIKE_RULE, AppHost.LAT, AppHost.LNG);
        // Starts the lock search; a non-null sign shows the app has looked up this bike's lock.
        home.openOlLock();
        AppHost.waitFor("the bike's lock looked for", () -> ZuzuUtils.getmOnlySign() != null);
        BluetoothGatt gatt = RideHost.lockConnects("04:10:00:CC:BB:AA");
        AppHost.waitFor("services", () -> gatt.getServices().size() == 1);
        // After this frame and 1.6 s of looper time the toast 鞍座锁已开启 is expected.
        RideHost.frame(gatt, 0xA5);
        AppHost.passTime(1600);
        assertTrue(ShadowToast.showedToast("鞍座锁已开启"));

        // Frames 61,1 and 61,2 are expected to switch the panel to 未启动 and back to 已启动.
        RideHost.frame(gatt, 61, 1);
        AppHost.waitFor("locked", () -> top().contains("未启动"));
        RideHost.frame(gatt, 61, 2);
        AppHost.waitFor("started", () -> top().contains("已启动"));
        // This frame is expected to end in the server reporting a voltage of 49 for the trip's
        // bike.
        RideHost.frame(gatt, 0x3C, 48, 6, 0);
        AppHost.waitFor("voltage uploaded", () -> APIControllerFactory.getNewChangeController().onGoingInfo().toBlocking().first()
                .getOnGoing_tripBO().getElectrombile().getVoltage() == 49);

        RideHost.frame(gatt, 6);
        AppHost.waitFor("saddle open", () -> ShadowToast.showedToast("打开鞍座锁成功"));
        // Ringing opens a new connection, which lockConnects tells apart from the old GATT by
        // counting.
        home.ring();
        BluetoothGatt again = RideHost.lockConnects("04:10:00:CC:BB:AA");
        AppHost.waitFor("services", () -> again.getServices().size() == 1);
        RideHost.frame(again, 0xA5);
        AppHost.passTime(1600);
        assertTrue(ShadowToast.showedToast("响铃中"));
    }
}
