/*
 * Checks the countdown text MyHandler reports and the display formatting in Utils. The handler is
 * driven by queued messages on the Robolectric main looper, and its listener collects every text
 * it reports.
 */
package vc.thinker.tools.utils;

import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The formatting the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void reservationCountdownTicksAsMinutesAndSeconds() {
        // FragmentReaversioning stops its countdown when MyHandler shows exactly "0:0"
        final List<String> shown = new ArrayList<>();
        // Counts down from 62 s; each report is minutes:seconds without zero padding.
        MyHandler handler = new MyHandler(62L);
        handler.setOnChangeLisener(new MyHandler.onCountChange() {
            @Override
            public void currentCount(String count) {
                shown.add(count);
            }
        });
        // Each message with what 3 takes one second off before it reports, so 62 messages give 61
        // ("1:1") first, 59 ("0:59") third and 0 ("0:0") last.
        for (int i = 0; i < 62; i++) {
            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);
        }
        // sendMessage only queues the messages; idle runs them on the main looper before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1:1", shown.get(0));
        assertEquals("0:59", shown.get(2));
        assertEquals("0:0", shown.get(61));
    }

    @Test
    public void formatsValuesForDisplay() {
        // null gives an empty string, or the given default when there is one.
        assertEquals("", Utils.object2String(null));
        assertEquals("0", Utils.object2String(null, "0"));
        assertEquals("80", Utils.object2String(80, "0"));
        // Two decimals are kept: 3.456 gives 3.46.
        assertEquals(3.46, Utils.wait2wei(3.456), 0);
        // The span 3666000 − 1000 = 3665000 ms is 3665 s, that is 1 h 1 min 5 s, and minutes and
        // seconds are padded to two digits.
        assertEquals("1:01:05", Utils.l2lTotalTimes(1000, 3666000));
    }
}
