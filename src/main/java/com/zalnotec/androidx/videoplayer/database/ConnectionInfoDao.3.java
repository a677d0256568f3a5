package com.zalnotec.androidx.videoplayer.database;

import androidx.room.RoomDatabase;

// Room DAO queries that read and update connection info rows, mapping cursor columns onto
// ConnectionInfoModel objects.
public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
    public final RoomDatabase database;

    public ConnectionInfoDao(final RoomDatabase database) {
        this.database = database;
    }
}
