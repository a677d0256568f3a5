package com.zalnotec.androidx.videoplayer.database;

import androidx.room.RoomDatabase;

/**
 * Room DAO for VodModel rows. Every query binds its arguments, reads a cursor and closes it in a
 * finally block, so each method has the same cleanup rules.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDaoImpl extends Daos.VodDao {
  // All queries and the replaceAll transaction run against this database.
  public final RoomDatabase __db;
}
