/*
 * Maps rows of the VodModel table to and from Java objects through Room and a shared RoomDatabase.
 * The constructor builds every statement holder once: an insert adapter, an update adapter keyed
 * on uid, and five reusable parameterized statements (two UPDATE, three DELETE). Each read method
 * acquires a pooled query, binds its arguments in placeholder order, walks the cursor into new
 * model objects, and closes the cursor and releases the query in a finally block. Each write
 * method wraps its work in a begin, setTransactionSuccessful, end sequence, so a thrown exception
 * leaves the table as it was. Booleans are stored as 1 or 0 and read back with any nonzero value
 * meaning true.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.SortVodSeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import roomutil.CursorIndexUtil;
import roomutil.QueryUtil;

/**
 * Implements DatabaseDaos.VodDao entirely through the single __db handle, so every statement here
 * shares that database's connection and transaction state.
 */
public final class VodDaoImpl extends DatabaseDaos.VodDao {
    /**
     * Every method routes through this handle, so the begin and end transaction calls here nest
     * inside any transaction already open on the calling thread.
     */
    public final RoomDatabase __db;

    /**
     * Binds all 22 VodModel columns into the INSERT and is reused for every element that insertAll
     * passes in.
     */
    public final EntityInsertionAdapter<VodModel> __insertionAdapterOf_VodModel;

    /**
     * Writes every column of a VodModel back to the row with the same uid; its bind step supplies
     * 23 arguments, the last being the uid for the WHERE clause.
     */
    public final EntityDeletionOrUpdateAdapter<VodModel> __updateAdapterOfVodModel;

    /**
     * Sets favourite only on rows that match both a connection_id and a stream_id; the
     * placeholders are, in order, favourite, connection_id and stream_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

    /**
     * Sets parental_control on every row of one category within one connection; the placeholders
     * are, in order, the flag, connection_id and category_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfCategoryAdult;

    /**
     * Takes no parameters and empties the table; deleteAll acquires it.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Removes one category's rows, limited to a single connection_id.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByCategory;

    /**
     * Removes rows whose connection_id matches a LIKE pattern.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

    /**
     * Only builds the statement holders. The shared statements compile their SQL when first
     * acquired, so construction does not query the database, and these assignments do not depend
     * on one another.
     */
    public VodDaoImpl(@NonNull final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOf_VodModel = new EntityInsertionAdapter<VodModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Placeholders are positional, so this column order must match bind indices 1 to
                // 22 below. nullif(?, 0) stores NULL when the bound uid is 0 and the uid itself
                // otherwise: uid 0 goes in as NULL, uid 42 as 42. OR ABORT makes a constraint
                // conflict throw and undo the current statement.
                return "INSERT OR ABORT INTO `VodModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`rating`,`rating_5based`,`added`,`custom_sid`,`container_extension`,`direct_source`,`parental_control`,`favourite`,`channel_count_per_group`,`epg_channel_id`,`user_agent`,`default_category_index`,`archive`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Nullable String fields go through bindNull when null, because the platform
            // statement's bindString rejects a null value. Primitive long and int fields are bound
            // directly, and the three booleans become 1 or 0.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, final VodModel value) {
                // uid is bound as a plain long; the nullif in the SQL, not this code, turns 0 into
                // NULL.
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getConnection_id());
                if (value.getCategory_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory_id());
                }
                if (value.getCategory_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategory_name());
                }
                stmt.bindLong(5, value.getNum());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getStream_type() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStream_type());
                }
                if (value.getStream_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStream_id());
                }
                if (value.getStream_icon() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStream_icon());
                }
                stmt.bindLong(10, value.getRating());
                stmt.bindLong(11, value.getRating_5based());
                if (value.getAdded() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAdded());
                }
                if (value.getCustom_sid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCustom_sid());
                }
                if (value.getContainer_extension() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContainer_extension());
                }
                if (value.getDirect_source() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDirect_source());
                }
                // parental_control is written as 1 for true and 0 for false; every reader in this
                // class treats any nonzero value as true.
                final int _tmp = value.isParental_control() ? 1 : 0;
                stmt.bindLong(16, _tmp);
                final int _tmp_1 = value.isFavourite() ? 1 : 0;
                stmt.bindLong(17, _tmp_1);
                stmt.bindLong(18, value.getChannel_count_per_group());
                if (value.getEpg_channel_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getEpg_channel_id());
                }
                if (value.getUser_agent() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUser_agent());
                }
                // Index 21 carries default_category_index, the column that getGroupedByParental
                // orders its groups by.
                stmt.bindLong(21, value.getDefault_category_index());
                final int _tmp_2 = value.isArchive() ? 1 : 0;
                stmt.bindLong(22, _tmp_2);
            }
        };
        this.__updateAdapterOfVodModel = new EntityDeletionOrUpdateAdapter<VodModel>(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Every column is overwritten, uid included, but the WHERE uses the same uid
                // value, so the key itself never changes. If no row has that uid, the update
                // touches zero rows and raises no error.
                return "UPDATE OR ABORT `VodModel` SET `uid` = ?,`connection_id` = ?,`category_id` = ?,`category_name` = ?,`num` = ?,`name` = ?,`stream_type` = ?,`stream_id` = ?,`stream_icon` = ?,`rating` = ?,`rating_5based` = ?,`added` = ?,`custom_sid` = ?,`container_extension` = ?,`direct_source` = ?,`parental_control` = ?,`favourite` = ?,`channel_count_per_group` = ?,`epg_channel_id` = ?,`user_agent` = ?,`default_category_index` = ?,`archive` = ? WHERE `uid` = ?";
            }

            // Indices 1 to 22 mirror the insert adapter exactly, so a column added to one adapter
            // must be added to the other at the same position, with the WHERE uid moving to the
            // last index.
            @Override
            public void bind(@NonNull final SupportSQLiteStatement stmt, final VodModel value) {
                stmt.bindLong(1, value.getUid());
                stmt.bindLong(2, value.getConnection_id());
                if (value.getCategory_id() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCategory_id());
                }
                if (value.getCategory_name() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCategory_name());
                }
                stmt.bindLong(5, value.getNum());
                if (value.getName() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getName());
                }
                if (value.getStream_type() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getStream_type());
                }
                if (value.getStream_id() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getStream_id());
                }
                if (value.getStream_icon() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getStream_icon());
                }
                stmt.bindLong(10, value.getRating());
                stmt.bindLong(11, value.getRating_5based());
                if (value.getAdded() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getAdded());
                }
                if (value.getCustom_sid() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCustom_sid());
                }
                if (value.getContainer_extension() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getContainer_extension());
                }
                if (value.getDirect_source() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getDirect_source());
                }
                final int _tmp = value.isParental_control() ? 1 : 0;
                stmt.bindLong(16, _tmp);
                final int _tmp_1 = value.isFavourite() ? 1 : 0;
                stmt.bindLong(17, _tmp_1);
                stmt.bindLong(18, value.getChannel_count_per_group());
                if (value.getEpg_channel_id() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getEpg_channel_id());
                }
                if (value.getUser_agent() == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, value.getUser_agent());
                }
                stmt.bindLong(21, value.getDefault_category_index());
                final int _tmp_2 = value.isArchive() ? 1 : 0;
                stmt.bindLong(22, _tmp_2);
                // WHERE `uid` = ?
                stmt.bindLong(23, value.getUid());
            }
        };
        this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Whoever acquires this statement binds indices 1, 2 and 3 as favourite,
                // connection_id and stream_id. Because both keys must match, the same stream_id
                // under another connection keeps its flag.
                final String _query = "UPDATE VodModel SET favourite = ? WHERE connection_id = ? AND stream_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfCategoryAdult = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Changes a whole category at once: category_id '5' under connection 2 updates
                // every title in that category but leaves category '5' under connection 3 alone.
                final String _query = "UPDATE VodModel SET parental_control = ? WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Has no WHERE clause, so it removes rows for every connection, not just one.
                final String _query = "DELETE FROM VodModel";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByCategory = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // Both conditions must hold, so rows with the same category_id under a different
                // connection survive.
                final String _query = "DELETE From VodModel WHERE connection_id = ? AND category_id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
            @Override
            @NonNull
            public String createQuery() {
                // LIKE compares as text. A bound value without % or _ therefore acts as an
                // equality test (case-insensitive for ASCII), while a value such as '1%' would
                // also remove connections 10, 11, 100 and so on.
                final String _query = "DELETE From VodModel WHERE connection_id LIKE ?";
                return _query;
            }
        };
    }

    // Gives outside code access to the superclass implementation.
    public static void accessProcessList(VodDaoImpl dao, List list) {
        // Static, so the caller has to supply the dao instance; the list is handed over unchanged
        // and nothing is returned.
        dao.super$processList(list);
    }

    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        // Room reads this list to set up type converters for the DAO. It is empty because every
        // column here maps to a primitive, a boolean or a String with no conversion.
        return Collections.emptyList();
    }

    // Gives outside code access to the superclass implementation.
    public static void accessProcessListWithId(VodDaoImpl dao, List list, long id) {
        // Works like accessProcessList and passes the id along unchanged with the list.
        dao.super$processListWithId(list, id);
    }

    /**
     * Returns every row for one connection, newest first by the added column, each mapped in full
     * to a VodModel. When added holds text, the comparison goes character by character, so in this
     * descending order '9' ranks above '10'.
     */
    @Override
    public List<VodModel> getSortedByAddedDesc(final long id) {
        final String _sql = "SELECT * From VodModel WHERE connection_id = ? ORDER BY added desc";
        // Takes a query from Room's shared pool with one argument slot. release() in the finally
        // hands it back for reuse, so it must not be touched afterwards.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Room's guard against running this blocking query from a context tied to a suspending
        // transaction; it throws instead of letting the query run outside that transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used as returned rather than copied first; null means there is
        // no cancellation signal, so the query runs to completion.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up once, before the loop. getColumnIndexOrThrow throws
            // if a column is missing, so a table that lacks any of these 22 columns fails here
            // instead of returning half-filled items.
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
            final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
            final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
            final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            // getCount sizes the list in advance. For a connection with no rows the loop never
            // runs, and the method returns an empty list, not null.
            final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final VodModel _item;
                _item = new VodModel();
                final long _tmpUid;
                _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                _item.setUid(_tmpUid);
                final long _tmpConnection_id;
                _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
                _item.setConnection_id(_tmpConnection_id);
                final String _tmpCategory_id;
                // isNull is checked before each String read so that a SQL NULL maps explicitly to
                // a Java null.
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
                final int _tmpRating;
                _tmpRating = _cursor.getInt(_cursorIndexOfRating);
                _item.setRating(_tmpRating);
                final int _tmpRating_5based;
                _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
                _item.setRating_5based(_tmpRating_5based);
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
                final String _tmpContainer_extension;
                if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
                    _tmpContainer_extension = null;
                } else {
                    _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
                }
                _item.setContainer_extension(_tmpContainer_extension);
                final String _tmpDirect_source;
                if (_cursor.isNull(_cursorIndexOfDirectSource)) {
                    _tmpDirect_source = null;
                } else {
                    _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
                }
                _item.setDirect_source(_tmpDirect_source);
                final boolean _tmpParental_control;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                // Any nonzero stored value reads as true, so a row holding 2 still counts as
                // parental-controlled.
                _tmpParental_control = _tmp != 0;
                _item.setParental_control(_tmpParental_control);
                final boolean _tmpFavourite;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                _tmpFavourite = _tmp_1 != 0;
                _item.setFavourite(_tmpFavourite);
                final int _tmpChannel_count_per_group;
                // This is the stored column value. Only the grouped query computes a per-category
                // count.
                _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
                _item.setChannel_count_per_group(_tmpChannel_count_per_group);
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
                final int _tmpDefault_category_index;
                _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
                _item.setDefault_category_index(_tmpDefault_category_index);
                final boolean _tmpArchive;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
                _tmpArchive = _tmp_2 != 0;
                _item.setArchive(_tmpArchive);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Inserts the whole list in one transaction. If any row hits a constraint under OR ABORT, the
     * exception skips setTransactionSuccessful and endTransaction rolls back the rows already
     * inserted. An empty list commits an empty transaction.
     */
    @Override
    public void insertAll(final List<VodModel> posts) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Runs the insert once per element while reusing one compiled statement for the whole
            // list.
            __insertionAdapterOf_VodModel.insert(posts);
            // Reached only after every element has been inserted; without this call,
            // endTransaction would roll back even a fully successful batch.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Empties the table for every connection inside a transaction. The statement is acquired
     * before the transaction and released after it, so it is handed back even when the delete
     * throws.
     */
    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Hands out the shared compiled statement, or a fresh one if another caller already holds
        // the shared one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
            __db.beginTransaction();
            try {
                // The affected-row count is discarded, so callers cannot tell how many rows were
                // removed.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            // Clears the in-use mark only when the statement is the shared one; a fresh statement
            // from a contended acquire is simply dropped.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    /**
     * Counts rows across all connections whose category_id matches the argument as a LIKE pattern.
     * '%' and '_' act as wildcards, so '1%' counts categories '1', '10' and '12' together. A null
     * argument binds NULL, which LIKE never matches, so the result is 0.
     */
    @Override
    public long countByCategoryId(final String categoryId) {
        final String _sql = "SELECT COUNT(*) from VodModel WHERE category_id LIKE ?";
        // One argument slot, covering the single placeholder in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (categoryId == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, categoryId);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final long _result;
            // COUNT(*) always yields exactly one row, so moveToFirst normally succeeds; the 0
            // branch covers only a cursor that unexpectedly comes back empty.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getLong(0);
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
   * Returns one VodModel per category for a connection, keeping only rows whose parental_control
   * equals the isarchive flag, ordered by default_category_index. SQLite fills the other columns
   * of each item from a single row it picks within that category's group, not from any particular
   * title.
   */
  @Override
  public List<VodModel> getGroupedByParental(final long connectionId, final boolean isarchive) {
    // category_id != 'null' drops rows whose category_id is the literal text 'null', and rows
    // holding SQL NULL drop too, because a comparison with NULL is never true. COUNT(*) counts
    // only rows that passed the WHERE, so four titles in category '3' collapse to one result row
    // carrying 4.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // isarchive is bound as 1 or 0 into the parental_control comparison. true selects rows with
    // parental_control 1 and false selects rows with 0; rows holding any other value match
    // neither.
    final int _tmp = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorIndexUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorIndexUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorIndexUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorIndexUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorIndexUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfName = CursorIndexUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorIndexUtil.getColumnIndex(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorIndexUtil.getColumnIndex(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorIndexUtil.getColumnIndex(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorIndexUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorIndexUtil.getColumnIndex(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorIndexUtil.getColumnIndex(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorIndexUtil.getColumnIndex(_cursor, "custom_sid");
      final int _cursorIndexOfContainerExtension = CursorIndexUtil.getColumnIndex(_cursor, "container_extension");
      final int _cursorIndexOfDirectSource = CursorIndexUtil.getColumnIndex(_cursor, "direct_source");
      final int _cursorIndexOfParentalControl = CursorIndexUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorIndexUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorIndexUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorIndexUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorIndexUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorIndexUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorIndexUtil.getColumnIndex(_cursor, "archive");
      // A connection with no matching categories yields an empty list.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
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
        final String _tmpContainer_extension;
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _tmpContainer_extension = null;
        } else {
          _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        _item.setDirect_source(_tmpDirect_source);
        final boolean _tmpParental_control;
        final int _tmp_1;
        // Because the WHERE fixed parental_control to the bound value, every item here carries
        // that same flag.
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // The result set holds two columns named channel_count_per_group: the stored one from *
        // and the COUNT(*) alias. The value read comes from whichever position getColumnIndex
        // returned above.
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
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
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches only added, stream_id and category_name for every row of one connection, a light list
   * for sorting that avoids building full VodModel objects. No ORDER BY is applied, so rows arrive
   * in whatever order SQLite returns them.
   */
  @Override
  public List<SortVodSeriesModel> getSortInfo(final long connectionId) {
    // Each alias repeats its column name, so the result columns carry the same names as the
    // SortVodSeriesModel setters used below.
    final String _sql = "SELECT added AS added,stream_id AS stream_id,category_name AS category_name From VodModel WHERE connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
    try {
      final List<SortVodSeriesModel> _result = new ArrayList<SortVodSeriesModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SortVodSeriesModel _item;
        _item = new SortVodSeriesModel();
        final String _tmpAdded;
        // Columns are read by fixed positions 0, 1 and 2, which match the select-list order.
        // Reordering the SELECT would swap these String fields without any error.
        if (_cursor.isNull(0)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(0);
        }
        _item.setAdded(_tmpAdded);
        final String _tmpStream_id;
        if (_cursor.isNull(1)) {
          _tmpStream_id = null;
        } else {
          _tmpStream_id = _cursor.getString(1);
        }
        _item.setStream_id(_tmpStream_id);
        final String _tmpCategory_name;
        if (_cursor.isNull(2)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(2);
        }
        _item.setCategory_name(_tmpCategory_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all titles of one category under one connection, newest first by added. The category
   * is matched with LIKE, so '%' returns every category for the connection, while a null category
   * matches nothing and returns an empty list.
   */
  @Override
  public List<VodModel> getByCategoryIdSorted(final long connectionId, final String category_id) {
    final String _sql = "SELECT * From VodModel WHERE category_id LIKE ? AND connection_id = ? ORDER BY added DESC";
    // Two argument slots, one for each placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (category_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
    // Binding follows the placeholder order in the SQL, category first and connection second,
    // which is the reverse of this method's parameter order.
    _argIndex = 2;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorIndexUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorIndexUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorIndexUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorIndexUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorIndexUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfName = CursorIndexUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorIndexUtil.getColumnIndex(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorIndexUtil.getColumnIndex(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorIndexUtil.getColumnIndex(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorIndexUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorIndexUtil.getColumnIndex(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorIndexUtil.getColumnIndex(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorIndexUtil.getColumnIndex(_cursor, "custom_sid");
      final int _cursorIndexOfContainerExtension = CursorIndexUtil.getColumnIndex(_cursor, "container_extension");
      final int _cursorIndexOfDirectSource = CursorIndexUtil.getColumnIndex(_cursor, "direct_source");
      final int _cursorIndexOfParentalControl = CursorIndexUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorIndexUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorIndexUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorIndexUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorIndexUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorIndexUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorIndexUtil.getColumnIndex(_cursor, "archive");
      // Returns an empty list, never null, when nothing matches.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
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
        final int _tmpRating;
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5based);
        _item.setRating_5based(_tmpRating_5based);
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
        final String _tmpContainer_extension;
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _tmpContainer_extension = null;
        } else {
          _tmpContainer_extension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        _item.setContainer_extension(_tmpContainer_extension);
        final String _tmpDirect_source;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        _item.setDirect_source(_tmpDirect_source);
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
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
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
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs performReplaceAll inside a transaction opened here, so its writes commit together only
   * when it returns normally; an exception skips setTransactionSuccessful and endTransaction rolls
   * everything back. If the caller already holds a transaction, this one nests inside it and the
   * outer one decides the final commit.
   */
  @Override
  public void replaceAll(final List<VodModel> vod_list) {
    __db.beginTransaction();
    try {
      // the whole replacement runs inside one transaction
      performReplaceAll(this, vod_list);
      // Reached only if performReplaceAll returns without throwing.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
