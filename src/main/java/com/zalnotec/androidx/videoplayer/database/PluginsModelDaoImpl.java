/*
 * Backs the plugin DAO with SQL on the PluginsModel table: a batch insert, a delete of every row,
 * reads of all rows or of rows with a given status and a non-empty package name, and a replaceAll
 * that runs the parent's replaceAll inside one transaction. The insertion adapter and the delete
 * statement are built once in the constructor and reused. Both reads map each cursor row back to a
 * PluginsModel using the same column rules the adapter writes with: null fields stay null and
 * status is stored as 1 or 0. Every write runs in a transaction that commits only when
 * setTransactionSuccessful is reached.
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

import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PluginsModelDaoImpl extends DatabaseDaos.PluginsModelDao {
  // The database that every statement here runs against; it owns the transactions opened in this
  // class.
  public final RoomDatabase __db;

  // Built once per DAO object; it reuses one compiled insert statement for every insertAll call
  // while that statement is not in use.
  public final EntityInsertionAdapter<PluginsModel> __insertionAdapterOfPluginsModel;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PluginsModelDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPluginsModel = new EntityInsertionAdapter<PluginsModel>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final PluginsModel value) {
        // Parameters are bound 1 to 7 in the column order of createQuery. ids is always bound as a
        // number, so the nullif(?, 0) in the SQL turns 0 into NULL. For an integer primary key
        // that lets SQLite pick the next rowid: ids 0 gets a new id, while ids 7 is stored as 7.
        statement.bindLong(1, value.getIds());
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // version is a boxed Long, so a missing version is written as NULL rather than 0.
        if (value.getVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, value.getVersion());
        }
        if (value.getPlaystore_url() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPlaystore_url());
        }
        if (value.getApk_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getApk_url());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, which is what getActive's status=? compares against.
        _tmp = value.isStatus() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (value.getPkg_name() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getPkg_name());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash, such as a repeated ids, throw and undo that
        // statement. Inside insertAll the exception also skips setTransactionSuccessful, so the
        // whole batch rolls back.
        return "INSERT OR ABORT INTO `PluginsModel` (`ids`,`name`,`version`,`playstore_url`,`apk_url`,`status`,`pkg_name`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From PluginsModel";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every field maps to a plain SQLite integer or text
    // column.
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired for this call and released in the outer finally, so it goes
    // back for reuse even when the delete or the transaction fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reaching this line marks the transaction for commit; if executeUpdateDelete throws,
        // endTransaction rolls the delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAll(final List<PluginsModel> appDesignModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so an empty list commits nothing and a failure
      // partway leaves the table as it was.
      __insertionAdapterOfPluginsModel.insert(appDesignModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PluginsModel> getActive(final boolean status) {
    // pkg_name!='' also drops rows whose pkg_name is NULL, because a comparison with NULL yields
    // NULL rather than true. For example, a row with status true and pkg_name NULL is not
    // returned.
    final String _sql = "SELECT * From PluginsModel WHERE status=? AND pkg_name!=''";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = status ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The query holds one pooled argument slot; the finally block closes the cursor and releases
    // the slot whether mapping succeeds or throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlaystoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playstore_url");
      final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PluginsModel _item;
        _item = new PluginsModel();
        final long _tmpIds;
        // ids is read with getLong, which returns 0 for a NULL value.
        _tmpIds = _cursor.getLong(_cursorIndexOfIds);
        _item.setIds(_tmpIds);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpPlaystore_url;
        if (_cursor.isNull(_cursorIndexOfPlaystoreUrl)) {
          _tmpPlaystore_url = null;
        } else {
          _tmpPlaystore_url = _cursor.getString(_cursorIndexOfPlaystoreUrl);
        }
        _item.setPlaystore_url(_tmpPlaystore_url);
        final String _tmpApk_url;
        if (_cursor.isNull(_cursorIndexOfApkUrl)) {
          _tmpApk_url = null;
        } else {
          _tmpApk_url = _cursor.getString(_cursorIndexOfApkUrl);
        }
        _item.setApk_url(_tmpApk_url);
        final boolean _tmpStatus;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfStatus);
        // Any non-zero status reads back as true.
        _tmpStatus = _tmp_1 != 0;
        _item.setStatus(_tmpStatus);
        final String _tmpPkg_name;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkg_name = null;
        } else {
          _tmpPkg_name = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.setPkg_name(_tmpPkg_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void replaceAll(final List<PluginsModel> pluginsModels) {
    // Transactions opened by methods that super.replaceAll calls on this object nest inside this
    // one, so nothing is committed until this outer transaction ends after
    // setTransactionSuccessful. An exception from super.replaceAll skips that line and rolls back
    // every change it made.
    __db.beginTransaction();
    try {
      super.replaceAll(pluginsModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<PluginsModel> getAll() {
    // Uses the same row mapping as getActive but with no filter, so an empty table gives an empty
    // list.
    final String _sql = "SELECT * From PluginsModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
      final int _cursorIndexOfPlaystoreUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "playstore_url");
      final int _cursorIndexOfApkUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "apk_url");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPkgName = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg_name");
      final List<PluginsModel> _result = new ArrayList<PluginsModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PluginsModel _item;
        _item = new PluginsModel();
        final long _tmpIds;
        _tmpIds = _cursor.getLong(_cursorIndexOfIds);
        _item.setIds(_tmpIds);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        _item.setVersion(_tmpVersion);
        final String _tmpPlaystore_url;
        if (_cursor.isNull(_cursorIndexOfPlaystoreUrl)) {
          _tmpPlaystore_url = null;
        } else {
          _tmpPlaystore_url = _cursor.getString(_cursorIndexOfPlaystoreUrl);
        }
        _item.setPlaystore_url(_tmpPlaystore_url);
        final String _tmpApk_url;
        if (_cursor.isNull(_cursorIndexOfApkUrl)) {
          _tmpApk_url = null;
        } else {
          _tmpApk_url = _cursor.getString(_cursorIndexOfApkUrl);
        }
        _item.setApk_url(_tmpApk_url);
        final boolean _tmpStatus;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfStatus);
        _tmpStatus = _tmp != 0;
        _item.setStatus(_tmpStatus);
        final String _tmpPkg_name;
        if (_cursor.isNull(_cursorIndexOfPkgName)) {
          _tmpPkg_name = null;
        } else {
          _tmpPkg_name = _cursor.getString(_cursorIndexOfPkgName);
        }
        _item.setPkg_name(_tmpPkg_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
