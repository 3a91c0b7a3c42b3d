package com.solbevex.radishsaas.main.bottomfragment;

import android.app.Fragment;

// SKELETON (issue 4): the home's bottom bar.
public class FragmentBottom extends Fragment {

    public void setMyGone() {
    }

    public void setMyVisiable() {
    }

    public void setFQShow(boolean show) {
    }

    public void setRefreshStart() {
    }

    public void setReturnPlaceShow(boolean show) {
    }

    public void setOpenCar(String sysCode) {
    }

    public void cancelOpenCar() {
    }
}
