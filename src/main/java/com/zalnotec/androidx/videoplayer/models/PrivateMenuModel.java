package com.zalnotec.androidx.videoplayer.models;

import androidx.room.PrimaryKey;
import androidx.room.Entity;

/**
 * Room table whose column names are the field names as written, since no field sets its own name.
 */
@Entity(tableName = "PrivateMenuModel")
public class PrivateMenuModel {
    /**
     * A uid of 0 on insert lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    long uid;
    String addition_app_name;
    String addition_app_icon;
    String addition_app_url;
    /**
     * Status is held as free text; this class puts no limit on its values.
     */
    String addition_app_status;
    String addition_app_pkg;

    public String getAddition_app_icon() {
        return addition_app_icon;
    }

    public String getAddition_app_name() {
        return addition_app_name;
    }

    public String getAddition_app_pkg() {
        return addition_app_pkg;
    }

    public String getAddition_app_status() {
        return addition_app_status;
    }

    public String getAddition_app_url() {
        return addition_app_url;
    }

    public long getUid() {
        return uid;
    }

    public void setAddition_app_icon(String addition_app_icon) {
        this.addition_app_icon = addition_app_icon;
    }

    public void setAddition_app_name(String addition_app_name) {
        this.addition_app_name = addition_app_name;
    }

    public void setAddition_app_pkg(String addition_app_pkg) {
        this.addition_app_pkg = addition_app_pkg;
    }

    public void setAddition_app_status(String addition_app_status) {
        this.addition_app_status = addition_app_status;
    }

    public void setAddition_app_url(String addition_app_url) {
        this.addition_app_url = addition_app_url;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
