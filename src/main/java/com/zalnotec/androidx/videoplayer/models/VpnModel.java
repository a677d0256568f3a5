package com.zalnotec.androidx.videoplayer.models;

/**
 * A VPN server from the VPN list: its country and city, the URL of its .ovpn file, and the
 * credentials it needs when they differ from the remote config's defaults.
 */
public class VpnModel {
    String country_name;
    String city_name;
    String file;
    String username;
    String password;

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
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
}
