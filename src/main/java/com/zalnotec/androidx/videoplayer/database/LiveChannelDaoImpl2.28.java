/*
 * Reads live channel rows from the LiveChannelModel table through Room and turns each result row
 * into a LiveChannelModel by calling its setters one column at a time. getAll returns every stored
 * row. getEpgCategoriesLocked and getCategoriesLockedArchived collapse one connection's rows into
 * one row per category_id, each with a per-group count, filtered by the parental flag and then
 * either by EPG id or by stream type and archive flag. Every method runs the same steps in order:
 * acquire a pooled statement, bind its arguments, assert the thread is not in a suspending
 * transaction, run the query, resolve column indexes once, map the rows, and finally close the
 * cursor and release the statement. The database field is the only state the methods share.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract queries of Daos.LiveChannelDao and keeps no state besides the database.
 * Each call builds a fresh list from a fresh query, so nothing is cached between calls and two
 * calls return separate model objects.
 */
public final class LiveChannelDaoImpl2 extends Daos.LiveChannelDao {
    /**
     * Database that every query in this class runs against; the methods only read through it and
     * never reassign or change it.
     */
    public final RoomDatabase database;

    public LiveChannelDaoImpl2(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns every row of LiveChannelModel with no WHERE, GROUP BY or ORDER BY clause, so the
     * list order is whatever order SQLite yields. An empty table gives an empty list, never null.
     */
    @Override
    public List<LiveChannelModel> getAll() {
        final String _sql = "SELECT * FROM LiveChannelModel ";
        // Takes a statement from Room's shared pool, declared with zero bind arguments. It must go
        // back through release in the finally block, or the pooled object is never returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room check that throws when called inside a suspending transaction. It sits before the
        // query, so that failure happens before any cursor is opened and there is nothing to clean
        // up.
        database.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor (false) and without a cancellation signal
        // (null). From here on the cursor must be closed, which the finally block guarantees on
        // every path.
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each column index is looked up by name once, before the loop, and reused for every
            // row. If any of these 25 names is absent from the result, the lookup throws before a
            // single model is built.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Pre-sizes the list to the row count so it does not grow while filling. With zero
            // rows the loop never runs and the empty list is returned.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            // A fresh cursor sits before the first row, so the first moveToNext lands on row one.
            // The loop ends when moveToNext returns false after the last row.
            while(cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                // uid is a primitive long read without a null check, so a SQL NULL in this column
                // comes back from the cursor as 0, not as null.
                final long _tmpUid;
                _tmpUid = cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                // connection_id is handled the same way as uid: no null check, so it is always a
                // number in the model.
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // Text columns are checked with isNull first, so a SQL NULL becomes a Java null in
                // the model. The same pattern repeats for every String field below.
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                // num is another primitive long read directly; unlike the text fields around it,
                // it can never be null in the model.
                final long _tmpNum;
                _tmpNum = cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                // Booleans are stored as integers, and any nonzero value reads as true. For
                // example, stored 1 or 2 both give true, and only 0 gives false. A NULL reads as 0
                // and so becomes false.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                // In getAll this value is copied straight from the stored column; no count is
                // computed by this query.
                final int _tmp_channel_count_per_group = cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmp_channel_count_per_group);
                // default_category_index is a plain int with no null check; the two grouped
                // queries below sort their results by it.
                final int _tmp_default_category_index = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmp_default_category_index);
                // set_as_default, archive and channelarchive use the same int-to-boolean rule:
                // nonzero means true.
                final boolean _tmp_set_as_default;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmp_set_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmp_set_as_default);
                final boolean _tmp_archive;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(_cursorIndexOfArchive);
                _tmp_archive = _tmp_3 != 0;
                _item.setArchive(_tmp_archive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                // The two link columns are nullable text and keep the isNull guard, so a row
                // without links yields null fields rather than strings.
                final String _tmpLinkM3u8;
                if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // A model is added only after all of its setters have run, so the list never holds
                // a half-filled item, even if a later row throws.
                _result.add(_item);
            }
            // The return sits inside try, so the finally block still closes the cursor and
            // releases the statement after the list is built.
            return _result;
        } finally {
            // The cursor is closed before the statement is released. Both steps run on success and
            // on any exception thrown while mapping, such as a missing column name.
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one model per category_id among the rows of the given connection that have a usable
     * EPG id and whose parental_control equals islock, ordered by default_category_index. Columns
     * other than the count take their values from one row of each group, and the query does not
     * fix which row. For example, three matching channels in category "7" and one in "9" give two
     * models, whose COUNT(*) values are 3 and 1.
     */
    @Override
    public List<LiveChannelModel> getEpgCategoriesLocked(final long connection_id, final boolean islock) {
        // The clause epg_channel_id != 'null' drops rows whose id is the literal text "null", and
        // != '' drops empty strings. Comparing a real SQL NULL yields NULL, so rows with no id at
        // all drop out too.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  GROUP BY category_id ORDER BY default_category_index";
        // Two placeholders, bound by 1-based position: connection_id at 1 and the lock flag at 2,
        // matching the order of the question marks in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // The boolean is bound as 1 or 0, the same encoding the mapping below turns back into a
        // boolean. For example, islock true binds 1 and matches only rows whose parental_control
        // is 1.
        final int _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Binding happens before this check because it touches no database state; only the query
        // itself needs the thread check.
        database.assertNotSuspendingTransaction();
        // Runs the grouped query. Each cursor row is already one category group, not one channel.
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // SELECT * still returns every table column alongside the aggregate, so the same 25
            // names are resolved here as in getAll, once, before the loop.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Capacity equals the number of groups, not channels. With the example above it is 2,
            // even though four channels matched.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            // Each pass maps one category group into one model, in ascending
            // default_category_index order as the SQL returns them.
            while(cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                // Every row in a group matched parental_control = islock, so this field always
                // equals the islock argument in the returned models.
                final boolean _tmpParental_control;
                // The int is compared inline here instead of through a temporary, but the rule is
                // unchanged: nonzero means true.
                _tmpParental_control = cursor.getInt(_cursorIndexOfParentalControl) != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                _tmpFavourite = cursor.getInt(_cursorIndexOfFavourite) != 0;
                _item.setFavourite(_tmpFavourite);
                // The value is read as an int and copied as is, with no conversion or null check.
                final int _tmp_channel_count_per_group = cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmp_channel_count_per_group);
                // The query sorts by this column, so the list arrives in ascending order of this
                // value. Ties keep whatever order SQLite yields.
                final int _tmp_default_category_index = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmp_default_category_index);
                final boolean _tmp_set_as_default;
                _tmp_set_as_default = cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                _item.setSet_as_default(_tmp_set_as_default);
                final boolean _tmp_archive;
                _tmp_archive = cursor.getInt(_cursorIndexOfArchive) != 0;
                _item.setArchive(_tmp_archive);
                final boolean _tmpChannelarchive;
                _tmpChannelarchive = cursor.getInt(_cursorIndexOfChannelarchive) != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                // The link fields keep the same null guard as in getAll; a group whose chosen row
                // has no link yields null here.
                final String _tmpLinkM3u8;
                if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // One model is added per group, so duplicate category_id values never appear in
                // this list.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cleanup order matches getAll: close the cursor, then return the statement to the
            // pool, whether mapping succeeded or threw.
            cursor.close();
            _statement.release();
        }
    }

    /**
     * Same grouping as getEpgCategoriesLocked, but filtered by category_id instead of EPG id, with
     * an exact stream_type match and an archive flag added. Example: connection 4 and stream type
     * "live" with three archive=1 rows in category "A" and one archive=0 row in "B"; isarchive
     * true returns one model for "A", whose COUNT(*) is 3.
     */
    @Override
    public List<LiveChannelModel> getCategoriesLockedArchived(final long connection_id, final String stream_type,
            final boolean islock, final boolean isarchive) {
        // category_id != 'null' excludes both the literal text "null" and, by SQL NULL comparison
        // rules, rows with no category. Both flags must equal the bound 0 or 1 exactly.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND archive=? GROUP BY category_id ORDER BY default_category_index";
        // Four placeholders in this order: connection_id, stream_type, lock flag, archive flag.
        // The _argIndex steps below must follow the order of the question marks in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as SQL NULL. Since stream_type = NULL is never true, such a
        // call returns an empty list rather than all stream types.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // Lock flag example: islock false binds 0 and keeps only rows whose parental_control is 0.
        final int _tmp = islock ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 4;
        // isarchive true binds 1, so only rows with archive equal to 1 take part in any group.
        final int _tmp_1 = isarchive ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp_1);
        // The thread check comes after all four bindings but before the query, so an assertion
        // failure never leaves an open cursor.
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(database, _statement, false, null);
        try {
            // These lookups repeat the ones in the other two methods. A rename of any column must
            // be made in all three methods and in the SQL, or that lookup throws at runtime.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Sized to the number of category groups that passed all four filters; no match gives
            // an empty list.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            while(cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                // uid and connection_id come from one row of the group. connection_id always
                // equals the argument, because every grouped row matched it.
                final long _tmpUid;
                _tmpUid = cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = cursor.getLong(_cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(_cursorIndexOfName);
                }
                _item.setName(_tmpName);
                // stream_type is read back through the null guard even though every grouped row
                // matched the bound value, so non-empty results carry that same text.
                final String _tmpStream_type;
                if (cursor.isNull(_cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(_cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(_cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(_cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(_cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(_cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = cursor.getString(_cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(_cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(_cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(_cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(_cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(_cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(_cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (cursor.isNull(_cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(_cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(_cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                _tmpParental_control = cursor.getInt(_cursorIndexOfParentalControl) != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                _tmpFavourite = cursor.getInt(_cursorIndexOfFavourite) != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmp_channel_count_per_group = cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmp_channel_count_per_group);
                final int _tmp_default_category_index = cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmp_default_category_index);
                final boolean _tmp_set_as_default;
                _tmp_set_as_default = cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                _item.setSet_as_default(_tmp_set_as_default);
                // Only rows with archive equal to the bound flag were grouped, so this field
                // always equals isarchive in the returned models.
                final boolean _tmp_archive;
                _tmp_archive = cursor.getInt(_cursorIndexOfArchive) != 0;
                _item.setArchive(_tmp_archive);
                // channelarchive is a separate stored flag and is not filtered by this query, so
                // it can differ from archive.
                final boolean _tmpChannelarchive;
                _tmpChannelarchive = cursor.getInt(_cursorIndexOfChannelarchive) != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // One model per category, added after all setters, as in the other two methods.
                _result.add(_item);
            }
            // The return happens inside try, so cursor and statement cleanup still runs after the
            // list is complete.
            return _result;
        } finally {
            // The cursor is closed and the statement released on every exit path, including a
            // missing column or a failed read.
            cursor.close();
            _statement.release();
        }
    }
}
