/*
 * Maps rows of the SQLite table LiveChannelModel to and from LiveChannelModel objects through
 * Room, for one connection at a time. Writes go through the insertion adapter or a pooled update
 * statement. Each write runs in its own transaction, which rolls back if the write throws. Reads
 * bind their arguments into an acquired RoomSQLiteQuery, walk the cursor and copy each column into
 * a model by index, then close the cursor and release the query in a finally block. getDefault
 * also pairs its channel with an EPG list keyed by epg_channel_id. All methods share the one
 * database and assert they are not running inside a suspending transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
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
 * Implements the abstract AppDatabase.LiveChannelDao; the methods below are its overrides and keep
 * no state beyond the final fields.
 */
@SuppressWarnings("unchecked")
public final class LiveChannelDaoImpl2 extends AppDatabase.LiveChannelDao {
  /**
   * Database that every method checks and runs its queries and transactions against.
   */
  public final RoomDatabase __db;
  /**
   * Writes a whole LiveChannelModel row for insertChannel, inside the transaction opened there.
   */
  public final EntityInsertionAdapter<LiveChannelModel> __insertAdapterOfLiveChannelModel;
  public final SharedSQLiteStatement __preparedStmtOfClear;
  /**
   * Pooled update statement: acquire hands one out and release must follow every use.
   * updateParentalControlByCategory releases it in an outer finally, so a failed update still
   * returns it. Its placeholders are bound in the order flag, connection id, category id.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateParentalControlByCategory;

  public LiveChannelDaoImpl2(RoomDatabase __db,
      EntityInsertionAdapter<LiveChannelModel> __insertAdapterOfLiveChannelModel,
      SharedSQLiteStatement __preparedStmtOfClear) {
    this.__db = __db;
    this.__insertAdapterOfLiveChannelModel = __insertAdapterOfLiveChannelModel;
    this.__preparedStmtOfClear = __preparedStmtOfClear;
    this.__preparedStmtOfUpdateParentalControlByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
      }
    };
  }

  /**
   * Inserts one channel in its own transaction. setTransactionSuccessful is reached only if insert
   * returns, so an exception makes endTransaction roll the insert back before the exception
   * propagates.
   */
  @Override
  public void insertChannel(final LiveChannelModel channelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertAdapterOfLiveChannelModel.insert(channelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the channel of connectionId whose set_as_default column equals '1', with its EPG
   * entries, or null when no row matches. Only the first matching row is used, so if two channels
   * are flagged default the second is ignored.
   */
  @Override
  public LiveChannelWithEpgModel getDefault(final long connectionId) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND set_as_default = '1'";
    // connectionId is the only placeholder, hence the argument count of 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    // The true flag lets Room copy the result before use. This cursor is walked twice, once to
    // collect EPG keys and once to build the result, while the single-pass query in
    // getCategoriesByStreamType24Locked passes false.
    final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
    try {
      // Each index is looked up by name once and throws if the column is absent, so a table
      // missing any of these columns fails here, before any row is read.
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
      // Collect the EPG channel ids first so their EPG lists can be loaded in one pass
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<>();
      // First pass: every distinct non-null epg_channel_id becomes a key mapped to an empty list.
      // For rows with ids "a", "a" and null the map ends as {"a": []}; containsKey skips the
      // duplicate and the null row adds nothing.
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
      // Rewinds to before the first row, so the second pass starts from the beginning after the
      // relationship fetch has run.
      _cursor.moveToPosition(-1);
      // The map is handed over with all keys present before any model is built, so the lists read
      // from it below are whatever this call leaves under each key.
      __fetchRelationshipEPGModelAscomMedia3playerAndroidxVideoplayerModelsEPGModel(_collectionEpg_list);
      final LiveChannelWithEpgModel _result;
      // The second pass reads only the first row; an empty cursor yields null rather than an empty
      // wrapper.
      if (_cursor.moveToFirst()) {
        final LiveChannelModel _tmpLiveTVModel;
        // The model is built unless every column of the row is NULL. In that case liveTVModel
        // stays null while the wrapper is still returned.
        if (!(_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS))) {
          _tmpLiveTVModel = new LiveChannelModel();
          // uid, connection_id and num are read with getLong and no null check. Text columns, in
          // contrast, are copied as null when they are NULL.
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
          if (_cursor.isNull(_cursorIndexOfTvArchive)) {
            _tmpLiveTVModel.setTv_archive(null);
          } else {
            _tmpLiveTVModel.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
          }
          if (_cursor.isNull(_cursorIndexOfDirectSource)) {
            _tmpLiveTVModel.setDirect_source(null);
          } else {
            _tmpLiveTVModel.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
          }
          if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
            _tmpLiveTVModel.setTv_archive_duration(null);
          } else {
            _tmpLiveTVModel.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
          }
          // Boolean columns are stored as integers. Any nonzero value reads as true, so 2 or -1
          // count as set and only 0 counts as clear.
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpLiveTVModel.setParental_control(_tmp != 0);
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpLiveTVModel.setFavourite(_tmp_1 != 0);
          // The count and index columns are plain ints with no null branch.
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpLiveTVModel.setSet_as_default(_tmp_2 != 0);
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpLiveTVModel.setArchive(_tmp_3 != 0);
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpLiveTVModel.setChannelarchive(_tmp_4 != 0);
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLiveTVModel.setLinkM3u8(null);
          } else {
            _tmpLiveTVModel.setLinkM3u8(_cursor.getString(_cursorIndexOfLinkM3u8));
          }
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmpLiveTVModel.setLinkTS(null);
          } else {
            _tmpLiveTVModel.setLinkTS(_cursor.getString(_cursorIndexOfLinkTS));
          }
        } else {
          _tmpLiveTVModel = null;
        }
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        // The key is read again from the current row because the first-pass key was local to that
        // loop.
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // A row with an EPG id gets the list object stored under that id in the map. A row without
        // one gets a new empty list, so this branch never yields null.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        // The wrapper's fields are assigned directly rather than through setters.
        _result = new LiveChannelWithEpgModel();
        _result.liveTVModel = _tmpLiveTVModel;
        _result.epg_list = _tmpEpg_listCollection;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets parental_control to the given flag on rows for one connection and category, running the
   * update in its own transaction.
   */
  @Override
  public void updateParentalControlByCategory(final long connectionId, final String categoryID,
      final boolean is_parental_control_on) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the statement acquired here is held until
    // the outer finally.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateParentalControlByCategory.acquire();
    int _argIndex = 1;
    // The flag is stored as 1 or 0, matching how the read paths turn nonzero back into true.
    final int _tmp = is_parental_control_on ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 3;
    // A null categoryID is bound as SQL NULL rather than skipped, so the third placeholder is
    // always filled.
    if (categoryID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, categoryID);
    }
    try {
      __db.beginTransaction();
      try {
        // The affected-row count returned here is discarded; zero matching rows is not treated as
        // an error.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateParentalControlByCategory.release(_stmt);
    }
  }

  /**
   * Returns one LiveChannelModel per category of the given connection and stream type whose name
   * contains "24" and whose parental_control matches islock, ordered by default_category_index.
   * The list is empty, not null, when nothing matches.
   */
  @Override
  public List<LiveChannelModel> getCategoriesByStreamType24Locked(final long connection_id,
      final String stream_type, final boolean islock) {
    // category_id != 'null' drops rows holding the text 'null', and also rows where category_id is
    // SQL NULL, since a comparison with NULL is never true. GROUP BY category_id collapses each
    // category to one row, whose non-aggregate columns SQLite takes from one of that category's
    // rows. COUNT(*) counts the rows, so three matching channels in one category give a single row
    // with count 3. LIKE '%24%' matches "24" anywhere in the name, as in "News 24" or "24 Hours".
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
    // Three placeholders: connection id, stream type and the lock flag, bound in that order below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // A null stream_type is bound as NULL, and stream_type = NULL is never true in SQL, so such a
    // call returns an empty list.
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
    _argIndex = 3;
    // islock becomes 1 or 0 to match the integer stored in parental_control.
    final int _tmp = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    // The cursor is read in a single pass, so no copy is requested.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // Capacity comes from the row count, which is the number of category groups rather than the
      // number of channels.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        // Each grouped row is mapped the same way as in getDefault, with NULL text columns copied
        // as null.
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _item.setCategory_id(null);
        } else {
          _item.setCategory_id(_cursor.getString(_cursorIndexOfCategoryId));
        }
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _item.setCategory_name(null);
        } else {
          _item.setCategory_name(_cursor.getString(_cursorIndexOfCategoryName));
        }
        _item.setNum(_cursor.getLong(_cursorIndexOfNum));
        if (_cursor.isNull(_cursorIndexOfName)) {
          _item.setName(null);
        } else {
          _item.setName(_cursor.getString(_cursorIndexOfName));
        }
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _item.setStream_type(null);
        } else {
          _item.setStream_type(_cursor.getString(_cursorIndexOfStreamType));
        }
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _item.setStream_id(null);
        } else {
          _item.setStream_id(_cursor.getString(_cursorIndexOfStreamId));
        }
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _item.setStream_icon(null);
        } else {
          _item.setStream_icon(_cursor.getString(_cursorIndexOfStreamIcon));
        }
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _item.setEpg_channel_id(null);
        } else {
          _item.setEpg_channel_id(_cursor.getString(_cursorIndexOfEpgChannelId));
        }
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _item.setUser_agent(null);
        } else {
          _item.setUser_agent(_cursor.getString(_cursorIndexOfUserAgent));
        }
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _item.setAdded(null);
        } else {
          _item.setAdded(_cursor.getString(_cursorIndexOfAdded));
        }
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _item.setCustom_sid(null);
        } else {
          _item.setCustom_sid(_cursor.getString(_cursorIndexOfCustomSid));
        }
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _item.setTv_archive(null);
        } else {
          _item.setTv_archive(_cursor.getString(_cursorIndexOfTvArchive));
        }
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _item.setDirect_source(null);
        } else {
          _item.setDirect_source(_cursor.getString(_cursorIndexOfDirectSource));
        }
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _item.setTv_archive_duration(null);
        } else {
          _item.setTv_archive_duration(_cursor.getString(_cursorIndexOfTvArchiveDuration));
        }
        // Nonzero becomes true. Every row in a group passed the parental_control filter, so each
        // returned item carries the same value that islock was bound to.
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        // Each returned item is one category's representative row, so its per-channel fields such
        // as name or stream_id describe one channel of that category.
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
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
        if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _item.setLinkM3u8(null);
        } else {
          _item.setLinkM3u8(_cursor.getString(_cursorIndexOfLinkM3u8));
        }
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _item.setLinkTS(null);
        } else {
          _item.setLinkTS(_cursor.getString(_cursorIndexOfLinkTS));
        }
        // Items are added in cursor order, which keeps the ORDER BY on default_category_index.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
