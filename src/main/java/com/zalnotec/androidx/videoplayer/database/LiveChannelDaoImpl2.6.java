/*
 * Reads per-category summaries and counts of live channels from the LiveChannelModel table, and
 * writes lists of channels back, all through the one RoomDatabase field. Each read binds its
 * arguments into a pooled RoomSQLiteQuery, calls database.ᠨᠨ᠓(), runs the query through
 * DbUtil.query, maps the cursor's columns by name onto new LiveChannelModel objects, and then
 * closes the cursor and releases the statement in a finally block. The two category queries return
 * one model per category_id, each carrying an extra channel_count_per_group value taken from
 * COUNT(*). The count query returns a single number. saveAll places the bulk save between calls on
 * the database, with the last call in a finally block.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;

import java.util.ArrayList;
import java.util.List;

import util.CursorUtil;
import util.DbUtil;

/**
 * Gives bodies to the query and save methods of Daos.LiveChannelDao; the methods share only the
 * database field and keep no other state, so each result depends only on the arguments and on what
 * the table holds at call time.
 */
public final class LiveChannelDaoImpl2 extends Daos.LiveChannelDao {

  /**
   * Every query and save here goes through this instance; it is public, so code outside the class
   * can reach the same database object.
   */
  public final RoomDatabase database;

  public LiveChannelDaoImpl2(final RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns one LiveChannelModel per category that has channels for the given connection, stream
   * type and lock flag, ordered by default_category_index; when no row matches, the list is empty,
   * not null.
   */
  @Override
  public List<LiveChannelModel> getCategoriesByStreamTypeLocked(final long connection_id,
      final String stream_type, final boolean islock) {
    // The filter category_id != 'null' compares with the four-letter text, so rows whose
    // category_id is that text are dropped, and rows with SQL NULL drop out as well, because NULL
    // != 'null' is not true in SQL. With GROUP BY, SQLite fills the non-aggregated columns of
    // SELECT * from one row of each group, so fields such as name or stream_id describe a single
    // channel of the category, not the whole category. For example, three matching rows with
    // category_id "5" give one model whose channel_count_per_group is 3.
    final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = ? AND category_id != 'null' AND stream_type = ? AND parental_control=? GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery statement1 = RoomSQLiteQuery.acquire(sql, 3);
    int argIndex = 1;
    statement1.bindLong(argIndex, connection_id);
    argIndex = 2;
    // A null stream_type is bound as SQL NULL, and stream_type = NULL is never true, so a null
    // argument always yields an empty list.
    if (stream_type == null) {
      statement1.bindNull(argIndex);
    } else {
      statement1.bindString(argIndex, stream_type);
    }
    argIndex = 3;
    // The flag is bound as 1 or 0, so true matches only rows whose parental_control is exactly 1;
    // a row that stores 2 would match neither call.
    statement1.bindLong(argIndex, islock ? 1 : 0);
    database.ᠨᠨ᠓();
    final Cursor cursor = DbUtil.query(database, statement1, false, null);
    try {
      // Indexes are looked up once by column name before the loop, so no row pays that cost; each
      // name must equal a column the SQL returns, including the alias channel_count_per_group.
      final int _cursorIndexOfuid = CursorUtil.getColumnIndex(cursor, "uid");
      final int _cursorIndexOfconnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
      final int _cursorIndexOfcategory_id = CursorUtil.getColumnIndex(cursor, "category_id");
      final int _cursorIndexOfcategory_name = CursorUtil.getColumnIndex(cursor, "category_name");
      final int _cursorIndexOfnum = CursorUtil.getColumnIndex(cursor, "num");
      final int _cursorIndexOfname = CursorUtil.getColumnIndex(cursor, "name");
      final int _cursorIndexOfstream_type = CursorUtil.getColumnIndex(cursor, "stream_type");
      final int _cursorIndexOfstream_id = CursorUtil.getColumnIndex(cursor, "stream_id");
      final int _cursorIndexOfstream_icon = CursorUtil.getColumnIndex(cursor, "stream_icon");
      final int _cursorIndexOfepg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
      final int _cursorIndexOfuser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
      final int _cursorIndexOfadded = CursorUtil.getColumnIndex(cursor, "added");
      final int _cursorIndexOfcustom_sid = CursorUtil.getColumnIndex(cursor, "custom_sid");
      final int _cursorIndexOftv_archive = CursorUtil.getColumnIndex(cursor, "tv_archive");
      final int _cursorIndexOfdirect_source = CursorUtil.getColumnIndex(cursor, "direct_source");
      final int _cursorIndexOftv_archive_duration = CursorUtil.getColumnIndex(cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(cursor, "parental_control");

      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(cursor, "favourite");
      // This column exists only because the SQL gives COUNT(*) this alias; renaming the alias in
      // the query means changing this lookup as well.
      final int _cursorChannelCountPerGroup = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
      final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndex(cursor, "default_category_index");
      final int _cursorIndexOfSetasDefault = CursorUtil.getColumnIndex(cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(cursor, "linkTS");

      // Sizing the list from the cursor's row count lets it hold every row without growing.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(
          cursor.getCount());
      // The cursor starts before its first row, so moveToNext both advances and tests; an empty
      // result never enters the loop and returns the empty list.
      while (cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpuid;
        _tmpuid = cursor.getLong(_cursorIndexOfuid);
        _item.setUid(_tmpuid);
        final long _tmpConnection_id;
        _tmpConnection_id = cursor.getLong(_cursorIndexOfconnection_id);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_Id;
        // Each text column is checked with isNull first, so a SQL NULL reaches the model as Java
        // null.
        if (cursor.isNull(_cursorIndexOfcategory_id)) {
          _tmpCategory_Id = null;
        } else {
          _tmpCategory_Id = cursor.getString(_cursorIndexOfcategory_id);
        }
        _item.setCategory_id(_tmpCategory_Id);
        final String _tmpCategory_name;
        if (cursor.isNull(_cursorIndexOfcategory_name)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = cursor.getString(_cursorIndexOfcategory_name);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = cursor.getLong(_cursorIndexOfnum);
        _item.setNum(_tmpNum);
        final String _tmpChannelName;
        if (cursor.isNull(_cursorIndexOfname)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = cursor.getString(_cursorIndexOfname);
        }
        _item.setName(_tmpChannelName);
        final String _tmpStream_type;
        if (cursor.isNull(_cursorIndexOfstream_type)) {
          _tmpStream_type = null;
        } else {
          _tmpStream_type = cursor.getString(_cursorIndexOfstream_type);
        }
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        if (cursor.isNull(_cursorIndexOfstream_id)) {
          _tmpStream_id = null;
        } else {
          _tmpStream_id = cursor.getString(_cursorIndexOfstream_id);
        }
        _item.setStream_id(_tmpStream_id);
        final String _tmpIcon;
        if (cursor.isNull(_cursorIndexOfstream_icon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = cursor.getString(_cursorIndexOfstream_icon);
        }
        _item.setStream_icon(_tmpIcon);
        final String _tmpEpg_channel_id;
        if (cursor.isNull(_cursorIndexOfepg_channel_id)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = cursor.getString(_cursorIndexOfepg_channel_id);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (cursor.isNull(_cursorIndexOfuser_agent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = cursor.getString(_cursorIndexOfuser_agent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        if (cursor.isNull(_cursorIndexOfadded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = cursor.getString(_cursorIndexOfadded);
        }
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        if (cursor.isNull(_cursorIndexOfcustom_sid)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = cursor.getString(_cursorIndexOfcustom_sid);
        }
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        if (cursor.isNull(_cursorIndexOftv_archive)) {
          _tmpTv_archive = null;
        } else {
          _tmpTv_archive = cursor.getString(_cursorIndexOftv_archive);
        }
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        if (cursor.isNull(_cursorIndexOfdirect_source)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = cursor.getString(_cursorIndexOfdirect_source);
        }
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        if (cursor.isNull(_cursorIndexOftv_archive_duration)) {
          _tmpTv_archive_duration = null;
        } else {
          _tmpTv_archive_duration = cursor.getString(_cursorIndexOftv_archive_duration);
        }
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpIsLocked;
        // Flags are stored as integers and any nonzero value reads as true, so 1 and 2 both give
        // true and only 0 gives false.
        _tmpIsLocked = cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpIsLocked);
        final boolean _favorite;
        _favorite = cursor.getInt(_cursorIndexOfFavorite) != 0;
        _item.setFavourite(_favorite);

        final int _items;
        // This is the size of the category group, for example 3 when three channels share the
        // category_id, not a value stored on any row.
        _items = cursor.getInt(_cursorChannelCountPerGroup);
        _item.setChannel_count_per_group(_items);
        final int _tmpindex;
        _tmpindex = cursor.getInt(_cursorIndexOfCategoryIndex);
        _item.setDefault_category_index(_tmpindex);
        final boolean _tmpsetdefault;
        _tmpsetdefault = cursor.getInt(_cursorIndexOfSetasDefault) != 0;
        _item.setSet_as_default(_tmpsetdefault);
        final boolean _tmpArchive;
        _tmpArchive = cursor.getInt(_cursorIndexOfArchive) != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        _tmpChannelarchive = cursor.getInt(_cursorIndexOfChannelarchive) != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        // The two link columns follow the same null check as the other text columns, so a channel
        // without a stored link gets null, not an empty string.
        final String _tmpLinkM3u8;
        if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
        }
        _item.setLinkM3u8(_tmpLinkM3u8);
        final String _tmpLinkTS;
        if (cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = cursor.getString(_cursorIndexOfLinkTS);
        }
        _item.setLinkTS(_tmpLinkTS);

        // Rows are added in cursor order, so the list keeps the query's default_category_index
        // order.
        _result.add(_item);
      }
      return _result;
    } finally {
      cursor.close();
      statement1.release();
    }
  }

  /**
   * Returns one LiveChannelModel per radio category across every connection, ordered by
   * default_category_index; it takes no arguments, so the statement is acquired with zero bind
   * slots.
   */
  @Override
  public List<LiveChannelModel> getRadioCategories() {
    // There is no connection_id filter, so the same category_id under two connections falls into
    // one group. For example, 4 radio rows in category "7" on connection 1 and 2 on connection 2
    // give a single model with channel_count_per_group 6, whose other fields come from one of
    // those six rows. The 'null' text and SQL NULL exclusions work as in
    // getCategoriesByStreamTypeLocked.
    final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index";
    final RoomSQLiteQuery statement1 = RoomSQLiteQuery.acquire(sql, 0);
    database.ᠨᠨ᠓();
    final Cursor cursor = DbUtil.query(database, statement1, false, null);
    try {
      final int _cursorIndexOfuid = CursorUtil.getColumnIndex(cursor, "uid");
      final int _cursorIndexOfconnection_id = CursorUtil.getColumnIndex(cursor, "connection_id");
      final int _cursorIndexOfcategory_id = CursorUtil.getColumnIndex(cursor, "category_id");
      final int _cursorIndexOfcategory_name = CursorUtil.getColumnIndex(cursor, "category_name");
      final int _cursorIndexOfnum = CursorUtil.getColumnIndex(cursor, "num");
      final int _cursorIndexOfname = CursorUtil.getColumnIndex(cursor, "name");
      final int _cursorIndexOfstream_type = CursorUtil.getColumnIndex(cursor, "stream_type");
      final int _cursorIndexOfstream_id = CursorUtil.getColumnIndex(cursor, "stream_id");
      final int _cursorIndexOfstream_icon = CursorUtil.getColumnIndex(cursor, "stream_icon");
      final int _cursorIndexOfepg_channel_id = CursorUtil.getColumnIndex(cursor, "epg_channel_id");
      final int _cursorIndexOfuser_agent = CursorUtil.getColumnIndex(cursor, "user_agent");
      final int _cursorIndexOfadded = CursorUtil.getColumnIndex(cursor, "added");
      final int _cursorIndexOfcustom_sid = CursorUtil.getColumnIndex(cursor, "custom_sid");
      final int _cursorIndexOftv_archive = CursorUtil.getColumnIndex(cursor, "tv_archive");
      final int _cursorIndexOfdirect_source = CursorUtil.getColumnIndex(cursor, "direct_source");
      final int _cursorIndexOftv_archive_duration = CursorUtil.getColumnIndex(cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(cursor, "parental_control");

      final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(cursor, "favourite");
      final int _cursorChannelCountPerGroup = CursorUtil.getColumnIndex(cursor, "channel_count_per_group");
      final int _cursorIndexOfCategoryIndex = CursorUtil.getColumnIndex(cursor, "default_category_index");
      final int _cursorIndexOfSetasDefault = CursorUtil.getColumnIndex(cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(cursor, "linkTS");

      // Mapping matches getCategoriesByStreamTypeLocked field for field; a column added to or
      // removed from the model has to be handled in both loops.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(
          cursor.getCount());
      while (cursor.moveToNext()) {
        final LiveChannelModel _item;
        _item = new LiveChannelModel();
        final long _tmpuid;
        _tmpuid = cursor.getLong(_cursorIndexOfuid);
        _item.setUid(_tmpuid);
        final long _tmpConnection_id;
        _tmpConnection_id = cursor.getLong(_cursorIndexOfconnection_id);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_Id;
        if (cursor.isNull(_cursorIndexOfcategory_id)) {
          _tmpCategory_Id = null;
        } else {
          _tmpCategory_Id = cursor.getString(_cursorIndexOfcategory_id);
        }
        _item.setCategory_id(_tmpCategory_Id);
        final String _tmpCategory_name;
        if (cursor.isNull(_cursorIndexOfcategory_name)) {
          _tmpCategory_name = null;
        } else {
          _tmpCategory_name = cursor.getString(_cursorIndexOfcategory_name);
        }
        _item.setCategory_name(_tmpCategory_name);
        final long _tmpNum;
        _tmpNum = cursor.getLong(_cursorIndexOfnum);
        _item.setNum(_tmpNum);
        final String _tmpChannelName;
        if (cursor.isNull(_cursorIndexOfname)) {
          _tmpChannelName = null;
        } else {
          _tmpChannelName = cursor.getString(_cursorIndexOfname);
        }
        _item.setName(_tmpChannelName);
        final String _tmpStream_type;
        if (cursor.isNull(_cursorIndexOfstream_type)) {
          _tmpStream_type = null;
        } else {
          _tmpStream_type = cursor.getString(_cursorIndexOfstream_type);
        }
        _item.setStream_type(_tmpStream_type);
        final String _tmpStream_id;
        if (cursor.isNull(_cursorIndexOfstream_id)) {
          _tmpStream_id = null;
        } else {
          _tmpStream_id = cursor.getString(_cursorIndexOfstream_id);
        }
        _item.setStream_id(_tmpStream_id);
        final String _tmpIcon;
        if (cursor.isNull(_cursorIndexOfstream_icon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = cursor.getString(_cursorIndexOfstream_icon);
        }
        _item.setStream_icon(_tmpIcon);
        final String _tmpEpg_channel_id;
        if (cursor.isNull(_cursorIndexOfepg_channel_id)) {
          _tmpEpg_channel_id = null;
        } else {
          _tmpEpg_channel_id = cursor.getString(_cursorIndexOfepg_channel_id);
        }
        _item.setEpg_channel_id(_tmpEpg_channel_id);
        final String _tmpUser_agent;
        if (cursor.isNull(_cursorIndexOfuser_agent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = cursor.getString(_cursorIndexOfuser_agent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpAdded;
        if (cursor.isNull(_cursorIndexOfadded)) {
          _tmpAdded = null;
        } else {
          _tmpAdded = cursor.getString(_cursorIndexOfadded);
        }
        _item.setAdded(_tmpAdded);
        final String _tmpCustom_sid;
        if (cursor.isNull(_cursorIndexOfcustom_sid)) {
          _tmpCustom_sid = null;
        } else {
          _tmpCustom_sid = cursor.getString(_cursorIndexOfcustom_sid);
        }
        _item.setCustom_sid(_tmpCustom_sid);
        final String _tmpTv_archive;
        if (cursor.isNull(_cursorIndexOftv_archive)) {
          _tmpTv_archive = null;
        } else {
          _tmpTv_archive = cursor.getString(_cursorIndexOftv_archive);
        }
        _item.setTv_archive(_tmpTv_archive);
        final String _tmpDirect_source;
        if (cursor.isNull(_cursorIndexOfdirect_source)) {
          _tmpDirect_source = null;
        } else {
          _tmpDirect_source = cursor.getString(_cursorIndexOfdirect_source);
        }
        _item.setDirect_source(_tmpDirect_source);
        final String _tmpTv_archive_duration;
        if (cursor.isNull(_cursorIndexOftv_archive_duration)) {
          _tmpTv_archive_duration = null;
        } else {
          _tmpTv_archive_duration = cursor.getString(_cursorIndexOftv_archive_duration);
        }
        _item.setTv_archive_duration(_tmpTv_archive_duration);
        final boolean _tmpIsLocked;
        _tmpIsLocked = cursor.getInt(_cursorIndexOfParentalControl) != 0;
        _item.setParental_control(_tmpIsLocked);
        final boolean _favorite;
        _favorite = cursor.getInt(_cursorIndexOfFavorite) != 0;
        _item.setFavourite(_favorite);

        final int _items;
        // Because the query spans all connections, this count is the total for the category over
        // every connection.
        _items = cursor.getInt(_cursorChannelCountPerGroup);
        _item.setChannel_count_per_group(_items);
        final int _tmpindex;
        _tmpindex = cursor.getInt(_cursorIndexOfCategoryIndex);
        _item.setDefault_category_index(_tmpindex);
        final boolean _tmpsetdefault;
        _tmpsetdefault = cursor.getInt(_cursorIndexOfSetasDefault) != 0;
        _item.setSet_as_default(_tmpsetdefault);
        final boolean _tmpArchive;
        _tmpArchive = cursor.getInt(_cursorIndexOfArchive) != 0;
        _item.setArchive(_tmpArchive);
        final boolean _tmpChannelarchive;
        _tmpChannelarchive = cursor.getInt(_cursorIndexOfChannelarchive) != 0;
        _item.setChannelarchive(_tmpChannelarchive);
        final String _tmpLinkM3u8;
        if (cursor.isNull(_cursorIndexOfLinkM3u8)) {
          _tmpLinkM3u8 = null;
        } else {
          _tmpLinkM3u8 = cursor.getString(_cursorIndexOfLinkM3u8);
        }
        _item.setLinkM3u8(_tmpLinkM3u8);
        final String _tmpLinkTS;
        if (cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLinkTS = null;
        } else {
          _tmpLinkTS = cursor.getString(_cursorIndexOfLinkTS);
        }
        _item.setLinkTS(_tmpLinkTS);

        _result.add(_item);
      }
      // The list holds one model per category in default_category_index order, or is empty when no
      // radio rows exist.
      return _result;
    } finally {
      cursor.close();
      statement1.release();
    }
  }

  /**
   * Counts the channels of one connection whose category_name contains the characters 24 anywhere.
   */
  @Override
  public long countByGroup24(final long connectionID) {
    // The connection id is matched with LIKE against its text form; a bound number has no % or _
    // wildcard, so 12 matches only connection_id 12, not 120. The pattern '%24%' accepts any name
    // containing 24, so both "News 24" and "Category 124" are counted, and rows with NULL
    // category_name are not.
    final String sql = "SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE ? AND category_name LIKE '%24%'";
    final RoomSQLiteQuery statement1 = RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 1;
    statement1.bindLong(argIndex, connectionID);
    database.ᠨᠨ᠓();
    final Cursor cursor = DbUtil.query(database, statement1, false, null);
    try {
      final long _result;
      // COUNT(*) without GROUP BY always returns exactly one row, so the value read here is 0 when
      // nothing matches; the else branch gives 0 for a cursor that has no row at all.
      if (cursor.moveToFirst()) {
        _result = cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are released on every path, including when getLong
      // throws.
      cursor.close();
      statement1.release();
    }
  }

  /**
   * Saves every channel in the list by handing it, together with this DAO, to saveAllChannels,
   * between calls on the database.
   */
  @Override
  public void saveAll(final List<LiveChannelModel> channelList) {
    // The whole save runs inside one transaction
    database.ᠰᠷ᠘();
    try {
      // If saveAllChannels throws, the following database call is skipped, the finally call still
      // runs, and the exception reaches the caller of saveAll.
      saveAllChannels(this, channelList);
      database.ᠾᠪᠴ();
    } finally {
      // Runs whether the save finished or threw, so the calls made on the database before the save
      // are always followed by this one.
      database.ᠵᠣᠷ();
    }
  }
}
