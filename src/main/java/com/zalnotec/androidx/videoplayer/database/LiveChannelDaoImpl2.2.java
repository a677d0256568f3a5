/*
 * Runs three read-only queries on the LiveChannelModel table and turns the rows either into a
 * count or into LiveChannelWithEpgModel objects that pair each channel with a list of EPGModel
 * entries. Each query acquires a pooled RoomSQLiteQuery, binds its arguments and asserts the
 * transaction state on the shared database. It then reads through a Cursor and always closes the
 * cursor and releases the statement in a finally block. The two list queries share one two-pass
 * pattern: a first pass gathers each distinct epg_channel_id into a map, fillEpgLists is called
 * once with that map, and a second pass builds the channel models and attaches the list the map
 * holds for each row's key.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorUtil;
import dbutil.DbUtil;

/**
 * Implements DatabaseDaos.LiveChannelDao with hand-bound SQL. The two list methods repeat the same
 * column mapping, so a renamed or removed column makes getColumnIndexOrThrow fail in both, and a
 * new column is ignored until it is mapped in both.
 */
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelDao {
    /**
     * Database that every method queries; it is passed to DbUtil.query and checked with
     * assertNotSuspendingTransaction, and only the constructor assigns it.
     */
    public final RoomDatabase __db;

    public LiveChannelDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Counts rows whose category_id matches the argument with SQL LIKE rather than equality, so %
     * and _ in the argument act as wildcards. Without wildcards it matches that exact id, ignoring
     * ASCII letter case as SQLite LIKE does by default. A null argument is bound as NULL, and LIKE
     * NULL is never true, so the count is 0.
     */
    @Override // com.zalnotec.androidx.videoplayer.database.DatabaseDaos.LiveChannelDao
    public int countByCategoryId(String category_id) {
        // The 1 is the number of ? placeholders. acquire hands out a statement from Room's pool,
        // which is why it is released in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from LiveChannelModel WHERE category_id LIKE ?", 1);
        if (category_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, category_id);
        }
        // Room checks here that this blocking call is not running inside a coroutine-based
        // transaction, and throws if it is.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT(*) returns exactly one row, so moveToFirst normally succeeds; the 0 fallback
            // covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // Runs on return and on exception, so neither the cursor nor the pooled statement
            // leaks when getInt throws; release lets a later acquire reuse the statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every channel of one connection whose favourite column equals '1', each wrapped with
     * the EPG list for its epg_channel_id. Rows keep the order SQLite returns them in, since the
     * query has no ORDER BY.
     */
    @Override // com.zalnotec.androidx.videoplayer.database.DatabaseDaos.LiveChannelDao
    public List<LiveChannelWithEpgModel> getFavouritesWithEpg(long connectionId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1'", 1);
        _statement.bindLong(1, connectionId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, true, null);
        try {
            // Each column position is resolved once by name before any row is read.
            // getColumnIndexOrThrow throws if the result lacks the column, so a schema rename
            // fails here rather than reading the wrong column.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Keyed by epg_channel_id. Each distinct key gets one list, and every channel row with
            // that key later receives the list the map holds for it, so channels sharing an id
            // share one list object.
            androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _map = new androidx.collection.u1820u1834u182f_2<>();
            // The first pass only collects distinct non-null keys and builds no models, so
            // fillEpgLists runs once for all channels instead of once per row. Example: rows with
            // ids "a", "a", null, "b" leave the map with the keys "a" and "b", each holding an
            // empty list.
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                if (_tmpKey != null && !_map.containsKey(_tmpKey)) {
                    _map.put(_tmpKey, new ArrayList<>());
                }
            }
            // Moves the cursor back before the first row. Without it, the second loop's first
            // moveToNext would return false at the end of the data and the method would return an
            // empty list.
            _cursor.moveToPosition(-1);
            // Called exactly once, after all keys are known and before any wrapper is built.
            // Whatever the map holds after this call is what gets attached to the rows below.
            fillEpgLists(_map);
            // Sized to the row count, since the second pass adds exactly one wrapper per row,
            // including rows whose channel model stays null.
            List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LiveChannelModel _item_1 = null;
                // The model is built unless every one of the twenty-five columns is null. In that
                // case liveTVModel stays null, but the row still produces a wrapper.
                if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfConnectionId) || !_cursor.isNull(_cursorIndexOfCategoryId) || !_cursor.isNull(_cursorIndexOfCategoryName) || !_cursor.isNull(_cursorIndexOfNum) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfStreamType) || !_cursor.isNull(_cursorIndexOfStreamId) || !_cursor.isNull(_cursorIndexOfStreamIcon) || !_cursor.isNull(_cursorIndexOfEpgChannelId) || !_cursor.isNull(_cursorIndexOfUserAgent) || !_cursor.isNull(_cursorIndexOfAdded) || !_cursor.isNull(_cursorIndexOfCustomSid) || !_cursor.isNull(_cursorIndexOfTvArchive) || !_cursor.isNull(_cursorIndexOfDirectSource) || !_cursor.isNull(_cursorIndexOfTvArchiveDuration) || !_cursor.isNull(_cursorIndexOfParentalControl) || !_cursor.isNull(_cursorIndexOfFavourite) || !_cursor.isNull(_cursorIndexOfChannelCountPerGroup) || !_cursor.isNull(_cursorIndexOfDefaultCategoryIndex) || !_cursor.isNull(_cursorIndexOfSetAsDefault) || !_cursor.isNull(_cursorIndexOfArchive) || !_cursor.isNull(_cursorIndexOfChannelarchive) || !_cursor.isNull(_cursorIndexOfLinkM3u8) || !_cursor.isNull(_cursorIndexOfLinkTS)) {
                    LiveChannelModel _item = new LiveChannelModel();
                    // Numeric and boolean columns are read with getLong or getInt without a null
                    // check, unlike the text columns, so whatever the cursor returns for a null is
                    // stored as is.
                    _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _item.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
                    _item.setCategory_name(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
                    _item.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                    _item.setStream_type(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
                    _item.setStream_id(_cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId));
                    _item.setStream_icon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
                    _item.setEpg_channel_id(_cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId));
                    _item.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
                    _item.setAdded(_cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded));
                    _item.setCustom_sid(_cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid));
                    _item.setTv_archive(_cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive));
                    _item.setDirect_source(_cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource));
                    _item.setTv_archive_duration(_cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration));
                    // Integer columns become booleans by testing against zero, so any non-zero
                    // stored value reads as true.
                    _item.setParental_control(_cursor.getInt(_cursorIndexOfParentalControl) != 0);
                    _item.setFavourite(_cursor.getInt(_cursorIndexOfFavourite) != 0);
                    _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    _item.setSet_as_default(_cursor.getInt(_cursorIndexOfSetAsDefault) != 0);
                    _item.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
                    _item.setChannelarchive(_cursor.getInt(_cursorIndexOfChannelarchive) != 0);
                    _item.setLinkM3u8(_cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8));
                    _item.setLinkTS(_cursor.isNull(_cursorIndexOfLinkTS) ? null : _cursor.getString(_cursorIndexOfLinkTS));
                    _item_1 = _item;
                }
                // The key is read again from the current row rather than taken from the model,
                // because the model may be null.
                String _tmpKey_1 = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                // Rows with a key get the map's shared list for that key, as left by fillEpgLists.
                // Rows with a null key get a fresh empty list that no other row shares. Continuing
                // the example, the first two rows receive the same list object, the third a new
                // empty list and the fourth the list for "b".
                ArrayList<EPGModel> _tmpList = _tmpKey_1 != null ? _map.get(_tmpKey_1) : new ArrayList<>();
                LiveChannelWithEpgModel _item_2 = new LiveChannelWithEpgModel();
                _item_2.liveTVModel = _item_1;
                _item_2.epg_list = _tmpList;
                _result.add(_item_2);
            }
            return _result;
        } finally {
            // Runs on return and on any exception, so the cursor is closed and the pooled
            // statement released whichever way the method leaves.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the channels of one connection whose category_name equals groupName exactly and
     * whose parental_control matches the flag. Each channel is wrapped with its EPG list by the
     * same two-pass steps as getFavouritesWithEpg.
     */
    @Override // com.zalnotec.androidx.videoplayer.database.DatabaseDaos.LiveChannelDao
    public List<LiveChannelWithEpgModel> getByGroupParental(long connectionId, String groupName, boolean parent) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND parental_control=?", 3);
        _statement.bindLong(1, connectionId);
        // A null groupName is bound as NULL, and category_name = NULL is never true in SQL. A null
        // name therefore yields an empty list rather than the channels without a category name.
        if (groupName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, groupName);
        }
        // True binds 1 and false binds 0. The comparison is exact, so only rows storing one of
        // those two values can match.
        _statement.bindLong(3, parent ? 1 : 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, true, null);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Same map as in getFavouritesWithEpg: one list per distinct non-null epg_channel_id,
            // handed to every row with that key.
            androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _map = new androidx.collection.u1820u1834u182f_2<>();
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                if (_tmpKey != null && !_map.containsKey(_tmpKey)) {
                    _map.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row so the build pass sees every row again instead of
            // starting past the end.
            _cursor.moveToPosition(-1);
            // Must come after the key pass and before the build pass, so each attached list is
            // whatever fillEpgLists left under that key.
            fillEpgLists(_map);
            List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LiveChannelModel _item_1 = null;
                // As above, liveTVModel is left null only when every column in the row is null.
                if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfConnectionId) || !_cursor.isNull(_cursorIndexOfCategoryId) || !_cursor.isNull(_cursorIndexOfCategoryName) || !_cursor.isNull(_cursorIndexOfNum) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfStreamType) || !_cursor.isNull(_cursorIndexOfStreamId) || !_cursor.isNull(_cursorIndexOfStreamIcon) || !_cursor.isNull(_cursorIndexOfEpgChannelId) || !_cursor.isNull(_cursorIndexOfUserAgent) || !_cursor.isNull(_cursorIndexOfAdded) || !_cursor.isNull(_cursorIndexOfCustomSid) || !_cursor.isNull(_cursorIndexOfTvArchive) || !_cursor.isNull(_cursorIndexOfDirectSource) || !_cursor.isNull(_cursorIndexOfTvArchiveDuration) || !_cursor.isNull(_cursorIndexOfParentalControl) || !_cursor.isNull(_cursorIndexOfFavourite) || !_cursor.isNull(_cursorIndexOfChannelCountPerGroup) || !_cursor.isNull(_cursorIndexOfDefaultCategoryIndex) || !_cursor.isNull(_cursorIndexOfSetAsDefault) || !_cursor.isNull(_cursorIndexOfArchive) || !_cursor.isNull(_cursorIndexOfChannelarchive) || !_cursor.isNull(_cursorIndexOfLinkM3u8) || !_cursor.isNull(_cursorIndexOfLinkTS)) {
                    LiveChannelModel _item = new LiveChannelModel();
                    _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _item.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
                    _item.setCategory_name(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
                    _item.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                    _item.setStream_type(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
                    _item.setStream_id(_cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId));
                    _item.setStream_icon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
                    _item.setEpg_channel_id(_cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId));
                    _item.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
                    _item.setAdded(_cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded));
                    _item.setCustom_sid(_cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid));
                    _item.setTv_archive(_cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive));
                    _item.setDirect_source(_cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource));
                    _item.setTv_archive_duration(_cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration));
                    // parental_control comes back true for any non-zero value.
                    _item.setParental_control(_cursor.getInt(_cursorIndexOfParentalControl) != 0);
                    _item.setFavourite(_cursor.getInt(_cursorIndexOfFavourite) != 0);
                    _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    _item.setSet_as_default(_cursor.getInt(_cursorIndexOfSetAsDefault) != 0);
                    _item.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
                    _item.setChannelarchive(_cursor.getInt(_cursorIndexOfChannelarchive) != 0);
                    _item.setLinkM3u8(_cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8));
                    _item.setLinkTS(_cursor.isNull(_cursorIndexOfLinkTS) ? null : _cursor.getString(_cursorIndexOfLinkTS));
                    _item_1 = _item;
                }
                // The key comes from the cursor, not the model, since the model may be null.
                String _tmpKey_1 = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                // Null keys get a private empty list; other keys get the list the map holds for
                // them.
                ArrayList<EPGModel> _tmpList = _tmpKey_1 != null ? _map.get(_tmpKey_1) : new ArrayList<>();
                LiveChannelWithEpgModel _item_2 = new LiveChannelWithEpgModel();
                _item_2.liveTVModel = _item_1;
                _item_2.epg_list = _tmpList;
                _result.add(_item_2);
            }
            // Holds exactly one wrapper per matching row, in cursor order.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

}
