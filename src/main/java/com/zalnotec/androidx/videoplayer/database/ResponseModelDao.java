/*
 * Stores ResponseModelFordb rows, each a uid plus one text column named responseModelFordb, in the
 * table of the same name. Inserts bind rows through an adapter, and deleteAll empties the table
 * with one shared statement. Both run in a transaction that commits only if nothing throws. getAll
 * and getByUid read rows back by column name and copy the text straight into the model's public
 * field.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResponseModelDao implements DatabaseDaos.ResponseModelFordbDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ResponseModelFordb> insertionAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public ResponseModelDao(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ResponseModelFordb>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ResponseModelFordb entity) {
        // The text is read from the entity's public field directly rather than through a getter. A
        // null value binds NULL at position 2.
        statement.bindLong(1, entity.getUid());
        if (entity.responseModelFordb == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.responseModelFordb);
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) writes a uid of 0 as NULL rather than as key 0. OR ABORT makes a duplicate
        // uid throw.
        return "INSERT OR ABORT INTO `ResponseModelFordb` (`uid`,`responseModelFordb`) VALUES (nullif(?, 0),?)";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From ResponseModelFordb";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    this.database.assertNotMainThread();
    // The shared statement is released in the outer finally, so it is returned for reuse even if
    // the transaction fails.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // There is no WHERE clause, so every row is deleted. The count is discarded.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void insertAll(final ResponseModelFordb... remoteConfigModelFordbs) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // One insert runs per array element, and calling with no arguments inserts nothing. A
      // failure on any element rolls back the earlier ones, since setTransactionSuccessful is
      // skipped.
      this.insertionAdapter.insert(remoteConfigModelFordbs);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<ResponseModelFordb> getAll() {
    final String _sql = "SELECT * From ResponseModelFordb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfResponseModelFordb = CursorUtil.getColumnIndexOrThrow(_cursor, "responseModelFordb");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<ResponseModelFordb> _result = new ArrayList<ResponseModelFordb>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ResponseModelFordb _item;
        _item = new ResponseModelFordb();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpResponseModelFordb;
        if (_cursor.isNull(_cursorIndexOfResponseModelFordb)) {
          _tmpResponseModelFordb = null;
        } else {
          _tmpResponseModelFordb = _cursor.getString(_cursorIndexOfResponseModelFordb);
        }
        // The value is written to the public field directly, matching how bind reads it.
        _item.responseModelFordb = _tmpResponseModelFordb;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ResponseModelFordb getByUid(final long connectionID) {
    final String _sql = "SELECT * From ResponseModelFordb WHERE uid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The uid is a primitive long, so unlike the string parameters there is no null case to bind.
    _statement.bindLong(_argIndex, connectionID);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfResponseModelFordb = CursorUtil.getColumnIndexOrThrow(_cursor, "responseModelFordb");
      final ResponseModelFordb _result;
      // Only the first row is read, and a uid with no row returns null.
      if(_cursor.moveToFirst()) {
        _result = new ResponseModelFordb();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpResponseModelFordb;
        if (_cursor.isNull(_cursorIndexOfResponseModelFordb)) {
          _tmpResponseModelFordb = null;
        } else {
          _tmpResponseModelFordb = _cursor.getString(_cursorIndexOfResponseModelFordb);
        }
        _result.responseModelFordb = _tmpResponseModelFordb;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor and releases the pooled query even if reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are long or String, so no type converters are needed.
    return Collections.emptyList();
  }
}
