/*
 * Reads and writes live-channel rows through Room for one connection. It returns favourite
 * channels that have an EPG id paired with their programme lists, returns plain channel models
 * filtered by parental control, counts favourite archive channels, and updates archive fields
 * through one shared statement. The EPG query walks one cursor twice: the first pass collects
 * distinct epg_channel_id keys into an ArrayMap of empty lists, fetchRelationshipEPGModel fills
 * those lists from EPGModel, and the second pass builds each channel and attaches the list for its
 * key. Every query acquires a pooled RoomSQLiteQuery or shared statement and gives it back in a
 * finally block, and each method first asserts it is not inside a suspending transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DbUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements the abstract queries declared by DatabaseDaos.LiveChannelModelDao; every method here
 * is synchronous and does its database work on the calling thread.
 */
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelModelDao {
    /**
     * Database that every query and statement here runs against; it also supplies the transaction
     * calls used by the update.
     */
    public final RoomDatabase database;
    /**
     * A SharedSQLiteStatement keeps one compiled statement that callers borrow with acquire and
     * hand back with release, so the statement is reused across calls instead of being compiled
     * each time.
     */
    public final SharedSQLiteStatement sharedStatement;
    public final SharedSQLiteStatement pooledStatement;
    public final SharedSQLiteStatement cachedStatement;
    /**
     * Shared statement borrowed by updateChannelArchiveByName; its four placeholders are bound in
     * the order archive, connection_id, stream_id, channelarchive.
     */
    public final SharedSQLiteStatement updateFavouriteStatement;

    public LiveChannelDaoImpl2(RoomDatabase database, SharedSQLiteStatement sharedStatement,
            SharedSQLiteStatement pooledStatement, SharedSQLiteStatement cachedStatement) {
        this.database = database;
        this.sharedStatement = sharedStatement;
        this.pooledStatement = pooledStatement;
        this.cachedStatement = cachedStatement;
        this.updateFavouriteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE LiveChannelModel SET channelarchive = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
            }
        };
    }

    @Override
    public List<LiveChannelWithEpgModel> getEpgFavouritesList(final long connection_id) {
        // The != tests drop rows whose epg_channel_id is the text 'null' or is empty. A NULL
        // epg_channel_id is dropped too, because a != comparison with NULL is never true in SQL,
        // so every returned row carries a non-null key.
        final String sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1'";
        // acquire takes a query object from Room's pool, sized for one argument; it must be
        // released, which the finally block does after the cursor is closed.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, connection_id);
        // Guards against running this blocking read inside a suspending Room transaction.
        database.assertNotSuspendingTransaction();
        // Passing true allows Room to copy the result into memory where it sees fit; the cursor is
        // then walked twice, once to gather keys and once to build the results.
        final Cursor cursor = DbUtil.query(database, statement, true, null);
        try {
            // Column indexes are looked up by name once, before iterating; a missing column throws
            // here rather than letting wrong data be read later.
            final int columnIndexOrThrow_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int columnIndexOrThrow_connection_id = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int columnIndexOrThrow_category_id = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int columnIndexOrThrow_category_name = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int columnIndexOrThrow_num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int columnIndexOrThrow_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int columnIndexOrThrow_stream_type = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int columnIndexOrThrow_stream_id = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int columnIndexOrThrow_stream_icon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int columnIndexOrThrow_epg_channel_id = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int columnIndexOrThrow_user_agent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int columnIndexOrThrow_added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int columnIndexOrThrow_custom_sid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int columnIndexOrThrow_tv_archive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int columnIndexOrThrow_direct_source = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int columnIndexOrThrow_tv_archive_duration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int columnIndexOrThrow_parental_control = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int columnIndexOrThrow_favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int columnIndexOrThrow_channel_count_per_group = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int columnIndexOrThrow_default_category_index = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int columnIndexOrThrow_set_as_default = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int columnIndexOrThrow_archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int columnIndexOrThrow_channelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int columnIndexOrThrow_linkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int columnIndexOrThrow_linkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Maps each distinct EPG id to the list that will hold its programmes. ArrayMap keeps
            // one entry per key, however many channels share that key.
            final ArrayMap<String, ArrayList<EPGModel>> map = new ArrayMap<>();
            // The first pass only gathers keys; no channel models are built yet.
            while (cursor.moveToNext()) {
                final String _tmpKey;
                if (cursor.isNull(columnIndexOrThrow_epg_channel_id)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = cursor.getString(columnIndexOrThrow_epg_channel_id);
                }
                // containsKey keeps the existing list for a repeated id, so three channels with
                // epg_channel_id "ch1" produce a single map entry.
                if (_tmpKey != null && !map.containsKey(_tmpKey)) {
                    map.put(_tmpKey, new ArrayList<EPGModel>());
                }
            }
            // Rewinds to before the first row so that the next moveToNext lands on row 0. Without
            // this, the second loop would find the cursor already past the end and would return an
            // empty list.
            cursor.moveToPosition(-1);
            // Fills every list in the map in place before any channel is built, so the second pass
            // only has to look lists up.
            fetchRelationshipEPGModel(map);
            // Sized by the row count because each row yields exactly one LiveChannelWithEpgModel,
            // even a row whose channel is null.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // A row whose columns are all null yields no channel.
                if (cursor.isNull(columnIndexOrThrow_uid) && cursor.isNull(columnIndexOrThrow_connection_id) && cursor.isNull(columnIndexOrThrow_category_id) && cursor.isNull(columnIndexOrThrow_category_name) && cursor.isNull(columnIndexOrThrow_num) && cursor.isNull(columnIndexOrThrow_name) && cursor.isNull(columnIndexOrThrow_stream_type) && cursor.isNull(columnIndexOrThrow_stream_id) && cursor.isNull(columnIndexOrThrow_stream_icon) && cursor.isNull(columnIndexOrThrow_epg_channel_id) && cursor.isNull(columnIndexOrThrow_user_agent) && cursor.isNull(columnIndexOrThrow_added) && cursor.isNull(columnIndexOrThrow_custom_sid) && cursor.isNull(columnIndexOrThrow_tv_archive) && cursor.isNull(columnIndexOrThrow_direct_source) && cursor.isNull(columnIndexOrThrow_tv_archive_duration) && cursor.isNull(columnIndexOrThrow_parental_control) && cursor.isNull(columnIndexOrThrow_favourite) && cursor.isNull(columnIndexOrThrow_channel_count_per_group) && cursor.isNull(columnIndexOrThrow_default_category_index) && cursor.isNull(columnIndexOrThrow_set_as_default) && cursor.isNull(columnIndexOrThrow_archive) && cursor.isNull(columnIndexOrThrow_channelarchive) && cursor.isNull(columnIndexOrThrow_linkM3u8) && cursor.isNull(columnIndexOrThrow_linkTS)) {
                    _tmpLiveTVModel = null;
                } else {
                    // Text columns keep NULL as null, while numeric and flag columns are read
                    // directly with getLong or getInt.
                    _tmpLiveTVModel = new LiveChannelModel();
                    _tmpLiveTVModel.setUid(cursor.getLong(columnIndexOrThrow_uid));
                    _tmpLiveTVModel.setConnection_id(cursor.getLong(columnIndexOrThrow_connection_id));
                    _tmpLiveTVModel.setCategory_id(cursor.isNull(columnIndexOrThrow_category_id) ? null : cursor.getString(columnIndexOrThrow_category_id));
                    _tmpLiveTVModel.setCategory_name(cursor.isNull(columnIndexOrThrow_category_name) ? null : cursor.getString(columnIndexOrThrow_category_name));
                    _tmpLiveTVModel.setNum(cursor.getLong(columnIndexOrThrow_num));
                    _tmpLiveTVModel.setName(cursor.isNull(columnIndexOrThrow_name) ? null : cursor.getString(columnIndexOrThrow_name));
                    _tmpLiveTVModel.setStream_type(cursor.isNull(columnIndexOrThrow_stream_type) ? null : cursor.getString(columnIndexOrThrow_stream_type));
                    _tmpLiveTVModel.setStream_id(cursor.isNull(columnIndexOrThrow_stream_id) ? null : cursor.getString(columnIndexOrThrow_stream_id));
                    _tmpLiveTVModel.setStream_icon(cursor.isNull(columnIndexOrThrow_stream_icon) ? null : cursor.getString(columnIndexOrThrow_stream_icon));
                    _tmpLiveTVModel.setEpg_channel_id(cursor.isNull(columnIndexOrThrow_epg_channel_id) ? null : cursor.getString(columnIndexOrThrow_epg_channel_id));
                    _tmpLiveTVModel.setUser_agent(cursor.isNull(columnIndexOrThrow_user_agent) ? null : cursor.getString(columnIndexOrThrow_user_agent));
                    _tmpLiveTVModel.setAdded(cursor.isNull(columnIndexOrThrow_added) ? null : cursor.getString(columnIndexOrThrow_added));
                    _tmpLiveTVModel.setCustom_sid(cursor.isNull(columnIndexOrThrow_custom_sid) ? null : cursor.getString(columnIndexOrThrow_custom_sid));
                    final String _tmp;
                    if (cursor.isNull(columnIndexOrThrow_tv_archive)) {
                        _tmp = null;
                    } else {
                        _tmp = cursor.getString(columnIndexOrThrow_tv_archive);
                    }
                    _tmpLiveTVModel.setTv_archive(_tmp);
                    final String _tmp_1;
                    if (cursor.isNull(columnIndexOrThrow_direct_source)) {
                        _tmp_1 = null;
                    } else {
                        _tmp_1 = cursor.getString(columnIndexOrThrow_direct_source);
                    }
                    _tmpLiveTVModel.setDirect_source(_tmp_1);
                    final String _tmp_2;
                    if (cursor.isNull(columnIndexOrThrow_tv_archive_duration)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = cursor.getString(columnIndexOrThrow_tv_archive_duration);
                    }
                    _tmpLiveTVModel.setTv_archive_duration(_tmp_2);
                    // Integer flags become booleans by testing for non-zero, so a stored 1 (or any
                    // other non-zero value) gives true and 0 gives false.
                    _tmpLiveTVModel.setParental_control(cursor.getInt(columnIndexOrThrow_parental_control) != 0);
                    _tmpLiveTVModel.setFavourite(cursor.getInt(columnIndexOrThrow_favourite) != 0);
                    _tmpLiveTVModel.setChannel_count_per_group(cursor.getInt(columnIndexOrThrow_channel_count_per_group));
                    _tmpLiveTVModel.setDefault_category_index(cursor.getInt(columnIndexOrThrow_default_category_index));
                    _tmpLiveTVModel.setSet_as_default(cursor.getInt(columnIndexOrThrow_set_as_default) != 0);
                    _tmpLiveTVModel.setArchive(cursor.getInt(columnIndexOrThrow_archive) != 0);
                    _tmpLiveTVModel.setChannelarchive(cursor.getInt(columnIndexOrThrow_channelarchive) != 0);
                    final String _tmp_3;
                    if (cursor.isNull(columnIndexOrThrow_linkM3u8)) {
                        _tmp_3 = null;
                    } else {
                        _tmp_3 = cursor.getString(columnIndexOrThrow_linkM3u8);
                    }
                    _tmpLiveTVModel.setLinkM3u8(_tmp_3);
                    final String _tmp_4;
                    if (cursor.isNull(columnIndexOrThrow_linkTS)) {
                        _tmp_4 = null;
                    } else {
                        _tmp_4 = cursor.getString(columnIndexOrThrow_linkTS);
                    }
                    _tmpLiveTVModel.setLinkTS(_tmp_4);
                }
                final ArrayList<EPGModel> _tmpEpg_list;
                final String _tmpKey;
                if (cursor.isNull(columnIndexOrThrow_epg_channel_id)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = cursor.getString(columnIndexOrThrow_epg_channel_id);
                }
                // Channels sharing an id receive the same ArrayList instance from the map, so
                // changing one channel's epg_list changes it for all of them. A null key gets its
                // own fresh empty list instead.
                if (_tmpKey != null) {
                    _tmpEpg_list = map.get(_tmpKey);
                } else {
                    _tmpEpg_list = new ArrayList<EPGModel>();
                }
                // Each item holds the channel, which is null for an all-null row, together with
                // its programme list.
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpg_list;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and then releasing the query frees both resources whether reading
            // succeeded or threw.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Appends to each list in _map every EPGModel row whose epg_channel_id equals that list's key.
     * Keys with no programmes keep their empty list, and nothing is returned, so the caller reads
     * the results from the map itself.
     */
    public final void fetchRelationshipEPGModel(
            @NonNull final ArrayMap<String, ArrayList<EPGModel>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map has nothing to look up, so no query is built or run.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in smaller batches.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
                LiveChannelDaoImpl2.this.fetchRelationshipEPGModel(_tmpMap);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // Builds the IN list with one placeholder per key; for three keys the SQL ends with IN
        // (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per key and no others, so the argument count equals the key
        // count.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind positions start at 1 and follow the key set's iteration order, which matches
        // the placeholders from left to right.
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            // Keys put in the map by getEpgFavouritesList are never null. Binding NULL still keeps
            // the positions aligned, and such a key matches no row, because IN never matches NULL.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // false means the cursor is not copied; it is read only once, from front to back.
        final Cursor _cursor = DbUtil.query(database, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is absent, and the
            // method then returns with every list left as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the column order of the SELECT built above; reordering
            // that column list requires changing these numbers too.
            final int _cursorIndexOfuid = 0;
            final int _cursorIndexOfconnectionId = 1;
            final int _cursorIndexOfprogrammeTitle = 2;
            final int _cursorIndexOfprogrammeDesc = 3;
            final int _cursorIndexOfepgChannelId = 4;
            final int _cursorIndexOfstartTime = 5;
            final int _cursorIndexOfendTime = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // The lookup matches the key string exactly; a programme row is added only
                    // when its key already has a list in the map.
                    final ArrayList<EPGModel> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final EPGModel _item_1 = new EPGModel();
                        _item_1.setUid(_cursor.getLong(_cursorIndexOfuid));
                        _item_1.setConnection_id(_cursor.getLong(_cursorIndexOfconnectionId));
                        final String _tmpProgramme_title;
                        if (_cursor.isNull(_cursorIndexOfprogrammeTitle)) {
                            _tmpProgramme_title = null;
                        } else {
                            _tmpProgramme_title = _cursor.getString(_cursorIndexOfprogrammeTitle);
                        }
                        _item_1.setProgramme_title(_tmpProgramme_title);
                        final String _tmpProgramme_desc;
                        if (_cursor.isNull(_cursorIndexOfprogrammeDesc)) {
                            _tmpProgramme_desc = null;
                        } else {
                            _tmpProgramme_desc = _cursor.getString(_cursorIndexOfprogrammeDesc);
                        }
                        _item_1.setProgramme_desc(_tmpProgramme_desc);
                        final String _tmpEpg_channel_id;
                        if (_cursor.isNull(_cursorIndexOfepgChannelId)) {
                            _tmpEpg_channel_id = null;
                        } else {
                            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfepgChannelId);
                        }
                        _item_1.setEpg_channel_id(_tmpEpg_channel_id);
                        _item_1.setStart_time(_cursor.getLong(_cursorIndexOfstartTime));
                        _item_1.setEnd_time(_cursor.getLong(_cursorIndexOfendTime));
                        // Programmes are appended in cursor order. The query has no ORDER BY, so
                        // the order within each list is whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return taken when the key
            // column is missing.
            _cursor.close();
        }
    }

    @Override
    public long countTvArchiveFavourites(final long connection_id) {
        // LIKE with a bound number and no wildcard compares the text forms in full, so
        // connection_id 7 matches rows whose connection_id reads as 7 but not rows with 17.
        final String sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND tv_archive = '1' AND favourite = '1'";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
        statement.bindLong(1, connection_id);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DbUtil.query(database, statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields one row, so moveToFirst succeeds; the fallback to 0 only
            // covers an empty cursor.
            if (cursor.moveToFirst()) {
                _result = cursor.getLong(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public List<LiveChannelModel> getLockedChannels(final long connection_id,
            final boolean parental_control) {
        final String sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
        statement.bindLong(1, connection_id);
        // The boolean is bound as 1 or 0, matching how the flag column is read back with getInt
        // and a non-zero test.
        final int _tmpParental = parental_control ? 1 : 0;
        statement.bindLong(2, _tmpParental);
        database.assertNotSuspendingTransaction();
        final Cursor cursor = DbUtil.query(database, statement, false, null);
        try {
            final int columnIndexOrThrow_uid = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int columnIndexOrThrow_connection_id = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int columnIndexOrThrow_category_id = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int columnIndexOrThrow_category_name = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int columnIndexOrThrow_num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int columnIndexOrThrow_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int columnIndexOrThrow_stream_type = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int columnIndexOrThrow_stream_id = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int columnIndexOrThrow_stream_icon = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int columnIndexOrThrow_epg_channel_id = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int columnIndexOrThrow_user_agent = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int columnIndexOrThrow_added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int columnIndexOrThrow_custom_sid = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int columnIndexOrThrow_tv_archive = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int columnIndexOrThrow_direct_source = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int columnIndexOrThrow_tv_archive_duration = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int columnIndexOrThrow_parental_control = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int columnIndexOrThrow_favourite = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int columnIndexOrThrow_channel_count_per_group = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int columnIndexOrThrow_default_category_index = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int columnIndexOrThrow_set_as_default = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int columnIndexOrThrow_archive = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int columnIndexOrThrow_channelarchive = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int columnIndexOrThrow_linkM3u8 = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int columnIndexOrThrow_linkTS = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // Unlike getEpgFavouritesList, this method has no all-null check, so every row yields
            // a model and the list size equals the row count.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                _item.setUid(cursor.getLong(columnIndexOrThrow_uid));
                _item.setConnection_id(cursor.getLong(columnIndexOrThrow_connection_id));
                _item.setCategory_id(cursor.isNull(columnIndexOrThrow_category_id) ? null : cursor.getString(columnIndexOrThrow_category_id));
                _item.setCategory_name(cursor.isNull(columnIndexOrThrow_category_name) ? null : cursor.getString(columnIndexOrThrow_category_name));
                _item.setNum(cursor.getLong(columnIndexOrThrow_num));
                _item.setName(cursor.isNull(columnIndexOrThrow_name) ? null : cursor.getString(columnIndexOrThrow_name));
                _item.setStream_type(cursor.isNull(columnIndexOrThrow_stream_type) ? null : cursor.getString(columnIndexOrThrow_stream_type));
                _item.setStream_id(cursor.isNull(columnIndexOrThrow_stream_id) ? null : cursor.getString(columnIndexOrThrow_stream_id));
                _item.setStream_icon(cursor.isNull(columnIndexOrThrow_stream_icon) ? null : cursor.getString(columnIndexOrThrow_stream_icon));
                _item.setEpg_channel_id(cursor.isNull(columnIndexOrThrow_epg_channel_id) ? null : cursor.getString(columnIndexOrThrow_epg_channel_id));
                _item.setUser_agent(cursor.isNull(columnIndexOrThrow_user_agent) ? null : cursor.getString(columnIndexOrThrow_user_agent));
                _item.setAdded(cursor.isNull(columnIndexOrThrow_added) ? null : cursor.getString(columnIndexOrThrow_added));
                _item.setCustom_sid(cursor.isNull(columnIndexOrThrow_custom_sid) ? null : cursor.getString(columnIndexOrThrow_custom_sid));
                final String _tmp;
                if (cursor.isNull(columnIndexOrThrow_tv_archive)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(columnIndexOrThrow_tv_archive);
                }
                _item.setTv_archive(_tmp);
                final String _tmp_1;
                if (cursor.isNull(columnIndexOrThrow_direct_source)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = cursor.getString(columnIndexOrThrow_direct_source);
                }
                _item.setDirect_source(_tmp_1);
                final String _tmp_2;
                if (cursor.isNull(columnIndexOrThrow_tv_archive_duration)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = cursor.getString(columnIndexOrThrow_tv_archive_duration);
                }
                _item.setTv_archive_duration(_tmp_2);
                final int _tmp_3;
                _tmp_3 = cursor.getInt(columnIndexOrThrow_parental_control);
                _item.setParental_control(_tmp_3 != 0);
                final int _tmp_4;
                _tmp_4 = cursor.getInt(columnIndexOrThrow_favourite);
                _item.setFavourite(_tmp_4 != 0);
                _item.setChannel_count_per_group(cursor.getInt(columnIndexOrThrow_channel_count_per_group));
                _item.setDefault_category_index(cursor.getInt(columnIndexOrThrow_default_category_index));
                final int _tmp_5;
                _tmp_5 = cursor.getInt(columnIndexOrThrow_set_as_default);
                _item.setSet_as_default(_tmp_5 != 0);
                final int _tmp_6;
                _tmp_6 = cursor.getInt(columnIndexOrThrow_archive);
                _item.setArchive(_tmp_6 != 0);
                final int _tmp_7;
                _tmp_7 = cursor.getInt(columnIndexOrThrow_channelarchive);
                _item.setChannelarchive(_tmp_7 != 0);
                final String _tmp_8;
                if (cursor.isNull(columnIndexOrThrow_linkM3u8)) {
                    _tmp_8 = null;
                } else {
                    _tmp_8 = cursor.getString(columnIndexOrThrow_linkM3u8);
                }
                _item.setLinkM3u8(_tmp_8);
                final String _tmp_9;
                if (cursor.isNull(columnIndexOrThrow_linkTS)) {
                    _tmp_9 = null;
                } else {
                    _tmp_9 = cursor.getString(columnIndexOrThrow_linkTS);
                }
                _item.setLinkTS(_tmp_9);
                _result.add(_item);
            }
            return _result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public void updateChannelArchiveByName(final long connection_id, final String stream_id,
            final boolean archive, final String channelarchive) {
        // Same guard as the reads: this blocking write must not run inside a suspending Room
        // transaction.
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, and the outer finally returns it after
        // the update.
        final SupportSQLiteStatement _stmt = updateFavouriteStatement.acquire();
        int _argIndex = 1;
        // The archive boolean is stored as 1 or 0.
        final int _tmp = archive ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, connection_id);
        _argIndex = 3;
        // bindString does not accept null, so a null stream_id goes through bindNull and is stored
        // as SQL NULL.
        if (stream_id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, stream_id);
        }
        _argIndex = 4;
        // channelarchive gets the same null handling as stream_id, at bind position 4.
        if (channelarchive == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, channelarchive);
        }
        try {
            // The update runs in its own transaction. setTransactionSuccessful marks it for
            // commit, and endTransaction in the finally block commits it, or rolls it back if
            // executeUpdateDelete threw before the mark was set.
            database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Release hands the statement back to its shared slot whether the update succeeded or
            // failed, so the next caller can reuse it.
            updateFavouriteStatement.release(_stmt);
        }
    }
}
