package com.zalnotec.androidx.videoplayer.models.mode_code;

import com.google.gson.annotations.SerializedName;

/** A code login's "server_info": one server for each kind of content. */
public class ServerInfo {
    @SerializedName("livetv")
    private Livetv livetv;
    @SerializedName("movie")
    private Movie movie;
    @SerializedName("show")
    private Show show;
    @SerializedName("247")
    private JsonMember247 jsonMember247;

    public Livetv getLivetv() { return livetv; }
    public Movie getMovie() { return movie; }
    public Show getShow() { return show; }
    public JsonMember247 getJsonMember247() { return jsonMember247; }
}
