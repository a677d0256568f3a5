/*
 * Pairs one live channel with the program-guide entries that share its epg_channel_id, as a Room
 * query result that can also pass between Android components in a Parcel. Room fills the embedded
 * channel's columns straight into liveTVModel and loads the matching EPGModel rows into epg_list.
 * The description list is held in memory only and is set by callers.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.Embedded;
import androidx.room.Ignore;
import androidx.room.Relation;

import java.util.List;

public class LiveChannelWithEpgModel extends BaseModel implements Parcelable {
    public static final Creator<LiveChannelWithEpgModel> CREATOR = new Creator<LiveChannelWithEpgModel>() {
        @Override
        public LiveChannelWithEpgModel createFromParcel(Parcel in) {
            return new LiveChannelWithEpgModel(in);
        }

        @Override
        public LiveChannelWithEpgModel[] newArray(int size) {
            return new LiveChannelWithEpgModel[size];
        }
    };
    @Embedded
    public LiveChannelModel liveTVModel;
    /**
     * Room fills this with a separate query for EPGModel rows whose epg_channel_id equals the
     * embedded channel's epg_channel_id column.
     */
    @Relation(entity = EPGModel.class, parentColumn = "epg_channel_id", entityColumn = "epg_channel_id")
    public List<EPGModel> epg_list;
    /**
     * Room neither stores nor loads this, and writeToParcel skips it, so it is null after
     * createFromParcel until setEpgDes_list is called.
     */
    @Ignore
    public List<EPGModelDescription> epgModelDescriptions;

    public LiveChannelWithEpgModel() {
    }

    public List<EPGModelDescription> getEpgDes_list() {
        return epgModelDescriptions;
    }

    public List<EPGModel> getEpg_list() {
        return epg_list;
    }

    public LiveChannelModel getLiveTVModel() {
        return liveTVModel;
    }

    public void setEpgDes_list(List<EPGModelDescription> epg_list) {
        this.epgModelDescriptions = epg_list;
    }

    public void setEpg_list(List<EPGModel> epg_list) {
        this.epg_list = epg_list;
    }

    public void setLiveTVModel(LiveChannelModel liveTVModel) {
        this.liveTVModel = liveTVModel;
    }

    @Override
    public String toString() {
        return "LiveChannelWithEpgModel{" +
                "liveTVModel=" + liveTVModel +
                ", epg_list=" + epg_list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The channel goes first, then the guide list; the Parcel constructor reads them back in
        // that same order, so both sides must change together.
        parcel.writeParcelable(this.liveTVModel, i);
        parcel.writeTypedList(this.epg_list);
    }

    public LiveChannelWithEpgModel(Parcel in) {
        this.liveTVModel = in.readParcelable(LiveChannelModel.class.getClassLoader());
        this.epg_list = in.createTypedArrayList(EPGModel.CREATOR);
    }
}
