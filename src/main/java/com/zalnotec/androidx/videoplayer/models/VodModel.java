package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "VodModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid",
                childColumns = "connection_id",
                onDelete = ForeignKey.CASCADE))
public class VodModel extends BaseModel implements Parcelable {
    /**
     * While uid is 0, Room treats it as unset and generates a new key on insert. A model built
     * with the no-argument constructor therefore gets its real key only once it is stored.
     */
    @PrimaryKey(autoGenerate = true)
    private long uid;
    /**
     * Must match an existing ConnectionInfoModel uid when the row is inserted, because the foreign
     * key links the two tables.
     */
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
    @ColumnInfo(name = "stream_id")
    private String stream_id;
    @ColumnInfo(name = "stream_icon")
    private String stream_icon;
    @ColumnInfo(name = "rating")
    private int rating;
    @ColumnInfo(name = "rating_5based")
    private int rating_5based;
    @ColumnInfo(name = "added")
    private String added;
    @ColumnInfo(name = "custom_sid")
    private String custom_sid;
    @ColumnInfo(name = "container_extension")
    private String container_extension;
    @ColumnInfo(name = "direct_source")
    private String direct_source;
    @ColumnInfo(name = "parental_control")
    private boolean parental_control=false;
    @ColumnInfo(name = "favourite")
    private boolean favourite=false;
    @ColumnInfo(name = "channel_count_per_group")
    private int channel_count_per_group;
    @ColumnInfo(name = "epg_channel_id")
    private String epg_channel_id;
    @ColumnInfo(name = "user_agent")
    private String user_agent;
    @ColumnInfo(name = "default_category_index")
    private int default_category_index;
    @ColumnInfo(name = "archive")
    private boolean archive=false;
    public VodModel() {
    }


    /**
     * Only uid takes part, so two instances with different names but the same uid are equal. Two
     * instances that were never inserted both carry uid 0 and so also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VodModel creditCard = (VodModel) o;
        return uid == creditCard.uid;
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

    public String getContainer_extension() {
        return container_extension;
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

    public int getRating() {
        return rating;
    }

    public int getRating_5based() {
        return rating_5based;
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

    public long getUid() {
        return uid;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public boolean isArchive() {
        return archive;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public boolean isParental_control() {
        return parental_control;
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

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setContainer_extension(String container_extension) {
        this.container_extension = container_extension;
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

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setRating_5based(int rating_5based) {
        this.rating_5based = rating_5based;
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

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }


    /**
     * Lets a DiffUtil-based list adapter work out which entries appeared, vanished or changed
     * between two lists without rebinding every row.
     */
    public static final DiffUtil.ItemCallback<VodModel> DIFF_CALLBACK = new DiffUtil.ItemCallback<VodModel>() {
        // equals compares only uid, so contents are compared through toString, which lists every
        // field. An edit to name, favourite or any other field is reported as a content change.
        @Override
        public boolean areContentsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {

            return oldItem.toString().equals(newItem.toString());
        }

        @Override
        public boolean areItemsTheSame(@NonNull VodModel oldItem, @NonNull VodModel newItem) {

            // The same uid means the same entry even if other fields differ. DiffUtil calls
            // areContentsTheSame only for pairs that pass this check, to decide whether the row
            // must be redrawn.
            return oldItem.getUid() == newItem.getUid();
        }
    };

    @Override
    public String toString() {
        // areContentsTheSame relies on this text, so a field that is added to the class but left
        // out here would not register as a content change when it alone differs.
        return "VodModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", category_id='" + category_id + '\'' +
                ", category_name='" + category_name + '\'' +
                ", num=" + num +
                ", name='" + name + '\'' +
                ", stream_type='" + stream_type + '\'' +
                ", stream_id='" + stream_id + '\'' +
                ", stream_icon='" + stream_icon + '\'' +
                ", rating=" + rating +
                ", rating_5based=" + rating_5based +
                ", added='" + added + '\'' +
                ", custom_sid='" + custom_sid + '\'' +
                ", container_extension='" + container_extension + '\'' +
                ", direct_source='" + direct_source + '\'' +
                ", parental_control=" + parental_control +
                ", favourite=" + favourite +
                ", channel_count_per_group=" + channel_count_per_group +
                ", epg_channel_id='" + epg_channel_id + '\'' +
                ", user_agent='" + user_agent + '\'' +
                ", default_category_index=" + default_category_index +
                ", archive=" + archive +
                '}';
    }


    /**
     * Returns 0 because no field written to the Parcel is a file descriptor, which is the only
     * special content this value reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as a fixed, unnamed sequence that the Parcel constructor reads back in
     * exactly this order. Moving, adding or removing a write without the matching read shifts
     * every later value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(this.uid);
        parcel.writeLong(this.connection_id);
        parcel.writeString(this.category_id);
        parcel.writeString(this.category_name);
        parcel.writeLong(this.num);
        parcel.writeString(this.name);
        parcel.writeString(this.stream_type);
        parcel.writeString(this.stream_id);
        parcel.writeString(this.stream_icon);
        parcel.writeInt(this.rating);
        parcel.writeInt(this.rating_5based);
        parcel.writeString(this.added);
        parcel.writeString(this.custom_sid);
        parcel.writeString(this.container_extension);
        parcel.writeString(this.direct_source);
        // Booleans go as single bytes, 1 for true and 0 for false. They are written in the order
        // parental_control, archive, favourite, which differs from the declaration order and must
        // stay in step with the reads.
        parcel.writeByte((byte) (this.parental_control ? 1 : 0));
        parcel.writeByte((byte) (this.archive ? 1 : 0));
        parcel.writeByte((byte) (this.favourite ? 1 : 0));

        parcel.writeInt(this.channel_count_per_group);
        parcel.writeString(this.epg_channel_id);
        parcel.writeString(this.user_agent);
        parcel.writeInt(this.default_category_index);
    }
    /**
     * Rebuilds an entry from a Parcel filled by writeToParcel, reading in the same order. The uid
     * comes back as written, so the copy equals the original.
     */
    public VodModel(Parcel in) {
        uid = in.readLong();
        connection_id = in.readLong();
        category_id = in.readString();
        category_name = in.readString();
        num = in.readLong();
        name = in.readString();
        stream_type = in.readString();
        stream_id = in.readString();
        stream_icon = in.readString();
        rating = in.readInt();
        rating_5based = in.readInt();
        added = in.readString();
        custom_sid = in.readString();
        container_extension = in.readString();
        direct_source = in.readString();
        // Any non-zero byte reads as true; writeToParcel writes only 1 or 0.
        parental_control=in.readByte() != 0;
        archive=in.readByte() != 0;
        favourite=in.readByte() != 0;
        channel_count_per_group = in.readInt();
        epg_channel_id = in.readString();
        user_agent = in.readString();
        default_category_index = in.readInt();

    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild VodModel objects from a
     * Parcel, for example when one is passed as an Intent extra.
     */
    public static final Creator<VodModel> CREATOR = new Creator<VodModel>() {
        @Override
        public VodModel createFromParcel(Parcel in) {
            return new VodModel(in);
        }

        @Override
        public VodModel[] newArray(int size) {
            return new VodModel[size];
        }
    };
}
