package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
    public final RoomDatabase database;
    public final SharedSQLiteStatement flagUpdateAdapter;
    public final SharedSQLiteStatement fifthStatement;
    public final SharedSQLiteStatement fourteenthStatement;

    @Override
    public long getUidByNameUrl(final String friendly_name, final String domain_url) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?", 2);
        // A null is bound as SQL NULL, and "= NULL" never matches, so a null name or URL always
        // yields 0.
        if (friendly_name == null)
            query.bindNull(1);
        else
            query.bindString(1, friendly_name);
        
        if (domain_url == null)
            query.bindNull(2);
        else
            query.bindString(2, domain_url);
        
        // Room throws here when called on the main thread, unless the database allows main-thread
        // queries.
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // 0 is returned when no row matches, so callers cannot tell a missing connection from
            // a row whose uid is 0.
            long result = 0L;
            if (cursor.moveToFirst())
                result = cursor.getLong(0);
            
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void updateSubProfileLoginFlag(final boolean isSelected, final long uid) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.fifthStatement.acquire();
        // The flag is stored as an integer: true becomes 1 and false becomes 0.
        _stmt.bindLong(1, isSelected ? 1L : 0L);
        _stmt.bindLong(2, uid);
        try {
            // If the update throws, endTransaction runs without setTransactionSuccessful and the
            // change is rolled back.
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The shared statement must go back to its pool even if the update throws, or later
            // callers cannot reuse it.
            this.fifthStatement.release(_stmt);
        }
    }

    @Override
    public void insertIfAbsentWithUsername(final ConnectionInfoModel connectionInfoModel) {
        this.database.beginTransaction();
        try {
            insertIfAbsentRow(this, connectionInfoModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateLogin(final boolean loggedIn, final long uid) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.fourteenthStatement.acquire();
        _stmt.bindLong(1, loggedIn ? 1L : 0L);
        _stmt.bindLong(2, uid);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.fourteenthStatement.release(_stmt);
        }
    }

    // Accessors to the base DAO's default implementations
    private void superProcessConnectionInfo(ConnectionInfoModel model) {
        super.processConnectionInfo(model);
    }

    private void superStoreConnectionInfo(ConnectionInfoModel model) {
        super.storeConnectionInfo(model);
    }

    private void superInsertIfAbsentWithUsername(ConnectionInfoModel model) {
        super.insertIfAbsentWithUsername(model);
    }
}
