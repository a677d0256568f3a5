package com.zalnotec.androidx.videoplayer.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The resolvers the DNS service runs with (handed to DNSServices as the "DNSModelIntent" extra):
 * primary and secondary resolver, the device's local and public address, and the plan it belongs to.
 */
public class CurrentDNSModel implements Parcelable {
    private String dnsPrimaryIp;
    private String dnsSecondaryIp;
    private String dnsIpAddress;
    private String dnsPublicIpAddress;
    private boolean isPublic;
    private boolean subScribed;
    private String subScribedPlan;

    public CurrentDNSModel() {
    }

    protected CurrentDNSModel(Parcel in) {
        dnsPrimaryIp = in.readString();
        dnsSecondaryIp = in.readString();
        dnsIpAddress = in.readString();
        dnsPublicIpAddress = in.readString();
        isPublic = in.readByte() != 0;
        subScribed = in.readByte() != 0;
        subScribedPlan = in.readString();
    }

    public static final Creator<CurrentDNSModel> CREATOR = new Creator<CurrentDNSModel>() {
        @Override
        public CurrentDNSModel createFromParcel(Parcel in) {
            return new CurrentDNSModel(in);
        }

        @Override
        public CurrentDNSModel[] newArray(int size) {
            return new CurrentDNSModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dnsPrimaryIp);
        dest.writeString(dnsSecondaryIp);
        dest.writeString(dnsIpAddress);
        dest.writeString(dnsPublicIpAddress);
        dest.writeByte((byte) (isPublic ? 1 : 0));
        dest.writeByte((byte) (subScribed ? 1 : 0));
        dest.writeString(subScribedPlan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDnsPrimaryIp() { return dnsPrimaryIp; }
    public void setDnsPrimaryIp(String dnsPrimaryIp) { this.dnsPrimaryIp = dnsPrimaryIp; }
    public String getDnsSecondaryIp() { return dnsSecondaryIp; }
    public void setDnsSecondaryIp(String dnsSecondaryIp) { this.dnsSecondaryIp = dnsSecondaryIp; }
    public String getDnsIpAddress() { return dnsIpAddress; }
    public void setDnsIpAddress(String dnsIpAddress) { this.dnsIpAddress = dnsIpAddress; }
    public String getDnsPublicIpAddress() { return dnsPublicIpAddress; }
    public void setDnsPublicIpAddress(String dnsPublicIpAddress) { this.dnsPublicIpAddress = dnsPublicIpAddress; }
    public boolean isPublic() { return isPublic; }
    public void setPublic(boolean isPublic) { this.isPublic = isPublic; }
    public boolean isSubScribed() { return subScribed; }
    public void setSubScribed(boolean subScribed) { this.subScribed = subScribed; }
    public String getSubScribedPlan() { return subScribedPlan; }
    public void setSubScribedPlan(String subScribedPlan) { this.subScribedPlan = subScribedPlan; }
}
