/*
 * Binds each vehicle record of one response to a list row that shows distance, code with battery
 * level, and location text. Tapping a row ends the hosting activity with RESULT_OK. The result
 * carries the vehicle's code under KEY_SYS_CODE and its position under KEY_LAT_LNG.
 */
package com.solbevex.radishsaas.main.near_bicycle;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.elebike.bean.ElectrombileBean;
import com.solbevex.radishsaas.elebike.bean.ElectrombileData;

public class NearBicycleAdapter extends RecyclerView.Adapter<NearBicycleAdapter.NearBicycleHolder> {

    /**
     * Kept for the adapter's whole life; a new response needs a new adapter, and
     * NearBicycleActivity creates one.
     */
    private ElectrombileBean electrombileBean;

    public NearBicycleAdapter(ElectrombileBean electrombileBean) {
        this.electrombileBean = electrombileBean;
    }

    @Override
    public NearBicycleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NearBicycleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_near_bicycle_item, parent, false));
    }

    @Override
    public void onBindViewHolder(NearBicycleHolder holder, int position) {
        // Only called for positions below getItemCount, which is 0 when the bean or its list is
        // null, so the list is non-null here.
        holder.setData(electrombileBean.getDataList().get(position));
    }

    @Override
    public int getItemCount() {
        return electrombileBean != null && electrombileBean.getDataList() != null ? electrombileBean.getDataList().size() : 0;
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

        public void setData(final ElectrombileData electrombileData) {
            distanceTv.setText(electrombileData.getDistance() + "m");
            nameTv.setText(electrombileData.getSysCode() + "(电量" + electrombileData.getElectricity() + "%)");
            desTv.setText(electrombileData.getLocationDetails());
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's context is cast to Activity, so the list must sit directly in an
                    // activity such as NearBicycleActivity.
                    Activity context = (Activity) view.getContext();
                    Intent intent = new Intent();
                    intent.putExtra(NearBicycleActivity.KEY_SYS_CODE, electrombileData.getSysCode());
                    // The point's y becomes latitude and its x becomes longitude: a point with x
                    // 116.4 and y 39.9 gives LatLng(39.9, 116.4).
                    intent.putExtra(NearBicycleActivity.KEY_LAT_LNG, new LatLng(electrombileData.getPoint().getY(), electrombileData.getPoint().getX()));
                    // Ending with RESULT_OK hands the pick back to whoever started the activity
                    // with REQUEST_LAT_LNG.
                    context.setResult(Activity.RESULT_OK, intent);
                    context.finish();
                }
            });

        }
    }
}
