package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.u1839u1835u182a_2;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import u1823u1823u1820.u1836u1823u1825_2;
import u1835u1823u1837.u182du1827u1812_2;

/**
 * Room DAO for ConnectionInfoModel rows. Every query and write first asserts it is not on the main
 * thread, so callers must run these methods on a background thread.
 */
public final class ConnectionInfoDao extends DatabaseDaos.ConnectionInfoModelDao {
    public final RoomDatabase database;
    public final u1839u1835u182a_2<ConnectionInfoModel> connectionInfoInsertionAdapter;
    public final SharedSQLiteStatement eighthStatement;
    public final SharedSQLiteStatement clearStatement6;
    public final SharedSQLiteStatement eleventhStatement;

    @u182du1827u1812_2
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    // Static entry points for the private super$ helpers.
    public static void callSuperSaveConnection(ConnectionInfoDao dao, ConnectionInfoModel model) {
        dao.super$saveConnection(model);
    }

    public static void callSuperUpdateConnection(ConnectionInfoDao dao, ConnectionInfoModel model) {
        dao.super$updateConnection(model);
    }

    public static void callSuperRemoveConnection(ConnectionInfoDao dao, ConnectionInfoModel model) {
        dao.super$removeConnection(model);
    }

    @Override
    public List<ConnectionInfoModel> getByType(String type) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From ConnectionInfoModel WHERE type LIKE ?", 1);
        if (type == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, type);
        }
        this.database.assertNotMainThread();
        Cursor query = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(this.database, acquire, false, null);
        try {
            // Column indices are looked up by name once, before the loop, so the mapping does not
            // depend on the column order that SELECT * returns.
            int columnIndexOrThrow = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "uid");
            int columnIndexOrThrow2 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "friendly_name");
            int columnIndexOrThrow3 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "type");
            int columnIndexOrThrow4 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "online");
            int columnIndexOrThrow5 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "domain_url");
            int columnIndexOrThrow6 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "epg_url");
            int columnIndexOrThrow7 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "vod_url");
            int columnIndexOrThrow8 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "username");
            int columnIndexOrThrow9 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "password");
            int columnIndexOrThrow10 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "epg_mode");
            int columnIndexOrThrow11 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "expire_date");
            int columnIndexOrThrow12 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "epg_offset");
            int columnIndexOrThrow13 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "group_channel_numbering");
            int columnIndexOrThrow14 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "last_live_updated_time");
            int columnIndexOrThrow15 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "last_live_updated_time247");
            int columnIndexOrThrow16 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "last_vod_updated_time");
            int columnIndexOrThrow17 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "last_series_updated_time");
            int columnIndexOrThrow18 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "last_login");
            int columnIndexOrThrow19 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "user_agent");
            int columnIndexOrThrow20 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "resolvebeforedomain");
            int columnIndexOrThrow21 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "codelogindata");
            int columnIndexOrThrow22 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "iscodemode");
            int columnIndexOrThrow23 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "codemodetoken");
            int columnIndexOrThrow24 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "is_default_login_profile");
            int columnIndexOrThrow25 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "is_main_profile");
            int columnIndexOrThrow26 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "is_sub_profile");
            int columnIndexOrThrow27 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "parent_profile_id");
            int columnIndexOrThrow28 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "sub_profile_id");
            int columnIndexOrThrow29 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "sub_profile_name");
            int columnIndexOrThrow30 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "is_default_sub_login_profile");
            int columnIndexOrThrow31 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "last_sub_profile_login");
            int columnIndexOrThrow32 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "sub_profile_ic_name");
            int columnIndexOrThrow33 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "deviceActiveCode");
            int columnIndexOrThrow34 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "isMacKey");
            int columnIndexOrThrow35 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "defaultLiveCategoryL19");
            int columnIndexOrThrow36 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "defaultVodCategoryL19");
            int columnIndexOrThrow37 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "defaultSeriesCategoryL19");
            int columnIndexOrThrow38 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "isOneStream");
            int columnIndexOrThrow39 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "oneStreamToken");
            int columnIndexOrThrow40 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "xstreamTimeZone");
            int columnIndexOrThrow41 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "xstreamDNSID");
            int columnIndexOrThrow42 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "subDomainUrl");
            int columnIndexOrThrow43 = u182du1827u1827.u1820u1834u182f_2.ᠰᠷ᠘(query, "xstreamDNSTitle");
            // The list is sized from the row count. An empty result gives an empty list, never
            // null.
            ArrayList<ConnectionInfoModel> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                // Only nullable text columns check isNull and map NULL to null. Long and int
                // columns are read directly, without that check.
                connectionInfoModel.setUid(query.getLong(columnIndexOrThrow));
                connectionInfoModel.setFriendly_name(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                connectionInfoModel.setType(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                // Booleans are stored as integers, and any nonzero value reads as true. For
                // example, 1 and 2 both give true, and 0 gives false.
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
            // The cursor is closed and the query released even when mapping throws, so the pooled
            // query is always returned.
            query.close();
            acquire.release();
        }
    }

    @Override
    public void updateSubProfileLogin(boolean enabled, long uid) {
        this.database.assertNotMainThread();
        u1836u1823u1825_2 acquire = this.eleventhStatement.acquire();
        acquire.ᠴ᠗᠐(1, enabled ? 1L : 0L);
        acquire.ᠴ᠗᠐(2, uid);
        // The outer finally releases the shared statement even if beginTransaction or execution
        // throws. Without it, later callers would find the statement still held.
        try {
            this.database.beginTransaction();
            try {
                acquire.ᠯᠴᠠ();
                // This line is reached only if execution did not throw. Otherwise endTransaction
                // closes the transaction without committing it.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.eleventhStatement.release(acquire);
        }
    }

    @Override
    public void delete(ConnectionInfoModel connectionInfoModel) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            this.connectionInfoInsertionAdapter.ᠶᠣᠥ(connectionInfoModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updateDomain(String domain, String beforeDomain, long uid) {
        this.database.assertNotMainThread();
        u1836u1823u1825_2 acquire = this.clearStatement6.acquire();
        if (domain == null) {
            acquire.ᠺ᠕ᠣ(1);
        } else {
            acquire.ᠼᠶᠫ(1, domain);
        }
        if (beforeDomain == null) {
            acquire.ᠺ᠕ᠣ(2);
        } else {
            acquire.ᠼᠶᠫ(2, beforeDomain);
        }
        // uid is bound before the transaction begins, so a binding failure never leaves a
        // transaction open.
        acquire.ᠴ᠗᠐(3, uid);
        try {
            this.database.beginTransaction();
            try {
                // The statement executes under the transaction, and the outer finally releases it
                // whether or not the commit succeeds.
                acquire.ᠯᠴᠠ();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement6.release(acquire);
        }
    }
}
