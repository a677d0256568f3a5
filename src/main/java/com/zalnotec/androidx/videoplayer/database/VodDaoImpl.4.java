/*
 * Reads VodModel rows from a Room database with hand-written SQL and copies each cursor row onto a
 * new VodModel through its setters. Every query method follows the same order: acquire a
 * RoomSQLiteQuery sized to its count of ? placeholders, bind the arguments in placeholder order
 * starting at index 1, call database.ᠨᠨ᠓(), run DBUtil.query, then close the cursor and release
 * the statement in a finally block. The three list queries share one mapping scheme: they look up
 * all 22 column indices once, then walk the rows. countAll returns a single number instead. The
 * only state the methods share is the RoomDatabase given to the constructor.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements Daos.VodDao. Every statement issued here is a SELECT, so no method writes to the
 * VodModel table.
 */
public final class VodDaoImpl extends Daos.VodDao {
  /**
   * Set once in the constructor and read by every query method. It is both the target of
   * DBUtil.query and the receiver of the ᠨᠨ᠓() call that comes before each query.
   */
  public final RoomDatabase database;

  /**
   * The constructor does no validation. A null database only fails later, when a query method
   * first dereferences it.
   */
  public VodDaoImpl(RoomDatabase database) {
    this.database = database;
  }

  /**
   * Returns every row of the given connection whose stream_id equals the argument, possibly
   * several. If nothing matches, the result is an empty list, never null.
   */
  @Override
  public List<VodModel> getByStreamId(final long connectionId, final String stream_id) {
    // Both conditions must hold, and stream_id is compared as exact text equality. For example,
    // connectionId 3 with "1042" matches only rows with connection_id 3 and stream_id "1042".
    final String _sql = "Select * from VodModel WHERE connection_id = ? AND stream_id = ?";
    // The 2 must equal the number of ? placeholders in _sql; change it whenever a placeholder is
    // added or removed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // SQLite bind indices start at 1, and connectionId fills the first ? because connection_id
    // comes first in the WHERE clause.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    // A null argument is bound as SQL NULL. Since "stream_id = NULL" is never true in SQL, a null
    // stream_id yields an empty list rather than the rows whose stream_id is NULL.
    if (stream_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_id);
    }
    // Called right before the query in every method here. Keep it ahead of DBUtil.query if the
    // method is restructured.
    database.ᠨᠨ᠓();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    // Everything that reads the cursor sits inside this try, so the finally block still closes the
    // cursor and releases the statement if a lookup or setter throws.
    try {
      // Each column's index is fetched once, by name, before the loop, and the loop reads values
      // through these ints. This way the mapping does not depend on the column order that SELECT *
      // produces.
      final int _cursorIndexOfUid = CursorUtil.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.ᠰᠷ᠘(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.ᠰᠷ᠘(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.ᠰᠷ᠘(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.ᠰᠷ᠘(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.ᠰᠷ᠘(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.ᠰᠷ᠘(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.ᠰᠷ᠘(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.ᠰᠷ᠘(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.ᠰᠷ᠘(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.ᠰᠷ᠘(_cursor, "rating_5based");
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
      // The list is presized to the cursor's row count. A query with zero rows gives an empty list
      // and the loop body never runs.
      final List<VodModel> _result = new ArrayList<VodModel>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once and
      // returns false after the last.
      while(_cursor.moveToNext()) {
        final VodModel _item;
        _item = new VodModel();
        final long _tmpUid;
        // Numeric columns such as uid, connection_id and num are read directly, without the isNull
        // check used for the text columns.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // Nullable text columns are checked with isNull first, so a SQL NULL becomes a Java null
        // in the model instead of going through getString.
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
        // rating and rating_5based are read as ints with getInt, unlike num, which is read as a
        // long.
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
        // Booleans are stored as integers, and any nonzero value reads back as true: 0 gives
        // false, while 1 or 2 give true.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        // favourite uses the same nonzero-means-true rule as parental_control.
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
        // default_category_index is the column that getGroupedByCategoryFiltered sorts by; here it
        // is only copied onto the model.
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        // Items are appended in cursor order. This query has no ORDER BY, so the order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released on every exit path, including the normal
      // return.
      _cursor.close();
      // Hands the statement back to Room. It must not be used after this line.
      _statement.release();
    }
  }

  /**
   * Counts the rows belonging to one connection without building any VodModel objects.
   */
  @Override
  public long countAll(final long connectionID) {
    // Unlike the other queries, this one matches connection_id with LIKE. The bound long contains
    // only digits, so it carries no % or _ wildcards; for example, 7 matches a connection_id of 7
    // but not 17.
    final String _sql = "SELECT COUNT(*) From VodModel WHERE connection_id LIKE ?";
    // One placeholder, so the statement is acquired with size 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionID);
    database.ᠨᠨ᠓();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final long _result;
      // COUNT(*) produces one row even when nothing matches, with value 0. If the cursor has no
      // row at all, the result also falls back to 0.
      if(_cursor.moveToFirst()) {
        // Index 0 is the only column in this result, the COUNT(*) value.
        _result = _cursor.getLong(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of one connection whose category_name matches the given LIKE pattern. If none
   * match, the result is an empty list.
   */
  @Override
  public List<VodModel> getByCategoryName(final long connectionId, final String category_name) {
    // category_name is used as a LIKE pattern, so % and _ inside the argument act as wildcards.
    // SQLite's default LIKE also ignores ASCII case, so "movies" matches a stored "Movies".
    final String _sql = "SELECT * From VodModel WHERE category_name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The category placeholder comes first in _sql, so category_name is bound to index 1 even
    // though connectionId comes first in the parameter list.
    int _argIndex = 1;
    // Binding NULL makes "category_name LIKE NULL" unknown for every row, so a null category_name
    // returns an empty list.
    if (category_name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category_name);
    }
    _argIndex = 2;
    // connectionId fills the second placeholder, which is the equality test on connection_id.
    _statement.bindLong(_argIndex, connectionId);
    database.ᠨᠨ᠓();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // This is the same by-name index lookup as in getByStreamId, so the same 22 column names
      // must exist in the result of SELECT *.
      final int _cursorIndexOfUid = CursorUtil.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.ᠰᠷ᠘(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.ᠰᠷ᠘(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.ᠰᠷ᠘(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.ᠰᠷ᠘(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.ᠰᠷ᠘(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.ᠰᠷ᠘(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.ᠰᠷ᠘(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.ᠰᠷ᠘(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.ᠰᠷ᠘(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.ᠰᠷ᠘(_cursor, "rating_5based");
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
      // The capacity is taken from the matched row count. No rows gives an empty list, not null.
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
          // The stored category_name is copied as is, so with LIKE's case folding it can differ in
          // case from the argument the caller passed.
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
        // parental_control comes back true for any nonzero stored value.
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
        // Rows are added in cursor order. This query also has no ORDER BY.
        _result.add(_item);
      }
      // The list is returned from inside the try, so the finally block runs after the return value
      // is computed.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns one row per category_id for a connection, limited to rows whose archive and
   * parental_control flags equal the given booleans, sorted by default_category_index. Each row
   * carries its group's row count as channel_count_per_group.
   */
  @Override
  public List<VodModel> getGroupedByCategoryFiltered(final long connectionId, final boolean isarchive,
      final boolean isparent) {
    // category_id != 'null' drops rows whose category_id is the text 'null'. A SQL NULL
    // category_id is dropped too, because the comparison is then unknown. GROUP BY folds each
    // category_id into one result row, taking the non-aggregated columns from one row of that
    // group as chosen by SQLite, and COUNT(*) counts that group's rows. For example, three
    // matching rows in category "5" and two in "9" give two items, with counts 3 and 2, ordered by
    // default_category_index ascending.
    final String _sql = "SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = ? AND category_id != 'null' AND archive=? AND parental_control =? GROUP BY category_id ORDER BY default_category_index";
    // Three placeholders: connection_id, archive and parental_control, in that order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    _argIndex = 2;
    final int _tmp;
    // The boolean is bound as 1 or 0 and compared with =. So isarchive true matches only rows
    // storing exactly 1; a row storing 2 would read back as true elsewhere but is not selected
    // here.
    _tmp = isarchive ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 3;
    final int _tmp_1;
    // isparent filters the parental_control column with the same 1-or-0 encoding.
    _tmp_1 = isparent ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    database.ᠨᠨ᠓();
    // The grouping and counting happen inside SQLite, so the cursor already holds one row per
    // category.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.ᠰᠷ᠘(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.ᠰᠷ᠘(_cursor, "connection_id");
      // The index lookups are the same as in the other list queries. The extra COUNT(*) column is
      // requested under the name channel_count_per_group.
      final int _cursorIndexOfCategoryId = CursorUtil.ᠰᠷ᠘(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.ᠰᠷ᠘(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.ᠰᠷ᠘(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.ᠰᠷ᠘(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.ᠰᠷ᠘(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.ᠰᠷ᠘(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.ᠰᠷ᠘(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.ᠰᠷ᠘(_cursor, "rating");
      final int _cursorIndexOfRating5based = CursorUtil.ᠰᠷ᠘(_cursor, "rating_5based");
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
      // The capacity equals the number of groups, not the number of underlying rows.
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
          // category_id is never NULL or 'null' here because of the WHERE filter, but the isNull
          // branch is kept like in the other mappers.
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
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfParentalControl);
        // _tmp_2 follows on from _tmp and _tmp_1, which were used for binding above. It holds the
        // parental_control value, mapped nonzero to true.
        _tmpParental_control = _tmp_2 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_3 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // channel_count_per_group is read by name through the index looked up above, the same way
        // as in the other two list queries.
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
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfArchive);
        // archive uses the same nonzero-means-true rule as the other flags.
        _tmpArchive = _tmp_4 != 0;
        _item.setArchive(_tmpArchive);
        // Items keep the cursor's order, which is the ORDER BY default_category_index order from
        // the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released here as in every other method, whether the
      // mapping finished or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
