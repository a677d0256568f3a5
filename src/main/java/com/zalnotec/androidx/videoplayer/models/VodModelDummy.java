/*
 * Jackson target for one JSON entry with the same keys as VodModel's columns plus a categories
 * array. Every field is typed Object, so Jackson accepts whatever JSON type the source sends for a
 * key, and callers must check the runtime type before use. Keys not declared here are skipped
 * rather than causing an error. The flag keys archive, favourite and parental_control each have
 * two setters, and Jackson calls the annotated Object one.
 */
package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Without ignoreUnknown, any extra key in the JSON would make Jackson fail the whole entry with an
 * unrecognized-property error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VodModelDummy {

    /**
     * For an Object target, Jackson maps a JSON integer to Integer, Long or BigInteger by size, a
     * decimal to Double, a string to String, an object to a Map and an array to a List. So a uid
     * of 12 and a uid of "12" arrive as different types.
     */
    @JsonProperty("uid")
    private Object uid;
    @JsonProperty("connection_id")
    private Object connection_id;
    @JsonProperty("category_id")
    private Object category_id;
    /**
     * Typed as an array, so this key expects a JSON array or null, and each element is again bound
     * as an untyped Object.
     */
    @JsonProperty("categories")
    private Object[] categories;
    @JsonProperty("category_name")
    private Object category_name;
    @JsonProperty("num")
    private Object num;
    @JsonProperty("name")
    private Object name;
    @JsonProperty("stream_type")
    private Object stream_type;
    @JsonProperty("stream_id")
    private Object stream_id;
    @JsonProperty("stream_icon")
    private Object stream_icon;
    @JsonProperty("rating")
    private Object rating;
    @JsonProperty("rating_5based")
    private Object rating_5based;
    @JsonProperty("added")
    private Object added;
    @JsonProperty("custom_sid")
    private Object custom_sid;
    @JsonProperty("container_extension")
    private Object container_extension;
    @JsonProperty("direct_source")
    private Object direct_source;
    /**
     * Starts as Boolean false, so the getter returns false when the key is absent. An explicit
     * JSON null replaces that default with null.
     */
    @JsonProperty("parental_control")
    private Object parental_control=false;
    @JsonProperty("favourite")
    private Object favourite=false;
    @JsonProperty("channel_count_per_group")
    private Object channel_count_per_group;
    @JsonProperty("epg_channel_id")
    private Object epg_channel_id;
    @JsonProperty("user_agent")
    private Object user_agent;
    @JsonProperty("default_category_index")
    private Object default_category_index;
    @JsonProperty("archive")
    private Object archive=false;
    public VodModelDummy() {
    }


    public Object getAdded() {
        return added;
    }

    /**
     * Returns whatever the JSON held for archive: a Boolean, a number, a string or null, not only
     * true or false.
     */
    public Object getArchive() {
        return archive;
    }

    public Object[] getCategories() {
        return categories;
    }

    public Object getCategory_id() {
        return category_id;
    }

    public Object getCategory_name() {
        return category_name;
    }

    public Object getChannel_count_per_group() {
        return channel_count_per_group;
    }

    public Object getConnection_id() {
        return connection_id;
    }

    public Object getContainer_extension() {
        return container_extension;
    }

    public Object getCustom_sid() {
        return custom_sid;
    }

    public Object getDefault_category_index() {
        return default_category_index;
    }

    public Object getDirect_source() {
        return direct_source;
    }

    public Object getEpg_channel_id() {
        return epg_channel_id;
    }

    public Object getFavourite() {
        return favourite;
    }

    public Object getName() {
        return name;
    }

    public Object getNum() {
        return num;
    }

    public Object getParental_control() {
        return parental_control;
    }

    public Object getRating() {
        return rating;
    }

    public Object getRating_5based() {
        return rating_5based;
    }

    public Object getStream_icon() {
        return stream_icon;
    }

    public Object getStream_id() {
        return stream_id;
    }

    public Object getStream_type() {
        return stream_type;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUser_agent() {
        return user_agent;
    }

    public Object isArchive() {
        return archive;
    }

    public Object isFavourite() {
        return favourite;
    }

    public Object isParental_control() {
        return parental_control;
    }

    public void setAdded(Object added) {
        this.added = added;
    }

    /**
     * Stores the boxed value for callers holding a primitive. Jackson does not use it for the
     * archive key, because the Object overload carries the explicit annotation.
     */
    public void setArchive(boolean archive) {
        this.archive = archive;
    }

    public void setCategories(Object[] categories) {
        this.categories = categories;
    }

    public void setCategory_id(Object category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(Object category_name) {
        this.category_name = category_name;
    }

    public void setChannel_count_per_group(Object channel_count_per_group) {
        this.channel_count_per_group = channel_count_per_group;
    }

    public void setConnection_id(Object connection_id) {
        this.connection_id = connection_id;
    }

    public void setContainer_extension(Object container_extension) {
        this.container_extension = container_extension;
    }

    public void setCustom_sid(Object custom_sid) {
        this.custom_sid = custom_sid;
    }

    public void setDefault_category_index(Object default_category_index) {
        this.default_category_index = default_category_index;
    }

    public void setDirect_source(Object direct_source) {
        this.direct_source = direct_source;
    }

    public void setEpg_channel_id(Object epg_channel_id) {
        this.epg_channel_id = epg_channel_id;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public void setParental_control(boolean parental_control) {
        this.parental_control = parental_control;
    }

    public void setRating(Object rating) {
        this.rating = rating;
    }

    public void setRating_5based(Object rating_5based) {
        this.rating_5based = rating_5based;
    }

    public void setStream_icon(Object stream_icon) {
        this.stream_icon = stream_icon;
    }

    public void setStream_id(Object stream_id) {
        this.stream_id = stream_id;
    }

    public void setStream_type(Object stream_type) {
        this.stream_type = stream_type;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUser_agent(Object user_agent) {
        this.user_agent = user_agent;
    }

    /**
     * Explicitly bound to the archive key, so Jackson passes the raw value, such as 1, "1" or
     * true, instead of coercing it to a primitive boolean.
     */
    @JsonProperty("archive")
    public void setArchive(Object archive) {
        this.archive = archive;
    }

    /**
     * Bound to favourite for the same reason as setArchive(Object): the raw JSON value is stored
     * without conversion.
     */
    @JsonProperty("favourite")
    public void setFavourite(Object favourite) {
        this.favourite = favourite;
    }

    /**
     * Bound to parental_control in the same way, so a numeric or string flag from the JSON is kept
     * as is.
     */
    @JsonProperty("parental_control")
    public void setParental_control(Object parental_control) {
        this.parental_control = parental_control;
    }
}
