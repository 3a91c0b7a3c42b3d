/*
 * Adapter for the purchase-record list. Each row shows the price, a name built from the price and
 * card name, the payment method and the payment time. The method is inferred from the payment
 * mark: any value other than one containing alipay is labeled WeChat Pay.
 */
package com.solbevex.radishsaas.main.ride_card;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.RideCardRecordBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class RideCardRecordListAdapter extends RecyclerView.Adapter<RideCardRecordListAdapter.RideCardListHolder> {

    private List<RideCardRecordBean.ItemsBean> list;

    public RideCardRecordListAdapter(List<RideCardRecordBean.ItemsBean> list) {
        this.list = list;
    }

    @Override
    public RideCardListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RideCardListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_ride_card_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RideCardListHolder holder, int position) {
        RideCardRecordBean.ItemsBean bean = list.get(position);
        holder.setData(bean);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class RideCardListHolder extends RecyclerView.ViewHolder {

        private TextView priceTv, nameTv, typeTv, timeTv;

        public RideCardListHolder(View itemView) {
            super(itemView);
            priceTv = itemView.findViewById(R.id.priceTv);
            nameTv = itemView.findViewById(R.id.nameTv);
            typeTv = itemView.findViewById(R.id.typeTv);
            timeTv = itemView.findViewById(R.id.timeTv);
        }

        void setData(RideCardRecordBean.ItemsBean bean) {
            // For example, price 30 and card name 10 give 30元10次.
            nameTv.setText(bean.getPrice() + "元" + bean.getCardName() + "次");
            priceTv.setText("￥" + bean.getPrice());
            // The check is case-sensitive, so a mark such as Alipay falls into the WeChat Pay
            // branch.
            if (bean.getPaymentMark().contains("alipay")) {
                typeTv.setText("支付宝支付");
            } else {
                typeTv.setText("微信支付");

            }
            // A new formatter is created on each bind. A pay time is formatted as minutes, for
            // example 2024-03-05 14:07.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = formatter.format(bean.getPayTime());
            timeTv.setText(date);
        }
    }
}
