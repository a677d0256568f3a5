/*
 * Keeps a list of PrivateMenuModel rows in the PrivateMenuModel table, which has six columns: uid
 * and five addition_app string fields. Writes happen in bulk: insertAll binds each list element
 * through the insertion adapter, and deleteAll clears the whole table with one reusable statement.
 * saveAll runs the superclass's logic inside a single transaction. getAll reads every row back
 * into new models and turns NULL columns into null fields. insertAll and deleteAll each run inside
 * a transaction that commits only if it finishes without throwing.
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

import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PrivateMenuModelDao extends DatabaseDaos.PrivateMenuModelDao {
  public final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every insert; createQuery fixes its parameter
   * order.
   */
  public final EntityInsertionAdapter<PrivateMenuModel> insertionAdapter;

  /**
   * Compiled once and shared between calls. Each acquire must be paired with a release, which
   * deleteAll does in a finally block.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  public PrivateMenuModelDao(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<PrivateMenuModel>(database) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final PrivateMenuModel entity) {
        // Positions 1 to 6 follow the column list in createQuery: uid, icon, name, pkg, url,
        // status. Each null string binds SQL NULL, so there are always six parameters.
        statement.bindLong(1, entity.getUid());
        if (entity.getAddition_app_icon() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAddition_app_icon());
        }
        if (entity.getAddition_app_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddition_app_name());
        }
        if (entity.getAddition_app_pkg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddition_app_pkg());
        }
        if (entity.getAddition_app_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddition_app_url());
        }
        if (entity.getAddition_app_status() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAddition_app_status());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) writes a uid of 0 as NULL instead of as key 0. OR ABORT makes a duplicate
        // key throw instead of replacing the row.
        return "INSERT OR ABORT INTO `PrivateMenuModel` (`uid`,`addition_app_icon`,`addition_app_name`,`addition_app_pkg`,`addition_app_url`,`addition_app_status`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, this removes every row in the table.
        final String _query = "DELETE From PrivateMenuModel";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    this.database.assertNotMainThread();
    // The statement is acquired outside the transaction and released in the outer finally. It goes
    // back to the shared slot even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // The count of deleted rows is discarded.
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
  public void saveAll(final List<PrivateMenuModel> private_menu_list) {
    // Runs the superclass implementation inside a transaction
    this.database.beginTransaction();
    try {
      // Any database work the superclass does on this database shares this transaction, so a throw
      // before setTransactionSuccessful rolls all of it back.
      super.saveAll(private_menu_list);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<PrivateMenuModel> appDesignModel) {
    this.database.assertNotMainThread();
    this.database.beginTransaction();
    try {
      // The adapter runs the insert once per element. If the third of five elements throws, the
      // first two are rolled back with it, because setTransactionSuccessful is never reached. An
      // empty list inserts nothing.
      this.insertionAdapter.insert(appDesignModel);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public List<PrivateMenuModel> getAll() {
    final String _sql = "SELECT * From PrivateMenuModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Each index is looked up by name and throws if the column is missing from the result, so
      // the column order in the table does not matter.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfAdditionAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_icon");
      final int _cursorIndexOfAdditionAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_name");
      final int _cursorIndexOfAdditionAppPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_pkg");
      final int _cursorIndexOfAdditionAppUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_url");
      final int _cursorIndexOfAdditionAppStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "addition_app_status");
      // The list is presized to the row count. An empty table gives an empty list rather than
      // null.
      final List<PrivateMenuModel> _result = new ArrayList<PrivateMenuModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PrivateMenuModel _item;
        _item = new PrivateMenuModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpAddition_app_icon;
        // NULL in any of the five text columns becomes a null field; getString is only called on
        // cells that are not NULL.
        if (_cursor.isNull(_cursorIndexOfAdditionAppIcon)) {
          _tmpAddition_app_icon = null;
        } else {
          _tmpAddition_app_icon = _cursor.getString(_cursorIndexOfAdditionAppIcon);
        }
        _item.setAddition_app_icon(_tmpAddition_app_icon);
        final String _tmpAddition_app_name;
        if (_cursor.isNull(_cursorIndexOfAdditionAppName)) {
          _tmpAddition_app_name = null;
        } else {
          _tmpAddition_app_name = _cursor.getString(_cursorIndexOfAdditionAppName);
        }
        _item.setAddition_app_name(_tmpAddition_app_name);
        final String _tmpAddition_app_pkg;
        if (_cursor.isNull(_cursorIndexOfAdditionAppPkg)) {
          _tmpAddition_app_pkg = null;
        } else {
          _tmpAddition_app_pkg = _cursor.getString(_cursorIndexOfAdditionAppPkg);
        }
        _item.setAddition_app_pkg(_tmpAddition_app_pkg);
        final String _tmpAddition_app_url;
        if (_cursor.isNull(_cursorIndexOfAdditionAppUrl)) {
          _tmpAddition_app_url = null;
        } else {
          _tmpAddition_app_url = _cursor.getString(_cursorIndexOfAdditionAppUrl);
        }
        _item.setAddition_app_url(_tmpAddition_app_url);
        final String _tmpAddition_app_status;
        if (_cursor.isNull(_cursorIndexOfAdditionAppStatus)) {
          _tmpAddition_app_status = null;
        } else {
          _tmpAddition_app_status = _cursor.getString(_cursorIndexOfAdditionAppStatus);
        }
        _item.setAddition_app_status(_tmpAddition_app_status);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, so the cursor is closed and the pooled query is released.
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // All six columns are long or String, so no type converters are required.
    return Collections.emptyList();
  }
}
