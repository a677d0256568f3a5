/*
 * Reads live channel rows from the LiveChannelModel table and turns each row into a
 * LiveChannelModel by copying every column into the matching setter. There are two queries: one
 * filters channels by connection and parental-control flag, the other picks radio streams in one
 * category and pairs each row with its EPG entries. The paired query reads the cursor twice. The
 * first pass collects the distinct epg_channel_id values, fillEpgLists then fills a list for each
 * of them, and the second pass builds the results. Each method acquires its own statement and
 * cursor and frees both in a finally block, so no query state is kept between calls.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete implementation of the LiveChannelModelDao queries. Each method binds its arguments,
 * runs the SQL on __db and maps the cursor columns by name, so the column names used here must
 * match the table's schema exactly.
 */
public final class LiveChannelDaoImpl extends LiveChannelModelDao {
    /**
     * The Room database that both queries run against. It is used for the transaction check before
     * each query and as the target of DBUtil.query.
     */
    public final RoomDatabase __db;

    public LiveChannelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }


    /**
     * Returns every channel of one connection whose parental_control column equals the given flag.
     * When nothing matches, the result is an empty list, never null.
     */
    @Override
    public List<LiveChannelModel> getChannelsByConnection(final long connectionId, final boolean islock) {
        // Both placeholders are bound below. parental_control is compared as an integer because
        // SQLite stores booleans as 0 or 1.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
        // The argument count 2 must match the number of placeholders in the SQL. The pooled
        // statement is handed back with release() in the finally block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Bind indexes are 1-based, so the first placeholder (connection_id) is index 1.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A boolean has no SQLite type, so it is bound as a long. For example, connectionId 7 with
        // islock false matches rows where connection_id = 7 and parental_control = 0.
        _statement.bindLong(_argIndex, islock ? 1 : 0);
        // Room throws here if the call is made inside a suspending (coroutine) transaction, where
        // a blocking query is not allowed.
        this.__db.assertNotSuspendingTransaction();
        // The false flag tells Room it need not copy the cursor, because this method reads the
        // rows in a single forward pass.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
        try {
            // Column positions are looked up once before the loop rather than once per row.
            // getColumnIndexOrThrow throws if a column is missing, so renaming a column in the
            // entity without updating these names fails here at run time.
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
            // The list is sized to the row count up front, so it does not grow while being filled.
            // With zero rows the loop body never runs and the empty list is returned.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                // uid and connection_id are read as longs with no null check, unlike the text
                // columns below.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // Text columns are checked with isNull first, so that a SQL NULL becomes a Java
                // null instead of depending on what getString returns for NULL.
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
                // num is a numeric column read straight into a long, with no null check.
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
                final boolean _tmpParental_control;
                final int _tmp;
                // Boolean columns are stored as integers, and any non-zero value counts as true.
                // For example, a stored 1 or 2 both become true, and only 0 becomes false.
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // channel_count_per_group and default_category_index are plain ints, read without
                // a null check.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_2;
                // set_as_default, archive and channelarchive below follow the same int-to-boolean
                // rule as parental_control and favourite.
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
                // The two link columns are the last fields copied. Each one keeps SQL NULL as Java
                // null, the same as the other text columns.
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
                // Rows are appended in cursor order. The SQL has no ORDER BY, so that order is
                // whatever SQLite returns.
                _result.add(_item);
            }
            // The finally block still runs after this return, so the cursor is closed after the
            // list has been fully built.
            return _result;
        } finally {
            // The cursor is closed before the statement is released, and both happen even when a
            // column lookup or read throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns radio streams of one connection and one category_name, each wrapped together with
     * the EPG list found under its epg_channel_id.
     */
    @Override
    public List<LiveChannelWithEpgModel> getRadioByGroupNameList(final long connectionId,
            final String groupName) {
        // The stream_type filter is a fixed literal, so only the connection and category are
        // caller-controlled.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND stream_type='radio_streams'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        // A null groupName is bound as SQL NULL. Because category_name = NULL is never true in
        // SQL, that call returns an empty list rather than rows with a null category.
        if (groupName == null) {
            _statement.bindNull(_argIndex);
        }else {
            _statement.bindString(_argIndex, groupName);
        }
        this.__db.assertNotSuspendingTransaction();
        // Unlike the first query, this passes true, which lets Room copy the cursor. This method
        // walks the rows twice, with a rewind in between.
        final Cursor _cursor = DBUtil.query(this.__db, _statement, true, null);
        try {
            // The same column lookups as in getChannelsByConnection, done once for both passes
            // over the cursor.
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
            // Holds one EPG list per distinct epg_channel_id. The first pass only creates empty
            // lists, and fillEpgLists fills them before the second pass reads them.
            final androidx.collection.ArrayMap<String, ArrayList<EPGModel>> _collectionepg_list = new androidx.collection.ArrayMap<String, ArrayList<EPGModel>>();
            // First pass: collect each non-null epg_channel_id once. For example, rows with ids
            // "a", "a" and null leave the single key "a" mapped to one empty list.
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey != null) {
                    // The containsKey check keeps a repeated id from replacing a list that is
                    // already in the map.
                    if (!_collectionepg_list.containsKey(_tmpKey)) {
                        _collectionepg_list.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to just before the first row, so the second loop's moveToNext starts again
            // at row 0. Without it the second pass would see no rows and the result would be
            // empty.
            _cursor.moveToPosition(-1);
            // Loads the EPG entries of every collected channel id into the map
            fillEpgLists(_collectionepg_list);
            // Sized to the row count. Each row produces exactly one wrapper, even when its
            // embedded channel is null.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _tmpLiveTVModel;
                // The embedded channel stays null when every one of its columns is null
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLiveTVModel = null;
                } else {
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
                    // From here on the row is copied column by column, with the same null and
                    // boolean rules as in getChannelsByConnection.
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
                    // The epg_channel_id copied into the model is the same column used as the map
                    // key in both passes.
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
                    // parental_control is non-zero for true, the same as the other boolean columns
                    // in this block.
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpParental_control = _tmp != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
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
                    // The link columns close the copy of the embedded channel. Everything after
                    // the if/else runs for every row, including rows whose channel stayed null.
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
                // The EPG key is read again from the current row, independent of whether the
                // embedded channel was built.
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey != null) {
                    // The first pass put every non-null key into the map. Rows that share an
                    // epg_channel_id therefore get the same ArrayList instance, so changing one
                    // row's epg_list changes it for the others as well.
                    _tmpEpg_listCollection = _collectionepg_list.get(_tmpKey);
                } else {
                    // A row with no epg_channel_id gets a fresh empty list of its own, so epg_list
                    // is not set to null by this branch.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item;
                // The wrapper's fields are assigned directly rather than through setters.
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_listCollection;
                _result.add(_item);
            }
            // The returned list keeps the cursor's row order, one wrapper per matching row.
            return _result;
        } finally {
            // The same cleanup order as the first query. It runs after both passes and also when
            // fillEpgLists or a column read throws.
            _cursor.close();
            _statement.release();
        }
    }
}
