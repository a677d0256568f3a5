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
 * Room data access for ConnectionInfoModel rows. Writes go through shared precompiled statements
 * that are acquired and released around each use. Reads build a pooled query per call and release
 * it when done.
 */
public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
    public final RoomDatabase database;
    public final androidx.room.u1839u1835u182a_2<ConnectionInfoModel> connectionInfoModelAdapter;
    /**
     * Each field holds one compiled statement that is reused across calls. Whatever a method
     * acquires from one of them it must release.
     */
    public final SharedSQLiteStatement clearStatement;
    public final SharedSQLiteStatement clearStatement2;
    public final SharedSQLiteStatement clearStatement5;

    @Override
    public void updateXstreamTimeZone(long uid, long milli, String xstreamTimeZone) {
        this.database.assertNotSuspendingTransaction();
        // The shared statement is reused across calls. Positions 1 to 3 must follow the
        // placeholder order it was compiled with: milli first, then the time zone, then uid.
        SupportSQLiteStatement acquire = this.clearStatement2.acquire();
        acquire.bindLong(1, milli);
        // bindString does not take null, so a null time zone is written as SQL NULL through
        // bindNull.
        if (xstreamTimeZone == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, xstreamTimeZone);
        }
        acquire.bindLong(3, uid);
        // The update runs in its own transaction. If it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls it back.
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The release sits in the outer finally, so the shared statement is handed back even
            // when beginTransaction or the update throws. Otherwise later acquire calls could not
            // reuse it.
            this.clearStatement2.release(acquire);
        }
    }

    @Override
    public void bindModelInTransaction(ConnectionInfoModel connectionInfoModel) {
        // Everything bindModel writes commits together or not at all. An exception skips
        // setTransactionSuccessful, so endTransaction rolls back every change made inside it.
        this.database.beginTransaction();
        try {
            bindModel(this, connectionInfoModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<ConnectionInfoModel> getSubProfiles(boolean issub) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From ConnectionInfoModel where  is_sub_profile=?", 1);
        // SQLite has no boolean type, so the flag is bound as 1 or 0 to match how is_sub_profile
        // is read back below.
        acquire.bindLong(1, issub ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        // false leaves the cursor uncopied, and null passes no cancellation signal, so this read
        // cannot be cancelled once started.
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
            // Indexes are looked up by name once, before the loop, so the column order of SELECT *
            // does not matter. A missing column throws here rather than yielding a model with
            // misread fields.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "uid");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "friendly_name");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "type");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "online");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "domain_url");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "epg_url");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "vod_url");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "username");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "password");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "epg_mode");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "expire_date");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "epg_offset");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "group_channel_numbering");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "last_live_updated_time");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "last_live_updated_time247");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "last_vod_updated_time");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "last_series_updated_time");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "last_login");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "user_agent");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "resolvebeforedomain");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "codelogindata");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query, "iscodemode");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query, "codemodetoken");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query, "is_default_login_profile");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query, "is_main_profile");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query, "is_sub_profile");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query, "parent_profile_id");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query, "sub_profile_id");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query, "sub_profile_name");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query, "is_default_sub_login_profile");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query, "last_sub_profile_login");
            int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query, "sub_profile_ic_name");
            int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query, "deviceActiveCode");
            int columnIndexOrThrow34 = CursorUtil.getColumnIndexOrThrow(query, "isMacKey");
            int columnIndexOrThrow35 = CursorUtil.getColumnIndexOrThrow(query, "defaultLiveCategoryL19");
            int columnIndexOrThrow36 = CursorUtil.getColumnIndexOrThrow(query, "defaultVodCategoryL19");
            int columnIndexOrThrow37 = CursorUtil.getColumnIndexOrThrow(query, "defaultSeriesCategoryL19");
            int columnIndexOrThrow38 = CursorUtil.getColumnIndexOrThrow(query, "isOneStream");
            int columnIndexOrThrow39 = CursorUtil.getColumnIndexOrThrow(query, "oneStreamToken");
            int columnIndexOrThrow40 = CursorUtil.getColumnIndexOrThrow(query, "xstreamTimeZone");
            int columnIndexOrThrow41 = CursorUtil.getColumnIndexOrThrow(query, "xstreamDNSID");
            int columnIndexOrThrow42 = CursorUtil.getColumnIndexOrThrow(query, "subDomainUrl");
            int columnIndexOrThrow43 = CursorUtil.getColumnIndexOrThrow(query, "xstreamDNSTitle");
            // The row count only sizes the list. A query with no matching rows returns an empty
            // list, never null.
            ArrayList<ConnectionInfoModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setUid(query.getLong(columnIndexOrThrow));
                // Text columns check isNull first, so a NULL column is carried into the model as
                // null.
                connectionInfoModel.setFriendly_name(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                connectionInfoModel.setType(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                // Flags are stored as integers, and any non-zero value reads as true.
                connectionInfoModel.setOnline(query.getInt(columnIndexOrThrow4) != 0);
                connectionInfoModel.setDomain_url(query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5));
                connectionInfoModel.setEpg_url(query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6));
                connectionInfoModel.setVod_url(query.isNull(columnIndexOrThrow7) ? null : query.getString(columnIndexOrThrow7));
                connectionInfoModel.setUsername(query.isNull(columnIndexOrThrow8) ? null : query.getString(columnIndexOrThrow8));
                connectionInfoModel.setPassword(query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9));
                connectionInfoModel.setEpg_mode(query.isNull(columnIndexOrThrow10) ? null : query.getString(columnIndexOrThrow10));
                connectionInfoModel.setExpire_date(query.getLong(columnIndexOrThrow11));
                connectionInfoModel.setEpg_offset(query.isNull(columnIndexOrThrow12) ? null : query.getString(columnIndexOrThrow12));
                connectionInfoModel.setGroup_channel_numbering(query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13));
                connectionInfoModel.setLast_live_updated_time(query.getLong(columnIndexOrThrow14));
                connectionInfoModel.setLast_live_updated_time247(query.getLong(columnIndexOrThrow15));
                connectionInfoModel.setLast_vod_updated_time(query.getLong(columnIndexOrThrow16));
                connectionInfoModel.setLast_series_updated_time(query.getLong(columnIndexOrThrow17));
                connectionInfoModel.setLast_login(query.getInt(columnIndexOrThrow18) != 0);
                connectionInfoModel.setUser_agent(query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19));
                connectionInfoModel.setResolvebeforedomain(query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                connectionInfoModel.setCodelogindata(query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
                connectionInfoModel.setIscodemode(query.isNull(columnIndexOrThrow22) ? null : query.getString(columnIndexOrThrow22));
                connectionInfoModel.setCodemodetoken(query.isNull(columnIndexOrThrow23) ? null : query.getString(columnIndexOrThrow23));
                connectionInfoModel.setIs_default_login_profile(query.getInt(columnIndexOrThrow24) != 0);
                connectionInfoModel.setIs_main_profile(query.getInt(columnIndexOrThrow25) != 0);
                connectionInfoModel.setIs_sub_profile(query.getInt(columnIndexOrThrow26) != 0);
                connectionInfoModel.setParent_profile_id(query.getLong(columnIndexOrThrow27));
                connectionInfoModel.setSub_profile_id(query.isNull(columnIndexOrThrow28) ? null : query.getString(columnIndexOrThrow28));
                connectionInfoModel.setSub_profile_name(query.isNull(columnIndexOrThrow29) ? null : query.getString(columnIndexOrThrow29));
                connectionInfoModel.setIs_default_sub_login_profile(query.getInt(columnIndexOrThrow30) != 0);
                connectionInfoModel.setLast_sub_profile_login(query.getInt(columnIndexOrThrow31) != 0);
                connectionInfoModel.setSub_profile_ic_name(query.isNull(columnIndexOrThrow32) ? null : query.getString(columnIndexOrThrow32));
                connectionInfoModel.setDeviceActiveCode(query.isNull(columnIndexOrThrow33) ? null : query.getString(columnIndexOrThrow33));
                connectionInfoModel.setMacKey(query.getInt(columnIndexOrThrow34) != 0);
                connectionInfoModel.setDefaultLiveCategoryL19(query.isNull(columnIndexOrThrow35) ? null : query.getString(columnIndexOrThrow35));
                connectionInfoModel.setDefaultVodCategoryL19(query.isNull(columnIndexOrThrow36) ? null : query.getString(columnIndexOrThrow36));
                connectionInfoModel.setDefaultSeriesCategoryL19(query.isNull(columnIndexOrThrow37) ? null : query.getString(columnIndexOrThrow37));
                connectionInfoModel.setOneStream(query.getInt(columnIndexOrThrow38) != 0);
                connectionInfoModel.setOneStreamToken(query.isNull(columnIndexOrThrow39) ? null : query.getString(columnIndexOrThrow39));
                connectionInfoModel.setXstreamTimeZone(query.isNull(columnIndexOrThrow40) ? null : query.getString(columnIndexOrThrow40));
                connectionInfoModel.setXstreamDNSID(query.isNull(columnIndexOrThrow41) ? null : query.getString(columnIndexOrThrow41));
                connectionInfoModel.setSubDomainUrl(query.isNull(columnIndexOrThrow42) ? null : query.getString(columnIndexOrThrow42));
                connectionInfoModel.setXstreamDNSTitle(query.isNull(columnIndexOrThrow43) ? null : query.getString(columnIndexOrThrow43));
                arrayList.add(connectionInfoModel);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released back to Room's pool. Both happen
            // even if a column lookup or a row read throws.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void deleteByNameUrlSubProfile(String friendly_name, String url, String subpname) {
        // Room asserts that the call is not inside a suspending transaction before any statement
        // is taken from the pool.
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement5.acquire();
        // Each null argument is bound as SQL NULL, since bindString does not take null.
        if (friendly_name == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, friendly_name);
        }
        if (url == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, url);
        }
        if (subpname == null) {
            acquire.bindNull(3);
        } else {
            acquire.bindString(3, subpname);
        }
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // The statement is handed back in the outer finally, so it stays reusable even if the
            // delete or the transaction calls fail.
            this.clearStatement5.release(acquire);
        }
    }
}
