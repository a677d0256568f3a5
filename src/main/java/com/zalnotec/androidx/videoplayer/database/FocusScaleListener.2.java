/*
 * Reads rows of the LiveChannelModel table into model objects for two queries, and runs one shared
 * update that sets a favourite flag. Each read binds its arguments into a pooled RoomSQLiteQuery
 * and opens a cursor through DBUtil. It then looks up every column index by name once, copies each
 * row field by field into a new LiveChannelModel, and closes the cursor and releases the query in
 * a finally block. The favourites read walks its cursor twice: first to gather distinct EPG
 * channel ids into a map handed to fillEpgLists, then to pair each channel with the list stored
 * under its id. The update binds into a statement taken from updateFavouriteByName and runs it
 * inside a transaction on database, and every method first asserts that it is not inside a
 * suspending transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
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
 * Overrides three DatabaseDaos.LiveChannelDao methods with direct Room cursor and statement code
 * against the database field.
 */
public final class FocusScaleListener extends DatabaseDaos.LiveChannelDao {

    /**
     * Room database that every method queries or writes through; it also supplies the transaction
     * calls and the suspending-transaction check.
     */
    public final RoomDatabase database;
    /**
     * Reusable compiled statement for the favourite update; each call acquires it, binds four
     * arguments and hands it back, and once acquired it is released in the outer finally of
     * updateFavouriteByName.
     */
    public final SharedSQLiteStatement updateFavouriteByName;

    /**
     * Keeps the database and the shared update statement that the methods below use.
     */
    public FocusScaleListener(final RoomDatabase database, final SharedSQLiteStatement updateFavouriteByName) {
        this.database = database;
        this.updateFavouriteByName = updateFavouriteByName;
    }

    /**
     * Returns the favourite channels of one connection whose parental_control flag equals parent,
     * each wrapped with its EPG list, one wrapper per matching row in cursor order; no matching
     * rows give an empty list. The cursor is closed and the query released in finally, so a
     * missing column that throws from getColumnIndexOrThrow does not leave them open.
     */
    @Override
    public List<LiveChannelWithEpgModel> getFavouritesParental(final long connectionId, final boolean parent) {
        final Cursor cursor;
        boolean parentalControl;
        boolean favourite;
        boolean setAsDefault;
        boolean archive;
        boolean channelarchive;
        final String sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1' AND parental_control=?";
        final int argCount = 2;
        // acquire takes a query object from Room's shared pool sized for argCount arguments; it is
        // handed back with release in the finally below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        query.bindLong(1, connectionId);
        // Booleans are stored as integers, so true binds 1 and false binds 0; with parent false
        // only rows whose parental_control is 0 come back.
        query.bindLong(2, (long) (parent ? 1 : 0));
        // Throws if called from within a suspending transaction on this thread, so the check runs
        // before the cursor is opened.
        this.database.assertNotSuspendingTransaction();
        // Passing true lets Room copy the rows into memory when the cursor window cannot hold them
        // all, which keeps the rewind below able to read every row a second time.
        cursor = DBUtil.query(database, query, true, null);
        try {
            // Every column is looked up once by name before any row is read; a column missing from
            // the result throws here, before any model is built.
            final int uidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int categoryIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int categoryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int numColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int streamTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int streamIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int streamIconColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int epgChannelIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int userAgentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int addedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int customSidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int tvArchiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int directSourceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int tvArchiveDurationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int parental_controlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int favouriteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int channelCountPerGroupColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int defaultCategoryIndexColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int setAsDefaultColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int archiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int channelarchiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int linkM3u8ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int linkTSColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");

            // First pass: collect the EPG channel ids so their EPG lists can be loaded together.
            final ArrayMap<String, ArrayList<EPGModel>> epgMap = new ArrayMap<>();
            // Only non-null ids become keys, and a repeated id keeps its first list, so ten
            // channels sharing one EPG id add a single entry.
            while (cursor.moveToNext()) {
                final String string = cursor.isNull(epgChannelIdColumnIndex) ? null : cursor.getString(epgChannelIdColumnIndex);

                if (string != null) {
                    if (!epgMap.containsKey(string)) {
                        epgMap.put(string, new ArrayList<>());
                    }
                }
            }
            // Rewinds to before the first row so the second loop's moveToNext starts again at row
            // 0; without it the second loop would see no rows.
            cursor.moveToPosition(-1);
            // The map, keyed by every distinct EPG id seen, is passed to fillEpgLists before any
            // wrapper is built, so the lists attached below are whatever the map holds after this
            // call.
            fillEpgLists(epgMap);
            // Capacity matches the row count because the second pass adds exactly one wrapper per
            // row, including rows that yield no channel.
            final ArrayList<LiveChannelWithEpgModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                LiveChannelModel liveChannelModel = null;
                // A row whose columns are all null yields no channel.
                if (cursor.isNull(uidColumnIndex) && cursor.isNull(connectionIdColumnIndex) && cursor.isNull(categoryIdColumnIndex) && cursor.isNull(categoryNameColumnIndex) && cursor.isNull(numColumnIndex) && cursor.isNull(nameColumnIndex) && cursor.isNull(streamTypeColumnIndex) && cursor.isNull(streamIdColumnIndex) && cursor.isNull(streamIconColumnIndex) && cursor.isNull(epgChannelIdColumnIndex) && cursor.isNull(userAgentColumnIndex) && cursor.isNull(addedColumnIndex) && cursor.isNull(customSidColumnIndex) && cursor.isNull(tvArchiveColumnIndex) && cursor.isNull(directSourceColumnIndex) && cursor.isNull(tvArchiveDurationColumnIndex) && cursor.isNull(parental_controlColumnIndex) && cursor.isNull(favouriteColumnIndex) && cursor.isNull(channelCountPerGroupColumnIndex) && cursor.isNull(defaultCategoryIndexColumnIndex) && cursor.isNull(setAsDefaultColumnIndex) && cursor.isNull(archiveColumnIndex) && cursor.isNull(channelarchiveColumnIndex) && cursor.isNull(linkM3u8ColumnIndex) && cursor.isNull(linkTSColumnIndex)) {
                    // The wrapper for such a row is still added below with a null liveTVModel, so
                    // the returned list can hold entries without a channel.
                    liveChannelModel = null;
                } else {
                    liveChannelModel = new LiveChannelModel();
                    // uid, connection_id and num are read with getLong without a null check,
                    // unlike the text columns, which become null when their column is NULL.
                    liveChannelModel.setUid(cursor.getLong(uidColumnIndex));
                    liveChannelModel.setConnection_id(cursor.getLong(connectionIdColumnIndex));
                    liveChannelModel.setCategory_id(cursor.isNull(categoryIdColumnIndex) ? null : cursor.getString(categoryIdColumnIndex));
                    liveChannelModel.setCategory_name(cursor.isNull(categoryNameColumnIndex) ? null : cursor.getString(categoryNameColumnIndex));
                    liveChannelModel.setNum(cursor.getLong(numColumnIndex));
                    liveChannelModel.setName(cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex));
                    liveChannelModel.setStream_type(cursor.isNull(streamTypeColumnIndex) ? null : cursor.getString(streamTypeColumnIndex));
                    liveChannelModel.setStream_id(cursor.isNull(streamIdColumnIndex) ? null : cursor.getString(streamIdColumnIndex));
                    liveChannelModel.setStream_icon(cursor.isNull(streamIconColumnIndex) ? null : cursor.getString(streamIconColumnIndex));
                    liveChannelModel.setEpg_channel_id(cursor.isNull(epgChannelIdColumnIndex) ? null : cursor.getString(epgChannelIdColumnIndex));
                    liveChannelModel.setUser_agent(cursor.isNull(userAgentColumnIndex) ? null : cursor.getString(userAgentColumnIndex));
                    liveChannelModel.setAdded(cursor.isNull(addedColumnIndex) ? null : cursor.getString(addedColumnIndex));
                    liveChannelModel.setCustom_sid(cursor.isNull(customSidColumnIndex) ? null : cursor.getString(customSidColumnIndex));
                    liveChannelModel.setTv_archive(cursor.isNull(tvArchiveColumnIndex) ? null : cursor.getString(tvArchiveColumnIndex));
                    liveChannelModel.setDirect_source(cursor.isNull(directSourceColumnIndex) ? null : cursor.getString(directSourceColumnIndex));
                    liveChannelModel.setTv_archive_duration(cursor.isNull(tvArchiveDurationColumnIndex) ? null : cursor.getString(tvArchiveDurationColumnIndex));
                    // Integer flags become booleans by a nonzero test: 1 gives true, 0 gives
                    // false, and any other nonzero value also gives true.
                    if (cursor.getInt(parental_controlColumnIndex) != 0) {
                        parentalControl = true;
                    } else {
                        parentalControl = false;
                    }
                    liveChannelModel.setParental_control(parentalControl);
                    if (cursor.getInt(favouriteColumnIndex) != 0) {
                        favourite = true;
                    } else {
                        favourite = false;
                    }
                    liveChannelModel.setFavourite(favourite);
                    // The count and index columns are read as plain ints with no null check.
                    liveChannelModel.setChannel_count_per_group(cursor.getInt(channelCountPerGroupColumnIndex));
                    liveChannelModel.setDefault_category_index(cursor.getInt(defaultCategoryIndexColumnIndex));
                    if (cursor.getInt(setAsDefaultColumnIndex) != 0) {
                        setAsDefault = true;
                    } else {
                        setAsDefault = false;
                    }
                    liveChannelModel.setSet_as_default(setAsDefault);
                    if (cursor.getInt(archiveColumnIndex) != 0) {
                        archive = true;
                    } else {
                        archive = false;
                    }
                    liveChannelModel.setArchive(archive);
                    if (cursor.getInt(channelarchiveColumnIndex) != 0) {
                        channelarchive = true;
                    } else {
                        channelarchive = false;
                    }
                    liveChannelModel.setChannelarchive(channelarchive);
                    liveChannelModel.setLinkM3u8(cursor.isNull(linkM3u8ColumnIndex) ? null : cursor.getString(linkM3u8ColumnIndex));
                    liveChannelModel.setLinkTS(cursor.isNull(linkTSColumnIndex) ? null : cursor.getString(linkTSColumnIndex));
                }
                ArrayList<EPGModel> arrayList2 = null;
                // The EPG id is read from the row again rather than from the model, so this lookup
                // works the same for a row that built no channel.
                final String key = cursor.isNull(epgChannelIdColumnIndex) ? null : cursor.getString(epgChannelIdColumnIndex);
                // Channels sharing an EPG id receive the same list instance from the map, so a
                // change to one channel's epg_list shows in every channel with that id.
                if (key != null) {
                    arrayList2 = epgMap.get(key);
                } else {
                    // A channel with no EPG id gets its own new empty list, so epg_list is not
                    // null for such rows.
                    arrayList2 = new ArrayList<>();
                }
                // The wrapper pairs the channel and its list through the public fields liveTVModel
                // and epg_list rather than setters.
                final LiveChannelWithEpgModel liveChannelModel2 = new LiveChannelWithEpgModel();
                liveChannelModel2.liveTVModel = liveChannelModel;
                liveChannelModel2.epg_list = arrayList2;
                arrayList.add(liveChannelModel2);
            }
            return arrayList;
        } finally {
            // Runs whether the method returns or throws after the cursor opened; closing comes
            // first, then the query goes back to Room's pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Binds a favourite flag and three values into the shared update statement and runs it in a
     * transaction; which rows change is decided by that statement's SQL, and its placeholders must
     * stay in this order: 1 flag, 2 connectionId, 3 stream_id, 4 names.
     */
    @Override
    public void updateFavouriteByName(final long connectionId, final String stream_id, final boolean is_favourite, final String names) {
        // The check runs before the statement is acquired, so a call from a suspending transaction
        // throws without taking a statement.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.updateFavouriteByName.acquire();
        // true is written as 1 and false as 0, which the reads in this class turn back into true
        // and false through their nonzero test.
        statement.bindLong(1, (long) (is_favourite ? 1 : 0));
        statement.bindLong(2, connectionId);
        // A null stream_id or names is bound as SQL NULL rather than skipped, so every placeholder
        // has a value before execution.
        if (stream_id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, stream_id);
        }
        if (names == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, names);
        }
        try {
            database.beginTransaction();
            try {
                // executeUpdateDelete returns the number of changed rows, which is dropped here;
                // zero matching rows is not treated as an error.
                statement.executeUpdateDelete();
                // Marked successful only after the update returns; if it throws, endTransaction
                // runs without this mark and the change is rolled back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            // Released in the outer finally so the statement goes back for reuse even when the
            // transaction throws.
            this.updateFavouriteByName.release(statement);
        }
    }

    /**
     * Returns one model per category for a connection, stream type and archive flag, each from a
     * grouped row that carries a row count for its category. The cursor is read once, so it is
     * opened without the copy option.
     */
    @Override
    public List<LiveChannelModel> getCategoriesArchived(final long connection_id, final String stream_type, final boolean archive) {
        // GROUP BY category_id collapses matching rows to one per category and names COUNT(*)
        // channel_count_per_group; for example, five rows in category 3 and two in category 7 give
        // two rows counted 5 and 2, ordered by default_category_index. Other columns in a group
        // come from one of its rows, as SQLite allows for bare columns. The test category_id !=
        // 'null' drops rows holding that text, and rows with a NULL category_id also drop out
        // because the comparison is then NULL.
        final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND archive =? GROUP BY category_id ORDER BY default_category_index";
        final int argCount = 3;
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, argCount);
        query.bindLong(1, connection_id);
        // A null stream_type binds SQL NULL, and stream_type = NULL is never true in SQL, so no
        // rows come back in that case.
        if (stream_type == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, stream_type);
        }
        // archive binds as 1 for true and 0 for false, the same encoding used for the other flags.
        query.bindLong(3, (long) (archive ? 1 : 0));
        this.database.assertNotSuspendingTransaction();
        // false skips the in-memory copy, since this method reads each row only once in a single
        // forward pass.
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int uidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uid");
            final int connectionIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "connection_id");
            final int categoryIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            final int categoryNameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            final int numColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int nameColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int streamTypeColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_type");
            final int streamIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_id");
            final int streamIconColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "stream_icon");
            final int epgChannelIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "epg_channel_id");
            final int userAgentColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_agent");
            final int addedColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "added");
            final int customSidColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "custom_sid");
            final int tvArchiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive");
            final int directSourceColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "direct_source");
            final int tvArchiveDurationColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tv_archive_duration");
            final int parental_controlColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parental_control");
            final int favouriteColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "favourite");
            final int channelCountPerGroupColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channel_count_per_group");
            final int defaultCategoryIndexColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "default_category_index");
            final int setAsDefaultColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "set_as_default");
            final int archiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "archive");
            final int channelarchiveColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "channelarchive");
            final int linkM3u8ColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkM3u8");
            final int linkTSColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkTS");
            // One model per grouped row; a query with no matching rows gives an empty list.
            final ArrayList<LiveChannelModel> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final LiveChannelModel liveChannelModel = new LiveChannelModel();
                liveChannelModel.setUid(cursor.getLong(uidColumnIndex));
                liveChannelModel.setConnection_id(cursor.getLong(connectionIdColumnIndex));
                liveChannelModel.setCategory_id(cursor.isNull(categoryIdColumnIndex) ? null : cursor.getString(categoryIdColumnIndex));
                liveChannelModel.setCategory_name(cursor.isNull(categoryNameColumnIndex) ? null : cursor.getString(categoryNameColumnIndex));
                liveChannelModel.setNum(cursor.getLong(numColumnIndex));
                liveChannelModel.setName(cursor.isNull(nameColumnIndex) ? null : cursor.getString(nameColumnIndex));
                liveChannelModel.setStream_type(cursor.isNull(streamTypeColumnIndex) ? null : cursor.getString(streamTypeColumnIndex));
                liveChannelModel.setStream_id(cursor.isNull(streamIdColumnIndex) ? null : cursor.getString(streamIdColumnIndex));
                liveChannelModel.setStream_icon(cursor.isNull(streamIconColumnIndex) ? null : cursor.getString(streamIconColumnIndex));
                liveChannelModel.setEpg_channel_id(cursor.isNull(epgChannelIdColumnIndex) ? null : cursor.getString(epgChannelIdColumnIndex));
                liveChannelModel.setUser_agent(cursor.isNull(userAgentColumnIndex) ? null : cursor.getString(userAgentColumnIndex));
                liveChannelModel.setAdded(cursor.isNull(addedColumnIndex) ? null : cursor.getString(addedColumnIndex));
                liveChannelModel.setCustom_sid(cursor.isNull(customSidColumnIndex) ? null : cursor.getString(customSidColumnIndex));
                liveChannelModel.setTv_archive(cursor.isNull(tvArchiveColumnIndex) ? null : cursor.getString(tvArchiveColumnIndex));
                liveChannelModel.setDirect_source(cursor.isNull(directSourceColumnIndex) ? null : cursor.getString(directSourceColumnIndex));
                liveChannelModel.setTv_archive_duration(cursor.isNull(tvArchiveDurationColumnIndex) ? null : cursor.getString(tvArchiveDurationColumnIndex));
                // Flags become true for any nonzero int, the same rule as the favourites read,
                // written inline here.
                liveChannelModel.setParental_control(cursor.getInt(parental_controlColumnIndex) != 0);
                liveChannelModel.setFavourite(cursor.getInt(favouriteColumnIndex) != 0);
                // This column is read by name, so the result depends on which
                // channel_count_per_group column the cursor resolves, the table's own or the COUNT
                // alias.
                liveChannelModel.setChannel_count_per_group(cursor.getInt(channelCountPerGroupColumnIndex));
                liveChannelModel.setDefault_category_index(cursor.getInt(defaultCategoryIndexColumnIndex));
                liveChannelModel.setSet_as_default(cursor.getInt(setAsDefaultColumnIndex) != 0);
                liveChannelModel.setArchive(cursor.getInt(archiveColumnIndex) != 0);
                liveChannelModel.setChannelarchive(cursor.getInt(channelarchiveColumnIndex) != 0);
                liveChannelModel.setLinkM3u8(cursor.isNull(linkM3u8ColumnIndex) ? null : cursor.getString(linkM3u8ColumnIndex));
                liveChannelModel.setLinkTS(cursor.isNull(linkTSColumnIndex) ? null : cursor.getString(linkTSColumnIndex));
                arrayList.add(liveChannelModel);
            }
            return arrayList;
        } finally {
            // Runs on return and on any throw after the cursor opened, closing it and returning
            // the query to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
