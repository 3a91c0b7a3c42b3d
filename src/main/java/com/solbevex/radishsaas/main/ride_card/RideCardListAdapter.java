/*
 * Adapter for the purchasable ride-card list that keeps a single selected card. A tag image marks
 * the selected row. Tapping another row moves the selection and rebinds every row, and the hosting
 * activity reads selectBean when the user buys.
 */
package com.solbevex.radishsaas.main.ride_card;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.BuyRideCardBean;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class RideCardListAdapter extends RecyclerView.Adapter<RideCardListAdapter.RideCardListHolder> {

    private List<BuyRideCardBean.ItemBean.CardsBean> list;
    /**
     * Package-private so RideCardActivity can read the current choice. It is compared by
     * reference, not by equals.
     */
    BuyRideCardBean.ItemBean.CardsBean selectBean;

    public RideCardListAdapter(List<BuyRideCardBean.ItemBean.CardsBean> list) {
        this.list = list;
        // The list must be non-empty, because the first card is selected by default.
        selectBean = list.get(0);
    }

    @Override
    public RideCardListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RideCardListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_ride_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RideCardListHolder holder, int position) {
        final BuyRideCardBean.ItemBean.CardsBean bean = list.get(position);
        // Each row is drawn as selected only if it is the same object as selectBean.
        holder.setData(bean, bean == selectBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected does nothing. Otherwise
                // notifyDataSetChanged rebinds every row, which hides the old tag and shows the
                // new one.
                if (selectBean != bean) {
                    selectBean = bean;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class RideCardListHolder extends RecyclerView.ViewHolder {

        private TextView priceTv, numberTv;
        private ImageView tagIv;

        public RideCardListHolder(View itemView) {
            super(itemView);
            priceTv = itemView.findViewById(R.id.priceTv);
            numberTv = itemView.findViewById(R.id.numberTv);
            tagIv = itemView.findViewById(R.id.tagIv);
        }

        void setData(BuyRideCardBean.ItemBean.CardsBean bean, boolean isSelect) {
            // The price is shown with two decimals using half-even rounding, so a price of 9.9
            // shows as 9.90元.
            priceTv.setText(new BigDecimal(bean.getPrice()).setScale(2, RoundingMode.HALF_EVEN).toString() + "元");
            numberTv.setText("可骑行" + bean.getTimes() + "次(每次前" + bean.getFreeTime() + "分钟内免费)");
            if (isSelect) {
                tagIv.setVisibility(View.VISIBLE);
            } else {
                tagIv.setVisibility(View.INVISIBLE);
            }
        }
    }
}
