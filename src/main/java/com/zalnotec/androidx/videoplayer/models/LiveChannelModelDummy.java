/*
 * Receives a live channel object from JSON through Jackson and holds every scalar value as a plain
 * Object, so a value sent as a string, number, boolean or null binds without a type error. Its
 * property names mirror the columns of LiveChannelModel247, with a categories array and a links
 * object added and the two link strings absent. Jackson builds it with the no-argument
 * constructor, then fills only the keys present in the input.
 */
package com.zalnotec.androidx.videoplayer.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ignoreUnknown makes Jackson skip keys that match no property instead of failing the whole read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LiveChannelModelDummy {
    @JsonProperty("added")
    private  Object added;
    /**
     * Each array element is bound as an untyped value. A JSON object inside becomes a map, and a
     * nested array becomes a list.
     */
    @JsonProperty("categories")

    private  Object [] categories;
    @JsonProperty("category_id")
    private  Object category_id;
    @JsonProperty("category_name")
    private  Object category_name;
    @JsonProperty("channel_count_per_group")
    private  Object channel_count_per_group;
    @JsonProperty("connection_id")
    private  Object connection_id;
    @JsonProperty("custom_sid")
    private  Object custom_sid;
    @JsonProperty("default_category_index")
    private  Object default_category_index;
    @JsonProperty("direct_source")
    private  Object direct_source;
    @JsonProperty("epg_channel_id")
    private  Object epg_channel_id;
    /**
     * Only this property is bound to a concrete type, so its JSON must match what
     * LiveLinkOneStreamModel accepts. The other properties accept any JSON value.
     */
    @JsonProperty("links")
    private  LiveLinkOneStreamModel links;
    @JsonProperty("name")
    private  Object name;
    /**
     * For an untyped value Jackson yields an Integer for a small whole number, a Long or
     * BigInteger for larger ones, a Double for a decimal and a String when quoted. For example,
     * "num": 7 gives Integer 7 and "num": "7" gives String "7", so callers must check the type
     * before converting.
     */
    @JsonProperty("num")
    private  Object num;
    /**
     * Unlike the four flags below, this one has no default and stays null when the key is missing.
     */
    @JsonProperty("set_as_default")
    private  Object set_as_default;
    @JsonProperty("stream_icon")
    private  Object stream_icon;
    @JsonProperty("stream_id")
    private  Object stream_id;
    @JsonProperty("stream_type")
    private  Object stream_type;
    @JsonProperty("tv_archive")
    private  Object tv_archive;
    @JsonProperty("tv_archive_duration")
    private  Object tv_archive_duration;
    @JsonProperty("uid")
    private  Object uid;
    @JsonProperty("user_agent")
    private  Object user_agent;
    /**
     * The false default survives only when the key is absent. A JSON null replaces it with null,
     * and a quoted "1" replaces it with a String, so callers cannot assume a Boolean.
     */
    @JsonProperty("parental_control")
    private  Object parental_control=false;
    @JsonProperty("favourite")
    private  Object favourite=false;
    @JsonProperty("archive")
    private  Object archive=false;
    @JsonProperty("channelarchive")
    private  Object channelarchive=false;


    public Object getAdded() {
        return added;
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

    public LiveLinkOneStreamModel getLinks() {
        return links;
    }

    public Object getName() {
        return name;
    }

    public Object getNum() {
        return num;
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

    public Object getTv_archive() {
        return tv_archive;
    }

    public Object getTv_archive_duration() {
        return tv_archive_duration;
    }

    public Object getUid() {
        return uid;
    }

    public Object getUser_agent() {
        return user_agent;
    }

    /**
     * Returns whatever was bound, not a boolean. Jackson does not detect an is-prefixed method
     * with an Object return type as a boolean getter, so the field annotations decide the JSON
     * names.
     */
    public Object isArchive() {
        return archive;
    }

    public Object isChannelarchive() {
        return channelarchive;
    }

    public Object isFavourite() {
        return favourite;
    }

    public Object isParental_control() {
        return parental_control;
    }

    public Object isSet_as_default() {
        return set_as_default;
    }

    public void setAdded(Object added) {
        this.added = added;
    }

    public void setArchive(Object archive) {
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

    public void setChannelarchive(Object channelarchive) {
        this.channelarchive = channelarchive;
    }

    public void setConnection_id(Object connection_id) {
        this.connection_id = connection_id;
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

    public void setFavourite(Object favourite) {
        this.favourite = favourite;
    }

    public void setLinks(LiveLinkOneStreamModel links) {
        this.links = links;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public void setParental_control(Object parental_control) {
        this.parental_control = parental_control;
    }

    public void setSet_as_default(Object set_as_default) {
        this.set_as_default = set_as_default;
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

    public void setTv_archive(Object tv_archive) {
        this.tv_archive = tv_archive;
    }

    public void setTv_archive_duration(Object tv_archive_duration) {
        this.tv_archive_duration = tv_archive_duration;
    }

    public void setUid(Object uid) {
        this.uid = uid;
    }

    public void setUser_agent(Object user_agent) {
        this.user_agent = user_agent;
    }

    /**
     * Sets the four flags to false again after their initializers run. A fresh instance therefore
     * reports false for each of them until JSON or a setter supplies another value.
     */
    public LiveChannelModelDummy() {
        parental_control=false;
        favourite=false;
        archive=false;
        channelarchive=false;
    }
}
