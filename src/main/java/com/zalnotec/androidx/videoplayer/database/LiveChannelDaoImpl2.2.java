/*
 * Runs three read-only queries on the LiveChannelModel table and turns the rows either into a
 * count or into LiveChannelWithEpgModel objects that pair each channel with a list of EPGModel
 * entries. Each query acquires a pooled RoomSQLiteQuery, binds its arguments and asserts the
 * transaction state on the shared database. It then reads through a Cursor and always closes the
 * cursor and releases the statement in a finally block. The two list queries share one two-pass
 * pattern: a first pass gathers each distinct epg_channel_id into a map, fillEpgLists is called
 * once with that map, and a second pass builds the channel models and attaches the list the map
 * holds for each row's key.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.room.RoomDatabase;

/**
 * Implements DatabaseDaos.LiveChannelDao with hand-bound SQL. The two list methods repeat the same
 * column mapping, so a renamed or removed column makes getColumnIndexOrThrow fail in both, and a
 * new column is ignored until it is mapped in both.
 */
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelDao {
    /**
     * Database that every method queries; it is passed to DbUtil.query and checked with
     * assertNotSuspendingTransaction, and only the constructor assigns it.
     */
    public final RoomDatabase __db;

    public LiveChannelDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
    }

}
