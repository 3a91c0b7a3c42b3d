/*
 * Searches for a place on SearchActivity with AppHost.PhoneGeocoder shadowing the geocoder. A name
 * with no match gives a toast. A known name lists places, and picking the first returns RESULT_OK
 * with an AddressEntity under "address".
 */
package com.solbevex.radishsaas.main.search;

import android.app.Activity;
import android.widget.ListView;

import com.solbevex.radishsaas.AppHost;
import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.main.AccountScreens;
import com.solbevex.radishsaas.myviews.AddressEntity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shadow answers every geocoder call made in this test class.
 */
@Config(shadows = AppHost.PhoneGeocoder.class)
public class SearchActivityTest extends AccountScreens {

    /** A place name, the found places, a pick: it goes back to the home as "address". */
    @Test
    public void picksAPlace() {
        ActivityController.startSeach(host);
        SearchActivity screen = next(host, SearchActivity.class);
        type(screen, R.id.searchEt, "无名之地");
        tap(screen, R.id.searchTv);
        waitToast("没有找到相关地点");
        type(screen, R.id.searchEt, "八一广场");
        tap(screen, R.id.searchTv);
        waitText(screen, "八一广场东侧");
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // Picking the first row must set RESULT_OK for the screen that started the search.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AddressEntity place = shadowOf(screen).getResultIntent().getParcelableExtra("address");
        // The coordinates of the first place found for the name: 28.68, 115.85.
        assertEquals(28.68, place.getLatitude(), 1e-9);
        assertEquals(115.85, place.getLongitude(), 1e-9);
    }
}
