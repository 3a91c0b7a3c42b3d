/*
 * On creation the screen asks the presenter for notices and for the first message page, passing
 * null as the time. The presenter answers through onNotice and loadMore. loadMore appends pages to
 * the messages list that MessageAdapter reads, and the scroll listener asks for the next page
 * using the last row's time. The loading flag is set while a request is out and cleared by
 * loadMore, so one scroll cannot start several requests.
 */
package com.solbevex.radishsaas.main.messagecenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.api.new_change_bean.NotocieBean;
import com.solbevex.radishsaas.main.bean.MessageBean;
import com.solbevex.radishsaas.main.messagecenter.adapter.NoticeAdapter;

import java.util.ArrayList;
import java.util.List;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.utils.Utils;

/**
 * 消息中心: the system notices (NoticeAdapter; a tap opens the notice's page) and the member's
 * messages, a page at a time: when the last message shows, the next page is asked for with its
 * createTime, until a page comes back empty.
 */
public class MessageCenterActivity extends MvpActivity<MessageCenterPresenter, IMessageView> implements IMessageView {

    private RecyclerView noticeRcv, messageRcv;
    private List<MessageBean.ItemsBean> messages = new ArrayList<>();
    /**
     * loading starts true because onCreate already asks for the first page, so scrolling cannot
     * ask for more before that page arrives.
     */
    private boolean loading = true, hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ((TextView) findViewById(R.id.head_title)).setText("消息中心");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        noticeRcv = findViewById(R.id.noticeRcv);
        messageRcv = findViewById(R.id.messageRcv);
        messageRcv.setAdapter(new MessageAdapter());
        messageRcv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // All four must hold: no request out, pages left, at least one row to take a time
                // from, and a list that cannot scroll further down.
                if (!loading && hasMore && !messages.isEmpty() && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    // The cursor is the last row's createTime as epoch milliseconds from getTime.
                    getPresenter().getMessage(messages.get(messages.size() - 1).getCreateTime().getTime());
                }
            }
        });
        getPresenter().getNotice();
        getPresenter().getMessage(null);
    }

    @Override
    protected MessageCenterPresenter CreatePresenter() {
        return new MessageCenterPresenter(this);
    }

    public void loadMore(MessageBean bean) {
        // loading is cleared only here, so paging resumes only once an answer to a page request
        // comes back.
        loading = false;
        // A null or empty list ends paging and leaves the shown rows unchanged; a page of 10 rows
        // is appended and the adapter is redrawn.
        hasMore = bean.getDataList() != null && !bean.getDataList().isEmpty();
        if (hasMore) {
            messages.addAll(bean.getDataList());
            messageRcv.getAdapter().notifyDataSetChanged();
        }
    }

    public void onNotice(List<NotocieBean.ContentBean> list) {
        // Each call sets a new NoticeAdapter, replacing any earlier notice list.
        noticeRcv.setAdapter(new NoticeAdapter(list));
    }

    /**
     * A message row: the text part of item_message (time, title and content).
     */
    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false);
            // The image part of the shared row layout is hidden once at creation, so message rows
            // show text only.
            view.findViewById(R.id.img_ll).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MessageBean.ItemsBean bean = messages.get(position);
            ((TextView) holder.itemView.findViewById(R.id.text_time)).setText(Utils.stampToDate3(bean.getCreateTime().getTime()));
            ((TextView) holder.itemView.findViewById(R.id.text_content)).setText(bean.getTitle() + "\n" + bean.getContent());
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
