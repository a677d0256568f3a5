/*
 * Maps rows of the LiveChannelModel table to model objects for one connection and category, and
 * changes a channel archive flag through a shared prepared statement. Both read queries bind their
 * parameters to a pooled RoomSQLiteQuery, look up every column index once, then walk the cursor
 * row by row, turning NULL text into null and integer flags into booleans. The radio query walks
 * its cursor twice: first to gather distinct EPG channel ids into a map that fillEpgLists
 * receives, then again to build each channel and attach the list found under its id. Every cursor
 * and statement is released in a finally block, so a mapping failure does not leak them.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete DAO for ChannelDaos.LiveChannelModelDao; all three methods run their SQL on the calling
 * thread and return only after the rows are read or written.
 */
public final class LiveChannelDaoImpl2 extends ChannelDaos.LiveChannelModelDao {
    /**
     * Database handle used for transactions, queries and the coroutine-transaction check; every
     * method here depends on it.
     */
    public final RoomDatabase __db;
    /**
     * One reusable compiled update statement whose SQL takes three placeholders: the archive flag,
     * the connection id and the category id, bound in that order. It must be acquired before
     * binding and released afterwards so the next caller can reuse it.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateChannelArchive;

    public LiveChannelDaoImpl2(RoomDatabase __db) {
        this.__db = __db;
        this.__preparedStmtOfUpdateChannelArchive = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE LiveChannelModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
            }
        };
    }

    /**
     * Sets the archive flag of the rows matched by the shared statement for one connection and
     * category, inside a single write transaction; nothing is returned, so the caller cannot tell
     * how many rows changed.
     */
    @Override
    public void updateChannelArchiveByCategory(long connId, String categoryId, final boolean archive) {
        // Room throws IllegalStateException here when this is called from within a suspending
        // transaction, because a blocking call there cannot join that transaction.
        __db.assertNotSuspendingTransaction();
        // Binding happens before the transaction begins.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChannelArchive.acquire();
        // SQLite has no boolean type, so true is stored as 1 and false as 0, the same encoding the
        // readers below decode with != 0.
        _stmt.bindLong(1, archive ? 1L : 0L);
        _stmt.bindLong(2, connId);
        // A null category is bound as SQL NULL rather than skipped, so parameter 3 is always set
        // and the three positions stay aligned with the statement's placeholders.
        if (categoryId == null) {
            _stmt.bindNull(3);
        } else {
            _stmt.bindString(3, categoryId);
        }
        try {
            // Wrapping the single update in an explicit transaction lets endTransaction decide
            // between commit and rollback from whether setTransactionSuccessful was reached.
            __db.beginTransaction();
            try {
                // The count of changed rows that executeUpdateDelete returns is dropped. If it
                // throws, setTransactionSuccessful is skipped and endTransaction rolls the change
                // back.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                // Must run even on failure, otherwise the transaction would stay open on this
                // connection and keep holding the database write lock.
                __db.endTransaction();
            }
        } finally {
            // Released in the outer finally so the shared statement goes back for reuse even when
            // beginTransaction or the update throws.
            __preparedStmtOfUpdateChannelArchive.release(_stmt);
        }
    }

    /**
     * Returns every channel row for a connection whose category_name equals the given value and
     * whose parental_control flag matches locked, in whatever order SQLite yields them since the
     * query has no ORDER BY. An empty list is returned when nothing matches.
     */
    @Override
    public List<LiveChannelModel> getByGroupLocked(long id, String value, boolean locked) {
        // Filters on category_name, not category_id. Passing null for value binds NULL, and NULL =
        // NULL is not true in SQL, so a null value always yields an empty list.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND parental_control=?";
        // Takes a query object from Room's shared pool sized for three arguments; release() in the
        // finally block hands it back.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        // Bind positions 1 to 3 follow the order of the ? marks in _sql; reordering the SQL
        // conditions means renumbering these bindings.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        _argIndex = 2;
        if (value == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, value);
        }
        _argIndex = 3;
        // locked is stored as 1 or 0, matching how parental_control is read back below with != 0.
        _statement.bindLong(_argIndex, locked ? 1 : 0);
        // Same coroutine-transaction check as in the update, done after binding and before the
        // query runs.
        __db.assertNotSuspendingTransaction();
        // false asks DBUtil for no in-memory copy of the rows; a single forward pass over the
        // cursor is all this method needs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are resolved once, before the loop, and each lookup throws
            // IllegalArgumentException if the result lacks that column, so a renamed column fails
            // here rather than partway through a row.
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
            // Capacity comes from the row count, so the list never has to grow while rows are
            // added.
            final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
            // moveToNext starts before the first row and returns false after the last, so an empty
            // result skips the loop and yields an empty list.
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                _item = new LiveChannelModel();
                final long _tmpUid;
                // Numeric columns read with getLong or getInt are not NULL-checked; with Android's
                // SQLite cursor a NULL reads back as 0, so a NULL num becomes 0.
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // Text columns are checked with isNull first so that a NULL stays null in the
                // model.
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
                // Any non-zero integer counts as true: a stored 1 or 2 becomes true, while 0 or
                // NULL (read as 0) becomes false.
                _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // Read as plain ints with no NULL check, so a NULL count or index becomes 0.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpSet_as_default;
                _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                _item.setSet_as_default(_tmpSet_as_default);
                final boolean _tmpArchive;
                _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
                _item.setArchive(_tmpArchive);
                final boolean _tmpChannelarchive;
                _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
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
                // Each row becomes a fresh model object; nothing is shared between items.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query happen whether mapping succeeds or
            // throws, so neither is leaked.
            _cursor.close();
            _statement.release();
        }
    }
    /**
     * Returns radio channels of one connection and category whose channelarchive flag matches
     * isarchive, each wrapped with the EPG list kept under its epg_channel_id. As in
     * getByGroupLocked, a null cat binds NULL and matches no row.
     */
    @Override
    public List<LiveChannelWithEpgModel> getByGroupRadioArchived(long connectionId, String cat, boolean isarchive) {
        // The stream type is a literal in the SQL, so only three values are bound and any other
        // stream type is excluded whatever the arguments.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=? AND stream_type='radio_streams'";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, connectionId);
        _argIndex = 2;
        if (cat == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, cat);
        }
        _argIndex = 3;
        // true binds 1 and false binds 0, to compare with channelarchive.
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);
        __db.assertNotSuspendingTransaction();
        // true lets DBUtil copy the rows into memory when the result is large, so the second pass
        // after rewinding still sees the same rows the first pass read.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
            // Same column lookups as getByGroupLocked; epg_channel_id is needed in both passes, as
            // the map key and as a model field.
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
            // Maps each distinct epg_channel_id to one programme list; channels sharing an id will
            // be handed the same list object.
            final androidx.collection.ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.ArrayMap<String, ArrayList<EPGModel>>();
            // First pass: collect the EPG channel ids so their programme lists can be loaded in one go
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // Rows with no EPG channel id add no key, so they are never looked up in the map.
                if (_tmpKey != null) {
                    // The containsKey check keeps the first list for a repeated id; for example
                    // ids "a", "a", "b" give two keys, each with one empty list.
                    if (!_collectionEpgList.containsKey(_tmpKey)) {
                        _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
                    }
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts at row one
            // again; without it the second loop would see no rows.
            _cursor.moveToPosition(-1);
            // Runs between the two passes, after every key exists and before any channel is built,
            // so the lists attached below are whatever the map holds once this call returns.
            fillEpgLists(_collectionEpgList);
            // getCount is still the full row count after rewinding, so this is the final size.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelWithEpgModel _item;
                final LiveChannelModel _tmpLiveTVModel;
                // A channel model is left null only when every one of the 25 columns is NULL; any
                // non-null column, such as uid, produces a full model. The wrapper is still added
                // to the result in the null case.
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
                    _tmpLiveTVModel = null;
                } else {
                    // Same field mapping as getByGroupLocked: text columns null-checked, numbers
                    // read directly, flags decoded with != 0.
                    _tmpLiveTVModel = new LiveChannelModel();
                    final long _tmpUid;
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
                    // epg_channel_id is read again below as the map key; both reads see the same
                    // row, so the model's id and its attached list agree.
                    final String _tmpEpg_channel_id;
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
                    _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
                    _tmpLiveTVModel.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
                    _tmpLiveTVModel.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                    _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
                    final int _tmpDefault_category_index;
                    _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                    _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
                    final boolean _tmpSet_as_default;
                    _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
                    _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
                    final boolean _tmpArchive;
                    _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
                    _tmpLiveTVModel.setArchive(_tmpArchive);
                    final boolean _tmpChannelarchive;
                    _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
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
                // Worked case: rows with ids "a", "a" and NULL give the first two wrappers the
                // very same list instance from the map, while the third gets its own new empty
                // list; changing one shared list changes it for both channels.
                final ArrayList<EPGModel> _tmpEpgList;
                final String _tmpKey_1;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey_1 = null;
                } else {
                    _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey_1 != null) {
                    // The first pass put every non-null id into the map before fillEpgLists ran,
                    // so this looks up the list held under that id afterwards.
                    _tmpEpgList = _collectionEpgList.get(_tmpKey_1);
                } else {
                    // Without an EPG id the channel still gets a non-null, empty list, so callers
                    // need not test epg_list for null on this branch.
                    _tmpEpgList = new ArrayList<EPGModel>();
                }
                // The wrapper's fields are assigned directly rather than through setters.
                _item = new LiveChannelWithEpgModel();
                _item.liveTVModel = _tmpLiveTVModel;
                _item.epg_list = _tmpEpgList;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor, which may be the in-memory copy, and returns the query to the
            // pool, on success or failure.
            _cursor.close();
            _statement.release();
        }
    }
}
