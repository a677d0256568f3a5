/*
 * Holds one programme guide entry as a Room table row, linked by connection_id to a
 * ConnectionInfoModel row. Instances are Parcelable, so they can be passed between Android
 * components. writeToParcel and the Parcel constructor must handle the fields in exactly the same
 * order. The selected flag is not stored in the database, but it does travel through parcels.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * Because of the cascade, deleting a ConnectionInfoModel row whose uid is 5 also removes every
 * EPGModel row whose connection_id is 5.
 */
@Entity(tableName = "EPGModel", foreignKeys = {@ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = ForeignKey.CASCADE)})
public class EPGModel implements Parcelable {

    // With autoGenerate, Room treats a uid of 0 on insert as unset and assigns the next id.
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo(name = "connection_id")
    private long connection_id;
    @ColumnInfo(name = "programme_title")
    private String programme_title;
    @ColumnInfo(name = "programme_desc")
    private String programme_desc = "";
    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;
    @ColumnInfo(name = "start_time")
    private long start_time;
    @ColumnInfo(name = "end_time")
    private long end_time;

    // Ignored by Room, so rows loaded from the database always come back with selected false.
    @Ignore
    private boolean selected;

    public long getConnection_id() {
        return connection_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }

    public String getProgramme_desc() {
        return programme_desc;
    }

    public String getProgramme_title() {
        return programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getUid() {
        return uid;
    }

    // Both bounds are inclusive and compared against System.currentTimeMillis(): with start_time
    // 1000 and end_time 2000, a now of 1000 or 2000 gives true and 2001 gives false. If end_time
    // is below start_time, this is never true.
    public boolean isCurrent(){
        long now = System.currentTimeMillis();
        return now  >= start_time && now <= end_time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setProgramme_desc(String programme_desc) {
        this.programme_desc = programme_desc;
    }

    public void setProgramme_title(String programme_title) {
        this.programme_title = programme_title;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return "EPGModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", programme_title='" + programme_title + '\'' +
                ", programme_desc='" + programme_desc + '\'' +
                ", epg_channel_id='" + epg_channel_id + '\'' +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connection_id);
        parcel.writeString(this.programme_title);
        parcel.writeString(this.programme_desc);
        parcel.writeString(this.epg_channel_id);
        parcel.writeLong(this.start_time);
        parcel.writeLong(this.end_time);
        // A parcel has no boolean slot here, so the flag is written as byte 1 or 0 and read back
        // as any nonzero byte.
        parcel.writeByte((byte) (this.selected ? 1 : 0));
    }

    public EPGModel() {
    }

    public EPGModel(Parcel in) {
        this.uid = in.readLong();
        this.connection_id = in.readLong();
        this.programme_title = in.readString();
        this.programme_desc = in.readString();
        this.epg_channel_id = in.readString();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.selected = in.readByte() != 0;
    }

    // Android uses CREATOR to rebuild single instances and arrays from a Parcel.
    public static final Parcelable.Creator<EPGModel> CREATOR = new Parcelable.Creator<EPGModel>() {
        @Override
        public EPGModel createFromParcel(Parcel source) {
            return new EPGModel(source);
        }

        @Override
        public EPGModel[] newArray(int size) {
            return new EPGModel[size];
        }
    };
}
