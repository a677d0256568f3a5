/*
 * Reads live channel rows from the LiveChannelModel table through Room and turns each cursor row
 * into model objects. Every query keeps the same order: acquire a pooled RoomSQLiteQuery, bind
 * arguments from index 1, check that no suspending transaction is active, run the query, map the
 * rows, and then close the cursor and release the statement in a finally block. Boolean flags go
 * into SQL as 1 or 0 and come back as true for any nonzero integer. The archived-channel query
 * walks its cursor twice. The first pass gathers EPG channel ids into a shared map, and the second
 * builds one channel-with-EPG item per row.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.u1831u1833u1823_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract LiveChannelDao queries against the one __db handle. Apart from that
 * handle the methods keep no state between calls, so they need no particular call order.
 */
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelDao {
  /**
   * Every query method uses this database, both for the transaction check and to run its cursor.
   */
  public final RoomDatabase __db;

  public final u1831u1833u1823_2 __preparedStmtOfArchiveStatement;

  public LiveChannelDaoImpl2(final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfArchiveStatement = null;
  }

/**
 * Returns one LiveChannelModel per category for a connection. Only channels with a usable EPG id
 * that also match the parental and archive flags are counted. The query also adds each group's row
 * count under the alias channel_count_per_group. When nothing matches, the result is an empty
 * list, not null.
 */
@Override
  public List<LiveChannelModel> getCategoriesEpgFiltered(final long connectionId, final boolean lock,
      final boolean archive) {
    // The two epg_channel_id tests drop the literal text 'null' and empty strings. Rows whose
    // epg_channel_id is SQL NULL fall out too, because a comparison with NULL is never true. With
    // GROUP BY, SQLite fills the bare columns of SELECT * from one row of each group, so fields
    // such as name or stream_id describe only one member. Example: category 7 with three
    // qualifying channels gives one result row whose COUNT(*) is 3.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=?  AND archive =? GROUP BY category_id ORDER BY default_category_index";
    // The 3 must equal the number of ? placeholders. Bind indexes are 1-based and follow
    // placeholder order: connection, lock, archive.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // lock is compared with parental_control as 1 for true and 0 for false.
    final int _tmp = lock ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    // archive is bound the same way, 1 or 0, against the archive column.
    final int _tmp_1 = archive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    // Room throws here, before any SQL runs, if this blocking call happens inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once, before the loop. Each lookup throws if its column is
      // absent, so a renamed column fails at once instead of reading the wrong field.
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
      final int _cursorIndexOfChunkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // The capacity comes from the row count so the list never needs to grow. The loop adds one
      // model per row, in ascending default_category_index order as set by the ORDER BY.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // Each text column maps SQL NULL to a Java null instead of calling getString, which keeps
        // null distinct from an empty string in the model.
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
        // num is read as a primitive long with no null test, unlike the text columns.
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
        final int _tmp_2;
        // An integer flag becomes a boolean by comparison with zero, so 1, 2 or -1 all read as
        // true and only 0 reads as false.
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChunkCount);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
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
        // The same item-building steps run once per cursor row. No row is skipped or merged after
        // SQL has grouped them.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing run even when mapping throws. release hands the statement back to
      // Room's shared pool, so it must not be touched afterwards.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Returns every channel of a connection whose channelarchive flag equals archive, each wrapped
 * with an EPG list keyed by its epg_channel_id. Items keep cursor order, one per row. The list is
 * empty rather than null when no row matches.
 */
@Override
  public List<LiveChannelWithEpgModel> getChannelArchived(final long connectionId,
      final boolean archive) {
    // There is no GROUP BY or ORDER BY, so rows arrive in whatever order SQLite yields them. The
    // parameter named archive is compared with channelarchive, not with the archive column.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND channelarchive=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // true binds 1 and false binds 0.
    final int _tmp = archive ? 1 : 0;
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
      // This query has no COUNT alias, so channel_count_per_group resolves to the stored table
      // column.
      final int _cursorIndexOfChunkCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // First pass: collect the EPG channel ids, then load their EPG lists in one go.
      final androidx.collection.ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.ArrayMap<String, ArrayList<EPGModel>>();
      // This pass reads only epg_channel_id. Example: ids 'a', 'a', NULL, 'b' leave the map with
      // keys 'a' and 'b', each holding one empty list, while the NULL row adds nothing.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          // containsKey keeps the first list for a repeated id, so every channel that shares that
          // id later receives the same list instance.
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // This rewinds to before the first row. Without it, the second loop's moveToNext would
      // return false at once and the result would be empty.
      _cursor.moveToPosition(-1);
      // fillEpgLists receives the same map that the second pass reads, so whatever lists it leaves
      // under each key are the lists the items get. It runs after every key is collected and
      // before any item is built.
      fillEpgLists(_collectionEpgList);
      // getCount is the full row count. There is one result item per row, including rows whose
      // channel part comes out null.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // Every column is read into locals first. The model object is created only after the
        // all-null test below decides whether the row carries a channel.
        final LiveChannelModel _tmpLiveTVModel;
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        final String _tmpCategory_id;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategory_id = null;
        } else {
          _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
        }
        final String _tmpCategory_name;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final long _tmpNum;
        _tmpNum = _cursor.getLong(_cursorIndexOfNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpStream_type;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStream_type = null;
        } else {
          _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
        }
        final String _tmpStream_id;
        if (_cursor.isNull(_cursorIndexOfStreamId)) {
          _tmpStream_id = null;
        } else {
          _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
        }
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        final String _tmpEpg_channel_id;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        final String _tmpAdded;
        if (_cursor.isNull(_cursorIndexOfAdded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
        }
        final String _tmpCustom_sid;
        if (_cursor.isNull(_cursorIndexOfCustomSid)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
        }
        final String _tmpTv_archive;
        if (_cursor.isNull(_cursorIndexOfTvArchive)) {
          _tmpTv_archive = null;
        } else {
          _tmpTv_archive = _cursor.getString(_cursorIndexOfTvArchive);
        }
        final String _tmpDirect_source;
        if (_cursor.isNull(_cursorIndexOfDirectSource)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = _cursor.getString(_cursorIndexOfDirectSource);
        }
        final String _tmpTv_archive_duration;
        if (_cursor.isNull(_cursorIndexOfTvArchiveDuration)) {
          _tmpTv_archive_duration = null;
        } else {
          _tmpTv_archive_duration = _cursor.getString(_cursorIndexOfTvArchiveDuration);
        }
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChunkCount);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfSetAsDefault);
        _tmpSet_as_default = _tmp_3 != 0;
        final boolean _tmpArchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_4 != 0;
        final boolean _tmpChannelarchive;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_5 != 0;
        final String _tmpLinkM3u8;
        if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
        }
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
        }
        // A row with every channel column null carries no channel.
        if (_cursor.isNull(_cursorIndexOfUid)
            && _cursor.isNull(_cursorIndexOfConnectionId)
            && _cursor.isNull(_cursorIndexOfCategoryId)
            && _cursor.isNull(_cursorIndexOfCategoryName)
            && _cursor.isNull(_cursorIndexOfNum)
            && _cursor.isNull(_cursorIndexOfName)
            && _cursor.isNull(_cursorIndexOfStreamType)
            && _cursor.isNull(_cursorIndexOfStreamId)
            && _cursor.isNull(_cursorIndexOfStreamIcon)
            && _cursor.isNull(_cursorIndexOfEpgChannelId)
            && _cursor.isNull(_cursorIndexOfUserAgent)
            && _cursor.isNull(_cursorIndexOfAdded)
            && _cursor.isNull(_cursorIndexOfCustomSid)
            && _cursor.isNull(_cursorIndexOfTvArchive)
            && _cursor.isNull(_cursorIndexOfDirectSource)
            && _cursor.isNull(_cursorIndexOfTvArchiveDuration)
            && _cursor.isNull(_cursorIndexOfParentalControl)
            && _cursor.isNull(_cursorIndexOfFavourite)
            && _cursor.isNull(_cursorIndexOfChunkCount)
            && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex)
            && _cursor.isNull(_cursorIndexOfSetAsDefault)
            && _cursor.isNull(_cursorIndexOfArchive)
            && _cursor.isNull(_cursorIndexOfChannelarchive)
            && _cursor.isNull(_cursorIndexOfLinkM3u8)
            && _cursor.isNull(_cursorIndexOfLinkTS)) {
          // The row still yields an item, with liveTVModel left null and its EPG list attached.
          _tmpLiveTVModel = null;
        } else {
          // Primitive and boolean fields take the values read above even if only some columns were
          // null, because the all-null test covers the whole row.
          _tmpLiveTVModel = new LiveChannelModel();
          _tmpLiveTVModel.setUid(_tmpUid);
          _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          _tmpLiveTVModel.setNum(_tmpNum);
          _tmpLiveTVModel.setName(_tmpName);
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          _tmpLiveTVModel.setAdded(_tmpAdded);
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          _tmpLiveTVModel.setArchive(_tmpArchive);
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // A non-null id was added as a map key in the first pass. The item gets whatever list sits
        // under that key now, shared with every other row carrying the same id.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
        } else {
          // A row whose epg_channel_id is NULL gets its own new empty list, never a shared one.
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        // The fields are assigned directly. liveTVModel may be null, but epg_list is set on both
        // branches.
        final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      // These run on both the normal and the exceptional path, just as in the category query, so
      // the pooled statement always goes back after the two cursor passes.
      _cursor.close();
      _statement.release();
    }
  }

/**
 * Counts the channels of one connection whose favourite column equals '1'. The count is 0 when
 * none match.
 */
@Override
  public long countFavourites(final long id) {
    // The bound long becomes a LIKE pattern. Digits hold no % or _ wildcards, so for id 12 the
    // test matches a connection_id of 12 but not 123 or 112.
    final String _sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND favourite = '1'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single argument fills the LIKE placeholder.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) always yields exactly one row, so a connection with no favourites reads 0 from
      // column 0. The else branch also gives 0 should the cursor be empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      // The cursor closes and the statement returns to the pool even if reading the count throws.
      _cursor.close();
      _statement.release();
    }
  }
}
