/*
 * Reads live channel rows for one connection from the LiveChannelModel table, pairs each row with
 * a list of EPG entries found by that row's epg_channel_id, and runs two shared update statements.
 * Both query methods bind their arguments into a pooled RoomSQLiteQuery and read the result cursor
 * in two passes. The first pass collects the distinct non-null EPG channel ids into a map of empty
 * lists and passes that map to fillEpgLists. The second pass builds one LiveChannelWithEpgModel
 * per row. The update methods bind into a shared compiled statement and run it in a database
 * transaction, and all four methods go through the __db field.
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

// Live channel queries that attach EPG lists to channels, plus the archive and category update statements.
public final class LiveChannelDaoImpl2 extends Daos.LiveChannelModelDao {

  /**
   * Database that every query, shared statement and transaction in this class uses;
   * beginTransaction and endTransaction in the update methods are called on it.
   */
  public final RoomDatabase __db;

  /**
   * Compiled update that renameCategory reuses on every call; it binds the new name at position 1
   * and the category id at position 2.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear_3;

  /**
   * Compiled update that updateVodArchiveByCategory reuses; three placeholders are bound in the
   * order flag, connection id, category id.
   */
  public final SharedSQLiteStatement __preparedStmtOfArchive;

  public LiveChannelDaoImpl2(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfClear_3 = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LiveChannelModel SET category_name = ? WHERE category_id LIKE ?";
      }
    };
    this.__preparedStmtOfArchive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
      }
    };
  }

  /**
   * Returns every channel of the given connection whose parental_control equals islock, each
   * paired with the EPG list for its epg_channel_id. A row with a NULL epg_channel_id gets a new
   * empty list of its own. Rows that share an id receive the same ArrayList instance, so changing
   * one channel's epg_list also changes it for the others. Results keep cursor order with one
   * element per row, and no matching rows gives an empty list.
   */
  @Override
  public List<LiveChannelWithEpgModel> getLiveChannelsWithEpgByLock(final long connectionId,
      final boolean islock) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=?";
    // The second argument is the placeholder count. The query object comes from Room's pool and is
    // handed back by release in the finally block, even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // The flag is stored and compared as an integer, so true binds 1 and false binds 0.
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // This is Room's check that this blocking call is not made inside a suspending transaction,
    // and it runs before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The cursor is read twice below, so it must stay open until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Column positions are looked up by name once, before either loop, so the column order of
      // SELECT * does not matter. A missing column throws here before any element is built.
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
      // Keys are the distinct epg_channel_id texts and values start empty. Gathering every key
      // first lets fillEpgLists receive all the ids the result needs in one call.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // NULL ids never become keys, and a repeated id keeps the first list. For example, rows
        // with ids A, B, A give a map with two keys.
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row. Without this, the second loop would start past the last
      // row and the method would return an empty list.
      _cursor.moveToPosition(-1);
      // Runs after the map holds every key and before any channel picks up its list, so whatever
      // this call leaves in each list is what the matching channels carry.
      fillEpgLists(_collectionEpg_list);
      // Sized to the row count because each row yields exactly one element.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        // The channel is null only when all 25 columns of the row are NULL. A row with any value
        // set builds a full LiveChannelModel, and each NULL text column becomes a null field on
        // it.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _item = null;
        } else {
          _item = new LiveChannelModel();
          // uid, connection_id and num are read with getLong and have no null check, unlike the
          // text columns.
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
          final int _tmp_0;
          _tmp_0 = _cursor.getInt(_cursorIndexOfParentalControl);
          // Any non-zero stored value counts as true, so 1 or 2 give true and only 0 gives false.
          // favourite, set_as_default, archive and channelarchive below follow the same rule.
          _tmpParental_control = _tmp_0 != 0;
          _item.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _item.setFavourite(_tmpFavourite);
          // These two int columns are also read without a null check.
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
        // The key is read again from the cursor, not from _item, because _item is null for an
        // all-NULL row. In that case the key is NULL as well and the fresh list below is used.
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey_1 != null) {
          // The first pass put every non-null key in the map, so this lookup returns the list that
          // fillEpgLists worked on. For repeated ids it is the same instance.
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          // A new list is made for each NULL-id row, so these lists are never shared between
          // channels.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        // liveTVModel is null for an all-NULL row; every other row carries its mapped channel.
        _item_1.liveTVModel = _item;
        _item_1.epg_list = _tmpEpg_listCollection;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the query to the pool. Both steps run on a normal
      // return and on any exception.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the flag through __preparedStmtOfArchive for the given connection and category, binding
   * true as 1 and false as 0. The row count returned by executeUpdateDelete is discarded, so
   * callers cannot tell whether any row matched.
   */
  @Override
  public void updateVodArchiveByCategory(final long connectionId, final String categoryID,
      final boolean is_archive) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The outer finally returns it even when the
    // transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfArchive.acquire();
    int _argIndex = 1;
    final int _tmp = is_archive ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 3;
    // A null category id is bound as SQL NULL through bindNull instead of bindString.
    if (categoryID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryID);
    }
    try {
      // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
      // rolls the change back. If it returns, endTransaction commits.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Runs on every path, including a failed update, so the shared statement is handed back for
      // the next call.
      __preparedStmtOfArchive.release(_stmt);
    }
  }

  /**
   * Returns the favourite channels of the connection whose channelarchive equals archived and
   * whose epg_channel_id is set. Each channel is paired with its EPG list by the same two-pass
   * mapping as getLiveChannelsWithEpgByLock, including shared lists for repeated ids.
   */
  @Override
  public List<LiveChannelWithEpgModel> getFavouriteEpgArchived(final long connectionId,
      final boolean archived) {
    // Rows whose epg_channel_id is the text 'null' or the empty string are dropped. Rows where it
    // is SQL NULL are dropped too, because NULL compared with != gives NULL, not true. Every
    // returned row therefore has a non-null EPG key. favourite is compared with the text '1'.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1' AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // channelarchive is matched against 1 for true and 0 for false.
    final int _tmp = archived ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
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
      // Because the query excludes NULL ids, every row adds its key here unless an earlier row
      // already added it.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      _cursor.moveToPosition(-1);
      // As in the lock query, the map must hold every key and this call must finish before the
      // second pass reads any list.
      fillEpgLists(_collectionEpg_list);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        // The WHERE clause rules out a NULL epg_channel_id, so this all-NULL test never passes for
        // rows of this query, and every element gets a LiveChannelModel.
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
          final int _tmp_0;
          // Flags decode as non-zero means true. Given the WHERE clause, the channelarchive value
          // read below always equals the bound archived flag.
          _tmp_0 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_0 != 0;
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
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // The key is always non-null here because of the query filter, so each channel takes its
        // list from the map, shared with channels that have the same id.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item_1 = new LiveChannelWithEpgModel();
        _item_1.liveTVModel = _item;
        _item_1.epg_list = _tmpEpg_listCollection;
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Binds name and categoryID into __preparedStmtOfClear_3 and runs it once in its own
   * transaction. Either argument may be null and is then bound as SQL NULL. The affected-row count
   * is discarded, as in the archive update.
   */
  @Override
  public void renameCategory(final String name, final String categoryID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear_3.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    _argIndex = 2;
    if (categoryID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryID);
    }
    try {
      // The success mark is set only after the update returns, so a throwing update is rolled back
      // by endTransaction.
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Hands the shared statement back on every path so the next rename can acquire it.
      __preparedStmtOfClear_3.release(_stmt);
    }
  }
}
