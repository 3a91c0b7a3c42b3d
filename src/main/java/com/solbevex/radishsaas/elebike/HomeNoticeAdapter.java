/*
 * Feeds a RecyclerView with notice titles in an endless loop. getItemCount reports
 * Integer.MAX_VALUE whenever the list has entries, and onBindViewHolder wraps each adapter
 * position back into the list with a modulo. Each bound row shows a notice title and, when tapped,
 * opens a web view for that notice's id.
 */
package com.solbevex.radishsaas.elebike;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.config.ActivityController;

import java.util.List;

public class HomeNoticeAdapter extends RecyclerView.Adapter<HomeNoticeAdapter.HomeNoticeHolder> {
    /**
     * Stored as passed to the constructor and may be null; getItemCount guards against both null
     * and empty.
     */
    private List<NotocieBean.ContentBean> datas;

    public HomeNoticeAdapter(List<NotocieBean.ContentBean> item) {
        datas = item;
    }

    @Override
    public HomeNoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeNoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rcv_home_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeNoticeHolder holder, int position) {
        // Example: with 3 notices, position 7 maps to index 7 % 3 = 1, so titles repeat in order.
        // The count guard keeps this from running on an empty list, where the modulo would divide
        // by zero.
        int itemPosition = position % datas.size();
        NotocieBean.ContentBean bean = datas.get(itemPosition);
        holder.setData(bean);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for null or empty data, so the RecyclerView never binds a row.
        return datas != null && !datas.isEmpty() ? Integer.MAX_VALUE : 0;
    }

    public class HomeNoticeHolder extends RecyclerView.ViewHolder {

        private TextView messageTitleTv;

        public HomeNoticeHolder(View itemView) {
            super(itemView);
            messageTitleTv = itemView.findViewById(R.id.messageTitleTv);
        }

        public void setData(final NotocieBean.ContentBean bean) {
            messageTitleTv.setText(bean.getTitle());
            // The listener is replaced on every bind, so a recycled holder opens the notice it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail path is built by appending the notice id to the fixed prefix.
                    ActivityController.startWebView(itemView.getContext()
                            , itemView.getContext().getString(R.string.message_detail)
                            , "/api/message/sys_view/" + bean.getId()
                            , true);
                }
            });
        }
    }
}
