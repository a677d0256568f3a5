/*
 * Reads and writes rows of the LiveChannelModel table through Room. Each query method binds its
 * arguments into a pooled RoomSQLiteQuery, runs it against the shared database, copies cursor
 * columns into model objects, then closes the cursor and releases the statement. One query groups
 * channels by category and counts them, and another counts the channels that carry an EPG channel
 * id. A third loads up to 500 channels together with EPG lists, which are gathered into a map
 * keyed by epg_channel_id and filled by fillEpgLists before the rows are built. The save path
 * wraps the inherited save logic in a database transaction, and the query methods first assert
 * that no suspending transaction is active.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.u1831u1833u1823_2;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import roomutil.CursorUtil;
import roomutil.DbUtil;

/**
 * Implements the abstract LiveChannelModelDao methods against a single RoomDatabase, and every
 * query and the save transaction go through the database field.
 */
public final class LiveChannelDaoImpl2 extends ChannelDaos.LiveChannelModelDao {
    /**
     * Shared handle used by every method here, both for queries and for the save transaction.
     */
    public final RoomDatabase database;

    public final u1831u1833u1823_2 insertionAdapter3;

    public LiveChannelDaoImpl2(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter3 = null;
    }

    /**
     * Returns one LiveChannelModel per category for a connection, stream type and archive flag.
     * Each result describes a category that has at least one matching channel. Filtering, grouping
     * by category_id and ordering by default_category_index all happen in SQL, and the rows are
     * then mapped column by column into fresh model objects. An empty result gives an empty list,
     * not null.
     */
    @Override
    public List<LiveChannelModel> getCategoriesByStreamTypeArchived(final long connection_id, final String stream_type,
            final boolean archivehided) {
        // Besides the three bound filters, rows whose category_id is the text 'null' are dropped;
        // a NULL category_id makes the != test unknown in SQL, so those rows are dropped as well.
        // category_name must contain the characters 24 somewhere. SELECT * with GROUP BY lets
        // SQLite take the remaining columns from one row of each group, while COUNT(*) gives the
        // group size. For example, five matching channels in category 7 yield one row whose
        // COUNT(*) alias is 5.
        final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
        // Takes a pooled statement sized for three placeholders, and it must be released in the
        // finally block so it can be reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Placeholders are numbered from 1 in the order they appear in the SQL: connection_id,
        // then stream_type, then archive.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connection_id);
        _argIndex = 2;
        // A null stream_type is bound as SQL NULL, and because stream_type = NULL is never true,
        // such a call returns an empty list.
        if (stream_type == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, stream_type);
        }
        _argIndex = 3;
        // The archive column holds booleans as integers, so true binds 1 and false binds 0,
        // matching how the loop below reads boolean columns back.
        final int _tmp = archivehided ? 1 : 0;
        _statement.bindLong(_argIndex, _tmp);
        // Room's guard that this blocking query is not issued from inside a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        // Runs the bound statement; the finally block closes the cursor whether mapping succeeds
        // or throws.
        final Cursor _cursor = DbUtil.query(this.database, _statement, false, null);
        try {
            // Column positions are looked up once before the loop, so each row is then read by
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
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Presizing to the cursor's row count avoids regrowing the list while rows are added.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            // Each cursor row becomes a new LiveChannelModel. uid, connection_id and num are read
            // straight as longs, while every text column goes through an isNull check so that SQL
            // NULL becomes Java null rather than a string.
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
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
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
                // Boolean fields are stored as integers and any nonzero value reads as true, so 1
                // or 2 give true and only 0 gives false.
                _tmpParental_control = _tmp_1 != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_2 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                _tmpSet_as_default = _tmp_3 != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_4 != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                final int _tmp_5;
                _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
                _tmpChannelarchive = _tmp_5 != 0;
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
                // Rows are appended in cursor order, which keeps the default_category_index
                // ordering produced by the SQL.
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the pooled statement is released, and both steps run
            // even if a column lookup or conversion throws.
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Saves one channel by running the inherited save logic inside a database transaction, so the
     * writes it makes either all commit together or all roll back.
     */
    @Override
    public void saveChannelItem(final LiveChannelModel channelList) {
        this.database.beginTransaction();
        try {
            // Runs the inherited save logic inside this transaction
            superSaveChannelItem(this, channelList);
            // Marked successful only after the save returns normally; if the save throws, this
            // line is skipped and the transaction rolls back.
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction in every case, committing it when it was marked successful and
            // rolling it back otherwise; without this the transaction would stay open on this
            // thread.
            this.database.endTransaction();
        }
    }

    /**
     * Loads the channels of one connection, each paired with the EPG entries for its
     * epg_channel_id. The method walks the cursor twice. The first pass gathers the distinct EPG
     * ids into a map of empty lists, and fillEpgLists then loads them in one batch. The second
     * pass builds the models and looks up each channel's list by id. The result holds one wrapper
     * per row, at most 500.
     */
    @Override
    public List<LiveChannelWithEpgModel> getChannelsWithEpg4(final long connectionId) {
        // LIMIT 500 caps the result, so a connection with 1200 channels returns only 500 rows; the
        // query has no ORDER BY, so it does not fix which rows those are.
        final String _sql = "SELECT * From LiveChannelModel WHERE connection_id = ?   LIMIT 500";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(this.database, _statement, true, null);
        try {
            // Column positions are resolved once and reused across both passes over the cursor.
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
            // Maps each distinct epg_channel_id to its list of EPGModel entries. The keys are
            // added in the first pass, the lists are handed to fillEpgLists, and the second pass
            // reads them back with get.
            final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpg = new androidx.collection.u1820u1834u182f_2<>();
            // First pass: collect the EPG channel ids, then load all their EPG lists at once
            while (_cursor.moveToNext()) {
                // Read with the same isNull check as the mapping code, so a NULL column becomes a
                // null key.
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // Channels without an EPG id add no key here, and the second pass gives them their
                // own empty list instead.
                if (_tmpKey != null) {
                    // A repeated id keeps its first list, so three rows carrying id X produce a
                    // single key X and one shared list.
                    if (!_collectionEpg.containsKey(_tmpKey)) {
                        _collectionEpg.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row so the second moveToNext loop starts again at row
            // one; without this rewind that loop would see no rows at all.
            _cursor.moveToPosition(-1);
            // Receives the map once its keys cover every EPG id in the result and its lists are
            // still empty, and the second pass reads back whatever the map then holds under each
            // key.
            fillEpgLists(_collectionEpg);
            // Sized to the full row count, because every row yields exactly one wrapper.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item_1;
                // A row counts as empty only if every mapped column is NULL; in that case the
                // wrapper's channel is null rather than a model filled with default values.
                final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS);
                if (_tmpIsNull) {
                    _item_1 = null;
                } else {
                    _item_1 = new LiveChannelModel();
                    final long _tmpUid_1;
                    _tmpUid_1 = _cursor.getLong(_cursorIndexOfUid);
                    _item_1.setUid(_tmpUid_1);
                    final long _tmpConnection_id_1;
                    _tmpConnection_id_1 = _cursor.getLong(_cursorIndexOfConnectionId);
                    _item_1.setConnection_id(_tmpConnection_id_1);
                    final String _tmpCategory_id_1;
                    if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                        _tmpCategory_id_1 = null;
                    } else {
                        _tmpCategory_id_1 = _cursor.getString(_cursorIndexOfCategoryId);
                    }
                    _item_1.setCategory_id(_tmpCategory_id_1);
                    final String _tmpCategory_name_1;
                    if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                        _tmpCategory_name_1 = null;
                    } else {
                        _tmpCategory_name_1 = _cursor.getString(_cursorIndexOfCategoryName);
                    }
                    _item_1.setCategory_name(_tmpCategory_name_1);
                    final long _tmpNum_1;
                    _tmpNum_1 = _cursor.getLong(_cursorIndexOfNum);
                    _item_1.setNum(_tmpNum_1);
                    final String _tmpName_1;
                    if (_cursor.isNull(_cursorIndexOfName)) {
                        _tmpName_1 = null;
                    } else {
                        _tmpName_1 = _cursor.getString(_cursorIndexOfName);
                    }
                    _item_1.setName(_tmpName_1);
                    final String _tmpStream_type_1;
                    if (_cursor.isNull(_cursorIndexOfStreamType)) {
                        _tmpStream_type_1 = null;
                    } else {
                        _tmpStream_type_1 = _cursor.getString(_cursorIndexOfStreamType);
                    }
                    _item_1.setStream_type(_tmpStream_type_1);
                    final String _tmpStream_id_1;
                    if (_cursor.isNull(_cursorIndexOfStreamId)) {
                        _tmpStream_id_1 = null;
                    } else {
                        _tmpStream_id_1 = _cursor.getString(_cursorIndexOfStreamId);
                    }
                    _item_1.setStream_id(_tmpStream_id_1);
                    final String _tmpStream_icon_1;
                    if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
                        _tmpStream_icon_1 = null;
                    } else {
                        _tmpStream_icon_1 = _cursor.getString(_cursorIndexOfStreamIcon);
                    }
                    _item_1.setStream_icon(_tmpStream_icon_1);
                    final String _tmpEpg_channel_id_1;
                    if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                        _tmpEpg_channel_id_1 = null;
                    } else {
                        _tmpEpg_channel_id_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                    }
                    _item_1.setEpg_channel_id(_tmpEpg_channel_id_1);
                    final String _tmpUser_agent_1;
                    if (_cursor.isNull(_cursorIndexOfUserAgent)) {
                        _tmpUser_agent_1 = null;
                    } else {
                        _tmpUser_agent_1 = _cursor.getString(_cursorIndexOfUserAgent);
                    }
                    _item_1.setUser_agent(_tmpUser_agent_1);
                    final String _tmpAdded_1;
                    if (_cursor.isNull(_cursorIndexOfAdded)) {
                        _tmpAdded_1 = null;
                    } else {
                        _tmpAdded_1 = _cursor.getString(_cursorIndexOfAdded);
                    }
                    _item_1.setAdded(_tmpAdded_1);
                    final String _tmpCustom_sid_1;
                    if (_cursor.isNull(_cursorIndexOfCustomSid)) {
                        _tmpCustom_sid_1 = null;
                    } else {
                        _tmpCustom_sid_1 = _cursor.getString(_cursorIndexOfCustomSid);
                    }
                    _item_1.setCustom_sid(_tmpCustom_sid_1);
                    final String _tmpTv_archive_1;
                    if (_cursor.isNull(_cursorIndexOfTvArchive)) {
                        _tmpTv_archive_1 = null;
                    } else {
                        _tmpTv_archive_1 = _cursor.getString(_cursorIndexOfTvArchive);
                    }
                    _item_1.setTv_archive(_tmpTv_archive_1);
                    final String _tmpDirect_source_1;
                    if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                        _tmpDirect_source_1 = null;
                    } else {
                        _tmpDirect_source_1 = _cursor.getString(_cursorIndexOfDirectSource);
                    }
                    _item_1.setDirect_source(_tmpDirect_source_1);
                    final String _tmpTv_archive_duration_1;
                    if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
                        _tmpTv_archive_duration_1 = null;
                    } else {
                        _tmpTv_archive_duration_1 = _cursor.getString(_cursorIndexOfTvArchiveDuration);
                    }
                    _item_1.setTv_archive_duration(_tmpTv_archive_duration_1);
                    final boolean _tmpParental_control_1;
                    final int _tmp_6;
                    _tmp_6 = _cursor.getInt(_cursorIndexOfParentalControl);
                    _tmpParental_control_1 = _tmp_6 != 0;
                    _item_1.setParental_control(_tmpParental_control_1);
                    final boolean _tmpFavourite_1;
                    final int _tmp_7;
                    _tmp_7 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite_1 = _tmp_7 != 0;
                    _item_1.setFavourite(_tmpFavourite_1);
                    final int _tmpChannel_count_per_group_1;
                    _tmpChannel_count_per_group_1 = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _item_1.setChannel_count_per_group(_tmpChannel_count_per_group_1);
                    final int _tmpDefault_category_index_1;
                    _tmpDefault_category_index_1 = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _item_1.setDefault_category_index(_tmpDefault_category_index_1);
                    final boolean _tmpSet_as_default_1;
                    final int _tmp_8;
                    _tmp_8 = _cursor.getInt(_cursorIndexOfSetAsDefault);
                    _tmpSet_as_default_1 = _tmp_8 != 0;
                    _item_1.setSet_as_default(_tmpSet_as_default_1);
                    final boolean _tmpArchive_1;
                    final int _tmp_9;
                    _tmp_9 = _cursor.getInt(_cursorIndexOfArchive);
                    _tmpArchive_1 = _tmp_9 != 0;
                    _item_1.setArchive(_tmpArchive_1);
                    final boolean _tmpChannelarchive_1;
                    final int _tmp_10;
                    _tmp_10 = _cursor.getInt(_cursorIndexOfChannelarchive);
                    _tmpChannelarchive_1 = _tmp_10 != 0;
                    _item_1.setChannelarchive(_tmpChannelarchive_1);
                    final String _tmpLinkM3u8_1;
                    if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
                        _tmpLinkM3u8_1 = null;
                    } else {
                        _tmpLinkM3u8_1 = _cursor.getString(_cursorIndexOfLinkM3u8);
                    }
                    _item_1.setLinkM3u8(_tmpLinkM3u8_1);
                    final String _tmpLinkTS_1;
                    if (_cursor.isNull(_cursorIndexOfLinkTS)) {
                        _tmpLinkTS_1 = null;
                    } else {
                        _tmpLinkTS_1 = _cursor.getString(_cursorIndexOfLinkTS);
                    }
                    _item_1.setLinkTS(_tmpLinkTS_1);
                }
                // The EPG list is resolved from the row's epg_channel_id whether or not the
                // channel itself came out null.
                final ArrayList<EPGModel> _tmpEpgCollection;
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey_1 != null) {
                    // Rows with the same id receive the same list object from the map, so changing
                    // one channel's list changes it for every channel sharing that id.
                    _tmpEpgCollection = _collectionEpg.get(_tmpKey_1);
                } else {
                    // A fresh empty list keeps epg_list non-null for channels that have no EPG id.
                    _tmpEpgCollection = new ArrayList<EPGModel>();
                }
                // Both fields of the wrapper are assigned directly rather than passed through a
                // constructor.
                LiveChannelWithEpgModel _item_2 = new LiveChannelWithEpgModel();
                _item_2.liveTVModel = _item_1;
                _item_2.epg_list = _tmpEpgCollection;
                // Added even when the channel part is null, so the size of the result always
                // equals the number of rows read.
                _result.add(_item_2);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Counts the channels of one connection that have an EPG id set, and returns 0 when nothing
     * matches.
     */
    @Override
    public long countChannelsWithEpg(final long connectionID) {
        // Rows whose epg_channel_id is NULL, the text 'null' or empty are left out, since NULL
        // also fails the != tests in SQL. connection_id is matched with LIKE against the bound
        // number, which holds no wildcard, so it matches only the same text value; for example, 12
        // matches 12 but not 120.
        final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND epg_channel_id != 'null' AND epg_channel_id != ''";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionID);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DbUtil.query(this.database, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields one row, so the 0 fallback only covers a cursor that came
            // back with no rows.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            // The cursor and the pooled statement are freed even if reading the count throws.
            _cursor.close();
            _statement.release();
        }
    }
}
