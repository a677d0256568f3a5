/*
 * Receives one series record from JSON through Jackson, binding each key named in @JsonProperty to
 * a field of type Object. Because the fields are untyped, any JSON value, whether string, number,
 * boolean, null or nested object, is accepted without a type error. Keys not listed are dropped
 * rather than failing the read. The raw values are left to the caller, who reads them through the
 * getters and converts them into typed values; this class itself checks and converts nothing.
 */
package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ignoreUnknown means extra keys in a record, such as one named nowhere below, are skipped instead
 * of throwing during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SeriesModelDummy {
        /**
         * Each Object field receives Jackson's natural Java type for the JSON value: "num": 7
         * yields an Integer, "num": "7" a String, 7.5 a Double, a number too large for int a Long,
         * and a JSON object a Map, so conversion code must handle each case.
         */
        @JsonProperty("uid")
        private Object uid;
        @JsonProperty("connection_id")
        private Object connection_id;
        @JsonProperty("category_id")
        private Object category_id;
        @JsonProperty("category_name")
        private Object category_name;
        @JsonProperty("num")
        private Object num;
        @JsonProperty("name")
        private Object name;
        @JsonProperty("series_id")
        private Object series_id;
        @JsonProperty("stream_icon")
        private Object stream_icon;
        /**
         * cover and categories have no matching field in SeriesModel; they exist only in this JSON
         * form.
         */
        @JsonProperty("cover")
        private Object cover;
        @JsonProperty("plot")
        private Object plot;
        @JsonProperty("cast")
        private Object cast;
        @JsonProperty("director")
        private Object director;
        @JsonProperty("genre")
        private Object genre;
        @JsonProperty("releaseDate")
        private Object releaseDate;
        @JsonProperty("last_modified")
        private Object last_modified;
        @JsonProperty("rating")
        private Object rating;
        @JsonProperty("rating_5based")
        private Object rating_5based;
        /**
         * The JSON key is backdrop_image while the field and accessors are named backdrop_path,
         * matching the column name SeriesModel uses.
         */
        @JsonProperty("backdrop_image")
        private Object backdrop_path;
        @JsonProperty("youtube_trailer")
        private Object youtube_trailer;
        @JsonProperty("episode_run_time")
        private Object episode_run_time;
        /**
         * These default to Boolean false only when the key is absent; a key present with JSON null
         * sets the field to null, and a value such as "1" or 1 stays a String or Integer, not a
         * boolean.
         */
        @JsonProperty("parental_control")
        private Object parental_control = false;
        @JsonProperty("favourite")
        private Object favourite = false;
        @JsonProperty("archive")
        private Object archive = false;
        @JsonProperty("channel_count_per_group")
        private Object channel_count_per_group;
        /**
         * The only array field: a JSON array binds element by element, each element again an
         * untyped value, while a single non-array value fails binding under Jackson's default
         * settings.
         */
        @JsonProperty("categories")
        private Object[] categories;
        @JsonProperty("epg_channel_id")
        private Object epg_channel_id;
        @JsonProperty("user_agent")
        private Object user_agent;
        @JsonProperty("default_category_index")
        private Object default_category_index;

        /**
         * Jackson needs this no-argument constructor to create the object before it fills the
         * annotated fields.
         */
        public SeriesModelDummy() {
        }

        /**
         * uid and connection_id arrive as whatever the JSON held; a number becomes Integer or Long
         * depending on its size, so read them through Number rather than casting straight to Long.
         */
        public Object getUid() {
                return uid;
        }

        public Object getConnection_id() {
                return connection_id;
        }

        public Object getCategory_id() {
                return category_id;
        }

        public Object getCategory_name() {
                return category_name;
        }

        public Object getNum() {
                return num;
        }

        public Object getName() {
                return name;
        }

        public Object getSeries_id() {
                return series_id;
        }

        public Object getStream_icon() {
                return stream_icon;
        }

        public Object getCover() {
                return cover;
        }

        public Object getPlot() {
                return plot;
        }

        public Object getCast() {
                return cast;
        }

        public Object getDirector() {
                return director;
        }

        public Object getGenre() {
                return genre;
        }

        public Object getReleaseDate() {
                return releaseDate;
        }

        public Object getLast_modified() {
                return last_modified;
        }

        public Object getRating() {
                return rating;
        }

        public Object getRating_5based() {
                return rating_5based;
        }

        public Object getBackdrop_path() {
                return backdrop_path;
        }

        public Object getYoutube_trailer() {
                return youtube_trailer;
        }

        public Object getEpisode_run_time() {
                return episode_run_time;
        }

        /**
         * Despite the is prefix these return Object, so callers must check the type before
         * treating the value as a boolean; a null, String or Integer can come back here.
         */
        public Object isParental_control() {
                return parental_control;
        }

        public Object isFavourite() {
                return favourite;
        }

        public Object isArchive() {
                return archive;
        }

        public Object getChannel_count_per_group() {
                return channel_count_per_group;
        }

        public Object[] getCategories() {
                return categories;
        }

        public Object getEpg_channel_id() {
                return epg_channel_id;
        }

        public Object getUser_agent() {
                return user_agent;
        }

        public Object getDefault_category_index() {
                return default_category_index;
        }

        /**
         * Setters store whatever is passed with no conversion or check, the same way Jackson fills
         * the fields.
         */
        public void setUid(Object uid) {
                this.uid = uid;
        }

        public void setConnection_id(Object connection_id) {
                this.connection_id = connection_id;
        }

        public void setCategory_id(Object category_id) {
                this.category_id = category_id;
        }

        public void setCategory_name(Object category_name) {
                this.category_name = category_name;
        }

        public void setNum(Object num) {
                this.num = num;
        }

        public void setName(Object name) {
                this.name = name;
        }

        public void setSeries_id(Object series_id) {
                this.series_id = series_id;
        }

        public void setStream_icon(Object stream_icon) {
                this.stream_icon = stream_icon;
        }

        public void setCover(Object cover) {
                this.cover = cover;
        }

        public void setPlot(Object plot) {
                this.plot = plot;
        }

        public void setCast(Object cast) {
                this.cast = cast;
        }

        public void setDirector(Object director) {
                this.director = director;
        }

        public void setGenre(Object genre) {
                this.genre = genre;
        }

        public void setReleaseDate(Object releaseDate) {
                this.releaseDate = releaseDate;
        }

        public void setLast_modified(Object last_modified) {
                this.last_modified = last_modified;
        }

        public void setRating(Object rating) {
                this.rating = rating;
        }

        public void setRating_5based(Object rating_5based) {
                this.rating_5based = rating_5based;
        }

        public void setBackdrop_path(Object backdrop_path) {
                this.backdrop_path = backdrop_path;
        }

        public void setYoutube_trailer(Object youtube_trailer) {
                this.youtube_trailer = youtube_trailer;
        }

        public void setEpisode_run_time(Object episode_run_time) {
                this.episode_run_time = episode_run_time;
        }

        public void setParental_control(Object parental_control) {
                this.parental_control = parental_control;
        }

        public void setFavourite(Object favourite) {
                this.favourite = favourite;
        }

        public void setArchive(Object archive) {
                this.archive = archive;
        }

        public void setChannel_count_per_group(Object channel_count_per_group) {
                this.channel_count_per_group = channel_count_per_group;
        }

        public void setCategories(Object[] categories) {
                this.categories = categories;
        }

        public void setEpg_channel_id(Object epg_channel_id) {
                this.epg_channel_id = epg_channel_id;
        }

        public void setUser_agent(Object user_agent) {
                this.user_agent = user_agent;
        }

        public void setDefault_category_index(Object default_category_index) {
                this.default_category_index = default_category_index;
        }
}
