/*
 * Shows a bare home screen that routes clicks: the trip-list row opens the trip list, the personal
 * row opens the personal centre, and the header's left button closes the screen.
 */
package com.solbevex.radishsaas.batterymain;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.batterymain.triplist.MyTripLIstActivity;
import com.solbevex.radishsaas.config.ActivityController;

/**
 * The battery type's home, in its plainest form: titled by the app name, with entries to the trip
 * list and the personal centre.
 */
public class BatteryMainActivity extends AppCompatActivity implements BatteryMainView, View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_battery_main);
        ((TextView) findViewById(com.solbevex.radishsaas.zzx.R.id.head_title)).setText(R.string.app_name);
        findViewById(com.solbevex.radishsaas.zzx.R.id.head_left).setOnClickListener(this);
        findViewById(R.id.tripList).setOnClickListener(this);
        findViewById(R.id.personal).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tripList) {
            startActivity(new Intent(this, MyTripLIstActivity.class));
        } else if (v.getId() == R.id.personal) {
            startToPerson();
        } else {
            // Only head_left reaches this branch, since it is the only other view given this
            // listener.
            finish();
        }
    }

    @Override
    public void startToPerson() {
        ActivityController.startMy(this);
    }

    @Override
    public void helpFeedback() {
        // General feedback with no bike, so sysCode is empty and tripId is -1.
        ActivityController.startFeedBack(this, "1", "", -1L);
    }

    /** This home has no battery map: nothing to load, end, refresh or locate. */
    @Override
    public void setGetAllBatteryBol() {
    }

    @Override
    public void endTripForBattery() {
    }

    @Override
    public void refreshData() {
    }

    @Override
    public void reLocation() {
    }
}
