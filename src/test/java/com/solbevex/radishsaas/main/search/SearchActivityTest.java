package com.solbevex.radishsaas.main.search;

import android.app.Activity;
import android.location.Address;
import android.location.Geocoder;
import android.widget.ListView;

import com.solbevex.radishsaas.R;
import com.solbevex.radishsaas.config.ActivityController;
import com.solbevex.radishsaas.main.AccountScreens;
import com.solbevex.radishsaas.myviews.AddressEntity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@Config(shadows = SearchActivityTest.PhoneGeocoder.class)
public class SearchActivityTest extends AccountScreens {

    /** The phone's geocoding service: it knows one place. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            List<Address> found = new ArrayList<>();
            if ("八一广场".equals(name)) {
                Address address = new Address(Locale.CHINA);
                address.setAddressLine(0, "江西省南昌市东湖区八一广场");
                address.setLatitude(28.6796);
                address.setLongitude(115.8937);
                found.add(address);
            }
            return found;
        }
    }

    /** A14: a place name, the found places, a pick: it goes back to the home as "address". */
    @Test
    public void picksAPlace() {
        ActivityController.startSeach(host);
        SearchActivity screen = next(host, SearchActivity.class);
        type(screen, R.id.searchEt, "无名之地");
        tap(screen, R.id.searchTv);
        waitToast("没有找到相关地点");
        type(screen, R.id.searchEt, "八一广场");
        tap(screen, R.id.searchTv);
        waitText(screen, "江西省南昌市东湖区八一广场");
        ((ListView) screen.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        AddressEntity place = shadowOf(screen).getResultIntent().getParcelableExtra("address");
        assertEquals(28.6796, place.getLatitude(), 1e-9);
        assertEquals(115.8937, place.getLongitude(), 1e-9);
    }
}
