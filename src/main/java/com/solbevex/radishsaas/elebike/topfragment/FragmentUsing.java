/*
 * Shows the ride in progress, with buttons to ring, open, switch the lock control off or on, end
 * the trip and change bike. The host pushes trip data through setData, which fills elapsed
 * minutes, battery, range, code and price. setData then calls the host's setUnLock or addLock
 * according to the trip's start status. setAddLock and setStart flip the lock button's selected
 * state and status text. After a tap, the ring, open and both lock buttons disable themselves for
 * one second, so a second tap in that time is ignored.
 */
package com.solbevex.radishsaas.elebike.topfragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.EleMainActivity;
import com.solbevex.radishsaas.elebike.EleMainView;
import com.solbevex.radishsaas.elebike.openlock.ScanOpenActivity;
import com.solbevex.radishsaas.main.bean.OnGoingInfoBean;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;

import vc.thinker.colours.client.model.ElectrombileBO;
import vc.thinker.tools.utils.Utils;

public class FragmentUsing extends Fragment {

    private View view;
    /**
     * syscode holds the code written by setData, and ring clicks send that text, which is whatever
     * the layout holds until setData runs.
     */
    private TextView useTime, b_remain, b_life, syscode, price, ring, openIt, tampCro, lockStatus, tampCroOpen, tampCroChange;
    private LinearLayout closeTrip, tampCroOpenLl, tampCroLl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ele_using, container, false);
        initView();
        return view;
    }

    private void initView() {
        useTime = view.findViewById(R.id.useTime);
        b_remain = view.findViewById(R.id.b_remain);
        b_life = view.findViewById(R.id.b_life);
        syscode = view.findViewById(R.id.syscode);
        price = view.findViewById(R.id.price);
        ring = view.findViewById(R.id.ring);
        openIt = view.findViewById(R.id.openIt);
        tampCro = view.findViewById(R.id.tampCro);
        tampCroOpen = view.findViewById(R.id.tampCroOpen);
        tampCroChange = view.findViewById(R.id.tampCroChange);
        lockStatus = view.findViewById(R.id.lockStatus);
        closeTrip = view.findViewById(R.id.closeTrip);
        tampCroOpenLl = view.findViewById(R.id.tampCroOpenLl);
        tampCroLl = view.findViewById(R.id.tampCroLl);

        // Passes the displayed code to the host's ring call, then blocks the button for 1000 ms.
        ring.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof EleMainView) {
                    ((EleMainView) getActivity()).useRing(syscode.getText().toString());
                    ring.setEnabled(false);
                    // onClick runs on the main thread, so this Handler posts the re-enable back to
                    // the main thread.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            ring.setEnabled(true);
                        }
                    }, 1000);
                }
            }
        });
        openIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof EleMainView) {
                    ((EleMainView) getActivity()).useOpen();
                    openIt.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            openIt.setEnabled(true);
                        }
                    }, 1000);
                }
            }
        });
        // This button sends false to uselockCto, and tampCroOpen sends true. Each is disabled
        // separately for one second.
        tampCro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof EleMainView) {
                    ((EleMainView) getActivity()).uselockCto(false);
                    tampCro.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tampCro.setEnabled(true);
                        }
                    }, 1000);
                }
            }
        });
        // Ending the trip has no one-second guard, so each tap reaches the host.
        closeTrip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof EleMainView) {
                    ((EleMainView) getActivity()).colseTrip();
                }
            }
        });
        tampCroOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof EleMainView) {
                    ((EleMainView) getActivity()).uselockCto(true);
                    tampCroOpen.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            tampCroOpen.setEnabled(true);
                        }
                    }, 1000);
                }
            }
        });
        tampCroChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //换车
                Intent scanCode = new Intent(getActivity(), ScanOpenActivity.class);
                // Started through the activity, so the SCAN_BIKE_CODE_CHANGE result goes to the
                // activity's onActivityResult and not to this fragment.
                getActivity().startActivityForResult(scanCode, EleMainActivity.SCAN_BIKE_CODE_CHANGE);
            }
        });
        ((EleMainActivity) getActivity()).fragmentBottom.setReturnPlaceShow(true);
    }

    @Override
    public void onDestroy() {
        ((EleMainActivity) getActivity()).fragmentBottom.setReturnPlaceShow(false);
        super.onDestroy();
    }

    /**
     * Before initView runs tampCro is null and the call does nothing. After that, the selected
     * state and the not-started label are set together.
     */
    public void setAddLock() {
        if (tampCro != null) {
            tampCro.setSelected(true);
            lockStatus.setText("未启动");
        }
    }

    /**
     * The counterpart of setAddLock: it clears the selected state and sets the started label. It
     * also does nothing before the views exist.
     */
    public void setStart() {
        if (tampCro != null) {
            tampCro.setSelected(false);
            lockStatus.setText("已启动");
        }
    }

    /**
     * Unlike the lock setters, this writes to the views without a null check, so it needs initView
     * to have run and a non-null trip and bike.
     */
    public void setData(OnGoingInfoBean onGoingInfoBean) {
        OnGoing_TripBO onGoing_tripBO = onGoingInfoBean.getOnGoing_tripBO();

        // Elapsed milliseconds are divided by 1000 and then by 60 using integer division. For
        // example, 125000 ms gives 2 minutes, with the remaining seconds dropped.
        String time = String.valueOf((System.currentTimeMillis() - onGoing_tripBO.getBeginTime().getTime()) / 1000 / 60);
        ElectrombileBO electrombile = onGoing_tripBO.getElectrombile();
        useTime.setText(time);
        b_remain.setText(Utils.object2String(electrombile.getElectricity()));
        b_life.setText(Utils.object2String(electrombile.getRechargeMileage()));
        syscode.setText(Utils.object2String(onGoing_tripBO.getSysCode()));
        // The price is shown with a yuan suffix.
        price.setText(Utils.object2String(onGoing_tripBO.getPrice()) + "元");

        //是否启用车锁
        if(onGoingInfoBean.getOnGoing_tripBO().isStartStatus()){
            // The host's lock callbacks are skipped while the fragment is detached and getActivity
            // returns null. A started trip leads to setUnLock, otherwise addLock.
            if (getActivity() != null){
                ((EleMainActivity) getActivity()).setUnLock();
            }
        }else{
            if (getActivity() != null){
                ((EleMainActivity) getActivity()).addLock();
            }
        }
    }
}
