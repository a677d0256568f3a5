/*
 * Stores and reads live channel rows for a RoomDatabase, behind the LiveChannelDaos.LiveChannelDao
 * contract. Each write method takes one shared prepared statement, binds its arguments by
 * position, calls ᠯᠴᠠ on it inside a transaction, and hands the statement back in a finally block.
 * The two read methods bind a connection id and one more filter into a pooled RoomSQLiteQuery and
 * look up every column index by name. They then walk the cursor twice. The first pass collects
 * distinct epg_channel_id keys into a map, which is passed to
 * __fetchRelationshipEPGModelAsandroidxVideoPlayerModelsEPGModel. The second pass builds each
 * LiveChannelModel and pairs it with the list stored under its key. Every method shares __db and
 * the prepared-statement fields, so each acquire must be matched by a release on every path.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write method follows the same order: call __db.ᠨᠨ᠓(), acquire, bind, begin, execute, mark
 * successful, end, release. Keep that order when adding a method, because the finally blocks
 * depend on it.
 */
public final class LiveChannelDaoImpl2 extends LiveChannelDaos.LiveChannelDao {
  /**
   * Every method here uses this database: for the ᠨᠨ᠓ call, for queries, and for begin,
   * mark-successful and end of each transaction.
   */
  public final RoomDatabase __db;
  public final androidx.room.u182du182fu1819_2<LiveChannelModel> __insertionAdapterOfLiveChannelModel_1;
  /**
   * Acquired and released only by updateSeriesArchiveByCategory. It expects three bound values:
   * the archive flag, the connection id and the category id, in that order.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSeriesArchiveByCategory;
  /**
   * Acquired and released only by updateFavouriteByStream. Its three bindings are the favourite
   * flag, the connection id and the stream id, in that order.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateFavouriteByStream;

  /**
   * The one statement here that is run with no bound arguments.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  /**
   * Takes a single binding, the connection id at index 1.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearDefault;

  public LiveChannelDaoImpl2(RoomDatabase __db,
      androidx.room.u182du182fu1819_2<LiveChannelModel> __insertionAdapterOfLiveChannelModel_1) {
    this.__db = __db;
    this.__insertionAdapterOfLiveChannelModel_1 = __insertionAdapterOfLiveChannelModel_1;
    this.__preparedStmtOfUpdateSeriesArchiveByCategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
      }
    };
    this.__preparedStmtOfUpdateFavouriteByStream = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ? ";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM LiveChannelModel";
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE From LiveChannelModel WHERE connection_id LIKE ?";
      }
    };
    this.__preparedStmtOfClearDefault = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = ?";
      }
    };
  }

  /**
   * Binds connection_id and runs the shared statement in its own transaction. The result of ᠯᠴᠠ is
   * ignored, so the caller cannot tell how many rows were touched.
   */
  @Override
  public void clearDefault(final long connection_id) {
    // Called before the statement is acquired. Every read and write method here except saveChannel
    // starts with this call.
    __db.ᠨᠨ᠓();
    final u1823u1823u1820.u1836u1823u1825_2 _stmt = __preparedStmtOfClearDefault.acquire();
    // SQLite parameter indexes start at 1, not 0. Binding at 0 would fail.
    int _argIndex = 1;
    _stmt.ᠴ᠗᠐(_argIndex, connection_id);
    // The outer try releases the statement even if beginTransaction throws. The inner try ends the
    // transaction even if execution throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.ᠯᠴᠠ();
        // Reached only when ᠯᠴᠠ returns normally. If it throws, endTransaction runs without this
        // mark and the work is rolled back.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returns the shared statement, which must always pair with the acquire above so later calls
      // can reuse it.
      __preparedStmtOfClearDefault.release(_stmt);
    }
  }

  /**
   * Writes one favourite flag for the given connection and stream. For example, favourite=true,
   * connection_id=5 and stream_id "101" bind the values 1, 5 and "101" at indexes 1, 2 and 3.
   */
  @Override
  public void updateFavouriteByStream(final long connection_id, final String stream_id,
      final boolean favourite) {
    __db.ᠨᠨ᠓();
    final u1823u1823u1820.u1836u1823u1825_2 _stmt = __preparedStmtOfUpdateFavouriteByStream.acquire();
    int _argIndex = 1;
    // The boolean is stored as the integer 1 or 0. The readers below turn it back with "!= 0", so
    // any nonzero value reads as true.
    final int _tmp = favourite ? 1 : 0;
    _stmt.ᠴ᠗᠐(_argIndex, _tmp);
    // The index must follow the statement's placeholder order. Swapping it with the index above
    // would write the flag into the connection slot.
    _argIndex = 2;
    _stmt.ᠴ᠗᠐(_argIndex, connection_id);
    _argIndex = 3;
    // A null id goes through ᠺ᠕ᠣ instead of ᠼᠶᠫ, so index 3 is still bound for both cases.
    if (stream_id == null) {
      _stmt.ᠺ᠕ᠣ(_argIndex);
    } else {
      _stmt.ᠼᠶᠫ(_argIndex, stream_id);
    }
    // Same nested transaction and release pattern as clearDefault, so a failed update rolls back
    // and the statement is still returned.
    try {
      __db.beginTransaction();
      try {
        _stmt.ᠯᠴᠠ();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateFavouriteByStream.release(_stmt);
    }
  }

  /**
   * Same shape as updateFavouriteByStream, but binds the archive flag and a category id. For
   * example, archive=false, connection_id=2 and category_id "7" bind 0, 2 and "7".
   */
  @Override
  public void updateSeriesArchiveByCategory(final long connection_id, final String category_id,
      final boolean archive) {
    __db.ᠨᠨ᠓();
    final u1823u1823u1820.u1836u1823u1825_2 _stmt = __preparedStmtOfUpdateSeriesArchiveByCategory.acquire();
    int _argIndex = 1;
    // Booleans are stored as 1 or 0, so true binds 1 and false binds 0.
    final int _tmp = archive ? 1 : 0;
    _stmt.ᠴ᠗᠐(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.ᠴ᠗᠐(_argIndex, connection_id);
    _argIndex = 3;
    // A null category id takes the ᠺ᠕ᠣ branch rather than ᠼᠶᠫ.
    if (category_id == null) {
      _stmt.ᠺ᠕ᠣ(_argIndex);
    } else {
      _stmt.ᠼᠶᠫ(_argIndex, category_id);
    }
    // The release in the outer finally runs even if beginTransaction or ᠯᠴᠠ throws.
    try {
      __db.beginTransaction();
      try {
        _stmt.ᠯᠴᠠ();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateSeriesArchiveByCategory.release(_stmt);
    }
  }

  /**
   * Returns every row matching both the connection and the parental_control flag, each wrapped
   * with its EPG list. If nothing matches, the result is an empty list, never null.
   */
  @Override
  public List<LiveChannelWithEpgModel> getLockedWithEpg(final long connection_id,
      final boolean parental_control) {
    // There is no ORDER BY, so the result order is whatever order SQLite returns the rows in.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND parental_control=? ";
    final int _argCount = 2;
    // The query comes from a pool and goes back through release() in the finally block at the end.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // The flag is bound as 1 or 0, matching how the update methods store booleans.
    // parental_control=true therefore selects rows holding 1.
    final int _tmp = parental_control ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.ᠨᠨ᠓();
    // The cursor is walked twice, rewound between the passes, and closed in the finally block
    // whatever happens.
    final Cursor _cursorIndexPair = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, true, null);
    try {
      // Column indexes are resolved by name once, before any row is read. Both passes then read by
      // index, and reordering the table's columns does not change the mapping.
      final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "uid");
      final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "connection_id");
      final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "category_id");
      final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "category_name");
      final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "num");
      final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "name");
      final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "stream_type");
      final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "stream_id");
      final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "stream_icon");
      final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "epg_channel_id");
      final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "user_agent");
      final int _cursorIndexOfAdded = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "added");
      final int _cursorIndexOfCustomSid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "custom_sid");
      final int _cursorIndexOfTvArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "tv_archive");
      final int _cursorIndexOfDirectSource = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "parental_control");
      final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "default_category_index");
      final int _cursorIndexOfSetAsDefault = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "set_as_default");
      final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "archive");
      final int _cursorIndexOfChannelarchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "linkM3u8");
      final int _cursorIndexOfLinkTS = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "linkTS");
      // Collect the EPG channel ids first so that their EPG lists can be loaded in one pass.
      final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
      // First pass: gathers each distinct, non-null epg_channel_id. For example, rows with ids
      // "a", "a", null and "b" leave the map as {"a": [], "b": []}.
      while (_cursorIndexPair.moveToNext()) {
        final String _tmpKey;
        if (_cursorIndexPair.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursorIndexPair.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          // The containsKey check keeps the first empty list for a repeated key. Channels that
          // share an EPG id then share one list instance.
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Moves back to before the first row, so the next loop starts at row 0. Without this, the
      // second loop would find the cursor exhausted and return an empty list.
      _cursorIndexPair.moveToPosition(-1);
      // Runs after every key is collected and before any item is built. The second pass reads
      // lists back out of this same map, so each item carries whatever this call leaves in it.
      __fetchRelationshipEPGModelAsandroidxVideoPlayerModelsEPGModel(_collectionEpgList);
      // Sized to the row count, because the loop below adds exactly one item per row.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursorIndexPair.getCount());
      while (_cursorIndexPair.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // Only a row whose every column is null yields a null liveTVModel. That row still produces
        // an item, with a fresh empty EPG list.
        if (_cursorIndexPair.isNull(_cursorIndexOfUid) && _cursorIndexPair.isNull(_cursorIndexOfConnectionId) && _cursorIndexPair.isNull(_cursorIndexOfCategoryId) && _cursorIndexPair.isNull(_cursorIndexOfCategoryName) && _cursorIndexPair.isNull(_cursorIndexOfNum) && _cursorIndexPair.isNull(_cursorIndexOfName) && _cursorIndexPair.isNull(_cursorIndexOfStreamType) && _cursorIndexPair.isNull(_cursorIndexOfStreamId) && _cursorIndexPair.isNull(_cursorIndexOfStreamIcon) && _cursorIndexPair.isNull(_cursorIndexOfEpgChannelId) && _cursorIndexPair.isNull(_cursorIndexOfUserAgent) && _cursorIndexPair.isNull(_cursorIndexOfAdded) && _cursorIndexPair.isNull(_cursorIndexOfCustomSid) && _cursorIndexPair.isNull(_cursorIndexOfTvArchive) && _cursorIndexPair.isNull(_cursorIndexOfDirectSource) && _cursorIndexPair.isNull(_cursorIndexOfTvArchiveDuration) && _cursorIndexPair.isNull(_cursorIndexOfParentalControl) && _cursorIndexPair.isNull(_cursorIndexOfFavourite) && _cursorIndexPair.isNull(_cursorIndexOfChannelCountPerGroup) && _cursorIndexPair.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursorIndexPair.isNull(_cursorIndexOfSetAsDefault) && _cursorIndexPair.isNull(_cursorIndexOfArchive) && _cursorIndexPair.isNull(_cursorIndexOfChannelarchive) && _cursorIndexPair.isNull(_cursorIndexOfLinkM3u8) && _cursorIndexPair.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          final long _tmpUid;
          // uid, connection_id and num are read with getLong and no isNull check, unlike the text
          // columns.
          _tmpUid = _cursorIndexPair.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnectionId;
          _tmpConnectionId = _cursorIndexPair.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnectionId);
          final String _tmpCategory_id;
          // Text columns are checked with isNull first, so SQL NULL becomes Java null on the
          // model.
          if (_cursorIndexPair.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursorIndexPair.getString(_cursorIndexOfCategoryId);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursorIndexPair.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursorIndexPair.getString(_cursorIndexOfCategoryName);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursorIndexPair.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursorIndexPair.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursorIndexPair.getString(_cursorIndexOfName);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursorIndexPair.isNull(_cursorIndexOfStreamType)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursorIndexPair.getString(_cursorIndexOfStreamType);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursorIndexPair.isNull(_cursorIndexOfStreamId)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursorIndexPair.getString(_cursorIndexOfStreamId);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursorIndexPair.isNull(_cursorIndexOfStreamIcon)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursorIndexPair.getString(_cursorIndexOfStreamIcon);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursorIndexPair.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursorIndexPair.getString(_cursorIndexOfEpgChannelId);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursorIndexPair.isNull(_cursorIndexOfUserAgent)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursorIndexPair.getString(_cursorIndexOfUserAgent);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursorIndexPair.isNull(_cursorIndexOfAdded)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursorIndexPair.getString(_cursorIndexOfAdded);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursorIndexPair.isNull(_cursorIndexOfCustomSid)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursorIndexPair.getString(_cursorIndexOfCustomSid);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursorIndexPair.isNull(_cursorIndexOfTvArchive)) {
            _tmpTv_archive = null;
          } else {
            _tmpTv_archive = _cursorIndexPair.getString(_cursorIndexOfTvArchive);
          }
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursorIndexPair.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirect_source = null;
          } else {
            _tmpDirect_source = _cursorIndexPair.getString(_cursorIndexOfDirectSource);
          }
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursorIndexPair.isNull(_cursorIndexOfTvArchiveDuration)) {
            _tmpTv_archive_duration = null;
          } else {
            _tmpTv_archive_duration = _cursorIndexPair.getString(_cursorIndexOfTvArchiveDuration);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp_0;
          // Integer flags turn into booleans by comparing with zero. For example, 0 gives false
          // and 1 or 2 give true.
          _tmp_0 = _cursorIndexPair.getInt(_cursorIndexOfParentalControl);
          _tmpParental_control = _tmp_0 != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursorIndexPair.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          // channel_count_per_group and default_category_index are read as plain ints with no null
          // check.
          _tmpChannel_count_per_group = _cursorIndexPair.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursorIndexPair.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursorIndexPair.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursorIndexPair.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursorIndexPair.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursorIndexPair.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursorIndexPair.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursorIndexPair.isNull(_cursorIndexOfLinkTS)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursorIndexPair.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        // The EPG key is read again from the same column, because the first pass kept no per-row
        // state.
        if (_cursorIndexPair.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursorIndexPair.getString(_cursorIndexOfEpgChannelId);
        }
        // Every non-null key was added to the map in the first pass, so this lookup finds the list
        // prepared there.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
        } else {
          // A channel without an EPG id gets its own new empty list, not one shared with other
          // channels.
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        final LiveChannelWithEpgModel _item;
        // The model and list are set directly on public fields, not through setters.
        _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_list;
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query goes back to the pool. Both steps also run when
      // mapping throws.
      _cursorIndexPair.close();
      _statement.release();
    }
  }

  /**
   * Looks up a channel by connection and number. It returns the first matching row with its EPG
   * list, or null when nothing matches. For example, connection_id=3 and channel_no=101 with no
   * stored row gives null.
   */
  @Override
  public LiveChannelWithEpgModel getByChannelNumber(final long connection_id,
      final long channel_no) {
    // Nothing in the query limits it to one row. If several channels share a number, all of them
    // are read in the first pass, but only the first becomes the result.
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =? AND num = ?";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    _argIndex = 2;
    // The channel number is bound as a long at index 2 and compared against the num column.
    _statement.bindLong(_argIndex, channel_no);
    __db.ᠨᠨ᠓();
    // As in getLockedWithEpg, the cursor is closed in the finally block below after both passes.
    final Cursor _cursorIndexPair = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(__db, _statement, true, null);
    try {
      final int _cursorIndexOfUid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "uid");
      final int _cursorIndexOfConnectionId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "connection_id");
      final int _cursorIndexOfCategoryId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "category_id");
      final int _cursorIndexOfCategoryName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "category_name");
      final int _cursorIndexOfNum = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "num");
      final int _cursorIndexOfName = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "name");
      final int _cursorIndexOfStreamType = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "stream_type");
      final int _cursorIndexOfStreamId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "stream_id");
      final int _cursorIndexOfStreamIcon = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "stream_icon");
      final int _cursorIndexOfEpgChannelId = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "epg_channel_id");
      final int _cursorIndexOfUserAgent = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "user_agent");
      final int _cursorIndexOfAdded = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "added");
      final int _cursorIndexOfCustomSid = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "custom_sid");
      final int _cursorIndexOfTvArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "tv_archive");
      final int _cursorIndexOfDirectSource = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "direct_source");
      final int _cursorIndexOfTvArchiveDuration = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "tv_archive_duration");
      final int _cursorIndexOfParentalControl = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "parental_control");
      final int _cursorIndexOfFavourite = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "favourite");
      final int _cursorIndexOfChannelCountPerGroup = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "channel_count_per_group");
      final int _cursorIndexOfDefaultCategoryIndex = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "default_category_index");
      final int _cursorIndexOfSetAsDefault = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "set_as_default");
      final int _cursorIndexOfArchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "archive");
      final int _cursorIndexOfChannelarchive = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "linkM3u8");
      final int _cursorIndexOfLinkTS = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(_cursorIndexPair, "linkTS");
      // Collect the EPG channel ids first so that their EPG lists can be loaded in one pass.
      final androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _collectionEpgList = new androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>>();
      // Walks every matching row, so EPG keys for rows past the first are also collected and
      // handed to the fetch below.
      while (_cursorIndexPair.moveToNext()) {
        final String _tmpKey;
        if (_cursorIndexPair.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursorIndexPair.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          if (!_collectionEpgList.containsKey(_tmpKey)) {
            _collectionEpgList.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds after the first pass. moveToFirst below would reposition the cursor anyway, but
      // the rewind keeps this method in step with getLockedWithEpg.
      _cursorIndexPair.moveToPosition(-1);
      __fetchRelationshipEPGModelAsandroidxVideoPlayerModelsEPGModel(_collectionEpgList);
      final LiveChannelWithEpgModel _result;
      // On an empty cursor moveToFirst returns false, and the method falls through to the null
      // result.
      if (_cursorIndexPair.moveToFirst()) {
        final LiveChannelModel _tmpLiveTVModel;
        // A row with every column null still returns an item, but its liveTVModel is null.
        if (_cursorIndexPair.isNull(_cursorIndexOfUid) && _cursorIndexPair.isNull(_cursorIndexOfConnectionId) && _cursorIndexPair.isNull(_cursorIndexOfCategoryId) && _cursorIndexPair.isNull(_cursorIndexOfCategoryName) && _cursorIndexPair.isNull(_cursorIndexOfNum) && _cursorIndexPair.isNull(_cursorIndexOfName) && _cursorIndexPair.isNull(_cursorIndexOfStreamType) && _cursorIndexPair.isNull(_cursorIndexOfStreamId) && _cursorIndexPair.isNull(_cursorIndexOfStreamIcon) && _cursorIndexPair.isNull(_cursorIndexOfEpgChannelId) && _cursorIndexPair.isNull(_cursorIndexOfUserAgent) && _cursorIndexPair.isNull(_cursorIndexOfAdded) && _cursorIndexPair.isNull(_cursorIndexOfCustomSid) && _cursorIndexPair.isNull(_cursorIndexOfTvArchive) && _cursorIndexPair.isNull(_cursorIndexOfDirectSource) && _cursorIndexPair.isNull(_cursorIndexOfTvArchiveDuration) && _cursorIndexPair.isNull(_cursorIndexOfParentalControl) && _cursorIndexPair.isNull(_cursorIndexOfFavourite) && _cursorIndexPair.isNull(_cursorIndexOfChannelCountPerGroup) && _cursorIndexPair.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursorIndexPair.isNull(_cursorIndexOfSetAsDefault) && _cursorIndexPair.isNull(_cursorIndexOfArchive) && _cursorIndexPair.isNull(_cursorIndexOfChannelarchive) && _cursorIndexPair.isNull(_cursorIndexOfLinkM3u8) && _cursorIndexPair.isNull(_cursorIndexOfLinkTS)) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          final long _tmpUid;
          _tmpUid = _cursorIndexPair.getLong(_cursorIndexOfUid);
          _tmpLiveTVModel.setUid(_tmpUid);
          final long _tmpConnectionId;
          _tmpConnectionId = _cursorIndexPair.getLong(_cursorIndexOfConnectionId);
          _tmpLiveTVModel.setConnection_id(_tmpConnectionId);
          final String _tmpCategory_id;
          if (_cursorIndexPair.isNull(_cursorIndexOfCategoryId)) {
            _tmpCategory_id = null;
          } else {
            _tmpCategory_id = _cursorIndexPair.getString(_cursorIndexOfCategoryId);
          }
          _tmpLiveTVModel.setCategory_id(_tmpCategory_id);
          final String _tmpCategory_name;
          if (_cursorIndexPair.isNull(_cursorIndexOfCategoryName)) {
            _tmpCategory_name = null;
          } else {
            _tmpCategory_name = _cursorIndexPair.getString(_cursorIndexOfCategoryName);
          }
          _tmpLiveTVModel.setCategory_name(_tmpCategory_name);
          final long _tmpNum;
          _tmpNum = _cursorIndexPair.getLong(_cursorIndexOfNum);
          _tmpLiveTVModel.setNum(_tmpNum);
          final String _tmpName;
          if (_cursorIndexPair.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursorIndexPair.getString(_cursorIndexOfName);
          }
          _tmpLiveTVModel.setName(_tmpName);
          final String _tmpStream_type;
          if (_cursorIndexPair.isNull(_cursorIndexOfStreamType)) {
            _tmpStream_type = null;
          } else {
            _tmpStream_type = _cursorIndexPair.getString(_cursorIndexOfStreamType);
          }
          _tmpLiveTVModel.setStream_type(_tmpStream_type);
          final String _tmpStream_id;
          if (_cursorIndexPair.isNull(_cursorIndexOfStreamId)) {
            _tmpStream_id = null;
          } else {
            _tmpStream_id = _cursorIndexPair.getString(_cursorIndexOfStreamId);
          }
          _tmpLiveTVModel.setStream_id(_tmpStream_id);
          final String _tmpStream_icon;
          if (_cursorIndexPair.isNull(_cursorIndexOfStreamIcon)) {
            _tmpStream_icon = null;
          } else {
            _tmpStream_icon = _cursorIndexPair.getString(_cursorIndexOfStreamIcon);
          }
          _tmpLiveTVModel.setStream_icon(_tmpStream_icon);
          final String _tmpEpg_channel_id;
          if (_cursorIndexPair.isNull(_cursorIndexOfEpgChannelId)) {
            _tmpEpg_channel_id = null;
          } else {
            _tmpEpg_channel_id = _cursorIndexPair.getString(_cursorIndexOfEpgChannelId);
          }
          _tmpLiveTVModel.setEpg_channel_id(_tmpEpg_channel_id);
          final String _tmpUser_agent;
          if (_cursorIndexPair.isNull(_cursorIndexOfUserAgent)) {
            _tmpUser_agent = null;
          } else {
            _tmpUser_agent = _cursorIndexPair.getString(_cursorIndexOfUserAgent);
          }
          _tmpLiveTVModel.setUser_agent(_tmpUser_agent);
          final String _tmpAdded;
          if (_cursorIndexPair.isNull(_cursorIndexOfAdded)) {
            _tmpAdded = null;
          } else {
            _tmpAdded = _cursorIndexPair.getString(_cursorIndexOfAdded);
          }
          _tmpLiveTVModel.setAdded(_tmpAdded);
          final String _tmpCustom_sid;
          if (_cursorIndexPair.isNull(_cursorIndexOfCustomSid)) {
            _tmpCustom_sid = null;
          } else {
            _tmpCustom_sid = _cursorIndexPair.getString(_cursorIndexOfCustomSid);
          }
          _tmpLiveTVModel.setCustom_sid(_tmpCustom_sid);
          final String _tmpTv_archive;
          if (_cursorIndexPair.isNull(_cursorIndexOfTvArchive)) {
            _tmpTv_archive = null;
          } else {
            _tmpTv_archive = _cursorIndexPair.getString(_cursorIndexOfTvArchive);
          }
          _tmpLiveTVModel.setTv_archive(_tmpTv_archive);
          final String _tmpDirect_source;
          if (_cursorIndexPair.isNull(_cursorIndexOfDirectSource)) {
            _tmpDirect_source = null;
          } else {
            _tmpDirect_source = _cursorIndexPair.getString(_cursorIndexOfDirectSource);
          }
          _tmpLiveTVModel.setDirect_source(_tmpDirect_source);
          final String _tmpTv_archive_duration;
          if (_cursorIndexPair.isNull(_cursorIndexOfTvArchiveDuration)) {
            _tmpTv_archive_duration = null;
          } else {
            _tmpTv_archive_duration = _cursorIndexPair.getString(_cursorIndexOfTvArchiveDuration);
          }
          _tmpLiveTVModel.setTv_archive_duration(_tmpTv_archive_duration);
          final boolean _tmpParental_control;
          final int _tmp;
          _tmp = _cursorIndexPair.getInt(_cursorIndexOfParentalControl);
          // As in the list query, any nonzero parental_control value becomes true.
          _tmpParental_control = _tmp != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          final int _tmp_1;
          _tmp_1 = _cursorIndexPair.getInt(_cursorIndexOfFavourite);
          _tmpFavourite = _tmp_1 != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          final int _tmpChannel_count_per_group;
          _tmpChannel_count_per_group = _cursorIndexPair.getInt(_cursorIndexOfChannelCountPerGroup);
          _tmpLiveTVModel.setChannel_count_per_group(_tmpChannel_count_per_group);
          final int _tmpDefault_category_index;
          _tmpDefault_category_index = _cursorIndexPair.getInt(_cursorIndexOfDefaultCategoryIndex);
          _tmpLiveTVModel.setDefault_category_index(_tmpDefault_category_index);
          final boolean _tmpSet_as_default;
          final int _tmp_2;
          _tmp_2 = _cursorIndexPair.getInt(_cursorIndexOfSetAsDefault);
          _tmpSet_as_default = _tmp_2 != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          final int _tmp_3;
          _tmp_3 = _cursorIndexPair.getInt(_cursorIndexOfArchive);
          _tmpArchive = _tmp_3 != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          final int _tmp_4;
          _tmp_4 = _cursorIndexPair.getInt(_cursorIndexOfChannelarchive);
          _tmpChannelarchive = _tmp_4 != 0;
          _tmpLiveTVModel.setChannelarchive(_tmpChannelarchive);
          final String _tmpLinkM3u8;
          if (_cursorIndexPair.isNull(_cursorIndexOfLinkM3u8)) {
            _tmpLinkM3u8 = null;
          } else {
            _tmpLinkM3u8 = _cursorIndexPair.getString(_cursorIndexOfLinkM3u8);
          }
          _tmpLiveTVModel.setLinkM3u8(_tmpLinkM3u8);
          final String _tmpLinkTS;
          if (_cursorIndexPair.isNull(_cursorIndexOfLinkTS)) {
            _tmpLinkTS = null;
          } else {
            _tmpLinkTS = _cursorIndexPair.getString(_cursorIndexOfLinkTS);
          }
          _tmpLiveTVModel.setLinkTS(_tmpLinkTS);
        }
        final ArrayList<EPGModel> _tmpEpg_list;
        final String _tmpKey_1;
        // The key is read again from the same column, because the first pass kept no per-row
        // state.
        if (_cursorIndexPair.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursorIndexPair.getString(_cursorIndexOfEpgChannelId);
        }
        // A non-null key always finds a list, because the first pass added every non-null key it
        // saw.
        if (_tmpKey_1 != null) {
          _tmpEpg_list = _collectionEpgList.get(_tmpKey_1);
        } else {
          _tmpEpg_list = new ArrayList<EPGModel>();
        }
        // Built only when a first row exists. Otherwise the else branch leaves the result null.
        _result = new LiveChannelWithEpgModel();
        _result.liveTVModel = _tmpLiveTVModel;
        _result.epg_list = _tmpEpg_list;
      } else {
        // A null return means no row matched. Callers must check for it before reading
        // liveTVModel.
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every path, including when a first row is found and mapped.
      _cursorIndexPair.close();
      _statement.release();
    }
  }

  /**
   * Runs saveChannelInternal, with this DAO and both arguments, inside one transaction. If that
   * call throws, the transaction is ended without being marked successful and all its work is
   * rolled back. Unlike the other methods, this one does not call ᠨᠨ᠓ first.
   */
  @Override
  public void saveChannel(final LiveChannelModel channelList, final long connectionID) {
    __db.beginTransaction();
    try {
      saveChannelInternal(this, channelList, connectionID);
      // Reached only when saveChannelInternal returns normally.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the shared statement with no bindings, in its own transaction.
   */
  @Override
  public void deleteAll() {
    __db.ᠨᠨ᠓();
    // Nothing is bound before execution, because this statement takes no arguments.
    final u1823u1823u1820.u1836u1823u1825_2 _stmt = __preparedStmtOfDeleteAll.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.ᠯᠴᠠ();
        // Marked successful only after ᠯᠴᠠ returns. A throw leaves the transaction to roll back in
        // the finally block.
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Released even when execution fails, so the next deleteAll call can acquire the statement
      // again.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
