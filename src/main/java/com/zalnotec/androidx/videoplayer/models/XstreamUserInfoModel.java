/*
 * Stores one account record linked to a ConnectionInfoModel row through connection_id. Room keeps
 * a table of these records with a foreign key to that row, so deleting the parent connection also
 * deletes its records. Every value except the two ids is kept as a String. The class only holds
 * data through getters and setters, and toString prints a subset of the fields.
 */
package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.ForeignKey;
import androidx.room.PrimaryKey;

@Entity(tableName = "XstreamUserInfoModel",
        foreignKeys = {
                @ForeignKey(entity = ConnectionInfoModel.class,
                        parentColumns = "uid",
                        childColumns = "connection_id",
                        onDelete = ForeignKey.CASCADE)
        }
)
public class XstreamUserInfoModel {

    // Room fills in this key on insert when it is still 0, so a new object keeps uid 0 until it
    // has been stored and read back.
    @PrimaryKey(autoGenerate = true)
    private int uid;


    // Must equal the uid of an existing ConnectionInfoModel row when this row is inserted, because
    // the foreign key rejects unknown parents. Deleting that parent row removes this row through
    // CASCADE.
    @ColumnInfo(name = "connection_id")
    private long connection_id;

    // These columns start as null on a new object, while port, https_port, server_protocol,
    // rtmp_port, timestamp_now, time_now and url below start as empty strings.
    @ColumnInfo(name = "user_name")
    String user_name;
    @ColumnInfo(name = "account_status")
    String account_status;
    @ColumnInfo(name = "expiry_date")
    String expiry_date;
    @ColumnInfo(name = "is_trial")
    String is_trial;
    @ColumnInfo(name = "active_connection")
    String active_connection;
    @ColumnInfo(name = "created_at")
    String created_at;
    @ColumnInfo(name = "max_connection")
    String max_connection;
    // The empty-string default means a new object returns "" rather than null from getPort until a
    // value is set. The same holds for the other fields initialised this way.
    @ColumnInfo(name = "port")
    String port ="";
    @ColumnInfo(name = "https_port")
    String https_port ="";
    @ColumnInfo(name = "server_protocol")
    String server_protocol ="";
    @ColumnInfo(name = "rtmp_port")
    String rtmp_port ="";
    @ColumnInfo(name = "timestamp_now")
    String timestamp_now ="";
    @ColumnInfo(name = "time_now")
    String time_now ="";
    // timezone has no default, unlike its neighbours, so it stays null until set.
    @ColumnInfo(name = "timezone")
    String timezone;
    @ColumnInfo(name = "url")
    String url ="";

    public String getAccount_status() {
        return account_status;
    }

    public String getActive_connection() {
        return active_connection;
    }

    public long getConnection_id() {
        return connection_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getExpiry_date() {
        return expiry_date;
    }

    public String getHttps_port() {
        return https_port;
    }

    public String getIs_trial() {
        return is_trial;
    }

    public String getMax_connection() {
        return max_connection;
    }

    public String getPort() {
        return port;
    }

    public String getRtmp_port() {
        return rtmp_port;
    }

    public String getServer_protocol() {
        return server_protocol;
    }

    public String getTime_now() {
        return time_now;
    }

    public String getTimestamp_now() {
        return timestamp_now;
    }

    public String getTimezone() {
        return timezone;
    }

    public int getUid() {
        return uid;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setAccount_status(String account_status) {
        this.account_status = account_status;
    }

    public void setActive_connection(String active_connection) {
        this.active_connection = active_connection;
    }

    public void setConnection_id(long connection_id) {
        this.connection_id = connection_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setExpiry_date(String expiry_date) {
        this.expiry_date = expiry_date;
    }

    public void setHttps_port(String https_port) {
        this.https_port = https_port;
    }

    public void setIs_trial(String is_trial) {
        this.is_trial = is_trial;
    }

    public void setMax_connection(String max_connection) {
        this.max_connection = max_connection;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public void setRtmp_port(String rtmp_port) {
        this.rtmp_port = rtmp_port;
    }

    public void setServer_protocol(String server_protocol) {
        this.server_protocol = server_protocol;
    }

    public void setTime_now(String time_now) {
        this.time_now = time_now;
    }

    public void setTimestamp_now(String timestamp_now) {
        this.timestamp_now = timestamp_now;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    // Leaves out port, https_port, server_protocol, rtmp_port, timestamp_now, time_now and url, so
    // those values never appear in log output made with this method.
    @Override
    public String toString() {
        return "XstreamUserInfoModel{" +
                "uid=" + uid +
                ", connection_id=" + connection_id +
                ", user_name='" + user_name + '\'' +
                ", account_status='" + account_status + '\'' +
                ", expiry_date='" + expiry_date + '\'' +
                ", is_trial='" + is_trial + '\'' +
                ", active_connection='" + active_connection + '\'' +
                ", created_at='" + created_at + '\'' +
                ", max_connection='" + max_connection + '\'' +
                ", timezone='" + timezone + '\'' +
                '}';
    }
}
