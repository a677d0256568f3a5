/*
 * Stores one live channel row in a Room table tied to a connection record, and carries the same
 * data between Android components as a Parcelable. Room fills instances through the no-argument
 * constructor and the setters. The Parcel constructor and writeToParcel move every field as a flat
 * sequence of primitives and strings. Because a Parcel keeps no field names, the read order in the
 * constructor must match the write order in writeToParcel exactly. Booleans travel as single
 * bytes, 1 for true and 0 for false.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * When foreign keys are enforced, each row's connection_id must name an existing uid in
 * ConnectionInfoModel's table. Deleting that parent row deletes all of its channel rows through
 * CASCADE.
 */
@Entity(tableName = "LiveChannelModel247", foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
        parentColumns = "uid",
        childColumns = "connection_id",
        onDelete = ForeignKey.CASCADE))
public class LiveChannelModel247 extends  BaseModel  implements Parcelable {

    /**
     * With autoGenerate, inserting an instance whose uid is 0 lets SQLite assign the next row id.
     * A nonzero uid is used as given instead.
     */
    @PrimaryKey(autoGenerate = true)
    private  long uid;
    @ColumnInfo(name = "connection_id")
    private  long connection_id;
    @ColumnInfo(name = "name")
    private  String name;
    @ColumnInfo(name = "stream_type")
    private  String stream_type;
    @ColumnInfo(name = "stream_id")
    private  String stream_id;
    @ColumnInfo(name = "stream_icon")
    private  String stream_icon;
    @ColumnInfo(name = "epg_channel_id")
    private  String epg_channel_id;
    @ColumnInfo(name = "user_agent")
    private  String user_agent;
    @ColumnInfo(name = "added")
    private  String added;
    @ColumnInfo(name = "custom_sid")
    private  String custom_sid;
    @ColumnInfo(name = "tv_archive")
    private  String tv_archive;

    @ColumnInfo(name = "direct_source")
    private  String direct_source;

    @ColumnInfo(name = "tv_archive_duration")
    private  String tv_archive_duration;

    /**
     * Declared defaults such as this false hold for instances made with the no-argument
     * constructor until Room or a setter overwrites them. The Parcel constructor replaces them
     * with the values read from the stream.
     */
    @ColumnInfo(name = "parental_control")
    private  boolean parental_control=false;

    @ColumnInfo(name = "favourite")
    private  boolean favourite=false;
    @ColumnInfo(name = "channel_count_per_group")

    private  int channel_count_per_group;
    @ColumnInfo(name = "num")

    private  long num;
    @ColumnInfo(name = "default_category_index")
    private  int default_category_index;

    @ColumnInfo(name = "set_as_default")
    private  boolean set_as_default;

    @ColumnInfo(name = "category_name")
    private String category_name;

    @ColumnInfo(name = "category_id")
    private String category_id;
    @ColumnInfo(name = "archive")
    private  boolean archive=false;
    @ColumnInfo(name = "channelarchive")
    private  boolean channelarchive=false;
    @ColumnInfo(name = "linkM3u8")
    private  String linkM3u8;
    @ColumnInfo(name = "linkTS")
    private  String linkTS;




    /**
     * Reads fields in the exact order writeToParcel wrote them: two longs, two strings, a long,
     * eleven strings, two flag bytes, two ints, three flag bytes, then two strings. Adding,
     * removing or reordering a field here without the same change in writeToParcel shifts every
     * later read, which yields wrong values or a read past the written data.
     */
    public LiveChannelModel247(Parcel in) {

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
        // Any nonzero byte reads as true, so the 1 written for true and the 0 written for false
        // round-trip exactly.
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

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel. newArray returns an
     * array of nulls of the requested size, which the caller then fills.
     */
    public static final Creator<LiveChannelModel247> CREATOR = new Creator<LiveChannelModel247>() {
        @Override
        public LiveChannelModel247 createFromParcel(Parcel in) {
            return new LiveChannelModel247(in);
        }

        @Override
        public LiveChannelModel247[] newArray(int size) {
            return new LiveChannelModel247[size];
        }
    };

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

    public String getLinkM3u8() {
        return linkM3u8;
    }

    public String getLinkTS() {
        return linkTS;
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

    public String getStream_type() {
        return stream_type;
    }

    public String getTv_archive() {
        return tv_archive;
    }

    public String getTv_archive_duration() {
        return tv_archive_duration;
    }

    /**
     * Returns 0 for an instance made with the no-argument constructor until setUid or a Parcel
     * supplies a value. Rows read back through Room carry their stored id.
     */
    public long getUid() {
        return uid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public boolean isArchive() {
        return archive;
    }

    public boolean isChannelarchive() {
        return channelarchive;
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

    public void setArchive(boolean archive) {
        this.archive = archive;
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

    public void setChannelarchive(boolean channelarchive) {
        this.channelarchive = channelarchive;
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

    public void setLinkM3u8(String linkM3u8) {
        this.linkM3u8 = linkM3u8;
    }

    public void setLinkTS(String linkTS) {
        this.linkTS = linkTS;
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

    public void setStream_type(String stream_type) {
        this.stream_type = stream_type;
    }

    public void setTv_archive(String tv_archive) {
        this.tv_archive = tv_archive;
    }

    public void setTv_archive_duration(String tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    /**
     * Setting a nonzero uid before an insert makes the row use that id instead of a generated one.
     */
    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    /**
     * Lists the fields in the same order they are written to a Parcel, with string values in
     * single quotes. A null string prints as 'null' inside the quotes, so it cannot be told apart
     * from the text null.
     */
    @Override
    public String toString() {
        return "LiveChannelModel247{" +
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
                ", channelarchive=" + channelarchive +

                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor, so the Parcel needs no special-content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them and ignores flags. writeString
     * accepts null, and readString gives null back on the other side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(uid);
        dest.writeLong(connection_id);
        dest.writeString(category_id);
        dest.writeString(category_name);
        dest.writeLong(num );
        dest.writeString(name);
        dest.writeString(stream_type);
        dest.writeString(stream_id);
        dest.writeString(stream_icon);
        dest.writeString( epg_channel_id);
        dest.writeString(user_agent);
        dest.writeString(added);
        dest.writeString(custom_sid);
        dest.writeString(tv_archive);
        dest.writeString(direct_source);
        dest.writeString(tv_archive_duration);
        // Each flag becomes one byte, 1 for true and 0 for false, which the constructor reads back
        // with != 0.
        dest.writeByte((byte) (parental_control ? 1 : 0));
        dest.writeByte((byte) (favourite ? 1 : 0));
        dest.writeInt(channel_count_per_group);
        dest.writeInt(default_category_index);
        dest.writeByte((byte) (set_as_default ? 1 : 0));
        dest.writeByte((byte) (archive ? 1 : 0));
        dest.writeByte((byte) (channelarchive ? 1 : 0));


        // The two link strings are written last, so the constructor must read them last as well.
        dest.writeString(linkM3u8);
        dest.writeString(linkTS);

    }

    /**
     * Lets Room and other callers create an instance without a Parcel and then fill it through
     * setters. Every field starts at null, 0 or its declared false.
     */
    public LiveChannelModel247() {
    }
}
