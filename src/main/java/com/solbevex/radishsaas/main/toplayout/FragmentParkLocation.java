/*
 * Each button of the panel forwards to a method of the host activity, which does the actual work.
 * The host must therefore implement EleMainView and, for the park list, be an EleMainActivity. The
 * trip passed to the constructor supplies only the sys code shown at the top. The static flag is
 * set when the view is built and cleared when it is destroyed, and every instance shares it.
 */
package com.solbevex.radishsaas.main.toplayout;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.EleMainActivity;
import com.solbevex.radishsaas.elebike.EleMainView;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.main.near_bicycle.NearReturnParkActivity;

import vc.thinker.tools.utils.ShowToast;
import vc.thinker.tools.utils.Utils;

/**
 * "Not in a park" panel, shown when ending the trip was refused there: asks the rider to ride to a
 * return park, lists the parks, starts the bike again to ride there, retries ending the trip, rings
 * the bike and opens its saddle lock over Bluetooth, and goes back to the trip panel.
 * isFrount is true while its view exists.
 */
@SuppressLint("ValidFragment")
public class FragmentParkLocation extends Fragment implements View.OnClickListener {

    /**
     * Because the flag is static, it reflects the view most recently built or destroyed across all
     * instances, not one particular fragment.
     */
    public static boolean isFrount = false;

    private OnGoing_TripBO tripBO;

    /**
     * The platform needs this constructor to rebuild the fragment. tripBO is then null, and the
     * null check in onCreateView covers that case.
     */
    public FragmentParkLocation() {
    }

    public FragmentParkLocation(OnGoing_TripBO tripBO) {
        this.tripBO = tripBO;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_park_location, container, false);
        ((TextView) view.findViewById(R.id.parkSysCode)).setText("NO." + Utils.object2String(tripBO == null ? null : tripBO.getSysCode()));
        view.findViewById(R.id.returnPark).setOnClickListener(this);
        view.findViewById(R.id.startCar).setOnClickListener(this);
        view.findViewById(R.id.closeTripAgain).setOnClickListener(this);
        view.findViewById(R.id.ringBike).setOnClickListener(this);
        view.findViewById(R.id.openSaddle).setOnClickListener(this);
        view.findViewById(R.id.showTrip).setOnClickListener(this);
        isFrount = true;
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returnPark:
                // Passes the host's park list field as it is at the moment of the tap.
                NearReturnParkActivity.start(getActivity(), ((EleMainActivity) getActivity()).parkListBean);
                break;
            case R.id.startCar:
                ((EleMainView) getActivity()).uselockCto(true);
                break;
            case R.id.closeTripAgain:
                ((EleMainView) getActivity()).colseTrip();
                break;
            case R.id.ringBike:
                ((EleMainView) getActivity()).ring();
                break;
            case R.id.openSaddle:
                ((EleMainView) getActivity()).openOlLock();
                break;
            case R.id.showTrip:
                ((EleMainView) getActivity()).showTrip();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cleared before the parent call, so isFrount is false as soon as the view starts going
        // away.
        isFrount = false;
        super.onDestroyView();
    }

    /** The bike could not be started; the rider may try again. */
    public void unlockFailed() {
        // getActivity is null once the fragment is detached, so a late failure report shows
        // nothing instead of crashing.
        if (getActivity() != null) {
            ShowToast.show(getActivity(), "启动失败，请重试");
        }
    }
}
