package com.zalnotec.androidx.videoplayer.models.mode_code;

import com.google.gson.annotations.SerializedName;

/** A code login's "user_info": the account, its status ("Active"), expiry (unix seconds) and token. */
public class UserInfo {
    @SerializedName("username")
    private String username;
    @SerializedName("password")
    private String password;
    @SerializedName("status")
    private String status;
    @SerializedName("exp_date")
    private String expDate;
    @SerializedName("token")
    private String token;

    public String getUsername() { return username; }
    public String getPassword() { return password; }
    public String getStatus() { return status; }
    public String getExpDate() { return expDate; }
    public String getToken() { return token; }
}
