/*
 * Describes one live channel both as a Room table row owned by a connection and as a Parcelable
 * for passing between Android components. Its columns cover display data (category, number, name,
 * icon), stream data (type, id, guide key, user agent, direct source, two link strings) and
 * per-user flags (parental control, favourite, default category, archive), and Room fills them
 * through the setters. The Parcel constructor and writeToParcel carry the same twenty-five fields
 * in one fixed order. Any new field must be written and read at the same position on both sides.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * onDelete 5 is Room's CASCADE, so removing a ConnectionInfoModel row also deletes every channel
 * whose connection_id points to it.
 */
@Entity(tableName = "LiveChannelModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class, parentColumns = "uid", childColumns = "connection_id", onDelete = 5))
public class LiveChannelModel extends BaseModel implements Parcelable {
    /**
     * Leave this at 0 before insert so that Room generates the key. The value is also parceled, so
     * a copy passed to another component keeps its row identity.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;

    @ColumnInfo(name = "connection_id")
    private long connection_id;

    @ColumnInfo(name = "category_id")
    private String category_id;
    @ColumnInfo(name = "category_name")
    private String category_name;
    @ColumnInfo(name = "num")
    private long num;
    @ColumnInfo(name = "name")
    private String name;
    @ColumnInfo(name = "stream_type")
    private String stream_type;
    public String getStream_type() {
        return stream_type;
    }
    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }
    @ColumnInfo(name = "stream_id")
    private String stream_id;


@ColumnInfo(name = "stream_icon")
private String stream_icon;

    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;

@ColumnInfo(name = "user_agent")
private String user_agent;

    @ColumnInfo(name = "added")
    private String added;

    @ColumnInfo(name = "custom_sid")
    private String custom_sid;

    @ColumnInfo(name = "tv_archive")
    private String tv_archive;
    /**
     * Returns an empty string when the column is null, so callers can test the text without a null
     * check.
     */
    public String getTv_archive() {
        return (tv_archive==null)?"":tv_archive;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    @ColumnInfo(name = "direct_source")
    private String direct_source;

    @ColumnInfo(name = "tv_archive_duration")
    private String tv_archive_duration;

    /**
     * Unlike getTv_archive, this returns the stored value as is, including null.
     */
    public String getTv_archive_duration() {
        return (tv_archive_duration);
    }
    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    /**
     * These boolean columns are parceled as single bytes, 1 for true and 0 for false.
     */
    @ColumnInfo(name = "parental_control")
    private boolean parental_control;

    @ColumnInfo(name = "favourite")
    private boolean favourite;

    /**
     * These two are plain int columns that Room and the parcel carry unchanged; nothing in this
     * class limits their range.
     */
    @ColumnInfo(name = "channel_count_per_group")
    private int channel_count_per_group;

    @ColumnInfo(name = "default_category_index")
    private int default_category_index;

    @ColumnInfo(name = "set_as_default")
    private boolean set_as_default;

    /**
     * archive and channelarchive are separate columns with separate setters, so setting one never
     * changes the other.
     */
    @ColumnInfo(name = "archive")
    private boolean archive;
    public boolean isArchive() {
        return archive;
    }
    public void setArchive(boolean canCatchup) {
        this.archive = canCatchup;
    }


    @ColumnInfo(name = "channelarchive")
    private boolean channelarchive;
    public boolean isChannelarchive() {
        return channelarchive;
    }

    public void setChannelarchive(boolean channelarchive) {
        this.channelarchive = channelarchive;
    }

    /**
     * linkM3u8 and linkTS are the last two values in the parcel, written after all the flag bytes.
     */
    @ColumnInfo(name = "linkM3u8")
    private String linkM3u8;
    public String getLinkM3u8() {
        return linkM3u8;
    }

    public void setLinkM3u8(String linkM3u8) {
        this.linkM3u8 = linkM3u8;
    }


    @ColumnInfo(name = "linkTS")
    private String linkTS;
    public String getLinkTS() {
        return linkTS;
    }

    public void setLinkTS(String linkTS) {
        this.linkTS = linkTS;
    }

    //region "Constructor getter setter"
    public LiveChannelModel() {
        // These four flags start out false, the same as Java's default for boolean fields, and the
        // remaining fields stay null or zero until set.
        parental_control = false;
        favourite = false;
        archive = false;
        channelarchive = false;
    }

    /**
     * Reads in the exact order writeToParcel wrote: two longs, two strings, one long, eleven
     * strings, two flag bytes, two ints, three flag bytes, then two strings. Any non-zero byte
     * becomes true.
     */
    public LiveChannelModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readString();
        stream_icon = in.readString();
        epg_channel_id = in.readString();
        user_agent = in.readString();
        added = in.readString();
        custom_sid = in.readString();
        tv_archive = in.readString();
        direct_source = in.readString();
        tv_archive_duration = in.readString();
        parental_control = in.readByte() != 0;
        favourite = in.readByte() != 0;
        channel_count_per_group = in.readInt();
        default_category_index = in.readInt();
        set_as_default = in.readByte() != 0;
        archive = in.readByte() != 0;
        channelarchive = in.readByte() != 0;
        linkM3u8 = in.readString();
        linkTS = in.readString();
    }

    public String getAdded() {
        return added;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public String getCustom_sid() {
        return custom_sid;
    }

    public int getDefault_category_index() {
        return default_category_index;
    }

    public String getDirect_source() {
        return direct_source;
    }

    public String getEpg_channel_id() {
        return epg_channel_id;
    }
    public String getName() {
        return name;
    }

    public long getNum() {
        return num;
    }

    public String getStream_icon() {
        return stream_icon;
    }

    public String getStream_id() {
        return stream_id;
    }


    public long getUid() {
        return uid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isParental_control() {
        return parental_control;
    }

    public boolean isSet_as_default() {
        return set_as_default;
    }

    public void setAdded(String added) {
        this.added = added;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setChannel_count_per_group(int channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setCustom_sid(String custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setDefault_category_index(int default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirect_source(String direct_source) {
        this.direct_source = direct_source;
    }

    public void setEpg_channel_id(String epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(long num) {
        this.num = num;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public void setSet_as_default(boolean set_as_default) {
        this.set_as_default = set_as_default;
    }

    public void setStream_icon(String stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(String stream_id) {
        this.stream_id = stream_id;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }
//endregion

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public String toString() {
        // Lists each column up to archive. channelarchive, linkM3u8 and linkTS do not appear in
        // this string, so log output shows nothing for them.
        return "LiveChannelModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", stream_type='" + stream_type + '\'' +
                ", stream_id='" + stream_id + '\'' +
                ", stream_icon='" + stream_icon + '\'' +
                ", epg_channel_id='" + epg_channel_id + '\'' +
                ", user_agent='" + user_agent + '\'' +
                ", added='" + added + '\'' +
                ", custom_sid='" + custom_sid + '\'' +
                ", tv_archive='" + tv_archive + '\'' +
                ", direct_source='" + direct_source + '\'' +
                ", tv_archive_duration='" + tv_archive_duration + '\'' +
                ", parental_control=" + parental_control +
                ", favourite=" + favourite +
                ", channel_count_per_group=" + channel_count_per_group +
                ", default_category_index=" + default_category_index +
                ", set_as_default=" + set_as_default +
                ", archive=" + archive +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each write has a matching read at the same position in the Parcel constructor. A
        // reordered, added or dropped write shifts every later read and corrupts the rebuilt
        // object.
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connection_id);
        parcel.writeString(this.category_id);
        parcel.writeString(this.category_name);
        parcel.writeLong(this.num);
        parcel.writeString(this.name);
        parcel.writeString(this.stream_type);
        parcel.writeString(this.stream_id);
        parcel.writeString(this.stream_icon);
        parcel.writeString(this.epg_channel_id);
        parcel.writeString(this.user_agent);
        parcel.writeString(this.added);
        parcel.writeString(this.custom_sid);
        parcel.writeString(this.tv_archive);
        parcel.writeString(this.direct_source);
        parcel.writeString(this.tv_archive_duration);
        // Each boolean goes out through writeByte as one byte, 1 or 0, and the constructor turns
        // any non-zero byte back into true.
        parcel.writeByte(this.parental_control ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.favourite ? (byte) 1 : (byte) 0);
        parcel.writeInt(this.channel_count_per_group);
        parcel.writeInt(this.default_category_index);
        parcel.writeByte(this.set_as_default ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.archive ? (byte) 1 : (byte) 0);
        parcel.writeByte(this.channelarchive ? (byte) 1 : (byte) 0);
        // The two link strings are written last, matching the last two reads in the Parcel
        // constructor.
        parcel.writeString(this.linkM3u8);
        parcel.writeString(this.linkTS);
    }

    /**
     * The Parcelable contract requires this static CREATOR field. It rebuilds single instances
     * through the Parcel constructor and allocates arrays when typed arrays are read.
     */
    public static final Parcelable.Creator<LiveChannelModel> CREATOR = new Parcelable.Creator<LiveChannelModel>() {
        @Override
        public LiveChannelModel createFromParcel(Parcel source) {
            return new LiveChannelModel(source);
        }

        @Override
        public LiveChannelModel[] newArray(int size) {
            return new LiveChannelModel[size];
        }
    };
}
