/*
 * Maps LiveChannelModelforsc objects to and from rows of the same-named SQLite table through Room.
 * The constructor builds one insertion adapter and two shared statements over the same
 * RoomDatabase, and the insert, update and delete methods reuse them. Each of those writes runs
 * inside its own transaction that commits only if the statement finishes. The two queries, findIds
 * and getAll, compile a fresh RoomSQLiteQuery per call, read it through a Cursor and close both in
 * a finally block. Every method except the static converter list first checks that it is not on
 * the main thread.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Concrete DAO whose methods fill in the abstract LiveChannelModelforscDao contract; each instance
 * is bound to one RoomDatabase passed in at construction.
 */
public final class LiveChannelDaoImpl extends LiveChannelDatabase.LiveChannelModelforscDao {
  /**
   * Database used for thread checks, transactions and cursor queries; the adapter and both shared
   * statements are created against this same instance.
   */
  public final RoomDatabase __db;

  /**
   * Turns one LiveChannelModelforsc into a bound INSERT; insert() is its only caller here.
   */
  public final EntityInsertionAdapter<LiveChannelModelforsc> __insertionAdapterOfLiveChannelModelforsc;

  /**
   * Reusable compiled UPDATE of channelstatus by ids; callers must acquire it and then release it,
   * as updateChannelStatus does.
   */
  public final SharedSQLiteStatement __updateStatusStatement;

  /**
   * Reusable compiled DELETE by uid, used only by deleteByUid.
   */
  public final SharedSQLiteStatement __deleteStatement;

  /**
   * Builds the adapter and both shared statements once, so later calls only bind and run them.
   */
  public LiveChannelDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The bind order below must match the column list in createQuery position by position;
    // changing one without the other writes values into the wrong columns.
    this.__insertionAdapterOfLiveChannelModelforsc = new EntityInsertionAdapter<LiveChannelModelforsc>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          final LiveChannelModelforsc value) {
        // Position 1 feeds nullif(?, 0), so an ids of 0 is stored as NULL rather than 0.
        stmt.bindLong(1, value.getIds());
        stmt.bindLong(2, value.getUid());
        stmt.bindLong(3, value.getConnection_id());
        // Nullable String fields get bindNull when null, because bindString does not accept null;
        // the same pattern repeats for every String column.
        if (value.getCategory_id() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory_id());
        }
        if (value.getCategory_name() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCategory_name());
        }
        stmt.bindLong(6, value.getNum());
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getStream_type() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStream_type());
        }
        if (value.getStream_id() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStream_id());
        }
        if (value.getStream_icon() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStream_icon());
        }
        if (value.getEpg_channel_id() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEpg_channel_id());
        }
        if (value.getUser_agent() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUser_agent());
        }
        if (value.getAdded() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAdded());
        }
        if (value.getCustom_sid() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCustom_sid());
        }
        if (value.getTv_archive() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTv_archive());
        }
        if (value.getDirect_source() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDirect_source());
        }
        if (value.getTv_archive_duration() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getTv_archive_duration());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false; getAll reads any nonzero value back
        // as true.
        _tmp = value.isParental_control() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFavourite() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        // The int fields channel_count_per_group and default_category_index are widened to long by
        // bindLong.
        stmt.bindLong(20, value.getChannel_count_per_group());
        stmt.bindLong(21, value.getDefault_category_index());
        final int _tmp_2;
        _tmp_2 = value.isSet_as_default() ? 1 : 0;
        stmt.bindLong(22, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isArchive() ? 1 : 0;
        stmt.bindLong(23, _tmp_3);
        if (value.getProgramme_title() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getProgramme_title());
        }
        if (value.getProgramme_desc() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getProgramme_desc());
        }
        // start_time and end_time are bound as raw longs; findIds matches on these exact values,
        // so the same numbers must be stored and searched.
        stmt.bindLong(26, value.getStart_time());
        stmt.bindLong(27, value.getEnd_time());
        if (value.getChannelstatus() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getChannelstatus());
        }
        if (value.getLinkM3u8() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getLinkM3u8());
        }
        if (value.getLinkTS() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getLinkTS());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint conflict makes the statement fail and throw instead of
        // replacing the row. The 30 placeholders line up with the 30 bind positions above.
        return "INSERT OR ABORT INTO `LiveChannelModelforsc` (`ids`,`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`programme_title`,`programme_desc`,`start_time`,`end_time`,`channelstatus`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // The two ? placeholders are channelstatus first and ids second, which sets the bind order in
    // updateChannelStatus.
    this.__updateStatusStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE LiveChannelModelforsc SET channelstatus=? WHERE ids=?";
        return _query;
      }
    };
    // Removes every row with the given uid, not just one.
    this.__deleteStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE From LiveChannelModelforsc WHERE uid = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because this DAO binds and reads only primitives and Strings, so it
   * needs no type converters.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes all rows whose uid matches; when none match, the delete affects zero rows and nothing
   * is reported.
   */
  @Override
  public void deleteByUid(final long uid) {
    __db.assertNotMainThread();
    // Borrows the shared compiled statement; it is handed back in the outer finally even if
    // binding or execution throws.
    final SupportSQLiteStatement _stmt = __deleteStatement.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uid);
    // The transaction is opened after binding, so a failure while binding needs no rollback, only
    // the release below.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Marked successful only after the delete returns; if it throws, endTransaction rolls the
        // delete back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __deleteStatement.release(_stmt);
    }
  }

  /**
   * Inserts a single row in its own transaction; a conflict under OR ABORT throws out of here, and
   * the row is not kept.
   */
  @Override
  public void insert(final LiveChannelModelforsc recordingScheduleModel) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLiveChannelModelforsc.insert(recordingScheduleModel);
      // Reached only when the adapter insert did not throw, so endTransaction commits only a
      // completed insert.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the ids of the row whose connection_id, stream_id, programme_title, start_time and
   * end_time all equal the arguments, with the name argument matched against programme_title. It
   * returns 0 when no row matches and the first row's ids when several do.
   */
  @Override
  public long findIds(final long connection_id, final String stream_id, final String name,
      final long start_time, final long end_time) {
    final String _sql = "SELECT ids From LiveChannelModelforsc WHERE connection_id =? AND stream_id=? AND programme_title=? AND start_time=? AND end_time=?";
    // The 5 is the number of ? placeholders; the bindings below fill positions 1 through 5 in the
    // order they appear in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // A null stream_id binds SQL NULL, and in SQL stream_id = NULL is never true, so a null
    // argument always gives 0. A null name behaves the same way.
    if (stream_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, stream_id);
    }
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, start_time);
    _argIndex = 5;
    _statement.bindLong(_argIndex, end_time);
    // The thread check comes after binding but before the query touches the database.
    __db.assertNotMainThread();
    // Reads directly without its own transaction and without cancellation support.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read. Example: if no row has connection_id 3 with the given stream
      // and times, moveToFirst is false and the method returns 0.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
      } else {
        // Zero doubles as "not found", so callers cannot tell it apart from a stored ids of 0.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when getLong throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets channelstatus on the row whose ids equals iDs; a null channelstatus stores NULL, and an
   * ids with no row changes nothing and raises no error.
   */
  @Override
  public void updateChannelStatus(final long iDs, final String channelstatus) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __updateStatusStatement.acquire();
    int _argIndex = 1;
    if (channelstatus == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelstatus);
    }
    // Position 2 is the WHERE ids=? placeholder, bound after the SET value at position 1.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, iDs);
    try {
      __db.beginTransaction();
      try {
        // The number of rows changed is discarded, so callers get no signal when no row matched.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Always handed back so the shared statement can be reused by the next call.
      __updateStatusStatement.release(_stmt);
    }
  }

  /**
   * Loads every row of the table into a new list, in the order SQLite returns them; an empty table
   * yields an empty list.
   */
  @Override
  public List<LiveChannelModelforsc> getAll() {
    final String _sql = "SELECT * From LiveChannelModelforsc";
    // A zero argument count, since this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before the loop; a missing column throws here
      // instead of silently reading the wrong data.
      final int _cursorIndexOfIds = CursorUtil.getColumnIndexOrThrow(_cursor, "ids");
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
      final int _cursorIndexOfProgrammeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_title");
      final int _cursorIndexOfProgrammeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "programme_desc");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
      final int _cursorIndexOfChannelstatus = CursorUtil.getColumnIndexOrThrow(_cursor, "channelstatus");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Sized to the row count so the list does not grow while filling.
      final List<LiveChannelModelforsc> _result = new ArrayList<LiveChannelModelforsc>(_cursor.getCount());
      // moveToNext starts before the first row, so the first call lands on row one and the loop
      // ends after the last row.
      while (_cursor.moveToNext()) {
        final LiveChannelModelforsc _item;
        // A fresh object per row, filled through setters in the same order as the table's columns.
        _item = new LiveChannelModelforsc();
        final long _tmpIds;
        _tmpIds = _cursor.getLong(_cursorIndexOfIds);
        _item.setIds(_tmpIds);
        final long _tmpUid;
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // String columns keep NULL as Java null by checking isNull before getString; the same
        // check repeats for each nullable String column below.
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
        // A stored 1 reads back as true and 0 as false, reversing the mapping in bind; the other
        // three booleans follow the same rule.
        _tmp = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        // channel_count_per_group and default_category_index are read with getInt, matching the
        // int fields they fill.
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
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
        final String _tmpProgramme_title;
        if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
          _tmpProgramme_title = null;
        } else {
          _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
        }
        _item.setProgramme_title(_tmpProgramme_title);
        final String _tmpProgramme_desc;
        if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
          _tmpProgramme_desc = null;
        } else {
          _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
        }
        _item.setProgramme_desc(_tmpProgramme_desc);
        final long _tmpStart_time;
        // The time columns are read with getLong to keep the full long values written by bind.
        _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
        _item.setStart_time(_tmpStart_time);
        final long _tmpEnd_time;
        _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
        _item.setEnd_time(_tmpEnd_time);
        final String _tmpChannelstatus;
        if (_cursor.isNull(_cursorIndexOfChannelstatus)) {
          _tmpChannelstatus = null;
        } else {
          _tmpChannelstatus = _cursor.getString(_cursorIndexOfChannelstatus);
        }
        _item.setChannelstatus(_tmpChannelstatus);
        // linkM3u8 and linkTS are the last two columns, positions 29 and 30 in the insert.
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
        // Added only after all 30 fields are set, so the list never holds a partly filled object.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so an exception while mapping a row does not leave the cursor open or
      // the query unreleased.
      _cursor.close();
      _statement.release();
    }
  }
}
