/*
 * Concrete VodDao that only keeps a Room database and one more supplied object in public final
 * fields.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.room.RoomDatabase;
import androidx.room.u1831u1833u1823_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDaoImpl extends Daos.VodDao {
  public final RoomDatabase __db;

  public final u1831u1833u1823_2 __vodModelAdapter;

  // Stores both arguments unchecked, so null is accepted.
  public VodDaoImpl(RoomDatabase __db, u1831u1833u1823_2 __vodModelAdapter) {
    this.__db = __db;
    this.__vodModelAdapter = __vodModelAdapter;
  }
}
