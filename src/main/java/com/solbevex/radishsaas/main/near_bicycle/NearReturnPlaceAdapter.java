/*
 * Binds each park of one ParkListBean to a row showing distance, name and location text, reusing
 * the near-vehicle row layout. Tapping a row asks the hosting NearReturnParkActivity to centre its
 * map on that park and show the map.
 */
package com.solbevex.radishsaas.main.near_bicycle;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.main.bean.ParkDetailBean;
import com.solbevex.radishsaas.main.bean.ParkListBean;

public class NearReturnPlaceAdapter extends RecyclerView.Adapter<NearReturnPlaceAdapter.NearBicycleHolder> {

    /**
     * Kept for the adapter's whole life; addParkMarkers creates a new adapter for each new list.
     */
    private ParkListBean parkListBean;

    public NearReturnPlaceAdapter(ParkListBean parkListBean) {
        this.parkListBean = parkListBean;
    }

    @Override
    public NearBicycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearBicycleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_near_bicycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NearBicycleHolder holder, int position) {
        // Only reached when getItemCount is above 0, which needs both a non-null bean and a
        // non-null list.
        holder.setData(parkListBean.getDataList().get(position));
    }

    @Override
    public int getItemCount() {
        return parkListBean != null && parkListBean.getDataList() != null ? parkListBean.getDataList().size() : 0;
    }

    public static class NearBicycleHolder extends RecyclerView.ViewHolder {

        private TextView distanceTv;
        private TextView nameTv;
        private TextView desTv;

        public NearBicycleHolder(View itemView) {
            super(itemView);
            distanceTv = itemView.findViewById(R.id.distanceTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            desTv = itemView.findViewById(R.id.desTv);
        }

        @SuppressLint("SetTextI18n")
        public void setData(final ParkDetailBean parkDetailBean) {
            distanceTv.setText(parkDetailBean.getDistance() + "m");
            nameTv.setText(parkDetailBean.getName());
            desTv.setText(parkDetailBean.getLocationDesc());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's context is cast to NearReturnParkActivity, so this adapter only
                    // works inside that screen.
                    NearReturnParkActivity context = (NearReturnParkActivity) view.getContext();
                    // The map is made visible even in map mode, where it is already shown; in list
                    // mode the back key hides it again.
                    context.showMap(new LatLng(parkDetailBean.getLocationLat(), parkDetailBean.getLocationLon()));
                }
            });

        }
    }
}
