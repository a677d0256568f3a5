/*
 * Stores and reads live-channel rows of the LiveChannelModel table through Room. The constructor
 * builds one insertion adapter and a set of reusable update and delete statements, all tied to the
 * same RoomDatabase. The adapter's bind method maps each LiveChannelModel field to a numbered
 * placeholder. The updates and deletes pick rows by connection_id together with category_id,
 * stream_id or name. getAllChannelsWithEpg reads one connection's channels in two cursor passes:
 * first it gathers EPG channel ids, then it builds LiveChannelWithEpgModel items, each paired with
 * the EPGModel list stored under its id.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DbUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import dbutil.CursorUtil;
import dbutil.DbUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Raw List parameters in the static helpers and the deprecated Room utilities used below would
 * otherwise raise warnings at every call site.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LiveChannelDaoImpl2 extends DatabaseDaos.LiveChannelDao {
  // The one database every adapter and statement in this class is built against; queries run on it
  // after the check that no suspending transaction is active.
  public final RoomDatabase __db;

  // Each SharedSQLiteStatement field holds a single SQL text that Room compiles once and reuses,
  // so the same statement object is shared by every call rather than rebuilt.
  public final SharedSQLiteStatement __preparedStmtOfUpdateCategoryName;

  public final SharedSQLiteStatement __preparedStmtOfUpdateStreamType;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnectionAndCategory;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByConnection;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFavouriteByName;

  public final SharedSQLiteStatement __preparedStmtOfUpdateFavourite;

  public final SharedSQLiteStatement __preparedStmtOfUpdateChannelArchive;

  public final SharedSQLiteStatement __preparedStmtOfUpdateParentalControl;

  public final SharedSQLiteStatement __preparedStmtOfUpdateArchive;

  public final SharedSQLiteStatement __preparedStmtOfUpdateVodArchive;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSeriesArchive;

  public final SharedSQLiteStatement __preparedStmtOfSetAsDefault;

  public final SharedSQLiteStatement __preparedStmtOfClearDefault;

  // Writes whole LiveChannelModel entities; its SQL text and its bind method must list the 25
  // columns in the same order.
  public final EntityInsertionAdapter<LiveChannelModel> __insertionAdapterOfLiveChannelModel;

  // All statements are created eagerly here, so the class is fully usable as soon as construction
  // returns, and nothing is reassigned later.
  public LiveChannelDaoImpl2(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLiveChannelModel = new EntityInsertionAdapter<LiveChannelModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns a uid of 0 into NULL, so a model that was never given an id does not store
        // 0; if uid is an auto-assigned key, SQLite then picks it. OR ABORT means a constraint
        // conflict cancels the statement with an error instead of replacing the existing row.
        return "INSERT OR ABORT INTO `LiveChannelModel` (`uid`,`connection_id`,`category_id`,`category_name`,`num`,`name`,`stream_type`,`stream_id`,`stream_icon`,`epg_channel_id`,`user_agent`,`added`,`custom_sid`,`tv_archive`,`direct_source`,`tv_archive_duration`,`parental_control`,`favourite`,`channel_count_per_group`,`default_category_index`,`set_as_default`,`archive`,`channelarchive`,`linkM3u8`,`linkTS`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers follow the column list in createQuery: uid is 1 and linkTS is 25.
      // Moving a column in one place without the other would write values into the wrong columns.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final LiveChannelModel entity) {
        // uid is bound as a plain long; a value of 0 reaches the nullif in the SQL and becomes
        // NULL there.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        // Nullable String fields are bound with bindNull when absent, since bindString cannot take
        // a null value; the same pattern repeats for every text column.
        if (entity.getCategory_id() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory_id());
        }
        if (entity.getCategory_name() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCategory_name());
        }
        statement.bindLong(5, entity.getNum());
        if (entity.getName() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getName());
        }
        if (entity.getStream_type() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStream_type());
        }
        if (entity.getStream_id() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStream_id());
        }
        if (entity.getStream_icon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStream_icon());
        }
        if (entity.getEpg_channel_id() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getEpg_channel_id());
        }
        if (entity.getUser_agent() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getUser_agent());
        }
        if (entity.getAdded() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getAdded());
        }
        if (entity.getCustom_sid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getCustom_sid());
        }
        if (entity.getTv_archive() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getTv_archive());
        }
        if (entity.getDirect_source() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getDirect_source());
        }
        if (entity.getTv_archive_duration() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTv_archive_duration());
        }
        // Booleans are stored as 1 or 0. The reader below treats any nonzero value as true, so a
        // stored 2 would also read back as true.
        final int _tmp;
        _tmp = entity.isParental_control() ? 1 : 0;
        statement.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = entity.isFavourite() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        // Counts and indexes are stored as ints widened to long, with no null case, because these
        // getters return primitives.
        statement.bindLong(19, entity.getChannel_count_per_group());
        statement.bindLong(20, entity.getDefault_category_index());
        final int _tmp_2;
        _tmp_2 = entity.isSet_as_default() ? 1 : 0;
        statement.bindLong(21, _tmp_2);
        final int _tmp_3;
        _tmp_3 = entity.isArchive() ? 1 : 0;
        statement.bindLong(22, _tmp_3);
        final int _tmp_4;
        _tmp_4 = entity.isChannelarchive() ? 1 : 0;
        statement.bindLong(23, _tmp_4);
        // The two link columns close the list at positions 24 and 25 and follow the same null rule
        // as the other strings.
        if (entity.getLinkM3u8() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getLinkM3u8());
        }
        if (entity.getLinkTS() == null) {
          statement.bindNull(25);
        } else {
          statement.bindString(25, entity.getLinkTS());
        }
      }
    };
    this.__preparedStmtOfUpdateCategoryName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // LIKE compares as a pattern, so % or _ inside the bound category id act as wildcards, and
        // ASCII letters match regardless of case.
        final String _query = "UPDATE LiveChannelModel SET category_name = ? WHERE category_id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateStreamType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // connection_id is matched with LIKE, but category_id needs an exact match; the first
        // placeholder is the new stream type.
        final String _query = "UPDATE LiveChannelModel SET stream_type = ? WHERE connection_id LIKE ? AND category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Has no WHERE clause, so it empties the table for every connection at once.
        final String _query = "DELETE FROM LiveChannelModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConnectionAndCategory = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both keys must match exactly, so only one category of one connection is removed.
        final String _query = "DELETE From LiveChannelModel WHERE connection_id = ? AND category_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByConnection = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row whose connection_id matches the bound pattern, across all categories.
        final String _query = "DELETE From LiveChannelModel WHERE connection_id LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavouriteByName = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholder order is favourite flag, connection, stream id, then name; the name must
        // match exactly as well, so a renamed channel would not be updated.
        final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFavourite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same as the by-name form, but every row of that connection with the given stream_id is
        // updated, whatever its name.
        final String _query = "UPDATE LiveChannelModel SET favourite = ? WHERE connection_id = ? AND stream_id = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChannelArchive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the channelarchive flag on the one channel that matches connection, stream id and
        // name.
        final String _query = "UPDATE LiveChannelModel SET channelarchive = ? WHERE connection_id = ? AND stream_id = ? AND name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateParentalControl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes parental_control for a whole category of one connection at once, not for a
        // single channel.
        final String _query = "UPDATE LiveChannelModel SET parental_control = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateArchive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets the archive flag across one category of one connection in LiveChannelModel; the
        // next two statements run the same update on other tables.
        final String _query = "UPDATE LiveChannelModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVodArchive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Targets the VodModel table rather than LiveChannelModel, with the same placeholder order
        // as the archive update above.
        final String _query = "UPDATE VodModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeriesArchive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Targets the SeriesModel table, again with the archive value first, then connection_id
        // and category_id.
        final String _query = "UPDATE SeriesModel SET archive = ? WHERE connection_id = ? AND category_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetAsDefault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only marks the given stream; other rows keep their flag, so any earlier default stays
        // set unless cleared first.
        final String _query = "UPDATE LiveChannelModel SET set_as_default = '1' WHERE connection_id = ? AND stream_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDefault = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Resets the flag on every row of the connection. Running this before SetAsDefault leaves
        // only the chosen stream marked within that connection.
        final String _query = "UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = ?";
        return _query;
      }
    };
  }

  // Static bridges that let callers reach the superclass implementations of this DAO.
  public static void callSuperForIdAndName(LiveChannelDaoImpl2 dao, long id, String text) {
    // Passes both arguments through unchanged to the instance method superForIdAndName on the
    // given dao.
    dao.superForIdAndName(id, text);
  }

  // The raw List goes through without any element check.
  public static void callSuperForList(LiveChannelDaoImpl2 dao, List list) {
    dao.superForList(list);
  }

  // Returns an immutable empty list, meaning no auto-migration spec classes are declared.
  @NonNull
  public static List<Class<?>> getRequiredAutoMigrationSpecs() {
    return Collections.emptyList();
  }

  // Forwards the model unchanged to superForChannel on the given dao.
  public static void callSuperForChannel(LiveChannelDaoImpl2 dao, LiveChannelModel model) {
    dao.superForChannel(model);
  }

  // Forwards the list and the id unchanged to superForListAndId.
  public static void callSuperForListAndId(LiveChannelDaoImpl2 dao, List list, long id) {
    dao.superForListAndId(list, id);
  }

  // Forwards the model and the id unchanged to superForChannelAndId.
  public static void callSuperForChannelAndId(LiveChannelDaoImpl2 dao, LiveChannelModel model, long id) {
    dao.superForChannelAndId(model, id);
  }

  // Returns one item per row of the given connection, each holding the channel and its EPG list.
  // An unknown connection gives an empty list, never null.
  @Override
  public List<LiveChannelWithEpgModel> getAllChannelsWithEpg(final long connection_id) {
    final String _sql = "SELECT * FROM LiveChannelModel WHERE connection_id =?";
    // A pooled query with one argument slot, which is filled at index 1 just below; it must be
    // released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connection_id);
    // Fails fast if the call happens inside a suspending transaction, where a blocking query is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    // The null argument means no cancellation signal, so the query runs to the end once started.
    final Cursor _cursor = DbUtil.query(__db, _statement, true, null);
    try {
      // Column positions are looked up by name once, before the loops; a missing column throws
      // here rather than partway through reading rows.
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
      final int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
      final int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
      final int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
      // Maps each distinct EPG channel id to the list that every channel with that id will share.
      final ArrayMap<String, ArrayList<EPGModel>> _collectionEpg_list = new ArrayMap<String, ArrayList<EPGModel>>();
      // First pass: only collects keys. Rows with a NULL epg_channel_id add nothing, and duplicate
      // ids keep their first list.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        if (_tmpKey != null) {
          if (!_collectionEpg_list.containsKey(_tmpKey)) {
            _collectionEpg_list.put(_tmpKey, new ArrayList<EPGModel>());
          }
        }
      }
      // Rewinds to just before the first row, so the second loop's moveToNext starts again at row
      // 0; without it the second loop would see no rows.
      _cursor.moveToPosition(-1);
      // Filled in a single call for all keys, instead of one lookup per channel.
      __fetchRelationshipEPGModelAscomMediaAndroidxVideoplayerModelsEPGModel(_collectionEpg_list);
      // Sized to the row count, since each row adds exactly one item.
      final List<LiveChannelWithEpgModel> _result = new ArrayList<LiveChannelWithEpgModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LiveChannelModel _tmpLiveTVModel;
        // The model is left null only when every column of the row is NULL; a single non-null
        // value is enough to build it.
        final boolean _tmpIsNull = _cursor.isNull(_cursorIndexOfUid) && _cursor.isNull(_cursorIndexOfConnectionId) && _cursor.isNull(_cursorIndexOfCategoryId) && _cursor.isNull(_cursorIndexOfCategoryName) && _cursor.isNull(_cursorIndexOfNum) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfStreamType) && _cursor.isNull(_cursorIndexOfStreamId) && _cursor.isNull(_cursorIndexOfStreamIcon) && _cursor.isNull(_cursorIndexOfEpgChannelId) && _cursor.isNull(_cursorIndexOfUserAgent) && _cursor.isNull(_cursorIndexOfAdded) && _cursor.isNull(_cursorIndexOfCustomSid) && _cursor.isNull(_cursorIndexOfTvArchive) && _cursor.isNull(_cursorIndexOfDirectSource) && _cursor.isNull(_cursorIndexOfTvArchiveDuration) && _cursor.isNull(_cursorIndexOfParentalControl) && _cursor.isNull(_cursorIndexOfFavourite) && _cursor.isNull(_cursorIndexOfChannelCountPerGroup) && _cursor.isNull(_cursorIndexOfDefaultCategoryIndex) && _cursor.isNull(_cursorIndexOfSetAsDefault) && _cursor.isNull(_cursorIndexOfArchive) && _cursor.isNull(_cursorIndexOfChannelarchive) && _cursor.isNull(_cursorIndexOfLinkM3u8) && _cursor.isNull(_cursorIndexOfLinkTS);
        if (_tmpIsNull) {
          _tmpLiveTVModel = null;
        } else {
          _tmpLiveTVModel = new LiveChannelModel();
          // Primitive columns are read without a null check, unlike the String columns below.
          _tmpLiveTVModel.setUid(_cursor.getLong(_cursorIndexOfUid));
          _tmpLiveTVModel.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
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
          _tmpLiveTVModel.setNum(_cursor.getLong(_cursorIndexOfNum));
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
          // Reverses the 1/0 encoding used in bind: any nonzero int becomes true.
          _tmpParental_control = _cursor.getInt(_cursorIndexOfParentalControl) != 0;
          _tmpLiveTVModel.setParental_control(_tmpParental_control);
          final boolean _tmpFavourite;
          _tmpFavourite = _cursor.getInt(_cursorIndexOfFavourite) != 0;
          _tmpLiveTVModel.setFavourite(_tmpFavourite);
          // Ints are read as stored, with no range check.
          _tmpLiveTVModel.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
          _tmpLiveTVModel.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
          final boolean _tmpSet_as_default;
          _tmpSet_as_default = _cursor.getInt(_cursorIndexOfSetAsDefault) != 0;
          _tmpLiveTVModel.setSet_as_default(_tmpSet_as_default);
          final boolean _tmpArchive;
          _tmpArchive = _cursor.getInt(_cursorIndexOfArchive) != 0;
          _tmpLiveTVModel.setArchive(_tmpArchive);
          final boolean _tmpChannelarchive;
          _tmpChannelarchive = _cursor.getInt(_cursorIndexOfChannelarchive) != 0;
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
        // The EPG key is read again for each row, because the first-pass values were not kept.
        final ArrayList<EPGModel> _tmpEpg_listCollection;
        final String _tmpKey_1;
        if (_cursor.isNull(_cursorIndexOfEpgChannelId)) {
          _tmpKey_1 = null;
        } else {
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEpgChannelId);
        }
        // Rows with the same id get the same list object. For ids "a", "a" and NULL, the first two
        // channels share the list stored under "a", and the third gets its own new empty list.
        if (_tmpKey_1 != null) {
          _tmpEpg_listCollection = _collectionEpg_list.get(_tmpKey_1);
        } else {
          // A channel without an EPG id still receives a non-null, empty list.
          _tmpEpg_listCollection = new ArrayList<EPGModel>();
        }
        // Pairs the channel, which may be null for an all-NULL row, with its EPG list; items keep
        // the cursor's row order.
        final LiveChannelWithEpgModel _item = new LiveChannelWithEpgModel();
        _item.liveTVModel = _tmpLiveTVModel;
        _item.epg_list = _tmpEpg_listCollection;
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping succeeds or throws: it closes the cursor and returns the pooled query
      // so its slot can be reused.
      _cursor.close();
      _statement.release();
    }
  }

    /**
     * Counts rows whose category_id matches the argument with SQL LIKE rather than equality, so %
     * and _ in the argument act as wildcards. Without wildcards it matches that exact id, ignoring
     * ASCII letter case as SQLite LIKE does by default. A null argument is bound as NULL, and LIKE
     * NULL is never true, so the count is 0.
     */
    @Override // com.zalnotec.androidx.videoplayer.database.DatabaseDaos.LiveChannelDao
    public int countByCategoryId(String category_id) {
        // The 1 is the number of ? placeholders. acquire hands out a statement from Room's pool,
        // which is why it is released in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) from LiveChannelModel WHERE category_id LIKE ?", 1);
        if (category_id == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, category_id);
        }
        // Room checks here that this blocking call is not running inside a coroutine-based
        // transaction, and throws if it is.
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, false, null);
        try {
            // COUNT(*) returns exactly one row, so moveToFirst normally succeeds; the 0 fallback
            // covers an empty cursor.
            return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
        } finally {
            // Runs on return and on exception, so neither the cursor nor the pooled statement
            // leaks when getInt throws; release lets a later acquire reuse the statement.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns every channel of one connection whose favourite column equals '1', each wrapped with
     * the EPG list for its epg_channel_id. Rows keep the order SQLite returns them in, since the
     * query has no ORDER BY.
     */
    @Override // com.zalnotec.androidx.videoplayer.database.DatabaseDaos.LiveChannelDao
    public List<LiveChannelWithEpgModel> getFavouritesWithEpg(long connectionId) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND favourite = '1'", 1);
        _statement.bindLong(1, connectionId);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, true, null);
        try {
            // Each column position is resolved once by name before any row is read.
            // getColumnIndexOrThrow throws if the result lacks the column, so a schema rename
            // fails here rather than reading the wrong column.
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Keyed by epg_channel_id. Each distinct key gets one list, and every channel row with
            // that key later receives the list the map holds for it, so channels sharing an id
            // share one list object.
            androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _map = new androidx.collection.u1820u1834u182f_2<>();
            // The first pass only collects distinct non-null keys and builds no models, so
            // fillEpgLists runs once for all channels instead of once per row. Example: rows with
            // ids "a", "a", null, "b" leave the map with the keys "a" and "b", each holding an
            // empty list.
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                if (_tmpKey != null && !_map.containsKey(_tmpKey)) {
                    _map.put(_tmpKey, new ArrayList<>());
                }
            }
            // Moves the cursor back before the first row. Without it, the second loop's first
            // moveToNext would return false at the end of the data and the method would return an
            // empty list.
            _cursor.moveToPosition(-1);
            // Called exactly once, after all keys are known and before any wrapper is built.
            // Whatever the map holds after this call is what gets attached to the rows below.
            fillEpgLists(_map);
            // Sized to the row count, since the second pass adds exactly one wrapper per row,
            // including rows whose channel model stays null.
            List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LiveChannelModel _item_1 = null;
                // The model is built unless every one of the twenty-five columns is null. In that
                // case liveTVModel stays null, but the row still produces a wrapper.
                if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfConnectionId) || !_cursor.isNull(_cursorIndexOfCategoryId) || !_cursor.isNull(_cursorIndexOfCategoryName) || !_cursor.isNull(_cursorIndexOfNum) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfStreamType) || !_cursor.isNull(_cursorIndexOfStreamId) || !_cursor.isNull(_cursorIndexOfStreamIcon) || !_cursor.isNull(_cursorIndexOfEpgChannelId) || !_cursor.isNull(_cursorIndexOfUserAgent) || !_cursor.isNull(_cursorIndexOfAdded) || !_cursor.isNull(_cursorIndexOfCustomSid) || !_cursor.isNull(_cursorIndexOfTvArchive) || !_cursor.isNull(_cursorIndexOfDirectSource) || !_cursor.isNull(_cursorIndexOfTvArchiveDuration) || !_cursor.isNull(_cursorIndexOfParentalControl) || !_cursor.isNull(_cursorIndexOfFavourite) || !_cursor.isNull(_cursorIndexOfChannelCountPerGroup) || !_cursor.isNull(_cursorIndexOfDefaultCategoryIndex) || !_cursor.isNull(_cursorIndexOfSetAsDefault) || !_cursor.isNull(_cursorIndexOfArchive) || !_cursor.isNull(_cursorIndexOfChannelarchive) || !_cursor.isNull(_cursorIndexOfLinkM3u8) || !_cursor.isNull(_cursorIndexOfLinkTS)) {
                    LiveChannelModel _item = new LiveChannelModel();
                    // Numeric and boolean columns are read with getLong or getInt without a null
                    // check, unlike the text columns, so whatever the cursor returns for a null is
                    // stored as is.
                    _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _item.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
                    _item.setCategory_name(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
                    _item.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                    _item.setStream_type(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
                    _item.setStream_id(_cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId));
                    _item.setStream_icon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
                    _item.setEpg_channel_id(_cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId));
                    _item.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
                    _item.setAdded(_cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded));
                    _item.setCustom_sid(_cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid));
                    _item.setTv_archive(_cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive));
                    _item.setDirect_source(_cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource));
                    _item.setTv_archive_duration(_cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration));
                    // Integer columns become booleans by testing against zero, so any non-zero
                    // stored value reads as true.
                    _item.setParental_control(_cursor.getInt(_cursorIndexOfParentalControl) != 0);
                    _item.setFavourite(_cursor.getInt(_cursorIndexOfFavourite) != 0);
                    _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    _item.setSet_as_default(_cursor.getInt(_cursorIndexOfSetAsDefault) != 0);
                    _item.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
                    _item.setChannelarchive(_cursor.getInt(_cursorIndexOfChannelarchive) != 0);
                    _item.setLinkM3u8(_cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8));
                    _item.setLinkTS(_cursor.isNull(_cursorIndexOfLinkTS) ? null : _cursor.getString(_cursorIndexOfLinkTS));
                    _item_1 = _item;
                }
                // The key is read again from the current row rather than taken from the model,
                // because the model may be null.
                String _tmpKey_1 = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                // Rows with a key get the map's shared list for that key, as left by fillEpgLists.
                // Rows with a null key get a fresh empty list that no other row shares. Continuing
                // the example, the first two rows receive the same list object, the third a new
                // empty list and the fourth the list for "b".
                ArrayList<EPGModel> _tmpList = _tmpKey_1 != null ? _map.get(_tmpKey_1) : new ArrayList<>();
                LiveChannelWithEpgModel _item_2 = new LiveChannelWithEpgModel();
                _item_2.liveTVModel = _item_1;
                _item_2.epg_list = _tmpList;
                _result.add(_item_2);
            }
            return _result;
        } finally {
            // Runs on return and on any exception, so the cursor is closed and the pooled
            // statement released whichever way the method leaves.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns the channels of one connection whose category_name equals groupName exactly and
     * whose parental_control matches the flag. Each channel is wrapped with its EPG list by the
     * same two-pass steps as getFavouritesWithEpg.
     */
    @Override // com.zalnotec.androidx.videoplayer.database.DatabaseDaos.LiveChannelDao
    public List<LiveChannelWithEpgModel> getByGroupParental(long connectionId, String groupName, boolean parent) {
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM LiveChannelModel WHERE connection_id =? AND category_name = ? AND parental_control=?", 3);
        _statement.bindLong(1, connectionId);
        // A null groupName is bound as NULL, and category_name = NULL is never true in SQL. A null
        // name therefore yields an empty list rather than the channels without a category name.
        if (groupName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, groupName);
        }
        // True binds 1 and false binds 0. The comparison is exact, so only rows storing one of
        // those two values can match.
        _statement.bindLong(3, parent ? 1 : 0);
        this.__db.assertNotSuspendingTransaction();
        Cursor _cursor = DbUtil.query(this.__db, _statement, true, null);
        try {
            int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
            int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
            int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
            int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "category_name");
            int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_type");
            int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_id");
            int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "stream_icon");
            int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_channel_id");
            int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
            int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
            int _cursorIndexOfCustomSid = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_sid");
            int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive");
            int _cursorIndexOfDirectSource = CursorUtil.getColumnIndexOrThrow(_cursor, "direct_source");
            int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "tv_archive_duration");
            int _cursorIndexOfParentalControl = CursorUtil.getColumnIndexOrThrow(_cursor, "parental_control");
            int _cursorIndexOfFavourite = CursorUtil.getColumnIndexOrThrow(_cursor, "favourite");
            int _cursorIndexOfChannelCountPerGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_count_per_group");
            int _cursorIndexOfDefaultCategoryIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "default_category_index");
            int _cursorIndexOfSetAsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "set_as_default");
            int _cursorIndexOfArchive = CursorUtil.getColumnIndexOrThrow(_cursor, "archive");
            int _cursorIndexOfChannelarchive = CursorUtil.getColumnIndexOrThrow(_cursor, "channelarchive");
            int _cursorIndexOfLinkM3u8 = CursorUtil.getColumnIndexOrThrow(_cursor, "linkM3u8");
            int _cursorIndexOfLinkTS = CursorUtil.getColumnIndexOrThrow(_cursor, "linkTS");
            // Same map as in getFavouritesWithEpg: one list per distinct non-null epg_channel_id,
            // handed to every row with that key.
            androidx.collection.u1820u1834u182f_2<String, ArrayList<EPGModel>> _map = new androidx.collection.u1820u1834u182f_2<>();
            while (_cursor.moveToNext()) {
                String _tmpKey = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                if (_tmpKey != null && !_map.containsKey(_tmpKey)) {
                    _map.put(_tmpKey, new ArrayList<>());
                }
            }
            // Rewinds to before the first row so the build pass sees every row again instead of
            // starting past the end.
            _cursor.moveToPosition(-1);
            // Must come after the key pass and before the build pass, so each attached list is
            // whatever fillEpgLists left under that key.
            fillEpgLists(_map);
            List<LiveChannelWithEpgModel> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                LiveChannelModel _item_1 = null;
                // As above, liveTVModel is left null only when every column in the row is null.
                if (!_cursor.isNull(_cursorIndexOfUid) || !_cursor.isNull(_cursorIndexOfConnectionId) || !_cursor.isNull(_cursorIndexOfCategoryId) || !_cursor.isNull(_cursorIndexOfCategoryName) || !_cursor.isNull(_cursorIndexOfNum) || !_cursor.isNull(_cursorIndexOfName) || !_cursor.isNull(_cursorIndexOfStreamType) || !_cursor.isNull(_cursorIndexOfStreamId) || !_cursor.isNull(_cursorIndexOfStreamIcon) || !_cursor.isNull(_cursorIndexOfEpgChannelId) || !_cursor.isNull(_cursorIndexOfUserAgent) || !_cursor.isNull(_cursorIndexOfAdded) || !_cursor.isNull(_cursorIndexOfCustomSid) || !_cursor.isNull(_cursorIndexOfTvArchive) || !_cursor.isNull(_cursorIndexOfDirectSource) || !_cursor.isNull(_cursorIndexOfTvArchiveDuration) || !_cursor.isNull(_cursorIndexOfParentalControl) || !_cursor.isNull(_cursorIndexOfFavourite) || !_cursor.isNull(_cursorIndexOfChannelCountPerGroup) || !_cursor.isNull(_cursorIndexOfDefaultCategoryIndex) || !_cursor.isNull(_cursorIndexOfSetAsDefault) || !_cursor.isNull(_cursorIndexOfArchive) || !_cursor.isNull(_cursorIndexOfChannelarchive) || !_cursor.isNull(_cursorIndexOfLinkM3u8) || !_cursor.isNull(_cursorIndexOfLinkTS)) {
                    LiveChannelModel _item = new LiveChannelModel();
                    _item.setUid(_cursor.getLong(_cursorIndexOfUid));
                    _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
                    _item.setCategory_id(_cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getString(_cursorIndexOfCategoryId));
                    _item.setCategory_name(_cursor.isNull(_cursorIndexOfCategoryName) ? null : _cursor.getString(_cursorIndexOfCategoryName));
                    _item.setNum(_cursor.getLong(_cursorIndexOfNum));
                    _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
                    _item.setStream_type(_cursor.isNull(_cursorIndexOfStreamType) ? null : _cursor.getString(_cursorIndexOfStreamType));
                    _item.setStream_id(_cursor.isNull(_cursorIndexOfStreamId) ? null : _cursor.getString(_cursorIndexOfStreamId));
                    _item.setStream_icon(_cursor.isNull(_cursorIndexOfStreamIcon) ? null : _cursor.getString(_cursorIndexOfStreamIcon));
                    _item.setEpg_channel_id(_cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId));
                    _item.setUser_agent(_cursor.isNull(_cursorIndexOfUserAgent) ? null : _cursor.getString(_cursorIndexOfUserAgent));
                    _item.setAdded(_cursor.isNull(_cursorIndexOfAdded) ? null : _cursor.getString(_cursorIndexOfAdded));
                    _item.setCustom_sid(_cursor.isNull(_cursorIndexOfCustomSid) ? null : _cursor.getString(_cursorIndexOfCustomSid));
                    _item.setTv_archive(_cursor.isNull(_cursorIndexOfTvArchive) ? null : _cursor.getString(_cursorIndexOfTvArchive));
                    _item.setDirect_source(_cursor.isNull(_cursorIndexOfDirectSource) ? null : _cursor.getString(_cursorIndexOfDirectSource));
                    _item.setTv_archive_duration(_cursor.isNull(_cursorIndexOfTvArchiveDuration) ? null : _cursor.getString(_cursorIndexOfTvArchiveDuration));
                    // parental_control comes back true for any non-zero value.
                    _item.setParental_control(_cursor.getInt(_cursorIndexOfParentalControl) != 0);
                    _item.setFavourite(_cursor.getInt(_cursorIndexOfFavourite) != 0);
                    _item.setChannel_count_per_group(_cursor.getInt(_cursorIndexOfChannelCountPerGroup));
                    _item.setDefault_category_index(_cursor.getInt(_cursorIndexOfDefaultCategoryIndex));
                    _item.setSet_as_default(_cursor.getInt(_cursorIndexOfSetAsDefault) != 0);
                    _item.setArchive(_cursor.getInt(_cursorIndexOfArchive) != 0);
                    _item.setChannelarchive(_cursor.getInt(_cursorIndexOfChannelarchive) != 0);
                    _item.setLinkM3u8(_cursor.isNull(_cursorIndexOfLinkM3u8) ? null : _cursor.getString(_cursorIndexOfLinkM3u8));
                    _item.setLinkTS(_cursor.isNull(_cursorIndexOfLinkTS) ? null : _cursor.getString(_cursorIndexOfLinkTS));
                    _item_1 = _item;
                }
                // The key comes from the cursor, not the model, since the model may be null.
                String _tmpKey_1 = _cursor.isNull(_cursorIndexOfEpgChannelId) ? null : _cursor.getString(_cursorIndexOfEpgChannelId);
                // Null keys get a private empty list; other keys get the list the map holds for
                // them.
                ArrayList<EPGModel> _tmpList = _tmpKey_1 != null ? _map.get(_tmpKey_1) : new ArrayList<>();
                LiveChannelWithEpgModel _item_2 = new LiveChannelWithEpgModel();
                _item_2.liveTVModel = _item_1;
                _item_2.epg_list = _tmpList;
                _result.add(_item_2);
            }
            // Holds exactly one wrapper per matching row, in cursor order.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Appends to each list in _map every EPGModel row whose epg_channel_id equals that list's key.
     * Keys with no programmes keep their empty list, and nothing is returned, so the caller reads
     * the results from the map itself.
     */
    public final void __fetchRelationshipEPGModelAscomMediaAndroidxVideoplayerModelsEPGModel(
            @NonNull final ArrayMap<String, ArrayList<EPGModel>> _map) {
        final Set<String> __mapKeySet = _map.keySet();
        // An empty map has nothing to look up, so no query is built or run.
        if (__mapKeySet.isEmpty()) {
            return;
        }
        // Large key sets are fetched in smaller batches.
        if (_map.size() > 999) {
            RelationUtil.recursiveFetchArrayMap(_map, true, (_tmpMap) -> {
                LiveChannelDaoImpl2.this.__fetchRelationshipEPGModelAscomMediaAndroidxVideoplayerModelsEPGModel(_tmpMap);
                return kotlin.Unit.INSTANCE;
            });
            return;
        }
        // Builds the IN list with one placeholder per key; for three keys the SQL ends with IN
        // (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT `uid`,`connection_id`,`programme_title`,`programme_desc`,`epg_channel_id`,`start_time`,`end_time` FROM `EPGModel` WHERE `epg_channel_id` IN (");
        final int _inputSize = __mapKeySet.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // There is one bound argument per key and no others, so the argument count equals the key
        // count.
        final int _argCount = 0 + _inputSize;
        final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
        // SQLite bind positions start at 1 and follow the key set's iteration order, which matches
        // the placeholders from left to right.
        int _argIndex = 1;
        for (final String _item : __mapKeySet) {
            // Keys put in the map by getAllChannelsWithEpg are never null. Binding NULL still keeps
            // the positions aligned, and such a key matches no row, because IN never matches NULL.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindString(_argIndex, _item);
            }
            _argIndex++;
        }
        // false means the cursor is not copied; it is read only once, from front to back.
        final Cursor _cursor = DbUtil.query(__db, _stmt, false, null);
        try {
            // getColumnIndex returns -1 instead of throwing when the column is absent, and the
            // method then returns with every list left as it was.
            final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "epg_channel_id");
            if (_itemKeyIndex == -1) {
                return;
            }
            // These fixed positions follow the column order of the SELECT built above; reordering
            // that column list requires changing these numbers too.
            final int _cursorIndexOfuid = 0;
            final int _cursorIndexOfconnectionId = 1;
            final int _cursorIndexOfprogrammeTitle = 2;
            final int _cursorIndexOfprogrammeDesc = 3;
            final int _cursorIndexOfepgChannelId = 4;
            final int _cursorIndexOfstartTime = 5;
            final int _cursorIndexOfendTime = 6;
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_itemKeyIndex)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_itemKeyIndex);
                }
                if (_tmpKey != null) {
                    // The lookup matches the key string exactly; a programme row is added only
                    // when its key already has a list in the map.
                    final ArrayList<EPGModel> _tmpRelation = _map.get(_tmpKey);
                    if (_tmpRelation != null) {
                        final EPGModel _item_1 = new EPGModel();
                        _item_1.setUid(_cursor.getLong(_cursorIndexOfuid));
                        _item_1.setConnection_id(_cursor.getLong(_cursorIndexOfconnectionId));
                        final String _tmpProgramme_title;
                        if (_cursor.isNull(_cursorIndexOfprogrammeTitle)) {
                            _tmpProgramme_title = null;
                        } else {
                            _tmpProgramme_title = _cursor.getString(_cursorIndexOfprogrammeTitle);
                        }
                        _item_1.setProgramme_title(_tmpProgramme_title);
                        final String _tmpProgramme_desc;
                        if (_cursor.isNull(_cursorIndexOfprogrammeDesc)) {
                            _tmpProgramme_desc = null;
                        } else {
                            _tmpProgramme_desc = _cursor.getString(_cursorIndexOfprogrammeDesc);
                        }
                        _item_1.setProgramme_desc(_tmpProgramme_desc);
                        final String _tmpEpg_channel_id;
                        if (_cursor.isNull(_cursorIndexOfepgChannelId)) {
                            _tmpEpg_channel_id = null;
                        } else {
                            _tmpEpg_channel_id = _cursor.getString(_cursorIndexOfepgChannelId);
                        }
                        _item_1.setEpg_channel_id(_tmpEpg_channel_id);
                        _item_1.setStart_time(_cursor.getLong(_cursorIndexOfstartTime));
                        _item_1.setEnd_time(_cursor.getLong(_cursorIndexOfendTime));
                        // Programmes are appended in cursor order. The query has no ORDER BY, so
                        // the order within each list is whatever SQLite returns.
                        _tmpRelation.add(_item_1);
                    }
                }
            }
        } finally {
            // The cursor is closed on every path, including the early return taken when the key
            // column is missing.
            _cursor.close();
        }
    }
}
