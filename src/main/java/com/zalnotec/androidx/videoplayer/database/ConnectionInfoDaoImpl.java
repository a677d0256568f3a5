/*
 * Maps ConnectionInfoModel objects to rows of the ConnectionInfoModel table through Room. The
 * constructor builds three entity adapters (insert, delete by uid and full-row update) whose bind
 * methods copy each model getter into numbered statement slots. It also builds a set of shared
 * statements, each of which changes or removes rows with one fixed SQL string. All of these
 * objects hold the RoomDatabase passed to the constructor and compile their SQL against it.
 * Strings are bound as text or SQL NULL, booleans as 1 or 0, and the numeric fields as longs.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;

/**
 * Concrete ConnectionInfoDao that keeps one adapter or shared statement per database operation in
 * final fields; all of them are created once in the constructor and reused for the life of the
 * object, so a statement's SQL cannot change after construction.
 */
public final class ConnectionInfoDaoImpl extends DatabaseDaos.ConnectionInfoDao {
  /**
   * Database that every adapter and statement below is tied to; the constructor hands this same
   * instance to each of them.
   */
  public final RoomDatabase __db;

  /**
   * Writes a whole model as a new row; its bind order must stay in step with the column list in
   * its createQuery.
   */
  public final EntityInsertionAdapter<ConnectionInfoModel> __insertionAdapterOfConnectionInfoModel;

  /**
   * Removes the row whose uid equals the model's uid; every other field of the passed model is
   * ignored.
   */
  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __deletionAdapterOfConnectionInfoModel;

  /**
   * Overwrites every column of the row whose uid equals the model's uid; the uid is bound twice,
   * once as a SET value and once for the WHERE clause.
   */
  public final EntityDeletionOrUpdateAdapter<ConnectionInfoModel> __updateAdapterOfConnectionInfoModel;

  /**
   * Room's SharedSQLiteStatement keeps one compiled statement and hands it out on acquire,
   * compiling a fresh one only if the cached one is already in use; callers must release it after
   * executing so it can be reused. This one sets last_live_updated_time to -1 on the uid-matched
   * row.
   */
  public final SharedSQLiteStatement __preparedStmtOfClear;

  /**
   * Sets last_live_updated_time to a bound value; slot 1 is the value and slot 2 the uid.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Sets last_live_updated_time247 to a bound value for the uid-matched row.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearLiveUpdate;

  /**
   * Resets last_vod_updated_time to -1 for the uid-matched row.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteVodLIveUpdateTime;

  /**
   * Sets last_vod_updated_time to a bound value; slot 1 value, slot 2 uid.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateVodLIveUpdateTime;

  /**
   * Resets last_series_updated_time to -1 for the uid-matched row.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteSeriesLIveUpdateTime;

  /**
   * Sets last_series_updated_time to a bound value; slot 1 value, slot 2 uid.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateSeriesLIveUpdateTime;

  /**
   * Writes the is_default_login_profile flag for one uid; callers bind 1 or 0 as with the
   * adapters.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetDefaultUser;

  /**
   * Writes the last_login flag for rows matched by uid LIKE.
   */
  public final SharedSQLiteStatement __preparedStmtOfInsertLastLogin;

  /**
   * Replaces domain_url, resolvebeforedomain, xstreamDNSID and xstreamDNSTitle together; five
   * slots, with the uid last.
   */
  public final SharedSQLiteStatement __preparedStmtOfDoubleLogin;

  /**
   * Replaces subDomainUrl and resolvebeforedomain; three slots, with the uid last.
   */
  public final SharedSQLiteStatement __preparedStmtOfInsertTokenUrl;

  /**
   * Writes last_sub_profile_login for rows matched by uid LIKE.
   */
  public final SharedSQLiteStatement __preparedStmtOfFlagUpdateAdapter;

  /**
   * Sets last_live_updated_time and xstreamTimeZone in one statement, matching the uid by
   * equality.
   */
  public final SharedSQLiteStatement __preparedStmtOfInsertionAdapter;

  /**
   * Writes last_login, matching the uid by equality rather than LIKE.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdate;

  /**
   * Writes last_sub_profile_login, matching the uid by equality.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAllSubProfiles;

  /**
   * Has no parameters; resets last_live_updated_time on every row.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearAllFlag;

  /**
   * Deletes every row whose domain_url equals the bound string.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByDomianUrl;

  /**
   * Deletes all rows in the table.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll3;

  /**
   * Deletes rows matching both friendly_name and domain_url.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete3;

  /**
   * Deletes rows matching friendly_name, domain_url and sub_profile_name together.
   */
  public final SharedSQLiteStatement __preparedStmtOfDelete2;

  /**
   * Only stores SQL strings and binding logic here; Room compiles each statement on first use, so
   * an SQL error or missing column shows up at that first call, not at construction.
   */
  public ConnectionInfoDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConnectionInfoModel = new EntityInsertionAdapter<ConnectionInfoModel>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel value) {
        // Slot 1 goes into nullif(?, 0), so a uid of 0 is inserted as NULL; with an integer
        // primary key SQLite then picks a new uid. A model carrying uid 7 keeps 7.
        statement.bindLong(1, value.getUid());
        // Each nullable string uses bindNull when absent, because leaving a slot unbound would
        // reuse whatever a previous execution of the cached statement bound there.
        if (value.getFriendly_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFriendly_name());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        // SQLite has no boolean type, so flags are stored as integers: true binds 1, false binds
        // 0.
        final int _tmp = value.isOnline() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getDomain_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDomain_url());
        }
        if (value.getEpg_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEpg_url());
        }
        if (value.getVod_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVod_url());
        }
        if (value.getUsername() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUsername());
        }
        if (value.getPassword() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPassword());
        }
        if (value.getEpg_mode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getEpg_mode());
        }
        // expire_date is bound as a plain long with no null branch, so an unset value is stored as
        // whatever primitive default the model returns.
        statement.bindLong(11, value.getExpire_date());
        if (value.getEpg_offset() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getEpg_offset());
        }
        if (value.getGroup_channel_numbering() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getGroup_channel_numbering());
        }
        // Slots 14 to 17 carry the four refresh timestamps, the same columns that the shared
        // statements below reset to -1 or overwrite one at a time.
        statement.bindLong(14, value.getLast_live_updated_time());
        statement.bindLong(15, value.getLast_live_updated_time247());
        statement.bindLong(16, value.getLast_vod_updated_time());
        statement.bindLong(17, value.getLast_series_updated_time());
        final int _tmp_1 = value.isLast_login() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        if (value.getUser_agent() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUser_agent());
        }
        if (value.getResolvebeforedomain() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getResolvebeforedomain());
        }
        if (value.getCodelogindata() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getCodelogindata());
        }
        if (value.getIscodemode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getIscodemode());
        }
        if (value.getCodemodetoken() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCodemodetoken());
        }
        final int _tmp_2 = value.isIs_default_login_profile() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3 = value.isIs_main_profile() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        final int _tmp_4 = value.isIs_sub_profile() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        // parent_profile_id is bound as a number, while sub_profile_id in slot 28 is bound as
        // text.
        statement.bindLong(27, value.getParent_profile_id());
        if (value.getSub_profile_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getSub_profile_id());
        }
        if (value.getSub_profile_name() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getSub_profile_name());
        }
        final int _tmp_5 = value.isIs_default_sub_login_profile() ? 1 : 0;
        statement.bindLong(30, _tmp_5);
        final int _tmp_6 = value.isLast_sub_profile_login() ? 1 : 0;
        statement.bindLong(31, _tmp_6);
        if (value.getSub_profile_ic_name() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getSub_profile_ic_name());
        }
        if (value.getDeviceActiveCode() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getDeviceActiveCode());
        }
        final int _tmp_7 = value.isMacKey() ? 1 : 0;
        statement.bindLong(34, _tmp_7);
        if (value.getDefaultLiveCategoryL19() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getDefaultLiveCategoryL19());
        }
        if (value.getDefaultVodCategoryL19() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getDefaultVodCategoryL19());
        }
        if (value.getDefaultSeriesCategoryL19() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getDefaultSeriesCategoryL19());
        }
        final int _tmp_8 = value.isOneStream() ? 1 : 0;
        statement.bindLong(38, _tmp_8);
        if (value.getOneStreamToken() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getOneStreamToken());
        }
        if (value.getXstreamTimeZone() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getXstreamTimeZone());
        }
        if (value.getXstreamDNSID() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getXstreamDNSID());
        }
        if (value.getSubDomainUrl() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getSubDomainUrl());
        }
        if (value.getXstreamDNSTitle() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getXstreamDNSTitle());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // INSERT OR ABORT makes a clash with an existing uid fail with a constraint error instead
        // of replacing that row; the 43 placeholders map one to one onto the 43 bound slots above.
        return "INSERT OR ABORT INTO `ConnectionInfoModel` (`uid`,`friendly_name`,`type`,`online`,`domain_url`,`epg_url`,`vod_url`,`username`,`password`,`epg_mode`,`expire_date`,`epg_offset`,`group_channel_numbering`,`last_live_updated_time`,`last_live_updated_time247`,`last_vod_updated_time`,`last_series_updated_time`,`last_login`,`user_agent`,`resolvebeforedomain`,`codelogindata`,`iscodemode`,`codemodetoken`,`is_default_login_profile`,`is_main_profile`,`is_sub_profile`,`parent_profile_id`,`sub_profile_id`,`sub_profile_name`,`is_default_sub_login_profile`,`last_sub_profile_login`,`sub_profile_ic_name`,`deviceActiveCode`,`isMacKey`,`defaultLiveCategoryL19`,`defaultVodCategoryL19`,`defaultSeriesCategoryL19`,`isOneStream`,`oneStreamToken`,`xstreamTimeZone`,`xstreamDNSID`,`subDomainUrl`,`xstreamDNSTitle`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfConnectionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel value) {
        // Only the uid is bound, matching the single placeholder in the DELETE.
        statement.bindLong(1, value.getUid());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `ConnectionInfoModel` WHERE `uid` = ?";
      }
    };
    this.__updateAdapterOfConnectionInfoModel = new EntityDeletionOrUpdateAdapter<ConnectionInfoModel>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, final ConnectionInfoModel value) {
        // Slot 1 sets uid to the model's own uid, which leaves the key unchanged for the row found
        // by slot 44.
        statement.bindLong(1, value.getUid());
        if (value.getFriendly_name() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getFriendly_name());
        }
        if (value.getType() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getType());
        }
        final int _tmp = value.isOnline() ? 1 : 0;
        statement.bindLong(4, _tmp);
        if (value.getDomain_url() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getDomain_url());
        }
        if (value.getEpg_url() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getEpg_url());
        }
        if (value.getVod_url() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getVod_url());
        }
        if (value.getUsername() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getUsername());
        }
        if (value.getPassword() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPassword());
        }
        if (value.getEpg_mode() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getEpg_mode());
        }
        statement.bindLong(11, value.getExpire_date());
        if (value.getEpg_offset() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getEpg_offset());
        }
        if (value.getGroup_channel_numbering() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getGroup_channel_numbering());
        }
        statement.bindLong(14, value.getLast_live_updated_time());
        statement.bindLong(15, value.getLast_live_updated_time247());
        statement.bindLong(16, value.getLast_vod_updated_time());
        statement.bindLong(17, value.getLast_series_updated_time());
        final int _tmp_1 = value.isLast_login() ? 1 : 0;
        statement.bindLong(18, _tmp_1);
        if (value.getUser_agent() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getUser_agent());
        }
        if (value.getResolvebeforedomain() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getResolvebeforedomain());
        }
        if (value.getCodelogindata() == null) {
          statement.bindNull(21);
        } else {
          statement.bindString(21, value.getCodelogindata());
        }
        if (value.getIscodemode() == null) {
          statement.bindNull(22);
        } else {
          statement.bindString(22, value.getIscodemode());
        }
        if (value.getCodemodetoken() == null) {
          statement.bindNull(23);
        } else {
          statement.bindString(23, value.getCodemodetoken());
        }
        final int _tmp_2 = value.isIs_default_login_profile() ? 1 : 0;
        statement.bindLong(24, _tmp_2);
        final int _tmp_3 = value.isIs_main_profile() ? 1 : 0;
        statement.bindLong(25, _tmp_3);
        final int _tmp_4 = value.isIs_sub_profile() ? 1 : 0;
        statement.bindLong(26, _tmp_4);
        statement.bindLong(27, value.getParent_profile_id());
        if (value.getSub_profile_id() == null) {
          statement.bindNull(28);
        } else {
          statement.bindString(28, value.getSub_profile_id());
        }
        if (value.getSub_profile_name() == null) {
          statement.bindNull(29);
        } else {
          statement.bindString(29, value.getSub_profile_name());
        }
        final int _tmp_5 = value.isIs_default_sub_login_profile() ? 1 : 0;
        statement.bindLong(30, _tmp_5);
        final int _tmp_6 = value.isLast_sub_profile_login() ? 1 : 0;
        statement.bindLong(31, _tmp_6);
        if (value.getSub_profile_ic_name() == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, value.getSub_profile_ic_name());
        }
        if (value.getDeviceActiveCode() == null) {
          statement.bindNull(33);
        } else {
          statement.bindString(33, value.getDeviceActiveCode());
        }
        final int _tmp_7 = value.isMacKey() ? 1 : 0;
        statement.bindLong(34, _tmp_7);
        if (value.getDefaultLiveCategoryL19() == null) {
          statement.bindNull(35);
        } else {
          statement.bindString(35, value.getDefaultLiveCategoryL19());
        }
        if (value.getDefaultVodCategoryL19() == null) {
          statement.bindNull(36);
        } else {
          statement.bindString(36, value.getDefaultVodCategoryL19());
        }
        if (value.getDefaultSeriesCategoryL19() == null) {
          statement.bindNull(37);
        } else {
          statement.bindString(37, value.getDefaultSeriesCategoryL19());
        }
        final int _tmp_8 = value.isOneStream() ? 1 : 0;
        statement.bindLong(38, _tmp_8);
        if (value.getOneStreamToken() == null) {
          statement.bindNull(39);
        } else {
          statement.bindString(39, value.getOneStreamToken());
        }
        if (value.getXstreamTimeZone() == null) {
          statement.bindNull(40);
        } else {
          statement.bindString(40, value.getXstreamTimeZone());
        }
        if (value.getXstreamDNSID() == null) {
          statement.bindNull(41);
        } else {
          statement.bindString(41, value.getXstreamDNSID());
        }
        if (value.getSubDomainUrl() == null) {
          statement.bindNull(42);
        } else {
          statement.bindString(42, value.getSubDomainUrl());
        }
        if (value.getXstreamDNSTitle() == null) {
          statement.bindNull(43);
        } else {
          statement.bindString(43, value.getXstreamDNSTitle());
        }
        // Slot 44 fills the WHERE clause; if no row has this uid, the update changes nothing and
        // no error is raised.
        statement.bindLong(44, value.getUid());
      }

      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT rolls back this statement if it breaks a constraint, such as a
        // uniqueness rule on another column.
        return "UPDATE OR ABORT `ConnectionInfoModel` SET `uid` = ?,`friendly_name` = ?,`type` = ?,`online` = ?,`domain_url` = ?,`epg_url` = ?,`vod_url` = ?,`username` = ?,`password` = ?,`epg_mode` = ?,`expire_date` = ?,`epg_offset` = ?,`group_channel_numbering` = ?,`last_live_updated_time` = ?,`last_live_updated_time247` = ?,`last_vod_updated_time` = ?,`last_series_updated_time` = ?,`last_login` = ?,`user_agent` = ?,`resolvebeforedomain` = ?,`codelogindata` = ?,`iscodemode` = ?,`codemodetoken` = ?,`is_default_login_profile` = ?,`is_main_profile` = ?,`is_sub_profile` = ?,`parent_profile_id` = ?,`sub_profile_id` = ?,`sub_profile_name` = ?,`is_default_sub_login_profile` = ?,`last_sub_profile_login` = ?,`sub_profile_ic_name` = ?,`deviceActiveCode` = ?,`isMacKey` = ?,`defaultLiveCategoryL19` = ?,`defaultVodCategoryL19` = ?,`defaultSeriesCategoryL19` = ?,`isOneStream` = ?,`oneStreamToken` = ?,`xstreamTimeZone` = ?,`xstreamDNSID` = ?,`subDomainUrl` = ?,`xstreamDNSTitle` = ? WHERE `uid` = ?";
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // -1 sits outside the range of real times, so it marks the live list as never refreshed.
        // The uid is compared with LIKE, which compares text: binding 12 matches uid 12 but not
        // 120.
        final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Two placeholders: the new timestamp first, then the uid pattern; swapping them would
        // write the uid into the time column.
        final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time = ? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearLiveUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same shape as the previous statement, but for last_live_updated_time247.
        final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time247 = ? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVodLIveUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same -1 marker as the live reset, applied to the VOD timestamp.
        final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateVodLIveUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 new VOD time, slot 2 uid.
        final String _query = "UPDATE ConnectionInfoModel SET last_vod_updated_time = ? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteSeriesLIveUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same -1 marker, applied to the series timestamp.
        final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateSeriesLIveUpdateTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 new series time, slot 2 uid.
        final String _query = "UPDATE ConnectionInfoModel SET last_series_updated_time = ? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetDefaultUser = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Changes only the given row; any other row still flagged as default keeps its flag,
        // because this SQL never clears it.
        final String _query = "UPDATE ConnectionInfoModel SET is_default_login_profile = ? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertLastLogin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches the single uid-matched row; other rows' last_login values stay as they are.
        final String _query = "UPDATE ConnectionInfoModel SET last_login = ? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfDoubleLogin = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Four values then the uid: domain_url, resolvebeforedomain, xstreamDNSID,
        // xstreamDNSTitle, uid; binding NULL in any value slot stores NULL there.
        final String _query = "UPDATE ConnectionInfoModel SET domain_url = ?,resolvebeforedomain=?,xstreamDNSID=?, xstreamDNSTitle=? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertTokenUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 subDomainUrl, slot 2 resolvebeforedomain, slot 3 uid.
        final String _query = "UPDATE ConnectionInfoModel SET subDomainUrl = ? ,resolvebeforedomain=? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfFlagUpdateAdapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same target column as the equality-based last_sub_profile_login statement below, but it
        // matches the uid with LIKE.
        final String _query = "UPDATE ConnectionInfoModel SET last_sub_profile_login = ? WHERE uid LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsertionAdapter = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Three slots in order: timestamp, time zone text, uid. The uid here uses plain equality,
        // so binding 12 matches only uid 12.
        final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time=?,xstreamTimeZone=? WHERE uid =?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 flag value, slot 2 uid.
        final String _query = "UPDATE ConnectionInfoModel SET last_login=? WHERE uid =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllSubProfiles = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Slot 1 flag value, slot 2 uid.
        final String _query = "UPDATE ConnectionInfoModel SET last_sub_profile_login=? WHERE uid =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllFlag = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause this marks every stored connection's live list as stale at once.
        final String _query = "UPDATE ConnectionInfoModel SET last_live_updated_time='-1'";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByDomianUrl = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every profile sharing that domain, including sub-profiles; binding NULL matches
        // nothing because NULL never equals NULL in SQL.
        final String _query = "DELETE From ConnectionInfoModel WHERE domain_url=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll3 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Empties the table; rows are deleted but the table and its schema remain.
        final String _query = "DELETE From ConnectionInfoModel";
        return _query;
      }
    };
    this.__preparedStmtOfDelete3 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Both values must match exactly; with two profiles on the same domain, only the one with
        // the given friendly_name is removed.
        final String _query = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete2 = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Adds sub_profile_name to narrow the delete; a row whose sub_profile_name is NULL can
        // never match here, even when NULL is bound.
        final String _query = "DELETE From ConnectionInfoModel WHERE friendly_name =? AND domain_url =? AND sub_profile_name=?";
        return _query;
      }
    };
  }

}
