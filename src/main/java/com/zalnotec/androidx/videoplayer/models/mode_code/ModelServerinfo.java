package com.zalnotec.androidx.videoplayer.models.mode_code;

import com.google.gson.annotations.SerializedName;

/**
 * The code login reply, kept as JSON in the connection's "codelogindata": the request status
 * ("success"), the account and the servers for each kind of content.
 */
public class ModelServerinfo {
    @SerializedName("status")
    private String status;
    @SerializedName("user_info")
    private UserInfo userInfo;
    @SerializedName("server_info")
    private ServerInfo serverInfo;

    public String getStatus() { return status; }
    public UserInfo getUserInfo() { return userInfo; }
    public ServerInfo getServerInfo() { return serverInfo; }
}
