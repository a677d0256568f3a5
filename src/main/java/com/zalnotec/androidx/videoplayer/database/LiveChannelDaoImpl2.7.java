/*
 * Reads and writes LiveChannelModel rows scoped to one connection: a grouped category query, a
 * channel lookup with its EPG list, an archive count, a category delete and a whole-connection
 * replacement. Every read binds its arguments into a RoomSQLiteQuery, calls database.ᠨᠨ᠓() before
 * DbUtil.query, maps columns to model setters by index, and always closes the cursor and releases
 * the query in a finally block. Both writes run their work between database.ᠰᠷ᠘() and
 * database.ᠵᠣᠷ(), calling database.ᠾᠪᠴ() only after the work returns without throwing. The shared
 * database field is used by every method, while deleteByCategoryStatement hands out a SqlStatement
 * that has to be handed back through ᠷ᠗ᠦ(). Flags are kept as integers: bound as 1 or 0 and read
 * back as true for any nonzero value.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.u1831u1833u1823_2;
import androidx.room.RoomDatabase;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorUtil;
import dbutil.DbUtil;
import sqlitedb.SqlStatement;

/**
 * Implements the abstract methods of DatabaseDaos.LiveChannelModelDao; replaceAllForConnection
 * delegates its body to replaceAllForConnectionDefault, passing this instance along with its
 * arguments.
 */
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelModelDao {
    /**
     * Used by every method: each read calls ᠨᠨ᠓() on it before querying, and both writes frame
     * their work with its ᠰᠷ᠘(), ᠾᠪᠴ() and ᠵᠣᠷ() calls in that order.
     */
    public final RoomDatabase database;
    public final u1831u1833u1823_2 preparedStatement;
    /**
     * Supplies the statement deleteByCategory binds; each ᠳ᠑ᠦ() call has to be matched by a ᠷ᠗ᠦ()
     * call with the same statement, which deleteByCategory makes in its outer finally block.
     */
    public final u1831u1833u1823_2 deleteByCategoryStatement;
    public final u1831u1833u1823_2 otherPreparedStatement;

    public LiveChannelDaoImpl2(final RoomDatabase database, final u1831u1833u1823_2 preparedStatement,
                               final u1831u1833u1823_2 deleteByCategoryStatement,
                               final u1831u1833u1823_2 otherPreparedStatement) {
        this.database = database;
        this.preparedStatement = preparedStatement;
        this.deleteByCategoryStatement = deleteByCategoryStatement;
        this.otherPreparedStatement = otherPreparedStatement;
    }

    /**
     * Returns one LiveChannelModel per category_id for the connection, keeping only rows that
     * match the stream type, parental flag and archive flag and whose category_name contains the
     * characters 24, sorted by default_category_index. Because of GROUP BY, the plain columns of
     * each item come from one row of its group as SQLite picks it, while channel_count_per_group
     * holds the number of matching rows; for example three matching channels in one category give
     * a single item with count 3. An empty list is returned when nothing matches.
     */
    @Override
    public List<LiveChannelModel> getCategoriesFiltered24(final long connection_id,
                                                          final String stream_type, final boolean islock, final boolean isarchive) {
        // The comparison with the text 'null' drops rows whose category_id holds that word; rows
        // whose category_id is SQL NULL are dropped as well, because != against NULL never
        // evaluates to true. The '%24%' pattern is part of the SQL and is not a bound argument.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND archive=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        final int _argCount = 4;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        // Placeholders are numbered from 1 in the order they appear in the SQL: connection_id,
        // stream_type, parental_control, archive; changing the SQL means renumbering these binds.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as SQL NULL, and stream_type = NULL is never true, so a null
        // argument yields an empty list rather than all stream types.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }

        // SQLite has no boolean type, so each flag is bound as 1 or 0; with islock true and
        // isarchive false, index 3 gets 1 and index 4 gets 0.
        int i = 0;
        if (islock) {
            i = 1;
        }
        _argIndex = 3;
        _statement.bindLong(_argIndex, (long) i);
        // The same variable carries both flags, so it must be reset to 0 here; without the reset a
        // true islock would also bind 1 for archive.
        i = 0;
        if (isarchive) {
            i = 1;
        }
        _argIndex = 4;
        _statement.bindLong(_argIndex, (long) i);
        database.ᠨᠨ᠓();
        final Cursor _cursor = DbUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once before the row loop so every row is read by
            // index instead of by name.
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

            // This column exists only because the SQL aliases COUNT(*) as channel_count_per_group;
            // renaming the alias in the SQL requires renaming this lookup too.
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");

            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");

            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");

            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");

            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");

            final int _cursorIndexOfLinkM3U8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");

            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");

            // Presized with the cursor's row count, which here equals the number of distinct
            // category_id groups.
            final List<LiveChannelModel> _result = new ArrayList<>(_cursor.getCount());

            // The cursor starts before the first row, so moveToNext visits every row and the loop
            // body never runs on an empty result.
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();

                // uid, connection_id and num are read as plain longs with no isNull check, unlike
                // the text columns below.
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);

                final long _tmpConnectionId;
                _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnectionId);

                // Text columns are checked with isNull first so a SQL NULL reaches the model as
                // Java null.
                final String _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                }
                _item.setCategory_id(_tmpCategoryId);

                final String _tmpCategoryName;
                if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                    _tmpCategoryName = null;
                } else {
                    _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                }
                _item.setCategory_name(_tmpCategoryName);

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

                // Stored integers become booleans through != 0: a stored 0 gives false, while 1 or
                // any other nonzero value such as 2 gives true.
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);

                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);

                // The grouped count lands here; every group contains at least one matching row, so
                // the value is at least 1.
                final int _tmpChannel_count_per_group;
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

                final String _tmpLinkM3U8;
                if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
                    _tmpLinkM3U8 = null;
                } else {
                    _tmpLinkM3U8 = _cursor.getString(_cursorIndexOfLinkM3U8);
                }
                _item.setLinkM3u8(_tmpLinkM3U8);

                final String _tmpLinkTS;
                if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLinkTS = null;
                } else {
                    _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
                }
                _item.setLinkTS(_tmpLinkTS);

                _result.add(_item);
            }

            // The list is returned while the finally block still runs, so the cursor is closed
            // only after every item has been built.
            return _result;
        } finally {
            // Closing the cursor and releasing the query run even when a lookup or setter throws,
            // so a failed mapping leaves neither behind.
            _cursor.close();

            _statement.release();

        }
    }

    /**
     * Deletes through the prepared statement, binding connectionID at index 1 and categoryID at
     * index 2; the placeholder order in that statement's SQL has to match this binding order. The
     * count returned by executeUpdateDelete is discarded, so the caller cannot tell how many rows
     * went away.
     */
    @Override
    public void deleteByCategory(final long connectionID, final String categoryID) {
        database.ᠨᠨ᠓();
        final SqlStatement _stmt = deleteByCategoryStatement.ᠳ᠑ᠦ();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, connectionID);
        _argIndex = 2;
        // A null categoryID is bound as SQL NULL rather than being rejected.
        if (categoryID == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, categoryID);
        }
        // Binding happens before this try, so only from here on is the statement guaranteed to go
        // back through ᠷ᠗ᠦ(); the outer finally does that even when the inner block throws.
        try {
            // ᠾᠪᠴ() is reached only when executeUpdateDelete returns normally, while the inner
            // finally runs ᠵᠣᠷ() in every case, so an exception skips ᠾᠪᠴ() but never ᠵᠣᠷ().
            database.ᠰᠷ᠘();
            try {
                _stmt.executeUpdateDelete();
                database.ᠾᠪᠴ();
            } finally {
                database.ᠵᠣᠷ();
            }
        } finally {
            deleteByCategoryStatement.ᠷ᠗ᠦ(_stmt);
        }
    }

    /**
     * Counts the connection's rows whose tv_archive holds the text '1'. The connection id is bound
     * as a number and compared with LIKE; since the bound value has no wildcard, connection 42
     * matches connection_id 42 but not 142.
     */
    @Override
    public long countTvArchive(final long connectionID) {
        final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND tv_archive = '1'";
        final int _argCount = 1;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        database.ᠨᠨ᠓();
        final Cursor _cursor = DbUtil.query(database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) without GROUP BY returns exactly one row even when nothing matches, so that
            // row already carries 0; the else branch covers only a cursor that has no row at all.
            if (_cursor.moveToFirst()) {
                final long _tmp;
                // Column 0 is the only column the SQL selects, so it is read by position instead
                // of by name.
                _tmp = _cursor.getLong(0);
                _result = _tmp;
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Runs replaceAllForConnectionDefault between the same three database calls deleteByCategory
     * uses; if the delegate throws, ᠾᠪᠴ() is skipped and ᠵᠣᠷ() still runs from the finally block,
     * so any step added to the replacement belongs inside this try.
     */
    @Override
    public void replaceAllForConnection(final List<LiveChannelModel> channelList,
                                        final long connectionID) {
        database.ᠰᠷ᠘();
        try {
            replaceAllForConnectionDefault(this, channelList, connectionID);
            database.ᠾᠪᠴ();
        } finally {
            database.ᠵᠣᠷ();
        }
    }

    /**
     * Finds the connection's channel with the given stream_id and pairs it with an EPG list. The
     * cursor is walked twice: the first pass gathers each non-null epg_channel_id as a key with an
     * empty list, fillEpgLists then receives that map, and the second step maps only the first
     * row. Returns null when no row matches, and only the first row when several match.
     */
    @Override
    public LiveChannelWithEpgModel getByStreamId(final long connectionId, final String streamId
    ) {
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND stream_id = ?";
        final int _argCount = 2;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null streamId is bound as SQL NULL, and stream_id = NULL is never true, so the method
        // then returns null.
        if (streamId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, streamId);
        }

        database.ᠨᠨ᠓();
        final Cursor _cursor = DbUtil.query(database, _statement, true, null);
        try {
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
            final int _cursorIndexOfLinkM3U8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Collect the EPG channel ids of all rows so their EPG lists can be loaded in one pass
            final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpg_list = new androidx.collection.u1820u1834u182f_2<>();
            // containsKey keeps a repeated epg_channel_id from replacing the list already created
            // for it, and null ids are skipped so rows without one add no key.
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
            // The key pass leaves the cursor after the last row; rewinding to -1 returns it to its
            // starting position before the row is mapped.
            _cursor.moveToPosition(-1);
            // Runs after every key has been added and before any model is built, so the list
            // attached below is whatever the map holds for the key once this call returns.
            fillEpgLists(_collectionEpg_list);
            final LiveChannelWithEpgModel _result;
            if (_cursor.moveToFirst()) {
                final LiveChannelModel _tmpLiveTVModel;
                // A row with every column null carries no channel
                final boolean _cursorIndexIsNullliveTVModel = _cursor.isNull(_cursorIndexOfUid)
                        && _cursor.isNull(_cursorIndexOfConnectionId)
                        && _cursor.isNull(_cursorIndexOfCategoryId)
                        && _cursor.isNull(_cursorIndexOfCategoryName)
                        && _cursor.isNull(_cursorIndexOfNum)
                        && _cursor.isNull(_cursorIndexOfName)
                        && _cursor.isNull(_cursorIndexOfStreamType)
                        && _cursor.isNull(_cursorIndexOfStreamId)
                        && _cursor.isNull(_cursorIndexOfStreamIcon)
                        && _cursor.isNull(_cursorIndexOfEpgChannelId)
                        && _cursor.isNull(_cursorIndexOfUserAgent)
                        && _cursor.isNull(_cursorIndexOfAdded)
                        && _cursor.isNull(_cursorIndexOfCustomSid)
                        && _cursor.isNull(_cursorIndexOfTvArchive)
                        && _cursor.isNull(_cursorIndexOfDirectSource)
                        && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
                        && _cursor.isNull(_cursorIndexOfParentalControl)
                        && _cursor.isNull(_cursorIndexOfFavourite)
                        && _cursor.isNull(_cursorIndexOfChannelCountPerGroup)
                        && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
                        && _cursor.isNull(_cursorIndexOfSetAsDefault)
                        && _cursor.isNull(_cursorIndexOfArchive)
                        && _cursor.isNull(_cursorIndexOfChannelarchive)
                        && _cursor.isNull(_cursorIndexOfLinkM3U8)
                        && _cursor.isNull(_cursorIndexOfLinkTS);
                // When every column is null the wrapper is still created with a null liveTVModel;
                // its epg_channel_id is then null as well, so it gets an empty list, and callers
                // receive a non-null wrapper without a channel.
                if (_cursorIndexIsNullliveTVModel) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    // Only the row under moveToFirst is mapped, so any further matching rows are
                    // ignored.
                    long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _tmpLiveTVModel.setUid(_tmpUid);
                    long _tmpConnectionId;
                    _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                    _tmpLiveTVModel.setConnection_id(_tmpConnectionId);
                    String _tmpCategoryId;
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategoryId = null;
                    } else {
                        _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    _tmpLiveTVModel.setCategory_id(_tmpCategoryId);
                    String _tmpCategoryName;
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategoryName = null;
                    } else {
                        _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
                    }
                    _tmpLiveTVModel.setCategory_name(_tmpCategoryName);
                    long _tmpNum;
                    _tmpNum = _cursor.getLong(_cursorIndexOfNum);
                    _tmpLiveTVModel.setNum(_tmpNum);
                    String _tmpName;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                    }
                    _tmpLiveTVModel.setName(_tmpName);
                    String _tmpStream_type;
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpStream_type = null;
                    } else {
                        _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
                    }
                    _tmpLiveTVModel.setStream_type(_tmpStream_type);
                    String _tmpStream_id;
                    if (_cursor.isNull(_cursorIndexOfStreamId)) {
                        _tmpStream_id = null;
                    } else {
                        _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
                    }
                    _tmpLiveTVModel.setStream_id(_tmpStream_id);
                    String _tmpStream_icon;
                    if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpStream_icon = null;
                    } else {
                        _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
                    }
                    _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
                    String _tmpEpg_channel_id;
                    if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpg_channel_id = null;
                    } else {
                        _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
                    }
                    _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
                    String _tmpUser_agent;
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUser_agent = null;
                    } else {
                        _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
                    }
                    _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
                    String _tmpAdded;
                    if (_cursor.isNull(_cursorIndexOfAdded)) {
                        _tmpAdded = null;
                    } else {
                        _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
                    }
                    _tmpLiveTVModel.setAdded(_tmpAdded);
                    String _tmpCustom_sid;
                    if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                        _tmpCustom_sid = null;
                    } else {
                        _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
                    }
                    _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
                    String _tmpTv_archive;
                    if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
                    String _tmpDirect_source;
                    if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                        _tmpDirect_source = null;
                    } else {
                        _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
                    String _tmpTv_archive_duration;
                    if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpTv_archive_duration = null;
                    } else {
                        _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
                    boolean _tmpParental_control;
                    final int _tmp;
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    // A stored 0 reads as false and any nonzero value as true, the same rule the
                    // category query applies.
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    boolean _tmpSet_as_default;
                    final int _tmp_2;
                    _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default = _tmp_2 != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    boolean _tmpArchive;
                    final int _tmp_3;
                    _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive = _tmp_3 != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    boolean _tmpChannelarchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpChannelarchive = _tmp_4 != 0;
                    _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
                    String _tmpLinkM3U8;
                    if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
                        _tmpLinkM3U8 = null;
                    } else {
                        _tmpLinkM3U8 = _cursor.getString(_cursorIndexOfLinkM3U8);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3U8);
                    String _tmpLinkTS;
                    if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLinkTS = null;
                    } else {
                        _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
                }
                // The list is picked by the same epg_channel_id value that the first pass used as
                // a map key, so both reads must keep using this column.
                final ArrayList<EPGModel> _epgListColl;

                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }

                // For a non-null key the lookup returns the list registered for it in the first
                // pass; for a null key a fresh empty list is used, so a channel without an
                // epg_channel_id gets an empty list instead of null.
                if (_tmpKey != null) {
                    _epgListColl = _collectionEpg_list.get(_tmpKey);
                } else {
                    _epgListColl = new ArrayList<EPGModel>();
                }

                // The wrapper's fields are set by direct assignment, pairing the channel (possibly
                // null) with its list.
                _result = new LiveChannelWithEpgModel();
                _result.liveTVModel = _tmpLiveTVModel;
                _result.epg_list = _epgListColl;
            } else {
                // No matching row gives null, not an empty wrapper, so callers must check the
                // result before reading its fields.
                _result = null;
            }
            return _result;
        } finally {
            // As in the other reads, the cursor is closed and the query released even when mapping
            // or fillEpgLists throws.
            _cursor.close();

            _statement.release();

        }
    }
}
