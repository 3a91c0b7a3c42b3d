/*
 * Opens the ride-card screen from a member's centre. It checks the cards on sale, the member's own
 * card with whole days and rides left, and buying through the pay dialog against PayStandIn. It
 * also checks the purchase records reached from the header's right text, and the empty states for
 * a member without any card.
 */
package com.solbevex.radishsaas.main.ride_card;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.MyRideCardBean;
import com.solbevex.radishsaas.main.AccountScreens;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;


import pay.PayStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RideCardActivityTest extends AccountScreens {

    /** The cards on sale and the member's card: whole days left (valid 20 days from the seed, so 19 and some hours), rides left. */
    @Test
    public void showsCardsAndTheOwnCard() {
        RideCardActivity screen = open(centre(MEMBER), R.id.rideCardTv, RideCardActivity.class);
        // The seeded card is valid for 20 days, so a little under 20 remain; the whole days left
        // are 19, with 6 rides.
        waitText(screen, "骑行卡剩余19天，6次");
        waitText(screen, "9.90元");
        assertTrue(texts(screen).contains("25.00元"));
        // The info text states the 30-day validity of a card.
        assertTrue(text(screen, R.id.rideCardInfoTv).startsWith("骑行卡自购买起30天内有效"));
    }

    /** An expired card has no days left. */
    @Test
    public void expiredCardShowsNoDaysLeft() {
        RideCardActivity screen = open(centre(MEMBER), R.id.rideCardTv, RideCardActivity.class);
        MyRideCardBean.ItemsBean card = new MyRideCardBean.ItemsBean();
        // Expired three days ago: 3 × 24 × 3600 × 1000 = 259,200,000 ms in the past. The screen
        // must show 0 days, not a negative count.
        card.setInvalidTime(System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        card.setTimes(2);
        // Calling onMyRideCard directly replaces the member's card with this one, without asking
        // the server.
        screen.onMyRideCard(java.util.Collections.singletonList(card));
        assertEquals("骑行卡剩余0天，2次", text(screen, R.id.leftTimesTv));
    }

    /** Buying the chosen card with Alipay: the order goes to payment, which answers unpaid. */
    @Test
    public void buyingIsLeftUnpaid() {
        RideCardActivity screen = open(centre(MEMBER), R.id.rideCardTv, RideCardActivity.class);
        waitText(screen, "9.90元");
        // buyBt enables only after the own-card answer, so waiting for it avoids tapping a
        // disabled button.
        AppHost.waitFor("own card", () -> screen.findViewById(R.id.buyBt).isEnabled());
        tap(screen, R.id.buyBt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog shows the price of the chosen card, the 9.90 one.
        assertEquals("支付金额：9.90元", ((TextView) dialog.findViewById(R.id.priceTv)).getText().toString());
        dialog.findViewById(R.id.aliTv).performClick();
        // PayStandIn answers unpaid here, so the screen shows the unpaid toast.
        waitToast("支付未完成");
        // PayStandIn keeps the last pay type and order string it was given, so both can be checked
        // after the tap.
        assertEquals("alipay", PayStandIn.getLastPayType());
        assertTrue(PayStandIn.getLastOrderInfo().contains("total_amount=9.90"));
    }

    /** The purchases, newest first, labelled by how each was paid. */
    @Test
    public void recordsSayHowEachWasPaid() {
        RideCardActivity cards = open(centre(MEMBER), R.id.rideCardTv, RideCardActivity.class);
        // The header's right text opens the purchase records.
        RideCardRecordActivity records = open(cards, R.id.head_right_text, RideCardRecordActivity.class);
        waitText(records, "支付宝支付");
        String shown = texts(records);
        // The WeChat purchase is newer, so it must appear, and appear above the Alipay one.
        assertTrue(shown.indexOf("微信支付") >= 0 && shown.indexOf("微信支付") < shown.indexOf("支付宝支付"));
    }

    /** A member with no card and no purchase is told so on both screens. */
    @Test
    public void noCardAndNoRecords() {
        RideCardActivity cards = open(centre("13700006051"), R.id.rideCardTv, RideCardActivity.class);
        // buyBt being enabled shows that the own-card request has been answered; with no card,
        // noBuyLl must be visible.
        AppHost.waitFor("own card asked", () -> cards.findViewById(R.id.buyBt).isEnabled());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.noBuyLl).getVisibility());
        RideCardRecordActivity records = open(cards, R.id.head_right_text, RideCardRecordActivity.class);
        waitToast("当前记录为空");
        assertEquals(View.VISIBLE, records.findViewById(R.id.empty_view).getVisibility());
    }
}
