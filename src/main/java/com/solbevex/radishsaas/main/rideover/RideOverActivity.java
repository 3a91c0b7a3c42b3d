/*
 * Loads one trip's details when the screen opens and shows its time span, its length in minutes
 * and its price. Each pay button asks the server for a payment order for that trip and hands the
 * order to the payment service. tripId starts as the intent extra and is replaced by the id the
 * server returns, so a payment made after loading uses the real trip id rather than 0. A completed
 * payment clears the stored trip id and closes the screen; any failure is only toasted.
 */
package com.solbevex.radishsaas.main.rideover;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.APIControllerFactory;
import com.solbevex.radishsaas.api.api_destribut.TripController;
import com.solbevex.radishsaas.api.new_change_bean.PayRideCardBean;
import com.solbevex.radishsaas.config.Config;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.utils.MyUtils;

import pay.PayStandIn;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import vc.thinker.tools.utils.PreferencesUtils;
import vc.thinker.tools.utils.ShowToast;
import vc.thinker.tools.utils.Utils;

/**
 * 行程结束: the ended trip's time and cost (extra "tripId", 0 = the member's latest unpaid trip),
 * paid with WeChat or Alipay.
 */
public class RideOverActivity extends AppCompatActivity {

    private TripController tripController = APIControllerFactory.getAllStroke();
    private TextView rideTimeTv, rideCostTv;
    private Long tripId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_over);
        ((TextView) findViewById(R.id.head_title)).setText("行程结束");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rideTimeTv = findViewById(R.id.rideTimeTv);
        rideCostTv = findViewById(R.id.rideCostTv);
        findViewById(R.id.wxPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(MyUtils.PAY_TYPE_WXPAY);
            }
        });
        findViewById(R.id.aliPay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pay(MyUtils.PAY_TYPE_ALIPAY);
            }
        });
        // getLongExtra returns 0 when the extra is missing, which falls into the latest-unpaid
        // case of the detail request.
        tripId = getIntent().getLongExtra("tripId", 0L);
        tripController.getTripDetail(tripId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<OnGoing_TripBO>() {
                    @Override
                    public void call(OnGoing_TripBO trip) {
                        // Any nonzero error code closes the screen after the toast, since there is
                        // then no trip to show or pay.
                        if (trip.getError_code() != 0) {
                            ShowToast.show(RideOverActivity.this, trip.getError_description());
                            finish();
                            return;
                        }
                        tripId = trip.getId();
                        long begin = trip.getBeginTime().getTime();
                        // A trip without an end time is measured up to now.
                        long end = trip.getEndTime() == null ? System.currentTimeMillis() : trip.getEndTime().getTime();
                        // Minutes are whole and rounded down: a ride of 1,530,000 ms (25 min 30 s)
                        // shows 25 minutes, and anything under 60,000 ms shows 0.
                        rideTimeTv.setText("骑行时间：" + Utils.stampToDate3(begin) + " - " + Utils.stampToDate3(end)
                                + "，共" + (end - begin) / 60000 + "分钟");
                        rideCostTv.setText("费用：" + Utils.object2String(trip.getPrice()) + "元");
                    }
                }, toastError());
    }

    /**
     * Uses tripId as it stands at the moment of the tap: the server's id once the details have
     * loaded, and the extra's value before that.
     */
    private void pay(String payType) {
        tripController.payTrip(tripId, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PayRideCardBean>() {
                    @Override
                    public void call(PayRideCardBean bean) {
                        if (!bean.isSuccess()) {
                            ShowToast.show(RideOverActivity.this, bean.getErrorDescription());
                            return;
                        }
                        // The payment service gets the payment mark from the server's answer, not
                        // the type of the button that was tapped.
                        PayStandIn.pay(RideOverActivity.this, bean.getItem().getPaymentMark(), bean.getItem().getOrderInfo(),
                                new PayStandIn.Callback() {
                                    @Override
                                    public void onPayResult(String payType, boolean paid) {
                                        if (paid) {
                                            // Only a completed payment resets the value kept under
                                            // Config.USERTRIPID to 0 and leaves the screen.
                                            // Otherwise the member stays on the screen and can try
                                            // again.
                                            PreferencesUtils.putLong(RideOverActivity.this, Config.USERTRIPID, 0);
                                            finish();
                                        } else {
                                            ShowToast.show(RideOverActivity.this, "支付未完成");
                                        }
                                    }
                                });
                    }
                }, toastError());
    }

    /**
     * Builds a new handler for each request. Each handler toasts the throwable's message and
     * leaves the screen open.
     */
    private Action1<Throwable> toastError() {
        return new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                ShowToast.show(RideOverActivity.this, throwable.getMessage());
            }
        };
    }
}
