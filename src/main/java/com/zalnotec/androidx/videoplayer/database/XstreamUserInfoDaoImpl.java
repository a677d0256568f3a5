/*
 * Stores and reads XstreamUserInfoModel rows in a Room database table of the same name. The
 * constructor builds two reusable statements on the given database: an insertion adapter that maps
 * each model's 17 fields to positional SQL parameters, and a statement that deletes every row.
 * insertAll and deleteAll run their writes inside a transaction, so a failure leaves the table
 * unchanged. getAll and getByConnectionId look up each column's position by name once, then copy
 * each row's columns into a fresh model, with SQL NULL text becoming Java null.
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

import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Each instance works against one RoomDatabase; the statements built in the constructor belong to
 * that database and are reused by every later call.
 */
public final class XstreamUserInfoDaoImpl implements Daos.XstreamUserInfoModelDao {
  /**
   * Every query, write and transaction in this class goes through this database.
   */
  public final RoomDatabase db;

  /**
   * Holds the INSERT statement and binds entities into it; insertAll reuses it for every element
   * of its argument array.
   */
  public final EntityInsertionAdapter<XstreamUserInfoModel> __insertionAdapterOfXstreamUserInfoModel;

  /**
   * Shared statement that deleteAll must acquire and release around each use, so the same
   * statement can be reused by later calls.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement helpers; no SQL runs against the table here.
   */
  public XstreamUserInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfXstreamUserInfoModel = new EntityInsertionAdapter<XstreamUserInfoModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The column list order defines parameter positions 1 to 17, which bind must follow
        // exactly. nullif(?, 0) turns a uid of 0 into NULL, so a new model with uid 0 is not
        // stored with key 0; for an INTEGER PRIMARY KEY column SQLite then picks the key. OR ABORT
        // means a constraint violation throws and undoes that statement.
        return "INSERT OR ABORT INTO `XstreamUserInfoModel` (`uid`,`connection_id`,`user_name`,`account_status`,`expiry_date`,`is_trial`,`active_connection`,`created_at`,`max_connection`,`timezone`,`port`,`https_port`,`server_protocol`,`rtmp_port`,`timestamp_now`,`time_now`,`url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 17 placeholders of createQuery in column order; moving a column in one without
      // the other would store values under the wrong column.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
                       final XstreamUserInfoModel entity) {
        // uid and connection_id are bound as integers with no null check; for example, uid 0 is
        // bound here and becomes NULL through nullif in the query.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getConnection_id());
        // Each text field is checked first because bindString does not accept null; a null field
        // is written as SQL NULL instead.
        if (entity.getUser_name() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUser_name());
        }
        if (entity.getAccount_status() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAccount_status());
        }
        if (entity.getExpiry_date() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getExpiry_date());
        }
        if (entity.getIs_trial() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIs_trial());
        }
        if (entity.getActive_connection() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getActive_connection());
        }
        if (entity.getCreated_at() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCreated_at());
        }
        if (entity.getMax_connection() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getMax_connection());
        }
        if (entity.getTimezone() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getTimezone());
        }
        if (entity.getPort() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPort());
        }
        if (entity.getHttps_port() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getHttps_port());
        }
        if (entity.getServer_protocol() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getServer_protocol());
        }
        if (entity.getRtmp_port() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRtmp_port());
        }
        if (entity.getTimestamp_now() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getTimestamp_now());
        }
        if (entity.getTime_now() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getTime_now());
        }
        if (entity.getUrl() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getUrl());
        }
      }
    };
    // Built once with the database; the SQL is supplied by createQuery below.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so running this empties the whole table.
        final String _query = "DELETE From XstreamUserInfoModel";
        return _query;
      }
    };
  }

  /**
   * Writes every given model in one transaction; if, for example, the second of three inserts
   * violates a constraint, the exception skips setTransactionSuccessful and none of the three rows
   * remain. An empty argument still opens and commits a transaction that inserts nothing.
   */
  @Override
  public void insertAll(final XstreamUserInfoModel... users) {
    // Stops this blocking call from running inside a suspending Room transaction.
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      // Binds and executes the INSERT once per element, in array order.
      this.__insertionAdapterOfXstreamUserInfoModel.insert(users);
      this.db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws; without the success mark set, ending the transaction rolls
      // the batch back.
      this.db.endTransaction();
    }
  }

  /**
   * Removes all rows in one transaction and hands the shared statement back afterwards.
   */
  @Override
  public void deleteAll() {
    this.db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released only after it ends, in the outer
    // finally, so the statement is returned even if the delete or the commit fails.
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAll.acquire();
    try {
      this.db.beginTransaction();
      try {
        // The count of deleted rows is not used; deleting from an empty table simply changes
        // nothing.
        _stmt.executeUpdateDelete();
        this.db.setTransactionSuccessful();
      } finally {
        this.db.endTransaction();
      }
    } finally {
      this.__preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Reads the whole table into a new list; an empty table gives an empty list, not null.
   */
  @Override
  public List<XstreamUserInfoModel> getAll() {
    // No ORDER BY, so the list order is whatever SQLite returns.
    final String _sql = "SELECT * From XstreamUserInfoModel ";
    // Takes a pooled query object with zero parameters; it must be released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    // false asks for the live cursor without first copying it into memory; null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      // Each index is looked up once by column name and reused for every row; a column missing
      // from the result makes this throw before any row is read.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trial");
      final int _cursorIndexOfActiveConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "active_connection");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMaxConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "max_connection");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "https_port");
      final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "server_protocol");
      final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_port");
      final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_now");
      final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "time_now");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The list is sized to the row count up front.
      final List<XstreamUserInfoModel> _result = new ArrayList<XstreamUserInfoModel>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one and the
      // loop ends after the last.
      while (_cursor.moveToNext()) {
        final XstreamUserInfoModel _item;
        _item = new XstreamUserInfoModel();
        // uid is read as int and connection_id as long, matching the setters of the model.
        _item.setUid(_cursor.getInt(_cursorIndexOfUid));
        _item.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        final String _tmpUser_name;
        // A NULL column is passed to the setter as null; any other value is read as text. The same
        // pattern repeats for each of the 15 text columns below.
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUser_name = null;
        } else {
          _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        }
        _item.setUser_name(_tmpUser_name);
        final String _tmpAccount_status;
        if (_cursor.isNull(_cursorIndexOfAccountStatus)) {
          _tmpAccount_status = null;
        } else {
          _tmpAccount_status = _cursor.getString(_cursorIndexOfAccountStatus);
        }
        _item.setAccount_status(_tmpAccount_status);
        final String _tmpExpiry_date;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmpExpiry_date = null;
        } else {
          _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _item.setExpiry_date(_tmpExpiry_date);
        final String _tmpIs_trial;
        if (_cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmpIs_trial = null;
        } else {
          _tmpIs_trial = _cursor.getString(_cursorIndexOfIsTrial);
        }
        _item.setIs_trial(_tmpIs_trial);
        final String _tmpActive_connection;
        if (_cursor.isNull(_cursorIndexOfActiveConnection)) {
          _tmpActive_connection = null;
        } else {
          _tmpActive_connection = _cursor.getString(_cursorIndexOfActiveConnection);
        }
        _item.setActive_connection(_tmpActive_connection);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _item.setCreated_at(_tmpCreated_at);
        final String _tmpMax_connection;
        if (_cursor.isNull(_cursorIndexOfMaxConnection)) {
          _tmpMax_connection = null;
        } else {
          _tmpMax_connection = _cursor.getString(_cursorIndexOfMaxConnection);
        }
        _item.setMax_connection(_tmpMax_connection);
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        _item.setTimezone(_tmpTimezone);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _item.setPort(_tmpPort);
        final String _tmpHttps_port;
        if (_cursor.isNull(_cursorIndexOfHttpsPort)) {
          _tmpHttps_port = null;
        } else {
          _tmpHttps_port = _cursor.getString(_cursorIndexOfHttpsPort);
        }
        _item.setHttps_port(_tmpHttps_port);
        final String _tmpServer_protocol;
        if (_cursor.isNull(_cursorIndexOfServerProtocol)) {
          _tmpServer_protocol = null;
        } else {
          _tmpServer_protocol = _cursor.getString(_cursorIndexOfServerProtocol);
        }
        _item.setServer_protocol(_tmpServer_protocol);
        final String _tmpRtmp_port;
        if (_cursor.isNull(_cursorIndexOfRtmpPort)) {
          _tmpRtmp_port = null;
        } else {
          _tmpRtmp_port = _cursor.getString(_cursorIndexOfRtmpPort);
        }
        _item.setRtmp_port(_tmpRtmp_port);
        final String _tmpTimestamp_now;
        if (_cursor.isNull(_cursorIndexOfTimestampNow)) {
          _tmpTimestamp_now = null;
        } else {
          _tmpTimestamp_now = _cursor.getString(_cursorIndexOfTimestampNow);
        }
        _item.setTimestamp_now(_tmpTimestamp_now);
        final String _tmpTime_now;
        if (_cursor.isNull(_cursorIndexOfTimeNow)) {
          _tmpTime_now = null;
        } else {
          _tmpTime_now = _cursor.getString(_cursorIndexOfTimeNow);
        }
        _item.setTime_now(_tmpTime_now);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and then returns the pooled query, whether the loop finished or threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose connection_id matches, or null if none does.
   */
  @Override
  public XstreamUserInfoModel getByConnectionId(final long connectionID) {
    // No LIMIT; if several rows share the connection_id, only the first row returned is used and
    // the rest are ignored.
    final String _sql = "SELECT * From XstreamUserInfoModel WHERE connection_id = ?";
    // Pooled query with one parameter slot, released in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Parameter positions start at 1, matching the single placeholder in the SQL.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionID);
    // Same guard as the other methods: this blocking read must not run inside a suspending Room
    // transaction.
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
      final int _cursorIndexOfConnectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "connection_id");
      final int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "user_name");
      final int _cursorIndexOfAccountStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "account_status");
      final int _cursorIndexOfExpiryDate = CursorUtil.getColumnIndexOrThrow(_cursor, "expiry_date");
      final int _cursorIndexOfIsTrial = CursorUtil.getColumnIndexOrThrow(_cursor, "is_trial");
      final int _cursorIndexOfActiveConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "active_connection");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
      final int _cursorIndexOfMaxConnection = CursorUtil.getColumnIndexOrThrow(_cursor, "max_connection");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPort = CursorUtil.getColumnIndexOrThrow(_cursor, "port");
      final int _cursorIndexOfHttpsPort = CursorUtil.getColumnIndexOrThrow(_cursor, "https_port");
      final int _cursorIndexOfServerProtocol = CursorUtil.getColumnIndexOrThrow(_cursor, "server_protocol");
      final int _cursorIndexOfRtmpPort = CursorUtil.getColumnIndexOrThrow(_cursor, "rtmp_port");
      final int _cursorIndexOfTimestampNow = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp_now");
      final int _cursorIndexOfTimeNow = CursorUtil.getColumnIndexOrThrow(_cursor, "time_now");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final XstreamUserInfoModel _result;
      // moveToFirst is false when no row matches; for example, a connectionID with no stored row
      // skips the mapping and returns null.
      if (_cursor.moveToFirst()) {
        _result = new XstreamUserInfoModel();
        // Same column mapping as getAll, applied to the single first row only.
        _result.setUid(_cursor.getInt(_cursorIndexOfUid));
        _result.setConnection_id(_cursor.getLong(_cursorIndexOfConnectionId));
        final String _tmpUser_name;
        if (_cursor.isNull(_cursorIndexOfUserName)) {
          _tmpUser_name = null;
        } else {
          _tmpUser_name = _cursor.getString(_cursorIndexOfUserName);
        }
        _result.setUser_name(_tmpUser_name);
        final String _tmpAccount_status;
        if (_cursor.isNull(_cursorIndexOfAccountStatus)) {
          _tmpAccount_status = null;
        } else {
          _tmpAccount_status = _cursor.getString(_cursorIndexOfAccountStatus);
        }
        _result.setAccount_status(_tmpAccount_status);
        final String _tmpExpiry_date;
        if (_cursor.isNull(_cursorIndexOfExpiryDate)) {
          _tmpExpiry_date = null;
        } else {
          _tmpExpiry_date = _cursor.getString(_cursorIndexOfExpiryDate);
        }
        _result.setExpiry_date(_tmpExpiry_date);
        final String _tmpIs_trial;
        if (_cursor.isNull(_cursorIndexOfIsTrial)) {
          _tmpIs_trial = null;
        } else {
          _tmpIs_trial = _cursor.getString(_cursorIndexOfIsTrial);
        }
        _result.setIs_trial(_tmpIs_trial);
        final String _tmpActive_connection;
        if (_cursor.isNull(_cursorIndexOfActiveConnection)) {
          _tmpActive_connection = null;
        } else {
          _tmpActive_connection = _cursor.getString(_cursorIndexOfActiveConnection);
        }
        _result.setActive_connection(_tmpActive_connection);
        final String _tmpCreated_at;
        if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
          _tmpCreated_at = null;
        } else {
          _tmpCreated_at = _cursor.getString(_cursorIndexOfCreatedAt);
        }
        _result.setCreated_at(_tmpCreated_at);
        final String _tmpMax_connection;
        if (_cursor.isNull(_cursorIndexOfMaxConnection)) {
          _tmpMax_connection = null;
        } else {
          _tmpMax_connection = _cursor.getString(_cursorIndexOfMaxConnection);
        }
        _result.setMax_connection(_tmpMax_connection);
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        _result.setTimezone(_tmpTimezone);
        final String _tmpPort;
        if (_cursor.isNull(_cursorIndexOfPort)) {
          _tmpPort = null;
        } else {
          _tmpPort = _cursor.getString(_cursorIndexOfPort);
        }
        _result.setPort(_tmpPort);
        final String _tmpHttps_port;
        if (_cursor.isNull(_cursorIndexOfHttpsPort)) {
          _tmpHttps_port = null;
        } else {
          _tmpHttps_port = _cursor.getString(_cursorIndexOfHttpsPort);
        }
        _result.setHttps_port(_tmpHttps_port);
        final String _tmpServer_protocol;
        if (_cursor.isNull(_cursorIndexOfServerProtocol)) {
          _tmpServer_protocol = null;
        } else {
          _tmpServer_protocol = _cursor.getString(_cursorIndexOfServerProtocol);
        }
        _result.setServer_protocol(_tmpServer_protocol);
        final String _tmpRtmp_port;
        if (_cursor.isNull(_cursorIndexOfRtmpPort)) {
          _tmpRtmp_port = null;
        } else {
          _tmpRtmp_port = _cursor.getString(_cursorIndexOfRtmpPort);
        }
        _result.setRtmp_port(_tmpRtmp_port);
        final String _tmpTimestamp_now;
        if (_cursor.isNull(_cursorIndexOfTimestampNow)) {
          _tmpTimestamp_now = null;
        } else {
          _tmpTimestamp_now = _cursor.getString(_cursorIndexOfTimestampNow);
        }
        _result.setTimestamp_now(_tmpTimestamp_now);
        final String _tmpTime_now;
        if (_cursor.isNull(_cursorIndexOfTimeNow)) {
          _tmpTime_now = null;
        } else {
          _tmpTime_now = _cursor.getString(_cursorIndexOfTimeNow);
        }
        _result.setTime_now(_tmpTime_now);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _result.setUrl(_tmpUrl);
      } else {
        // Callers must check for null before using the result.
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether a row was found, not found, or mapping threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list: every column here is read and written as plain integer or text, so no
   * type converters are needed.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
