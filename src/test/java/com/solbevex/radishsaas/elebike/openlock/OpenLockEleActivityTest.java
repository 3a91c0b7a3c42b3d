/*
 * Checks OpenLockEleActivity, which gets a bike code, a rule id and a position in its Intent. It
 * asks the server to unlock, shows its progress in progressNum, and then talks to the lock over
 * Bluetooth. setUp makes a phone and a member through RideHost. open() builds the screen and keeps
 * its controller, so close() can tear it down after each test. The tests cover no network,
 * success, a refused rule with a retry dialog, a 50 s timeout, and the voltage check on the lock's
 * frame before the start command.
 */
package com.solbevex.radishsaas.elebike.openlock;

import android.animation.ValueAnimator;
import android.app.*;
import android.bluetooth.BluetoothGatt;
import android.content.*;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.elebike.blue.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.*;
import java.util.UUID;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Opening the lock, and the lock's frames on this screen. */
@RunWith(RobolectricTestRunner.class)
public class OpenLockEleActivityTest {

    private Application app;
    private ActivityController<OpenLockEleActivity> screen;

    @Before
    public void setUp() {
        app = RideHost.phone();
        RideHost.newMember(app);
    }

    /** Its requests end with it, not in a later test. */
    @After
    public void close() {
        // Every test calls open() first, so screen is always set by the time this runs.
        screen.pause().stop().destroy();
    }

    private OpenLockEleActivity open(long ruleId) {
        Intent it = new Intent(app, OpenLockEleActivity.class);
        it.putExtra("LOCK_CODE", RideHost.BIKE);
        it.putExtra("RULE_ID", ruleId);
        it.putExtra("LAT", AppHost.LAT);
        it.putExtra("LNG", AppHost.LNG);
        screen = Robolectric.buildActivity(OpenLockEleActivity.class, it).setup();
        return screen.get();
    }

    private String progress(OpenLockEleActivity activity) {
        return ((TextView) activity.findViewById(R.id.progressNum)).getText().toString();
    }

    @Test
    public void withoutNetworkTheScreenCloses() {
        // With no active network the screen shows its toast and finishes during setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OpenLockEleActivity activity = open(RideHost.BIKE_RULE);
        assertEquals("请在有网的时候再试！", RideHost.toast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openedLockShowsSuccessAndClosesOnceTheBatteryServiceSeesTheTrip() {
        OpenLockEleActivity activity = open(RideHost.BIKE_RULE);
        AppHost.waitFor("open", () -> progress(activity).equals("开锁成功"));
        assertEquals("riding", AppHost.server.bikeState(RideHost.BIKE));
        // The screen finishes only after the battery service sees the riding trip. Passing 51 s
        // afterwards shows that the timeout never replaces the success text.
        AppHost.waitFor("the battery service reports the trip riding", activity::isFinishing);
        AppHost.passTime(51000);
        assertEquals("开锁成功", progress(activity));
    }

    @Test
    public void refusedUnlockShowsTheServerTextAndARetryDialog() {
        OpenLockEleActivity activity = open(11L); // a rule of another bike type
        AppHost.waitFor("refusal", () -> progress(activity).equals("开锁失败"));
        assertEquals("该车型没有这个收费规则", RideHost.toast());
        AppHost.passTime(1000);
        Dialog retry = ShadowDialog.getLatestDialog();
        // On failure, the message shows the screen's texts.
        assertTrue(RideHost.texts(activity), retry.isShowing());
        // standerd_main retries and resets the progress text; standerd_other closes the screen.
        retry.findViewById(R.id.standerd_main).performClick();
        assertEquals("正在开锁", progress(activity));
        AppHost.waitFor("second refusal", () -> progress(activity).equals("开锁失败"));
        AppHost.passTime(1000);
        retry.findViewById(R.id.standerd_other).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAnswerFor50SecondsIsAFailure() throws Exception {
        // A duration scale of 0 makes animators end at once, so only the passed time drives the
        // screen.
        ReflectionHelpers.callStaticMethod(ValueAnimator.class, "setDurationScale", ReflectionHelpers.ClassParameter.from(float.class, 0f));
        // Port 0 picks a free port. The socket accepts the connection and never answers, and its
        // 30 s accept timeout stops the test hanging if no request comes.
        try (ServerSocket silent = new ServerSocket(0)) {
            silent.setSoTimeout(30000);
            Config.BASE_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/";
            OpenLockEleActivity activity = open(RideHost.BIKE_RULE);
            Socket held = silent.accept();
            // At 49 s the screen is still opening. At 50 s it fails, and a second later the retry
            // dialog shows.
            AppHost.passTime(49000);
            assertTrue(progress(activity).startsWith("正在开锁"));
            AppHost.passTime(1000);
            assertEquals("开锁失败", progress(activity));
            AppHost.passTime(1000);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            held.close();
        } finally {
            // The finally block starts the AppHost server again for the tests that follow.
            AppHost.startServer();
        }
    }

    @Test
    public void voltageFrameIsCheckedByTheServerBeforeTheBikeStarts() {
        // The address the lock connects with is the six bytes of this sign in reverse order.
        ZuzuUtils.setmOnlySign("AA:BB:CC:00:10:04");
        OpenLockEleActivity activity = open(RideHost.BIKE_RULE);
        AppHost.waitFor("open", () -> progress(activity).equals("开锁成功"));
        BluetoothGatt gatt = RideHost.lockConnects("04:10:00:CC:BB:AA");
        AppHost.waitFor("services", () -> gatt.getService(UUID.fromString(ZuzuGattAttributes.LOCK_SERVICE)) != null);

        RideHost.frame(gatt, 0x3C, 30, 5, 0); // 30.5 V, below the type's 33 V
        AppHost.waitFor("refused", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("电压30.50V低于33V，电量不足，请更换车辆",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.standerd_msg)).getText().toString());
        // No bytes written shows that the start command was held back after the refusal.
        assertNull(shadowOf(gatt).getLatestWrittenBytes());

        RideHost.frame(gatt, 0x3C, 36, 2, 5); // 36.25 V
        AppHost.waitFor("start written", () -> shadowOf(gatt).getLatestWrittenBytes() != null);
        // The start command is 2 bytes, while the syncTime and getElect frames below are 16 bytes
        // each.
        assertEquals(2, shadowOf(gatt).getLatestWrittenBytes().length);

        ZuzuUtils.syncTime();
        assertEquals(16, shadowOf(gatt).getLatestWrittenBytes().length);
        ZuzuUtils.getElect();
        assertEquals(16, shadowOf(gatt).getLatestWrittenBytes().length);
    }
}
