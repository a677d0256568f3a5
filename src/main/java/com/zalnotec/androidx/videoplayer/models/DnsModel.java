package com.zalnotec.androidx.videoplayer.models;

/** One server address (DNS) of the config's "app_dns" list: its id, title and URL. */
public class DnsModel {
    private String dnsID;
    private String dnsTitle;
    private String mUrl;

    public DnsModel() {
    }

    public String getDnsID() {
        return dnsID;
    }

    public void setDnsID(String dnsID) {
        this.dnsID = dnsID;
    }

    public String getDnsTitle() {
        return dnsTitle;
    }

    public void setDnsTitle(String dnsTitle) {
        this.dnsTitle = dnsTitle;
    }

    public String getmUrl() {
        return mUrl;
    }

    public void setmUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    @Override
    public String toString() {
        return "DnsModel{dnsID='" + dnsID + "', dnsTitle='" + dnsTitle + "', mUrl='" + mUrl + "'}";
    }

    public static class Builder {
        private final DnsModel model = new DnsModel();

        public Builder withDnsID(String dnsID) {
            model.dnsID = dnsID;
            return this;
        }

        public Builder withDnsTitle(String dnsTitle) {
            model.dnsTitle = dnsTitle;
            return this;
        }

        public Builder withUrl(String url) {
            model.mUrl = url;
            return this;
        }

        public DnsModel build() {
            return model;
        }
    }
}
