/*
 * Turns VodModel rows of a Room-backed SQLite database into objects and counts, and hands single
 * objects to entity adapters for writing. The database and both adapters come in through the
 * constructor and are the only state the methods share, so nothing is kept between calls. Every
 * method first calls database.ᠨᠨ᠓(). The read methods then bind their arguments, run the statement
 * through DbUtil.query, copy the cursor into results, and in a finally block close the cursor and
 * release the statement. The two write methods wrap one adapter call between database.ᠰᠷ᠘() and
 * database.ᠵᠣᠷ(), and call database.ᠾᠪᠴ() only after that adapter call returns.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import roomutil.CursorUtil;
import roomutil.DbUtil;

import java.util.ArrayList;
import java.util.List;

/*
 * Read queries and write operations for VOD records, run against the shared database
 * and its entity adapters.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VodDaoImpl extends Daos.VodDao {
  // Database that every query and write runs against; its ᠨᠨ᠓, ᠰᠷ᠘, ᠾᠪᠴ and ᠵᠣᠷ methods are called
  // in a fixed order around each operation.
  public final RoomDatabase database;

  // Adapter whose ᠵᠣᠷ method receives the model in insert; no other method here uses it.
  public final EntityInsertionAdapter<VodModel> insertionAdapter;

  // Adapter whose handle method receives the model in update; no other method here uses it.
  public final EntityDeletionOrUpdateAdapter<VodModel> updateAdapter;

  // Stores the three collaborators as given, with no null checks, so a null argument only shows up
  // when a method that uses it runs.
  public VodDaoImpl(RoomDatabase database, EntityInsertionAdapter<VodModel> insertionAdapter,
      EntityDeletionOrUpdateAdapter<VodModel> updateAdapter) {
    this.database = database;
    this.insertionAdapter = insertionAdapter;
    this.updateAdapter = updateAdapter;
  }

  // Returns one VodModel per distinct category_id for one connection, keeping only rows whose
  // archive flag matches isarchive, in default_category_index order. Each group's row count comes
  // back in channel_count_per_group, so a category holding 12 matching rows yields one model with
  // that field set to 12.
  @Override
  public List<VodModel> getGroupedByArchive(final long connectionId, final boolean isarchive) {
    // Because every column is selected next to an aggregate, SQLite fills the non-aggregated
    // columns of each group from one of that group's rows. The category_id test compares with the
    // text 'null'; a row whose category_id is SQL NULL is also dropped, since a comparison with
    // NULL is never true.
    final String sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND archive =? GROUP BY category_id ORDER BY default_category_index";
    // The second argument is the number of ? placeholders, and bind positions count from 1.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // The flag is stored as an integer, so true binds as 1 and false as 0.
    final int _tmpArg = isarchive ? 1 : 0;
    statement.bindLong(_argIndex, _tmpArg);
    database.ᠨᠨ᠓();
    final Cursor _cursor = DbUtil.query(database, statement, false, null);
    try {
      // Each lookup's int result is used below as that column's position in the cursor; looking
      // them up once keeps the per-row loop to plain reads.
      final int _cursorIndexOfUid = CursorUtil.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.ᠰᠷ᠘(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.ᠰᠷ᠘(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.ᠰᠷ᠘(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.ᠰᠷ᠘(_cursor, "num");
      final int _cursorIndexOfStreamName = CursorUtil.ᠰᠷ᠘(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.ᠰᠷ᠘(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.ᠰᠷ᠘(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.ᠰᠷ᠘(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.ᠰᠷ᠘(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.ᠰᠷ᠘(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.ᠰᠷ᠘(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.ᠰᠷ᠘(_cursor, "custom_sid");
      final int _cursorIndexOfContainerExtension = CursorUtil.ᠰᠷ᠘(_cursor, "container_extension");
      final int _cursorIndexOfDirectSource = CursorUtil.ᠰᠷ᠘(_cursor, "direct_source");
      final int _cursorIndexOfParentalControl = CursorUtil.ᠰᠷ᠘(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.ᠰᠷ᠘(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.ᠰᠷ᠘(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.ᠰᠷ᠘(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.ᠰᠷ᠘(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.ᠰᠷ᠘(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.ᠰᠷ᠘(_cursor, "archive");
      // Sized from the cursor's row count so the list holds every row without growing; when
      // nothing matches, an empty list is returned rather than null.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      // Builds a fresh model for each row and sets every mapped column on it, so no value carries
      // over from one row to the next.
      while (_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // Text columns are checked for NULL first so that an absent value reaches the model as
        // null; the integer and boolean columns are read without that check.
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
        if (_cursor.isNull(_cursorIndexOfStreamName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfStreamName);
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
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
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
        // Booleans are stored as integers: any nonzero value reads as true, so 1 and 2 both give
        // true and only 0 gives false.
        final int _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // Filled from the COUNT(*) alias of the query above, giving the size of this row's
        // category group.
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
        final int _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Counts the rows of one connection whose favourite column equals '1'.
  @Override
  public long countFavourites(final long connectionID) {
    // With no wildcard in the bound number, LIKE matches only a connection_id whose text equals
    // it: binding 7 matches 7 but not 17 or 70.
    final String sql = "SELECT COUNT(*) From VodModel WHERE connection_id LIKE ? AND favourite = '1'";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, connectionID);
    database.ᠨᠨ᠓();
    final Cursor _cursor = DbUtil.query(database, statement, false, null);
    try {
      final long _result;
      // COUNT(*) comes back in the first column of the first row; if the cursor has no row, the
      // method returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Counts a connection's most recently added rows, capped at 50.
  @Override
  public long countRecent(final long connectionID) {
    // The inner LIMIT caps the count: a connection with 120 rows gives 50, one with 30 gives 30,
    // and one with none gives 0. The ORDER BY picks which rows are kept but cannot change how
    // many.
    final String sql = "SELECT COUNT(*) FROM (SELECT 1 From VodModel WHERE connection_id LIKE ? ORDER BY added DESC LIMIT 50)";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int _argIndex = 1;
    statement.bindLong(_argIndex, connectionID);
    database.ᠨᠨ᠓();
    final Cursor _cursor = DbUtil.query(database, statement, false, null);
    try {
      final long _result;
      // Same read as countFavourites: first column of the first row, or 0 when the cursor is
      // empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      statement.release();
    }
  }

  // Returns every row of one connection whose parental_control flag matches isparent, mapped
  // column by column the same way as getGroupedByArchive. With no ORDER BY, the query does not fix
  // the order of the returned list.
  @Override
  public List<VodModel> getByParentalControl(final long connectionId, final boolean isparent) {
    final String sql = "SELECT * From VodModel WHERE connection_id = ? AND parental_control =?";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 2);
    int _argIndex = 1;
    statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // Bound as 1 or 0, the same integer form that parental_control is read back from below.
    final int _tmpArg = isparent ? 1 : 0;
    statement.bindLong(_argIndex, _tmpArg);
    database.ᠨᠨ᠓();
    final Cursor _cursor = DbUtil.query(database, statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.ᠰᠷ᠘(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.ᠰᠷ᠘(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.ᠰᠷ᠘(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.ᠰᠷ᠘(_cursor, "num");
      final int _cursorIndexOfStreamName = CursorUtil.ᠰᠷ᠘(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.ᠰᠷ᠘(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.ᠰᠷ᠘(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.ᠰᠷ᠘(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.ᠰᠷ᠘(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.ᠰᠷ᠘(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.ᠰᠷ᠘(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.ᠰᠷ᠘(_cursor, "custom_sid");
      final int _cursorIndexOfContainerExtension = CursorUtil.ᠰᠷ᠘(_cursor, "container_extension");
      final int _cursorIndexOfDirectSource = CursorUtil.ᠰᠷ᠘(_cursor, "direct_source");
      final int _cursorIndexOfParentalControl = CursorUtil.ᠰᠷ᠘(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.ᠰᠷ᠘(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.ᠰᠷ᠘(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.ᠰᠷ᠘(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.ᠰᠷ᠘(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.ᠰᠷ᠘(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.ᠰᠷ᠘(_cursor, "archive");
      // Presized from the row count, as in getGroupedByArchive; an empty match gives an empty
      // list.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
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
        if (_cursor.isNull(_cursorIndexOfStreamName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfStreamName);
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
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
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
        // Since the query kept only rows whose parental_control equals the bound value, a call
        // with isparent true reads 1 here and maps every model to true.
        final int _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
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
        final int _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing in finally keeps a mapping exception from leaving the cursor open or
      // the statement held.
      _cursor.close();
      statement.release();
    }
  }

  // Hands the model to the update adapter; which stored row it changes is left entirely to that
  // adapter's handle method.
  @Override
  public void update(final VodModel vodModel) {
    database.ᠨᠨ᠓();
    // Paired with database.ᠵᠣᠷ() in the finally block below, so once this call returns, that
    // closing call always runs, even if the adapter throws.
    database.ᠰᠷ᠘();
    try {
      updateAdapter.handle(vodModel);
      // Reached only when handle returned normally; if handle throws, this call is skipped and the
      // exception propagates after ᠵᠣᠷ runs.
      database.ᠾᠪᠴ();
    } finally {
      // Must stay in finally: moving it into the try would skip it whenever the adapter throws.
      database.ᠵᠣᠷ();
    }
  }

  // Hands one model to the insertion adapter inside the same ᠰᠷ᠘, ᠾᠪᠴ and ᠵᠣᠷ bracket as update,
  // and returns nothing to the caller.
  @Override
  public void insert(final VodModel vod_list) {
    database.ᠨᠨ᠓();
    database.ᠰᠷ᠘();
    try {
      insertionAdapter.ᠵᠣᠷ(vod_list);
      // Skipped if the adapter throws, just as in update.
      database.ᠾᠪᠴ();
    } finally {
      // Always runs once the call before the try has returned, closing the bracket on both the
      // normal and the failing path.
      database.ᠵᠣᠷ();
    }
  }
}
