/*
 * Searches one connection's series, VOD, live and 24/7 live channel tables by name and turns each
 * matching row into a model object. Every search binds the caller's pattern to a LIKE clause and
 * the connection id to an equality test, then copies the cursor row by row into setters. Each
 * search closes its cursor and releases its pooled statement in a finally block. The two
 * live-channel searches walk their cursor twice: the first pass gathers distinct EPG channel ids,
 * loadEpgForChannels then fills one programme list per id from EPGModel, and the second pass pairs
 * each channel with its list. searchAll only wraps the base class's own searchAll in one database
 * transaction, and every method runs synchronously against the single database held in __db.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

import annotation.NonNull;

import roomutil.CursorUtil;
import roomutil.DBUtil;
import roomutil.RelationUtil;
import roomutil.StringUtil;

/**
 * Overrides the search methods of DatabaseDaos.SearchDao and holds no state beyond the database
 * handle. Each call acquires and frees its own statement, cursor and EPG map, so nothing carries
 * over from one search to the next.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SearchDao_Impl extends DatabaseDaos.SearchDao {
  // The database that every query and the transaction in searchAll run against. It is set once in
  // the constructor and never reassigned, so all methods of one instance always hit the same
  // database.
  public final RoomDatabase __db;

  // Only stores the handle; no statement is prepared and nothing is read until a search method is
  // called.
  public SearchDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  // Returns an empty, immutable list, so this class names no other types that must be supplied
  // alongside it.
  @NonNull
  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  // Runs the base class's searchAll inside one transaction, so any reads made during that call see
  // one consistent database state. The result list is whatever the base method returns, passed
  // through untouched.
  @Override
  public List<BaseModel> searchAll(final long connection_id, final String search_query) {
    // beginTransaction sits before the try so that endTransaction in the finally block only ever
    // runs for a transaction that was actually opened.
    __db.beginTransaction();
    try {
      final List<BaseModel> _result = SearchDao_Impl.super.searchAll(connection_id, search_query);
      // Success is marked only after the base call has returned. If that call throws, this line is
      // skipped, and endTransaction then rolls the transaction back instead of committing it.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every SeriesModel row of the given connection whose name matches the pattern, as a new
  // list. The list is empty when nothing matches, and the query fixes no order.
  @Override
  public List<SeriesModel> searchSeries(final long connection_id, final String search_query) {
    // The pattern is bound unchanged, so adding wildcards is the caller's job. 'news' matches only
    // a name equal to news, while '%news%' matches any name containing it. SQLite's LIKE ignores
    // ASCII case by default, so '%news%' also matches 'World News 24'.
    final String _sql = "SELECT * From SeriesModel WHERE name LIKE ? AND connection_id = ?";
    // Takes a statement with exactly two bind slots from a shared pool. It must be handed back
    // with release, which the finally block does once the rows have been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null pattern is bound as SQL NULL. Because name LIKE NULL is never true, a null query
    // returns an empty list rather than every row of the connection.
    if (search_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search_query);
    }
    _argIndex = 2;
    // Bind indexes start at 1 and follow the order of the question marks: slot 1 is the name
    // pattern and slot 2 is the connection id. Swapping the order in the SQL needs the same swap
    // here.
    _statement.bindLong(_argIndex, connection_id);
    // Guards against running this blocking query while a suspending transaction is in progress.
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread. The cursor must be closed, and the finally block
    // guarantees that even if mapping a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop, so each row read is a plain
      // index access. A missing column throws here, which is where a renamed SeriesModel column
      // would first fail.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(_cursor, "series_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfPlot = CursorUtil.getColumnIndexOrThrow(_cursor, "plot");
      final int _cursorIndexOfCast = CursorUtil.getColumnIndexOrThrow(_cursor, "cast");
      final int _cursorIndexOfDirector = CursorUtil.getColumnIndexOrThrow(_cursor, "director");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfLastModified = CursorUtil.getColumnIndexOrThrow(_cursor, "last_modified");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      // The column is named backdrop_image but feeds the backdrop_path property, so renaming
      // either side means keeping this lookup and the setter further down in step.
      final int _cursorIndexOfBackdropPath = CursorUtil.getColumnIndexOrThrow(_cursor, "backdrop_image");
      final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "youtube_trailer");
      final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_run_time");
      final int _cursorIndexOfIsParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      // Sized from the row count so the list never regrows while rows are appended.
      final List<SeriesModel> _result = new ArrayList<SeriesModel>(_cursor.getCount());
      // Each iteration builds one fresh SeriesModel, so no object is shared between rows of the
      // result.
      while (_cursor.moveToNext()) {
        final SeriesModel _item;
        _item = new SeriesModel();
        final long _tmpUid;
        // Numeric columns are read without a null check, so a NULL uid, num or connection_id
        // becomes 0 in the model rather than null.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final long _tmpConnection_id;
        _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
        _item.setConnection_id(_tmpConnection_id);
        final String _tmpCategory_id;
        // Text columns get an explicit null check, so a NULL stays null in the model instead of
        // being read as a string.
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
        // rating and rating_5based are read as whole numbers. A stored fractional value such as
        // 7.5 comes back truncated to 7, and a NULL comes back as 0.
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
        final int _tmp;
        // Flags are stored as integers: any nonzero value such as 1 or 2 gives true, while 0 or
        // NULL gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCount);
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
        // default_category_index is copied as an int with no range check, so a negative or
        // out-of-range stored value reaches the model unchanged.
        _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
        _item.setDefault_category_index(_tmpDefault_category_index);
        final boolean _tmpArchive;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfArchive);
        _tmpArchive = _tmp_2 != 0;
        _item.setArchive(_tmpArchive);
        _result.add(_item);
      }
      // Returns the finished list; the finally block still runs after this and frees the cursor
      // and the statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns each LiveChannelModel247 of the connection whose name matches the pattern, each paired
  // with the EPG programmes stored under its epg_channel_id. Programmes for all channels come from
  // one shared lookup between two passes over the same cursor.
  @Override
  public List<LiveChannel247WithEpgModel> searchLiveChannels247(final long connection_id,
      final String search_query) {
    // Same binding rules as searchSeries: the pattern goes into slot 1 unchanged, so the caller
    // supplies any % wildcards, and a null pattern matches no row.
    final String _sql = "SELECT * From LiveChannelModel247 WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (search_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search_query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    // Unlike the single-pass searches, this call passes true as its third argument. The cursor it
    // returns is walked twice below: once to collect keys and once to build the results.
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
      final int _cursorIndexOfIsParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Maps each distinct epg_channel_id to the list its programmes will go into. It starts with
      // empty lists, is filled in place by loadEpgForChannels, and exists only for this one call.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      // The first pass reads only the EPG key of each row, so the programmes for every channel can
      // be fetched with one query instead of one per channel. Example: rows with keys a, b, a and
      // NULL leave the map as {a: [], b: []}.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Null keys are left out. A key that is already present keeps its existing list, so
        // duplicate keys collapse to one entry and one list.
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row. Without this, the second loop's first moveToNext would
      // return false and the method would return an empty list for any search.
      _cursor.moveToPosition(-1);
      // Must run after the map holds every key and before the second pass, because the second pass
      // hands out these lists exactly as they stand at that point.
      loadEpgForChannels(_collectionEpgList);
      final List<LiveChannel247WithEpgModel> _result = new ArrayList<LiveChannel247WithEpgModel>(_cursor.getCount());
      // The second pass builds one result per cursor row, in cursor order, so the result has
      // exactly as many entries as rows matched.
      while (_cursor.moveToNext()) {
        final LiveChannel247WithEpgModel _item;
        final LiveChannelModel247 _tmpLiveTVModel;
        // The model is left null only when every selected column of the row is NULL. Any non-NULL
        // value, even just the name, yields a model in which the other NULL text fields stay null
        // and NULL numbers and flags read as 0 or false.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfIsParentalControl) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfChannelCount) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel247();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(_cursorIndexOfStreamType)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(_cursorIndexOfStreamId)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(_cursorIndexOfUserAgent)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(_cursorIndexOfCustomSid)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpIsFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
          _tmpIsFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpIsFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCount);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        // The programme list is chosen from the same epg_channel_id column that keyed the first
        // pass, so each row finds the list built for it.
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Every non-null key was put in the map during the first pass, so this lookup always finds
        // a list. Rows that share a key receive the very same ArrayList object: two channels with
        // key a both point at the one list filled for a, so changing one channel's epg_list
        // changes the other's.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
        } else {
          // A row with no EPG key gets its own new empty list, so epg_list is never null in the
          // result.
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        // The wrapper's two fields are assigned directly; the channel model may be null while its
        // epg_list is not.
        _item = new LiveChannel247WithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every VodModel row of the connection whose name matches the pattern, mapped column by
  // column in one pass. It has no EPG step, even though the table has an epg_channel_id column;
  // that value is only copied into the model.
  @Override
  public List<VodModel> searchVod(final long connection_id, final String search_query) {
    // Same binding rules as searchSeries: the pattern goes into slot 1 unchanged, so any %
    // wildcards come from the caller, and a null pattern matches no row.
    final String _sql = "SELECT * From VodModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (search_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search_query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    // A single pass over the cursor is enough here, since no related rows are loaded.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups happen once before the loop; any column missing from VodModel throws here
      // before a single row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfRating5Based = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_5based");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "container_extension");
      final int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
      final int _cursorIndexOfIsParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      // Sized from the row count so appending never has to grow the list.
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
        // num is read as a long without a null check, so a NULL becomes 0.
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
        // Ratings are read as whole numbers: a stored 7.5 becomes 7 and a NULL becomes 0.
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
        // container_extension is kept as stored text, null when the column is NULL; no default
        // extension is filled in.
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
        // Flags are integers in the table: any nonzero value maps to true, and 0 or NULL maps to
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfIsParentalControl);
        _tmpParental_control = _tmp != 0;
        _item.setParental_control(_tmpParental_control);
        final boolean _tmpIsFavourite;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
        _tmpIsFavourite = _tmp_1 != 0;
        _item.setFavourite(_tmpIsFavourite);
        final int _tmpChannel_count_per_group;
        _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCount);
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
      // Returns the built list; the finally block then closes the cursor and releases the
      // statement.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same two-pass shape as searchLiveChannels247, but it reads LiveChannelModel and returns
  // LiveChannelWithEpgModel. The column list and the per-column rules match that method exactly.
  @Override
  public List<LiveChannelWithEpgModel> searchLiveChannels(final long connection_id,
      final String search_query) {
    // The pattern is bound as given into slot 1 and the connection id into slot 2. Wildcards come
    // from the caller, and a null pattern makes LIKE match nothing.
    final String _sql = "SELECT * From LiveChannelModel WHERE name LIKE ? AND connection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (search_query == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, search_query);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, connection_id);
    __db.assertNotSuspendingTransaction();
    // As in the 24/7 search, this cursor is read twice, so it is opened with the same true
    // argument as that method.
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
      final int _cursorIndexOfIsParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
      final int _cursorIndexOfIsFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
      final int _cursorIndexOfChannelCount = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
      final int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
      final int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Distinct EPG key to programme list, built fresh for this call. Every channel sharing a key
      // will later share the list stored here.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpgList = new ArrayMap<String, ArrayList<EPGModel>>();
      // The first pass collects keys only. Example: keys x, x, y give {x: [], y: []}, so
      // loadEpgForChannels binds two keys, not three.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          // The existing list is kept for a repeated key, so a duplicate never replaces a list
          // that another row already expects.
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to before the first row; the second pass depends on this to start again at row 0.
      _cursor.moveToPosition(-1);
      // Fills every list in the map in place before any result item is built.
      loadEpgForChannels(_collectionEpgList);
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelWithEpgModel _item;
        final LiveChannelModel _tmpLiveTVModel;
        // The channel model is null only when all selected columns are NULL. A row with any value
        // gets a model whose NULL text stays null and whose NULL numbers and flags become 0 or
        // false.
        if (_cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfIsParentalControl) && _cursor.isNull(_cursorIndexOfIsFavourite) && _cursor.isNull(_cursorIndexOfChannelCount) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursor.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnection_id;
          _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnection_id);
          final String _tmpCategory_id;
          if (_cursor.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursor.getString(_cursorIndexOfCategoryId);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursor.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursor.getString(_cursorIndexOfCategoryName);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursor.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursor.isNull(_cursorIndexOfStreamType)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursor.getString(_cursorIndexOfStreamType);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursor.isNull(_cursorIndexOfStreamId)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursor.getString(_cursorIndexOfStreamId);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursor.getString(_cursorIndexOfStreamIcon);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursor.isNull(_cursorIndexOfUserAgent)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursor.isNull(_cursorIndexOfAdded)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursor.getString(_cursorIndexOfAdded);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursor.isNull(_cursorIndexOfCustomSid)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursor.getString(_cursorIndexOfCustomSid);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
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
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfIsParentalControl);
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpIsFavourite;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavourite);
          _tmpIsFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpIsFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursor.getInt(_cursorIndexOfChannelCount);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursor.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursor.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursor.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursor.isNull(_cursorIndexOfLinkTS)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursor.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey_1 != null) {
          // This lookup always finds the list added in the first pass. Channels with equal keys
          // share one list object, so a change made through one channel's epg_list shows up in all
          // of them.
          _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
        } else {
          // Rows without an EPG key get a fresh empty list, so the caller can iterate epg_list
          // without a null check.
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Adds to the lists already in _map every EPGModel row whose epg_channel_id equals that list's
  // key. It returns nothing and never adds or removes keys, so callers read the results from their
  // own lists. Both live-channel searches call it between their two cursor passes.
  public final void loadEpgForChannels(@NonNull final ArrayMap<String, ArrayList<EPGModel>> _map) {
    final Set<String> _mapKeySet = _map.keySet();
    // An empty map means no channel had an EPG key, so returning here skips a query that could add
    // nothing.
    if (_mapKeySet.isEmpty()) {
      return;
    }
    // Fetch in chunks to stay under SQLite's bind-parameter limit.
    if (_map.size() > 999) {
      // Each chunk re-enters this same method, where its smaller size takes the single-query path
      // below.
      RelationUtil.recursiveFetch(_map, true, (_tmpMap) -> {
        loadEpgForChannels(_tmpMap);
        // The callback returns Kotlin's Unit because the helper takes a Kotlin function; the value
        // carries no result.
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The selected columns are fixed, and their order is what the hard-coded indexes below rely
    // on.
    _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
    final int _inputSize = _mapKeySet.size();
    // Adds one placeholder per key, matching the _argCount slots bound below; for keys a and b the
    // IN list holds two placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement gets exactly one slot per key, with no other parameters in the query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in the key set's iteration order, starting at slot 1. The order does not
    // matter to IN; only the count has to match the placeholders.
    for (String _item : _mapKeySet) {
      // The two search methods never put a null key in the map. A null bound here would make
      // epg_channel_id IN (NULL) match no row for that slot.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // This read runs as a separate query from the channel search that built the map, unless the
    // caller has opened a transaction around both.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // Only the key column is found by name. If it is absent the method returns early and every
      // list stays empty, which callers cannot tell apart from having no programmes.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions match the SELECT list above; adding, removing or reordering a column
      // there shifts every index after it.
      final int _cursorIndexOfUid = 0;
      final int _cursorIndexOfConnectionId = 1;
      final int _cursorIndexOfProgrammeTitle = 2;
      final int _cursorIndexOfProgrammeDesc = 3;
      final int _cursorIndexOfEpgChannelId = 4;
      final int _cursorIndexOfStartTime = 5;
      final int _cursorIndexOfEndTime = 6;
      // The query has no ORDER BY, so programmes are appended in whatever order SQLite returns
      // them; a caller that needs them by start_time has to sort them itself.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_itemKeyIndex)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_itemKeyIndex);
        }
        // A programme row with a NULL key cannot belong to any list and is skipped.
        if (_tmpKey != null) {
          final ArrayList<EPGModel> _tmpRelation = _map.get(_tmpKey);
          // A key with no list in the map is skipped rather than given a new list, so only lists
          // the caller supplied are ever filled.
          if (_tmpRelation != null) {
            final EPGModel _item_1;
            _item_1 = new EPGModel();
            final long _tmpUid;
            _tmpUid = _cursor.getLong(_cursorIndexOfUid);
            _item_1.setUid(_tmpUid);
            final long _tmpConnection_id;
            _tmpConnection_id = _cursor.getLong(_cursorIndexOfConnectionId);
            _item_1.setConnection_id(_tmpConnection_id);
            final String _tmpProgramme_title;
            if (_cursor.isNull(_cursorIndexOfProgrammeTitle)) {
              _tmpProgramme_title = null;
            } else {
              _tmpProgramme_title = _cursor.getString(_cursorIndexOfProgrammeTitle);
            }
            _item_1.setProgramme_title(_tmpProgramme_title);
            final String _tmpProgramme_desc;
            if (_cursor.isNull(_cursorIndexOfProgrammeDesc)) {
              _tmpProgramme_desc = null;
            } else {
              _tmpProgramme_desc = _cursor.getString(_cursorIndexOfProgrammeDesc);
            }
            _item_1.setProgramme_desc(_tmpProgramme_desc);
            final String _tmpEpg_channel_id;
            if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
              _tmpEpg_channel_id = null;
            } else {
              _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfEpgChannelId);
            }
            _item_1.setEpg_channel_id(_tmpEpg_channel_id);
            final long _tmpStart_time;
            // start_time and end_time are read as longs with no null check, so a NULL time becomes
            // 0.
            _tmpStart_time = _cursor.getLong(_cursorIndexOfStartTime);
            _item_1.setStart_time(_tmpStart_time);
            final long _tmpEnd_time;
            _tmpEnd_time = _cursor.getLong(_cursorIndexOfEndTime);
            _item_1.setEnd_time(_tmpEnd_time);
            // Appends to the caller's list. Because one list can back several channels in the
            // search result, each programme appears under every channel sharing this key.
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
