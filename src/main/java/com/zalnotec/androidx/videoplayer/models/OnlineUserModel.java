package com.zalnotec.androidx.videoplayer.models;

import java.util.ArrayList;

/**
 * The account of the online (custom) login: user id, premium and private-access flags, and the
 * M3U playlists and Xtream connections the account holds.
 */
public class OnlineUserModel {
    private String userId;
    private boolean premium;
    private boolean privateAccess;
    private ArrayList<M3uList> m3uArrayList;
    private ArrayList<XstreamList> xstreamArrayList;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public boolean isPremium() { return premium; }
    public void setPremium(boolean premium) { this.premium = premium; }
    public boolean isPrivateAccess() { return privateAccess; }
    public void setPrivateAccess(boolean privateAccess) { this.privateAccess = privateAccess; }
    public ArrayList<M3uList> getM3uArrayList() { return m3uArrayList; }
    public void setM3uArrayList(ArrayList<M3uList> m3uArrayList) { this.m3uArrayList = m3uArrayList; }
    public ArrayList<XstreamList> getXstreamArrayList() { return xstreamArrayList; }
    public void setXstreamArrayList(ArrayList<XstreamList> xstreamArrayList) { this.xstreamArrayList = xstreamArrayList; }

    /** One M3U playlist of the account ("m3u": _id, name, userid, url, epg, useragent). */
    public static class M3uList {
        private String id;
        private String name;
        private String userid;
        private String url;
        private String epg_url;
        private String userAgent;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getEpg_url() { return epg_url; }
        public void setEpg_url(String epg_url) { this.epg_url = epg_url; }
        public String getUserAgent() { return userAgent; }
        public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    }

    /** One Xtream connection of the account ("xstream": _id, name, userid, url, username, pwd, useragent). */
    public static class XstreamList {
        private String id;
        private String name;
        private String userid;
        private String url;
        private String username;
        private String pwd;
        private String userAgent;

        public String getId() { return id; }
        public void setId(String id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getUserid() { return userid; }
        public void setUserid(String userid) { this.userid = userid; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getUsername() { return username; }
        public void setUsername(String username) { this.username = username; }
        public String getPwd() { return pwd; }
        public void setPwd(String pwd) { this.pwd = pwd; }
        public String getUserAgent() { return userAgent; }
        public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    }
}
