/*
 * Shows the user's current ride card and the cards available to buy, and starts payment for the
 * card selected in the list. On creation it asks the presenter for both lists, and the presenter
 * answers through refreshBuyRideCardList and onMyRideCard. The buy button reads the selection held
 * by the list adapter and opens a payment-method dialog, whose choice becomes a recharge request
 * with the matching pay type. The header's right text opens the purchase-records screen.
 */
package com.solbevex.radishsaas.main.ride_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.BuyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.MyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.RideCardRecordBean;
import com.solbevex.radishsaas.main.member.MemberRechartDialog;
import com.solbevex.radishsaas.utils.MyUtils;

import java.text.SimpleDateFormat;
import java.util.List;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.utils.ShowToast;

/**
 * 我的骑行卡
 */
public class RideCardActivity extends MvpActivity<RidePresenter, IRideView> implements IRideView, View.OnClickListener {

    /**
     * The header title and back views come from a different R class than the other views, so their
     * ids differ from this module's ids.
     */
    private TextView titleView, detailView,
            leftTimesTv, leftTimeTv, rideCardInfoTv;
    private View backView, buyBt, hadBuyLl, noBuyLl;
    private RecyclerView rideCardRcv;
    /**
     * Stays null until a non-empty purchasable list arrives, so until then the buy button does
     * nothing.
     */
    private RideCardListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_card);
        titleView = findViewById(com.solbevex.radishsaas.zzx.R.id.head_title);
        detailView = findViewById(R.id.head_right_text);
        leftTimesTv = findViewById(R.id.leftTimesTv);
        leftTimeTv = findViewById(R.id.leftTimeTv);
        rideCardInfoTv = findViewById(R.id.rideCardInfoTv);
        backView = findViewById(com.solbevex.radishsaas.zzx.R.id.head_left);
        buyBt = findViewById(R.id.buyBt);
        hadBuyLl = findViewById(R.id.hadBuyLl);
        noBuyLl = findViewById(R.id.noBuyLl);
        rideCardRcv = findViewById(R.id.rideCardRcv);
        titleView.setText("骑行卡");
        detailView.setText("明细");
        backView.setOnClickListener(this);
        buyBt.setOnClickListener(this);
        detailView.setOnClickListener(this);

        // Two independent requests; each result updates its own part of the screen.
        getPresenter().buyRideCardList();
        getPresenter().myRideCard();
    }

    @Override
    protected RidePresenter CreatePresenter() {
        return new RidePresenter();
    }


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RideCardActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.solbevex.radishsaas.zzx.R.id.head_left) {
            finish();
        } else if (id == R.id.head_right_text) {
            RideCardRecordActivity.start(this);
        } else if (id == R.id.buyBt) {
            if (adapter == null) {
                return;
            }
            // The adapter selects the first card when it is created, so a selection exists once
            // the adapter exists.
            final BuyRideCardBean.ItemBean.CardsBean selectBean = adapter.selectBean;
            // Choice 0 pays with WeChat Pay and choice 1 with Alipay; any other value sends no
            // request.
            MemberRechartDialog dialog = new MemberRechartDialog(selectBean.getPrice(), this, new MemberRechartDialog.OnDialogClickListener() {
                @Override
                public void onClick(int select) {
                    if (select == 0) {
                        getPresenter().recharge(selectBean.getId(), MyUtils.PAY_TYPE_WXPAY);
                    } else if (select == 1) {
                        getPresenter().recharge(selectBean.getId(), MyUtils.PAY_TYPE_ALIPAY);
                    }
                }
            });
            dialog.show();
            // The window is adjusted after show(), which turns the dialog into a full-width sheet
            // at the bottom of the screen.
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                // With zero decor padding, MATCH_PARENT reaches both screen edges.
                decorView.setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams attr = window.getAttributes();
                if (attr != null) {
                    attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attr.width = WindowManager.LayoutParams.MATCH_PARENT;
                    attr.gravity = Gravity.BOTTOM;
                    window.setAttributes(attr);
                }
            }
        }
    }

    @Override
    public void refreshBuyRideCardList(List<BuyRideCardBean.ItemBean.CardsBean> list, String masage) {
        // For an empty or null list, the toast is shown and any earlier adapter and message are
        // left in place.
        if (list != null && list.size() > 0) {
            adapter = new RideCardListAdapter(list);
            rideCardRcv.setAdapter(adapter);
            rideCardInfoTv.setText(masage);
        } else {
            ShowToast.show(this, "没有查询到可购买骑行卡");
        }
    }

    @Override
    public void onMyRideCard(List<MyRideCardBean.ItemsBean> list) {
        // A null list means the user has no card: the purchase panel is shown and the owned-card
        // panel is hidden.
        if (list == null) {
            noBuyLl.setVisibility(View.VISIBLE);
            hadBuyLl.setVisibility(View.INVISIBLE);
            buyBt.setEnabled(true);
        } else {
            // Only the first card in the list is displayed.
            MyRideCardBean.ItemsBean bean = list.get(0);
            // For example, an expiry timestamp on 5 March 2024 is formatted as 2024-03-05.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String invalidTime = formatter.format(bean.getInvalidTime());
            // overTime is now minus expiry, so it is negative while the card is valid. Negated and
            // cast to int it gives whole days left; for example, expiry 2.7 days ahead gives -2.7,
            // shown as 2天. An expired card shows 0天.
            long overTime = System.currentTimeMillis() - bean.getInvalidTime();
            // The divisor is 86,400,000, the number of milliseconds in a day.
            double overDay = overTime * 1.0 / (24 * 3600 * 1000);
            noBuyLl.setVisibility(View.INVISIBLE);
            hadBuyLl.setVisibility(View.VISIBLE);
            // Buying stays enabled in both branches, so a user who already holds a card can still
            // buy another.
            buyBt.setEnabled(true);
            // For example, 2 whole days left and 5 rides gives 骑行卡剩余2天，5次.
            leftTimesTv.setText("骑行卡剩余" + (int) Math.max(-overDay, 0) + "天，" + bean.getTimes() + "次");
            leftTimeTv.setText(invalidTime + "前可使用");
        }
    }

    /**
     * This screen does not show purchase records.
     */
    @Override
    public void onGetRecord(List<RideCardRecordBean.ItemsBean> list) {

    }
}
