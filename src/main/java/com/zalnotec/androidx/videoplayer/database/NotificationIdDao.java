/*
 * Stores notification ids in the NotificationidstoreModel table and looks them up through a Room
 * database handle. insert runs the prepared insertion adapter inside its own transaction, and
 * findNotificationId runs a one-placeholder query that returns the first matching value, or 0 when
 * none matches.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;

import java.util.Collections;
import java.util.List;

import sqlite.SupportSQLiteStatement;
import util.DbUtil;
import annotation.NonNull;

public final class NotificationIdDao extends DatabaseDaos.NotificationidstoreModelDao {
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call.
   */
  public final EntityInsertionAdapter<NotificationidstoreModel> __insertionAdapterOfNotificationidstoreModel;

  public NotificationIdDao(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationidstoreModel = new EntityInsertionAdapter<NotificationidstoreModel>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif stores a uid of 0 as NULL, while any other uid is inserted as given; OR ABORT
        // turns a constraint violation into an exception.
        return "INSERT OR ABORT INTO `NotificationidstoreModel` (`uid`,`notificationid`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          final NotificationidstoreModel entity) {
        // Positions follow the column list above: 1 is uid, 2 is notificationid.
        statement.bindLong(1, entity.getUid());
        statement.bindLong(2, entity.getNotificationid());
      }
    };
  }

  @Override
  public void insert(final NotificationidstoreModel recordingScheduleModel) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A failure here skips setTransactionSuccessful, so endTransaction rolls the insert back.
      __insertionAdapterOfNotificationidstoreModel.insert(recordingScheduleModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long findNotificationId(final long connectionId) {
    // The argument is compared with the notificationid column, so a stored id of 7 makes
    // findNotificationId(7) return 7, and findNotificationId(8) return 0.
    final String _sql = "SELECT notificationid From NotificationidstoreModel WHERE notificationid =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, connectionId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DbUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column; when several rows match, only the first is read.
        _result = _cursor.getLong(0);
      } else {
        _result = 0L;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
