/*
 * Room table recording a played stream per connection: which stream (stream_id), of what kind
 * (stream_type) and when (timedate, kept as text). connection_id links each row to
 * ConnectionInfoModel.uid, and onDelete 5 (Room's CASCADE) deletes these rows together with their
 * connection.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "HistoryModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = 5))
public class HistoryModel {
    /**
     * Leave this at 0 before insert so that Room generates the key.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo(name = "connection_id")
    private long connection_id;
    /**
     * These columns are public fields as well as having setters, so they can be written either way
     * with the same effect on the stored row.
     */
    @ColumnInfo(name = "timedate")
    public String timedate;

    @ColumnInfo(name = "stream_type")
    public String stream_type;
    @ColumnInfo(name = "stream_id")
    public String stream_id;

    public long getConnection_id() {
        return connection_id;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getTimedate() {
        return timedate;
    }

    public long getUid() {
        return uid;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTimedate(String timedate) {
        this.timedate = timedate;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
