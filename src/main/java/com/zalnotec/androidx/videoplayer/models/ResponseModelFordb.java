package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.PrimaryKey;
import androidx.room.Entity;
import androidx.room.ColumnInfo;

@Entity(tableName = "ResponseModelFordb")
public class ResponseModelFordb extends BaseModel implements Parcelable {
    public static final Creator<ResponseModelFordb> CREATOR = new Creator<ResponseModelFordb>() {
        @Override
        public ResponseModelFordb createFromParcel(Parcel in) {
            return new ResponseModelFordb(in);
        }

        @Override
        public ResponseModelFordb[] newArray(int size) {
            return new ResponseModelFordb[size];
        }
    };
    /**
     * Left at 0 for a new row so Room assigns the id when the row is inserted.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "responseModelFordb")
    public String responseModelFordb;

    public ResponseModelFordb() {
    }

    /**
     * Reads the responseModelFordb column; setRemoteconfig below writes that same field.
     */
    public String getRemoteconfig() {
        return responseModelFordb;
    }

    public long getUid() {
        return uid;
    }

    public void setRemoteconfig(String remoteconfig) {
        this.responseModelFordb = remoteconfig;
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
        // Written as a long and then a String, the same order in which the Parcel constructor
        // reads them back.
        dest.writeLong(this.uid);
        dest.writeString(this.responseModelFordb);
    }

    public ResponseModelFordb(Parcel in) {
        this.uid = in.readLong();
        this.responseModelFordb = in.readString();
    }
}
