/*
 * Subclass of the nested connection-info DAO type whose only code stores the Room database it is
 * constructed with.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.room.RoomDatabase;

public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
    public final RoomDatabase database;

    public ConnectionInfoDao(final RoomDatabase database) {
        this.database = database;
    }
}
