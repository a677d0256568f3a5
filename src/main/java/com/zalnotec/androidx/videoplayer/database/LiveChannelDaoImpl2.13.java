/*
 * Reads LiveChannelModel rows from a Room database for one connection_id and turns each result row
 * into a LiveChannelModel in a plain list. All three methods follow the same steps in the same
 * order: take a pooled RoomSQLiteQuery, bind arguments by 1-based position, check the transaction
 * state, run the query, look up every column index by name once, then walk the cursor and copy
 * each column into a new model through its setters. Two of the queries collapse rows per
 * category_id and return one model per category with a channel count, while the other returns the
 * individual channels of a named category. The cursor and statement are always closed and released
 * in a finally block, so callers get a list with no open resources.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DbUtil;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;

// Room query methods that read live channel rows, including the tv archive, epg and grouped
// category lookups.
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelDao {
    /**
     * Room database that every query runs against; each method uses it both for the
     * transaction-state check and to open its cursor, and being final it cannot change after
     * construction.
     */
    public final RoomDatabase database;

    public LiveChannelDaoImpl2(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Returns one model per category that has at least one channel of this connection whose
     * tv_archive text equals '1', sorted by default_category_index. Because the comparison is
     * against the string '1', a channel storing '0', NULL or any other text is left out, and a
     * category whose channels all fail the test never appears. An unknown connection_id or an
     * empty table gives an empty list, never null.
     */
    @Override
    public List<LiveChannelModel> getTvArchiveCategories(final long connection_id) {
        // GROUP BY category_id folds each category into one row, and COUNT(*) counts the matching
        // channels in it under the alias that the loop reads into setChannel_count_per_group. For
        // example, three archived channels in category 5 become a single model whose count is 3.
        // The other columns come from one of the grouped rows, since SQLite allows bare columns
        // beside an aggregate, so fields like name or stream_id describe one channel of the
        // category. Rows whose category_id is NULL all fall into one shared group.
        String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index";
        // Takes a statement from Room's shared pool sized for one argument; the size must match
        // the number of ? placeholders, and the statement has to be released afterwards, which the
        // finally block does.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        // Arguments bind by 1-based position, so index 1 fills the only placeholder with
        // connection_id.
        int _argIndex = 1;
        statement.bindLong(_argIndex, connection_id);
        // Room check that throws IllegalStateException when this blocking read comes from a
        // context inherited from a suspending transaction it is not part of; it has to run before
        // the query is opened.
        database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory first and null passes no cancellation
        // signal, so the cursor stays tied to the database until it is closed below.
        final Cursor cursor = DbUtil.query(database, statement, false, null);
        // Everything from here reads the open cursor; any exception, including a missing column,
        // still passes through the finally block.
        try {
            // Column positions are resolved by name once before the loop instead of for every row.
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent, so
            // every column listed here must be present in the query result, including the
            // channel_count_per_group alias.
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // The list capacity comes from the row count, which for this grouped query is the
            // number of categories, not the number of channels.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            // The cursor starts before the first row and moveToNext returns false after the last
            // one, so an empty result skips the loop and returns an empty list.
            while (cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                // uid and connection_id are read as primitive longs with no null check.
                _tmpUid = cursor.getLong(cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // Nullable text columns are checked with isNull first so that a SQL NULL becomes a
                // Java null on the model; the same pattern repeats for every String field below.
                if (cursor.isNull(cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                // num is read as a long without a null check, like uid.
                final long _tmpNum;
                _tmpNum = cursor.getLong(cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (cursor.isNull(cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = cursor.getString(cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                // Every row here passed tv_archive = '1', including the one that supplies the
                // grouped row's bare columns, so this string is always '1' in this method's
                // results.
                if (cursor.isNull(cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                // Flags are stored as integers and any nonzero value maps to true, so 1 gives true
                // and 0 gives false; parental_control, favourite, set_as_default, archive and
                // channelarchive all follow this rule.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = cursor.getInt(cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                // This is the COUNT(*) of the group, so it is at least 1 for any returned model,
                // since a group only exists when one of its rows matched.
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = cursor.getInt(cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                // default_category_index is also the ORDER BY key, so the returned list is already
                // in ascending order of this value.
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = cursor.getInt(cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_2 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(cursorIndexOfArchive);
                _tmpArchive = _tmp_3 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_4 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                // The two link columns are nullable text and map to null when they are absent.
                final String _tmpLinkM3u8;
                if (cursor.isNull(cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // Each cursor row adds exactly one new model; nothing is merged or deduplicated
                // here, so the list keeps the cursor's order.
                _result.add(_item);
            }
            // The list is returned from inside try, and the finally block still runs before the
            // caller receives it.
            return _result;
        } finally {
            // Closing the cursor frees the query's resources and releasing the statement returns
            // it to the pool; the statement must not be used after release, and both happen even
            // when mapping throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns every channel of one connection whose category_name equals groupName exactly and
     * whose channelarchive flag matches isarchive. There is no grouping and no ORDER BY, so the
     * order is whatever SQLite produces.
     */
    @Override
    public List<LiveChannelModel> getByGroupChannelArchiveModels(final long connectionId, final String groupName,
                                                                 final boolean isarchive) {
        // There is no COUNT in this query, yet the loop still reads channel_count_per_group, so
        // with SELECT * that column has to exist in the LiveChannelModel table itself for
        // getColumnIndexOrThrow to succeed; its stored value is copied unchanged.
        String sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
        // Three placeholders, so the pooled statement is acquired with three argument slots,
        // filled in order 1, 2 and 3 below.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 3);
        int _argIndex = 1;
        statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null groupName binds SQL NULL; since category_name = NULL is never true, that call
        // returns an empty list rather than the channels that have no category.
        if (groupName == null) {
            statement.bindNull(_argIndex);
        } else {
            statement.bindString(_argIndex, groupName);
        }
        _argIndex = 3;
        // The boolean is bound as 1 or 0 to match the integer storage that the loop reads back
        // with != 0; for example, isarchive set to true selects rows whose channelarchive is
        // exactly 1.
        final int _tmp = isarchive ? 1 : 0;
        statement.bindLong(_argIndex, _tmp);
        // Same transaction-state check as in the other methods, made before the cursor opens.
        database.assertNotSuspendingTransaction();
        // Opened without copying and without a cancellation signal, like the other queries; the
        // cursor stays open until the finally block.
        final Cursor cursor = DbUtil.query(database, statement, false, null);
        try {
            // Every name must be present in the selected table row, or IllegalArgumentException is
            // thrown before any row is read.
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Here the capacity equals the number of matching channels, because each row becomes
            // one model.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = cursor.getLong(cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // A SQL NULL category_id becomes a Java null, while category_name is never null
                // here because the WHERE clause only matches a bound non-null name.
                if (cursor.isNull(cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = cursor.getLong(cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (cursor.isNull(cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    _tmpEpg_channel_id = cursor.getString(cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (cursor.isNull(cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp_1;
                // Any nonzero stored flag reads as true, zero as false.
                _tmp_1 = cursor.getInt(cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_1 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(cursorIndexOfFavourite);
                _tmpFavourite = _tmp_2 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // Copied straight from the stored column; this query does not compute any count.
                _tmpChannel_count_per_group = cursor.getInt(cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = cursor.getInt(cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_3 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_4;
                _tmp_4 = cursor.getInt(cursorIndexOfArchive);
                _tmpArchive = _tmp_4 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_5;
                // The WHERE clause bound channelarchive to isarchive, so this flag always equals
                // the isarchive argument for rows returned by this method.
                _tmp_5 = cursor.getInt(cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_5 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (cursor.isNull(cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // One model per matching channel, in cursor order.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the statement released whether the loop finished or threw.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns one model per category for the connection, counting only channels that have a usable
     * epg_channel_id and whose archive flag equals isarchive, sorted by default_category_index.
     * This filters on archive, while the previous method filters on channelarchive.
     */
    @Override
    public List<LiveChannelModel> getEpgCategoriesArchived(final long connection_id, final boolean isarchive) {
        // epg_channel_id != 'null' drops rows that hold the literal text null, != '' drops empty
        // strings, and a real SQL NULL is dropped too because a comparison with NULL is never
        // true. For example, a category whose channels have epg ids abc, empty, the text null and
        // SQL NULL keeps only abc, so it appears with a count of 1. A category with no surviving
        // channel does not appear.
        String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =? GROUP BY category_id ORDER BY default_category_index";
        // Two placeholders: connection_id at position 1 and the archive flag at position 2.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        int _argIndex = 1;
        statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // true binds 1 and false binds 0, the same integer encoding that the loop decodes with !=
        // 0.
        final int _tmp = isarchive ? 1 : 0;
        statement.bindLong(_argIndex, _tmp);
        database.assertNotSuspendingTransaction();
        // The cursor stays open over the grouped result until the finally block closes it.
        final Cursor cursor = DbUtil.query(database, statement, false, null);
        try {
            final int cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            // The alias from COUNT(*) is resolved here, so renaming it in the SQL without changing
            // this name makes every call throw.
            final int cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Sized to the number of categories that survived the filters.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                _tmpUid = cursor.getLong(cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = cursor.getLong(cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                if (cursor.isNull(cursorIndexOfCategoryId)) {
                    _tmpCategory_id = null;
                } else {
                    _tmpCategory_id = cursor.getString(cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategory_id);
                final String _tmpCategory_name;
                if (cursor.isNull(cursorIndexOfCategoryName)) {
                    _tmpCategory_name = null;
                } else {
                    _tmpCategory_name = cursor.getString(cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategory_name);
                final long _tmpNum;
                _tmpNum = cursor.getLong(cursorIndexOfNum);
                _item.setNum(_tmpNum);
                final String _tmpName;
                if (cursor.isNull(cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = cursor.getString(cursorIndexOfName);
                }
                _item.setName(_tmpName);
                final String _tmpStream_type;
                if (cursor.isNull(cursorIndexOfStreamType)) {
                    _tmpStream_type = null;
                } else {
                    _tmpStream_type = cursor.getString(cursorIndexOfStreamType);
                }
                _item.setStream_type(_tmpStream_type);
                final String _tmpStream_id;
                if (cursor.isNull(cursorIndexOfStreamId)) {
                    _tmpStream_id = null;
                } else {
                    _tmpStream_id = cursor.getString(cursorIndexOfStreamId);
                }
                _item.setStream_id(_tmpStream_id);
                final String _tmpStream_icon;
                if (cursor.isNull(cursorIndexOfStreamIcon)) {
                    _tmpStream_icon = null;
                } else {
                    _tmpStream_icon = cursor.getString(cursorIndexOfStreamIcon);
                }
                _item.setStream_icon(_tmpStream_icon);
                final String _tmpEpg_channel_id;
                if (cursor.isNull(cursorIndexOfEpgChannelId)) {
                    _tmpEpg_channel_id = null;
                } else {
                    // Because of the WHERE clause, the value here comes from a row that passed all
                    // three tests, so it is never null, empty or the text null in this method's
                    // results.
                    _tmpEpg_channel_id = cursor.getString(cursorIndexOfEpgChannelId);
                }
                _item.setEpg_channel_id(_tmpEpg_channel_id);
                final String _tmpUser_agent;
                if (cursor.isNull(cursorIndexOfUserAgent)) {
                    _tmpUser_agent = null;
                } else {
                    _tmpUser_agent = cursor.getString(cursorIndexOfUserAgent);
                }
                _item.setUser_agent(_tmpUser_agent);
                final String _tmpAdded;
                if (cursor.isNull(cursorIndexOfAdded)) {
                    _tmpAdded = null;
                } else {
                    _tmpAdded = cursor.getString(cursorIndexOfAdded);
                }
                _item.setAdded(_tmpAdded);
                final String _tmpCustom_sid;
                if (cursor.isNull(cursorIndexOfCustomSid)) {
                    _tmpCustom_sid = null;
                } else {
                    _tmpCustom_sid = cursor.getString(cursorIndexOfCustomSid);
                }
                _item.setCustom_sid(_tmpCustom_sid);
                final String _tmpTv_archive;
                if (cursor.isNull(cursorIndexOfTvArchive)) {
                    _tmpTv_archive = null;
                } else {
                    _tmpTv_archive = cursor.getString(cursorIndexOfTvArchive);
                }
                _item.setTv_archive(_tmpTv_archive);
                final String _tmpDirect_source;
                if (cursor.isNull(cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = cursor.getString(cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final String _tmpTv_archive_duration;
                if (cursor.isNull(cursorIndexOfTvArchiveDuration)) {
                    _tmpTv_archive_duration = null;
                } else {
                    _tmpTv_archive_duration = cursor.getString(cursorIndexOfTvArchiveDuration);
                }
                _item.setTv_archive_duration(_tmpTv_archive_duration);
                final boolean _tmpParental_control;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(cursorIndexOfParentalControl);
                _tmpParental_control = _tmp_1 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(cursorIndexOfFavourite);
                _tmpFavourite = _tmp_2 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // The per-category count of channels that passed every filter, always at least 1.
                _tmpChannel_count_per_group = cursor.getInt(cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = cursor.getInt(cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_3;
                _tmp_3 = cursor.getInt(cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_3 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_4;
                // The archive flag always equals the isarchive argument here, since every grouped
                // row matched archive = ?.
                _tmp_4 = cursor.getInt(cursorIndexOfArchive);
                _tmpArchive = _tmp_4 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_5;
                _tmp_5 = cursor.getInt(cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_5 != 0;
                _item.setChannelarchive(_tmpChannelarchive);
                final String _tmpLinkM3u8;
                if (cursor.isNull(cursorIndexOfLinkM3u8)) {
                    _tmpLinkM3u8 = null;
                } else {
                    _tmpLinkM3u8 = cursor.getString(cursorIndexOfLinkM3u8);
                }
                _item.setLinkM3u8(_tmpLinkM3u8);
                final String _tmpLinkTS;
                if (cursor.isNull(cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = cursor.getString(cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);
                // Each grouped row adds one model, so the list holds one entry per category.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Cleanup runs on every exit path; the pooled statement must not be used after
            // release.
            cursor.close();
            statement.release();
        }
    }

}
