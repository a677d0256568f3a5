package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Common type of the items that mixed lists hold (live channels, 24/7 channels, movies, series,
 * plugins), such as the search, favourites and history results. It adds no column to the
 * entities that extend it. Screens pass an item to the detail screens as the extra "media_model"
 * and read it back with getParcelableExtra, so it is Parcelable: the items that travel that way
 * write their fields and give their own CREATOR.
 */
public class BaseModel implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
