package com.zalnotec.androidx.videoplayer.models.favhistorymodels;

/**
 * A favourite or history entry as the favourites server returns it: the connection and stream it
 * belongs to (for a series, also the series id), the stream's type, and the playlist login it was
 * saved under. Built with Builder.
 */
public class ModelfavoritefromServer {
    private final String seriesId;
    private final String connectionId;
    private final long currentTime;
    private final String fav;
    private final String fbname;
    private final String friendlyname;
    private final String pass;
    private final String streamType;
    private final String streamId;
    private final String type;
    private final String url;
    private final String user;

    private ModelfavoritefromServer(Builder builder) {
        this.seriesId = builder.seriesId;
        this.connectionId = builder.connectionId;
        this.currentTime = builder.currentTime;
        this.fav = builder.fav;
        this.fbname = builder.fbname;
        this.friendlyname = builder.friendlyname;
        this.pass = builder.pass;
        this.streamType = builder.streamType;
        this.streamId = builder.streamId;
        this.type = builder.type;
        this.url = builder.url;
        this.user = builder.user;
    }

    public String getSeriesId() {
        return seriesId;
    }

    public String getConnectionId() {
        return connectionId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public String getFav() {
        return fav;
    }

    public String getFbname() {
        return fbname;
    }

    public String getFriendlyname() {
        return friendlyname;
    }

    public String getPass() {
        return pass;
    }

    public String getStreamType() {
        return streamType;
    }

    public String getStreamId() {
        return streamId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUser() {
        return user;
    }

    public static class Builder {
        private String seriesId;
        private String connectionId;
        private long currentTime;
        private String fav;
        private String fbname;
        private String friendlyname;
        private String pass;
        private String streamType;
        private String streamId;
        private String type;
        private String url;
        private String user;

        public Builder withSeriesId(String seriesId) {
            this.seriesId = seriesId;
            return this;
        }

        public Builder withConnectionId(String connectionId) {
            this.connectionId = connectionId;
            return this;
        }

        public Builder withCurrentTime(long currentTime) {
            this.currentTime = currentTime;
            return this;
        }

        public Builder withFav(String fav) {
            this.fav = fav;
            return this;
        }

        public Builder withFbname(String fbname) {
            this.fbname = fbname;
            return this;
        }

        public Builder withFriendlyname(String friendlyname) {
            this.friendlyname = friendlyname;
            return this;
        }

        public Builder withPass(String pass) {
            this.pass = pass;
            return this;
        }

        public Builder withStreamType(String streamType) {
            this.streamType = streamType;
            return this;
        }

        public Builder withStreamId(String streamId) {
            this.streamId = streamId;
            return this;
        }

        public Builder withType(String type) {
            this.type = type;
            return this;
        }

        public Builder withUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder withUser(String user) {
            this.user = user;
            return this;
        }

        public ModelfavoritefromServer build() {
            return new ModelfavoritefromServer(this);
        }
    }
}
