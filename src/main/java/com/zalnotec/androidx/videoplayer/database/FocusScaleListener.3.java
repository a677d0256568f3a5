/*
 * Reads live channel rows from the LiveChannelModel table, pairs each row with an EPG list, and
 * bulk-inserts channel rows. Both read methods follow the same path: bind parameters into a pooled
 * RoomSQLiteQuery, open a cursor, resolve column indexes once, then walk the cursor twice. The
 * first pass gathers distinct non-null epg_channel_id values into a map of empty lists, which
 * fillEpgLists receives. The second pass builds one LiveChannelWithEpgModel per row and attaches
 * the list stored under that row's id. All three methods call __db.ᠨᠨ᠓() first and work through
 * the shared __db field.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

import dbutil.CursorUtil;
import dbutil.DbUtil;

/**
 * Concrete DatabaseDaos.LiveChannelDao whose two queries share one row-mapping scheme, differing
 * only in their WHERE clause and bound arguments.
 */
public final class FocusScaleListener extends DatabaseDaos.LiveChannelDao {
  /**
   * Database handle used by every method, for the ᠨᠨ᠓ call, for queries through DbUtil.query, and
   * for the transaction in insertAll.
   */
  public final RoomDatabase __db;

  /**
   * Insertion adapter used only by insertAll, which calls its ᠶᠣᠥ method with the whole channel
   * list inside one transaction.
   */
  public final androidx.room.u182du182fu1819_2<LiveChannelModel> __insertionAdapterOfLiveChannelModel;

  /**
   * Keeps the database and the insertion adapter that insertAll uses; the adapter is handed in.
   */
  public FocusScaleListener(final RoomDatabase __db,
      final androidx.room.u182du182fu1819_2<LiveChannelModel> __insertionAdapterOfLiveChannelModel) {
    this.__db = __db;
    this.__insertionAdapterOfLiveChannelModel = __insertionAdapterOfLiveChannelModel;
  }

  /**
   * Returns every channel of one connection whose category_name equals groupName, with its EPG
   * list, in cursor order. Rows whose epg_channel_id is null get a new empty list, so epg_list is
   * set on every returned item.
   */
  @Override
  public List<LiveChannelWithEpgModel> getByGroupName(long connectionId, String groupName) {
    // With connectionId 5 and groupName "News", this matches rows where connection_id is 5 and
    // category_name is "News".
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ?";
    // The 2 is the number of ? placeholders in the SQL. The statement comes from a pool and must
    // go back through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQLite bind indexes start at 1, so connectionId fills the first ? and groupName the second.
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // Binding NULL makes the test "category_name = NULL", which is never true in SQL, so a null
    // groupName returns an empty list rather than the rows with a null category.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    // Called before the cursor opens, as in every method of this class.
    __db.ᠨᠨ᠓();
    final Cursor _cursor = DbUtil.query(__db, _statement, true, null);
    try {
      // Indexes are looked up once per query, not per row, and are reused by both cursor passes
      // below.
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
      // First pass: collect the EPG channel ids so their EPG lists can be loaded together
      final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
      // Each distinct non-null EPG id gets one entry. For rows with ids "a", "b", "a" and null,
      // the map ends with keys "a" and "b", each holding one empty list, and the null row adds
      // nothing.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          // The containsKey check keeps a single list per id, so rows that share an id also share
          // that list later.
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // The first loop leaves the cursor past the last row. Moving back to -1 makes the next
      // moveToNext land on row 0; without it, the second loop would build nothing.
      _cursor.moveToPosition(-1);
      // Runs after the key set is complete and before any item is built, so each item in the
      // second pass picks up the lists as they stand after this call.
      fillEpgLists(_collectionEpgList);
      // The cursor's row count sizes the list, since exactly one item is added per row.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // A model is created unless every mapped column is null. Only in that all-null case does
        // the item carry a null liveTVModel, and it is still added to the result.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          // uid, connection_id and num are read with getLong without a null check, unlike the text
          // columns below, each of which is tested with isNull first.
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpLiveTVModel.setCategory_id(null);
          } else {
            _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          }
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpLiveTVModel.setCategory_name(null);
          } else {
            _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          }
          _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpLiveTVModel.setName(null);
          } else {
            _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfStreamType)) {
            _tmpLiveTVModel.setStream_type(null);
          } else {
            _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          }
          if (_cursor.isNull(_cursorIndexOfStreamId)) {
            _tmpLiveTVModel.setStream_id(null);
          } else {
            _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          }
          if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
            _tmpLiveTVModel.setStream_icon(null);
          } else {
            _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          }
          if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpLiveTVModel.setEpg_channel_id(null);
          } else {
            _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          }
          if (_cursor.isNull(_cursorIndexOfUserAgent)) {
            _tmpLiveTVModel.setUser_agent(null);
          } else {
            _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          }
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmpLiveTVModel.setAdded(null);
          } else {
            _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
          }
          if (_cursor.isNull(_cursorIndexOfCustomSid)) {
            _tmpLiveTVModel.setCustom_sid(null);
          } else {
            _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          }
          // tv_archive, direct_source and tv_archive_duration take the same null-or-string path as
          // the earlier text columns, through a temporary local.
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTvArchive)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTvArchive);
          }
          _tmpLiveTVModel.setTv_archive(_tmp);
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfDirectSource);
          }
          _tmpLiveTVModel.setDirect_source(_tmp_1);
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmp_2);
          final boolean _tmp_3;
          // Flags are stored as integers, and any non-zero value maps to true: 1 or 2 gives true,
          // 0 gives false.
          _tmp_3 = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _tmpLiveTVModel.setParental_control(_tmp_3);
          final boolean _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _tmpLiveTVModel.setFavourite(_tmp_4);
          // channel_count_per_group and default_category_index are copied as plain ints with no
          // null handling.
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _tmpLiveTVModel.setSet_as_default(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _tmpLiveTVModel.setArchive(_tmp_6);
          final boolean _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
          _tmpLiveTVModel.setChannelarchive(_tmp_7);
          final String _tmp_8;
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = _cursor.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmp_8);
          final String _tmp_9;
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = _cursor.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmp_9);
        }
        // The EPG id is read again here because the model may be null, and the key must come from
        // the cursor either way.
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final ArrayList<EPGModel> _tmpEpgListCollection;
        // The first pass stored a list under every non-null id seen, so this lookup uses the entry
        // for that id. Rows with equal ids receive the same list.
        if (_tmpKey_1 != null) {
          _tmpEpgListCollection = _collectionEpgList.get(_tmpKey_1);
        } else {
          // A null id has no map entry, so a new empty list is made for this row alone.
          _tmpEpgListCollection = new ArrayList<EPGModel>();
        }
        // The item's fields are assigned directly, with the model (possibly null) and the list
        // chosen above.
        _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpgListCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping finishes or throws, so the cursor is always closed and the statement
      // returned to its pool. The statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same two-pass mapping as getByGroupName, but filters one connection's rows by parental_control
   * and archive.
   */
  @Override
  public List<LiveChannelWithEpgModel> getLockedArchivedChannels(long connectionId,
      boolean islock, boolean isarchive) {
    // With connectionId 7, islock true and isarchive false, the bound values are 7, 1 and 0,
    // selecting rows with parental_control = 1 and archive = 0.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND archive =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // Booleans are bound as 1 or 0. Unlike the mapping below, which treats any non-zero value as
    // true, this filter matches only rows holding exactly 1 (or exactly 0).
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Same preliminary call as in the other methods, made after binding and before the query runs.
    __db.ᠨᠨ᠓();
    final Cursor _cursor = DbUtil.query(__db, _statement, true, null);
    try {
      // Column indexes are resolved once and shared by both passes, as in getByGroupName.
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
      // First pass: collect the EPG channel ids so their EPG lists can be loaded together
      final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
      // Gathers one empty list per distinct non-null epg_channel_id before fillEpgLists runs. Null
      // ids are skipped.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds the cursor so the building loop starts again at the first row.
      _cursor.moveToPosition(-1);
      // Must come after the key-gathering loop and before the building loop, for the same reasons
      // as in getByGroupName.
      fillEpgLists(_collectionEpgList);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // Only a row where all these columns are null yields a null liveTVModel. Any non-null
        // column produces a full model.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpLiveTVModel.setCategory_id(null);
          } else {
            _tmpLiveTVModel.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
          }
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpLiveTVModel.setCategory_name(null);
          } else {
            _tmpLiveTVModel.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
          }
          // num is read as a long with no null check, like uid and connection_id.
          _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpLiveTVModel.setName(null);
          } else {
            _tmpLiveTVModel.setName(_cursor.getString(_cursorIndexOfName));
          }
          if (_cursor.isNull(_cursorIndexOfStreamType)) {
            _tmpLiveTVModel.setStream_type(null);
          } else {
            _tmpLiveTVModel.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
          }
          if (_cursor.isNull(_cursorIndexOfStreamId)) {
            _tmpLiveTVModel.setStream_id(null);
          } else {
            _tmpLiveTVModel.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
          }
          if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
            _tmpLiveTVModel.setStream_icon(null);
          } else {
            _tmpLiveTVModel.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
          }
          if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpLiveTVModel.setEpg_channel_id(null);
          } else {
            _tmpLiveTVModel.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
          }
          if (_cursor.isNull(_cursorIndexOfUserAgent)) {
            _tmpLiveTVModel.setUser_agent(null);
          } else {
            _tmpLiveTVModel.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
          }
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmpLiveTVModel.setAdded(null);
          } else {
            _tmpLiveTVModel.setAdded(_cursor.getString(_cursorIndexOfAdded));
          }
          if (_cursor.isNull(_cursorIndexOfCustomSid)) {
            _tmpLiveTVModel.setCustom_sid(null);
          } else {
            _tmpLiveTVModel.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
          }
          final String _tmp_2;
          if (_cursor.isNull(_cursorIndexOfTvArchive)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getString(_cursorIndexOfTvArchive);
          }
          _tmpLiveTVModel.setTv_archive(_tmp_2);
          final String _tmp_3;
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getString(_cursorIndexOfDirectSource);
          }
          _tmpLiveTVModel.setDirect_source(_tmp_3);
          final String _tmp_4;
          if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _cursor.getString(_cursorIndexOfTvArchiveDuration);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmp_4);
          final boolean _tmp_5;
          // Here the stored integer is read back as a boolean, so a row stored with 1 comes back
          // as true.
          _tmp_5 = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _tmpLiveTVModel.setParental_control(_tmp_5);
          final boolean _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _tmpLiveTVModel.setFavourite(_tmp_6);
          // Integer columns are copied without isNull checks.
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _tmpLiveTVModel.setSet_as_default(_tmp_7);
          final boolean _tmp_8;
          _tmp_8 = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _tmpLiveTVModel.setArchive(_tmp_8);
          final boolean _tmp_9;
          _tmp_9 = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
          _tmpLiveTVModel.setChannelarchive(_tmp_9);
          final String _tmp_10;
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = _cursor.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmp_10);
          final String _tmp_11;
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = _cursor.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmp_11);
        }
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final ArrayList<EPGModel> _tmpEpgListCollection;
        // Equal non-null ids resolve to the list stored under them in the first pass, so those
        // items share one list.
        if (_tmpKey_1 != null) {
          _tmpEpgListCollection = _collectionEpgList.get(_tmpKey_1);
        } else {
          // A row with no EPG id gets its own empty list, never a shared one.
          _tmpEpgListCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpgListCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement is released even when an exception leaves the try
      // block.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the whole list through the insertion adapter in one transaction, so either all of the
   * rows are committed or none are.
   */
  @Override
  public void insertAll(List<LiveChannelModel> channelList) {
    // Called before the transaction begins, matching the order used in the query methods.
    __db.ᠨᠨ᠓();
    // The transaction wraps the adapter call, so every row is written under one transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveChannelModel.ᠶᠣᠥ(channelList);
      // Reached only if ᠶᠣᠥ returns normally. If it throws, this line is skipped and
      // endTransaction rolls back everything written inside the transaction.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, committing when it was marked successful and rolling back
      // otherwise, so a failure cannot leave it open.
      __db.endTransaction();
    }
  }

}
