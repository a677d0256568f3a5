package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the player is asked to play (the "player_model" extra): the stream URL, the name shown,
 * what kind of stream it is ("live", "movie", "seriesseasons", "catchup"…) and the user agent
 * to request it with (null: the player's own).
 */
public class PlayerModel implements Parcelable {
    private String media_url;
    private String media_name;
    private String what;
    private String user_agent;

    public PlayerModel() {
    }

    protected PlayerModel(Parcel in) {
        media_url = in.readString();
        media_name = in.readString();
        what = in.readString();
        user_agent = in.readString();
    }

    public static final Creator<PlayerModel> CREATOR = new Creator<PlayerModel>() {
        @Override
        public PlayerModel createFromParcel(Parcel in) {
            return new PlayerModel(in);
        }

        @Override
        public PlayerModel[] newArray(int size) {
            return new PlayerModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(media_url);
        dest.writeString(media_name);
        dest.writeString(what);
        dest.writeString(user_agent);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMedia_url() { return media_url; }
    public void setMedia_url(String media_url) { this.media_url = media_url; }
    public String getMedia_name() { return media_name; }
    public void setMedia_name(String media_name) { this.media_name = media_name; }
    public String getWhat() { return what; }
    public void setWhat(String what) { this.what = what; }
    public String getUser_agent() { return user_agent; }
    public void setUser_agent(String user_agent) { this.user_agent = user_agent; }
}
