/*
 * Looks up places by name. The search button trims the input, refuses an empty one and runs the
 * platform Geocoder for at most ten matches off the main thread. Each result replaces addresses
 * and fills the list view with one text row per address in the same order, so a tapped position
 * indexes straight into addresses. A tap returns that address's latitude and longitude and closes
 * the screen, and onDestroy cancels the latest lookup.
 */
package com.solbevex.radishsaas.main.search;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.myviews.AddressEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import vc.thinker.tools.utils.ShowToast;

/**
 * 搜索地点: the typed place name goes to the platform's Geocoder; the picked row is returned as
 * RESULT_OK with "address" (AddressEntity) to the screen that asked (request 1001).
 */
public class SearchActivity extends AppCompatActivity {

    private EditText searchEt;
    private ListView listView;
    /**
     * Replaced as a whole by each result and never edited in place, so it matches the rows of the
     * current adapter.
     */
    private List<Address> addresses = new ArrayList<>();
    /**
     * Holds only the latest lookup; each new search overwrites it.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ((TextView) findViewById(R.id.head_title)).setText("搜索地点");
        findViewById(R.id.head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchEt = findViewById(R.id.searchEt);
        listView = findViewById(R.id.listView);
        findViewById(R.id.searchTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = searchEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ShowToast.show(SearchActivity.this, "请输入地点名称");
                } else {
                    search(name);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Address address = addresses.get(position);
                // Only the coordinates go back, wrapped in the parcelable AddressEntity; the
                // address text is not returned.
                setResult(RESULT_OK, new Intent().putExtra("address", new AddressEntity(address.getLatitude(), address.getLongitude())));
                finish();
            }
        });
    }

    /** The geocoder blocks, so it runs on the io scheduler. */
    private void search(final String name) {
        final Geocoder geocoder = new Geocoder(this);
        subscription = Observable.fromCallable(new Callable<List<Address>>() {
            @Override
            public List<Address> call() throws Exception {
                // 10 caps the number of matches requested. The call may return null, which the
                // next step turns into an empty list.
                return geocoder.getFromLocationName(name, 10);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<Address>>() {
                    @Override
                    public void call(List<Address> list) {
                        // A null result becomes an empty list, so the loop, the adapter and the
                        // click handler never meet null.
                        addresses = list == null ? new ArrayList<Address>() : list;
                        List<String> rows = new ArrayList<>();
                        for (Address address : addresses) {
                            rows.add(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName());
                        }
                        listView.setAdapter(new ArrayAdapter<>(SearchActivity.this, android.R.layout.simple_list_item_1, rows));
                        // An empty result still sets an empty adapter, which clears the earlier
                        // rows, and then tells the member that nothing was found.
                        if (rows.isEmpty()) {
                            ShowToast.show(SearchActivity.this, "没有找到相关地点");
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed lookup only shows a toast; the earlier rows and addresses stay
                        // as they were.
                        ShowToast.show(SearchActivity.this, throwable.getMessage());
                    }
                });
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
