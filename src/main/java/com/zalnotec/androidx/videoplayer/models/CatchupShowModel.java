package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One past programme of a channel's archive (Xtream "get_simple_data_table" entry with
 * has_archive): ids, title and description, start/end as text and as unix-second timestamps.
 * Parcelable: the list travels in the catch-up fragment's arguments.
 */
public class CatchupShowModel implements Parcelable {
    private String id;
    private String epg_id;
    private String stream_id;
    private String channel_id;
    private String programTitle;
    private String lang;
    private String description;
    private String start;
    private String end;
    private String start_timestamp;
    private String stop_timestamp;
    private int now_playing;
    private int has_archive;

    public CatchupShowModel() {
    }

    protected CatchupShowModel(Parcel in) {
        id = in.readString();
        epg_id = in.readString();
        stream_id = in.readString();
        channel_id = in.readString();
        programTitle = in.readString();
        lang = in.readString();
        description = in.readString();
        start = in.readString();
        end = in.readString();
        start_timestamp = in.readString();
        stop_timestamp = in.readString();
        now_playing = in.readInt();
        has_archive = in.readInt();
    }

    public static final Creator<CatchupShowModel> CREATOR = new Creator<CatchupShowModel>() {
        @Override
        public CatchupShowModel createFromParcel(Parcel in) {
            return new CatchupShowModel(in);
        }

        @Override
        public CatchupShowModel[] newArray(int size) {
            return new CatchupShowModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(epg_id);
        dest.writeString(stream_id);
        dest.writeString(channel_id);
        dest.writeString(programTitle);
        dest.writeString(lang);
        dest.writeString(description);
        dest.writeString(start);
        dest.writeString(end);
        dest.writeString(start_timestamp);
        dest.writeString(stop_timestamp);
        dest.writeInt(now_playing);
        dest.writeInt(has_archive);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getEpg_id() { return epg_id; }
    public void setEpg_id(String epg_id) { this.epg_id = epg_id; }
    public String getStream_id() { return stream_id; }
    public void setStream_id(String stream_id) { this.stream_id = stream_id; }
    public String getChannel_id() { return channel_id; }
    public void setChannel_id(String channel_id) { this.channel_id = channel_id; }
    public String getProgramTitle() { return programTitle; }
    public void setProgramTitle(String programTitle) { this.programTitle = programTitle; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getStart() { return start; }
    public void setStart(String start) { this.start = start; }
    public String getEnd() { return end; }
    public void setEnd(String end) { this.end = end; }
    public String getStart_timestamp() { return start_timestamp; }
    public void setStart_timestamp(String start_timestamp) { this.start_timestamp = start_timestamp; }
    public String getStop_timestamp() { return stop_timestamp; }
    public void setStop_timestamp(String stop_timestamp) { this.stop_timestamp = stop_timestamp; }
    public int getNow_playing() { return now_playing; }
    public void setNow_playing(int now_playing) { this.now_playing = now_playing; }
    public int getHas_archive() { return has_archive; }
    public void setHas_archive(int has_archive) { this.has_archive = has_archive; }
}
