/*
 * Reads and writes rows of the ConnectionInfoModel table, which stores saved connection profiles
 * with their URLs, credentials, sub-profile links and refresh timestamps. Read methods get a
 * pooled RoomSQLiteQuery, bind their arguments, and copy each cursor row into a new
 * ConnectionInfoModel through a fixed 43-column mapping. In a finally block they close the cursor
 * and then release the query. Write methods take one reusable SharedSQLiteStatement, bind its
 * placeholders and execute it inside a transaction on the same database handle. The statement is
 * released in an outer finally so the next caller can reuse it.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.u1839u1835u182a_2;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.DbUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import u1823u1823u1820.u1836u1823u1825_2;
import u1835u1823u1837.u182du1827u1812_2;

/**
 * Concrete subclass of Daos.ConnectionInfoModelDao whose overrides run SQL against the
 * ConnectionInfoModel table through the database and statements handed to the constructor. Each
 * statement object is shared by every call that uses it, so a call must release the statement
 * before another call can take it.
 */
public final class ConnectionInfoDao extends Daos.ConnectionInfoModelDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ConnectionInfoModel> __insertionAdapterOfConnectionInfoModel;

  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __deleteAdapterOfConnectionInfoModel;

  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __updateAdapterOfConnectionInfoModel;

  /**
   * Prepared statements received through the constructor and stored exactly as given; the shown
   * methods bind and run only the statements listed further down.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByUrl;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll_1;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus;

  public final SharedSQLiteStatement __preparedStmtOfUpdateSyncIds;

  public final SharedSQLiteStatement __preparedStmtOfSetPaused;

  public final SharedSQLiteStatement __preparedStmtOfSetDeletedState;

  public final SharedSQLiteStatement __preparedStmtOfClearAdPartner;

  public final SharedSQLiteStatement __preparedStmtOfSetAdPartnerByDomain;

  public final SharedSQLiteStatement __preparedStmtOfSetHitFilterByDomain;

  public final SharedSQLiteStatement __preparedStmtOfSetDetectorBlockedByDomain;

  public final SharedSQLiteStatement __preparedStmtOfClearCookies;

  /**
   * More caller-supplied statements, assigned one to one from the constructor parameters of the
   * same name.
   */
  public final SharedSQLiteStatement __preparedStmt13;

  public final SharedSQLiteStatement __preparedStmt14;

  public final SharedSQLiteStatement __preparedStmt15;

  public final SharedSQLiteStatement __preparedStmt16;

  public final SharedSQLiteStatement __preparedStmt17;

  public final SharedSQLiteStatement __preparedStmt18;

  public final SharedSQLiteStatement __preparedStmt19;

  public final SharedSQLiteStatement __preparedStmt20;

  public final SharedSQLiteStatement __preparedStmt21;

    /**
     * Database handle that every shown query, update and transaction runs against. The three
     * statements built in the constructor are also created on it, so the statement and the
     * transaction always use the same connection.
     */
    public final RoomDatabase database;

    /**
     * Adapter whose single-model call delete() wraps in a transaction. Its generic type ties it to
     * ConnectionInfoModel rows.
     */
    public final u1839u1835u182a_2<ConnectionInfoModel> connectionInfoInsertionAdapter;

    /**
     * Statement taken from the constructor and stored as given.
     */
    public final SharedSQLiteStatement eighthStatement;

    /**
     * UPDATE that sets subDomainUrl and resolvebeforedomain for the row whose uid matches its
     * third placeholder. It is built in the constructor rather than passed in, and updateDomain is
     * the only method that uses it.
     */
    public final SharedSQLiteStatement clearStatement6;

    /**
     * UPDATE of last_sub_profile_login by exact uid, built in the constructor. Both
     * updateSubProfileLogin and updateSubProfileLoginFlag acquire it, so concurrent calls to
     * either method share this one statement.
     */
    public final SharedSQLiteStatement eleventhStatement;

    /**
     * Statement taken from the constructor and stored unchanged.
     */
    public final SharedSQLiteStatement deleteStatement;

    /**
     * Statement that updateVodUpdatedTime binds with a timestamp at position 1 and a uid at
     * position 2. Its SQL comes from the caller, so that order must match the caller's query text.
     */
    public final SharedSQLiteStatement fifthStatement;

    public final SharedSQLiteStatement flagUpdateAdapter;

    public final androidx.room.u1839u1835u182a_2<ConnectionInfoModel> connectionInfoModelAdapter;

    public final SharedSQLiteStatement clearStatement;

    /**
     * Statement that updateXstreamTimeZone binds as (long, string-or-null, long). The caller-built
     * SQL has to expect exactly that order of three placeholders.
     */
    public final SharedSQLiteStatement clearStatement2;

    /**
     * DELETE keyed on friendly_name, domain_url and sub_profile_name together, built in the
     * constructor for deleteByNameUrlSubProfile.
     */
    public final SharedSQLiteStatement clearStatement5;

    /**
     * Statement that updateLogin binds with a 1/0 flag and then a uid. The matching SQL text is
     * supplied by the caller.
     */
    public final SharedSQLiteStatement fourteenthStatement;

    /**
     * Takes every adapter and statement ready-made except three, which it builds itself on the
     * database parameter. Arguments are matched to fields by position, so reordering parameters
     * silently swaps statements. For example, swapping fifthStatement and flagUpdateAdapter would
     * send the VOD timestamp update to the wrong SQL.
     */
    public ConnectionInfoDao(final RoomDatabase __db,
            final EntityInsertionAdapter<ConnectionInfoModel> __insertionAdapterOfConnectionInfoModel,
            final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __deleteAdapterOfConnectionInfoModel,
            final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __updateAdapterOfConnectionInfoModel,
            final SharedSQLiteStatement __preparedStmtOfDeleteAll,
            final SharedSQLiteStatement __preparedStmtOfDeleteByUrl,
            final SharedSQLiteStatement __preparedStmtOfDeleteAll_1,
            final SharedSQLiteStatement __preparedStmtOfUpdateSyncStatus,
            final SharedSQLiteStatement __preparedStmtOfUpdateSyncIds,
            final SharedSQLiteStatement __preparedStmtOfSetPaused,
            final SharedSQLiteStatement __preparedStmtOfSetDeletedState,
            final SharedSQLiteStatement __preparedStmtOfClearAdPartner,
            final SharedSQLiteStatement __preparedStmtOfSetAdPartnerByDomain,
            final SharedSQLiteStatement __preparedStmtOfSetHitFilterByDomain,
            final SharedSQLiteStatement __preparedStmtOfSetDetectorBlockedByDomain,
            final SharedSQLiteStatement __preparedStmtOfClearCookies,
            final SharedSQLiteStatement __preparedStmt13,
            final SharedSQLiteStatement __preparedStmt14,
            final SharedSQLiteStatement __preparedStmt15,
            final SharedSQLiteStatement __preparedStmt16,
            final SharedSQLiteStatement __preparedStmt17,
            final SharedSQLiteStatement __preparedStmt18,
            final SharedSQLiteStatement __preparedStmt19,
            final SharedSQLiteStatement __preparedStmt20,
            final SharedSQLiteStatement __preparedStmt21,
            final RoomDatabase database,
            final u1839u1835u182a_2<ConnectionInfoModel> connectionInfoInsertionAdapter,
            final SharedSQLiteStatement eighthStatement,
            final SharedSQLiteStatement deleteStatement,
            final SharedSQLiteStatement fifthStatement,
            final SharedSQLiteStatement flagUpdateAdapter,
            final androidx.room.u1839u1835u182a_2<ConnectionInfoModel> connectionInfoModelAdapter,
            final SharedSQLiteStatement clearStatement,
            final SharedSQLiteStatement clearStatement2,
            final SharedSQLiteStatement fourteenthStatement) {
        this.__db = __db;
        this.__insertionAdapterOfConnectionInfoModel = __insertionAdapterOfConnectionInfoModel;
        this.__deleteAdapterOfConnectionInfoModel = __deleteAdapterOfConnectionInfoModel;
        this.__updateAdapterOfConnectionInfoModel = __updateAdapterOfConnectionInfoModel;
        this.__preparedStmtOfDeleteAll = __preparedStmtOfDeleteAll;
        this.__preparedStmtOfDeleteByUrl = __preparedStmtOfDeleteByUrl;
        this.__preparedStmtOfDeleteAll_1 = __preparedStmtOfDeleteAll_1;
        this.__preparedStmtOfUpdateSyncStatus = __preparedStmtOfUpdateSyncStatus;
        this.__preparedStmtOfUpdateSyncIds = __preparedStmtOfUpdateSyncIds;
        this.__preparedStmtOfSetPaused = __preparedStmtOfSetPaused;
        this.__preparedStmtOfSetDeletedState = __preparedStmtOfSetDeletedState;
        this.__preparedStmtOfClearAdPartner = __preparedStmtOfClearAdPartner;
        this.__preparedStmtOfSetAdPartnerByDomain = __preparedStmtOfSetAdPartnerByDomain;
        this.__preparedStmtOfSetHitFilterByDomain = __preparedStmtOfSetHitFilterByDomain;
        this.__preparedStmtOfSetDetectorBlockedByDomain = __preparedStmtOfSetDetectorBlockedByDomain;
        this.__preparedStmtOfClearCookies = __preparedStmtOfClearCookies;
        this.__preparedStmt13 = __preparedStmt13;
        this.__preparedStmt14 = __preparedStmt14;
        this.__preparedStmt15 = __preparedStmt15;
        this.__preparedStmt16 = __preparedStmt16;
        this.__preparedStmt17 = __preparedStmt17;
        this.__preparedStmt18 = __preparedStmt18;
        this.__preparedStmt19 = __preparedStmt19;
        this.__preparedStmt20 = __preparedStmt20;
        this.__preparedStmt21 = __preparedStmt21;
        this.database = database;
        this.connectionInfoInsertionAdapter = connectionInfoInsertionAdapter;
        this.eighthStatement = eighthStatement;
        // Anonymous SharedSQLiteStatement, whose createQuery supplies the SQL once when the
        // statement is first compiled. Later acquires reuse that compiled form while it is free.
        this.clearStatement6 = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The uid is compared with LIKE, which matches text. A numeric uid has no % or _
                // wildcards, so uid 12 matches only the row whose uid text is exactly 12 and never
                // 120.
                return "UPDATE ConnectionInfoModel SET subDomainUrl = ? ,resolvebeforedomain=? WHERE uid LIKE ?";
            }
        };
        this.eleventhStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Two placeholders: the 1/0 flag first, then the uid. Callers must bind them in
                // that order.
                return "UPDATE ConnectionInfoModel SET last_sub_profile_login=? WHERE uid =?";
            }
        };
        this.deleteStatement = deleteStatement;
        this.fifthStatement = fifthStatement;
        this.flagUpdateAdapter = flagUpdateAdapter;
        this.connectionInfoModelAdapter = connectionInfoModelAdapter;
        this.clearStatement = clearStatement;
        this.clearStatement2 = clearStatement2;
        // Unlike clearStatement6 and eleventhStatement, this field has no constructor parameter,
        // so it is always this freshly built delete.
        this.clearStatement5 = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // All three conditions use =, and in SQL = NULL is never true. A null name, URL or
                // sub-profile name therefore removes no rows at all.
                return "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =? AND sub_profile_name=?";
            }
        };
        this.fourteenthStatement = fourteenthStatement;
    }

    /**
     * Reports the classes this DAO depends on. The result is an empty immutable list, so a caller
     * that tries to add to it gets UnsupportedOperationException.
     */
    @u182du1827u1812_2
    public static List<Class<?>> getDependencies() {
        return Collections.emptyList();
    }

    // Static entry points for the private super$ helpers.
    public static void callSuperSaveConnection(ConnectionInfoDao dao, ConnectionInfoModel model) {
        // Forwards to an instance helper on the given dao. A null dao throws NullPointerException
        // here, before any database work starts.
        dao.super$saveConnection(model);
    }

    public static void callSuperUpdateConnection(ConnectionInfoDao dao, ConnectionInfoModel model) {
        // Same forwarding pattern as callSuperSaveConnection, for the update helper.
        dao.super$updateConnection(model);
    }

    public static void callSuperRemoveConnection(ConnectionInfoDao dao, ConnectionInfoModel model) {
        // Same forwarding pattern, for the removal helper. Nothing here opens a transaction, so
        // any transaction handling happens inside the helper itself.
        dao.super$removeConnection(model);
    }

    /**
     * Returns every row whose type matches the pattern, or an empty list when none match. Because
     * SQLite LIKE is case-insensitive for ASCII and treats % and _ as wildcards, "live" also
     * matches "LIVE", and "l%" matches any type starting with l.
     */
    @Override
    public List<ConnectionInfoModel> getByType(String type) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From ConnectionInfoModel WHERE type LIKE ?", 1);
        // A null type is bound as SQL NULL. "type LIKE NULL" is never true, so a null argument
        // always yields an empty list.
        if (type == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, type);
        }
        // Fails fast when called on the main thread instead of running the query there. The
        // statement has been acquired but not yet released at this point, so a throw here leaves
        // it out of the pool.
        this.database.assertNotMainThread();
        // The cursor obtained here is closed in the finally block below, and only after that is
        // the query released.
        Cursor query = u182du1827u1827.u1833u1811u1826_2.ᠧᠢᠬ(this.database, acquire, false, null);
        try {
            // Each int found by column name is used below as the cursor index for that column. The
            // row mapping therefore depends on the names, not on the column order of SELECT *.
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
            // The list is sized to the cursor's row count, so a query with zero rows returns an
            // empty list, never null.
            ArrayList<ConnectionInfoModel> arrayList = new ArrayList<>(query.getCount());
            // moveToNext starts before the first row, so the loop body runs once per row and not
            // at all for an empty result.
            while (query.moveToNext()) {
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                // uid is read as a long with no null check, as are expire_date, the update
                // timestamps and parent_profile_id below.
                connectionInfoModel.setUid(query.getLong(columnIndexOrThrow));
                // Each nullable text column is tested with isNull first, so a NULL column becomes
                // null in the model rather than a string.
                connectionInfoModel.setFriendly_name(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                connectionInfoModel.setType(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
                // Boolean columns are stored as integers: 0 maps to false and any other value maps
                // to true, so 1 and 2 both give true.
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
                // last_login follows the same integer-to-boolean rule as online.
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
                // The isMacKey column is copied into the model through setMacKey.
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
                // A new model is created for every row, so no two list entries share an instance.
                arrayList.add(connectionInfoModel);
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query is released. Releasing returns the query
            // object to a shared pool, and it must not be touched after that.
            query.close();
            acquire.release();
        }
    }

    /**
     * Sets last_sub_profile_login for the row with the given uid. For example, (true, 7) stores 1
     * in that column on row 7. It runs in its own transaction, which commits only if the execute
     * call returns without throwing.
     */
    @Override
    public void updateSubProfileLogin(boolean enabled, long uid) {
        this.database.assertNotMainThread();
        // Takes the shared statement for this update. Until release at the end, other callers of
        // eleventhStatement get a separate instance rather than this one.
        u1836u1823u1825_2 acquire = this.eleventhStatement.acquire();
        // The boolean is passed as 1L or 0L with position 1, and the uid with position 2,
        // following the placeholder order of the UPDATE text.
        acquire.ᠴ᠗᠐(1, enabled ? 1L : 0L);
        acquire.ᠴ᠗᠐(2, uid);
        try {
            // The transaction begins only after binding, and inside the try that releases the
            // statement. A failure while beginning still returns the statement.
            this.database.beginTransaction();
            try {
                acquire.ᠯᠴᠠ();
                // Marking success before endTransaction is what makes the update commit. If the
                // execute call throws, this line is skipped and endTransaction rolls the change
                // back.
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Release runs whether the transaction committed or failed, so the shared statement is
            // always made available again.
            this.eleventhStatement.release(acquire);
        }
    }

    /**
     * Hands the model to connectionInfoInsertionAdapter inside a transaction, which commits only
     * when that call returns normally. The main-thread check comes before the transaction is
     * opened.
     */
    @Override
    public void delete(ConnectionInfoModel connectionInfoModel) {
        this.database.assertNotMainThread();
        this.database.beginTransaction();
        try {
            // An exception from this call skips setTransactionSuccessful, so endTransaction
            // discards whatever the call had written.
            this.connectionInfoInsertionAdapter.ᠶᠣᠥ(connectionInfoModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes a new subDomainUrl and resolvebeforedomain for one uid. Either string may be null and
     * is then stored as SQL NULL. For example, (null, "a", 5) clears subDomainUrl and sets
     * resolvebeforedomain to "a" on row 5.
     */
    @Override
    public void updateDomain(String domain, String beforeDomain, long uid) {
        this.database.assertNotMainThread();
        u1836u1823u1825_2 acquire = this.clearStatement6.acquire();
        // The null checks route each string to a separate call, so a null value is never passed
        // where a string is expected.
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
        // The uid goes to position 3, the LIKE placeholder, after the two new column values.
        acquire.ᠴ᠗᠐(3, uid);
        try {
            this.database.beginTransaction();
            try {
                acquire.ᠯᠴᠠ();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement6.release(acquire);
        }
    }

    /**
     * Returns one row whose last_live_updated_time is not -1, or null when every row has -1 or the
     * table is empty. With no ORDER BY, the row returned is simply the first one the cursor
     * yields.
     */
    @Override
    public ConnectionInfoModel getFirstLiveUpdated() {
        // Rows holding -1 are left out. A NULL timestamp is also left out, because NULL != -1 is
        // not true in SQL.
        final String _sql = "SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room throws here if the call happens inside a suspending transaction on the wrong
        // thread. This method does not check for the main thread.
        database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not wrapped for cancellation, and the null means there
        // is no cancellation signal.
        final Cursor _result = DbUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_result, "uid");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_result, "friendly_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_result, "type");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_result, "online");
            final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "domain_url");
            final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_result, "epg_url");
            final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_result, "vod_url");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_result, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_result, "password");
            final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_result, "epg_mode");
            final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_result, "expire_date");
            final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_result, "epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_result, "group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time");
            final int _cursorIndexOfLastLiveUpdatedTime247 = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time247");
            final int _cursorIndexOfLastVodUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_series_updated_time");
            final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_login");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_result, "user_agent");
            final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndexOrThrow(_result, "resolvebeforedomain");
            final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndexOrThrow(_result, "codelogindata");
            final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndexOrThrow(_result, "iscodemode");
            final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndexOrThrow(_result, "codemodetoken");
            final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_login_profile");
            final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_main_profile");
            final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_sub_profile");
            final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_result, "parent_profile_id");
            final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_id");
            final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_name");
            final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_sub_login_profile");
            final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_sub_profile_login");
            final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_ic_name");
            final int _cursorIndexOfDeviceActiveCode = CursorUtil.getColumnIndexOrThrow(_result, "deviceActiveCode");
            final int _cursorIndexOfIsMacKey = CursorUtil.getColumnIndexOrThrow(_result, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultSeriesCategoryL19");
            final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_result, "isOneStream");
            final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_result, "oneStreamToken");
            final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_result, "xstreamTimeZone");
            final int _cursorIndexOfXstreamDNSID = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSID");
            final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "subDomainUrl");
            final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSTitle");
            final ConnectionInfoModel _result_1;
            // moveToFirst is false on an empty result. Only the first row is mapped, even when
            // several match.
            if (_result.moveToFirst()) {
                _result_1 = new ConnectionInfoModel();
                _result_1.setUid(_result.getLong(_cursorIndexOfUid));
                _result_1.setFriendly_name(_result.isNull(_cursorIndexOfFriendlyName) ? null : _result.getString(_cursorIndexOfFriendlyName));
                _result_1.setType(_result.isNull(_cursorIndexOfType) ? null : _result.getString(_cursorIndexOfType));
                _result_1.setOnline(_result.getInt(_cursorIndexOfOnline) != 0);
                _result_1.setDomain_url(_result.isNull(_cursorIndexOfDomainUrl) ? null : _result.getString(_cursorIndexOfDomainUrl));
                _result_1.setEpg_url(_result.isNull(_cursorIndexOfEpgUrl) ? null : _result.getString(_cursorIndexOfEpgUrl));
                _result_1.setVod_url(_result.isNull(_cursorIndexOfVodUrl) ? null : _result.getString(_cursorIndexOfVodUrl));
                _result_1.setUsername(_result.isNull(_cursorIndexOfUsername) ? null : _result.getString(_cursorIndexOfUsername));
                _result_1.setPassword(_result.isNull(_cursorIndexOfPassword) ? null : _result.getString(_cursorIndexOfPassword));
                _result_1.setEpg_mode(_result.isNull(_cursorIndexOfEpgMode) ? null : _result.getString(_cursorIndexOfEpgMode));
                _result_1.setExpire_date(_result.getLong(_cursorIndexOfExpireDate));
                _result_1.setEpg_offset(_result.isNull(_cursorIndexOfEpgOffset) ? null : _result.getString(_cursorIndexOfEpgOffset));
                _result_1.setGroup_channel_numbering(_result.isNull(_cursorIndexOfGroupChannelNumbering) ? null : _result.getString(_cursorIndexOfGroupChannelNumbering));
                _result_1.setLast_live_updated_time(_result.getLong(_cursorIndexOfLastLiveUpdatedTime));
                _result_1.setLast_live_updated_time247(_result.getLong(_cursorIndexOfLastLiveUpdatedTime247));
                _result_1.setLast_vod_updated_time(_result.getLong(_cursorIndexOfLastVodUpdatedTime));
                _result_1.setLast_series_updated_time(_result.getLong(_cursorIndexOfLastSeriesUpdatedTime));
                _result_1.setLast_login(_result.getInt(_cursorIndexOfLastLogin) != 0);
                _result_1.setUser_agent(_result.isNull(_cursorIndexOfUserAgent) ? null : _result.getString(_cursorIndexOfUserAgent));
                _result_1.setResolvebeforedomain(_result.isNull(_cursorIndexOfResolvebeforedomain) ? null : _result.getString(_cursorIndexOfResolvebeforedomain));
                _result_1.setCodelogindata(_result.isNull(_cursorIndexOfCodelogindata) ? null : _result.getString(_cursorIndexOfCodelogindata));
                _result_1.setIscodemode(_result.isNull(_cursorIndexOfIscodemode) ? null : _result.getString(_cursorIndexOfIscodemode));
                _result_1.setCodemodetoken(_result.isNull(_cursorIndexOfCodemodetoken) ? null : _result.getString(_cursorIndexOfCodemodetoken));
                _result_1.setIs_default_login_profile(_result.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0);
                _result_1.setIs_main_profile(_result.getInt(_cursorIndexOfIsMainProfile) != 0);
                _result_1.setIs_sub_profile(_result.getInt(_cursorIndexOfIsSubProfile) != 0);
                _result_1.setParent_profile_id(_result.getLong(_cursorIndexOfParentProfileId));
                _result_1.setSub_profile_id(_result.isNull(_cursorIndexOfSubProfileId) ? null : _result.getString(_cursorIndexOfSubProfileId));
                _result_1.setSub_profile_name(_result.isNull(_cursorIndexOfSubProfileName) ? null : _result.getString(_cursorIndexOfSubProfileName));
                _result_1.setIs_default_sub_login_profile(_result.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0);
                _result_1.setLast_sub_profile_login(_result.getInt(_cursorIndexOfLastSubProfileLogin) != 0);
                _result_1.setSub_profile_ic_name(_result.isNull(_cursorIndexOfSubProfileIcName) ? null : _result.getString(_cursorIndexOfSubProfileIcName));
                _result_1.setDeviceActiveCode(_result.isNull(_cursorIndexOfDeviceActiveCode) ? null : _result.getString(_cursorIndexOfDeviceActiveCode));
                _result_1.setMacKey(_result.getInt(_cursorIndexOfIsMacKey) != 0);
                _result_1.setDefaultLiveCategoryL19(_result.isNull(_cursorIndexOfDefaultLiveCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultLiveCategoryL19));
                _result_1.setDefaultVodCategoryL19(_result.isNull(_cursorIndexOfDefaultVodCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultVodCategoryL19));
                _result_1.setDefaultSeriesCategoryL19(_result.isNull(_cursorIndexOfDefaultSeriesCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultSeriesCategoryL19));
                _result_1.setOneStream(_result.getInt(_cursorIndexOfIsOneStream) != 0);
                _result_1.setOneStreamToken(_result.isNull(_cursorIndexOfOneStreamToken) ? null : _result.getString(_cursorIndexOfOneStreamToken));
                _result_1.setXstreamTimeZone(_result.isNull(_cursorIndexOfXstreamTimeZone) ? null : _result.getString(_cursorIndexOfXstreamTimeZone));
                _result_1.setXstreamDNSID(_result.isNull(_cursorIndexOfXstreamDNSID) ? null : _result.getString(_cursorIndexOfXstreamDNSID));
                _result_1.setSubDomainUrl(_result.isNull(_cursorIndexOfSubDomainUrl) ? null : _result.getString(_cursorIndexOfSubDomainUrl));
                _result_1.setXstreamDNSTitle(_result.isNull(_cursorIndexOfXstreamDNSTitle) ? null : _result.getString(_cursorIndexOfXstreamDNSTitle));
            } else {
                // Declaring the result final forces exactly one assignment, so both branches must
                // set it. No row means the caller receives null.
                _result_1 = null;
            }
            return _result_1;
        } finally {
            _result.close();
            _statement.release();
        }
    }

    /**
     * Stores the VOD refresh timestamp for one uid in its own transaction. Parameter order is
     * (time, uid), but they bind to positions 1 and 2 of fifthStatement in that same order.
     */
    @Override
    public void updateVodUpdatedTime(final long vod_updatedTime, final long uid) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.fifthStatement.acquire();
        int _argIndex = 1;
        // The positions are spelled out as _argIndex. If the statement's SQL lists uid before the
        // time, the two values land in the wrong columns.
        _stmt.bindLong(_argIndex, vod_updatedTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, uid);
        try {
            this.database.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            // Returned to the shared pool in every case, including when the update or the commit
            // throws.
            this.fifthStatement.release(_stmt);
        }
    }

    /**
     * Returns all rows whose deviceActiveCode equals the argument exactly. Unlike getByType, = has
     * no wildcards and is case-sensitive.
     */
    @Override
    public List<ConnectionInfoModel> getByDeviceActiveCode(final String deviceActiveCode) {
        final String _sql = "SELECT * From ConnectionInfoModel where deviceActiveCode= ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null code binds NULL, and "= NULL" matches nothing, so null returns an empty list. It
        // does not return the rows whose code is missing.
        if (deviceActiveCode == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, deviceActiveCode);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _result = DbUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_result, "uid");
            final int _cursorIndexOfFriendlyName = CursorUtil.getColumnIndexOrThrow(_result, "friendly_name");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_result, "type");
            final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_result, "online");
            final int _cursorIndexOfDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "domain_url");
            final int _cursorIndexOfEpgUrl = CursorUtil.getColumnIndexOrThrow(_result, "epg_url");
            final int _cursorIndexOfVodUrl = CursorUtil.getColumnIndexOrThrow(_result, "vod_url");
            final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_result, "username");
            final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_result, "password");
            final int _cursorIndexOfEpgMode = CursorUtil.getColumnIndexOrThrow(_result, "epg_mode");
            final int _cursorIndexOfExpireDate = CursorUtil.getColumnIndexOrThrow(_result, "expire_date");
            final int _cursorIndexOfEpgOffset = CursorUtil.getColumnIndexOrThrow(_result, "epg_offset");
            final int _cursorIndexOfGroupChannelNumbering = CursorUtil.getColumnIndexOrThrow(_result, "group_channel_numbering");
            final int _cursorIndexOfLastLiveUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time");
            final int _cursorIndexOfLastLiveUpdatedTime247 = CursorUtil.getColumnIndexOrThrow(_result, "last_live_updated_time247");
            final int _cursorIndexOfLastVodUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_vod_updated_time");
            final int _cursorIndexOfLastSeriesUpdatedTime = CursorUtil.getColumnIndexOrThrow(_result, "last_series_updated_time");
            final int _cursorIndexOfLastLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_login");
            final int _cursorIndexOfUserAgent = CursorUtil.getColumnIndexOrThrow(_result, "user_agent");
            final int _cursorIndexOfResolvebeforedomain = CursorUtil.getColumnIndexOrThrow(_result, "resolvebeforedomain");
            final int _cursorIndexOfCodelogindata = CursorUtil.getColumnIndexOrThrow(_result, "codelogindata");
            final int _cursorIndexOfIscodemode = CursorUtil.getColumnIndexOrThrow(_result, "iscodemode");
            final int _cursorIndexOfCodemodetoken = CursorUtil.getColumnIndexOrThrow(_result, "codemodetoken");
            final int _cursorIndexOfIsDefaultLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_login_profile");
            final int _cursorIndexOfIsMainProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_main_profile");
            final int _cursorIndexOfIsSubProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_sub_profile");
            final int _cursorIndexOfParentProfileId = CursorUtil.getColumnIndexOrThrow(_result, "parent_profile_id");
            final int _cursorIndexOfSubProfileId = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_id");
            final int _cursorIndexOfSubProfileName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_name");
            final int _cursorIndexOfIsDefaultSubLoginProfile = CursorUtil.getColumnIndexOrThrow(_result, "is_default_sub_login_profile");
            final int _cursorIndexOfLastSubProfileLogin = CursorUtil.getColumnIndexOrThrow(_result, "last_sub_profile_login");
            final int _cursorIndexOfSubProfileIcName = CursorUtil.getColumnIndexOrThrow(_result, "sub_profile_ic_name");
            final int _cursorIndexOfDeviceActiveCode = CursorUtil.getColumnIndexOrThrow(_result, "deviceActiveCode");
            final int _cursorIndexOfIsMacKey = CursorUtil.getColumnIndexOrThrow(_result, "isMacKey");
            final int _cursorIndexOfDefaultLiveCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultLiveCategoryL19");
            final int _cursorIndexOfDefaultVodCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultVodCategoryL19");
            final int _cursorIndexOfDefaultSeriesCategoryL19 = CursorUtil.getColumnIndexOrThrow(_result, "defaultSeriesCategoryL19");
            final int _cursorIndexOfIsOneStream = CursorUtil.getColumnIndexOrThrow(_result, "isOneStream");
            final int _cursorIndexOfOneStreamToken = CursorUtil.getColumnIndexOrThrow(_result, "oneStreamToken");
            final int _cursorIndexOfXstreamTimeZone = CursorUtil.getColumnIndexOrThrow(_result, "xstreamTimeZone");
            final int _cursorIndexOfXstreamDNSID = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSID");
            final int _cursorIndexOfSubDomainUrl = CursorUtil.getColumnIndexOrThrow(_result, "subDomainUrl");
            final int _cursorIndexOfXstreamDNSTitle = CursorUtil.getColumnIndexOrThrow(_result, "xstreamDNSTitle");
            // Sized to the row count, and like getByType it returns an empty list rather than null
            // when there are no matches.
            final List<ConnectionInfoModel> _result_1 = new ArrayList<ConnectionInfoModel>(_result.getCount());
            while (_result.moveToNext()) {
                final ConnectionInfoModel _item;
                _item = new ConnectionInfoModel();
                _item.setUid(_result.getLong(_cursorIndexOfUid));
                _item.setFriendly_name(_result.isNull(_cursorIndexOfFriendlyName) ? null : _result.getString(_cursorIndexOfFriendlyName));
                _item.setType(_result.isNull(_cursorIndexOfType) ? null : _result.getString(_cursorIndexOfType));
                _item.setOnline(_result.getInt(_cursorIndexOfOnline) != 0);
                _item.setDomain_url(_result.isNull(_cursorIndexOfDomainUrl) ? null : _result.getString(_cursorIndexOfDomainUrl));
                _item.setEpg_url(_result.isNull(_cursorIndexOfEpgUrl) ? null : _result.getString(_cursorIndexOfEpgUrl));
                _item.setVod_url(_result.isNull(_cursorIndexOfVodUrl) ? null : _result.getString(_cursorIndexOfVodUrl));
                _item.setUsername(_result.isNull(_cursorIndexOfUsername) ? null : _result.getString(_cursorIndexOfUsername));
                _item.setPassword(_result.isNull(_cursorIndexOfPassword) ? null : _result.getString(_cursorIndexOfPassword));
                _item.setEpg_mode(_result.isNull(_cursorIndexOfEpgMode) ? null : _result.getString(_cursorIndexOfEpgMode));
                _item.setExpire_date(_result.getLong(_cursorIndexOfExpireDate));
                _item.setEpg_offset(_result.isNull(_cursorIndexOfEpgOffset) ? null : _result.getString(_cursorIndexOfEpgOffset));
                _item.setGroup_channel_numbering(_result.isNull(_cursorIndexOfGroupChannelNumbering) ? null : _result.getString(_cursorIndexOfGroupChannelNumbering));
                _item.setLast_live_updated_time(_result.getLong(_cursorIndexOfLastLiveUpdatedTime));
                _item.setLast_live_updated_time247(_result.getLong(_cursorIndexOfLastLiveUpdatedTime247));
                _item.setLast_vod_updated_time(_result.getLong(_cursorIndexOfLastVodUpdatedTime));
                _item.setLast_series_updated_time(_result.getLong(_cursorIndexOfLastSeriesUpdatedTime));
                _item.setLast_login(_result.getInt(_cursorIndexOfLastLogin) != 0);
                _item.setUser_agent(_result.isNull(_cursorIndexOfUserAgent) ? null : _result.getString(_cursorIndexOfUserAgent));
                _item.setResolvebeforedomain(_result.isNull(_cursorIndexOfResolvebeforedomain) ? null : _result.getString(_cursorIndexOfResolvebeforedomain));
                _item.setCodelogindata(_result.isNull(_cursorIndexOfCodelogindata) ? null : _result.getString(_cursorIndexOfCodelogindata));
                _item.setIscodemode(_result.isNull(_cursorIndexOfIscodemode) ? null : _result.getString(_cursorIndexOfIscodemode));
                _item.setCodemodetoken(_result.isNull(_cursorIndexOfCodemodetoken) ? null : _result.getString(_cursorIndexOfCodemodetoken));
                _item.setIs_default_login_profile(_result.getInt(_cursorIndexOfIsDefaultLoginProfile) != 0);
                _item.setIs_main_profile(_result.getInt(_cursorIndexOfIsMainProfile) != 0);
                _item.setIs_sub_profile(_result.getInt(_cursorIndexOfIsSubProfile) != 0);
                _item.setParent_profile_id(_result.getLong(_cursorIndexOfParentProfileId));
                _item.setSub_profile_id(_result.isNull(_cursorIndexOfSubProfileId) ? null : _result.getString(_cursorIndexOfSubProfileId));
                _item.setSub_profile_name(_result.isNull(_cursorIndexOfSubProfileName) ? null : _result.getString(_cursorIndexOfSubProfileName));
                _item.setIs_default_sub_login_profile(_result.getInt(_cursorIndexOfIsDefaultSubLoginProfile) != 0);
                _item.setLast_sub_profile_login(_result.getInt(_cursorIndexOfLastSubProfileLogin) != 0);
                _item.setSub_profile_ic_name(_result.isNull(_cursorIndexOfSubProfileIcName) ? null : _result.getString(_cursorIndexOfSubProfileIcName));
                _item.setDeviceActiveCode(_result.isNull(_cursorIndexOfDeviceActiveCode) ? null : _result.getString(_cursorIndexOfDeviceActiveCode));
                _item.setMacKey(_result.getInt(_cursorIndexOfIsMacKey) != 0);
                _item.setDefaultLiveCategoryL19(_result.isNull(_cursorIndexOfDefaultLiveCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultLiveCategoryL19));
                _item.setDefaultVodCategoryL19(_result.isNull(_cursorIndexOfDefaultVodCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultVodCategoryL19));
                _item.setDefaultSeriesCategoryL19(_result.isNull(_cursorIndexOfDefaultSeriesCategoryL19) ? null : _result.getString(_cursorIndexOfDefaultSeriesCategoryL19));
                _item.setOneStream(_result.getInt(_cursorIndexOfIsOneStream) != 0);
                _item.setOneStreamToken(_result.isNull(_cursorIndexOfOneStreamToken) ? null : _result.getString(_cursorIndexOfOneStreamToken));
                _item.setXstreamTimeZone(_result.isNull(_cursorIndexOfXstreamTimeZone) ? null : _result.getString(_cursorIndexOfXstreamTimeZone));
                _item.setXstreamDNSID(_result.isNull(_cursorIndexOfXstreamDNSID) ? null : _result.getString(_cursorIndexOfXstreamDNSID));
                _item.setSubDomainUrl(_result.isNull(_cursorIndexOfSubDomainUrl) ? null : _result.getString(_cursorIndexOfSubDomainUrl));
                _item.setXstreamDNSTitle(_result.isNull(_cursorIndexOfXstreamDNSTitle) ? null : _result.getString(_cursorIndexOfXstreamDNSTitle));
                _result_1.add(_item);
            }
            return _result_1;
        } finally {
            _result.close();
            _statement.release();
        }
    }

    /**
     * Updates one row with a numeric value (milli) and a nullable time-zone string. Note the
     * parameter order (uid, milli, zone) differs from the bind order (milli, zone, uid).
     */
    @Override
    public void updateXstreamTimeZone(long uid, long milli, String xstreamTimeZone) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement2.acquire();
        // milli is bound first, as the statement's first placeholder expects, even though uid is
        // the method's first parameter.
        acquire.bindLong(1, milli);
        if (xstreamTimeZone == null) {
            acquire.bindNull(2);
        } else {
            acquire.bindString(2, xstreamTimeZone);
        }
        // uid goes last, at position 3, which is where this statement's WHERE placeholder sits.
        acquire.bindLong(3, uid);
        try {
            this.database.beginTransaction();
            try {
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement2.release(acquire);
        }
    }

    /**
     * Runs bindModel inside a transaction, so everything it writes commits together or not at all.
     * No thread check is made here, so thread rules are left to whatever bindModel runs.
     */
    @Override
    public void bindModelInTransaction(ConnectionInfoModel connectionInfoModel) {
        this.database.beginTransaction();
        try {
            // The call receives this DAO explicitly, and its writes share the transaction opened
            // just above.
            bindModel(this, connectionInfoModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns rows by is_sub_profile. true selects rows storing 1, and false selects rows storing
     * 0; a row holding any other integer, such as 2, matches neither.
     */
    @Override
    public List<ConnectionInfoModel> getSubProfiles(boolean issub) {
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * From ConnectionInfoModel where  is_sub_profile=?", 1);
        // Bound as the int 1 or 0, matching how the flag is read back with getInt != 0.
        acquire.bindLong(1, issub ? 1 : 0);
        this.database.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.database, acquire, false, null);
        try {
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
            ArrayList<ConnectionInfoModel> arrayList = new ArrayList<>(query.getCount());
            // Rows are mapped one per loop pass, in the order the cursor yields them; the SQL has
            // no ORDER BY.
            while (query.moveToNext()) {
                ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
                connectionInfoModel.setUid(query.getLong(columnIndexOrThrow));
                connectionInfoModel.setFriendly_name(query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2));
                connectionInfoModel.setType(query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3));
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
            query.close();
            acquire.release();
        }
    }

    /**
     * Deletes rows matching all three values at once. For example, ("Home", "d1", "Kids") removes
     * only rows where friendly_name is Home, domain_url is d1 and sub_profile_name is Kids, so a
     * row differing in any one of them stays.
     */
    @Override
    public void deleteByNameUrlSubProfile(String friendly_name, String url, String subpname) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement acquire = this.clearStatement5.acquire();
        // Each argument is bound as NULL when null. With the = comparisons in the DELETE, that
        // makes the statement remove nothing.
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
                // The number of deleted rows returned by executeUpdateDelete is discarded, so
                // callers cannot tell whether anything was removed.
                acquire.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearStatement5.release(acquire);
        }
    }

    /**
     * Looks up a uid by exact name and domain. It returns 0 when no row matches, and that is
     * indistinguishable from a real row whose uid is 0.
     */
    @Override
    public long getUidByNameUrl(final String friendly_name, final String domain_url) {
        // Only uid is selected, which is why the result is read from column index 0 below.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT uid From ConnectionInfoModel WHERE friendly_name = ? AND domain_url = ?", 2);
        if (friendly_name == null)
            query.bindNull(1);
        else
            query.bindString(1, friendly_name);
        
        if (domain_url == null)
            query.bindNull(2);
        else
            query.bindString(2, domain_url);
        
        // Throws on the main thread before the query runs. The query object has been acquired but
        // not yet released at that point.
        this.database.assertNotMainThread();
        final Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // 0 is the default result, kept when the cursor has no rows, including when either
            // argument is null and = NULL matches nothing.
            long result = 0L;
            // When several rows share the same name and domain, only the first row's uid is
            // returned.
            if (cursor.moveToFirst())
                result = cursor.getLong(0);
            
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Writes the same column through the same statement as updateSubProfileLogin, binding
     * isSelected as 1 or 0 and then the uid. Both methods hold the shared statement only between
     * acquire and release.
     */
    @Override
    public void updateSubProfileLoginFlag(final boolean isSelected, final long uid) {
        this.database.assertNotMainThread();
        // The acquire happens after the thread check, so a main-thread call throws without
        // touching the shared statement.
        final SupportSQLiteStatement _stmt = this.eleventhStatement.acquire();
        _stmt.bindLong(1, isSelected ? 1L : 0L);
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
            this.eleventhStatement.release(_stmt);
        }
    }

    /**
     * Wraps insertIfAbsentRow in one transaction, so its writes commit only if it returns without
     * throwing. This override replaces the parent's method, so the parent's own version is reached
     * only through superInsertIfAbsentWithUsername.
     */
    @Override
    public void insertIfAbsentWithUsername(final ConnectionInfoModel connectionInfoModel) {
        this.database.beginTransaction();
        try {
            // Receives this DAO so it can run further calls on this instance inside the open
            // transaction.
            insertIfAbsentRow(this, connectionInfoModel);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Stores loggedIn as 1 or 0 for the given uid through fourteenthStatement. It runs in its own
     * transaction, with a main-thread check before the statement is acquired.
     */
    @Override
    public void updateLogin(final boolean loggedIn, final long uid) {
        this.database.assertNotMainThread();
        final SupportSQLiteStatement _stmt = this.fourteenthStatement.acquire();
        // Position 1 takes the flag and position 2 the uid. The caller-supplied SQL must use that
        // placeholder order.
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
            // Released after endTransaction in every path, so a failed update does not keep the
            // statement from other callers.
            this.fourteenthStatement.release(_stmt);
        }
    }

    // Accessors to the base DAO's default implementations
    private void superProcessConnectionInfo(ConnectionInfoModel model) {
        // super calls the parent class's implementation directly, skipping any override defined in
        // this class.
        super.processConnectionInfo(model);
    }

    /**
     * Reaches the parent's storeConnectionInfo, not an override in this class.
     */
    private void superStoreConnectionInfo(ConnectionInfoModel model) {
        super.storeConnectionInfo(model);
    }

    private void superInsertIfAbsentWithUsername(ConnectionInfoModel model) {
        // insertIfAbsentWithUsername is overridden above with a transaction wrapper. This call
        // reaches the parent's version instead, so it runs without that wrapper.
        super.insertIfAbsentWithUsername(model);
    }
}
