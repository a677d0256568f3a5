/*
 * Implements the storage operations for ExternalAppModel rows on a RoomDatabase: insert, delete by
 * uid, delete everything, look up by package name, list all rows, and a transactional save. The
 * constructor builds one insertion adapter and two reusable delete statements, all tied to the
 * same database, which the write methods borrow and then return. Each write runs between
 * beginTransaction and endTransaction, so an exception skips setTransactionSuccessful and the work
 * is rolled back. Reads run a query through DbUtil and copy each cursor row, column by column,
 * into a new model, with SQL NULL becoming Java null. The insert, delete and query methods call
 * assertNotMainThread before they touch the database.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import annotation.NonNull;
import sqlite.SupportSQLiteStatement;
import util.CursorUtil;
import util.DbUtil;

public final class ExternalAppDao extends Daos.ExternalAppModelDao {
    /**
     * The database that every statement, query and transaction in this DAO runs against.
     */
    public final RoomDatabase __db;

    /**
     * Holds the prepared INSERT for ExternalAppModel and binds a model's four columns into it.
     */
    public final EntityInsertionAdapter<ExternalAppModel> __insertionAdapterOfExternalAppModel;

    /**
     * A compiled DELETE-by-uid statement that is reused across calls; it must be acquired and then
     * released.
     */
    public final SharedSQLiteStatement __deleteByUidAdapter;

    /**
     * A reusable DELETE with no arguments that empties the ExternalAppModel table.
     */
    public final SharedSQLiteStatement __deleteAllAdapter;

    public ExternalAppDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfExternalAppModel = new EntityInsertionAdapter<ExternalAppModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // nullif(?, 0) sends NULL in place of a uid of 0, so a model with uid 0 inserts
                // NULL into the uid column while uid 5 inserts 5. OR ABORT makes a constraint
                // conflict throw instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `ExternalAppModel` (`uid`,`player_name`,`player_package_name`,`isadded`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final ExternalAppModel value) {
                // The uid is always bound as a number. The 0 case is turned into NULL by the SQL,
                // not here.
                stmt.bindLong(1, value.getUid());
                // Each nullable string is checked first, so that a null field is stored as SQL
                // NULL.
                if (value.getPlayer_name() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getPlayer_name());
                }
                if (value.getPlayer_package_name() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPlayer_package_name());
                }
                if (value.getIsadded() == null) {
                    stmt.bindNull(4);
                } else {
                    // isadded is stored as text, not as a boolean or an integer.
                    stmt.bindString(4, value.getIsadded());
                }
            }
        };
        this.__deleteByUidAdapter = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE From ExternalAppModel WHERE uid = ?";
                return _query;
            }
        };
        this.__deleteAllAdapter = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE From ExternalAppModel";
                return _query;
            }
        };
    }

    @Override
    public void insert(final ExternalAppModel ext) {
        __db.assertNotMainThread();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfExternalAppModel.insert(ext);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteByUid(final long uid) {
        __db.assertNotMainThread();
        // The shared statement is borrowed here and handed back in the outer finally, even when
        // the delete throws.
        final SupportSQLiteStatement _stmt = __deleteByUidAdapter.acquire();
        int _argIndex = 1;
        // If no row has this uid, nothing is deleted and no error is raised.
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
            __deleteByUidAdapter.release(_stmt);
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        final SupportSQLiteStatement _stmt = __deleteAllAdapter.acquire();
        try {
            __db.beginTransaction();
            try {
                // Removes every row. On an empty table this succeeds and changes nothing.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __deleteAllAdapter.release(_stmt);
        }
    }

    @Override
    public ExternalAppModel getByPlayerPackageName(final String player_package_name) {
        final String _sql = "SELECT * From ExternalAppModel WHERE player_package_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null argument is bound as SQL NULL. Because `player_package_name = NULL` is never true
        // in SQL, the query finds no row and the method returns null.
        if (player_package_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, player_package_name);
        }
        __db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once before rows are read. getColumnIndexOrThrow
            // throws if the result has no column with that name.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
            final int _cursorIndexOfPlayerPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_package_name");
            final int _cursorIndexOfIsadded = CursorUtil.getColumnIndexOrThrow(_cursor, "isadded");
            final ExternalAppModel _result;
            // Only the first row is used. With no ORDER BY, if several rows share a package name,
            // which one is returned depends on SQLite's row order.
            if(_cursor.moveToFirst()) {
                _result = new ExternalAppModel();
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
                final String _tmpIsadded;
                if (_cursor.isNull(_cursorIndexOfIsadded)) {
                    _tmpIsadded = null;
                } else {
                    _tmpIsadded = _cursor.getString(_cursorIndexOfIsadded);
                }
                _result.setIsadded(_tmpIsadded);
            } else {
                // When no row matches, the method returns null instead of an empty model.
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released on every path, including when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<ExternalAppModel> getAll() {
        final String _sql = "SELECT * From ExternalAppModel";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfPlayerName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_name");
            final int _cursorIndexOfPlayerPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "player_package_name");
            final int _cursorIndexOfIsadded = CursorUtil.getColumnIndexOrThrow(_cursor, "isadded");
            // The list is sized to the row count, so an empty table returns an empty list and
            // never null.
            final List<ExternalAppModel> _result = new ArrayList<ExternalAppModel>(_cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits every row, the first
            // one included.
            while(_cursor.moveToNext()) {
                final ExternalAppModel _item;
                _item = new ExternalAppModel();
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
                final String _tmpIsadded;
                if (_cursor.isNull(_cursorIndexOfIsadded)) {
                    _tmpIsadded = null;
                } else {
                    _tmpIsadded = _cursor.getString(_cursorIndexOfIsadded);
                }
                _item.setIsadded(_tmpIsadded);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public void save(final ExternalAppModel externalAppModel) {
        // If the base save throws, endTransaction rolls back everything it wrote.
        __db.beginTransaction();
        try {
            super.save(externalAppModel);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No TypeConverter classes are needed, because every column maps directly to a long or a
        // String.
        return Collections.emptyList();
    }
}
