/*
 * Room query result that pairs one LiveChannelModel247 row with its guide entries, and is
 * Parcelable so the pair can be handed between components. Room fills liveTVModel from the query's
 * own columns, then loads epg_list in a separate lookup. The parcel methods write and read the
 * channel first and the list second.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Relation;

import java.util.List;

public class LiveChannel247WithEpgModel extends BaseModel implements Parcelable {

    @Embedded
    public LiveChannelModel247 liveTVModel;

    /**
     * Room collects every EPGModel row whose epg_channel_id equals the embedded channel's
     * epg_channel_id. A channel with no match gets an empty list.
     */
    @Relation(entity = EPGModel.class, parentColumn = "epg_channel_id", entityColumn = "epg_channel_id")
    public List<EPGModel> epg_list;

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public LiveChannelModel247 getLiveTVModel() {
        return liveTVModel;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }

    public void setLiveTVModel(LiveChannelModel247 liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.liveTVModel, i);
        // writeTypedList stores a null list as length -1, which createTypedArrayList turns back
        // into null.
        parcel.writeTypedList(this.epg_list);
    }

    public LiveChannel247WithEpgModel() {
    }

    public LiveChannel247WithEpgModel(Parcel in) {
        // Passes LiveChannelModel247's class loader so that the nested Parcelable class can be
        // resolved while reading.
        this.liveTVModel = in.readParcelable(LiveChannelModel247.class.getClassLoader());
        this.epg_list = in.createTypedArrayList(EPGModel.CREATOR);
    }

    public static final Parcelable.Creator<LiveChannel247WithEpgModel> CREATOR = new Parcelable.Creator<LiveChannel247WithEpgModel>() {
        @Override
        public LiveChannel247WithEpgModel createFromParcel(Parcel source) {
            return new LiveChannel247WithEpgModel(source);
        }

        @Override
        public LiveChannel247WithEpgModel[] newArray(int size) {
            return new LiveChannel247WithEpgModel[size];
        }
    };
}
