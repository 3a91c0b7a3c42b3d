/*
 * Shows notice entries in a RecyclerView using the item_message layout, filling only its image
 * section. Each holder hides the text section once when created. On bind it fills the time, title
 * and cover image from a ContentBean, and sets a click that opens a web view for that notice's
 * detail path. The adapter keeps the list it was given by reference, so the item count and binding
 * read that list directly.
 */
package com.solbevex.radishsaas.main.messagecenter.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.config.ActivityController;

import java.util.List;

import vc.thinker.tools.utils.Utils;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeHolder>{

    /**
     * Assigned by reference in the constructor; getItemCount and onBindViewHolder read this same
     * list.
     */
    private List<NotocieBean.ContentBean> noticeList;

    public NoticeAdapter(List<NotocieBean.ContentBean> noticeList) {
        this.noticeList = noticeList;
    }

    @Override
    public NoticeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoticeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message,parent,false));
    }

    @Override
    public void onBindViewHolder(NoticeHolder holder, int position) {
        holder.setData(noticeList.get(position));
    }

    @Override
    public int getItemCount() {
        return noticeList.size();
    }

    static class NoticeHolder extends RecyclerView.ViewHolder{

        TextView text_time;
        TextView text_content;
        View bottom_view;
        LinearLayout text_ll;

        TextView img_time;
        TextView img_title;
        ImageView img_url;
        LinearLayout img_ll;


        public NoticeHolder(View itemView) {
            super(itemView);
            text_ll=itemView.findViewById(R.id.text_ll);
            // Notices fill only the image section, so the text block is hidden once per holder
            // rather than on every bind.
            text_ll.setVisibility(View.GONE);
            img_time=itemView.findViewById(R.id.img_time);
            img_title=itemView.findViewById(R.id.img_title);
            img_url=itemView.findViewById(R.id.img_url);
            text_time=itemView.findViewById(R.id.text_time);
            text_content=itemView.findViewById(R.id.text_content);
            img_ll=itemView.findViewById(R.id.img_ll);
            bottom_view=itemView.findViewById(R.id.bottom_view);
        }

        void setData(final NotocieBean.ContentBean bean){
            // createTime goes through Long.valueOf before Utils.stampToDate3 formats it for
            // display.
            img_time.setText(Utils.stampToDate3(Long.valueOf(bean.getCreateTime())));
            img_title.setText(Utils.object2String(bean.getTitle()));
            final Context context=itemView.getContext();
            Glide.with(context).load(bean.getCover()).into(img_url);
            // The listener is replaced on each bind, so a recycled row opens the notice it
            // currently shows rather than an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path is built from the notice id, so id 42 gives
                    // "/api/message/sys_view/42"; the page title comes from the message_detail
                    // string resource.
                    ActivityController.startWebView(context,context.getString(R.string.message_detail),"/api/message/sys_view/"+bean.getId(),true);
                }
            });
        }
    }
}
