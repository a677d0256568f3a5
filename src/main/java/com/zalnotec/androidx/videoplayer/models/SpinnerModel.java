package com.zalnotec.androidx.videoplayer.models;

/**
 * A time zone entry of the time-format page: the zone id (e.g. "Europe/Paris") and its offset
 * text (e.g. " GMT+01:00").
 */
public class SpinnerModel {
    String gmtName;
    String gmttime;

    public String getGmtName() {
        return gmtName;
    }

    public void setGmtName(String gmtName) {
        this.gmtName = gmtName;
    }

    public String getGmttime() {
        return gmttime;
    }

    public void setGmttime(String gmttime) {
        this.gmttime = gmttime;
    }
}
