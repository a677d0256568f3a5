package com.zalnotec.androidx.videoplayer.database;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement flagUpdateAdapter;
    public final SharedSQLiteStatement fifthStatement;
}
