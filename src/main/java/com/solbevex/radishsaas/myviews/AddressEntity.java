/*
 * Carries a picked place's latitude and longitude between screens as a Parcelable, and cannot be
 * changed after construction.
 */
package com.solbevex.radishsaas.myviews;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place picked in the search screen, handed back to the home screen under "address".
 */
public class AddressEntity implements Parcelable {

    private double latitude;
    private double longitude;

    public AddressEntity(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, latitude then longitude, must match the order of the reads in
        // createFromParcel.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<AddressEntity> CREATOR = new Creator<AddressEntity>() {
        @Override
        public AddressEntity createFromParcel(Parcel source) {
            // Java evaluates arguments left to right, so the first readDouble fills latitude and
            // the second fills longitude, matching writeToParcel.
            return new AddressEntity(source.readDouble(), source.readDouble());
        }

        @Override
        public AddressEntity[] newArray(int size) {
            return new AddressEntity[size];
        }
    };
}
