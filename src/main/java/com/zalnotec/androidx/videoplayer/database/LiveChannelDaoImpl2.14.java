/*
 * Reads the live channels of one connection and one category, filtered by an archive flag, and
 * pairs each channel with a list of EPG entries keyed by its epg_channel_id. Both queries follow
 * the same path. They bind three arguments and run the SQL on the Room database. They walk the
 * cursor once to collect the distinct non-null epg_channel_id values into a map of empty lists,
 * then pass that map to fillEpgLists. Finally they rewind and walk the cursor again, building a
 * LiveChannelModel per row and attaching the list for its key. The second query differs only in
 * also dropping rows whose epg_channel_id is SQL NULL, empty, or the text 'null'.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete DAO for LiveChannelModel rows. Both overrides return one LiveChannelWithEpgModel per
 * matching row, in cursor order, and return an empty list rather than null when nothing matches.
 */
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelModelDao {
  /**
   * Room database that runs both queries. Each method checks its transaction state first, then
   * reads through a cursor it opens and closes itself, so no cursor or statement outlives a call.
   */
  public final RoomDatabase database;

  public LiveChannelDaoImpl2(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns every channel of connectionId whose category_name equals groupName and whose
   * channelarchive matches isarchive, each with its EPG list attached. The SQL has no ORDER BY, so
   * rows come back in whatever order SQLite yields them.
   */
  @Override
  public List<LiveChannelWithEpgModel> getByGroupChannelArchivedWithEpg(long connectionId,
      String groupName, boolean isarchive) {
    // Three placeholders, bound below by 1-based position: connection_id, category_name and
    // channelarchive. The archive flag is compared as an integer, so only rows storing exactly 0
    // or 1 can match.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
    // acquire takes the placeholder count, 3 here. The statement is given back by release in the
    // finally block, so it must not be used after the method returns.
    final var _statement = RoomSQLiteQuery.acquire(_sql, 3);
    var _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // A null groupName is bound as SQL NULL. Since category_name = NULL is never true in SQL, such
    // a call returns an empty list, not the channels that lack a category.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    // Booleans are stored as integers: true binds 1 and false binds 0, which matches how
    // channelarchive is read back later with != 0.
    final int _tmp = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room rejects this blocking call with an exception while a suspending transaction is active
    // on the database, before any SQL runs.
    database.assertNotSuspendingTransaction();
    // Opens the result cursor. Every path after this point goes through the finally block, which
    // closes the cursor and releases the statement.
    final var _cursor = androidx.room.util.DbUtil.query(database, _statement, true, null);
    try {
      // Column positions are looked up once by name, so the per-row reads below use plain indexes.
      // If a column is missing, getColumnIndexOrThrow throws IllegalArgumentException before any
      // row is read, and the finally block still cleans up.
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Maps each distinct epg_channel_id to a single list. Keys are the raw text of the column,
      // so 'abc' and 'ABC' become separate entries.
      final var _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      // The first pass visits every row only to collect keys. For rows with ids A, B, A and NULL,
      // the map ends with two entries, A and B, each holding an empty list; the NULL row adds
      // nothing.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // containsKey keeps the first list for a repeated id, so every channel sharing that id
        // later receives the same list object.
        if (_tmpKey != null && !_collectionEpg_list.containsKey(_tmpKey)) {
          _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewinds to before the first row. Without this, the second loop's first moveToNext would
      // return false and the result would be empty.
      _cursor.moveToPosition(-1);
      // Called between the passes, after all keys are known and before any result is built. The
      // lists in the map are the same objects later attached to channels, so whatever fillEpgLists
      // adds to them is what callers see.
      fillEpgLists(_collectionEpg_list);
      // Presized to the row count, because exactly one item is added per row.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      // The second pass builds one result item per row, reading columns by the indexes found
      // above.
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // The channel is left null only when all 25 columns are SQL NULL; a single non-null column
        // is enough for a model to be built.
        final boolean _tmp_1 = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS);
        if (_tmp_1) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          // uid, connection_id and num, and later the int columns, are read without an isNull
          // check, unlike the text columns below.
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          // Text columns are tested with isNull first, so a SQL NULL reaches the setter as a Java
          // null.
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
          _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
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
          if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          }
          // epg_channel_id is stored on the model as read. The same column is read again below to
          // choose the EPG list.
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
          // Flag columns become booleans by testing != 0, so a stored 1, 2 or -1 all give true and
          // only 0 gives false.
          final int _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_2 != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_3 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          // These two counters are copied as raw ints with no conversion.
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_4 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_5 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_6 != 0;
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
        // Chooses this row's EPG list from epg_channel_id, whether or not the channel model above
        // was built.
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // A non-null id was put in the map by the first pass, so this lookup returns that pass's
        // list. A NULL id gets a new empty list of its own, not one shared with other rows.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        // Fields are assigned directly. liveTVModel may be null because of the all-null check
        // above, so callers that read the channel must allow for it.
        final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same as getByGroupChannelArchivedWithEpg, but restricted to channels that carry a usable
   * epg_channel_id. Binding, null handling and the shape of the result are identical.
   */
  @Override
  public List<LiveChannelWithEpgModel> getEpgByGroupArchived(long connectionId, String groupName,
      boolean isarchive) {
    // Adds two text filters that drop rows whose epg_channel_id is the empty string or the text
    // 'null'. Rows where it is SQL NULL are dropped as well, because NULL != 'null' is not true in
    // SQL.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=?";
    final var _statement = RoomSQLiteQuery.acquire(_sql, 3);
    var _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // As in the other query, a null groupName binds NULL and matches no row.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    final int _tmp = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    database.assertNotSuspendingTransaction();
    // Opened and closed exactly as in the other method; the try/finally below owns both the cursor
    // and the statement.
    final var _cursor = androidx.room.util.DbUtil.query(database, _statement, true, null);
    try {
      // The same 25 column lookups by name. Because the SQL selects *, adding a column to the
      // table leaves them working, but renaming or dropping one of these columns makes them throw.
      final int _cursorIndexOfUid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfAdded = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Key map for this query. The WHERE clause already excludes NULL ids, so every row
      // contributes a key and the null branch below is not reached through this SQL.
      final var _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Duplicate ids collapse to one entry here too: three channels sharing id X yield one
        // list, which is later attached to all three.
        if (_tmpKey != null && !_collectionEpg_list.containsKey(_tmpKey)) {
          _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Must come before the second loop, for the same reason as in the other method.
      _cursor.moveToPosition(-1);
      // Fills the collected lists before any channel is built. It receives only keys that passed
      // the non-empty, non-'null' filter.
      fillEpgLists(_collectionEpg_list);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // All-null test across the same 25 columns. Under this query's filter epg_channel_id is
        // never NULL, so the test is always false and every row gets a model.
        final boolean _tmp_1 = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS);
        if (_tmp_1) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
          _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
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
          // Boolean columns are again decoded with != 0, so any nonzero value reads as true.
          final boolean _tmpParental_control;
          final int _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_2 != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_3 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_4 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_5 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_6 != 0;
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
        // Looks up the same key the first pass read for this row. With the SQL filter, the else
        // branch that creates an empty list does not occur.
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        // Each item pairs one model with its list. Items sharing an epg_channel_id share one list,
        // so a change made through one item shows in the others.
        final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
