/*
 * Holds one programme-guide entry (title, description, channel key, start and end times) both as a
 * Room table row tied to a connection and as a Parcelable that can travel in Bundles or Intents.
 * Room fills the persisted fields through the setters. writeToParcel and the Parcel constructor
 * must walk the same eight values in the same order. The selected flag is screen state only: Room
 * ignores it, but it is still carried through parceling.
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
 * The foreign key ties connection_id to ConnectionInfoModel.uid, and onDelete 5 is Room's CASCADE,
 * so deleting a connection also removes its guide rows here.
 */
@Entity(tableName = "EPGModelDescription",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = 5))
public class EPGModelDescription implements Parcelable {

    /**
     * Room treats a uid of 0 as unset on insert and generates a new key.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "programme_title")
    private String programme_title;

    @ColumnInfo(name = "programme_desc")
    private String programme_desc;

    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;

    @ColumnInfo(name = "start_time")
    private long start_time;

    @ColumnInfo(name = "end_time")
    private long end_time;


    /**
     * Not a column, so every row loaded from the database starts with false here.
     */
    @Ignore
    private boolean selected;

    public EPGModelDescription() {
    }

    public long getConnection_id() {
        return connection_id;
    }

    public long getEnd_time() {
        return end_time;
    }

    public String getEpg_channel_id() {
        return (epg_channel_id);
    }

    /**
     * A missing description comes back as an empty string; getEpg_channel_id has no such guard and
     * can return null.
     */
    public String getProgramme_desc() {
        return (programme_desc == null) ? "" : programme_desc;
    }

    public String getProgramme_title() {
        return (programme_title == null) ? "" : programme_title;
    }

    public long getStart_time() {
        return start_time;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Both ends are inclusive, and the times are compared with System.currentTimeMillis, so they
     * must be epoch milliseconds. Example: with start 1000 and end 2000, now 2000 gives true and
     * now 2001 gives false.
     */
    public boolean isCurrent() {
        long now = System.currentTimeMillis();
        return now >= start_time && now <= end_time;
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
        // The write order is a contract with the Parcel constructor: two longs, three strings, two
        // longs, then one byte for selected. Changing one side without the other shifts every
        // later read.
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connection_id);
        parcel.writeString(this.programme_title);
        parcel.writeString(this.programme_desc);
        parcel.writeString(this.epg_channel_id);
        parcel.writeLong(this.start_time);
        parcel.writeLong(this.end_time);
        parcel.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, and any non-zero byte becomes selected
     * = true.
     */
    public EPGModelDescription(Parcel in) {
        this.uid = in.readLong();
        this.connection_id = in.readLong();
        this.programme_title = in.readString();
        this.programme_desc = in.readString();
        this.epg_channel_id = in.readString();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.selected = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires this static CREATOR, which Parcel uses to rebuild instances
     * and arrays.
     */
    public static final Parcelable.Creator<EPGModelDescription> CREATOR = new Parcelable.Creator<EPGModelDescription>() {
        @Override
        public EPGModelDescription createFromParcel(Parcel source) {
            return new EPGModelDescription(source);
        }

        @Override
        public EPGModelDescription[] newArray(int size) {
            return new EPGModelDescription[size];
        }
    };
}
