/*
 * Runs two fixed SQL reads against the LiveChannelModel table through the shared Room database and
 * copies each cursor row, column by column, into a LiveChannelModel. The first query also attaches
 * an EPG list to each channel. It walks the cursor once to collect distinct epg_channel_id keys,
 * passes that map to a relationship helper, rewinds, and then walks the rows again to build the
 * results. Both methods bind boolean filters as 1 or 0 and refuse to run inside a suspending
 * transaction. Each method always closes its cursor and releases its pooled statement in a finally
 * block, whether it returns or throws.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DbUtil;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills in two abstract query methods of DatabaseDaos.LiveChannelModelDao with explicit
 * cursor-to-model mapping instead of reflection, so every column name below must match the table
 * schema exactly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelModelDao {
  // Both queries run through this database, which supplies the transaction check and the cursor
  // for each statement.
  public final RoomDatabase database;

  public LiveChannelDaoImpl2(RoomDatabase database) {
    this.database = database;
  }

  // Returns every channel of one connection in the category named groupName whose channelarchive
  // flag equals archive, each paired with the EPG list found for its epg_channel_id. The result is
  // empty when nothing matches.
  @Override
  public List<LiveChannelWithEpgModel> getByGroupChannelArchived(final long connectionId,
      final String groupName, final boolean archive) {
    // The comparison uses "=" rather than IS, so if groupName is null the bound NULL never equals
    // anything in SQL and the method returns an empty list.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND channelarchive=?";
    // The statement comes from Room's pool, sized for three arguments, and must go back through
    // release() in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    _argIndex = 3;
    // SQLite has no boolean type, so the flag is compared as an integer: true binds 1 and false
    // binds 0.
    final int _tmp = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room's guard that throws if this blocking read is made from a thread holding a suspending
    // (coroutine) transaction, which would otherwise risk a deadlock.
    database.assertNotSuspendingTransaction();
    // Passing true lets Room copy a result that overflows the cursor window into memory, which
    // matters here because the rows are walked twice.
    final Cursor _cursor = DbUtil.query(database, _statement, true, null);
    try {
      // Column positions are looked up once, before any row is read; a missing column throws
      // IllegalArgumentException here rather than failing later inside the loops.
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
      final int _cursorIndexOfLinkM3U8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Maps each distinct non-null epg_channel_id to the list that will hold its EPG entries; the
      // same list object is later handed to every channel row carrying that key.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      // First pass: this only gathers keys and builds no models.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // The containsKey check makes duplicate ids share one list. For example, rows with ids
        // "a", "a" and "b" give a map of two entries, not three. Null ids are skipped entirely.
        if (_tmpKey != null && !_collectionEpg_list.containsKey(_tmpKey)) {
          _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
        }
      }
      // Rewinds to before the first row so that the moveToNext loop below starts again at row
      // zero; without this the second pass would see no rows.
      _cursor.moveToPosition(-1);
      // Receives the key map. Whatever it adds to the lists becomes the epg_list of the matching
      // channels, because those lists are attached by reference below.
      __fetchRelationshipEPGModelAscomMedia3playerAndroidxVideoplayerModelsEPGModel(_collectionEpg_list);
      // Pre-sizes the list to the row count, since the second pass adds exactly one item per row.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // The model becomes null only when every selected column of the row is NULL. A row with
        // uid 7 and every other column NULL still yields a model whose strings are null and whose
        // numbers are 0.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3U8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          // uid, connection_id, num and the int columns are read without a null check. Android's
          // SQLite cursor returns 0 for a NULL there, so such a value turns into 0, not null.
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
          // Text columns are null-checked first so that a NULL in the database stays null in the
          // model.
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
          final int _tmp_3;
          // Any non-zero stored integer reads as true. A stored 2 sets the flag exactly as a
          // stored 1 does.
          _tmp_3 = _cursor.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_3 != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_4 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          // Copied as raw integers with no range check.
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_5 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_6 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_7;
          _tmp_7 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_7 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3U8;
          if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
            _tmpLinkM3U8 = null;
          } else {
            _tmpLinkM3U8 = _cursor.getString(_cursorIndexOfLinkM3U8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3U8);
          final String _tmpLinkTS;
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        // The key is read again for the row now under the cursor, because the first pass kept no
        // per-row state.
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        ArrayList<EPGModel> _tmpEpg_listCollection;
        // A non-null key always finds its list, since the first pass put every non-null key in the
        // map. A null key gets a fresh empty list, so epg_list is never null even for channels
        // without an EPG id.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        // Channels sharing an epg_channel_id share this list instance, so changing one channel's
        // epg_list changes it for all of them.
        _item.epg_list = _tmpEpg_listCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns plain channel models, with no EPG lists, for one connection whose channelarchive and
  // parental_control flags equal archive and islock. The result is empty when no row matches.
  @Override
  public List<LiveChannelModel> getArchivedLockedModels(final long connectionId,
      final boolean archive, final boolean islock) {
    // Both flags are matched as exact integers. A row storing 2 in parental_control matches
    // neither islock = true (1) nor islock = false (0), even though it would read back as true.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND channelarchive=? AND parental_control=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // Booleans bind as 1 or 0, in the same way as in the grouped query above.
    final int _tmp = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1 = islock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // The same guard against blocking reads inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    // The cursor is walked only once here, so no in-memory copy is requested, unlike the two-pass
    // query.
    final Cursor _cursor = DbUtil.query(database, _statement, false, null);
    try {
      // Column positions are resolved once; any schema mismatch throws before the loop starts.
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
      final int _cursorIndexOfLinkM3U8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Sized to the row count because each row produces exactly one item.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LiveChannelModel _item;
        // Unlike the grouped query, a model is always created, even for a row whose columns are
        // all NULL, so the list never holds null entries.
        _item = new LiveChannelModel();
        // Long and int columns are read directly, so a NULL becomes 0.
        _item.setUid(_cursor.getLong(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        // Nullable text columns keep NULL as null instead of an empty string.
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
        final int _tmp_3;
        // The value read back is non-zero for every row returned when islock is true and zero when
        // it is false, because the WHERE clause already filtered on it.
        _tmp_3 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_3 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_4 != 0;
        _item.setFavourite(_tmpFavourite);
        // Both counters are copied unchanged, so a negative or NULL-derived 0 value passes
        // straight into the model.
        _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
        _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
        final boolean _tmpSet_as_default;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_5 != 0;
        _item.setSet_as_default(_tmpSet_as_default);
        final boolean _tmpArchive;
        final int _tmp_6;
        // The archive and channelarchive columns are read separately; only channelarchive took
        // part in the filter, so archive may hold either value.
        _tmp_6 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_6 != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_7 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final String _tmpLinkM3U8;
        if (_cursor.isNull(_cursorIndexOfLinkM3U8)) {
          _tmpLinkM3U8 = null;
        } else {
          _tmpLinkM3U8 = _cursor.getString(_cursorIndexOfLinkM3U8);
        }
        _item.setLinkM3u8(_tmpLinkM3U8);
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
        }
        _item.setLinkTS(_tmpLinkTS);
        // Rows are added in cursor order. The SQL has no ORDER BY, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement here keeps the pool balanced even if a
      // column read throws partway through the loop.
      _cursor.close();
      _statement.release();
    }
  }
}
