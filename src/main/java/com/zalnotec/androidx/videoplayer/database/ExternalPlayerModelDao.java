/*
 * Stores and reads ExternalPlayerModel rows in the ExternalPlayerModel table, whose columns are
 * uid, player_name and player_package_name. The constructor builds two statement adapters that
 * bind an entity's fields to positional parameters: one for inserts and one for deletes by uid.
 * insert and delete run these adapters inside a transaction that commits only if no exception is
 * thrown. The two queries take a pooled statement, find the cursor columns by name and copy each
 * column into a new model through its setters. save passes its work to the superclass but wraps it
 * in a transaction of its own.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExternalPlayerModelDao extends DatabaseDaos.ExternalPlayerModelDao {
  /**
   * Every instance method here runs its transactions, thread checks and queries through this
   * database, and so do both adapters.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<ExternalPlayerModel> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<ExternalPlayerModel> deletionAdapter;

  public ExternalPlayerModelDao(@NonNull final RoomDatabase database) {
    this.database = database;
    // Parameter order must match the column list in createQuery: 1 is uid, 2 is player_name and 3
    // is player_package_name. A null string is bound as SQL NULL rather than skipped, so there are
    // always three parameters.
    this.insertionAdapter = new EntityInsertionAdapter<ExternalPlayerModel>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ExternalPlayerModel entity) {
        statement.bindLong(1, entity.getUid());
        if (entity.getPlayer_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlayer_name());
        }
        if (entity.getPlayer_package_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlayer_package_name());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) writes an unset uid of 0 as NULL rather than as key 0, while a uid of 5 is
        // written as 5. OR ABORT makes a clash with an existing key throw instead of replacing the
        // row.
        return "INSERT OR ABORT INTO `ExternalPlayerModel` (`uid`,`player_name`,`player_package_name`) VALUES (nullif(?, 0),?,?)";
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ExternalPlayerModel>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final ExternalPlayerModel entity) {
        // Only uid is bound, so the row is matched by key alone. The other fields of the passed
        // model are ignored, and a uid with no matching row deletes nothing and raises no error.
        statement.bindLong(1, entity.getUid());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ExternalPlayerModel` WHERE `uid` = ?";
      }
    };
  }

  @Override
  public void delete(final ExternalPlayerModel externalPlayerModel) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // handle returns the number of deleted rows, but it is dropped here, so callers cannot tell
      // whether anything was removed.
      this.deletionAdapter.handle(externalPlayerModel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void save(final ExternalPlayerModel externalPlayerModel) {
    // Runs the superclass implementation inside a transaction
    this.database.beginTransaction();
    try {
      // Any database work the superclass does on this same database runs inside this transaction.
      // It commits together, or it is rolled back if it throws before setTransactionSuccessful.
      super.save(externalPlayerModel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insert(final ExternalPlayerModel externalPlayerModel) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // If the insert throws, for example on a duplicate uid, setTransactionSuccessful is skipped
      // and endTransaction rolls the transaction back.
      this.insertionAdapter.insert(externalPlayerModel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public ExternalPlayerModel getByPlayerPackageName(final String player_package_name) {
    final String _sql = "SELECT * From ExternalPlayerModel WHERE player_package_name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as NULL. Since = NULL never matches in SQL, the query then finds no
    // row and the method returns null.
    if (player_package_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, player_package_name);
    }
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the result lacks the named column. A schema that drops or
      // renames a column fails here rather than reading the wrong data.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfPlayerPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_package_name");
      final ExternalPlayerModel _result;
      // Only the first matching row is read. If several rows share the package name the rest are
      // ignored, and an empty result gives null.
      if(_cursor.moveToFirst()) {
        _result = new ExternalPlayerModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpPlayer_name;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayer_name = null;
        } else {
          _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
        }
        _result.setPlayer_name(_tmpPlayer_name);
        final String _tmpPlayer_package_name;
        if (_cursor.isNull(_cursorIndexOfPlayerPackageName)) {
          _tmpPlayer_package_name = null;
        } else {
          _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
        }
        _result.setPlayer_package_name(_tmpPlayer_package_name);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping throws, so
      // neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ExternalPlayerModel> getAll() {
    final String _sql = "SELECT * From ExternalPlayerModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
      final int _cursorIndexOfPlayerPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_package_name");
      // The list is presized to the row count. An empty table gives an empty list, never null.
      final List<ExternalPlayerModel> _result = new ArrayList<ExternalPlayerModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ExternalPlayerModel _item;
        _item = new ExternalPlayerModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpPlayer_name;
        if (_cursor.isNull(_cursorIndexOfPlayerName)) {
          _tmpPlayer_name = null;
        } else {
          _tmpPlayer_name = _cursor.getString(_cursorIndexOfPlayerName);
        }
        _item.setPlayer_name(_tmpPlayer_name);
        final String _tmpPlayer_package_name;
        if (_cursor.isNull(_cursorIndexOfPlayerPackageName)) {
          _tmpPlayer_package_name = null;
        } else {
          _tmpPlayer_package_name = _cursor.getString(_cursorIndexOfPlayerPackageName);
        }
        _item.setPlayer_package_name(_tmpPlayer_package_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Every column maps to a long or a String, so no type converters are needed.
    return Collections.emptyList();
  }
}
