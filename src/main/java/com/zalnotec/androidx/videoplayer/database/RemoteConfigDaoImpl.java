/*
 * Persists RemoteConfigModelFordb rows, each a uid plus a remoteconfig string, in the table of the
 * same name. The constructor builds one insertion adapter and one shared delete statement on the
 * given RoomDatabase. insertAll and deleteAll run these inside their own transactions, while
 * getAll and getByUid read through pooled queries and copy each row into a new object. The string
 * travels through the public remoteconfig field and the uid through its getter and setter. Every
 * database method first asserts it is off the main thread.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.sqlite.db.SupportSQLiteStatement;
import util.CursorUtil;
import util.DbUtil;
import annotation.NonNull;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteConfigDaoImpl implements DatabaseDaos.RemoteConfigDao {
    public final RoomDatabase __db;

    // Reused for every insert; bind fills the uid and then the remoteconfig string.
    public final EntityInsertionAdapter<RemoteConfigModelFordb> __insertionAdapterOfRemoteConfigModelFordb;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public RemoteConfigDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRemoteConfigModelFordb = new EntityInsertionAdapter<RemoteConfigModelFordb>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // A uid of 0 is turned into NULL by nullif, so an unset uid is not stored as 0; OR
                // ABORT makes a conflicting row throw.
                return "INSERT OR ABORT INTO `RemoteConfigModelFordb` (`uid`,`remoteconfig`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                             final RemoteConfigModelFordb value) {
                stmt.bindLong(1, value.getUid());
                // A null config string is stored as SQL NULL and read back as null.
                if (value.remoteconfig == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.remoteconfig);
                }
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                final String _query = "DELETE From RemoteConfigModelFordb";
                return _query;
            }
        };
    }

    @Override
    public void deleteAll() {
        __db.assertNotMainThread();
        // The shared statement is acquired outside the transaction and released in the outer
        // finally, so it is returned even if the delete rolls back.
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
    public void insertAll(final RemoteConfigModelFordb... remoteConfigModelFordbs) {
        __db.assertNotMainThread();
        __db.beginTransaction();
        try {
            // All given objects are inserted in one transaction; a conflict on any of them skips
            // setTransactionSuccessful and rolls back the earlier ones.
            __insertionAdapterOfRemoteConfigModelFordb.insert(remoteConfigModelFordbs);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<RemoteConfigModelFordb> getAll() {
        final String _sql = "SELECT * From RemoteConfigModelFordb";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name because SELECT * fixes no column order; a missing
            // column throws.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfRemoteconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteconfig");
            // Pre-sized to the row count; an empty table yields an empty list.
            final List<RemoteConfigModelFordb> _result = new ArrayList<RemoteConfigModelFordb>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RemoteConfigModelFordb _item;
                _item = new RemoteConfigModelFordb();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                if (_cursor.isNull(_cursorIndexOfRemoteconfig)) {
                    _item.remoteconfig = null;
                } else {
                    _item.remoteconfig = _cursor.getString(_cursorIndexOfRemoteconfig);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public RemoteConfigModelFordb getByUid(final long _id) {
        final String _sql = "SELECT * From RemoteConfigModelFordb WHERE uid = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, _id);
        __db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfRemoteconfig = CursorUtil.getColumnIndexOrThrow(_cursor, "remoteconfig");
            final RemoteConfigModelFordb _result;
            // Only the first row with that uid is read; with no match the result is null.
            if (_cursor.moveToFirst()) {
                _result = new RemoteConfigModelFordb();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _result.setUid(_tmpUid);
                if (_cursor.isNull(_cursorIndexOfRemoteconfig)) {
                    _result.remoteconfig = null;
                } else {
                    _result.remoteconfig = _cursor.getString(_cursorIndexOfRemoteconfig);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is released after the cursor closes, on both the normal and the
            // exception path.
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No type converters are needed since both columns are a long and a String.
        return Collections.emptyList();
    }
}
