/*
 * Runs three read-only SQL queries against the LiveChannelModel table through the Room database
 * held in __db, and turns each result row into a LiveChannelModel by copying 25 columns through
 * its setters. Every method follows the same order: acquire a pooled RoomSQLiteQuery, bind its
 * arguments by 1-based index, run the transaction check, open a cursor, resolve column positions
 * by name once, map the rows in a loop, then close the cursor and release the statement in a
 * finally block. Text columns keep SQL NULL as Java null, integer flags become booleans by a
 * non-zero test, and id and count columns go straight into primitives. getFirst50 also pairs each
 * channel with an EPGModel list keyed by epg_channel_id, reading the cursor twice with a rewind
 * between the passes.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.u1831u1833u1823_2;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DbUtil;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO for LiveChannelModel rows whose query methods keep no per-call state in fields; each
 * builds, uses and frees its own statement and cursor, so the methods can be called in any order
 * and share only the database in __db.
 */
public final class LiveChannelDaoImpl2 extends Daos.LiveChannelModelDao {
    /**
     * Every method reads through this one database; each call opens its own cursor on it and
     * closes that cursor before returning, so no cursor outlives a call.
     */
    public final RoomDatabase __db;

    public final u1831u1833u1823_2 __deleteByConnectionStatement;

    public LiveChannelDaoImpl2(final RoomDatabase __db, final u1831u1833u1823_2 __deleteByConnectionStatement) {
        this.__db = __db;
        this.__deleteByConnectionStatement = __deleteByConnectionStatement;
    }


    /**
     * Returns the channels of one connection whose favourite column equals '1', as plain models
     * with no EPG data attached. The list is never null: when the connection has no favourites, or
     * no rows at all, the loop never runs and an empty list comes back.
     */
    @Override
    public List<LiveChannelModel> getFavouritesPlain(final long connectionId) {
        // The single ? takes connectionId, while the favourite filter is the literal '1' written
        // into the SQL; a row holding that value later reads back with favourite true, because 1
        // passes the non-zero test in the loop.
        final String sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1'";
        // acquire takes the SQL and its argument count, here 1, from Room's shared statement pool;
        // the matching release in the finally block hands it back, so the statement must not be
        // used once this method returns.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(sql, 1);
        // SQLite arguments are numbered from 1, not 0, so the first and only placeholder is index
        // 1.
        int _argIndex = 1;
        __statement.bindLong( _argIndex, connectionId);
        // Room's guard against running this blocking query inside a suspending transaction; it
        // runs before the cursor opens, so a call from the wrong context fails without leaving a
        // cursor to close.
        __db.assertNotSuspendingTransaction();
        // The false flag asks Room for no in-memory copy of the cursor, since these rows are read
        // only once from front to back; the null cancellation signal means this query cannot be
        // cancelled while it runs.
        final Cursor _cursor = DbUtil.query(__db, __statement, false, null);
        // Everything after the cursor exists sits inside this try, so the finally block closes it
        // and frees the statement even when a column lookup or a row read throws.
        try {
            // Column positions are looked up by name once, before the loop, and reused for every
            // row. Because SELECT * is matched by name, reordering the table's columns changes
            // nothing here, but renaming or dropping any of these 25 makes getColumnIndexOrThrow
            // throw IllegalArgumentException before a single row is read.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Presized to the row count so the adds below never grow the backing array; with zero
            // rows this empty list is what the caller receives.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            // moveToNext starts from before the first row and returns false after the last one, so
            // each row is visited exactly once.
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                // A fresh model per row, filled only through setters; every one of the 25 columns
                // is read and set before the model is added to the result.
                _item = new LiveChannelModel();
                final long _tmpUid;
                // uid, connection_id and num go into primitive longs and are read with no null
                // test, unlike the text columns around them.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // Text columns test isNull first so that SQL NULL reaches the model as Java null;
                // the same pattern repeats for every String field below, and a new text column
                // should follow it.
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                // tv_archive and tv_archive_duration are read as text, while archive and
                // channelarchive further down are read as integers and turned into booleans;
                // changing how any of these columns is stored means changing the matching read
                // here and in the other two loops.
                if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp;
                // Boolean flags are stored as integers and become true for any non-zero value, so
                // 1 gives true, 0 gives false, and a stored 2 would also give true.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // channel_count_per_group and default_category_index stay plain ints, copied with
                // no conversion or range check.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // Models are appended in the order SQLite returned the rows; the query has no
                // ORDER BY, so the list follows the cursor's order.
                _result.add(_item);
            }
            // The list is complete before the finally block runs, so the caller gets models that
            // no longer depend on the cursor being closed just after.
            return _result;
        } finally {
            // Both steps are needed on every exit path: leaving out the close keeps the cursor's
            // resources held, and leaving out release keeps the statement out of Room's pool.
            _cursor.close();
            __statement.release();
        }
    }

    /**
     * Returns one connection's channels in a named category whose stream_type is exactly
     * 'radio_streams', as plain models. The row mapping is the same as in getFavouritesPlain
     * column for column, so a schema change has to be made in this loop, that one and getFirst50
     * alike.
     */
    @Override
    public List<LiveChannelModel> getRadioByGroup(final long connectionId, final String groupName) {
        // Two placeholders bound in order, connectionId at 1 and groupName at 2; the stream type
        // is a literal in the SQL, so only rows storing exactly that text qualify.
        final String sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND stream_type='radio_streams'";
        // The 2 must equal the number of ? markers in the SQL, because the pooled statement is
        // sized by it and both indexes below are bound into it.
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        __statement.bindLong( _argIndex, connectionId);
        _argIndex = 2;
        // A null groupName is bound as SQL NULL; since category_name = NULL is never true in SQL,
        // the call then returns an empty list rather than channels that have no category.
        if (groupName == null) {
            __statement.bindNull(_argIndex);
        } else {
            __statement.bindString(_argIndex, groupName);
        }
        // Same guard as in getFavouritesPlain, run before the cursor opens so a failure leaves
        // nothing to clean up.
        __db.assertNotSuspendingTransaction();
        // Same single front-to-back read as getFavouritesPlain, so again no in-memory copy is
        // requested.
        final Cursor _cursor = DbUtil.query(__db, __statement, false, null);
        // The try starts as soon as the cursor exists so that the finally block always runs,
        // whatever throws below.
        try {
            // Positions are resolved per call and never cached in fields, because each call gets a
            // fresh cursor whose layout comes from SELECT *.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Sized to the matching row count; with no matching rows it stays empty and is
            // returned as is.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                // A new model per matching row; nothing is reused between rows or between calls.
                _item = new LiveChannelModel();
                final long _tmpUid;
                // Primitive columns again skip the null test, so their values go in as the cursor
                // reports them.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                // category_name is still null-checked, although every returned row matched
                // groupName; for a non-null groupName each model's category name therefore equals
                // that argument.
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                // stream_type is null-checked too, even though the WHERE clause admits only
                // 'radio_streams', so every model from this method ends up holding that value.
                if (_cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (_cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (_cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp;
                // Flag columns use the same non-zero rule as in getFavouritesPlain: 0 gives false
                // and any other integer gives true.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // Count and index columns are copied as ints, exactly as in the first query.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // One model per matching row, in cursor order, with no EPG list attached.
                _result.add(_item);
            }
            // Returned before the finally block closes the cursor, which is safe because every
            // value has already been copied into the models.
            return _result;
        } finally {
            // Closing and releasing here pairs with the acquire and query above, on both the
            // normal and the exception path.
            _cursor.close();
            __statement.release();
        }
    }

    /**
     * Returns up to 50 channels of one connection, each wrapped in a LiveChannelWithEpgModel
     * together with an EPGModel list looked up by its epg_channel_id. The cursor is read twice:
     * first to collect the distinct non-null ids, then, after fillEpgLists has been given that
     * map, to build the models and attach their lists.
     */
    @Override
    public List<LiveChannelWithEpgModel> getFirst50(final long connectionId) {
        // LIMIT 50 caps the rows, so the result holds 0 to 50 wrappers; a connection with 120
        // channels still yields exactly 50.
        final String sql = "SELECT * FROM LiveChannelModel WHERE connection_id =?  LIMIT 50 ";
        final RoomSQLiteQuery __statement = RoomSQLiteQuery.acquire(sql, 1);
        int _argIndex = 1;
        // Only connectionId is bound; the limit is a literal in the SQL, so changing the page size
        // means changing the text.
        __statement.bindLong( _argIndex, connectionId);
        __db.assertNotSuspendingTransaction();
        // Unlike the other two queries, this passes true for the copy flag, letting Room copy the
        // result into memory; this result is walked twice with a rewind in between.
        final Cursor _cursor = DbUtil.query(__db, __statement, true, null);
        try {
            // Looked up once and shared by both passes; the epg_channel_id position is used three
            // times per row, for the first-pass key, for the model field and for the second-pass
            // lookup.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // First pass: gather the EPG channel ids so their EPG lists can be loaded together
            final androidx.collection.ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new androidx.collection.ArrayMap<String, ArrayList<EPGModel>>();
            // The first pass reads only epg_channel_id. Each distinct non-null id gets one empty
            // list, so rows with ids a, a and null leave a map with the single key a holding one
            // list.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // Null ids never enter the map; rows without an id get their own empty list in the
                // second pass instead.
                if (_tmpKey != null) {
                    // The containsKey test keeps a repeated id at exactly one list, which is what
                    // later lets every row with that id share the same list object.
                    if (!_collectionEpg_list.containsKey(_tmpKey)) {
                        _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row. The first pass leaves the cursor past the last row,
            // so without this the second loop's first moveToNext would return false and the method
            // would return an empty list.
            _cursor.moveToPosition(-1);
            // Called once the id map is complete and before any wrapper is built, so the second
            // pass attaches whatever lists the map holds after this call returns.
            fillEpgLists(_collectionEpg_list);
            // Sized to the row count, which the LIMIT keeps at 50 or fewer.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            // Second pass: every row gives exactly one wrapper, even a row whose channel comes out
            // null.
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpLiveTVModel;
                // Null flags for all 25 columns are taken up front and serve only the all-null
                // test that follows; the mapping below checks text columns again on its own.
                final boolean _cursorIndexOfUidIsNull = _cursor.isNull(_cursorIndexOfUid);
                final boolean _cursorIndexOfConnectionIdIsNull = _cursor.isNull(_cursorIndexOfConnectionId);
                final boolean _cursorIndexOfCategoryIdIsNull = _cursor.isNull(_cursorIndexOfCategoryId);
                final boolean _cursorIndexOfCategoryNameIsNull = _cursor.isNull(_cursorIndexOfCategoryName);
                final boolean _cursorIndexOfNumIsNull = _cursor.isNull(_cursorIndexOfNum);
                final boolean _cursorIndexOfNameIsNull = _cursor.isNull(_cursorIndexOfName);
                final boolean _cursorIndexOfStreamTypeIsNull = _cursor.isNull(_cursorIndexOfStreamType);
                final boolean _cursorIndexOfStreamIdIsNull = _cursor.isNull(_cursorIndexOfStreamId);
                final boolean _cursorIndexOfStreamIconIsNull = _cursor.isNull(_cursorIndexOfStreamIcon);
                final boolean _cursorIndexOfEpgChannelIdIsNull = _cursor.isNull(_cursorIndexOfEpgChannelId);
                final boolean _cursorIndexOfUserAgentIsNull = _cursor.isNull(_cursorIndexOfUserAgent);
                final boolean _cursorIndexOfAddedIsNull = _cursor.isNull(_cursorIndexOfAdded);
                final boolean _cursorIndexOfCustomSidIsNull = _cursor.isNull(_cursorIndexOfCustomSid);
                final boolean _cursorIndexOfTvArchiveIsNull = _cursor.isNull(_cursorIndexOfTvArchive);
                final boolean _cursorIndexOfDirectSourceIsNull = _cursor.isNull(_cursorIndexOfDirectSource);
                final boolean _cursorIndexOfTvArchiveDurationIsNull = _cursor.isNull(_cursorIndexOfTvArchiveDuration);
                final boolean _cursorIndexOfParentalControlIsNull = _cursor.isNull(_cursorIndexOfParentalControl);
                final boolean _cursorIndexOfFavouriteIsNull = _cursor.isNull(_cursorIndexOfFavourite);
                final boolean _cursorIndexOfChannelCountPerGroupIsNull = _cursor.isNull(_cursorIndexOfChannelCountPerGroup);
                final boolean _cursorIndexOfDefaultCategoryIndexIsNull = _cursor.isNull(_cursorIndexOfDefaultCategoryIndex);
                final boolean _cursorIndexOfSetAsDefaultIsNull = _cursor.isNull(_cursorIndexOfSetAsDefault);
                final boolean _cursorIndexOfArchiveIsNull = _cursor.isNull(_cursorIndexOfArchive);
                final boolean _cursorIndexOfChannelarchiveIsNull = _cursor.isNull(_cursorIndexOfChannelarchive);
                final boolean _cursorIndexOfLinkM3u8IsNull = _cursor.isNull(_cursorIndexOfLinkM3u8);
                final boolean _cursorIndexOfLinkTSIsNull = _cursor.isNull(_cursorIndexOfLinkTS);
                // A row whose columns are all null yields no channel
                if (_cursorIndexOfUidIsNull && _cursorIndexOfConnectionIdIsNull && _cursorIndexOfCategoryIdIsNull && _cursorIndexOfCategoryNameIsNull && _cursorIndexOfNumIsNull && _cursorIndexOfNameIsNull && _cursorIndexOfStreamTypeIsNull && _cursorIndexOfStreamIdIsNull && _cursorIndexOfStreamIconIsNull && _cursorIndexOfEpgChannelIdIsNull && _cursorIndexOfUserAgentIsNull && _cursorIndexOfAddedIsNull && _cursorIndexOfCustomSidIsNull && _cursorIndexOfTvArchiveIsNull && _cursorIndexOfDirectSourceIsNull && _cursorIndexOfTvArchiveDurationIsNull && _cursorIndexOfParentalControlIsNull && _cursorIndexOfFavouriteIsNull && _cursorIndexOfChannelCountPerGroupIsNull && _cursorIndexOfDefaultCategoryIndexIsNull && _cursorIndexOfSetAsDefaultIsNull && _cursorIndexOfArchiveIsNull && _cursorIndexOfChannelarchiveIsNull && _cursorIndexOfLinkM3u8IsNull && _cursorIndexOfLinkTSIsNull) {
                    // liveTVModel stays null only in that all-null case; a single non-null column
                    // is enough to build a full model, with the primitive columns then read by
                    // getLong or getInt whatever they hold.
                    _tmpLiveTVModel = null;
                } else {
                    // From here the mapping matches getFavouritesPlain field for field, so a
                    // column added to the table has to be handled in all three loops.
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    // As in the plain queries, the long and int columns carry no null test of
                    // their own.
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _tmpLiveTVModel.setUid(_tmpUid);
                    final long _tmpConnection_id;
                    _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                    _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
                    final String _tmpCategory_id;
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory_id = null;
                    } else {
                        _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
                    final String _tmpCategory_name;
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name = null;
                    } else {
                        _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
                    }
                    _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
                    final long _tmpNum;
                    _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                    _tmpLiveTVModel.setNum(_tmpNum);
                    final String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _tmpLiveTVModel.setName(_tmpName);
                    final String _tmpStream_type;
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                    }
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    final String _tmpStream_id;
                    if (_cursor.isNull(_cursorIndexOfStreamId)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                    }
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    final String _tmpStream_icon;
                    if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                    }
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    final String _tmpEpg_channel_id;
                    // epg_channel_id is read here for the model and again below as the map key;
                    // both reads come from the same row, so the stored id and the lookup key
                    // always agree.
                    if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                    }
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    final String _tmpUser_agent;
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                    }
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    final String _tmpAdded;
                    if (_cursor.isNull(_cursorIndexOfAdded)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                    }
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    final String _tmpCustom_sid;
                    if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                    }
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    final String _tmpTv_archive;
                    if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    final String _tmpDirect_source;
                    if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    final String _tmpTv_archive_duration;
                    if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    final boolean _tmpParental_control;
                    final int _tmp;
                    // The same non-zero rule turns the five flag columns into booleans, so 1 reads
                    // as true and 0 as false.
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    // Count and index columns are copied as plain ints, matching the other two
                    // loops.
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
                    final String _tmpLinkM3u8;
                    if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                        _tmpLinkM3u8 = null;
                    } else {
                        _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
                    final String _tmpLinkTS;
                    if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
                }
                // The list is chosen after the model is built and apart from it, so a wrapper gets
                // a list even when its channel is null.
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey_1;
                // The key is read again from the cursor rather than from the model, so this works
                // for an all-null row too, where the model is null and the key is null as well.
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // Every non-null id here was put into the map in the first pass, and this get
                // returns whatever the map holds for it after fillEpgLists. Rows sharing an id
                // receive the same ArrayList object, so changing one channel's list changes the
                // list every channel with that id sees.
                if (_tmpKey_1 != null) {
                    _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
                } else {
                    // A row with no id gets its own new empty list, never null and never shared
                    // with another wrapper.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                // The wrapper's fields are assigned directly rather than through setters:
                // liveTVModel may be null, while epg_list always comes either from the map or from
                // a new list.
                final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_listCollection;
                // Wrappers are appended in cursor order, the same order the first pass saw.
                _result.add(_item);
            }
            // The list is returned only after both passes are done, so no wrapper depends on the
            // cursor after it closes.
            return _result;
        } finally {
            // As in the other methods, close and release run on every exit, including a throw from
            // fillEpgLists or a column lookup.
            _cursor.close();
            __statement.release();
        }
    }
}
