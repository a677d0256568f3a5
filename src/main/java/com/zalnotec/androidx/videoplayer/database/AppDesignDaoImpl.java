/*
 * Stores and reads AppDesignModel rows in a Room database. The constructor builds one insertion
 * adapter and two shared delete statements, and every later call reuses them through the single
 * __db field. insert, replace, deleteByType and deleteAll each wrap their work in a transaction,
 * so a thrown exception rolls that write back. getByteArray and getUrls acquire a pooled query,
 * run it through DbUtil.query, then close the cursor and release the query in a finally block.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.AppDesignModel;

import java.util.Collections;
import java.util.List;

import sqlitedb.SupportSQLiteStatement;
import dbutil.DbUtil;
import annotation.NonNull;

public final class AppDesignDaoImpl extends DatabaseDaos.AppDesignModelDao {
  /**
   * Database that all adapters and statements in this class were built against; every transaction
   * begins and ends on it.
   */
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AppDesignModel> __insertionAdapterOfAppDesignModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppDesignDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Binds placeholders in the same order as the column list in createQuery: uid at 1, type,
    // media_type, urls, then byteArray at 5. A null field is bound as SQL NULL rather than an
    // empty value.
    this.__insertionAdapterOfAppDesignModel = new EntityInsertionAdapter<AppDesignModel>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final AppDesignModel value) {
        stmt.bindLong(1, value.getUid());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getMedia_type() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMedia_type());
        }
        if (value.getUrls() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrls());
        }
        if (value.getByteArray() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindBlob(5, value.getByteArray());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a uid of 0 into NULL, so a new model with uid 0 is stored without an
        // explicit key, while uid 7 is inserted as 7. OR ABORT makes a constraint conflict throw
        // out of insert.
        return "INSERT OR ABORT INTO `AppDesignModel` (`uid`,`type`,`media_type`,`urls`,`byteArray`) VALUES (nullif(?, 0),?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE From AppDesignModel WHERE type = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @NonNull
      @Override
      public String createQuery() {
        final String _query = "DELETE From AppDesignModel";
        return _query;
      }
    };
  }

  @Override
  public void insert(final AppDesignModel appDesignModel) {
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is only reached if the adapter returns normally; endTransaction in
    // the finally then commits, or rolls back after an exception.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppDesignModel.insert(appDesignModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replace(final AppDesignModel appDesignModel) {
    // Runs the inherited replace logic inside a single transaction.
    __db.beginTransaction();
    try {
      super.replace(appDesignModel);
      // Reached only when super.replace returns normally; if it throws, whatever it already wrote
      // is rolled back by endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByType(final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    int _argIndex = 1;
    // A null type binds NULL, and in SQL "type = NULL" is never true, so deleteByType(null)
    // deletes no rows.
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected-row count is discarded, so deleting a type with no rows is not an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // The outer finally returns the shared statement even when the transaction throws, so the
      // next call can acquire it again.
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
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
  public byte[] getByteArray(final String type) {
    // As with deleteByType, a null type matches no row, so getByteArray(null) returns null.
    final String _sql = "SELECT byteArray From AppDesignModel WHERE type =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final byte[] _result;
      // Only the first matching row is read, and the query has no ORDER BY, so if several rows
      // share a type the order SQLite returns decides the result. A missing row and a stored NULL
      // blob both give null.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getBlob(0);
        }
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
  public String[] getUrls() {
    final String _sql = "SELECT urls From AppDesignModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // The array is sized from the row count before reading. Each row fills one slot, a NULL url
      // stays a null entry, and an empty table gives a zero-length array.
      final String[] _result = new String[_cursor.getCount()];
      int _index = 0;
      while(_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result[_index] = _item;
        _index ++;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed: every bound column is a long, a String or a byte array.
    return Collections.emptyList();
  }
}
