/*
 * Stores and reads watch-history rows for WatchedEpisodeHistoryModel in a RoomDatabase. The
 * constructor builds a single insertion adapter. insert runs that adapter inside a transaction,
 * and getAll queries the rows for one connection_id and copies each row into a new model. uid and
 * connection_id go through accessors, while the four text columns are read and written directly on
 * the model's fields, with SQL NULL and Java null mapped to each other.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import annotation.NonNull;
import sqlite.SupportSQLiteStatement;
import util.CursorUtil;
import util.DbUtil;

public final class WatchedEpisodeHistoryDao extends Daos.WatchedEpisodeHistoryModelDao {
    public final RoomDatabase __db;

    /**
     * Holds the prepared INSERT and binds the model's six columns into it in column order.
     */
    public final EntityInsertionAdapter<WatchedEpisodeHistoryModel> __insertionAdapterOfWatchedEpisodeHistoryModel;

    public WatchedEpisodeHistoryDao(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWatchedEpisodeHistoryModel = new EntityInsertionAdapter<WatchedEpisodeHistoryModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // As in the other tables, nullif(?, 0) stores NULL for a uid of 0. connection_id
                // is not wrapped, so a connection_id of 0 is stored as 0.
                return "INSERT OR ABORT INTO `WatchedEpisodeHistoryModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`,`episodename`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt,
                    final WatchedEpisodeHistoryModel value) {
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getConnection_id());
                // The text columns are read straight from the model's public fields. A null field
                // is bound as SQL NULL.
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
                if (value.timedate == null) {
                    stmt.bindNull(5);
                } else {
                    // timedate is stored as text, so its format is whatever string the caller
                    // supplies.
                    stmt.bindString(5, value.timedate);
                }
                if (value.episodename == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.episodename);
                }
            }
        };
    }

    @Override
    public void insert(final WatchedEpisodeHistoryModel eph) {
        __db.assertNotMainThread();
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.beginTransaction();
        try {
            __insertionAdapterOfWatchedEpisodeHistoryModel.insert(eph);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<WatchedEpisodeHistoryModel> getAll(final long connection_id) {
        // Only rows for the given connection are returned. For example, getAll(3) returns just the
        // rows whose connection_id is 3.
        final String _sql = "SELECT * From WatchedEpisodeHistoryModel WHERE connection_id=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        __db.assertNotMainThread();
        final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
        try {
            // getColumnIndexOrThrow throws if the result has no column with that name.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfTimedate = CursorUtil.getColumnIndexOrThrow(_cursor, "timedate");
            final int _cursorIndexOfEpisodename = CursorUtil.getColumnIndexOrThrow(_cursor, "episodename");
            // When no row matches, the result is an empty list, never null.
            final List<WatchedEpisodeHistoryModel> _result = new ArrayList<WatchedEpisodeHistoryModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WatchedEpisodeHistoryModel _item;
                _item = new WatchedEpisodeHistoryModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                // Each text column is checked with isNull, so SQL NULL is kept as a null field and
                // not read as a string.
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _item.stream_id = null;
                } else {
                    _item.stream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _item.stream_type = null;
                } else {
                    _item.stream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                if (_cursor.isNull(_cursorIndexOfTimedate)) {
                    _item.timedate = null;
                } else {
                    _item.timedate = _cursor.getString(_cursorIndexOfTimedate);
                }
                if (_cursor.isNull(_cursorIndexOfEpisodename)) {
                    _item.episodename = null;
                } else {
                    _item.episodename = _cursor.getString(_cursorIndexOfEpisodename);
                }
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even if building a model throws.
            _cursor.close();
            _statement.release();
        }
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // No TypeConverter classes are needed, because every column is a long or a String.
        return Collections.emptyList();
    }
}
