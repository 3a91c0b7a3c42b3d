/*
 * Lists the user's ride-card purchase records. On creation it shows the loading indicator and asks
 * the presenter for purchase logs. The presenter answers through onGetRecord, which hides the
 * indicator and either fills the list or leaves the empty view and shows a toast. The other
 * IRideView callbacks are left empty because this screen requests only records.
 */
package com.solbevex.radishsaas.main.ride_card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.BuyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.MyRideCardBean;
import com.solbevex.radishsaas.api.new_change_bean.RideCardRecordBean;

import java.util.List;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.utils.ShowToast;

public class RideCardRecordActivity extends MvpActivity<RidePresenter, IRideView> implements IRideView {

    private View backView;
    private TextView titleView;
    private RecyclerView recordListRcv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ride_card_record);

        titleView = findViewById(com.solbevex.radishsaas.zzx.R.id.head_title);
        recordListRcv = findViewById(R.id.recordListRcv);
        backView = findViewById(com.solbevex.radishsaas.zzx.R.id.head_left);
        titleView.setText("明细");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The loading indicator stays on until onGetRecord runs, because no other method here
        // hides it.
        showLoading();
        getPresenter().myRideCardbuyLogs();
    }

    @Override
    protected RidePresenter CreatePresenter() {
        return new RidePresenter();
    }


    public static void start(Activity activity) {
        Intent intent = new Intent(activity, RideCardRecordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * This screen never requests the purchasable list, so there is nothing to do here.
     */
    @Override
    public void refreshBuyRideCardList(List<BuyRideCardBean.ItemBean.CardsBean> list, String masage) {

    }

    /**
     * The current-card callback is likewise not used by this screen.
     */
    @Override
    public void onMyRideCard(List<MyRideCardBean.ItemsBean> list) {

    }

    @Override
    public void onGetRecord(List<RideCardRecordBean.ItemsBean> list) {
        hideLoading();
        // A list with records hides the empty view. A null or empty list keeps it visible and shows
        // a toast.
        if (list != null && list.size() > 0) {
            RideCardRecordListAdapter recordListAdapter = new RideCardRecordListAdapter(list);
            recordListRcv.setAdapter(recordListAdapter);
            // The empty view is looked up on each call rather than stored in a field.
            findViewById(R.id.empty_view).setVisibility(View.GONE);
        } else {
            ShowToast.show(this, "当前记录为空");
        }
    }
}
