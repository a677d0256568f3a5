/*
 * Reads and writes the local Room database: it keeps the HistoryModel table, and it looks up
 * single LiveChannelModel, LiveChannelModel247, SeriesModel and VodModel rows by connection id
 * plus stream or series id. Each read binds its arguments into a pooled RoomSQLiteQuery, walks the
 * cursor, copies columns into a model, and then closes the cursor and releases the query in
 * finally blocks. Writes go through one insertion adapter and three shared delete statements, all
 * built once in the constructor. Each write runs between beginTransaction and endTransaction, so a
 * failure before setTransactionSuccessful rolls it back. The two live-channel lookups also attach
 * EPG programmes by gathering epg_channel_id keys into a map that fillEpgLists fills in place.
 * getHistory and saveHistory run the inherited logic of DatabaseDaos.HistoryModelDao inside one
 * transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import u1833u1829u1813.u1830u182bu1829_2;

import u1835u1823u1837.u182du1827u1812_2;

/**
 * Supplies the query bodies for the abstract methods of DatabaseDaos.HistoryModelDao. The only
 * state is the database handle and the adapter and statements tied to it when the object is
 * constructed.
 */
@SuppressWarnings("unchecked")
public final class StreamDao extends DatabaseDaos.HistoryModelDao {

    /**
     * Every query, statement and transaction in this class runs against this database. The
     * insertion adapter and the three shared statements are bound to it in the constructor and
     * cannot be moved to another database.
     */
    public final RoomDatabase __db;

    /**
     * Built once and reused by every insert call. It writes one HistoryModel using the SQL from
     * createQuery and the parameter order set in bind.
     */
    public final EntityInsertionAdapter<HistoryModel> __insertionAdapterOfHistoryModel;

    /**
     * Each caller acquires this shared statement, sets its three parameters, runs it and must hand
     * it back with release. deleteByStream does the release in a finally block, so a failed delete
     * still returns the statement for the next caller.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteHistoryQuery;

    /**
     * Shared statement used only by deleteByStreamType. It takes one parameter and follows the
     * same acquire, run and release cycle as the other shared statements.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByStreamTypeQuery;

    /**
     * Shared statement used only by deleteByConnection. It takes one parameter, matched with LIKE
     * instead of equals.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByConnectionQuery;

    /**
     * Only stores the database and builds the adapter and the three statement holders. No SQL runs
     * here; each statement's text is supplied later through its createQuery override.
     */
    public StreamDao(@u182du1827u1812_2 final RoomDatabase __db) {
        this.__db = __db;
        // The bind override below fills the five parameters of createQuery's INSERT for each
        // model, so the two methods must stay in step whenever a column is added or reordered.
        this.__insertionAdapterOfHistoryModel = new EntityInsertionAdapter<HistoryModel>(__db) {
            @Override
            public void bind(@u182du1827u1812_2 final u1823u1823u1820.u1836u1823u1825_2 statement, final HistoryModel value) {
                // Positions 1 to 5 follow the column list in createQuery exactly: uid,
                // connection_id, stream_id, stream_type, timedate. Swapping two calls would
                // silently store values in the wrong columns.
                statement.ᠴ᠗᠐(1, value.getUid());
                statement.ᠴ᠗᠐(2, value.getConnection_id());
                // stream_id, stream_type and timedate are each checked for null and set through a
                // separate call on the null branch. The same two-way branch repeats for positions
                // 4 and 5.
                if (value.stream_id == null) {
                    statement.ᠺ᠕ᠣ(3);
                } else {
                    statement.ᠼᠶᠫ(3, value.stream_id);
                }
                if (value.stream_type == null) {
                    statement.ᠺ᠕ᠣ(4);
                } else {
                    statement.ᠼᠶᠫ(4, value.stream_type);
                }
                if (value.timedate == null) {
                    statement.ᠺ᠕ᠣ(5);
                } else {
                    statement.ᠼᠶᠫ(5, value.timedate);
                }
            }

            @Override
            @u182du1827u1812_2
            public String createQuery() {
                // nullif(?, 0) turns a uid of 0 into NULL before it reaches the table: uid 0 is
                // written as NULL, while uid 7 is written as 7. What a NULL uid becomes depends on
                // the table's definition. OR ABORT makes a constraint conflict stop the statement
                // with an error instead of replacing the row.
                return "INSERT OR ABORT INTO `HistoryModel` (`uid`,`connection_id`,`stream_id`,`stream_type`,`timedate`) VALUES (nullif(?, 0),?,?,?,?)";
            }
        };
        // Deletes only rows where all three of connection_id, stream_id and stream_type match.
        // Because SQL's "= NULL" is never true, a null stream_id or stream_type deletes nothing.
        this.__preparedStmtOfDeleteHistoryQuery = new SharedSQLiteStatement(__db) {
            @Override
            @u182du1827u1812_2
            public String createQuery() {
                final String _query = "DELETE From HistoryModel WHERE connection_id = ? AND stream_id = ? AND stream_type =?";
                return _query;
            }
        };
        // Removes every history row of one stream_type across all connections. A null type matches
        // no rows for the same "= NULL" reason.
        this.__preparedStmtOfDeleteByStreamTypeQuery = new SharedSQLiteStatement(__db) {
            @Override
            @u182du1827u1812_2
            public String createQuery() {
                final String _query = "DELETE From HistoryModel WHERE stream_type =?";
                return _query;
            }
        };
        // Removes every history row of one connection. No wildcard is added to the bound id, so
        // LIKE acts as a text equality test: id 12 matches a stored 12 but not 120.
        this.__preparedStmtOfDeleteByConnectionQuery = new SharedSQLiteStatement(__db) {
            @Override
            @u182du1827u1812_2
            public String createQuery() {
                final String _query = "DELETE From HistoryModel WHERE connection_id LIKE ?";
                return _query;
            }
        };
    }

    /**
     * Returns an empty list because no column in these queries needs a custom type converter;
     * every value is read as a long, int or string straight from the cursor.
     */
    @u182du1827u1812_2
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    /**
     * Returns the first history row matching connection, stream and type, or null when none
     * matches. A null stream_id or stream_type can never match, because the WHERE clause compares
     * with "=".
     */
    @Override
    public HistoryModel findHistory(final long connectionID, final String stream_id,
            final String stream_type) {
        final String _sql = "SELECT * FROM HistoryModel WHERE connection_id =? AND stream_id =? AND stream_type =?";
        // The count passed to acquire must equal the number of "?" placeholders in the SQL. Here
        // three values are bound, at positions 1, 2 and 3.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        _argIndex = 2;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        _argIndex = 3;
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        // Room checks here that the call is not made from inside a suspending transaction, before
        // the query runs on the calling thread.
        __db.assertNotSuspendingTransaction();
        // The false flag here differs from the true flag passed by the two live-channel lookups;
        // the resulting cursor is read once from the first row.
        final Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, false, null);
        try {
            // Column positions are looked up by name, so the order of columns that SELECT *
            // returns from the table does not matter to this mapping.
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_id");
            final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_type");
            final int _cursorIndexOfTimedate = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "timedate");
            final HistoryModel _result;
            // Only the first row becomes the result. Any further matching rows are ignored, and an
            // empty result gives null rather than an empty model.
            if (_cursor.moveToFirst()) {
                _result = new HistoryModel();
                // uid and connection_id are read with no null check, unlike the three string
                // columns below, which each keep a stored NULL as a Java null.
                _result.setUid(_cursor.getLong(_cursorIndexOfUid));
                _result.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _result.stream_id = null;
                } else {
                    _result.stream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _result.stream_type = null;
                } else {
                    _result.stream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                if (_cursor.isNull(_cursorIndexOfTimedate)) {
                    _result.timedate = null;
                } else {
                    _result.timedate = _cursor.getString(_cursorIndexOfTimedate);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query both happen in finally, so they
            // also run when a column read throws. The query must not be used after release.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByConnection(final long ConnectionID) {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the try so that the outer finally always has a
        // statement to release.
        final u1823u1823u1820.u1836u1823u1825_2 _stmt = __preparedStmtOfDeleteByConnectionQuery.acquire();
        int _argIndex = 1;
        _stmt.ᠴ᠗᠐(_argIndex, ConnectionID);
        try {
            // If running the statement throws, setTransactionSuccessful is skipped and
            // endTransaction rolls the delete back.
            __db.beginTransaction();
            try {
                _stmt.ᠯᠴᠠ();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Release happens in the outer finally, after endTransaction, so the statement goes
            // back to the pool whether or not the delete succeeded.
            __preparedStmtOfDeleteByConnectionQuery.release(_stmt);
        }
    }

    @Override
    public LiveChannelWithEpgModel getLiveChannel(final long connection_id,
            final String stream_id) {
        // Up to 500 matching rows are read. The first pass over them gathers EPG keys from every
        // row, but only the first row becomes the returned model.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND stream_id =? limit 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        __db.assertNotSuspendingTransaction();
        // The true flag here matches getLiveChannel247 and differs from the single-model lookups,
        // which pass false.
        final Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, true, null);
        try {
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_name");
            final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "num");
            final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "name");
            final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "user_agent");
            final int _cursorIndexOfAdded = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "added");
            final int _cursorIndexOfCustomSid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkTS");
            // Maps each distinct epg_channel_id to the list that will hold its programmes. It
            // starts with empty lists, and fillEpgLists adds to them in place.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
            // The first pass only collects keys. For example, rows with ids A, A, NULL and B
            // produce two entries, A and B, each with an empty list.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // Null keys are skipped and a repeated key keeps its first list, so every key in
                // the map is distinct and non-null.
                if (_tmpKey != null) {
                    if (!_collectionEpg_list.containsKey(_tmpKey)) {
                        _collectionEpg_list.put(_tmpKey, new ArrayList<>());
                    }
                }
            }
            // Moves the cursor back before the first row, so the second pass can start at row 0
            // after the key-gathering loop has reached the end.
            _cursor.moveToPosition(-1);
            // All programmes for the collected keys are loaded in this one step, before any model
            // is built. The lists picked up below are therefore already filled.
            fillEpgLists(_collectionEpg_list);
            final LiveChannelWithEpgModel _result;
            // The model is built from the first row only. When the cursor has no rows, the whole
            // result is null.
            if (_cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                // The channel model is left null only when every one of the 25 columns is NULL.
                // One non-null column is enough to build it.
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS))) {
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpLiveTVModel.setCategory_id(null);
                    } else {
                        _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    }
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpLiveTVModel.setCategory_name(null);
                    } else {
                        _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    }
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpLiveTVModel.setName(null);
                    } else {
                        _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    }
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpLiveTVModel.setStream_type(null);
                    } else {
                        _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    }
                    if (_cursor.isNull(_cursorIndexOfStreamId)) {
                        _tmpLiveTVModel.setStream_id(null);
                    } else {
                        _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    }
                    if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpLiveTVModel.setStream_icon(null);
                    } else {
                        _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    }
                    if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpLiveTVModel.setEpg_channel_id(null);
                    } else {
                        _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    }
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpLiveTVModel.setUser_agent(null);
                    } else {
                        _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    }
                    if (_cursor.isNull(_cursorIndexOfAdded)) {
                        _tmpLiveTVModel.setAdded(null);
                    } else {
                        _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    }
                    if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                        _tmpLiveTVModel.setCustom_sid(null);
                    } else {
                        _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    }
                    if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                        _tmpLiveTVModel.setTv_archive(null);
                    } else {
                        _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    }
                    if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                        _tmpLiveTVModel.setDirect_source(null);
                    } else {
                        _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    }
                    if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpLiveTVModel.setTv_archive_duration(null);
                    } else {
                        _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    }
                    // Flag columns are stored as integers and read as true for any non-zero value,
                    // for example 1 becomes true and 0 becomes false. Like the uid, num and count
                    // columns, they have no null check.
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
                    // channel_count_per_group and default_category_index are copied as plain ints,
                    // with no conversion to boolean.
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
                    if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                        _tmpLiveTVModel.setLinkM3u8(null);
                    } else {
                        _tmpLiveTVModel.setLinkM3u8(_cursor.getString(_cursorIndexOfLinkM3u8));
                    }
                    if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLiveTVModel.setLinkTS(null);
                    } else {
                        _tmpLiveTVModel.setLinkTS(_cursor.getString(_cursorIndexOfLinkTS));
                    }
                } else {
                    _tmpLiveTVModel = null;
                }
                // The EPG list is chosen by the first row's epg_channel_id, which is read again
                // because the model may be null.
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // A non-null key always has a list in the map, since the first pass added every
                // non-null key. A null key gets a fresh empty list, so epg_list is never null.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<>();
                }
                // The wrapper is created even when the channel model is null. Callers can get a
                // result whose liveTVModel is null but whose epg_list is set.
                _result = new LiveChannelWithEpgModel();
                _result.liveTVModel = _tmpLiveTVModel;
                _result.epg_list = _tmpEpg_listCollection;
            } else {
                // An empty cursor gives null, not a wrapper with empty fields.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LiveChannel247WithEpgModel getLiveChannel247(final long connection_id,
            final String stream_id) {
        // Reads up to 500 rows for the key pass, and the first row is mapped. The column list is
        // the same 25 names as in LiveChannelModel.
        final String _sql = "SELECT * FROM LiveChannelModel247 WHERE connection_id =? AND stream_id =? limit 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, true, null);
        try {
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_name");
            final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "num");
            final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "name");
            final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "user_agent");
            final int _cursorIndexOfAdded = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "added");
            final int _cursorIndexOfCustomSid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkTS");
            // Starts empty and receives one entry per distinct non-null epg_channel_id across all
            // the rows read.
            final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey != null) {
                    if (!_collectionEpg_list.containsKey(_tmpKey)) {
                        _collectionEpg_list.put(_tmpKey, new ArrayList<>());
                    }
                }
            }
            // Rewinding is needed because the key loop leaves the cursor past the last row.
            _cursor.moveToPosition(-1);
            // Programme lists are filled before the model is assembled, so the epg_list taken from
            // the map below already holds its rows.
            fillEpgLists(_collectionEpg_list);
            final LiveChannel247WithEpgModel _result;
            if (_cursor.moveToFirst()) {
                final LiveChannelModel247 _tmpLiveTVModel;
                // Only a row with every column NULL leaves the model null; otherwise all columns
                // are copied.
                if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS))) {
                    _tmpLiveTVModel = new LiveChannelModel247();
                    _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpLiveTVModel.setCategory_id(null);
                    } else {
                        _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                    }
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpLiveTVModel.setCategory_name(null);
                    } else {
                        _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                    }
                    _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpLiveTVModel.setName(null);
                    } else {
                        _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
                    }
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpLiveTVModel.setStream_type(null);
                    } else {
                        _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                    }
                    if (_cursor.isNull(_cursorIndexOfStreamId)) {
                        _tmpLiveTVModel.setStream_id(null);
                    } else {
                        _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                    }
                    if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpLiveTVModel.setStream_icon(null);
                    } else {
                        _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                    }
                    if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpLiveTVModel.setEpg_channel_id(null);
                    } else {
                        _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                    }
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpLiveTVModel.setUser_agent(null);
                    } else {
                        _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                    }
                    if (_cursor.isNull(_cursorIndexOfAdded)) {
                        _tmpLiveTVModel.setAdded(null);
                    } else {
                        _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
                    }
                    if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                        _tmpLiveTVModel.setCustom_sid(null);
                    } else {
                        _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                    }
                    if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                        _tmpLiveTVModel.setTv_archive(null);
                    } else {
                        _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
                    }
                    if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                        _tmpLiveTVModel.setDirect_source(null);
                    } else {
                        _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                    }
                    if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpLiveTVModel.setTv_archive_duration(null);
                    } else {
                        _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
                    }
                    // Non-zero integers become true for the five flag columns, for example 2
                    // becomes true and 0 becomes false.
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpLiveTVModel.setParental_control(_tmp != 0);
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpLiveTVModel.setArchive(_tmp_3 != 0);
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
                    if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                        _tmpLiveTVModel.setLinkM3u8(null);
                    } else {
                        _tmpLiveTVModel.setLinkM3u8(_cursor.getString(_cursorIndexOfLinkM3u8));
                    }
                    if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLiveTVModel.setLinkTS(null);
                    } else {
                        _tmpLiveTVModel.setLinkTS(_cursor.getString(_cursorIndexOfLinkTS));
                    }
                } else {
                    _tmpLiveTVModel = null;
                }
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // A non-null key always finds its list here, because the key pass added it. A null
                // key gets a new empty list.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
                } else {
                    _tmpEpg_listCollection = new ArrayList<>();
                }
                // As in getLiveChannel, the wrapper can carry a null liveTVModel together with a
                // non-null epg_list.
                _result = new LiveChannel247WithEpgModel();
                _result.liveTVModel = _tmpLiveTVModel;
                _result.epg_list = _tmpEpg_listCollection;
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
    public List<BaseModel> getHistory(final long connectionID) {
        __db.beginTransaction();
        try {
            final List<BaseModel> _result = super.getHistory(connectionID);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Fills, in place, the list for each key of the map with the EPGModel rows whose
     * epg_channel_id equals that key. It returns nothing; callers read the same map afterwards.
     */
    public final void fillEpgLists(@u182du1827u1812_2 final ArrayMap<String, ArrayList<EPGModel>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map needs no query. The early return also avoids building an IN clause with no
        // values.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Too many keys for one query: fetch the map in chunks
        if (_map.size() > 999) {
            // Each map handed to the lambda re-enters this method through fillEpgListsAndReturn.
            // The original map is then not queried directly here.
            u182du1827u1827.u1830u1837u1818_2.ᠠᠴᠯ(_map, true, epgLists -> fillEpgListsAndReturn(epgLists));
            return;
        }
        // The SQL is built by hand because the number of IN parameters depends on the map size.
        // The placeholders appended next must total _inputSize, for example three keys need three.
        final StringBuilder _stringBuilder = u182du1827u1827.u1827u1822u182c_2.ᠨᠨ᠓();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = __mapKeySet.size();
        u182du1827u1827.u1827u1822u182c_2.ᠠᠴᠯ(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Statement size equals the key count, since one value is bound per key and nothing else
        // is bound.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        // Keys are bound in key-set iteration order. Order does not affect the result, because
        // rows are matched back to lists by their key, not by position.
        for (String _item : __mapKeySet) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // The cursor is closed in the finally below, including on the early return when the key
        // column is missing.
        final Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _stmt, false, null);
        try {
            // If the epg_channel_id column cannot be found, the method returns without adding
            // anything, and every list stays as it was.
            final int _itemKeyIndex = u182du1827u1827.u1820u1834u182f_2.ᠨᠨ᠓(_cursor, "epg_channel_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // Fixed positions 0 to 6 rely on the exact column order in the SELECT built above.
            // Reordering that column list without changing these constants would put values in the
            // wrong fields.
            final int _cursorIndexOfUid = 0;
            final int _cursorIndexOfConnectionId = 1;
            final int _cursorIndexOfProgrammeTitle = 2;
            final int _cursorIndexOfProgrammeDesc = 3;
            final int _cursorIndexOfEpgChannelId = 4;
            final int _cursorIndexOfStartTime = 5;
            final int _cursorIndexOfEndTime = 6;
            while(_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                }
                else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                // A row is added only when its key is non-null and present in the map. Rows for
                // other keys are skipped.
                if(_tmpKey != null) {
                    final ArrayList<EPGModel> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final EPGModel _item_1;
                        _item_1 = new EPGModel();
                        final long _tmpUid;
                        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                        _item_1.setUid(_tmpUid);
                        final long _tmpConnection_id;
                        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                        _item_1.setConnection_id(_tmpConnection_id);
                        final String _tmpProgramme_title;
                        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
                            _tmpProgramme_title = null;
                        } else {
                            _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
                        }
                        _item_1.setProgramme_title(_tmpProgramme_title);
                        final String _tmpProgramme_desc;
                        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
                            _tmpProgramme_desc = null;
                        } else {
                            _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
                        }
                        _item_1.setProgramme_desc(_tmpProgramme_desc);
                        final String _tmpEpg_channel_id;
                        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                            _tmpEpg_channel_id = null;
                        } else {
                            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                        }
                        _item_1.setEpg_channel_id(_tmpEpg_channel_id);
                        final long _tmpStart_time;
                        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
                        _item_1.setStart_time(_tmpStart_time);
                        final long _tmpEnd_time;
                        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
                        _item_1.setEnd_time(_tmpEnd_time);
                        // Programmes are appended in the order the cursor returns them. The SQL
                        // has no ORDER BY, so no start_time ordering is imposed here.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // Only the cursor is closed at this point. The map's lists keep the EPGModel objects
            // created above.
            _cursor.close();
        }
    }

    @Override
    public void deleteByStream(final long ConnectionID, final String stream_id,
            final String stream_type) {
        __db.assertNotSuspendingTransaction();
        final u1823u1823u1820.u1836u1823u1825_2 _stmt = __preparedStmtOfDeleteHistoryQuery.acquire();
        int _argIndex = 1;
        _stmt.ᠴ᠗᠐(_argIndex, ConnectionID);
        _argIndex = 2;
        // Null stream_id and stream_type each take their own branch. In the WHERE clause a null
        // compares with "=", so such a call removes no rows.
        if (stream_id == null) {
            _stmt.ᠺ᠕ᠣ(_argIndex);
        } else {
            _stmt.ᠼᠶᠫ(_argIndex, stream_id);
        }
        _argIndex = 3;
        if (stream_type == null) {
            _stmt.ᠺ᠕ᠣ(_argIndex);
        } else {
            _stmt.ᠼᠶᠫ(_argIndex, stream_type);
        }
        try {
            __db.beginTransaction();
            try {
                // The delete runs inside the transaction; if it throws, endTransaction rolls back
                // and the finally still releases the statement.
                _stmt.ᠯᠴᠠ();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDeleteHistoryQuery.release(_stmt);
        }
    }

    @Override
    public List<HistoryModel> getAll(final long cid) {
        // DISTINCT applies to whole rows including uid. ORDER BY uid DESC puts, for example, uids
        // 3, 9 and 5 in the order 9, 5, 3.
        final String _sql = "SELECT DISTINCT * FROM HistoryModel WHERE connection_id =? ORDER BY uid DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cid);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_id");
            final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_type");
            final int _cursorIndexOfTimedate = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "timedate");
            // The list is presized to the cursor's row count, so adding the rows does not grow it.
            final List<HistoryModel> _result = new ArrayList<HistoryModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final HistoryModel _item;
                _item = new HistoryModel();
                _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
                // Each row becomes a new HistoryModel. The string fields keep SQL NULL as Java
                // null, while uid and connection_id are read without a null check.
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByStreamType(final String streamType) {
        __db.assertNotSuspendingTransaction();
        final u1823u1823u1820.u1836u1823u1825_2 _stmt = __preparedStmtOfDeleteByStreamTypeQuery.acquire();
        int _argIndex = 1;
        // A null type goes down its own branch. Because the SQL compares with "=", that call
        // matches no rows.
        if (streamType == null) {
            _stmt.ᠺ᠕ᠣ(_argIndex);
        } else {
            _stmt.ᠼᠶᠫ(_argIndex, streamType);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.ᠯᠴᠠ();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // The statement is released even if beginTransaction or the delete throws, which keeps
            // the shared statement available.
            __preparedStmtOfDeleteByStreamTypeQuery.release(_stmt);
        }
    }

    @Override
    public void saveHistory(final long cid, final HistoryModel model) {
        __db.beginTransaction();
        try {
            super.saveHistory(cid, model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final HistoryModel model) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A constraint conflict stops the INSERT OR ABORT with an error. The error propagates
            // from here, skipping setTransactionSuccessful, so endTransaction rolls back.
            __insertionAdapterOfHistoryModel.insert(model);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public SeriesModel getSeries(final long connection_id, final String series_id) {
        // The query is limited to 500 rows, but only the first row is mapped. A null series_id
        // matches nothing because the WHERE clause uses "=".
        final String _sql = "SELECT * FROM SeriesModel WHERE connection_id =? AND series_id =? limit 500";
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
        final Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_name");
            final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "num");
            final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "name");
            final int _cursorIndexOfSeriesId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "series_id");
            final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_icon");
            final int _cursorIndexOfPlot = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "plot");
            final int _cursorIndexOfCast = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "cast");
            final int _cursorIndexOfDirector = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "director");
            final int _cursorIndexOfGenre = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "genre");
            final int _cursorIndexOfReleaseDate = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "releaseDate");
            final int _cursorIndexOfLastModified = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "last_modified");
            final int _cursorIndexOfRating = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "rating");
            final int _cursorIndexOfRating5Based = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "rating_5based");
            // The stored column is named backdrop_image but feeds setBackdrop_path. A rename on
            // either side must keep this pair together.
            final int _cursorIndexOfBackdropPath = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "backdrop_image");
            final int _cursorIndexOfYoutubeTrailer = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "youtube_trailer");
            final int _cursorIndexOfEpisodeRunTime = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "episode_run_time");
            final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "archive");
            final SeriesModel _result;
            if (_cursor.moveToFirst()) {
                _result = new SeriesModel();
                _result.setUid(_cursor.getLong(_cursorIndexOfUid));
                _result.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _result.setCategory_id(null);
                } else {
                    _result.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                }
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _result.setCategory_name(null);
                } else {
                    _result.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                }
                _result.setNum(_cursor.getLong(_cursorIndexOfNum));
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                } else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfSeriesId)) {
                    _result.setSeries_id(null);
                } else {
                    _result.setSeries_id(_cursor.getString(_cursorIndexOfSeriesId));
                }
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _result.setStream_icon(null);
                } else {
                    _result.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                }
                if (_cursor.isNull(_cursorIndexOfPlot)) {
                    _result.setPlot(null);
                } else {
                    _result.setPlot(_cursor.getString(_cursorIndexOfPlot));
                }
                if (_cursor.isNull(_cursorIndexOfCast)) {
                    _result.setCast(null);
                } else {
                    _result.setCast(_cursor.getString(_cursorIndexOfCast));
                }
                if (_cursor.isNull(_cursorIndexOfDirector)) {
                    _result.setDirector(null);
                } else {
                    _result.setDirector(_cursor.getString(_cursorIndexOfDirector));
                }
                if (_cursor.isNull(_cursorIndexOfGenre)) {
                    _result.setGenre(null);
                } else {
                    _result.setGenre(_cursor.getString(_cursorIndexOfGenre));
                }
                if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
                    _result.setReleaseDate(null);
                } else {
                    _result.setReleaseDate(_cursor.getString(_cursorIndexOfReleaseDate));
                }
                if (_cursor.isNull(_cursorIndexOfLastModified)) {
                    _result.setLast_modified(null);
                } else {
                    _result.setLast_modified(_cursor.getString(_cursorIndexOfLastModified));
                }
                // rating and rating_5based are read as plain ints with no null check or range
                // check.
                _result.setRating(_cursor.getInt(_cursorIndexOfRating));
                _result.setRating_5based(_cursor.getInt(_cursorIndexOfRating5Based));
                if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
                    _result.setBackdrop_path(null);
                } else {
                    _result.setBackdrop_path(_cursor.getString(_cursorIndexOfBackdropPath));
                }
                if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
                    _result.setYoutube_trailer(null);
                } else {
                    _result.setYoutube_trailer(_cursor.getString(_cursorIndexOfYoutubeTrailer));
                }
                if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
                    _result.setEpisode_run_time(null);
                } else {
                    _result.setEpisode_run_time(_cursor.getString(_cursorIndexOfEpisodeRunTime));
                }
                // parental_control, favourite and archive become true for any non-zero integer,
                // for example 1 becomes true and 0 becomes false.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _result.setParental_control(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _result.setFavourite(_tmp_1 != 0);
                _result.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _result.setEpg_channel_id(null);
                } else {
                    _result.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                }
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _result.setUser_agent(null);
                } else {
                    _result.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                }
                _result.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _result.setArchive(_tmp_2 != 0);
            } else {
                // No matching row gives null, and the cursor and query are still released in the
                // finally.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Fills the given map in place through fillEpgLists. The return value exists only so the
     * method can serve as the lambda body passed to the chunking helper, which expects a result.
     */
    public final u1830u182bu1829_2 fillEpgListsAndReturn(
            final ArrayMap<String, ArrayList<EPGModel>> _tmpMap) {
        fillEpgLists(_tmpMap);
        return u1830u182bu1829_2.ᠠᠴᠯ;
    }

    @Override
    public VodModel getVod(final long connection_id, final String stream_id) {
        // As in the other lookups, the query is limited to 500 rows but only the first row is
        // mapped, and a null stream_id never matches.
        final String _sql = "SELECT * FROM VodModel WHERE connection_id =? AND stream_id =? limit 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        if (stream_id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_id);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, false, null);
        try {
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_name");
            final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "num");
            final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "name");
            final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_icon");
            final int _cursorIndexOfRating = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "rating");
            final int _cursorIndexOfRating5Based = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "added");
            final int _cursorIndexOfCustomSid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "direct_source");
            final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "archive");
            final VodModel _result;
            if (_cursor.moveToFirst()) {
                _result = new VodModel();
                _result.setUid(_cursor.getLong(_cursorIndexOfUid));
                _result.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _result.setCategory_id(null);
                } else {
                    _result.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
                }
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _result.setCategory_name(null);
                } else {
                    _result.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
                }
                _result.setNum(_cursor.getLong(_cursorIndexOfNum));
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _result.setName(null);
                } else {
                    _result.setName(_cursor.getString(_cursorIndexOfName));
                }
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _result.setStream_type(null);
                } else {
                    _result.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
                }
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _result.setStream_id(null);
                } else {
                    _result.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
                }
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _result.setStream_icon(null);
                } else {
                    _result.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
                }
                // The two rating columns are copied as ints, with no conversion to boolean.
                _result.setRating(_cursor.getInt(_cursorIndexOfRating));
                _result.setRating_5based(_cursor.getInt(_cursorIndexOfRating5Based));
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _result.setAdded(null);
                } else {
                    _result.setAdded(_cursor.getString(_cursorIndexOfAdded));
                }
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _result.setCustom_sid(null);
                } else {
                    _result.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
                }
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _result.setContainer_extension(null);
                } else {
                    _result.setContainer_extension(_cursor.getString(_cursorIndexOfContainerExtension));
                }
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _result.setDirect_source(null);
                } else {
                    _result.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
                }
                // Flag columns map non-zero to true and zero to false; archive follows the same
                // rule below.
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _result.setParental_control(_tmp != 0);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _result.setFavourite(_tmp_1 != 0);
                _result.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _result.setEpg_channel_id(null);
                } else {
                    _result.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
                }
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _result.setUser_agent(null);
                } else {
                    _result.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
                }
                _result.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _result.setArchive(_tmp_2 != 0);
            } else {
                // An empty cursor gives a null result rather than an empty VodModel.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
