package com.solbevex.radishsaas.myviews;

import android.os.Parcel;
import android.os.Parcelable;

// SKELETON (issue 6): a searched place.
public class AddressEntity implements Parcelable {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
