package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.PrimaryKey;
import androidx.room.Entity;
import androidx.room.ColumnInfo;

@Entity(tableName = "RemoteConfigModelFordb")
public class RemoteConfigModelFordb extends BaseModel implements Parcelable {
    public static final Creator<RemoteConfigModelFordb> CREATOR = new Creator<RemoteConfigModelFordb>() {
        @Override
        public RemoteConfigModelFordb createFromParcel(Parcel in) {
            return new RemoteConfigModelFordb(in);
        }

        @Override
        public RemoteConfigModelFordb[] newArray(int size) {
            return new RemoteConfigModelFordb[size];
        }
    };
    /**
     * Left at 0 for a new row so Room assigns the id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "remoteconfig")
    public String remoteconfig;

    public RemoteConfigModelFordb() {
    }

    public String getRemoteconfig() {
        return remoteconfig;
    }

    public long getUid() {
        return uid;
    }

    public void setRemoteconfig(String remoteconfig) {
        this.remoteconfig = remoteconfig;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uid is written before the string, and the Parcel constructor reads a long and then a
        // String in that order; changing one side without the other shifts every value read.
        dest.writeLong(this.uid);
        dest.writeString(this.remoteconfig);
    }

    public RemoteConfigModelFordb(Parcel in) {
        this.uid = in.readLong();
        this.remoteconfig = in.readString();
    }
}
