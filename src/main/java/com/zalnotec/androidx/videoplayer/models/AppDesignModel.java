package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A piece of the app's look stored by type (for example a background image): the urls it came
 * from and the downloaded bytes.
 */
@Entity(tableName = "AppDesignModel")
public class AppDesignModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    public long uid;
    @ColumnInfo(name = "type")
    public String type;
    @ColumnInfo(name = "media_type")
    public String media_type;
    @ColumnInfo(name = "urls")
    public String urls;
    @ColumnInfo(name = "byteArray")
    public byte[] byteArray;

    public AppDesignModel() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public byte[] getByteArray() {
        return byteArray;
    }

    public void setByteArray(byte[] byteArray) {
        this.byteArray = byteArray;
    }


}
