/*
 * Stores and reads EPG programme rows in the EPGModel table through a Room database handle. The
 * constructor builds the adapters and shared statements once, and every call reuses them. Each
 * write wraps its statement in a transaction that is marked successful only after the statement
 * returns, so a thrown exception rolls the write back. Each read binds its arguments into a pooled
 * RoomSQLiteQuery and runs it through DbUtil.query. It then maps cursor rows onto fresh EPGModel
 * objects by column name, and closes the cursor and releases the query in a finally block.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.EPGModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sqlite.SupportSQLiteStatement;
import util.CursorUtil;
import util.DbUtil;
import annotation.NonNull;

public final class EpgDao extends DatabaseDaos.EPGModelDao {
  /**
   * Database used for every transaction and query here; it is also handed to each adapter and
   * shared statement so they compile against the same connection.
   */
  public final RoomDatabase __db;

  /**
   * Writes one entity or a whole list with the INSERT built below; insert and insertAll wrap it in
   * their own transactions.
   */
  public final EntityInsertionAdapter<EPGModel> __insertionAdapterOfEPGModel;

  /**
   * Rewrites an existing row matched by uid; used only by update.
   */
  public final EntityDeletionOrUpdateAdapter<EPGModel> __updateAdapterOfEPGModel;

  /**
   * Shared compiled statement: each acquire must be paired with a release, or the statement stays
   * checked out.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Shared statement for deleteByConnection; its single placeholder is bound on every call before
   * running.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  /**
   * Only builds the adapters and statements; no SQL runs here.
   */
  public EpgDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEPGModel = new EntityInsertionAdapter<EPGModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a uid of 0 into NULL before insert, so uid 0 is stored as NULL, while uid
        // 42 is stored as 42; OR ABORT makes a constraint violation throw and abort the statement.
        return "INSERT OR ABORT INTO `EPGModel` (`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final EPGModel entity) {
        // Placeholder positions must follow the column order in createQuery: 1 uid, 2
        // connection_id, 3 title, 4 desc, 5 channel id, 6 start_time, 7 end_time.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        // The text fields may be null and bindString does not accept null, so a null field is
        // bound as SQL NULL instead.
        if (entity.getProgramme_title() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProgramme_title());
        }
        if (entity.getProgramme_desc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProgramme_desc());
        }
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEpg_channel_id());
        }
        // Start and end times are primitive longs, so they are always bound as values and are
        // never NULL.
        statement.bindLong(6, entity.getStart_time());
        statement.bindLong(7, entity.getEnd_time());
      }
    };
    this.__updateAdapterOfEPGModel = new EntityDeletionOrUpdateAdapter<EPGModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Every column is overwritten; when no row has the given uid, zero rows change and no
        // error is raised.
        return "UPDATE OR ABORT `EPGModel` SET `uid` = ?,`connection_id` = ?,`programme_title` = ?,`programme_desc` = ?,`epg_channel_id` = ?,`start_time` = ?,`end_time` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final EPGModel entity) {
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        if (entity.getProgramme_title() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getProgramme_title());
        }
        if (entity.getProgramme_desc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getProgramme_desc());
        }
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getEpg_channel_id());
        }
        statement.bindLong(6, entity.getStart_time());
        statement.bindLong(7, entity.getEnd_time());
        // Placeholder 8 is the WHERE key; it uses the same uid as placeholder 1, so the row's key
        // stays unchanged.
        statement.bindLong(8, entity.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every EPG row is removed.
        final String _query = "DELETE FROM EPGModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder receives the connection id that deleteByConnection binds as a
        // long.
        final String _query = "DELETE From EPGModel WHERE connection_id LIKE ?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Throws when called from inside a suspending transaction, so this blocking call cannot run on
    // that path.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in the outer finally, so the statement
    // returns to the pool even if beginning the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded; an empty table simply deletes nothing.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        // Commits only if setTransactionSuccessful was reached; after an exception the delete is
        // rolled back.
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public EPGModel getLatest() {
    // Sorting by uid descending and keeping one row yields the row with the highest uid; an empty
    // table gives null.
    final String _sql = "SELECT * From EPGModel order by uid desc LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // Indices are looked up by name once, before the loop, so SELECT * column order does not
      // matter; a missing column throws here.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final EPGModel _result;
      // moveToFirst is false for an empty result, which leads to the null return below.
      if (_cursor.moveToFirst()) {
        final String _tmpProgramme_title;
        // Nullable text columns are checked with isNull first, so SQL NULL becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _result = new EPGModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _result.setConnection_id(_tmpConnection_id);
        _result.setProgramme_title(_tmpProgramme_title);
        _result.setProgramme_desc(_tmpProgramme_desc);
        _result.setEpg_channel_id(_tmpEpg_channel_id);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEnd_time(_tmpEnd_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Both cleanup steps sit in finally, so a mapping exception still closes the cursor and
      // returns the query to its pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final EPGModel epg_list) {
    __db.assertNotSuspendingTransaction();
    // Inserts the single entity in its own transaction; a constraint failure propagates and the
    // transaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEPGModel.insert(epg_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EPGModel> getAll() {
    // No WHERE or ORDER BY clause, so the rows come back in whatever order SQLite returns them.
    final String _sql = "SELECT * From EPGModel ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      // Presized to the cursor's row count; an empty table yields an empty list, never null.
      final List<EPGModel> _result = new ArrayList<EPGModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EPGModel _item;
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item = new EPGModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        _item.setProgramme_title(_tmpProgramme_title);
        _item.setProgramme_desc(_tmpProgramme_desc);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EPGModel> getFirst10() {
    // LIMIT caps the result at ten rows; with no ORDER BY, the query does not fix which ten are
    // returned.
    final String _sql = "SELECT * From EPGModel LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final List<EPGModel> _result = new ArrayList<EPGModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EPGModel _item;
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item = new EPGModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        _item.setProgramme_title(_tmpProgramme_title);
        _item.setProgramme_desc(_tmpProgramme_desc);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<EPGModel> getByChannelAndTimeRange(final String epg_channel_id,
      final long threeDayBefore, final long threeDayAfter) {
    // BETWEEN includes both bounds and only start_time is tested. With bounds 100 and 200, start
    // times 100, 150 and 200 match but 201 does not; a programme starting at 90 is excluded even
    // if it ends at 150. A null channel id binds NULL, and `= NULL` matches no row, so the result
    // is an empty list.
    final String _sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time BETWEEN ? AND ? ";
    // The 3 is the placeholder count and must match the number of question marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (epg_channel_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epg_channel_id);
    }
    _argIndex = 2;
    // Lower bound first and upper bound second; if the first value exceeds the second, BETWEEN
    // matches nothing.
    _statement.bindLong(_argIndex, threeDayBefore);
    _argIndex = 3;
    _statement.bindLong(_argIndex, threeDayAfter);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      // Built the same way as in getAll; an empty match gives an empty list.
      final List<EPGModel> _result = new ArrayList<EPGModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final EPGModel _item;
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item = new EPGModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        _item.setProgramme_title(_tmpProgramme_title);
        _item.setProgramme_desc(_tmpProgramme_desc);
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByConnection(final long connectionID) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound fresh on each call, so a value from a previous call never
    // leaks into this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, connectionID);
    try {
      __db.beginTransaction();
      try {
        // Runs inside the transaction; rows are removed only once endTransaction commits.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteByConnection.release(_stmt);
    }
  }

  @Override
  public void update(final EPGModel epgModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's uid into the WHERE clause; if no row has that uid, nothing
      // changes.
      __updateAdapterOfEPGModel.handle(epgModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public EPGModel getByChannelAndStart(final String epg_channel_id, final long startTime) {
    // Exact match on both channel id and start time; a null channel id matches nothing, so the
    // method returns null.
    final String _sql = "SELECT * From EPGModel WHERE epg_channel_id = ? AND start_time= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (epg_channel_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epg_channel_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final EPGModel _result;
      // Only the first row is read, so when several rows share a channel and start time, the rest
      // are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _result = new EPGModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _result.setConnection_id(_tmpConnection_id);
        _result.setProgramme_title(_tmpProgramme_title);
        _result.setProgramme_desc(_tmpProgramme_desc);
        _result.setEpg_channel_id(_tmpEpg_channel_id);
        final long _tmpStart_time;
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        _result.setStart_time(_tmpStart_time);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        _result.setEnd_time(_tmpEnd_time);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(final List<EPGModel> epg_list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row fails under OR ABORT, the exception
      // skips setTransactionSuccessful and endTransaction rolls back every row of the list. An
      // empty list inserts nothing.
      __insertionAdapterOfEPGModel.insert(epg_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // These queries use no type converters, so the list is empty.
    return Collections.emptyList();
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void queryEachEpg(final List<EPGModel> epg_list) {
    // Unlike the other entry points, this method makes no assertNotSuspendingTransaction check
    // before starting the transaction.
    __db.beginTransaction();
    try {
      // An exception thrown by the inherited method skips setTransactionSuccessful, so everything
      // done inside is rolled back. Writes it makes through transactional methods of this DAO nest
      // inside this outer transaction and persist only when it commits.
      super.queryEachEpg(epg_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
