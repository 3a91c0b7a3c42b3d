/*
 * Checks reservations on the elebike home. A member without a bound phone is sent to bind it. A
 * bound member reserves a tapped bike, rings it, cancels it, sees the reservation come back after
 * the screen is recreated, and watches the countdown run out. reserve() is the shared first step,
 * and the server's bike state confirms each change.
 */
package com.solbevex.radishsaas.elebike;

import android.app.Dialog;
import android.widget.TextView;

import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.main.bindphone.BindPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;

/** Reserving a bike, its panel, ring and cancel; the countdown. */
public class HomeReserveTest extends HomeBase {

    /**
     * The bike panel must be showing before goReaversion is pressed. The reserved panel then
     * starts with "NO." and the bike code.
     */
    private void reserve() {
        startHome(true);
        tap("NC1001");
        AppHost.waitFor("panel", () -> top().startsWith("NC1001"));
        home.findViewById(R.id.goReaversion).performClick();
        AppHost.waitFor("reserved", () -> top().startsWith("NO.NC1001|东湖区|剩余时间："));
    }

    @Test
    public void notBoundReserveOpensBindPhone() {
        startHome(false);
        tap("NC1001");
        AppHost.waitFor("panel", () -> top().endsWith("绑定手机号后预约"));
        opens(R.id.goReaversion, BindPhoneActivity.class);
        // The button only opened BindPhoneActivity, so the server still has the bike free.
        assertEquals("free", AppHost.server.bikeState("NC1001"));
    }

    @Test
    public void reservedBikeRingsAndIsCancelled() {
        reserve();
        assertEquals("reserved", AppHost.server.bikeState("NC1001"));
        // The reserved panel shows the bike's place, battery and price, and the scan button gains
        // the bike code.
        assertTrue(top().contains("八一广场东侧|剩余电量：|86%|价格：2元/30分钟"));
        assertEquals("扫码用车 NC1001", ((TextView) home.findViewById(R.id.scanCode)).getText().toString());

        home.findViewById(R.id.ring).performClick();
        AppHost.waitFor("ring", () -> "响铃中".equals(ShadowToast.getTextOfLatestToast()));

        home.findViewById(R.id.cancel).performClick();
        // Cancelling first asks for confirmation in a dialog. standerd_main confirms, after which
        // the panel empties, the marker returns and the server frees the bike.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("每天最多可取消预约3次，确定要取消预约吗？", ((TextView) dialog.findViewById(R.id.standerd_msg)).getText().toString());
        dialog.findViewById(R.id.standerd_main).performClick();
        AppHost.waitFor("cancelled", () -> top().isEmpty() && marker("NC1001") != null);
        assertEquals("free", AppHost.server.bikeState("NC1001"));
        assertEquals("扫码用车", ((TextView) home.findViewById(R.id.scanCode)).getText().toString());
    }

    @Test
    public void reservationPanelComesBackAfterTheScreenIsRecreated() {
        reserve();
        // recreate() replaces the activity, so home must be fetched again. The panel can only come
        // back from the status loaded anew.
        controller.recreate();
        home = controller.get();
        AppHost.waitFor("reserved again", () -> top().startsWith("NO.NC1001|东湖区|剩余时间："));
    }

    @Test
    public void countdownStopsAtZeroAndRefreshesTheStatus() {
        reserve();
        TextView time = home.findViewById(R.id.sh_time);
        AppHost.passTime(1000);
        // One second in, the remaining time starts at 15 minutes.
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("剩余时间：15:"));
        // 15 minutes and 6 s of ticks in all, and a little more: the last tick stops the count
        AppHost.passTime(15 * 60 * 1000 + 6000 + 1000);
        assertEquals("剩余时间：0:0", time.getText().toString());
        // Three more seconds still show 0:0, so the countdown has stopped rather than run below
        // zero.
        AppHost.passTime(3000);
        assertEquals("剩余时间：0:0", time.getText().toString());
        // A different sh_time view means the status refresh built the panel again.
        AppHost.waitFor("status refreshed", () -> home.findViewById(R.id.sh_time) != time);
    }
}
