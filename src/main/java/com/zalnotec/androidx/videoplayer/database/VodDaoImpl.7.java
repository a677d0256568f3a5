package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.u1831u1833u1823_2;

import com.zalnotec.androidx.videoplayer.models.SortVodSeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.List;

import roomutil.CursorIndexUtil;
import roomutil.QueryUtil;

/**
 * Room DAO for VodModel rows. Every query binds its arguments, reads a cursor and closes it in a
 * finally block, so each method has the same cleanup rules.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDaoImpl extends Daos.VodDao {
  // All queries and the replaceAll transaction run against this database.
  public final RoomDatabase __db;

  public final u1831u1833u1823_2 __vodModelAdapter;

  public VodDaoImpl(RoomDatabase __db, u1831u1833u1823_2 __vodModelAdapter) {
    this.__db = __db;
    this.__vodModelAdapter = __vodModelAdapter;
  }

  // Returns one VodModel per category_id for a connection. Each row carries
  // channel_count_per_group, the number of rows that share that category. For example, three rows
  // with the same category_id give one item whose count is 3.
  @Override
  public List<VodModel> getGroupedByParental(final long connectionId, final boolean isarchive) {
    // The category_id != 'null' test drops rows holding the text 'null'. It also drops rows where
    // category_id is SQL NULL, because comparing NULL yields NULL rather than true. With SELECT *
    // and GROUP BY, SQLite takes the other columns from one row of each group, so which row's name
    // or stream_id appears is not fixed.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
    // The placeholder count must match the two ? marks in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // The boolean is bound as 1 or 0 against parental_control, because booleans are stored as
    // integers.
    final int _tmp = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Room check that this blocking query is not running inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = QueryUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so the lookup does not
      // depend on the order of the table's columns.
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
      // The cursor's row count only sizes the list. An empty result returns an empty list, never
      // null.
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
        // Text columns are checked with isNull so SQL NULL reaches the model as null. The
        // primitive columns below have no such check because a primitive cannot hold null.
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
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        // Any nonzero stored value reads as true, not only 1.
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // This value exists only because of the COUNT(*) alias in the SQL. Renaming either side
        // breaks the mapping.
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
      // Closing the cursor and releasing the statement run even when mapping throws. After release
      // the statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SortVodSeriesModel> getSortInfo(final long connectionId) {
    // The aliases make the column order fixed: added, stream_id, category_name. The reads below
    // use positions 0, 1 and 2, so reordering the SELECT swaps fields silently. This query has no
    // category filter, so every row of the connection is returned.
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
        // Position 0 is added, per the SELECT order.
        if (_cursor.isNull(0)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = _cursor.getString(0);
        }
        _item.setAdded(_tmpAdded);
        final String _tmpStream_id;
        // Position 1 is stream_id.
        if (_cursor.isNull(1)) {
          _tmpStream_id = null;
        } else {
          _tmpStream_id = _cursor.getString(1);
        }
        _item.setStream_id(_tmpStream_id);
        final String _tmpCategory_name;
        // Position 2 is category_name.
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

  // Returns every column for rows of one category within a connection, newest first by added.
  @Override
  public List<VodModel> getByCategoryIdSorted(final long connectionId, final String category_id) {
    // LIKE treats % and _ inside category_id as wildcards, so a value containing them can match
    // more than one category. ORDER BY added DESC sorts by the stored values of added, as SQLite
    // compares them.
    final String _sql = "SELECT * From VodModel WHERE category_id LIKE ? AND connection_id = ? ORDER BY added DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments bind in placeholder order: category_id first, then connectionId. This is the
    // reverse of the method's parameter order.
    int _argIndex = 1;
    if (category_id == null) {
      // A null category_id binds SQL NULL. LIKE NULL is never true, so the result is then an empty
      // list.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_id);
    }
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
      // channel_count_per_group is looked up here as well, although this SQL has no COUNT alias.
      final int _cursorIndexOfChannelCountPerGroup = CursorIndexUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorIndexUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorIndexUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorIndexUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorIndexUtil.getColumnIndex(_cursor, "archive");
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
        // Nonzero means true, as in the grouped query.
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

  // Replaces the stored VOD rows in a single database transaction.
  @Override
  public void replaceAll(final List<VodModel> vod_list) {
    __db.beginTransaction();
    try {
      // the whole replacement runs inside one transaction
      performReplaceAll(this, vod_list);
      // This is reached only when performReplaceAll returns normally. If it throws, endTransaction
      // rolls back every change it made.
      __db.setTransactionSuccessful();
    } finally {
      // This always runs, so the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }
}
