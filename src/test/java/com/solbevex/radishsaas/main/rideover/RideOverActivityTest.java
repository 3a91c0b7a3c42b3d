/*
 * Works without AccountScreens: RideHost makes a phone app and a new member, then unlocks
 * RideHost.BIKE and ends the trip, leaving it unpaid. RideOverActivity is then opened for tripId 0
 * and must show the cost and duration. It is paid twice through PayStandIn: WeChat answered
 * unpaid, which keeps the screen open, then Alipay answered paid, which closes it.
 */
package com.solbevex.radishsaas.main.rideover;

import android.app.Application;
import android.content.Intent;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.RideHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pay.PayStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ride-over screen of the member's unpaid trip, paid through the payment stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RideOverActivityTest {

    /**
     * PayStandIn's answer is set statically and outlives this test, so it is put back to unpaid
     * after each one.
     */
    @After
    public void unpaidAgain() {
        PayStandIn.setAnswerPaidForTests(false);
    }

    @Test
    public void unpaidTripShowsTimeAndCostAndPaymentIsNotCompleted() {
        Application app = RideHost.phone();
        RideHost.newMember(app);
        RideHost.unlock(RideHost.BIKE, RideHost.BIKE_RULE);
        // The ended trip must have status 40 before the screen is opened on it.
        assertEquals(40, RideHost.endTrip().getStatus().intValue());

        Intent it = new Intent(app, RideOverActivity.class).putExtra("tripId", 0L);
        RideOverActivity activity = Robolectric.buildActivity(RideOverActivity.class, it).setup().get();
        AppHost.waitFor("trip", () -> RideHost.texts(activity).contains("费用：1.5元"));
        // On failure the message shows all of the screen's texts.
        assertTrue(RideHost.texts(activity), RideHost.texts(activity).contains("共0分钟"));

        activity.findViewById(R.id.wxPay).performClick();
        AppHost.waitFor("payment answer", () -> "支付未完成".equals(RideHost.toast()));
        assertEquals("wxpay", PayStandIn.getLastPayType());
        // An unpaid answer leaves the screen open for another try.
        assertFalse(activity.isFinishing());

        // From here PayStandIn answers paid, so the Alipay tap must finish the screen.
        PayStandIn.setAnswerPaidForTests(true);
        activity.findViewById(R.id.aliPay).performClick();
        AppHost.waitFor("paid", activity::isFinishing);
        assertEquals("alipay", PayStandIn.getLastPayType());
    }
}
