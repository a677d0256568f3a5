/*
 * Stores and reads MenuModel rows in the MenuModel table through a RoomDatabase, mapping each
 * object's uid, name, icon, constant and shown flag to the columns of the same names. The
 * constructor builds one insertion adapter and two shared statements, which are reused for every
 * write. Each write runs inside its own transaction. Each read acquires a pooled query, walks a
 * cursor and rebuilds MenuModel objects column by column. Every method that touches the database
 * except replaceAll first asserts it is off the main thread, and the shown flag is kept as an
 * integer, 1 for true and 0 for false.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.MenuModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import sqlite.SupportSQLiteStatement;
import util.CursorUtil;
import util.DbUtil;
import annotation.NonNull;

/**
 * Menu DAO whose replaceAll logic lives in the base class; this class only wraps that call in a
 * transaction.
 */
@SuppressWarnings({ "unchecked", "deprecation" })
public final class MenuModelDaoImpl extends DatabaseDaos.MenuDaoBase {
  // Database shared by every statement and query here; its transaction calls bracket each write.
  public final RoomDatabase __db;

  // Built once and reused for every insert; bind fills the five placeholders in the same order as
  // the column list.
  public final EntityInsertionAdapter<MenuModel> __insertionAdapterOfMenuModel;

  // Shared delete statement; acquire and release must be paired so the compiled statement can be
  // reused.
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared update statement with two placeholders: the flag first, then the uid.
  public final SharedSQLiteStatement __preparedStmtOfUpdateShown;

  public MenuModelDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMenuModel = new EntityInsertionAdapter<MenuModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so an unset uid is never stored as 0 while any
        // nonzero uid is written as given; OR ABORT makes a conflicting row fail the statement
        // with an exception.
        return "INSERT OR ABORT INTO `MenuModel` (`uid`,`menuName`,`menuIcon`,`menuConstant`,`isMenuShown`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, final MenuModel value) {
        stmt.bindLong(1, value.getUid());
        // A null name is bound as SQL NULL, and the read methods turn it back into null.
        if (value.getMenuName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMenuName());
        }
        stmt.bindLong(3, value.getMenuIcon());
        stmt.bindLong(4, value.getMenuConstant());
        final int _tmp;
        // The boolean is stored as 1 or 0 because SQLite has no boolean type.
        _tmp = value.isMenuShown() ? 1 : 0;
        stmt.bindLong(5, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From MenuModel";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShown = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE  MenuModel  set isMenuShown =? where uid =?";
        return _query;
      }
    };
  }

  @Override
  public void deleteAll() {
    // Throws when called on the main thread unless the database was configured to allow it.
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the delete back.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Release sits in the outer finally, so the shared statement is returned even when the
      // transaction fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void replaceAll(final List<MenuModel> private_menu_list) {
    // Whatever statements the base class issues commit together or not at all; an exception skips
    // setTransactionSuccessful and rolls back every step.
    __db.beginTransaction();
    try {
      super.replaceAll(private_menu_list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public MenuModel getByUid(final long _id) {
    final String _sql = "SELECT * From MenuModel where uid = ?";
    // Pooled query sized for one bound argument; it is released in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, _id);
    __db.assertNotMainThread();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name, and a missing
      // column throws.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
      final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIcon");
      final int _cursorIndexOfMenuConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "menuConstant");
      final int _cursorIndexOfIsMenuShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuShown");
      final MenuModel _result;
      // Only the first matching row is read; when no row has that uid the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new MenuModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _result.setUid(_tmpUid);
        final String _tmpMenuName;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenuName = null;
        } else {
          _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        }
        _result.setMenuName(_tmpMenuName);
        final int _tmpMenuIcon;
        _tmpMenuIcon = _cursor.getInt(_cursorIndexOfMenuIcon);
        _result.setMenuIcon(_tmpMenuIcon);
        final int _tmpMenuConstant;
        _tmpMenuConstant = _cursor.getInt(_cursorIndexOfMenuConstant);
        _result.setMenuConstant(_tmpMenuConstant);
        final boolean _tmpIsMenuShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMenuShown);
        // Any nonzero stored value reads as true, for example 2 becomes true.
        _tmpIsMenuShown = _tmp != 0;
        _result.setMenuShown(_tmpIsMenuShown);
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
  public void insertAll(final List<MenuModel> appDesignModel) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so if one row aborts on a conflict the rows
      // inserted before it are rolled back too.
      __insertionAdapterOfMenuModel.insert(appDesignModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MenuModel> getByMenuShown(final boolean isMenuShown) {
    // The flag is bound as 1 or 0, so getByMenuShown(true) matches rows stored as exactly 1; a row
    // holding 2 would read as shown yet not be selected.
    final String _sql = "SELECT * From MenuModel WHERE isMenuShown =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    _tmp = isMenuShown ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotMainThread();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
      final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIcon");
      final int _cursorIndexOfMenuConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "menuConstant");
      final int _cursorIndexOfIsMenuShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuShown");
      // Pre-sized to the row count; with no matches the loop is skipped and an empty list, not
      // null, is returned.
      final List<MenuModel> _result = new ArrayList<MenuModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuModel _item;
        _item = new MenuModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMenuName;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenuName = null;
        } else {
          _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        }
        _item.setMenuName(_tmpMenuName);
        final int _tmpMenuIcon;
        _tmpMenuIcon = _cursor.getInt(_cursorIndexOfMenuIcon);
        _item.setMenuIcon(_tmpMenuIcon);
        final int _tmpMenuConstant;
        _tmpMenuConstant = _cursor.getInt(_cursorIndexOfMenuConstant);
        _item.setMenuConstant(_tmpMenuConstant);
        final boolean _tmpIsMenuShown;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsMenuShown);
        _tmpIsMenuShown = _tmp_1 != 0;
        _item.setMenuShown(_tmpIsMenuShown);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final MenuModel... connectionInfoModels) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Same single transaction as insertAll, here for a varargs array.
      __insertionAdapterOfMenuModel.insert(connectionInfoModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MenuModel> getAll() {
    final String _sql = "SELECT * From MenuModel";
    // No placeholders, so the pooled query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfMenuName = CursorUtil.getColumnIndexOrThrow(_cursor, "menuName");
      final int _cursorIndexOfMenuIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "menuIcon");
      final int _cursorIndexOfMenuConstant = CursorUtil.getColumnIndexOrThrow(_cursor, "menuConstant");
      final int _cursorIndexOfIsMenuShown = CursorUtil.getColumnIndexOrThrow(_cursor, "isMenuShown");
      final List<MenuModel> _result = new ArrayList<MenuModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MenuModel _item;
        _item = new MenuModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpMenuName;
        if (_cursor.isNull(_cursorIndexOfMenuName)) {
          _tmpMenuName = null;
        } else {
          _tmpMenuName = _cursor.getString(_cursorIndexOfMenuName);
        }
        _item.setMenuName(_tmpMenuName);
        final int _tmpMenuIcon;
        _tmpMenuIcon = _cursor.getInt(_cursorIndexOfMenuIcon);
        _item.setMenuIcon(_tmpMenuIcon);
        final int _tmpMenuConstant;
        _tmpMenuConstant = _cursor.getInt(_cursorIndexOfMenuConstant);
        _item.setMenuConstant(_tmpMenuConstant);
        final boolean _tmpIsMenuShown;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsMenuShown);
        _tmpIsMenuShown = _tmp != 0;
        _item.setMenuShown(_tmpIsMenuShown);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateMenuShown(final boolean isMenuShown, final long uid) {
    __db.assertNotMainThread();
    // The statement is acquired and bound before the try, and its release sits in the outer
    // finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShown.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isMenuShown ? 1 : 0;
    // Placeholder order matters: updateMenuShown(true, 5) binds 1 then 5, running set isMenuShown
    // = 1 where uid = 5.
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    try {
      __db.beginTransaction();
      try {
        // A uid with no row changes nothing and raises no error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateShown.release(_stmt);
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column maps to a long, int, String or boolean.
    return Collections.emptyList();
  }
}
