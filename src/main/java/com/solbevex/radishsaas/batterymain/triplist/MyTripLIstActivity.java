/*
 * Lists the member's trips page by page: onCreate asks the presenter for the first page with a
 * null cursor, loadMore appends each returned page, and the scroll listener asks for the next page
 * once the last row is on screen. The loading flag keeps one request in flight at a time, and
 * hasMore stops paging after an empty page.
 */
package com.solbevex.radishsaas.batterymain.triplist;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.main.bean.OnGoing_TripBO;
import com.solbevex.radishsaas.main.mystroke.bean.ItemStrokeBean;

import java.util.ArrayList;
import java.util.List;

import vc.thinker.mvp.MvpActivity;
import vc.thinker.tools.utils.Utils;

/**
 * 我的行程: the member's trips, newest first, a page at a time. When the last row shows, the next
 * page is asked for with that row's begin time, until a page comes back empty.
 */
public class MyTripLIstActivity extends MvpActivity<MyTripListPresenter, IMyTripListView> implements IMyTripListView {

    /**
     * Kept row for row in step with the adapter's strings, so the last trip here is the last row
     * shown and supplies the next page's cursor.
     */
    private List<OnGoing_TripBO> trips = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * loading starts true so that scrolling cannot ask for a page before the first one arrives.
     */
    private boolean loading = true, hasMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_trip_list);
        ((TextView) findViewById(R.id.head_title)).setText("我的行程");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = findViewById(R.id.listView);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount > 0 guarantees trips is not empty, because rows and trips are
                // always added together.
                if (!loading && hasMore && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    getPresenter().getMyAllStroke(trips.get(trips.size() - 1).getBeginTime().getTime());
                }
            }
        });
        getPresenter().getMyAllStroke(null);
    }

    @Override
    protected MyTripListPresenter CreatePresenter() {
        return new MyTripListPresenter(this);
    }

    public void loadMore(ItemStrokeBean bean) {
        loading = false;
        // A null or empty page ends paging: hasMore stays false, so no later scroll sends another
        // request.
        hasMore = bean.getDataList() != null && !bean.getDataList().isEmpty();
        if (hasMore) {
            for (OnGoing_TripBO trip : bean.getDataList()) {
                trips.add(trip);
                adapter.add("NO." + trip.getSysCode() + "    " + Utils.stampToDate3(trip.getBeginTime().getTime())
                        + "\n费用：" + Utils.object2String(trip.getPrice(), "0") + "元");
            }
        }
    }
}
