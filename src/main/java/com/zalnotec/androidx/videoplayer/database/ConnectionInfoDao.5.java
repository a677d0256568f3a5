/*
 * Reads and updates ConnectionInfoModel rows through Room, all against one shared RoomDatabase.
 * One query maps every column of the matching rows into model objects, one method inserts models
 * through an injected adapter, and three methods each run a single UPDATE that resets the live
 * update time or sets the default-login flag. Reads run a pooled RoomSQLiteQuery and close its
 * cursor when done. Writes acquire a reusable compiled SharedSQLiteStatement, bind its arguments,
 * execute it inside a transaction and then release it, so a failed statement rolls back and the
 * statement is still returned for reuse.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the abstract DAO declared in DatabaseDaos, so callers reach these methods through
 * that base type.
 */
public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoDao {
  /**
   * Every query, transaction and shared statement in this class runs against this one database
   * instance.
   */
  public final RoomDatabase database;
  /**
   * Used only by insert, which hands it the whole varargs array inside one transaction.
   */
  public final androidx.room.u182du182fu1819_2<ConnectionInfoModel> insertionAdapter2;
  /**
   * Backs resetLiveUpdatedTime; its one placeholder takes the uid.
   */
  public final SharedSQLiteStatement clearStatement3;
  /**
   * Backs updateDefaultLoginProfile; placeholder 1 takes the flag as 0 or 1 and placeholder 2
   * takes the uid.
   */
  public final SharedSQLiteStatement eighthStatement;
  public final SharedSQLiteStatement sharedStatement;
  /**
   * Backs resetAllLiveUpdatedTime; the SQL has no WHERE clause and no placeholder, so each run
   * touches every row.
   */
  public final SharedSQLiteStatement deleteAllStatement;
  public final SharedSQLiteStatement otherSharedStatement;

  /**
   * Three of the statements are built here from fixed SQL, and the other two are taken from the
   * caller as given; the database must be the same one the passed-in adapter and statements were
   * made for.
   */
  public ConnectionInfoDao(final RoomDatabase database,
      final androidx.room.u182du182fu1819_2<ConnectionInfoModel> insertionAdapter2,
      final SharedSQLiteStatement sharedStatement, final SharedSQLiteStatement otherSharedStatement) {
    this.database = database;
    this.insertionAdapter2 = insertionAdapter2;
    // A SharedSQLiteStatement compiles its query from createQuery lazily and reuses that compiled
    // statement between acquire and release, so building these here costs no database work yet.
    this.clearStatement3 = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // With no wildcard in the bound number, LIKE matches only the same digits, so uid 42
        // matches a row with uid 42 but not one with uid 420.
        return "UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE ?";
      }
    };
    this.eighthStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Placeholder order matters: the flag is bound first, the uid second, as
        // updateDefaultLoginProfile does.
        return "UPDATE ConnectionInfoModel SET is_default_login_profile = ? WHERE uid LIKE ?";
      }
    };
    this.sharedStatement = sharedStatement;
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The -1 is written as a quoted literal here, while the per-row reset writes it unquoted.
        return "UPDATE ConnectionInfoModel SET last_live_updated_time='-1'";
      }
    };
    this.otherSharedStatement = otherSharedStatement;
  }

  /**
   * Returns every row whose last_login equals the given flag, mapped column by column into new
   * ConnectionInfoModel objects; an empty list comes back when no row matches.
   */
  @Override
  public List<ConnectionInfoModel> getByLastLogin(final boolean lastfetched) {
    final String _sql = "SELECT * From ConnectionInfoModel where last_login=? ";
    // Takes a query object from Room's pool sized for one argument; it must be released in the
    // finally block below so it can go back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Booleans are stored as integers, so true is bound as 1 and false as 0; getByLastLogin(true)
    // therefore runs last_login=1.
    final int _tmp = lastfetched ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // Throws rather than block when the caller is inside a suspending transaction, so this
    // blocking query must be run outside one.
    database.assertNotSuspendingTransaction();
    // The false argument asks DBUtil not to copy the cursor into memory first, and null means no
    // cancellation signal, so rows are read straight from the live cursor below.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // Each column index is looked up once by name before the loop; a missing column throws here,
      // before any row is mapped, so a schema rename shows up as an exception rather than as
      // silent nulls.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_cursor, "friendly_name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "online");
      final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "domain_url");
      final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_url");
      final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "vod_url");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
      final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_mode");
      final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expire_date");
      final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "epg_offset");
      final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_cursor, "group_channel_numbering");
      final int _cursorIndexOfLastLiveUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_live_updated_time");
      final int _cursorIndexOfLastLiveUpdatedTime247 = CursorUtil.getColumnIndexOrThrow(_cursor, "last_live_updated_time247");
      final int _cursorIndexOfLastVodUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_vod_updated_time");
      final int _cursorIndexOfLastSeriesUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "last_series_updated_time");
      final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_login");
      final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_cursor, "user_agent");
      final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvebeforedomain");
      final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndexOrThrow(_cursor, "codelogindata");
      final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndexOrThrow(_cursor, "iscodemode");
      final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndexOrThrow(_cursor, "codemodetoken");
      final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_login_profile");
      final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_main_profile");
      final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_sub_profile");
      final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_profile_id");
      final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_id");
      final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_name");
      final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "is_default_sub_login_profile");
      final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "last_sub_profile_login");
      final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_profile_ic_name");
      final int _cursorIndexOfDeviceActiveCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceActiveCode");
      final int _cursorIndexOfMacKey = CursorUtil.getColumnIndexOrThrow(_cursor, "isMacKey");
      final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultLiveCategoryL19");
      final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultVodCategoryL19");
      final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSeriesCategoryL19");
      final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_cursor, "isOneStream");
      final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_cursor, "oneStreamToken");
      final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamTimeZone");
      final int _cursorIndexOfXstreamDNSID = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSID");
      final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "subDomainUrl");
      final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "xstreamDNSTitle");
      // Presized to the cursor's row count, so the list never grows while rows are added.
      final List<ConnectionInfoModel> _result = new ArrayList<ConnectionInfoModel>(_cursor.getCount());
      // moveToNext starts before the first row, so a cursor with zero rows skips the loop and
      // returns the empty list.
      while (_cursor.moveToNext()) {
        final ConnectionInfoModel _item;
        _item = new ConnectionInfoModel();
        final long _tmpUid;
        // Long columns are read without a null check, unlike the text columns, which turn a NULL
        // into a null String explicitly.
        _tmpUid = _cursor.getLong(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpFriendly_name;
        // Each text column follows the same pattern: NULL in the database becomes null on the
        // model instead of an empty string.
        if (_cursor.isNull(_cursorIndexOfFriendlyName)) {
          _tmpFriendly_name = null;
        } else {
          _tmpFriendly_name = _cursor.getString(_cursorIndexOfFriendlyName);
        }
        _item.setFriendly_name(_tmpFriendly_name);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final boolean _tmpOnline;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfOnline);
        // Any nonzero integer counts as true, so a stored 2 maps to true just as 1 does.
        _tmpOnline = _tmp_1 != 0;
        _item.setOnline(_tmpOnline);
        final String _tmpDomain_url;
        if (_cursor.isNull(_cursorIndexOfDomainUrl)) {
          _tmpDomain_url = null;
        } else {
          _tmpDomain_url = _cursor.getString(_cursorIndexOfDomainUrl);
        }
        _item.setDomain_url(_tmpDomain_url);
        final String _tmpEpg_url;
        if (_cursor.isNull(_cursorIndexOfEpgUrl)) {
          _tmpEpg_url = null;
        } else {
          _tmpEpg_url = _cursor.getString(_cursorIndexOfEpgUrl);
        }
        _item.setEpg_url(_tmpEpg_url);
        final String _tmpVod_url;
        if (_cursor.isNull(_cursorIndexOfVodUrl)) {
          _tmpVod_url = null;
        } else {
          _tmpVod_url = _cursor.getString(_cursorIndexOfVodUrl);
        }
        _item.setVod_url(_tmpVod_url);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpPassword;
        if (_cursor.isNull(_cursorIndexOfPassword)) {
          _tmpPassword = null;
        } else {
          _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        }
        _item.setPassword(_tmpPassword);
        final String _tmpEpg_mode;
        if (_cursor.isNull(_cursorIndexOfEpgMode)) {
          _tmpEpg_mode = null;
        } else {
          _tmpEpg_mode = _cursor.getString(_cursorIndexOfEpgMode);
        }
        _item.setEpg_mode(_tmpEpg_mode);
        final long _tmpExpire_date;
        // Read as a raw long and passed through unchanged; this code gives it no unit or
        // conversion.
        _tmpExpire_date = _cursor.getLong(_cursorIndexOfExpireDate);
        _item.setExpire_date(_tmpExpire_date);
        final String _tmpEpg_offset;
        if (_cursor.isNull(_cursorIndexOfEpgOffset)) {
          _tmpEpg_offset = null;
        } else {
          _tmpEpg_offset = _cursor.getString(_cursorIndexOfEpgOffset);
        }
        _item.setEpg_offset(_tmpEpg_offset);
        final String _tmpGroup_channel_numbering;
        if (_cursor.isNull(_cursorIndexOfGroupChannelNumbering)) {
          _tmpGroup_channel_numbering = null;
        } else {
          _tmpGroup_channel_numbering = _cursor.getString(_cursorIndexOfGroupChannelNumbering);
        }
        _item.setGroup_channel_numbering(_tmpGroup_channel_numbering);
        final long _tmpLast_live_updated_time;
        // This is the column the reset methods set to -1, and the value is handed to the model as
        // read.
        _tmpLast_live_updated_time = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime);
        _item.setLast_live_updated_time(_tmpLast_live_updated_time);
        final long _tmpLast_live_updated_time247;
        _tmpLast_live_updated_time247 = _cursor.getLong(_cursorIndexOfLastLiveUpdatedTime247);
        _item.setLast_live_updated_time247(_tmpLast_live_updated_time247);
        final long _tmpLast_vod_updated_time;
        _tmpLast_vod_updated_time = _cursor.getLong(_cursorIndexOfLastVodUpdatedTime);
        _item.setLast_vod_updated_time(_tmpLast_vod_updated_time);
        final long _tmpLast_series_updated_time;
        _tmpLast_series_updated_time = _cursor.getLong(_cursorIndexOfLastSeriesUpdatedTime);
        _item.setLast_series_updated_time(_tmpLast_series_updated_time);
        // Same column the query filters on, so every returned row carries the flag value the
        // caller passed in.
        final boolean _tmpLast_login;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLastLogin);
        _tmpLast_login = _tmp_2 != 0;
        _item.setLast_login(_tmpLast_login);
        final String _tmpUser_agent;
        if (_cursor.isNull(_cursorIndexOfUserAgent)) {
          _tmpUser_agent = null;
        } else {
          _tmpUser_agent = _cursor.getString(_cursorIndexOfUserAgent);
        }
        _item.setUser_agent(_tmpUser_agent);
        final String _tmpResolvebeforedomain;
        if (_cursor.isNull(_cursorIndexOfResolvebeforedomain)) {
          _tmpResolvebeforedomain = null;
        } else {
          _tmpResolvebeforedomain = _cursor.getString(_cursorIndexOfResolvebeforedomain);
        }
        _item.setResolvebeforedomain(_tmpResolvebeforedomain);
        final String _tmpCodelogindata;
        if (_cursor.isNull(_cursorIndexOfCodelogindata)) {
          _tmpCodelogindata = null;
        } else {
          _tmpCodelogindata = _cursor.getString(_cursorIndexOfCodelogindata);
        }
        _item.setCodelogindata(_tmpCodelogindata);
        final String _tmpIscodemode;
        if (_cursor.isNull(_cursorIndexOfIscodemode)) {
          _tmpIscodemode = null;
        } else {
          _tmpIscodemode = _cursor.getString(_cursorIndexOfIscodemode);
        }
        _item.setIscodemode(_tmpIscodemode);
        final String _tmpCodemodetoken;
        if (_cursor.isNull(_cursorIndexOfCodemodetoken)) {
          _tmpCodemodetoken = null;
        } else {
          _tmpCodemodetoken = _cursor.getString(_cursorIndexOfCodemodetoken);
        }
        _item.setCodemodetoken(_tmpCodemodetoken);
        final boolean _tmpIs_default_login_profile;
        final int _tmp_3;
        // Written by updateDefaultLoginProfile as 0 or 1 and read back here with the
        // nonzero-is-true rule.
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsDefaultLoginProfile);
        _tmpIs_default_login_profile = _tmp_3 != 0;
        _item.setIs_default_login_profile(_tmpIs_default_login_profile);
        final boolean _tmpIs_main_profile;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsMainProfile);
        _tmpIs_main_profile = _tmp_4 != 0;
        _item.setIs_main_profile(_tmpIs_main_profile);
        final boolean _tmpIs_sub_profile;
        final int _tmp_5;
        _tmp_5 = _cursor.getInt(_cursorIndexOfIsSubProfile);
        _tmpIs_sub_profile = _tmp_5 != 0;
        _item.setIs_sub_profile(_tmpIs_sub_profile);
        final long _tmpParent_profile_id;
        // Stored as a long on the model, while sub_profile_id below is read as a String.
        _tmpParent_profile_id = _cursor.getLong(_cursorIndexOfParentProfileId);
        _item.setParent_profile_id(_tmpParent_profile_id);
        final String _tmpSub_profile_id;
        if (_cursor.isNull(_cursorIndexOfSubProfileId)) {
          _tmpSub_profile_id = null;
        } else {
          _tmpSub_profile_id = _cursor.getString(_cursorIndexOfSubProfileId);
        }
        _item.setSub_profile_id(_tmpSub_profile_id);
        final String _tmpSub_profile_name;
        if (_cursor.isNull(_cursorIndexOfSubProfileName)) {
          _tmpSub_profile_name = null;
        } else {
          _tmpSub_profile_name = _cursor.getString(_cursorIndexOfSubProfileName);
        }
        _item.setSub_profile_name(_tmpSub_profile_name);
        final boolean _tmpIs_default_sub_login_profile;
        final int _tmp_6;
        _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefaultSubLoginProfile);
        _tmpIs_default_sub_login_profile = _tmp_6 != 0;
        _item.setIs_default_sub_login_profile(_tmpIs_default_sub_login_profile);
        final boolean _tmpLast_sub_profile_login;
        final int _tmp_7;
        _tmp_7 = _cursor.getInt(_cursorIndexOfLastSubProfileLogin);
        _tmpLast_sub_profile_login = _tmp_7 != 0;
        _item.setLast_sub_profile_login(_tmpLast_sub_profile_login);
        final String _tmpSub_profile_ic_name;
        if (_cursor.isNull(_cursorIndexOfSubProfileIcName)) {
          _tmpSub_profile_ic_name = null;
        } else {
          _tmpSub_profile_ic_name = _cursor.getString(_cursorIndexOfSubProfileIcName);
        }
        _item.setSub_profile_ic_name(_tmpSub_profile_ic_name);
        final String _tmpDeviceActiveCode;
        if (_cursor.isNull(_cursorIndexOfDeviceActiveCode)) {
          _tmpDeviceActiveCode = null;
        } else {
          _tmpDeviceActiveCode = _cursor.getString(_cursorIndexOfDeviceActiveCode);
        }
        _item.setDeviceActiveCode(_tmpDeviceActiveCode);
        final boolean _tmpIsMacKey;
        final int _tmp_8;
        // The column is named isMacKey but the setter used is setMacKey.
        _tmp_8 = _cursor.getInt(_cursorIndexOfMacKey);
        _tmpIsMacKey = _tmp_8 != 0;
        _item.setMacKey(_tmpIsMacKey);
        final String _tmpDefaultLiveCategoryL19;
        if (_cursor.isNull(_cursorIndexOfDefaultLiveCategoryL19)) {
          _tmpDefaultLiveCategoryL19 = null;
        } else {
          _tmpDefaultLiveCategoryL19 = _cursor.getString(_cursorIndexOfDefaultLiveCategoryL19);
        }
        _item.setDefaultLiveCategoryL19(_tmpDefaultLiveCategoryL19);
        final String _tmpDefaultVodCategoryL19;
        if (_cursor.isNull(_cursorIndexOfDefaultVodCategoryL19)) {
          _tmpDefaultVodCategoryL19 = null;
        } else {
          _tmpDefaultVodCategoryL19 = _cursor.getString(_cursorIndexOfDefaultVodCategoryL19);
        }
        _item.setDefaultVodCategoryL19(_tmpDefaultVodCategoryL19);
        final String _tmpDefaultSeriesCategoryL19;
        if (_cursor.isNull(_cursorIndexOfDefaultSeriesCategoryL19)) {
          _tmpDefaultSeriesCategoryL19 = null;
        } else {
          _tmpDefaultSeriesCategoryL19 = _cursor.getString(_cursorIndexOfDefaultSeriesCategoryL19);
        }
        _item.setDefaultSeriesCategoryL19(_tmpDefaultSeriesCategoryL19);
        final boolean _tmpIsOneStream;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsOneStream);
        _tmpIsOneStream = _tmp_9 != 0;
        // The column isOneStream is mapped through setOneStream, following the same pattern as
        // isMacKey above.
        _item.setOneStream(_tmpIsOneStream);
        final String _tmpOneStreamToken;
        if (_cursor.isNull(_cursorIndexOfOneStreamToken)) {
          _tmpOneStreamToken = null;
        } else {
          _tmpOneStreamToken = _cursor.getString(_cursorIndexOfOneStreamToken);
        }
        _item.setOneStreamToken(_tmpOneStreamToken);
        final String _tmpXstreamTimeZone;
        if (_cursor.isNull(_cursorIndexOfXstreamTimeZone)) {
          _tmpXstreamTimeZone = null;
        } else {
          _tmpXstreamTimeZone = _cursor.getString(_cursorIndexOfXstreamTimeZone);
        }
        _item.setXstreamTimeZone(_tmpXstreamTimeZone);
        final String _tmpXstreamDNSID;
        if (_cursor.isNull(_cursorIndexOfXstreamDNSID)) {
          _tmpXstreamDNSID = null;
        } else {
          _tmpXstreamDNSID = _cursor.getString(_cursorIndexOfXstreamDNSID);
        }
        _item.setXstreamDNSID(_tmpXstreamDNSID);
        final String _tmpSubDomainUrl;
        if (_cursor.isNull(_cursorIndexOfSubDomainUrl)) {
          _tmpSubDomainUrl = null;
        } else {
          _tmpSubDomainUrl = _cursor.getString(_cursorIndexOfSubDomainUrl);
        }
        _item.setSubDomainUrl(_tmpSubDomainUrl);
        final String _tmpXstreamDNSTitle;
        if (_cursor.isNull(_cursorIndexOfXstreamDNSTitle)) {
          _tmpXstreamDNSTitle = null;
        } else {
          _tmpXstreamDNSTitle = _cursor.getString(_cursorIndexOfXstreamDNSTitle);
        }
        _item.setXstreamDNSTitle(_tmpXstreamDNSTitle);
        // Rows are added in cursor order; the SQL has no ORDER BY, so the list has no order
        // guaranteed by the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor first and then returning the pooled query
      // object; skipping either would leak a cursor or starve the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts all given models in one transaction, so either every model is written or, if the
   * adapter throws, none of them is.
   */
  @Override
  public void insert(final ConnectionInfoModel... connectionInfoModels) {
    database.assertNotSuspendingTransaction();
    // The transaction must start after the suspend check and be closed in the finally block below;
    // beginTransaction and endTransaction calls have to pair up.
    database.beginTransaction();
    try {
      // The whole array goes to the adapter in a single call; an empty array reaches it as well
      // and commits an empty transaction.
      insertionAdapter2.ᠠ᠕ᠯ(connectionInfoModels);
      // Reached only if the adapter returns normally; otherwise endTransaction runs without this
      // mark and the insert rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Sets is_default_login_profile on the row or rows whose uid matches; for example, (false, 42)
   * binds 0 and 42 and clears the flag on uid 42.
   */
  @Override
  public void updateDefaultLoginProfile(final boolean defaultProfileEnabled, final long uid) {
    database.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement, or a fresh one if another caller holds it,
    // so it must be paired with release below.
    final SupportSQLiteStatement _stmt = eighthStatement.acquire();
    int _argIndex = 1;
    // The boolean becomes 1 or 0 to match how the query method reads the column back as
    // nonzero-is-true.
    final int _tmp = defaultProfileEnabled ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    // The uid goes to placeholder 2, matching its position after the flag in the SQL.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uid);
    // Arguments are bound before the try, so a binding failure skips both the transaction and the
    // release.
    try {
      database.beginTransaction();
      try {
        // A uid with no matching row changes nothing and does not throw.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Releasing in the outer finally returns the statement even when the update or commit
      // throws, so the next call can reuse the compiled form.
      eighthStatement.release(_stmt);
    }
  }

  /**
   * Sets last_live_updated_time to -1 on every row in the table within one transaction.
   */
  @Override
  public void resetAllLiveUpdatedTime() {
    database.assertNotSuspendingTransaction();
    // The statement has no placeholders, so nothing is bound between acquire and execute.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    try {
      database.beginTransaction();
      try {
        // With an empty table this updates zero rows and still commits.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Returned to the shared statement whether or not the update succeeded.
      deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Sets last_live_updated_time to -1 only for rows whose uid matches the given one, leaving other
   * rows as they are.
   */
  @Override
  public void resetLiveUpdatedTime(final long uid) {
    database.assertNotSuspendingTransaction();
    // Acquired before binding, because the uid is bound on the statement object that this call
    // hands back.
    final SupportSQLiteStatement _stmt = clearStatement3.acquire();
    int _argIndex = 1;
    // The uid fills the only placeholder, the one after LIKE.
    _stmt.bindLong(_argIndex, uid);
    try {
      database.beginTransaction();
      try {
        // If this throws, the transaction ends without being marked successful, so the change
        // rolls back before the statement is released.
        _stmt.executeUpdateDelete();
        database.setTransactionSuccessful();
      } finally {
        database.endTransaction();
      }
    } finally {
      // Must run after endTransaction so the statement is not handed to another caller while this
      // transaction still uses it.
      clearStatement3.release(_stmt);
    }
  }
}
