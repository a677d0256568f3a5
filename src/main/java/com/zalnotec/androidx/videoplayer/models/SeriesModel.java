/*
 * Holds one series row for the Room database, tied through connection_id to a ConnectionInfoModel
 * row. Room builds objects through the no-argument constructor and moves column values through the
 * getters and setters. The same object is Parcelable. writeToParcel flattens every field in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Any new field must therefore be added at the same position in both methods, as well as
 * given a column annotation.
 */
package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

/**
 * The foreign key makes connection_id point at uid in the ConnectionInfoModel table; CASCADE
 * removes every series row of a connection when that connection row is deleted, so no orphan
 * series rows remain.
 */
@Entity(tableName = "SeriesModel",
        foreignKeys = @ForeignKey(entity = ConnectionInfoModel.class,
                parentColumns = "uid",
                childColumns = "connection_id",
                onDelete = ForeignKey.CASCADE))
public class SeriesModel extends BaseModel implements Parcelable {

        /**
         * Room treats a uid of 0 as unset on insert and assigns the next row id; a nonzero value
         * set beforehand is inserted as given and can clash with an existing row.
         */
        @PrimaryKey(autoGenerate = true)
        private long uid;
        /**
         * Must equal the uid of an existing connection row at insert time, otherwise the foreign
         * key rejects the insert.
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
        @ColumnInfo(name = "series_id")
        private String series_id;
        @ColumnInfo(name = "stream_icon")
        private String stream_icon;
        @ColumnInfo(name = "plot")
        private String plot;
        @ColumnInfo(name = "cast")
        private String cast;
        @ColumnInfo(name = "director")
        private String director;
        @ColumnInfo(name = "genre")
        private String genre;
        @ColumnInfo(name = "releaseDate")
        private String releaseDate;
        @ColumnInfo(name = "last_modified")
        private String last_modified;
        @ColumnInfo(name = "rating")
        private int rating;
        @ColumnInfo(name = "rating_5based")
        private int rating_5based;
        /**
         * The Java name differs from the column: the column is backdrop_image, so SQL queries must
         * use that name, while code uses getBackdrop_path and setBackdrop_path.
         */
        @ColumnInfo(name = "backdrop_image")
        private String backdrop_path;
        @ColumnInfo(name = "youtube_trailer")
        private String youtube_trailer;
        @ColumnInfo(name = "episode_run_time")
        private String episode_run_time;
        /**
         * These three flags start false for new objects; Room stores booleans as INTEGER 0 or 1,
         * so a query filter on them compares with 1, for example favourite = 1.
         */
        @ColumnInfo(name = "parental_control")
        private boolean parental_control = false;
        @ColumnInfo(name = "favourite")
        private boolean favourite = false;
        @ColumnInfo(name = "archive")
        private boolean archive = false;
        @ColumnInfo(name = "channel_count_per_group")
        private int channel_count_per_group;
        @ColumnInfo(name = "epg_channel_id")
        private String epg_channel_id;
        @ColumnInfo(name = "user_agent")
        private String user_agent;
        @ColumnInfo(name = "default_category_index")
        private int default_category_index;

        public String getCategory_id() {
                return category_id;
        }

        public long getConnection_id() {
                return connection_id;
        }

        public String getCategory_name() {
                return category_name;
        }

        public long getNum() {
                return num;
        }

        public String getName() {
                return name;
        }

        public String getSeries_id() {
                return series_id;
        }

        public String getStream_icon() {
                return stream_icon;
        }

        public String getPlot() {
                return plot;
        }

        public String getCast() {
                return cast;
        }

        public String getDirector() {
                return director;
        }

        public String getGenre() {
                return genre;
        }

        public String getReleaseDate() {
                return releaseDate;
        }

        public String getLast_modified() {
                return last_modified;
        }

        public int getRating() {
                return rating;
        }

        public int getRating_5based() {
                return rating_5based;
        }

        public String getBackdrop_path() {
                return backdrop_path;
        }

        public String getYoutube_trailer() {
                return youtube_trailer;
        }

        public String getEpisode_run_time() {
                return episode_run_time;
        }

        public boolean isParental_control() {
                return parental_control;
        }

        public boolean isFavourite() {
                return favourite;
        }

        public boolean isArchive() {
                return archive;
        }

        public int getChannel_count_per_group() {
                return channel_count_per_group;
        }

        public String getEpg_channel_id() {
                return epg_channel_id;
        }

        public String getUser_agent() {
                return user_agent;
        }

        public int getDefault_category_index() {
                return default_category_index;
        }

        public long getUid() {
                return uid;
        }

        /**
         * Room calls this when it builds an object from a query row; setting it on a new object
         * before insert overrides the generated key.
         */
        public void setUid(long uid) {
                this.uid = uid;
        }

        public void setConnection_id(long connection_id) {
                this.connection_id = connection_id;
        }

        public void setCategory_id(String category_id) {
                this.category_id = category_id;
        }

        public void setCategory_name(String category_name) {
                this.category_name = category_name;
        }

        public void setNum(long num) {
                this.num = num;
        }

        public void setName(String name) {
                this.name = name;
        }

        public void setSeries_id(String series_id) {
                this.series_id = series_id;
        }

        public void setStream_icon(String stream_icon) {
                this.stream_icon = stream_icon;
        }

        public void setPlot(String plot) {
                this.plot = plot;
        }

        public void setCast(String cast) {
                this.cast = cast;
        }

        public void setDirector(String director) {
                this.director = director;
        }

        public void setGenre(String genre) {
                this.genre = genre;
        }

        public void setReleaseDate(String releaseDate) {
                this.releaseDate = releaseDate;
        }

        public void setLast_modified(String last_modified) {
                this.last_modified = last_modified;
        }

        public void setRating(int rating) {
                this.rating = rating;
        }

        public void setRating_5based(int rating_5based) {
                this.rating_5based = rating_5based;
        }

        public void setBackdrop_path(String backdrop_path) {
                this.backdrop_path = backdrop_path;
        }

        public void setYoutube_trailer(String youtube_trailer) {
                this.youtube_trailer = youtube_trailer;
        }

        public void setEpisode_run_time(String episode_run_time) {
                this.episode_run_time = episode_run_time;
        }

        public void setParental_control(boolean parental_control) {
                this.parental_control = parental_control;
        }

        public void setFavourite(boolean favourite) {
                this.favourite = favourite;
        }

        public void setArchive(boolean archive) {
                this.archive = archive;
        }

        public void setChannel_count_per_group(int channel_count_per_group) {
                this.channel_count_per_group = channel_count_per_group;
        }

        public void setEpg_channel_id(String epg_channel_id) {
                this.epg_channel_id = epg_channel_id;
        }

        public void setUser_agent(String user_agent) {
                this.user_agent = user_agent;
        }

        public void setDefault_category_index(int default_category_index) {
                this.default_category_index = default_category_index;
        }

        /**
         * Returns 0 because no field holds a file descriptor, so no special content flag is
         * reported.
         */
        @Override
        public int describeContents() {
                return 0;
        }

        /**
         * Room uses this constructor to build objects from query results, then fills each column
         * through the matching setter.
         */
        public SeriesModel() {

        }

        /**
         * Rebuilds an object from a parcel written by writeToParcel. Values come off the parcel
         * strictly in sequence, so one read that is missing or out of order shifts every later
         * field, for example reading an int where a string was written. Strings come back null
         * where null was written.
         */
        public SeriesModel(Parcel in) {
                uid = in.readLong();
                connection_id = in.readLong();
                category_id = in.readString();
                category_name = in.readString();
                num = in.readLong();
                name = in.readString();
                series_id = in.readString();
                stream_icon = in.readString();
                plot = in.readString();
                cast = in.readString();
                director = in.readString();
                genre = in.readString();
                releaseDate = in.readString();
                last_modified = in.readString();
                rating = in.readInt();
                rating_5based = in.readInt();
                backdrop_path = in.readString();
                youtube_trailer = in.readString();
                episode_run_time = in.readString();
                // Booleans travel as one byte each, 1 for true and 0 for false, so any nonzero
                // byte reads as true; the order here is archive, parental_control, favourite,
                // which differs from the field declarations but matches writeToParcel.
                archive = in.readByte() != 0;
                parental_control = in.readByte() != 0;
                favourite = in.readByte() != 0;
                channel_count_per_group = in.readInt();
                epg_channel_id = in.readString();
                user_agent = in.readString();
                default_category_index = in.readInt();
        }

        /**
         * Android finds this field by the name CREATOR to unmarshal the class, so it must stay
         * public, static and final; newArray returns a typed array of the given size with null
         * entries.
         */
        public static final Creator<SeriesModel> CREATOR = new Creator<SeriesModel>() {
                @Override
                public SeriesModel createFromParcel(Parcel in) {
                        return new SeriesModel(in);
                }

                @Override
                public SeriesModel[] newArray(int size) {
                        return new SeriesModel[size];
                }
        };

        /**
         * The flags argument i is not used; every field is written in the exact order the Parcel
         * constructor reads it, and null strings are allowed.
         */
        @Override
        public void writeToParcel(android.os.Parcel parcel, int i) {
                parcel.writeLong(uid);
                parcel.writeLong(connection_id);
                parcel.writeString(category_id);
                parcel.writeString(category_name);
                parcel.writeLong(num);
                parcel.writeString(name);
                parcel.writeString(series_id);
                parcel.writeString(stream_icon);
                parcel.writeString(plot);
                parcel.writeString(cast);
                parcel.writeString(director);
                parcel.writeString(genre);
                parcel.writeString(releaseDate);
                parcel.writeString(last_modified);
                parcel.writeInt(rating);
                parcel.writeInt(rating_5based);
                parcel.writeString(backdrop_path);
                parcel.writeString(youtube_trailer);
                parcel.writeString(episode_run_time);
                // Writes the three flags in archive, parental_control, favourite order to mirror
                // the reads in the Parcel constructor.
                parcel.writeByte((byte) (archive ? 1 : 0));
                parcel.writeByte((byte) (parental_control ? 1 : 0));
                parcel.writeByte((byte) (favourite ? 1 : 0));
                parcel.writeInt(channel_count_per_group);
                parcel.writeString(epg_channel_id);
                parcel.writeString(user_agent);
                parcel.writeInt(default_category_index);
        }

}
