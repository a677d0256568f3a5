/*
 * Reads and updates LiveChannelModel rows through Room, using the database held in __db. Both read
 * methods follow one path: they bind arguments into a pooled RoomSQLiteQuery and run it through
 * DBUtil.query. They then look up each column position by name once, copy every row into a new
 * LiveChannelModel and collect the models in an ArrayList. The cursor and the query are always
 * closed and released in finally, even when reading throws. updateStreamType instead reuses the
 * prepared statement in __preparedStmtOfUpdateStreamType, binds three values, runs it between __db
 * calls wrapped in try/finally, and hands the statement back afterwards.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;

// Room DAO implementation for LiveChannelModel.
public final class LiveChannelDaoImpl2 extends Daos.LiveChannelDao {
  /**
   * Database every method here runs against; each query and the update call __db.ᠨᠨ᠓() before
   * touching it.
   */
  public final RoomDatabase __db;

  /**
   * Shared prepared statement for updateStreamType; it is taken with ᠳ᠑ᠦ() and handed back with
   * release after each call, so the next call can reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateStreamType;

  public final SharedSQLiteStatement __preparedStmtOfClear;

  public LiveChannelDaoImpl2(RoomDatabase __db, SharedSQLiteStatement __preparedStmtOfClear) {
    this.__db = __db;
    this.__preparedStmtOfUpdateStreamType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LiveChannelModel SET stream_type = ? WHERE connection_id LIKE ? AND category_id = ?";
      }
    };
    this.__preparedStmtOfClear = __preparedStmtOfClear;
  }

  /**
   * Returns all channels of one connection in one category, one model per row, in the order the
   * database yields them; the list is empty, never null, when nothing matches.
   */
  @Override
  public List<LiveChannelModel> getByCategoryIdLive(final long connection_id,
      final String categoryId) {
    // There are two placeholders: position 1 is connection_id and position 2 is category_id, and
    // the count passed to acquire below must equal this number.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id = ? AND category_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // A null categoryId is bound as SQL NULL, and category_id = NULL is never true in SQL, so a
    // null argument always gives an empty list rather than the rows whose category is NULL.
    if (categoryId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryId);
    }
    __db.ᠨᠨ᠓();
    // The cursor returned here must be closed, which the finally block below guarantees whether or
    // not mapping succeeds.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved by name once, before the loop, and the loop then reads by
      // index; adding a column to the model means adding both a lookup here and a read in the
      // loop.
      final int _cursorIndexOfUid = CursorUtil.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.ᠰᠷ᠘(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.ᠰᠷ᠘(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.ᠰᠷ᠘(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.ᠰᠷ᠘(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.ᠰᠷ᠘(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.ᠰᠷ᠘(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.ᠰᠷ᠘(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.ᠰᠷ᠘(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.ᠰᠷ᠘(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.ᠰᠷ᠘(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.ᠰᠷ᠘(_cursor, "added");
      final int _cursorIndexOfCustomSID = CursorUtil.ᠰᠷ᠘(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.ᠰᠷ᠘(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.ᠰᠷ᠘(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.ᠰᠷ᠘(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.ᠰᠷ᠘(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.ᠰᠷ᠘(_cursor, "favourite");
      final int _cursorIndexOfCategoryChannelCount = CursorUtil.ᠰᠷ᠘(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCat = CursorUtil.ᠰᠷ᠘(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.ᠰᠷ᠘(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.ᠰᠷ᠘(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.ᠰᠷ᠘(_cursor, "channelarchive");
      final int _cursorIndexOfLinkm3u8 = CursorUtil.ᠰᠷ᠘(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkts = CursorUtil.ᠰᠷ᠘(_cursor, "linkTS");
      // Capacity is set to the row count, so the list never has to grow while rows are added.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row once and does nothing
      // for an empty cursor.
      while (_cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        // uid, connection_id and num are primitive longs and are read without a null check, unlike
        // the String columns.
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // Each String column is checked with isNull first, so a NULL cell becomes a Java null on
        // the model.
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
        if (_cursor.isNull(_cursorIndexOfCustomSID)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSID);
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
        // Boolean columns are stored as integers and any nonzero value maps to true, so 1 or 2
        // gives true and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        // channel_count_per_group is read here as a plain column of the row, with no aggregation
        // in this query.
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfCategoryChannelCount);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCat);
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
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final String _tmpLinkM3u8;
        if (_cursor.isNull(_cursorIndexOfLinkm3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkm3u8);
        }
        _item.setLinkM3u8(_tmpLinkM3u8);
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkts)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkts);
        }
        _item.setLinkTS(_tmpLinkTS);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run whether the loop finished or threw; after
      // release the query object must not be used again, because acquire may hand it out to
      // another call.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets stream_type through the shared prepared statement using connectionId and category_id as
   * further arguments; it returns nothing, so callers get no count of changed rows.
   */
  @Override
  public void updateStreamType(final long connectionId, final String stream_type,
      final String category_id) {
    __db.ᠨᠨ᠓();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStreamType.ᠳ᠑ᠦ();
    // Binding positions are fixed: 1 is stream_type, 2 is connectionId and 3 is category_id, and
    // they must line up with the placeholders of the shared statement.
    int _argIndex = 1;
    // A null stream_type is bound as SQL NULL rather than being skipped, so NULL is what gets
    // written or compared.
    if (stream_type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, stream_type);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, connectionId);
    _argIndex = 3;
    // A null category_id is likewise bound as SQL NULL.
    if (category_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, category_id);
    }
    try {
      // ᠯᠴᠠ() runs between __db.ᠰᠷ᠘() and __db.ᠾᠪᠴ(). ᠾᠪᠴ() is reached only if ᠯᠴᠠ() returns
      // normally, while __db.ᠵᠣᠷ() sits in finally and so runs even when either of them throws.
      __db.ᠰᠷ᠘();
      try {
        _stmt.ᠯᠴᠠ();
        __db.ᠾᠪᠴ();
      } finally {
        __db.ᠵᠣᠷ();
      }
    } finally {
      // The outer finally returns the statement to __preparedStmtOfUpdateStreamType after the
      // inner block, whether or not execution threw.
      __preparedStmtOfUpdateStreamType.release(_stmt);
    }
  }

  /**
   * Returns one row per category for a connection and stream type, limited to category names that
   * contain 24, with each row carrying its category's channel count.
   */
  @Override
  public List<LiveChannelModel> getCategoriesByStreamType24(final long connection_id,
      final String stream_type) {
    // GROUP BY category_id folds each category into one row and COUNT(*) counts its rows. For
    // example, a category with 12 matching channels yields one model whose channel_count_per_group
    // is 12, and its other columns come from one row of the group, following SQLite's rule for
    // bare columns. category_id != 'null' compares against the text 'null', and SQL NULL
    // category_id also fails the comparison, so both are dropped. LIKE '%24%' keeps names with 24
    // anywhere, such as News 24, and rows are sorted by default_category_index ascending.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // A null stream_type is bound as SQL NULL, and stream_type = NULL never matches, so the result
    // is then an empty list.
    if (stream_type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_type);
    }
    __db.ᠨᠨ᠓();
    // Both placeholders are bound by this point; the cursor is closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These are the same column lookups as in getByCategoryIdLive, and the mapping below is
      // identical, so a change to one method's mapping has to be copied to the other.
      final int _cursorIndexOfUid = CursorUtil.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.ᠰᠷ᠘(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.ᠰᠷ᠘(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.ᠰᠷ᠘(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.ᠰᠷ᠘(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.ᠰᠷ᠘(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.ᠰᠷ᠘(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.ᠰᠷ᠘(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.ᠰᠷ᠘(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.ᠰᠷ᠘(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.ᠰᠷ᠘(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.ᠰᠷ᠘(_cursor, "added");
      final int _cursorIndexOfCustomSID = CursorUtil.ᠰᠷ᠘(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.ᠰᠷ᠘(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.ᠰᠷ᠘(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.ᠰᠷ᠘(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.ᠰᠷ᠘(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.ᠰᠷ᠘(_cursor, "favourite");
      final int _cursorIndexOfCategoryChannelCount = CursorUtil.ᠰᠷ᠘(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCat = CursorUtil.ᠰᠷ᠘(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.ᠰᠷ᠘(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.ᠰᠷ᠘(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.ᠰᠷ᠘(_cursor, "channelarchive");
      final int _cursorIndexOfLinkm3u8 = CursorUtil.ᠰᠷ᠘(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkts = CursorUtil.ᠰᠷ᠘(_cursor, "linkTS");
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      // Each grouped row becomes one model, so the list holds one entry per category, not one per
      // channel.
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
        if (_cursor.isNull(_cursorIndexOfCustomSID)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSID);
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
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // The select list of this query defines channel_count_per_group as COUNT(*) over the
        // category group.
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfCategoryChannelCount);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCat);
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
        final boolean _tmpChannelarchive;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_4 != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final String _tmpLinkM3u8;
        if (_cursor.isNull(_cursorIndexOfLinkm3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkm3u8);
        }
        _item.setLinkM3u8(_tmpLinkM3u8);
        final String _tmpLinkTS;
        if (_cursor.isNull(_cursorIndexOfLinkts)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkts);
        }
        _item.setLinkTS(_tmpLinkTS);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This is the same cleanup as in the first query: the cursor is closed and the query
      // released even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
