/*
 * Shows the vehicles near a given map point and returns the one the user picks. start packs the
 * point into the intent, and onCreate reads it back and asks NearBicyclePresenter for vehicles.
 * The presenter answers through onGetNearBicycle, which fills the list through NearBicycleAdapter
 * or shows the empty view. A row tap is handled in the adapter, which sets the result and finishes
 * this activity.
 */
package com.solbevex.radishsaas.main.near_bicycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;

import vc.thinker.mvp.MvpActivity;

public class NearBicycleActivity extends MvpActivity<NearBicyclePresenter, INearBicyclerView> implements INearBicyclerView {

    /**
     * Intent key for the query point on the way in, and for the chosen vehicle's position in the
     * result.
     */
    public static final String KEY_LAT_LNG = "KEY_LAT_LNG";
    public static final String KEY_SYS_CODE = "KEY_SYS_CODE";
    public static final int REQUEST_LAT_LNG = 121;
    private RecyclerView nearBicycleRcv;
    private View empty_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_bicycle);
        nearBicycleRcv = findViewById(R.id.nearBicycleRcv);
        empty_view = findViewById(R.id.empty_view);
        ((TextView) findViewById(com.solbevex.radishsaas.zzx.R.id.head_title)).setText("附近车辆");
        findViewById(com.solbevex.radishsaas.zzx.R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The point must have been stored under KEY_LAT_LNG, as start does; the presenter reads
        // its longitude and latitude directly.
        getPresenter().getAllEleBike((LatLng) getIntent().getParcelableExtra(KEY_LAT_LNG));
    }

    @Override
    protected NearBicyclePresenter CreatePresenter() {
        return new NearBicyclePresenter();
    }

    @Override
    public void onGetNearBicycle(ElectrombileBean electrombileBean) {
        // A null bean, a null list and an empty list all lead to the empty view; each non-empty
        // response replaces the adapter.
        if (electrombileBean != null && electrombileBean.getDataList() != null && electrombileBean.getDataList().size() != 0) {
            empty_view.setVisibility(View.GONE);
            nearBicycleRcv.setVisibility(View.VISIBLE);
            nearBicycleRcv.setAdapter(new NearBicycleAdapter(electrombileBean));
        } else {
            empty_view.setVisibility(View.VISIBLE);
            nearBicycleRcv.setVisibility(View.GONE);
        }
    }

    public static void start(Activity context, LatLng latLng) {
        Intent intent = new Intent(context, NearBicycleActivity.class);
        intent.putExtra(KEY_LAT_LNG, latLng);
        context.startActivityForResult(intent, REQUEST_LAT_LNG);
    }
}
