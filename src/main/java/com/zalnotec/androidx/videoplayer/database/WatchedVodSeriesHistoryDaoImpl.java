/*
 * Persists per-connection playback history as WatchedVodSeriesHistoryTimeModel rows in a Room
 * database and reads it back. The constructor builds one insertion adapter and one shared update
 * statement; insert and updatePlayedLength run them inside a transaction on __db.
 * updatePlayedLength changes only the currentlyplayedlength column of the row with a given uid.
 * getAll and getBySeriesId run SELECT * queries filtered by connection_id, and map each cursor row
 * back into a model with identical column-by-column code. Both readers close the cursor and
 * release the pooled query in a finally block.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sqlitedb.SupportSQLiteStatement;
import dbutil.CursorUtil;
import dbutil.DbUtil;
import annotation.NonNull;

public final class WatchedVodSeriesHistoryDaoImpl extends DatabaseDaos.WatchedVodSeriesHistoryTimeModelDao {
  /**
   * Database that the insertion adapter, the update statement and every query in this class run
   * against.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WatchedVodSeriesHistoryTimeModel> __insertionAdapterOfWatchedVodSeriesHistoryTimeModel;

  public final SharedSQLiteStatement __preparedStmtOfUpdatePlayedLength;

  public WatchedVodSeriesHistoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // bind fills the 12 placeholders in the order of the column list in createQuery. uid and
    // connection_id come from getters and are bound as longs; the ten text columns are read from
    // public fields, and a null field becomes SQL NULL.
    this.__insertionAdapterOfWatchedVodSeriesHistoryTimeModel = new EntityInsertionAdapter<WatchedVodSeriesHistoryTimeModel>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final WatchedVodSeriesHistoryTimeModel value) {
        stmt.bindLong(1, value.getUid());
        stmt.bindLong(2, value.getConnection_id());
        if (value.stream_id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.stream_id);
        }
        if (value.stream_type == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.stream_type);
        }
        if (value.firstwatcheddatetime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.firstwatcheddatetime);
        }
        if (value.playname == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.playname);
        }
        if (value.totallength == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.totallength);
        }
        if (value.currentlyplayedlength == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.currentlyplayedlength);
        }
        if (value.isvod == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.isvod);
        }
        if (value.isseriesepisode == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.isseriesepisode);
        }
        if (value.playingurl == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.playingurl);
        }
        if (value.isvlc == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.isvlc);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, so a model built with uid 0 is inserted without
        // an explicit key, while uid 12 is inserted as 12. OR ABORT makes a constraint conflict
        // throw out of insert, and the surrounding transaction then rolls back.
        return "INSERT OR ABORT INTO `WatchedVodSeriesHistoryTimeModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`firstwatcheddatetime`,`playname`,`totallength`,`currentlyplayedlength`,`isvod`,`isseriesepisode`,`playingurl`,`isvlc`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Parameter 1 is the new currentlyplayedlength text and parameter 2 is the uid;
    // updatePlayedLength binds them in that order.
    this.__preparedStmtOfUpdatePlayedLength = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "UPDATE WatchedVodSeriesHistoryTimeModel SET currentlyplayedlength = ? WHERE uid = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final WatchedVodSeriesHistoryTimeModel model) {
    __db.assertNotSuspendingTransaction();
    // Marked successful only if the adapter insert returns; otherwise endTransaction in the
    // finally rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWatchedVodSeriesHistoryTimeModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePlayedLength(final long uid, final String watchedTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlayedLength.acquire();
    int _argIndex = 1;
    // A null watchedTime sets the column to NULL. Unlike a WHERE test, SET column = NULL does
    // store NULL.
    if (watchedTime == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, watchedTime);
    }
    _argIndex = 2;
    // A uid that matches no row updates nothing, and because the returned count is discarded, no
    // error is raised.
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Releasing in the outer finally hands the shared statement back even when the update
      // throws.
      __preparedStmtOfUpdatePlayedLength.release(_stmt);
    }
  }

  @Override
  public List<WatchedVodSeriesHistoryTimeModel> getAll(final long connection_id) {
    // Returns every row for the connection in the order SQLite returns them, since there is no
    // ORDER BY. A connection with no rows gives an empty list, not null.
    final String _sql = "SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, because SELECT * does not
      // fix column order in this code. If any named column is missing from the result,
      // getColumnIndexOrThrow throws before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfFirstwatcheddatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstwatcheddatetime");
      final int _cursorIndexOfPlayname = CursorUtil.getColumnIndexOrThrow(_cursor, "playname");
      final int _cursorIndexOfTotallength = CursorUtil.getColumnIndexOrThrow(_cursor, "totallength");
      final int _cursorIndexOfCurrentlyplayedlength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyplayedlength");
      final int _cursorIndexOfIsvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isvod");
      final int _cursorIndexOfIsseriesepisode = CursorUtil.getColumnIndexOrThrow(_cursor, "isseriesepisode");
      final int _cursorIndexOfPlayingurl = CursorUtil.getColumnIndexOrThrow(_cursor, "playingurl");
      final int _cursorIndexOfIsvlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isvlc");
      // Capacity is set to the row count so the list does not grow while rows are added.
      final List<WatchedVodSeriesHistoryTimeModel> _result = new ArrayList<WatchedVodSeriesHistoryTimeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchedVodSeriesHistoryTimeModel _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpGroup_connection_id;
        _tmpGroup_connection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpGroup_stream_id;
        // Each text column is tested with isNull before getString, so an SQL NULL reaches the
        // model as Java null.
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpGroup_stream_id = null;
        } else {
          _tmpGroup_stream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpGroup_stream_type;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpGroup_stream_type = null;
        } else {
          _tmpGroup_stream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpFirstwatcheddatetime;
        if (_cursor.isNull(_cursorIndexOfFirstwatcheddatetime)) {
          _tmpFirstwatcheddatetime = null;
        } else {
          _tmpFirstwatcheddatetime = _cursor.getString(_cursorIndexOfFirstwatcheddatetime);
        }
        final String _tmpPlayname;
        if (_cursor.isNull(_cursorIndexOfPlayname)) {
          _tmpPlayname = null;
        } else {
          _tmpPlayname = _cursor.getString(_cursorIndexOfPlayname);
        }
        final String _tmpTotallength;
        if (_cursor.isNull(_cursorIndexOfTotallength)) {
          _tmpTotallength = null;
        } else {
          _tmpTotallength = _cursor.getString(_cursorIndexOfTotallength);
        }
        final String _tmpCurrentlyplayedlength;
        if (_cursor.isNull(_cursorIndexOfCurrentlyplayedlength)) {
          _tmpCurrentlyplayedlength = null;
        } else {
          _tmpCurrentlyplayedlength = _cursor.getString(_cursorIndexOfCurrentlyplayedlength);
        }
        final String _tmpIsvod;
        if (_cursor.isNull(_cursorIndexOfIsvod)) {
          _tmpIsvod = null;
        } else {
          _tmpIsvod = _cursor.getString(_cursorIndexOfIsvod);
        }
        final String _tmpIsseriesepisode;
        if (_cursor.isNull(_cursorIndexOfIsseriesepisode)) {
          _tmpIsseriesepisode = null;
        } else {
          _tmpIsseriesepisode = _cursor.getString(_cursorIndexOfIsseriesepisode);
        }
        final String _tmpPlayingurl;
        if (_cursor.isNull(_cursorIndexOfPlayingurl)) {
          _tmpPlayingurl = null;
        } else {
          _tmpPlayingurl = _cursor.getString(_cursorIndexOfPlayingurl);
        }
        final String _tmpIsvlc;
        if (_cursor.isNull(_cursorIndexOfIsvlc)) {
          _tmpIsvlc = null;
        } else {
          _tmpIsvlc = _cursor.getString(_cursorIndexOfIsvlc);
        }
        // The model is built with its no-argument constructor. uid and connection_id go through
        // setters and the text columns are assigned to public fields, mirroring how bind reads
        // them, so a new column must be added on both sides.
        _item = new WatchedVodSeriesHistoryTimeModel();
        _item.setUid(_tmpUid);
        _item.setConnection_id(_tmpGroup_connection_id);
        _item.stream_id = _tmpGroup_stream_id;
        _item.stream_type = _tmpGroup_stream_type;
        _item.firstwatcheddatetime = _tmpFirstwatcheddatetime;
        _item.playname = _tmpPlayname;
        _item.totallength = _tmpTotallength;
        _item.currentlyplayedlength = _tmpCurrentlyplayedlength;
        _item.isvod = _tmpIsvod;
        _item.isseriesepisode = _tmpIsseriesepisode;
        _item.playingurl = _tmpPlayingurl;
        _item.isvlc = _tmpIsvlc;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released; both steps run even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<WatchedVodSeriesHistoryTimeModel> getBySeriesId(final long connection_id,
      final String series_id) {
    // The series_id argument is compared with the stream_id column. LIMIT 1 means the list holds
    // at most one row, and a null series_id matches nothing because stream_id = NULL is never
    // true, so the list comes back empty.
    final String _sql = "SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=? AND stream_id=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    if (series_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, series_id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // This mapping is a line-for-line copy of the one in getAll, so a change to the columns must
      // be made in both methods.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfFirstwatcheddatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "firstwatcheddatetime");
      final int _cursorIndexOfPlayname = CursorUtil.getColumnIndexOrThrow(_cursor, "playname");
      final int _cursorIndexOfTotallength = CursorUtil.getColumnIndexOrThrow(_cursor, "totallength");
      final int _cursorIndexOfCurrentlyplayedlength = CursorUtil.getColumnIndexOrThrow(_cursor, "currentlyplayedlength");
      final int _cursorIndexOfIsvod = CursorUtil.getColumnIndexOrThrow(_cursor, "isvod");
      final int _cursorIndexOfIsseriesepisode = CursorUtil.getColumnIndexOrThrow(_cursor, "isseriesepisode");
      final int _cursorIndexOfPlayingurl = CursorUtil.getColumnIndexOrThrow(_cursor, "playingurl");
      final int _cursorIndexOfIsvlc = CursorUtil.getColumnIndexOrThrow(_cursor, "isvlc");
      // Because of LIMIT 1, the row count here is 0 or 1.
      final List<WatchedVodSeriesHistoryTimeModel> _result = new ArrayList<WatchedVodSeriesHistoryTimeModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WatchedVodSeriesHistoryTimeModel _item;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpGroup_connection_id;
        _tmpGroup_connection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpGroup_stream_id;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpGroup_stream_id = null;
        } else {
          _tmpGroup_stream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpGroup_stream_type;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpGroup_stream_type = null;
        } else {
          _tmpGroup_stream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpFirstwatcheddatetime;
        if (_cursor.isNull(_cursorIndexOfFirstwatcheddatetime)) {
          _tmpFirstwatcheddatetime = null;
        } else {
          _tmpFirstwatcheddatetime = _cursor.getString(_cursorIndexOfFirstwatcheddatetime);
        }
        final String _tmpPlayname;
        if (_cursor.isNull(_cursorIndexOfPlayname)) {
          _tmpPlayname = null;
        } else {
          _tmpPlayname = _cursor.getString(_cursorIndexOfPlayname);
        }
        final String _tmpTotallength;
        if (_cursor.isNull(_cursorIndexOfTotallength)) {
          _tmpTotallength = null;
        } else {
          _tmpTotallength = _cursor.getString(_cursorIndexOfTotallength);
        }
        final String _tmpCurrentlyplayedlength;
        if (_cursor.isNull(_cursorIndexOfCurrentlyplayedlength)) {
          _tmpCurrentlyplayedlength = null;
        } else {
          _tmpCurrentlyplayedlength = _cursor.getString(_cursorIndexOfCurrentlyplayedlength);
        }
        final String _tmpIsvod;
        if (_cursor.isNull(_cursorIndexOfIsvod)) {
          _tmpIsvod = null;
        } else {
          _tmpIsvod = _cursor.getString(_cursorIndexOfIsvod);
        }
        final String _tmpIsseriesepisode;
        if (_cursor.isNull(_cursorIndexOfIsseriesepisode)) {
          _tmpIsseriesepisode = null;
        } else {
          _tmpIsseriesepisode = _cursor.getString(_cursorIndexOfIsseriesepisode);
        }
        final String _tmpPlayingurl;
        if (_cursor.isNull(_cursorIndexOfPlayingurl)) {
          _tmpPlayingurl = null;
        } else {
          _tmpPlayingurl = _cursor.getString(_cursorIndexOfPlayingurl);
        }
        final String _tmpIsvlc;
        if (_cursor.isNull(_cursorIndexOfIsvlc)) {
          _tmpIsvlc = null;
        } else {
          _tmpIsvlc = _cursor.getString(_cursorIndexOfIsvlc);
        }
        _item = new WatchedVodSeriesHistoryTimeModel();
        _item.setUid(_tmpUid);
        _item.setConnection_id(_tmpGroup_connection_id);
        _item.stream_id = _tmpGroup_stream_id;
        _item.stream_type = _tmpGroup_stream_type;
        _item.firstwatcheddatetime = _tmpFirstwatcheddatetime;
        _item.playname = _tmpPlayname;
        _item.totallength = _tmpTotallength;
        _item.currentlyplayedlength = _tmpCurrentlyplayedlength;
        _item.isvod = _tmpIsvod;
        _item.isseriesepisode = _tmpIsseriesepisode;
        _item.playingurl = _tmpPlayingurl;
        _item.isvlc = _tmpIsvlc;
        _result.add(_item);
      }
      // Callers must check for an empty list; no row is signalled by an empty list, not by null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed: every column is a long or a String.
    return Collections.emptyList();
  }
}
