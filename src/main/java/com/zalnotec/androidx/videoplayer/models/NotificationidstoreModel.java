package com.zalnotec.androidx.videoplayer.models;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The id of a push notification already shown, so it is shown once.
 */
@Entity(tableName = "NotificationidstoreModel")
public class NotificationidstoreModel {
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "uid")
    public long uid;
    @ColumnInfo(name = "notificationid")
    public long notificationid;

    public NotificationidstoreModel() {
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getNotificationid() {
        return notificationid;
    }

    public void setNotificationid(long notificationid) {
        this.notificationid = notificationid;
    }


}
