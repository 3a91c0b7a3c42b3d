/*
 * Opens the personal centre for a member and follows each entry to its screen: profile and
 * balance, nickname, power level, contact, trips and terms. centre(number) gives a centre bound to
 * that number, and open taps an entry and returns the screen that entry starts. Each screen is
 * judged by its texts, its toasts, whether it finishes, and the intents it starts.
 */
package com.solbevex.radishsaas.main.personal;

import android.widget.ListView;
import android.widget.RadioGroup;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.batterymain.triplist.MyTripLIstActivity;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.main.AccountScreens;
import com.solbevex.radishsaas.main.YinsiActivity;
import com.solbevex.radishsaas.main.contact_us.ContactUsActivity;
import com.solbevex.radishsaas.main.fixpower.FixPowerActivity;
import com.solbevex.radishsaas.main.my.bean.PersonalBean;
import com.solbevex.radishsaas.utils.MyUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal centre and the plain screens its entries open.
 */
public class PersonalActivityTest extends AccountScreens {

    /** Profile and balance come from the server; the profile is kept as the stored person. */
    @Test
    public void showsProfileAndBalance() {
        AppHost.bindPhone(app, MEMBER);
        // An empty PersonalBean is saved first, so the nickname asserted at the end can only have
        // come from the server's profile.
        MyUtils.savePersonData(new PersonalBean());
        ActivityController.startMy(host);
        PersonalActivity centre = next(host, PersonalActivity.class);
        // Balance and gift are shown on one line, separated by four spaces.
        waitText(centre, "余额：20.5元    赠送：5.0元");
        waitText(centre, "骑行达人");
        assertEquals("手机号：13800138000", text(centre, R.id.phoneTv));
        assertEquals("骑行达人", MyUtils.getPersonData().getNickname());
    }

    /** The new nickname is saved and the centre shows it. */
    @Test
    public void savesTheNickname() {
        // A fresh number gives a member whose nickname has not been changed yet.
        PersonalActivity centre = centre("13700006021");
        FixUserNameActivity screen = open(centre, R.id.fixNameTv, FixUserNameActivity.class);
        // The nickname before editing ends with the last four digits of the number, 6021 here.
        assertEquals("用户6021", text(screen, R.id.nameEt));
        type(screen, R.id.nameEt, "小骑");
        tap(screen, R.id.submitBt);
        waitToast("修改成功");
        assertTrue(screen.isFinishing());
        // A newly opened centre for the same number must show the new name, so it was saved on the
        // server and not only on the closed screen.
        waitText(centre("13700006021"), "小骑");
    }

    /** A power level must be picked; the picked one is saved. */
    @Test
    public void savesThePower() {
        FixPowerActivity screen = open(centre(MEMBER), R.id.powerTv, FixPowerActivity.class);
        tap(screen, R.id.submitBt);
        // Submitting with no level checked is refused with a toast.
        waitToast("请选择动力档位");
        RadioGroup levels = screen.findViewById(R.id.powerRg);
        // Checks the third radio button by its id, which is what a user's tap does.
        levels.check(levels.getChildAt(2).getId());
        tap(screen, R.id.submitBt);
        waitToast("设置成功");
        assertTrue(screen.isFinishing());
    }

    /** Region phone, service time and platform phone; a tap dials. */
    @Test
    public void contactUsShowsAndDials() {
        ContactUsActivity screen = open(centre(MEMBER), R.id.contactTv, ContactUsActivity.class);
        waitText(screen, "平台电话：400-800-1234");
        assertEquals("服务电话：0791-86000001", text(screen, R.id.serverPhoneTv));
        assertEquals("服务时间：08:00-22:00", text(screen, R.id.serverTimeTv));
        tap(screen, R.id.serverPhoneTv1);
        // The tap must start an activity whose data is a tel: URI of the platform number.
        assertEquals("tel:400-800-1234", shadowOf(screen).getNextStartedActivity().getData().toString());
    }

    /** The trips, newest first; the next page is asked for with the last row's begin time and adds none twice. */
    @Test
    public void listsTheTripsPageByPage() {
        MyTripLIstActivity screen = open(centre(MEMBER), R.id.tripTv, MyTripLIstActivity.class);
        ListView list = screen.findViewById(R.id.listView);
        // The first page holds two trips.
        AppHost.waitFor("first page", () -> list.getAdapter().getCount() == 2);
        AppHost.waitFor("next page asked and answered", () -> {
            // Each check lets 20 ms of simulated time pass, until a second dialog has been shown
            // and hidden, which marks the next-page request and its answer.
            AppHost.passTime(20);
            return ShadowDialog.getShownDialogs().size() == 2 && !ShadowDialog.getLatestDialog().isShowing();
        });
        // The count is still 2, so the next page added no trip that was already listed.
        assertEquals(2, list.getAdapter().getCount());
        // Newest first: NC1003 comes before NC1001.
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("NO.NC1003"));
        assertTrue(list.getAdapter().getItem(1).toString().startsWith("NO.NC1001"));
    }

    /** The terms screen. */
    @Test
    public void showsTheTerms() {
        YinsiActivity screen = open(centre(MEMBER), R.id.rulesTv, YinsiActivity.class);
        assertEquals("用车服务条例", text(screen, R.id.head_title));
        assertTrue(text(screen, R.id.rules).contains("绑定本人手机号"));
    }
}
