/*
 * Maps EPGModelDescription objects to and from the EPGModelDescription table through Room,
 * implementing the abstract DAO declared in EpgDatabase. The constructor builds one insertion
 * adapter, one update adapter and two reusable delete statements, all tied to the shared
 * RoomDatabase, and the methods below borrow them on each call. Reads bind their arguments into a
 * pooled RoomSQLiteQuery and run it through DBUtil.query. They copy each cursor row column by
 * column into a new model, then close the cursor and return the query to its pool. Most methods
 * first check they are not on the main thread, and every write runs inside its own transaction, so
 * a thrown exception rolls it back.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All fields are final and assigned once in the constructor; apart from what the adapters and
 * shared statements manage internally, the instance keeps no per-call state.
 */
public final class EpgDao_Impl extends EpgDatabase.EPGModelDescriptionDao {

  /**
   * Database every statement runs against; it also supplies the beginTransaction,
   * setTransactionSuccessful and endTransaction calls and the main-thread check used by the
   * methods below.
   */
  public final RoomDatabase __db;
  /**
   * Runs the INSERT built in the constructor for one model or for each model of a list; used by
   * insert and insertAll.
   */
  public final EntityInsertionAdapter<EPGModelDescription> __insertionAdapterOfEPGModelDescription;
  /**
   * Runs the UPDATE built in the constructor, finding the row by its uid; used only by update.
   */
  public final EntityDeletionOrUpdateAdapter<EPGModelDescription> __updateAdapterOfEPGModelDescription;
  /**
   * One compiled delete statement reused across calls; deleteAll acquires it and must release it,
   * even on failure, so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One compiled delete statement reused across calls; its single placeholder is rebound with a
   * new id on each deleteByConnection call.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;
  /**
   * Only creates the adapters and statement holders; each createQuery below supplies its SQL when
   * Room first needs to compile that statement.
   */
  public EpgDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEPGModelDescription = new EntityInsertionAdapter<EPGModelDescription>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column order here fixes bind indexes 1 to 7 in bind below, so adding or reordering a
        // column means changing both. nullif(?, 0) sends NULL instead of a uid of 0, so a model
        // whose uid was never set is not stored under the key 0. OR ABORT makes a constraint
        // conflict throw, and the calling method's transaction then rolls the insert back.
        return "INSERT OR ABORT INTO `EPGModelDescription` (`uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final EPGModelDescription value) {
        // Indexes follow the column list above: 1 is uid, 2 is connection_id, 3 to 5 are the text
        // columns and 6 and 7 the two times.
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        // The String getters may return null, and a null has to go through bindNull, so each text
        // column is checked before it is bound.
        if (value.getProgramme_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramme_title());
        }
        if (value.getProgramme_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramme_desc());
        }
        if (value.getEpg_channel_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpg_channel_id());
        }
        // Times are bound as plain long values; no unit conversion happens in this class.
        stmt.bindLong(6, value.getStart_time());
        stmt.bindLong(7, value.getEnd_time());
      }
    };
    this.__updateAdapterOfEPGModelDescription = new EntityDeletionOrUpdateAdapter<EPGModelDescription>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rewrites every column, uid included, of the row whose uid matches. If no row matches,
        // the statement changes nothing and raises no error.
        return "UPDATE OR ABORT `EPGModelDescription` SET `uid` = ?,`connection_id` = ?,`programme_title` = ?,`programme_desc` = ?,`epg_channel_id` = ?,`start_time` = ?,`end_time` = ? WHERE `uid` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final EPGModelDescription value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        if (value.getProgramme_title() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getProgramme_title());
        }
        if (value.getProgramme_desc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProgramme_desc());
        }
        if (value.getEpg_channel_id() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEpg_channel_id());
        }
        stmt.bindLong(6, value.getStart_time());
        stmt.bindLong(7, value.getEnd_time());
        // The eighth placeholder is the WHERE uid, taken from the same getter as index 1, so an
        // update can never move a row to a different uid.
        stmt.bindLong(8, value.getUid());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it clears the whole table whatever connection each row belongs
        // to.
        final String _query = "DELETE FROM EPGModelDescription";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The single placeholder takes the connection id that deleteByConnection binds as a long.
        final String _query = "DELETE From EPGModelDescription WHERE connection_id LIKE ?";
        return _query;
      }
    };
  }

  /**
   * Empty because every column maps straight to a long or a String, so no type converter classes
   * are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void update(final EPGModelDescription epgModel) {
    // Room throws IllegalStateException here when called on the main thread, unless the database
    // was built to allow main-thread queries.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE and returns a row count that is ignored here. If it throws,
      // setTransactionSuccessful is skipped and endTransaction rolls the change back.
      __updateAdapterOfEPGModelDescription.handle(epgModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotMainThread();
    // The statement is acquired before the transaction and released in the outer finally, so it
    // goes back for reuse even when the delete or the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        // The number of rows removed is not used; deleting from an empty table is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<EPGModelDescription> getByChannelAndTimeRange(final String epg_channel_id,
      final long start, final long end) {
    // Compares start_time and end_time by equality, not as a range. With start 1000 and end 2000,
    // only rows whose start_time is exactly 1000 and end_time exactly 2000 come back. A null
    // channel id is bound as NULL, and because epg_channel_id = NULL is never true in SQL, that
    // case returns an empty list.
    final String _sql = "SELECT * From EPGModelDescription WHERE epg_channel_id = ? AND start_time=? AND end_time=?";
    // The second argument is the placeholder count. The instance comes from Room's shared pool and
    // has to be released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    // Bind indexes count from 1, as in SQLite, and follow the order of the ? marks in the SQL.
    int _argIndex = 1;
    if (epg_channel_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epg_channel_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    // The thread check runs after binding but before any database access, so a main-thread call
    // fails before a query is sent.
    __db.assertNotMainThread();
    // false asks for no copy of the cursor, and null passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop. getColumnIndexOrThrow throws
      // if the result lacks a column, so renaming a table column without changing these names
      // fails here.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      // Sized to the cursor's row count; an empty result gives an empty list, never null.
      final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EPGModelDescription _item;
        // Each row becomes a fresh model, filled through its setters, one column at a time.
        _item = new EPGModelDescription();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpProgramme_title;
        // Text columns are tested with isNull first so that a stored NULL comes back as a null
        // field.
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        _item.setProgramme_title(_tmpProgramme_title);
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        _item.setProgramme_desc(_tmpProgramme_desc);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        // The long columns are read with no null check.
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
      // The cursor is closed and the query released even when mapping throws, so the pooled query
      // is never kept.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public EPGModelDescription getLatest() {
    // Sorting by uid descending with LIMIT 1 picks the single row with the largest uid.
    final String _sql = "SELECT * From EPGModelDescription order by uid desc LIMIT 1";
    // No placeholders, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final EPGModelDescription _result;
      // moveToFirst is false when the table is empty, and the method then returns null rather than
      // throwing.
      if(_cursor.moveToFirst()) {
        _result = new EPGModelDescription();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _result.setConnection_id(_tmpConnection_id);
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        _result.setProgramme_title(_tmpProgramme_title);
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        _result.setProgramme_desc(_tmpProgramme_desc);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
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
  public List<EPGModelDescription> getAll() {
    // No WHERE and no ORDER BY, so every row comes back in whatever order SQLite returns them.
    final String _sql = "SELECT * From EPGModelDescription ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EPGModelDescription _item;
        _item = new EPGModelDescription();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        _item.setProgramme_title(_tmpProgramme_title);
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        _item.setProgramme_desc(_tmpProgramme_desc);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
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
  public List<EPGModelDescription> getFirst10() {
    // LIMIT 10 without ORDER BY returns up to ten rows, or fewer when the table holds fewer. The
    // query does not fix which rows are chosen.
    final String _sql = "SELECT * From EPGModelDescription LIMIT 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EPGModelDescription _item;
        _item = new EPGModelDescription();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        _item.setProgramme_title(_tmpProgramme_title);
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        _item.setProgramme_desc(_tmpProgramme_desc);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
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
  public List<EPGModelDescription> getByChannelId(final String epg_channel_id) {
    // Uses the same equality test on epg_channel_id as getByChannelAndTimeRange, so a null
    // argument here also yields an empty list; rows are mapped as in getAll.
    final String _sql = "SELECT * From EPGModelDescription WHERE epg_channel_id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (epg_channel_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epg_channel_id);
    }
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final List<EPGModelDescription> _result = new ArrayList<EPGModelDescription>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EPGModelDescription _item;
        _item = new EPGModelDescription();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        _item.setProgramme_title(_tmpProgramme_title);
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        _item.setProgramme_desc(_tmpProgramme_desc);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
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
    __db.assertNotMainThread();
    // The thread check runs before the shared statement is acquired, so a main-thread call never
    // holds it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByConnection.acquire();
    int _argIndex = 1;
    // The id is bound before the transaction opens. The outer finally releases the statement
    // whether the delete succeeds or throws.
    _stmt.bindLong(_argIndex, connectionID);
    try {
      __db.beginTransaction();
      try {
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
  public EPGModelDescription getByChannelAndStart(final String epg_channel_id,
      final long startTime) {
    // Several rows may share a channel and start time. Only the first row the cursor yields is
    // mapped, and with no ORDER BY the query does not fix which one that is.
    final String _sql = "SELECT * From EPGModelDescription WHERE epg_channel_id = ? AND start_time= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (epg_channel_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, epg_channel_id);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final EPGModelDescription _result;
      // When nothing matches, the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new EPGModelDescription();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _result.setConnection_id(_tmpConnection_id);
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        _result.setProgramme_title(_tmpProgramme_title);
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        _result.setProgramme_desc(_tmpProgramme_desc);
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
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

  // Runs the superclass implementation inside a single transaction.
  @Override
  public void queryEachDescription(final List<EPGModelDescription> epg_list) {
    // If the superclass call throws, setTransactionSuccessful is skipped and endTransaction rolls
    // back whatever was written inside the transaction.
    __db.beginTransaction();
    try {
      super.queryEachDescription(epg_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EPGModelDescription epg_list) {
    // insert and insertAll share one adapter; this one writes a single row.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // A conflict under INSERT OR ABORT throws out of insert, so the transaction is never marked
      // successful and nothing is kept.
      __insertionAdapterOfEPGModelDescription.insert(epg_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<EPGModelDescription> epg_list) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. If any row fails, the rows written before it are
      // rolled back too, so the list is stored whole or not at all. An empty list runs no inserts
      // and commits an empty transaction.
      __insertionAdapterOfEPGModelDescription.insert(epg_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
