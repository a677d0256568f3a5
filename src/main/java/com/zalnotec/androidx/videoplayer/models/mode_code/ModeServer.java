package com.zalnotec.androidx.videoplayer.models.mode_code;

import com.google.gson.annotations.SerializedName;

/**
 * One server of a code login's "server_info" (live TV, movies, shows, 24/7): its type (Xtream or
 * M3U), whether it is on, the Xtream URL and login, or the M3U playlist URL, and the EPG URL.
 */
public class ModeServer {
    @SerializedName("type")
    private String type;
    @SerializedName("status")
    private boolean status;
    @SerializedName("url")
    private String url;
    @SerializedName("username")
    private String username;
    @SerializedName(value = "passowrd", alternate = {"password"})
    private String passowrd;
    @SerializedName(value = "m3url", alternate = {"m3u_url"})
    private String m3url;
    @SerializedName("epgurl")
    private String epgurl;

    public String getType() { return type; }
    public boolean getStatus() { return status; }
    public String getUrl() { return url; }
    public String getUsername() { return username; }
    public String getPassowrd() { return passowrd; }
    public String getM3url() { return m3url; }
    public String getEpgurl() { return epgurl; }
}
