/*
 * Room table row holding a playback record for a stream on one connection: the stream id and type,
 * a play name and URL, the first-watched time, how far it was played, its total length, and
 * several flag columns. Every value except the two keys is stored as a String, so flags and
 * lengths are written and matched as text. Any numeric or boolean reading must be parsed by the
 * code that uses the row. The cascading foreign key on connection_id deletes these rows together
 * with their ConnectionInfoModel.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "WatchedVodSeriesHistoryTimeModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid",
                childColumns = "connection_id",
                onDelete = ForeignKey.CASCADE))
public class WatchedVodSeriesHistoryTimeModel {
    /**
     * Left at 0, uid is treated by Room as unset, and a fresh key is assigned on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;
    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "stream_id")
    public String stream_id;
    /**
     * Isvlc, isseriesepisode and isvod are Strings, so queries must match the stored text rather
     * than a boolean. This class enforces no set of allowed values.
     */
    @ColumnInfo(name = "isvlc")
    public String isvlc;
    @ColumnInfo(name = "stream_type")
    public String stream_type;
    @ColumnInfo(name = "isseriesepisode")
    public String isseriesepisode;
    @ColumnInfo(name = "firstwatcheddatetime")
    public String firstwatcheddatetime;
    /**
     * Played length and total length are both text with no unit fixed here. Compared as strings,
     * "9" sorts after "10", so numeric use needs parsing first.
     */
    @ColumnInfo(name = "currentlyplayedlength")
    public String currentlyplayedlength;
    @ColumnInfo(name = "totallength")
    public String totallength;
    @ColumnInfo(name = "isvod")
    public String isvod;
    @ColumnInfo(name = "playingurl")
    public String playingurl;
    @ColumnInfo(name = "playname")
    public String playname;

    public long getConnection_id() {
        return connection_id;
    }

    public String getCurrentlyplayedlength() {
        return currentlyplayedlength;
    }

    public String getFirstwatcheddatetime() {
        return firstwatcheddatetime;
    }

    public String getIsseriesepisode() {
        return isseriesepisode;
    }

    public String getIsvlc() {
        return isvlc;
    }

    public String getIsvod() {
        return isvod;
    }

    public String getPlayingurl() {
        return playingurl;
    }

    public String getPlayname() {
        return playname;
    }

    public String getStream_id() {
        return stream_id;
    }

    public String getStream_type() {
        return stream_type;
    }

    public String getTotallength() {
        return totallength;
    }

    public long getUid() {
        return uid;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setCurrentlyplayedlength(String currentlyplayedlength) {
        this.currentlyplayedlength = currentlyplayedlength;
    }

    public void setFirstwatcheddatetime(String firstwatcheddatetime) {
        this.firstwatcheddatetime = firstwatcheddatetime;
    }

    public void setIsseriesepisode(String isseriesepisode) {
        this.isseriesepisode = isseriesepisode;
    }

    public void setIsvlc(String isvlc) {
        this.isvlc = isvlc;
    }

    public void setIsvod(String isvod) {
        this.isvod = isvod;
    }

    public void setPlayingurl(String playingurl) {
        this.playingurl = playingurl;
    }

    public void setPlayname(String playname) {
        this.playname = playname;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTotallength(String totallength) {
        this.totallength = totallength;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
