/*
 * Reads live channel rows from the LiveChannelModel table for one connection and pairs each row
 * with a list of EPGModel entries keyed by its epg_channel_id. Both query methods take the same
 * path: bind parameters to a pooled RoomSQLiteQuery, call ᠨᠨ᠓ on the shared database, get a
 * Cursor, and resolve every column index by name. They then walk the cursor twice. The first walk
 * builds one empty list per distinct epg_channel_id and hands that map to fillEpgLists; the second
 * walk rewinds, maps each row to a LiveChannelModel and attaches the list for its key. The cursor
 * is always closed and the statement released in a finally block, whether mapping succeeds or
 * throws.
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

/**
 * Implements the query methods of DatabaseDaos.LiveChannelModelDao by copying cursor columns into
 * model setters by hand, so any column added to or renamed in the table has to be mirrored in both
 * methods below.
 */
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelModelDao {
    /**
     * Shared by both queries: ᠨᠨ᠓ is called on it before each query, and it is passed to the
     * cursor helper that runs the bound statement.
     */
    public final RoomDatabase database;
    public final u1831u1833u1823_2 updateParentalControlStatement;

    public LiveChannelDaoImpl2(RoomDatabase database, u1831u1833u1823_2 updateParentalControlStatement) {
        this.database = database;
        this.updateParentalControlStatement = updateParentalControlStatement;
    }

    /**
     * Returns the channels of connection conID in category category_name whose archive flag equals
     * isarchive, each wrapped with its EPG list. Passing null for category_name binds SQL NULL,
     * and "category_name = NULL" is never true in SQLite, so that call returns an empty list
     * rather than the channels that have no category.
     */
    @Override
    public List<LiveChannelWithEpgModel> getByGroupArchivedWithEpg(long conID, String category_name,boolean isarchive) {
        // Placeholders are bound by 1-based position in the order they appear, so reordering the
        // WHERE clause means changing the _argIndex values below; the 3 passed to acquire is the
        // placeholder count. Example: conID 5, "Sports" and true bind 5, "Sports" and 1.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND archive=?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conID);
        _argIndex = 2;
        // A null argument goes through bindNull instead of bindString, which, as noted on the
        // method, makes the query match no rows.
        if (category_name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, category_name);
        }
        _argIndex = 3;
        // Booleans are stored as integers. The mapping below treats any nonzero value as true, but
        // this comparison is exact, so a row whose archive holds 2 reads back as archived yet
        // never matches isarchive=true.
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);
        database.ᠨᠨ᠓();
        // The cursor holds database resources; the try that starts next makes sure it is closed
        // even if an index lookup or a setter throws.
        Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(database, _statement, true, null);
        try {
            // Every index is resolved once, before any row is read, so both loops below use plain
            // ints per row. These strings must match the table's column names exactly.
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_name");
            final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "num");
            final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "name");
            final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "user_agent");
            final int _cursorIndexOfAdded = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "added");
            final int _cursorIndexOfCustomSid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "custom_sid");
            final int _cursorIndexOfTvarchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "archive");
            final int _cursorIndexOfChannelArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkTS");
            // first pass: collect the distinct EPG channel ids, then load their EPG entries
            final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
            // This pass reads only epg_channel_id. Null keys are skipped, and containsKey keeps
            // the first list put for a key, so rows with ids "a", "a", NULL, "b" give a map with
            // exactly two keys, "a" and "b", each holding one empty list.
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_key != null && !_collectionEpgList.containsKey(_key)) {
                    _collectionEpgList.put(_key, new ArrayList<EPGModel>());
                }
            }
            // Rewinds to before the first row. The first loop left the cursor past the last row,
            // so without this the second loop's moveToNext would return false at once and the
            // result would be empty.
            _cursor.moveToPosition(-1);
            // Runs after the map holds every key and before any row is mapped, so the lists the
            // second loop attaches are the same instances this call receives.
            fillEpgLists(_collectionEpgList);
            // Sized to the row count, because exactly one wrapper is added per row, including rows
            // whose channel model ends up null.
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                // The channel model is null only when all 25 columns are NULL; a single non-null
                // column, such as uid, is enough to build a LiveChannelModel. The wrapper is still
                // added for an all-null row, so callers may see liveTVModel equal to null.
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvarchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelArchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
                    _item = null;
                } else {
                    _item = new LiveChannelModel();
                    final long _tmpUid;
                    // uid, connection_id and num are read as primitives with no isNull check, so a
                    // NULL in these columns does not reach the model as null; it gets whatever
                    // getLong returns for that cell.
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _item.setUid(_tmpUid);
                    final long _tmpConnectionId;
                    _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                    _item.setConnection_id(_tmpConnectionId);
                    final String _tmpCategory_id;
                    // Text columns are tested with isNull before getString, so a missing value
                    // reaches the model as Java null.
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
                    // epg_channel_id is read here for the model and read again below for the list
                    // lookup; both reads come from the same row and give the same value.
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
                    // tv_archive and tv_archive_duration are carried over as text, not converted
                    // to numbers, so any parsing is left to users of the model.
                    final String _tmpTv_archive;
                    if (_cursor.isNull(_cursorIndexOfTvarchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvarchive);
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
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    // Any nonzero stored value becomes true, so 1 and 2 both switch
                    // parental_control on; only 0 gives false.
                    _tmpParental_control = _tmp != 0;
                    _item.setParental_control(_tmpParental_control);
                    final boolean _tmpFavourite;
                    final int _tmp_1;
                    _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
                    _tmpFavourite = _tmp_1 != 0;
                    _item.setFavourite(_tmpFavourite);
                    final int _tmpChannel_count_per_group;
                    // These two int columns are copied as they are, with no range check; a
                    // negative default_category_index, for instance, reaches the model unchanged.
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
                    // archive and channelarchive are separate columns. This method filters on
                    // archive in SQL, while getEpgByChannelArchive filters on channelarchive.
                    _item.setArchive(_tmpArchive);
                    final boolean _tmpChannelArchive;
                    final int _tmp_4;
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelArchive);
                    _tmpChannelArchive = _tmp_4 != 0;
                    _item.setChannelarchive(_tmpChannelArchive);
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
                }
                // The key is read from the cursor again rather than taken from _item, because
                // _item is null for an all-null row.
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                // Every non-null key was put into the map during the first pass, so this lookup
                // returns the list created there. Rows with the same epg_channel_id receive the
                // same ArrayList instance, so adding to one channel's epg_list changes it for all
                // of them.
                if (_tmpKey != null) {
                    _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey);
                } else {
                    // A row with no EPG id gets its own new empty list, so epg_list is not null
                    // for such rows and callers can iterate it without a check.
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
                // liveTVModel may be null here, as described for the all-null test above; epg_list
                // is set in every case.
                _item_1.liveTVModel = _item;
                _item_1.epg_list = _tmpEpg_listCollection;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released. release returns the
            // RoomSQLiteQuery to Room's pool, so neither may be used afterwards, and the returned
            // list holds no reference to the cursor.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the channels of connection conID whose channelarchive flag equals isarchive and
     * whose epg_channel_id is set, each with its EPG list. Unlike the first query it has no
     * category filter, so every category of the connection is included.
     */
    @Override
    public List<LiveChannelWithEpgModel> getEpgByChannelArchive(long conID, boolean isarchive) {
        // epg_channel_id != 'null' compares against the four-letter text, not SQL NULL, so it
        // drops rows that stored that word. Rows holding a real SQL NULL are dropped too, because
        // != against NULL is never true, and the last test drops empty ids.
        final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=?";
        // Two placeholders: conID at position 1 and the channelarchive flag at position 2, bound
        // as 1 for true and 0 for false. A stored 2 would read back as true but would not match
        // either value.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, conID);
        _argIndex = 2;
        _statement.bindLong(_argIndex, isarchive ? 1 : 0);
        database.ᠨᠨ᠓();
        // Same cursor helper and arguments as the first method; the cursor and statement are
        // cleaned up in the finally below.
        Cursor _cursor = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(database, _statement, true, null);
        try {
            // Same 25 name lookups as the first method. The two methods map every column by hand,
            // so they have to be kept in step when a column changes.
            final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "uid");
            final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "connection_id");
            final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_id");
            final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "category_name");
            final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "num");
            final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "name");
            final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_type");
            final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_id");
            final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "stream_icon");
            final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "epg_channel_id");
            final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "user_agent");
            final int _cursorIndexOfAdded = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "added");
            final int _cursorIndexOfCustomSid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "custom_sid");
            final int _cursorIndexOfTvarchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive");
            final int _cursorIndexOfDirectSource = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "direct_source");
            final int _cursorIndexOfTvArchiveDuration = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "tv_archive_duration");
            final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "parental_control");
            final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "favourite");
            final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channel_count_per_group");
            final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "default_category_index");
            final int _cursorIndexOfSetAsDefault = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "set_as_default");
            final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "archive");
            final int _cursorIndexOfChannelArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "channelarchive");
            final int _cursorIndexOfLinkM3u8 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkM3u8");
            final int _cursorIndexOfLinkTS = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursor, "linkTS");
            // first pass: collect the distinct EPG channel ids, then load their EPG entries
            final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
            // Because the WHERE clause excludes NULL epg_channel_id, every row yields a key here,
            // and the map gets one entry per distinct id; ten channels sharing two ids give two
            // entries.
            while (_cursor.moveToNext()) {
                final String _key;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _key = null;
                } else {
                    _key = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_key != null && !_collectionEpgList.containsKey(_key)) {
                    _collectionEpgList.put(_key, new ArrayList<EPGModel>());
                }
            }
            // Needed for the same reason as in the first method: the first pass leaves the cursor
            // after the last row.
            _cursor.moveToPosition(-1);
            // Called once per query with the full key set, not once per row, and before any
            // wrapper is built.
            fillEpgLists(_collectionEpgList);
            final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final LiveChannelModel _item;
                // connection_id must equal the bound conID, so it is never NULL in these rows.
                // This all-null test is therefore never true here, and every wrapper gets a
                // LiveChannelModel.
                if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvarchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelArchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
                    _item = null;
                } else {
                    _item = new LiveChannelModel();
                    final long _tmpUid;
                    _tmpUid = _cursor.getLong(_cursorIndexOfUid);
                    _item.setUid(_tmpUid);
                    final long _tmpConnectionId;
                    // Because of the WHERE clause, the connection id read here always equals
                    // conID.
                    _tmpConnectionId = _cursor.getLong(_cursorIndexOfConnectionId);
                    _item.setConnection_id(_tmpConnectionId);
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
                    // In this query the value set here is never null, never the text 'null' and
                    // never empty, because the WHERE clause excludes all three.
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
                    if (_cursor.isNull(_cursorIndexOfTvarchive)) {
                        _tmpTv_archive = null;
                    } else {
                        _tmpTv_archive = _cursor.getString(_cursorIndexOfTvarchive);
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
                    _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
                    // Same conversion as in the first method: any nonzero value is true, and 0 is
                    // false.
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
                    final boolean _tmpChannelArchive;
                    final int _tmp_4;
                    // Rows matched channelarchive against exactly 1 or 0, so this flag always
                    // equals isarchive.
                    _tmp_4 = _cursor.getInt(_cursorIndexOfChannelArchive);
                    _tmpChannelArchive = _tmp_4 != 0;
                    _item.setChannelarchive(_tmpChannelArchive);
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
                }
                // For this query _tmpKey is never null, so the lookup branch runs for every row
                // and the new-list branch is not reached.
                final ArrayList<EPGModel> _tmpEpg_listCollection;
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
                }
                if (_tmpKey != null) {
                    // Rows that share an id share one list instance, as in the first method, so
                    // changes to one channel's EPG list show up on the others.
                    _tmpEpg_listCollection = _collectionEpgList.get(_tmpKey);
                } else {
                    _tmpEpg_listCollection = new ArrayList<EPGModel>();
                }
                // Every wrapper in this result has both a non-null liveTVModel and a list taken
                // from the map.
                final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
                _item_1.liveTVModel = _item;
                _item_1.epg_list = _tmpEpg_listCollection;
                _result.add(_item_1);
            }
            return _result;
        } finally {
            // Same cleanup order as the first method: close the cursor, then release the pooled
            // statement.
            _cursor.close();
            _statement.release();
        }
    }
}
