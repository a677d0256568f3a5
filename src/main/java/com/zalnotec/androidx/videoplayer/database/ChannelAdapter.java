/*
 * Reads the rows of four tables (SeriesModel, VodModel, LiveChannelModel and LiveChannelModel247)
 * that belong to one connection and carry a given parental_control value, and turns each row into
 * a model object. Each query method follows the same path. It binds the connection id and the flag
 * as integers to a pooled statement and runs it on the shared RoomDatabase. It then resolves every
 * column index once and copies each row field by field into a new model through its setters.
 * getLocked wraps the inherited combined lookup in one transaction on the same database. Every
 * cursor and statement is closed and released in a finally block, so a failed read leaves neither
 * open.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import annotation.NonNull;

import roomutil.CursorUtil;
import roomutil.DbUtil;

/**
 * Implements the abstract DAO's query methods against the database passed in. Its only state is
 * that reference, so calls do not depend on one another or on the order in which they are made.
 */
public final class ChannelAdapter extends DatabaseDaos.ParentLockModelDao {
  /**
   * Every statement in this class runs on this instance, and getLocked opens its transaction on
   * it.
   */
  public final RoomDatabase database;

  /**
   * The reference is stored as given with no null check, so a null database only fails at the
   * first query or transaction.
   */
  public ChannelAdapter(@NonNull final RoomDatabase database) {
    this.database = database;
  }

  /**
   * Reports that no type converters are needed. Every column read below is a plain long, int or
   * string, and booleans are mapped by hand from integers.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the parent's implementation inside a single transaction.
  @Override
  public List<BaseModel> getLocked(final long connection_id) {
    // The transaction begins before the try, so the endTransaction in finally only runs for a
    // transaction that was actually opened; if beginTransaction itself throws, nothing is ended.
    this.database.beginTransaction();
    try {
      // The inherited result is returned unchanged; this override only adds the transaction around
      // it.
      final List<BaseModel> _result = super.getLocked(connection_id);
      // The transaction is marked successful only after super returns. If super throws, this line
      // is skipped, endTransaction then rolls the work back, and the exception reaches the caller.
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      // Runs on both the normal and the exception path. Without it, the database would be left
      // inside an open transaction and later transactions on it would nest under this one.
      this.database.endTransaction();
    }
  }

  /**
   * Returns every SeriesModel row whose connection_id equals the argument and whose
   * parental_control matches the flag. If no row matches, the result is an empty list, never null.
   */
  @Override
  public List<SeriesModel> getLockedSeries(final long connection_id, final boolean parental_control) {
    // The placeholders are bound by position: 1 is connection_id and 2 is parental_control. The
    // trailing spaces do not change what the query selects.
    final String _sql = "SELECT * FROM SeriesModel WHERE connection_id =? AND parental_control =?  ";
    // Takes a statement with room for two arguments from the library's shared pool. It must be
    // handed back through release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Argument positions start at 1, not 0, so the first placeholder is bound at index 1.
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // SQLite has no boolean type, so the flag is bound as 1 for true and 0 for false. Rows whose
    // stored value is anything else, such as 2, match neither call.
    final int _tmp = parental_control ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Throws if this blocking query is made from a coroutine context inherited from a suspending
    // transaction, where it would otherwise run outside that transaction.
    this.database.assertNotSuspendingTransaction();
    // Runs the bound statement and returns a cursor over all matching rows. This method owns the
    // cursor and closes it in finally.
    final Cursor _cursor = DbUtil.query(this.database, _statement, false, null);
    try {
      // Each column position is looked up once by name before the loop, so the per-row reads below
      // use integer positions. The order of these lookups need not follow the table's column
      // order.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndex(_cursor, "series_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndex(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndex(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndex(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndex(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndex(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
      // The column is named backdrop_image but feeds setBackdrop_path below, so renaming the
      // column or the setter means changing this pair together.
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndex(_cursor, "backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndex(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndex(_cursor, "episode_run_time");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      // Sized to the row count up front so that adding rows never regrows the list. With zero rows
      // the loop is skipped and an empty list comes back.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      // moveToNext starts before the first row and returns false after the last, so each matching
      // row becomes exactly one SeriesModel, kept in cursor order.
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        // Numeric columns such as uid, connection_id and num are read with no null branch, so the
        // setters always receive a primitive value.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // Text columns are tested with isNull first, so a SQL NULL reaches the model as a Java
        // null rather than going through getString.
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
        final String _tmpSeries_id;
        if (_cursor.isNull(_cursorIndexOfSeriesId)) {
          _tmpSeries_id = null;
        } else {
          _tmpSeries_id = _cursor.getString(_cursorIndexOfSeriesId);
        }
        _item.setSeries_id(_tmpSeries_id);
        final String _tmpStream_icon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStream_icon = null;
        } else {
          _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        _item.setStream_icon(_tmpStream_icon);
        final String _tmpPlot;
        if (_cursor.isNull(_cursorIndexOfPlot)) {
          _tmpPlot = null;
        } else {
          _tmpPlot = _cursor.getString(_cursorIndexOfPlot);
        }
        _item.setPlot(_tmpPlot);
        final String _tmpCast;
        if (_cursor.isNull(_cursorIndexOfCast)) {
          _tmpCast = null;
        } else {
          _tmpCast = _cursor.getString(_cursorIndexOfCast);
        }
        _item.setCast(_tmpCast);
        final String _tmpDirector;
        if (_cursor.isNull(_cursorIndexOfDirector)) {
          _tmpDirector = null;
        } else {
          _tmpDirector = _cursor.getString(_cursorIndexOfDirector);
        }
        _item.setDirector(_tmpDirector);
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        _item.setGenre(_tmpGenre);
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpLast_modified;
        if (_cursor.isNull(_cursorIndexOfLastModified)) {
          _tmpLast_modified = null;
        } else {
          _tmpLast_modified = _cursor.getString(_cursorIndexOfLastModified);
        }
        _item.setLast_modified(_tmpLast_modified);
        final int _tmpRating;
        // rating and rating_5based are read with getInt, so the model receives whole numbers even
        // if a column holds a fractional value.
        _tmpRating = _cursor.getInt(_cursorIndexOfRating);
        _item.setRating(_tmpRating);
        final int _tmpRating_5based;
        _tmpRating_5based = _cursor.getInt(_cursorIndexOfRating5Based);
        _item.setRating_5based(_tmpRating_5based);
        final String _tmpBackdrop_path;
        if (_cursor.isNull(_cursorIndexOfBackdropPath)) {
          _tmpBackdrop_path = null;
        } else {
          _tmpBackdrop_path = _cursor.getString(_cursorIndexOfBackdropPath);
        }
        _item.setBackdrop_path(_tmpBackdrop_path);
        final String _tmpYoutube_trailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutube_trailer = null;
        } else {
          _tmpYoutube_trailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        _item.setYoutube_trailer(_tmpYoutube_trailer);
        final String _tmpEpisode_run_time;
        if (_cursor.isNull(_cursorIndexOfEpisodeRunTime)) {
          _tmpEpisode_run_time = null;
        } else {
          _tmpEpisode_run_time = _cursor.getString(_cursorIndexOfEpisodeRunTime);
        }
        _item.setEpisode_run_time(_tmpEpisode_run_time);
        final boolean _tmpParental_control;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        // Boolean columns are decoded by a non-zero test: a stored 1 or 5 gives true, and 0 gives
        // false.
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        // Each model is fully populated before it is added, so the list never holds a partly
        // filled item.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, on every exit path, including an
      // exception thrown while mapping a row.
      _cursor.close();
      // Hands the statement back to the shared pool; it must not be touched after this call.
      _statement.release();
    }
  }

  /**
   * Applies the same connection and parental_control filter to LiveChannelModel247. Compared with
   * series rows, this table adds stream fields, archive fields, set_as_default and two link
   * columns, and it has no rating or plot columns.
   */
  @Override
  public List<LiveChannelModel247> getLockedLiveChannels247(final long connection_id,
      final boolean parental_control) {
    // Rows from other connections are never returned, because connection_id is matched exactly
    // alongside the 0 or 1 flag.
    final String _sql = "SELECT * FROM LiveChannelModel247 WHERE connection_id =? AND parental_control =?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // true binds as 1 and false as 0. Calling with false returns only rows whose stored
    // parental_control is exactly 0.
    final int _tmp = parental_control ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // The same suspending-transaction check as in the other queries. It throws before any
    // statement runs, so nothing is read on the wrong context.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(this.database, _statement, false, null);
    try {
      // Column positions are resolved against this cursor. If a column in the LiveChannelModel247
      // table is renamed, the matching name here must be renamed too.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndex(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndex(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
      // linkM3u8 and linkTS are camel-case column names and are matched exactly as written.
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
      // Presizing to the cursor's count means a result of, say, 500 rows fills the list without
      // any intermediate growth.
      final List<LiveChannelModel247> _result = new ArrayList<LiveChannelModel247>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel247 _item;
        _item = new LiveChannelModel247();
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
        // num is read as a long with no null branch, unlike the text columns around it.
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
        // stream_id is read as a string, unlike uid and num, so the model receives it as text.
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
        // tv_archive and tv_archive_duration are kept as strings, while archive and channelarchive
        // further down are decoded to booleans.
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
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpSet_as_default;
        final int _tmp_3;
        // set_as_default appears only in the two live-channel mappings and is decoded with the
        // same non-zero test as parental_control.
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
        // channelarchive and archive are separate columns, each read and decoded on its own; one
        // does not affect the other.
        _tmp_5 = _cursor.getInt(_cursorIndexOfChannelarchive);
        _tmpChannelarchive = _tmp_5 != 0;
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
        // Rows are appended in cursor order. No ORDER BY is given, so that order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup matches the other queries: close the cursor first, then return the statement to
      // the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Applies the same filter to VodModel rows. This table has rating columns and
   * container_extension, but no archive-duration, set_as_default or link columns.
   */
  @Override
  public List<VodModel> getLockedVod(final long connection_id, final boolean parental_control) {
    // Only this table name and the column mapping below differ from the other three queries; the
    // binding and cleanup steps are identical.
    final String _sql = "SELECT * FROM VodModel WHERE connection_id =? AND parental_control =?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp = parental_control ? 1 : 0;
    // The flag is converted to 0 or 1 before binding, as in every query here, because the column
    // holds integers.
    _statement.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    // The returned cursor is read to the end and closed below; nothing outside this method keeps a
    // reference to it.
    final Cursor _cursor = DbUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndex(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
      // container_extension is nullable text. A row without one gives a VodModel whose extension
      // is null, so callers must handle that case.
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndex(_cursor, "container_extension");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      // An empty match still returns a new empty list, never null.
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
        // The ratings are read with getInt, as in the series mapping, so the model receives whole
        // numbers.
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
        // container_extension exists only in this mapping among the four, so it is set only on
        // VodModel.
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
        // A stored parental_control of 1 decodes to true. With the query bound to 1, every row
        // returned here carries true.
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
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
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
        // archive uses the same non-zero test, so any value other than 0 sets it to true.
        _tmpArchive = _tmp_3 != 0;
        _item.setArchive(_tmpArchive);
        // Every VodModel is fully set before it is added to the result.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even if a setter throws partway through a row, so no open cursor is
      // left behind.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Mirrors getLockedLiveChannels247 column for column but reads LiveChannelModel rows into
   * LiveChannelModel objects. A column added to one of these tables needs adding to both mappings.
   */
  @Override
  public List<LiveChannelModel> getLockedLiveChannels(final long connection_id,
      final boolean parental_control) {
    // The table name is the only difference from the LiveChannelModel247 query text; both select
    // every column with the same two placeholders.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control =?  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    final int _tmp = parental_control ? 1 : 0;
    // Binding at position 2 completes both arguments the pooled statement was acquired with.
    _statement.bindLong(_argIndex, _tmp);
    this.database.assertNotSuspendingTransaction();
    // Runs the query on the shared database. The cursor it returns is owned here and closed in
    // finally.
    final Cursor _cursor = DbUtil.query(this.database, _statement, false, null);
    try {
      // The 25 column names below are the same set used for LiveChannelModel247, looked up once
      // each against this cursor.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndex(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndex(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndex(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndex(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndex(_cursor, "stream_icon");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndex(_cursor, "user_agent");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndex(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndex(_cursor, "custom_sid");
      final int _cursorIndexOfTvArchive = CursorUtil.getColumnIndex(_cursor, "tv_archive");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndex(_cursor, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndex(_cursor, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = CursorUtil.getColumnIndex(_cursor, "parental_control");
      final int _cursorIndexOfFavourite = CursorUtil.getColumnIndex(_cursor, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndex(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndex(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndex(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndex(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndex(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndex(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndex(_cursor, "linkTS");
      // Capacity comes from the row count, so an empty result allocates a list of size zero and
      // returns it unchanged.
      final List<LiveChannelModel> _result = new ArrayList<LiveChannelModel>(_cursor.getCount());
      // One LiveChannelModel is built per row; the loop ends when moveToNext reports no further
      // row.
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
          // A NULL category_id stays null on the model rather than becoming an empty string.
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
          // user_agent is copied as stored and is null when the column is NULL.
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
        final int _tmp_1;
        // parental_control is decoded from its stored integer rather than taken from the argument,
        // so the model reflects what was actually stored.
        _tmp_1 = _cursor.getInt(_cursorIndexOfParentalControl);
        _tmpParental_control = _tmp_1 != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpFavourite;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfFavourite);
        _tmpFavourite = _tmp_2 != 0;
        _item.setFavourite(_tmpFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCountPerGroup);
        _item.setChannel_count_per_group(_tmpChannel_count_per_group);
        final int _tmpDefault_category_index;
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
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
        // channelarchive is true for any stored value other than 0, for example 1.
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
        // linkTS is the last field set, completing the model before it is added to the list.
        _item.setLinkTS(_tmpLinkTS);
        _result.add(_item);
      }
      // The list is returned only after every row has been mapped. An exception during mapping
      // skips this return and still runs the cleanup below.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, the same order used by
      // every query in this class.
      _cursor.close();
      _statement.release();
    }
  }
}
