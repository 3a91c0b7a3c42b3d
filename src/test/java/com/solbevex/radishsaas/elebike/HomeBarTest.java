/*
 * Checks the home's title bar, notice list, header and bottom bar, and the back and update
 * behaviour. Each test starts the home through HomeBase, clicks a view, and checks the intent it
 * launched, the map or the data the server fed in. Some steps wait on timers or looper time, so
 * waitFor and passTime stand between each action and its check.
 */
package com.solbevex.radishsaas.elebike;

import android.app.AlertDialog;
import android.content.*;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.*;
import com.solbevex.radishsaas.elebike.openlock.ScanOpenActivity;
import com.solbevex.radishsaas.main.bindphone.BindPhoneActivity;
import com.solbevex.radishsaas.main.feedback.FeedbackActivity;
import com.solbevex.radishsaas.main.messagecenter.MessageCenterActivity;
import com.solbevex.radishsaas.main.near_bicycle.*;
import com.solbevex.radishsaas.main.personal.PersonalActivity;
import com.solbevex.radishsaas.main.search.SearchActivity;
import com.solbevex.radishsaas.utils.*;

import org.junit.Test;
import org.robolectric.shadows.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Title, notices, header, bottom bar, back, update check. */
public class HomeBarTest extends HomeBase {

    @Test
    public void titleComesFromSystemParams() {
        startHome(false);
        TextView title = home.findViewById(com.solbevex.radishsaas.zzx.R.id.head_title);
        // The title is cleared and the home paused and resumed, so the text must be filled again
        // on resume.
        title.setText("");
        controller.pause().resume();
        AppHost.waitFor("title", () -> "示例骑行".equals(title.getText().toString()));
        // The server's system parameters are cached with a reserve number of 3.
        assertEquals(Integer.valueOf(3), MyUtils.getSystemData().getReserveNum());
    }

    @Test
    public void noticesShowAndOpenTheirPage() {
        // Opens the home bound without waiting for bikes; the notices arrive by timer.
        open(true);
        MyRecyclerView notices = home.findViewById(R.id.messageLl);
        AppHost.waitFor("notices shown by the timer", () -> notices.getVisibility() == View.VISIBLE && notices.getChildCount() > 0);
        assertEquals("公告|骑行卡限时优惠", AppHost.texts(notices.getChildAt(0)));
        notices.getChildAt(0).performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals("消息详情", web.getStringExtra("title"));
        assertEquals("/api/message/sys_view/2", web.getStringExtra("path"));
    }

    @Test
    public void headerEntriesOpenTheirScreens() {
        startHome(false);
        // While unbound both entries lead to binding; once bound they open the personal and
        // message screens.
        opens(com.solbevex.radishsaas.zzx.R.id.head_left, BindPhoneActivity.class);
        opens(R.id.head_message, BindPhoneActivity.class);
        AppHost.bindPhone(app, PHONE);
        opens(com.solbevex.radishsaas.zzx.R.id.head_left, PersonalActivity.class);
        opens(R.id.head_message, MessageCenterActivity.class);
        assertEquals(View.INVISIBLE, home.findViewById(R.id.message_tips_icon).getVisibility());
        // The search screen is opened for result with request code 1001.
        assertEquals(1001, opens(R.id.head_right, SearchActivity.class).requestCode);
        tap("NC1001");
        AppHost.waitFor("panel", () -> top().startsWith("NC1001"));
        // Once a bike's panel is up, the return-parks screen gets its code and isMap set to true.
        Intent parks = opens(R.id.returnPlaceLl, NearReturnParkActivity.class).intent;
        assertEquals("NC1001", parks.getStringExtra("sysCode"));
        assertTrue(parks.getBooleanExtra("isMap", false));
    }

    @Test
    public void bottomBarEntries() {
        startHome(false);
        // The scanner is opened for result with request code 908.
        assertEquals(908, opens(R.id.scanCode, ScanOpenActivity.class).requestCode);
        assertEquals("1", opens(R.id.help, FeedbackActivity.class).intent.getStringExtra("type"));
        // assertSame: the very object held in mCenterLatLng is passed, not an equal copy.
        assertSame(home.mCenterLatLng, opens(R.id.nearBicycle, NearBicycleActivity.class).intent.getParcelableExtra(NearBicycleActivity.KEY_LAT_LNG));

        home.findViewById(R.id.refresh).performClick();
        // Refresh clears the markers at once; they come back only once the reload finishes.
        assertNull(marker("NC1001"));
        AppHost.waitFor("reloaded", () -> marker("NC1001") != null);

        map().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(28.7, 115.9)).build()));
        // After 3 s the map still holds the moved target; re-locating brings it back to
        // AppHost.LAT.
        AppHost.passTime(3000);
        assertEquals(28.7, map().getMapStatus().target.latitude, 0);
        home.findViewById(R.id.reLocation).performClick();
        AppHost.passTime(3000);
        assertEquals(AppHost.LAT, map().getMapStatus().target.latitude, 0);

        tap("NC1001");
        AppHost.waitFor("panel", () -> top().startsWith("NC1001"));
        // While a bike's panel is shown, the nearby-bike entry is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.nearBicycle).getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws Exception {
        startHome(false);
        home.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        // Sleeps past the two-second window, so the next press counts as a first press again and
        // only the third leaves.
        Thread.sleep(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerVersionOffersTheUpdate() {
        // The server reports version 2, so the home offers the update once its check runs.
        AppHost.server.setAppVersion(2);
        startHome(false);
        AppHost.passTime(1000);
        AppHost.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Cleared first so the download intent is the only one found after the click.
        shadowOf(home).clearNextStartedActivities();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppHost.waitFor("download", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().endsWith("download/shiliqixing.apk"));
    }
}
