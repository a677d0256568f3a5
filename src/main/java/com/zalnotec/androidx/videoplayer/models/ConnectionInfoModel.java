package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One saved playlist or login (Xtream, M3U, OneStream, portal), and the profiles under it. It is
 * passed between screens as the Intent extra "connectionInfoModel". Every content table refers to
 * its uid through connection_id.
 */
@Entity(tableName = "ConnectionInfoModel")
public class ConnectionInfoModel implements Parcelable {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    public long uid;
    @ColumnInfo(name = "friendly_name")
    public String friendly_name;
    @ColumnInfo(name = "type")
    public String type;
    @ColumnInfo(name = "online")
    public boolean online;
    @ColumnInfo(name = "domain_url")
    public String domain_url;
    @ColumnInfo(name = "epg_url")
    public String epg_url;
    @ColumnInfo(name = "vod_url")
    public String vod_url;
    @ColumnInfo(name = "username")
    public String username;
    @ColumnInfo(name = "password")
    public String password;
    @ColumnInfo(name = "epg_mode")
    public String epg_mode;
    @ColumnInfo(name = "expire_date")
    public long expire_date;
    @ColumnInfo(name = "epg_offset")
    public String epg_offset;
    @ColumnInfo(name = "group_channel_numbering")
    public String group_channel_numbering;
    @ColumnInfo(name = "last_live_updated_time")
    public long last_live_updated_time = -1;
    @ColumnInfo(name = "last_live_updated_time247")
    public long last_live_updated_time247 = -1;
    @ColumnInfo(name = "last_vod_updated_time")
    public long last_vod_updated_time;
    @ColumnInfo(name = "last_series_updated_time")
    public long last_series_updated_time;
    @ColumnInfo(name = "last_login")
    public boolean last_login;
    @ColumnInfo(name = "user_agent")
    public String user_agent;
    @ColumnInfo(name = "resolvebeforedomain")
    public String resolvebeforedomain;
    @ColumnInfo(name = "codelogindata")
    public String codelogindata;
    @ColumnInfo(name = "iscodemode")
    public String iscodemode;
    @ColumnInfo(name = "codemodetoken")
    public String codemodetoken;
    @ColumnInfo(name = "is_default_login_profile")
    public boolean is_default_login_profile;
    @ColumnInfo(name = "is_main_profile")
    public boolean is_main_profile;
    @ColumnInfo(name = "is_sub_profile")
    public boolean is_sub_profile;
    @ColumnInfo(name = "parent_profile_id")
    public long parent_profile_id;
    @ColumnInfo(name = "sub_profile_id")
    public String sub_profile_id;
    @ColumnInfo(name = "sub_profile_name")
    public String sub_profile_name;
    @ColumnInfo(name = "is_default_sub_login_profile")
    public boolean is_default_sub_login_profile;
    @ColumnInfo(name = "last_sub_profile_login")
    public boolean last_sub_profile_login;
    @ColumnInfo(name = "sub_profile_ic_name")
    public String sub_profile_ic_name;
    @ColumnInfo(name = "deviceActiveCode")
    public String deviceActiveCode;
    @ColumnInfo(name = "isMacKey", defaultValue = "0")
    public boolean isMacKey;
    @ColumnInfo(name = "defaultLiveCategoryL19")
    public String defaultLiveCategoryL19;
    @ColumnInfo(name = "defaultVodCategoryL19")
    public String defaultVodCategoryL19;
    @ColumnInfo(name = "defaultSeriesCategoryL19")
    public String defaultSeriesCategoryL19;
    @ColumnInfo(name = "isOneStream")
    public boolean isOneStream;
    @ColumnInfo(name = "oneStreamToken")
    public String oneStreamToken;
    @ColumnInfo(name = "xstreamTimeZone")
    public String xstreamTimeZone;
    @ColumnInfo(name = "xstreamDNSID")
    public String xstreamDNSID;
    @ColumnInfo(name = "subDomainUrl")
    public String subDomainUrl;
    @ColumnInfo(name = "xstreamDNSTitle")
    public String xstreamDNSTitle;

    public ConnectionInfoModel() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFriendly_name() {
        return friendly_name;
    }

    public void setFriendly_name(String friendly_name) {
        this.friendly_name = friendly_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public String getDomain_url() {
        return domain_url;
    }

    public void setDomain_url(String domain_url) {
        this.domain_url = domain_url;
    }

    public String getEpg_url() {
        return epg_url;
    }

    public void setEpg_url(String epg_url) {
        this.epg_url = epg_url;
    }

    public String getVod_url() {
        return vod_url;
    }

    public void setVod_url(String vod_url) {
        this.vod_url = vod_url;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getEpg_mode() {
        return epg_mode;
    }

    public void setEpg_mode(String epg_mode) {
        this.epg_mode = epg_mode;
    }

    public long getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(long expire_date) {
        this.expire_date = expire_date;
    }

    public String getEpg_offset() {
        return epg_offset;
    }

    public void setEpg_offset(String epg_offset) {
        this.epg_offset = epg_offset;
    }

    public String getGroup_channel_numbering() {
        return group_channel_numbering;
    }

    public void setGroup_channel_numbering(String group_channel_numbering) {
        this.group_channel_numbering = group_channel_numbering;
    }

    public long getLast_live_updated_time() {
        return last_live_updated_time;
    }

    public void setLast_live_updated_time(long last_live_updated_time) {
        this.last_live_updated_time = last_live_updated_time;
    }

    public long getLast_live_updated_time247() {
        return last_live_updated_time247;
    }

    public void setLast_live_updated_time247(long last_live_updated_time247) {
        this.last_live_updated_time247 = last_live_updated_time247;
    }

    public long getLast_vod_updated_time() {
        return last_vod_updated_time;
    }

    public void setLast_vod_updated_time(long last_vod_updated_time) {
        this.last_vod_updated_time = last_vod_updated_time;
    }

    public long getLast_series_updated_time() {
        return last_series_updated_time;
    }

    public void setLast_series_updated_time(long last_series_updated_time) {
        this.last_series_updated_time = last_series_updated_time;
    }

    public boolean isLast_login() {
        return last_login;
    }

    public void setLast_login(boolean last_login) {
        this.last_login = last_login;
    }

    public String getUser_agent() {
        return user_agent;
    }

    public void setUser_agent(String user_agent) {
        this.user_agent = user_agent;
    }

    public String getResolvebeforedomain() {
        return resolvebeforedomain;
    }

    public void setResolvebeforedomain(String resolvebeforedomain) {
        this.resolvebeforedomain = resolvebeforedomain;
    }

    public String getCodelogindata() {
        return codelogindata;
    }

    public void setCodelogindata(String codelogindata) {
        this.codelogindata = codelogindata;
    }

    public String getIscodemode() {
        return iscodemode;
    }

    public void setIscodemode(String iscodemode) {
        this.iscodemode = iscodemode;
    }

    public String getCodemodetoken() {
        return codemodetoken;
    }

    public void setCodemodetoken(String codemodetoken) {
        this.codemodetoken = codemodetoken;
    }

    public boolean isIs_default_login_profile() {
        return is_default_login_profile;
    }

    public void setIs_default_login_profile(boolean is_default_login_profile) {
        this.is_default_login_profile = is_default_login_profile;
    }

    public boolean isIs_main_profile() {
        return is_main_profile;
    }

    public void setIs_main_profile(boolean is_main_profile) {
        this.is_main_profile = is_main_profile;
    }

    public boolean isIs_sub_profile() {
        return is_sub_profile;
    }

    public void setIs_sub_profile(boolean is_sub_profile) {
        this.is_sub_profile = is_sub_profile;
    }

    public long getParent_profile_id() {
        return parent_profile_id;
    }

    public void setParent_profile_id(long parent_profile_id) {
        this.parent_profile_id = parent_profile_id;
    }

    public String getSub_profile_id() {
        return sub_profile_id;
    }

    public void setSub_profile_id(String sub_profile_id) {
        this.sub_profile_id = sub_profile_id;
    }

    public String getSub_profile_name() {
        return sub_profile_name;
    }

    public void setSub_profile_name(String sub_profile_name) {
        this.sub_profile_name = sub_profile_name;
    }

    public boolean isIs_default_sub_login_profile() {
        return is_default_sub_login_profile;
    }

    public void setIs_default_sub_login_profile(boolean is_default_sub_login_profile) {
        this.is_default_sub_login_profile = is_default_sub_login_profile;
    }

    public boolean isLast_sub_profile_login() {
        return last_sub_profile_login;
    }

    public void setLast_sub_profile_login(boolean last_sub_profile_login) {
        this.last_sub_profile_login = last_sub_profile_login;
    }

    public String getSub_profile_ic_name() {
        return sub_profile_ic_name;
    }

    public void setSub_profile_ic_name(String sub_profile_ic_name) {
        this.sub_profile_ic_name = sub_profile_ic_name;
    }

    public String getDeviceActiveCode() {
        return deviceActiveCode;
    }

    public void setDeviceActiveCode(String deviceActiveCode) {
        this.deviceActiveCode = deviceActiveCode;
    }

    public boolean isMacKey() {
        return isMacKey;
    }

    public void setMacKey(boolean isMacKey) {
        this.isMacKey = isMacKey;
    }

    public String getDefaultLiveCategoryL19() {
        return defaultLiveCategoryL19;
    }

    public void setDefaultLiveCategoryL19(String defaultLiveCategoryL19) {
        this.defaultLiveCategoryL19 = defaultLiveCategoryL19;
    }

    public String getDefaultVodCategoryL19() {
        return defaultVodCategoryL19;
    }

    public void setDefaultVodCategoryL19(String defaultVodCategoryL19) {
        this.defaultVodCategoryL19 = defaultVodCategoryL19;
    }

    public String getDefaultSeriesCategoryL19() {
        return defaultSeriesCategoryL19;
    }

    public void setDefaultSeriesCategoryL19(String defaultSeriesCategoryL19) {
        this.defaultSeriesCategoryL19 = defaultSeriesCategoryL19;
    }

    public boolean isOneStream() {
        return isOneStream;
    }

    public void setOneStream(boolean isOneStream) {
        this.isOneStream = isOneStream;
    }

    public String getOneStreamToken() {
        return oneStreamToken;
    }

    public void setOneStreamToken(String oneStreamToken) {
        this.oneStreamToken = oneStreamToken;
    }

    public String getXstreamTimeZone() {
        return xstreamTimeZone;
    }

    public void setXstreamTimeZone(String xstreamTimeZone) {
        this.xstreamTimeZone = xstreamTimeZone;
    }

    public String getXstreamDNSID() {
        return xstreamDNSID;
    }

    public void setXstreamDNSID(String xstreamDNSID) {
        this.xstreamDNSID = xstreamDNSID;
    }

    public String getSubDomainUrl() {
        return subDomainUrl;
    }

    public void setSubDomainUrl(String subDomainUrl) {
        this.subDomainUrl = subDomainUrl;
    }

    public String getXstreamDNSTitle() {
        return xstreamDNSTitle;
    }

    public void setXstreamDNSTitle(String xstreamDNSTitle) {
        this.xstreamDNSTitle = xstreamDNSTitle;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected ConnectionInfoModel(Parcel in) {
        uid = in.readLong();
        friendly_name = in.readString();
        type = in.readString();
        online = in.readByte() != 0;
        domain_url = in.readString();
        epg_url = in.readString();
        vod_url = in.readString();
        username = in.readString();
        password = in.readString();
        epg_mode = in.readString();
        expire_date = in.readLong();
        epg_offset = in.readString();
        group_channel_numbering = in.readString();
        last_live_updated_time = in.readLong();
        last_live_updated_time247 = in.readLong();
        last_vod_updated_time = in.readLong();
        last_series_updated_time = in.readLong();
        last_login = in.readByte() != 0;
        user_agent = in.readString();
        resolvebeforedomain = in.readString();
        codelogindata = in.readString();
        iscodemode = in.readString();
        codemodetoken = in.readString();
        is_default_login_profile = in.readByte() != 0;
        is_main_profile = in.readByte() != 0;
        is_sub_profile = in.readByte() != 0;
        parent_profile_id = in.readLong();
        sub_profile_id = in.readString();
        sub_profile_name = in.readString();
        is_default_sub_login_profile = in.readByte() != 0;
        last_sub_profile_login = in.readByte() != 0;
        sub_profile_ic_name = in.readString();
        deviceActiveCode = in.readString();
        isMacKey = in.readByte() != 0;
        defaultLiveCategoryL19 = in.readString();
        defaultVodCategoryL19 = in.readString();
        defaultSeriesCategoryL19 = in.readString();
        isOneStream = in.readByte() != 0;
        oneStreamToken = in.readString();
        xstreamTimeZone = in.readString();
        xstreamDNSID = in.readString();
        subDomainUrl = in.readString();
        xstreamDNSTitle = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(uid);
        dest.writeString(friendly_name);
        dest.writeString(type);
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(domain_url);
        dest.writeString(epg_url);
        dest.writeString(vod_url);
        dest.writeString(username);
        dest.writeString(password);
        dest.writeString(epg_mode);
        dest.writeLong(expire_date);
        dest.writeString(epg_offset);
        dest.writeString(group_channel_numbering);
        dest.writeLong(last_live_updated_time);
        dest.writeLong(last_live_updated_time247);
        dest.writeLong(last_vod_updated_time);
        dest.writeLong(last_series_updated_time);
        dest.writeByte((byte) (last_login ? 1 : 0));
        dest.writeString(user_agent);
        dest.writeString(resolvebeforedomain);
        dest.writeString(codelogindata);
        dest.writeString(iscodemode);
        dest.writeString(codemodetoken);
        dest.writeByte((byte) (is_default_login_profile ? 1 : 0));
        dest.writeByte((byte) (is_main_profile ? 1 : 0));
        dest.writeByte((byte) (is_sub_profile ? 1 : 0));
        dest.writeLong(parent_profile_id);
        dest.writeString(sub_profile_id);
        dest.writeString(sub_profile_name);
        dest.writeByte((byte) (is_default_sub_login_profile ? 1 : 0));
        dest.writeByte((byte) (last_sub_profile_login ? 1 : 0));
        dest.writeString(sub_profile_ic_name);
        dest.writeString(deviceActiveCode);
        dest.writeByte((byte) (isMacKey ? 1 : 0));
        dest.writeString(defaultLiveCategoryL19);
        dest.writeString(defaultVodCategoryL19);
        dest.writeString(defaultSeriesCategoryL19);
        dest.writeByte((byte) (isOneStream ? 1 : 0));
        dest.writeString(oneStreamToken);
        dest.writeString(xstreamTimeZone);
        dest.writeString(xstreamDNSID);
        dest.writeString(subDomainUrl);
        dest.writeString(xstreamDNSTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ConnectionInfoModel> CREATOR = new Creator<ConnectionInfoModel>() {
        @Override
        public ConnectionInfoModel createFromParcel(Parcel in) {
            return new ConnectionInfoModel(in);
        }

        @Override
        public ConnectionInfoModel[] newArray(int size) {
            return new ConnectionInfoModel[size];
        }
    };

    /**
     * True when the connection was made with a device activation code.
     */
    public boolean hasDeviceActiveCode() {
        return deviceActiveCode != null && !deviceActiveCode.isEmpty();
    }

}
