package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Same name and package columns as ExternalAppModel, but in its own table and without isadded.
 * Rows do not depend on any connection.
 */
@Entity(tableName = "ExternalPlayerModel")
public class ExternalPlayerModel {

    @PrimaryKey(autoGenerate = true)
    long uid;

    @ColumnInfo(name = "player_name")
    String player_name;
    @ColumnInfo(name = "player_package_name")
    String player_package_name;

    public String getPlayer_name() {
        return player_name;
    }

    public String getPlayer_package_name() {
        return player_package_name;
    }

    public long getUid() {
        return uid;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setPlayer_package_name(String player_package_name) {
        this.player_package_name = player_package_name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }
}
