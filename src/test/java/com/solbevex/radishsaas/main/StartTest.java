/*
 * Checks MainActivity as the launcher. It shows a consent dialog with two links and accept and
 * decline buttons. Once accepted, later launches go straight to EleMainActivity with no dialog.
 * The file also checks that TurnMainUtils.setTurnMain starts each kind of home, and that
 * BatteryMainActivity's trip and personal buttons open their screens.
 */
package com.solbevex.radishsaas.main;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.batterymain.BatteryMainActivity;
import com.solbevex.radishsaas.batterymain.triplist.MyTripLIstActivity;
import com.solbevex.radishsaas.elebike.EleMainActivity;
import com.solbevex.radishsaas.main.personal.PersonalActivity;
import com.solbevex.radishsaas.utils.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher's consent and the choice of home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The consent dialog is posted, so the looper runs before tests look for it.
        ShadowLooper.idleMainLooper();
        return main;
    }

    @Test
    public void consentShownUntilAcceptedThenHome() {
        MainActivity main = launch();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tvh1);
        // The first link starts a screen with PRIVACY_PATH as its path extra, and the second
        // starts YinsiActivity.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertEquals(MyUtils.PRIVACY_PATH, shadowOf(main).getNextStartedActivity().getStringExtra("path"));
        links[1].onClick(text);
        assertEquals(YinsiActivity.class.getName(), started(main));

        ShadowDialog.getLatestDialog().findViewById(R.id.btnOpen).performClick();
        assertEquals(EleMainActivity.class.getName(), started(main));

        // The dialog record is cleared so that a null proves the second launch shows none, since
        // the acceptance was kept.
        ShadowDialog.reset();
        MainActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(EleMainActivity.class.getName(), started(again));
    }

    @Test
    public void declineClosesTheApp() {
        MainActivity main = launch();
        // Declining finishes the launcher and starts nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeSwitchOpensEachHome() {
        MainActivity main = launch();
        // MainType1 starts MainActivity, MainType3 starts EleMainActivity and MainType2 starts
        // BatteryMainActivity.
        TurnMainUtils.setTurnMain(main, TurnMainUtils.MainType1);
        assertEquals(MainActivity.class.getName(), started(main));
        TurnMainUtils.setTurnMain(main, TurnMainUtils.MainType3);
        assertEquals(EleMainActivity.class.getName(), started(main));
        TurnMainUtils.setTurnMain(main, TurnMainUtils.MainType2);
        assertEquals(BatteryMainActivity.class.getName(), started(main));

        BatteryMainActivity home = Robolectric.buildActivity(BatteryMainActivity.class).setup().get();
        // The header title view comes from the zzx module's R, not the app's.
        assertEquals("示例骑行", ((TextView) home.findViewById(com.solbevex.radishsaas.zzx.R.id.head_title)).getText().toString());
        home.findViewById(R.id.tripList).performClick();
        assertEquals(MyTripLIstActivity.class.getName(), started(home));
        home.findViewById(R.id.personal).performClick();
        assertEquals(PersonalActivity.class.getName(), started(home));
    }
}
