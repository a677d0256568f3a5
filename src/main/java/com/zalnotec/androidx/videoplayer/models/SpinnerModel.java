package com.zalnotec.androidx.videoplayer.models;

/** A time zone choice: its name and its GMT offset text. */
public class SpinnerModel {
    private String gmtName;
    private String gmttime;

    public String getGmtName() { return gmtName; }
    public void setGmtName(String gmtName) { this.gmtName = gmtName; }
    public String getGmttime() { return gmttime; }
    public void setGmttime(String gmttime) { this.gmttime = gmttime; }
}
