/*
 * The bar forwards each tap to the hosting activity, cast to EleMainView, and exposes small
 * setters the activity calls to hide the bar, toggle entries and relabel the scan button. Every
 * setter checks its view for null first, so calls made before onCreateView has run do nothing
 * instead of failing.
 */
package com.solbevex.radishsaas.main.bottomfragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.EleMainActivity;
import com.solbevex.radishsaas.elebike.EleMainView;
import com.solbevex.radishsaas.main.near_bicycle.NearBicycleActivity;

/**
 * The home's bottom bar: scan to ride, refresh the bikes, relocate, help and the nearby bikes list.
 * Hidden during a trip; while a bike is chosen or reserved the scan button names it and the
 * nearby list gives way to the return-place entry.
 */
public class FragmentBottom extends Fragment implements View.OnClickListener {

    /**
     * Kept from onCreateView so the setters can reach the inflated layout later; null until then.
     */
    private View view;
    private Button scanCode;
    private View refresh, help, nearBicycle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_bottom, container, false);
        scanCode = view.findViewById(R.id.scanCode);
        refresh = view.findViewById(R.id.refresh);
        help = view.findViewById(R.id.help);
        nearBicycle = view.findViewById(R.id.nearBicycle);
        scanCode.setOnClickListener(this);
        refresh.setOnClickListener(this);
        help.setOnClickListener(this);
        nearBicycle.setOnClickListener(this);
        view.findViewById(R.id.reLocation).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The host must implement EleMainView; any other host throws ClassCastException on the
        // first tap.
        EleMainView mainView = (EleMainView) getActivity();
        switch (v.getId()) {
            case R.id.scanCode:
                mainView.startScanCode();
                break;
            case R.id.refresh:
                // The icon starts turning before the reload is requested, so the member sees a
                // response at once.
                setRefreshStart();
                mainView.refreshData();
                break;
            case R.id.reLocation:
                mainView.reLocation();
                break;
            case R.id.help:
                mainView.helpFeedback();
                break;
            case R.id.nearBicycle:
                // This entry needs the host to be EleMainActivity itself, because it reads that
                // class's mCenterLatLng field and passes it to NearBicycleActivity.start.
                NearBicycleActivity.start(getActivity(), ((EleMainActivity) getActivity()).mCenterLatLng);
                break;
        }
    }

    public void setMyGone() {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void setMyVisiable() {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /** The help entry. */
    public void setFQShow(boolean show) {
        if (help != null) {
            help.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /** Turns the refresh entry once while the bikes reload. */
    public void setRefreshStart() {
        if (refresh != null) {
            // rotationBy adds 360 degrees to the current rotation, so repeated taps keep turning
            // the icon forward instead of jumping back; each turn lasts 800 ms.
            refresh.animate().rotationBy(360).setDuration(800).start();
        }
    }

    public void setReturnPlaceShow(boolean show) {
        if (nearBicycle != null) {
            // The flag is inverted: showing the return place hides the nearby bikes entry, and
            // hiding it shows the entry again.
            nearBicycle.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }

    public void setOpenCar(String sysCode) {
        if (scanCode != null) {
            // sysCode is appended after a space to the plain label; cancelOpenCar restores the
            // label without it.
            scanCode.setText("扫码用车 " + sysCode);
        }
    }

    public void cancelOpenCar() {
        if (scanCode != null) {
            scanCode.setText("扫码用车");
        }
    }
}
