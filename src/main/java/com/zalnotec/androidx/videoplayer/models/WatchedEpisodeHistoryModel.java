/*
 * Room table row recording one watched episode for a connection: its name, a time/date string, its
 * stream_id and its stream_type. The cascading foreign key on connection_id removes these rows
 * when the owning ConnectionInfoModel row is deleted.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "WatchedEpisodeHistoryModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid",
                childColumns = "connection_id",
                onDelete = ForeignKey.CASCADE))
public class WatchedEpisodeHistoryModel {

    /**
     * Room generates this key on insert while it is 0. The setter lets Room and callers restore a
     * stored key.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo(name = "connection_id")
    private long connection_id;
    /**
     * Room can read and write the public fields directly; the getters and setters give the same
     * access.
     */
    @ColumnInfo(name = "episodename")
    public String episodename;
    /**
     * Kept as free text; this class applies no date format or parsing.
     */
    @ColumnInfo(name = "timedate")
    public String timedate;
    @ColumnInfo(name = "stream_id")
    public String stream_id;
    @ColumnInfo(name = "stream_type")
    public String stream_type;

    public long getConnection_id() {
        return connection_id;
    }

    public String getEpisodename() {
        return episodename;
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

    public void setEpisodename(String episodename) {
        this.episodename = episodename;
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
