/*
 * Reads live-channel rows for one connection_id and pairs each row with an EPG list, returning
 * LiveChannelWithEpgModel objects. Both query methods follow the same path: they bind arguments
 * into a pooled RoomSQLiteQuery, run it on database, resolve every column index by name, and then
 * walk the cursor twice. The first pass collects each distinct non-null epg_channel_id into a map,
 * with an empty list per key. That map goes to fillEpgLists before the second pass. The second
 * pass builds a LiveChannelModel per row and attaches the map's list for that row's
 * epg_channel_id. The cursor and statement are closed and released in finally on every exit,
 * including when a step throws.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.u1831u1833u1823_2;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

// Room DAO queries that read live channels together with their EPG lists.
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelModelDao {
  /**
   * Room database every query here runs against; it is used for the suspending-transaction check
   * and passed to DBUtil.query on each call.
   */
  public final RoomDatabase database;

  public final u1831u1833u1823_2 updateAdapter;

  public LiveChannelDaoImpl2(final RoomDatabase database, final u1831u1833u1823_2 updateAdapter) {
    this.database = database;
    this.updateAdapter = updateAdapter;
  }

  /**
   * Returns the channels of connectionId whose parental_control and channelarchive both match the
   * two flags, each with its EPG list; the list is empty when no row matches.
   */
  @Override
  public List<LiveChannelWithEpgModel> getChannelArchivedLockedList(final long connectionId,
      final boolean islock, final boolean israchive) {
    // islock is matched against parental_control and israchive against channelarchive, bound in
    // that order as the second and third placeholders.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=? AND channelarchive=?";
    // The 3 is the number of ? placeholders; the statement is taken from Room's pool and must be
    // released, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // SQLite has no boolean type, so flags are bound as 1 or 0; for example islock=true,
    // israchive=false binds (connectionId, 1, 0), which matches rows stored with parental_control
    // 1 and channelarchive 0, the same encoding decoded with != 0 further down.
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = israchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // This is a blocking query, so Room's assertion throws if it is called inside a suspending
    // transaction.
    database.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal is passed, so the query cannot be cancelled
    // once started; the resulting cursor is walked twice below.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // Indexes are resolved once, before any row is read; getColumnIndexOrThrow throws if the
      // result lacks a named column, and the finally block still closes the cursor and releases
      // the statement.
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
      // Keyed by epg_channel_id; every row sharing an id later receives the very same list object
      // from this map.
      final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
      // First pass: collect the EPG channel ids so their EPG lists can be loaded together.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        // A row with a null epg_channel_id adds no key here; the second pass gives it its own
        // empty list instead.
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          // containsKey stops a repeated id from replacing the list already stored; ids "a", "a",
          // "b" leave two keys, not three separate lists.
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row so the second loop's moveToNext starts again at row 0;
      // without it the second loop would find the cursor exhausted and return an empty result.
      _cursor.moveToPosition(-1);
      // Called only after every key is known and before any row is built, so each epg_list
      // attached below is whatever fillEpgLists leaves in the map for that key.
      fillEpgLists(_collectionEpgList);
      // Sized to the row count because exactly one result is added per row, including rows whose
      // channel turns out null.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        // The channel is null only if all 25 columns are null; a single non-null column is enough
        // to build a LiveChannelModel, which is then filled from every column.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _item = null;
        } else {
          _item = new LiveChannelModel();
          // uid, connection_id and num are read with getLong with no isNull check, unlike the text
          // columns below, which map SQL NULL to Java null explicitly.
          _item.setUid(_cursor.getLong(_cursorIndexOfUid));
          _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
          _item.setNum(_cursor.getLong(_cursorIndexOfNum));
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
          final int _tmp_2;
          // Stored flags are decoded with != 0, so 0 gives false, while 1 or any other non-zero
          // value such as 2 gives true.
          _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_2 != 0;
          _item.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_3 != 0;
          _item.setFavourite(_tmpFavourite);
          // Both counts are plain int reads with no isNull check.
          _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_4 != 0;
          _item.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_5 != 0;
          _item.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_6 != 0;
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
        }
        final ArrayList<EPGModel> _tmpEpgList;
        final String _tmpKey_1;
        // The key is re-read from the same column the first pass used, so any non-null key here is
        // one that was put into the map.
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey_1 != null) {
          // The lookup is shared: if two rows both have id "a", both results hold the same
          // ArrayList instance, so changing one channel's epg_list changes the other's.
          _tmpEpgList = _collectionEpgList.get(_tmpKey_1);
        } else {
          // A row without an epg_channel_id gets a fresh, unshared empty list, so its epg_list is
          // never null.
          _tmpEpgList = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        // liveTVModel can be null from the all-null case above; the EPG list is attached either
        // way.
        _item_1.liveTVModel = _item;
        _item_1.epg_list = _tmpEpgList;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is returned to Room's pool, both on normal
      // return and when an exception propagates.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the channels of connectionId whose tv_archive equals the text '1', each with its EPG
   * list, built by the same two-pass walk as getChannelArchivedLockedList.
   */
  @Override
  public List<LiveChannelWithEpgModel> getTvArchiveChannelList(final long connectionId) {
    // The '1' is a quoted literal inside the SQL, not a bound argument, so only connectionId is
    // bound; tv_archive is also read back below as a String.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND tv_archive = '1'";
    // Only one slot is needed, for the single ? placeholder; the finally block releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    // Same blocking-query guard as the first method: it throws inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      // All 25 indexes are resolved before the first read, and a missing column throws before any
      // row is processed.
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
      // One shared list per distinct epg_channel_id; rows with equal ids end up holding the same
      // instance.
      final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
      // First pass: collect the EPG channel ids so their EPG lists can be loaded together.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Null ids are skipped here and get their own empty list in the second pass.
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Without this rewind the second loop would start past the last row and produce no results.
      _cursor.moveToPosition(-1);
      // Runs between the two passes, so the lists attached below reflect what fillEpgLists puts
      // into this map.
      fillEpgLists(_collectionEpgList);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        // The result holds a null channel only when every one of the 25 columns is null.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _item = null;
        } else {
          _item = new LiveChannelModel();
          _item.setUid(_cursor.getLong(_cursorIndexOfUid));
          _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
          _item.setNum(_cursor.getLong(_cursorIndexOfNum));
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
          // The flag columns use the same != 0 decoding as the first method, so any non-zero
          // stored value reads as true.
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp != 0;
          _item.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _item.setFavourite(_tmpFavourite);
          _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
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
        final ArrayList<EPGModel> _tmpEpgList;
        final String _tmpKey_1;
        // The same column the first pass keyed on, so a non-null value here always matches a key
        // already put into the map.
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey_1 != null) {
          // Channels sharing an epg_channel_id receive the same list object, so an edit through
          // one affects all of them.
          _tmpEpgList = _collectionEpgList.get(_tmpKey_1);
        } else {
          // Channels without an epg_channel_id each get a separate empty list rather than null.
          _tmpEpgList = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        _item_1.liveTVModel = _item;
        _item_1.epg_list = _tmpEpgList;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Runs on every exit, so the pooled statement is always returned and the cursor never leaks,
      // even if building a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
