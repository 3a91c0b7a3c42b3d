package com.solbevex.radishsaas.main.toplayout;

import android.annotation.SuppressLint;
import android.app.Fragment;

import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;

// SKELETON (issue 4): "not in a park" panel.
@SuppressLint("ValidFragment")
public class FragmentParkLocation extends Fragment {

    public static boolean isFrount = false;

    private OnGoing_TripBO tripBO;

    public FragmentParkLocation(OnGoing_TripBO tripBO) {
        this.tripBO = tripBO;
    }

    public void unlockFailed() {
    }
}
