/*
 * Defines the concrete Room database behind AppDatabase. It builds the SQLite open helper whose
 * callbacks create, drop, open and validate twenty-two tables, and it hands out one lazily built
 * DAO implementation per accessor. On each open, RoomOpenHelper either runs createAllTables for a
 * new file or checks the hash stored in room_master_table. onValidateSchema then compares a
 * hard-coded description of every table with what is on disk. onOpen keeps the connection,
 * switches on foreign-key enforcement and starts invalidation tracking, so cascading deletes from
 * ConnectionInfoModel and change notifications both depend on it. The DAO getters share this
 * instance as their lock, and clearAllTables empties every table in one transaction.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.zalnotec.androidx.videoplayer.database.dao.AppDesignDao;
import com.zalnotec.androidx.videoplayer.database.dao.ArchiveDao;
import com.zalnotec.androidx.videoplayer.database.dao.CategoryDao;
import com.zalnotec.androidx.videoplayer.database.ConnectionInfoDao;
import com.zalnotec.androidx.videoplayer.database.EPGModelDescriptionDao;
import com.zalnotec.androidx.videoplayer.database.EpgDao;
import com.zalnotec.androidx.videoplayer.database.ExternalAppDao;
import com.zalnotec.androidx.videoplayer.database.dao.ExternalPlayerDao;
import com.zalnotec.androidx.videoplayer.database.FavouriteDao;
import com.zalnotec.androidx.videoplayer.database.dao.HistoryDao;
import com.zalnotec.androidx.videoplayer.database.dao.LiveChannelDao;
import com.zalnotec.androidx.videoplayer.database.dao.LiveChannelForScDao;
import com.zalnotec.androidx.videoplayer.database.LiveChannelModel247Dao;
import com.zalnotec.androidx.videoplayer.database.dao.MenuDao;
import com.zalnotec.androidx.videoplayer.database.NotificationIdDao;
import com.zalnotec.androidx.videoplayer.database.dao.ParentalControlDao;
import com.zalnotec.androidx.videoplayer.database.dao.PluginsDao;
import com.zalnotec.androidx.videoplayer.database.dao.PrivateMenuDao;
import com.zalnotec.androidx.videoplayer.database.RecordingScheduleDao;
import com.zalnotec.androidx.videoplayer.database.dao.RemoteConfigDao;
import com.zalnotec.androidx.videoplayer.database.ResponseModelDao;
import com.zalnotec.androidx.videoplayer.database.dao.SeriesDao;
import com.zalnotec.androidx.videoplayer.database.dao.VodDao;
import com.zalnotec.androidx.videoplayer.database.WatchedEpisodeHistoryDao;
import com.zalnotec.androidx.videoplayer.database.dao.WatchedVodSeriesHistoryDao;
import com.zalnotec.androidx.videoplayer.database.dao.XstreamUserInfoDao;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose abstract DAO accessors from AppDatabase are implemented below. One
 * instance owns the DAO caches, the open helper built by createOpenHelper and the tracker built by
 * createInvalidationTracker, and each DAO it creates is bound to this instance only. The warning
 * suppression covers raw collection types and deprecated Room APIs used in the overrides; it
 * changes diagnostics only, not behaviour.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is assigned at most once, by its getter, while holding the lock
  // on this instance. volatile makes the unlocked first read in the getter see a fully constructed
  // object when another thread published it, which the double-checked pattern below relies on. The
  // fields are also public and writable, so anything assigning them directly bypasses that lock.
  public volatile XstreamUserInfoDao xstreamUserInfoDao;

  // Cached result of getConnectionInfoDao, following the same write-once rule as the other DAO
  // fields.
  public volatile ConnectionInfoDao connectionInfoDao;

  public volatile EpgDao epgDao;

  public volatile LiveChannelDao liveChannelDao;

  public volatile VodDao vodDao;

  public volatile SeriesDao seriesDao;

  public volatile HistoryDao historyDao;

  public volatile ExternalPlayerDao externalPlayerDao;

  public volatile RecordingScheduleDao recordingScheduleDao;

  public volatile AppDesignDao appDesignDao;

  public volatile PrivateMenuDao privateMenuDao;

  public volatile LiveChannelForScDao liveChannelForScDao;

  // The field name says NotificationIdStore while its type is NotificationIdDao;
  // getNotificationIdStoreDao reads and writes it, so a rename has to change both together.
  public volatile NotificationIdDao notificationIdStoreDao;

  public volatile PluginsDao pluginsDao;

  public volatile ExternalAppDao externalAppDao;

  // Holds a WatchedEpisodeHistoryDao although the field and getter are named watchedEpisode; only
  // the getter writes it.
  public volatile WatchedEpisodeHistoryDao watchedEpisodeDao;

  public volatile RemoteConfigDao remoteConfigDao;

  public volatile ResponseModelDao responseModelDao;

  // Holds the LiveChannelModel247Dao implementation, created in getLiveChannel247Dao.
  public volatile LiveChannelModel247Dao liveChannel247Dao;

  public volatile WatchedVodSeriesHistoryDao watchedVodSeriesHistoryDao;

  public volatile EPGModelDescriptionDao epgModelDescriptionDao;

  public volatile MenuDao menuDao;

  // This field and the three after it are cached and guarded exactly like the earlier DAOs, and
  // each has its own entry in getRequiredTypeConverters.
  public volatile CategoryDao categoryDao;

  public volatile FavouriteDao favouriteDao;

  public volatile ParentalControlDao parentalControlDao;

  public volatile ArchiveDao archiveDao;

  // Builds the platform open helper and hands it to RoomDatabase. It wraps the schema delegate
  // below in a RoomOpenHelper callback together with two hashes, then asks the configured factory
  // for a helper carrying the database name and that callback. Nothing is opened here: the create,
  // upgrade and open hooks run on the first getWritableDatabase or getReadableDatabase call, as
  // clearAllTables does.
  @Override
  @NonNull
  public SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // Schema version 50 is compared with the file's user_version to choose between the create
    // path, the upgrade path and a plain open. The first hash after the delegate must equal the
    // value written into room_master_table in createAllTables. RoomOpenHelper compares it on later
    // opens and refuses a file whose stored hash differs when no migration ran.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(50) {
      // Runs only when the file is new, inside the helper's create transaction, so a failure in
      // any statement leaves no partial schema. Every statement says IF NOT EXISTS, so a table
      // that already exists keeps its old layout instead of being replaced. That is why
      // dropAllTables has to name every table before this runs on a destructive path.
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // XstreamUserInfoModel is created before ConnectionInfoModel even though its foreign key
        // names that table. SQLite accepts a reference to a table that does not exist yet and only
        // resolves it when rows are written, so this order is legal. It has seventeen columns; uid
        // is the autoincrement key and connection_id must point at a ConnectionInfoModel uid.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `XstreamUserInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `user_name` TEXT, `account_status` TEXT, `expiry_date` TEXT, `is_trial` TEXT, `active_connection` TEXT, `created_at` TEXT, `max_connection` TEXT, `timezone` TEXT, `port` TEXT, `https_port` TEXT, `server_protocol` TEXT, `rtmp_port` TEXT, `timestamp_now` TEXT, `time_now` TEXT, `url` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // ConnectionInfoModel is the parent that every foreign key in this schema refers to
        // through uid, and it has none of its own. It has forty-three columns, and isMacKey is the
        // only column in the whole schema with a DEFAULT. The validator expects that default as
        // the string "0", so it has to stay in step with this statement.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ConnectionInfoModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `friendly_name` TEXT, `type` TEXT, `online` INTEGER NOT NULL, `domain_url` TEXT, `epg_url` TEXT, `vod_url` TEXT, `username` TEXT, `password` TEXT, `epg_mode` TEXT, `expire_date` INTEGER NOT NULL, `epg_offset` TEXT, `group_channel_numbering` TEXT, `last_live_updated_time` INTEGER NOT NULL, `last_live_updated_time247` INTEGER NOT NULL, `last_vod_updated_time` INTEGER NOT NULL, `last_series_updated_time` INTEGER NOT NULL, `last_login` INTEGER NOT NULL, `user_agent` TEXT, `resolvebeforedomain` TEXT, `codelogindata` TEXT, `iscodemode` TEXT, `codemodetoken` TEXT, `is_default_login_profile` INTEGER NOT NULL, `is_main_profile` INTEGER NOT NULL, `is_sub_profile` INTEGER NOT NULL, `parent_profile_id` INTEGER NOT NULL, `sub_profile_id` TEXT, `sub_profile_name` TEXT, `is_default_sub_login_profile` INTEGER NOT NULL, `last_sub_profile_login` INTEGER NOT NULL, `sub_profile_ic_name` TEXT, `deviceActiveCode` TEXT, `isMacKey` INTEGER NOT NULL DEFAULT 0, `defaultLiveCategoryL19` TEXT, `defaultVodCategoryL19` TEXT, `defaultSeriesCategoryL19` TEXT, `isOneStream` INTEGER NOT NULL, `oneStreamToken` TEXT, `xstreamTimeZone` TEXT, `xstreamDNSID` TEXT, `subDomainUrl` TEXT, `xstreamDNSTitle` TEXT)");
        // Programme rows tied to a connection. With ON DELETE CASCADE and enforcement switched on
        // in onOpen, deleting the ConnectionInfoModel row with uid 3 also deletes every EPGModel
        // row whose connection_id is 3. ON UPDATE NO ACTION means changing a parent uid is
        // rejected while child rows still point at it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `epg_channel_id` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Twenty-five columns, all INTEGER ones NOT NULL and all TEXT ones nullable.
        // LiveChannelModel247 further down repeats this exact column list under another name, so a
        // change to one table has to be made to the other separately, together with its validation
        // block.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Twenty-two columns. Compared with LiveChannelModel it adds rating, rating_5based and
        // container_extension, and lacks tv_archive, set_as_default, channelarchive and the two
        // link columns. It cascades on connection delete like the other child tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VodModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `rating` INTEGER NOT NULL, `rating_5based` INTEGER NOT NULL, `added` TEXT, `custom_sid` TEXT, `container_extension` TEXT, `direct_source` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `epg_channel_id` TEXT, `user_agent` TEXT, `default_category_index` INTEGER NOT NULL, `archive` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Twenty-six columns with series_id in place of stream_id. `cast` is wrapped in backticks
        // here because CAST is an SQL keyword and the statement would not parse without quoting.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `series_id` TEXT, `stream_icon` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `last_modified` TEXT, `rating` INTEGER NOT NULL, `rating_5based` INTEGER NOT NULL, `backdrop_image` TEXT, `youtube_trailer` TEXT, `episode_run_time` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `epg_channel_id` TEXT, `user_agent` TEXT, `default_category_index` INTEGER NOT NULL, `archive` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Five columns. timedate is TEXT, so any ordering or comparison done on it in SQL is a
        // string comparison, not a numeric one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `stream_id` TEXT, `stream_type` TEXT, `timedate` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Has no connection_id and no foreign key, so its rows are not tied to any connection and
        // survive when connections are deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalPlayerModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_name` TEXT, `player_package_name` TEXT)");
        // Ten columns. startTime and endTime are NOT NULL integers named in camelCase, unlike
        // start_time in the EPG tables; the validation map below uses the same spelling.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RecordingScheduleModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `showName` TEXT, `channelName` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `status` TEXT, `url` TEXT, `pkgname` TEXT, `recordpath` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // byteArray is the only BLOB column in the schema and is nullable, so a design row can
        // exist with only its text columns set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AppDesignModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `media_type` TEXT, `urls` TEXT, `byteArray` BLOB)");
        // Apart from uid, every column is nullable TEXT, status included. There is no connection
        // link.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrivateMenuModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addition_app_icon` TEXT, `addition_app_name` TEXT, `addition_app_pkg` TEXT, `addition_app_url` TEXT, `addition_app_status` TEXT)");
        // Here the autoincrement key is ids, and uid is an ordinary NOT NULL integer, so the same
        // uid value may appear in many rows. connection_id is present but carries no foreign key.
        // Deleting connection 3 therefore leaves its rows here in place, unlike the live channel
        // tables. Thirty columns, including copied programme fields and channelstatus.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModelforsc` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, `channelstatus` TEXT, `linkM3u8` TEXT, `linkTS` TEXT)");
        // Two columns, both NOT NULL integers.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationidstoreModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `notificationid` INTEGER NOT NULL)");
        // The key is ids again. version is the only INTEGER column in the schema declared without
        // NOT NULL, so it accepts null; the validator mirrors that with a false not-null flag.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PluginsModel` (`ids` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `version` INTEGER, `playstore_url` TEXT, `apk_url` TEXT, `status` INTEGER NOT NULL, `pkg_name` TEXT)");
        // Same columns as ExternalPlayerModel plus isadded, which is stored as TEXT rather than
        // INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ExternalAppModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `player_name` TEXT, `player_package_name` TEXT, `isadded` TEXT)");
        // HistoryModel's five columns plus episodename, with the same cascade from
        // ConnectionInfoModel.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedEpisodeHistoryModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `stream_id` TEXT, `stream_type` TEXT, `timedate` TEXT, `episodename` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // A single nullable TEXT payload column beside the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `RemoteConfigModelFordb` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `remoteconfig` TEXT)");
        // Same two-column shape as RemoteConfigModelFordb, with the payload column named after the
        // table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResponseModelFordb` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `responseModelFordb` TEXT)");
        // Same twenty-five columns as LiveChannelModel and the same cascade. Deleting a connection
        // empties its rows in both tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LiveChannelModel247` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `category_id` TEXT, `category_name` TEXT, `num` INTEGER NOT NULL, `name` TEXT, `stream_type` TEXT, `stream_id` TEXT, `stream_icon` TEXT, `epg_channel_id` TEXT, `user_agent` TEXT, `added` TEXT, `custom_sid` TEXT, `tv_archive` TEXT, `direct_source` TEXT, `tv_archive_duration` TEXT, `parental_control` INTEGER NOT NULL, `favourite` INTEGER NOT NULL, `channel_count_per_group` INTEGER NOT NULL, `default_category_index` INTEGER NOT NULL, `set_as_default` INTEGER NOT NULL, `archive` INTEGER NOT NULL, `channelarchive` INTEGER NOT NULL, `linkM3u8` TEXT, `linkTS` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Twelve columns. Apart from uid and connection_id every value is TEXT, including
        // totallength and currentlyplayedlength and the flag-like isvod, isseriesepisode and
        // isvlc, so no numeric comparison on them happens in SQL without a cast.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WatchedVodSeriesHistoryTimeModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `stream_id` TEXT, `stream_type` TEXT, `firstwatcheddatetime` TEXT, `playname` TEXT, `totallength` TEXT, `currentlyplayedlength` TEXT, `isvod` TEXT, `isseriesepisode` TEXT, `playingurl` TEXT, `isvlc` TEXT, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Column for column the same as EPGModel, including the cascade, but validated under its
        // own name and entity class.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `EPGModelDescription` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `connection_id` INTEGER NOT NULL, `programme_title` TEXT, `programme_desc` TEXT, `epg_channel_id` TEXT, `start_time` INTEGER NOT NULL, `end_time` INTEGER NOT NULL, FOREIGN KEY(`connection_id`) REFERENCES `ConnectionInfoModel`(`uid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Five columns; menuIcon, menuConstant and isMenuShown are NOT NULL integers, so rows must
        // always carry all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MenuModel` (`uid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menuName` TEXT, `menuIcon` INTEGER NOT NULL, `menuConstant` INTEGER NOT NULL, `isMenuShown` INTEGER NOT NULL)");
        // Room's bookkeeping table, not an entity. It is not part of dropAllTables, clearAllTables
        // or the invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on primary key 42 keeps exactly one row, even if createAllTables runs
        // twice. The stored string has to match the first hash passed to RoomOpenHelper; otherwise
        // the next open of this file fails the integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '734b124e8c00fe5e75092ae011f011f8')");
      }

      // Runs on destructive paths, where existing data is discarded instead of migrated. It
      // removes every entity table but keeps room_master_table, whose row createAllTables then
      // replaces. After dropping, it tells each registered callback that a destructive migration
      // happened.
      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        // The child table XstreamUserInfoModel goes before its parent ConnectionInfoModel on the
        // next statement; the other child tables follow afterwards.
        _db.execSQL("DROP TABLE IF EXISTS `XstreamUserInfoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ConnectionInfoModel`");
        _db.execSQL("DROP TABLE IF EXISTS `EPGModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveChannelModel`");
        _db.execSQL("DROP TABLE IF EXISTS `VodModel`");
        _db.execSQL("DROP TABLE IF EXISTS `SeriesModel`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ExternalPlayerModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RecordingScheduleModel`");
        _db.execSQL("DROP TABLE IF EXISTS `AppDesignModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PrivateMenuModel`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveChannelModelforsc`");
        _db.execSQL("DROP TABLE IF EXISTS `NotificationidstoreModel`");
        _db.execSQL("DROP TABLE IF EXISTS `PluginsModel`");
        _db.execSQL("DROP TABLE IF EXISTS `ExternalAppModel`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchedEpisodeHistoryModel`");
        _db.execSQL("DROP TABLE IF EXISTS `RemoteConfigModelFordb`");
        _db.execSQL("DROP TABLE IF EXISTS `ResponseModelFordb`");
        _db.execSQL("DROP TABLE IF EXISTS `LiveChannelModel247`");
        _db.execSQL("DROP TABLE IF EXISTS `WatchedVodSeriesHistoryTimeModel`");
        _db.execSQL("DROP TABLE IF EXISTS `EPGModelDescription`");
        // MenuModel is the last of the twenty-two. A table added to createAllTables needs a
        // matching drop here, or a destructive migration would keep it and IF NOT EXISTS would
        // preserve its old columns.
        _db.execSQL("DROP TABLE IF EXISTS `MenuModel`");
        // mCallbacks holds the RoomDatabase callbacks registered on the builder and is null when
        // none were added, hence the guard. The size is read once, and callbacks run in
        // registration order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables has built a new file. It only forwards to the registered
      // callbacks, so anything they insert there already sees every table.
      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration, and before any DAO query sees the
      // connection.
      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        // Stores the connection in RoomDatabase's field first, so that code triggered from the
        // steps and callbacks below already finds an open database.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the tracker from createInvalidationTracker on this connection, so writes to the
        // twenty-two tracked tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations and removes Room's FTS sync triggers so migrations can alter
      // tables. The tracker's shadow-table map is empty, so this only matters if the file still
      // holds such triggers.
      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty, so this class adds no step after migrations.
      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      // For each table, in creation order, it builds a TableInfo from hard-coded column,
      // foreign-key and index sets and compares it with the table as read from the open file. The
      // first mismatch returns false with an Expected/Found message, and the remaining tables are
      // not checked. For example, an on-disk VodModel without archive reads back twenty-one
      // columns against twenty-two expected, and SeriesModel onward is never examined.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // The capacity 17 equals the column count. HashMap rounds it up to 32 buckets with a
        // resize threshold of 24, so the seventeen puts never resize. Every block below sizes its
        // map the same way.
        final HashMap<String, TableInfo.Column> _columnsXstreamUserInfoModel = new HashMap<String, TableInfo.Column>(17);
        // Column arguments are name, declared type, not-null flag, primary-key position and
        // default value. uid is position 1 and every other column is 0, and no column but isMacKey
        // has a default.
        _columnsXstreamUserInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // connection_id is NOT NULL. The foreign key below also requires the id to exist in
        // ConnectionInfoModel once onOpen has switched enforcement on.
        _columnsXstreamUserInfoModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("account_status", new TableInfo.Column("account_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("expiry_date", new TableInfo.Column("expiry_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("is_trial", new TableInfo.Column("is_trial", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("active_connection", new TableInfo.Column("active_connection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("created_at", new TableInfo.Column("created_at", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("max_connection", new TableInfo.Column("max_connection", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("port", new TableInfo.Column("port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("https_port", new TableInfo.Column("https_port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("server_protocol", new TableInfo.Column("server_protocol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("rtmp_port", new TableInfo.Column("rtmp_port", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("timestamp_now", new TableInfo.Column("timestamp_now", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("time_now", new TableInfo.Column("time_now", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsXstreamUserInfoModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // ForeignKey arguments are referenced table, on-delete action, on-update action, local
        // columns and referenced columns. CASCADE and NO ACTION have to match the CREATE TABLE
        // clause exactly, or the comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysXstreamUserInfoModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysXstreamUserInfoModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        // The index set is empty because the CREATE statement declares no index, and the expected
        // and found descriptions must agree.
        final HashSet<TableInfo.Index> _indicesXstreamUserInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoXstreamUserInfoModel = new TableInfo("XstreamUserInfoModel", _columnsXstreamUserInfoModel, _foreignKeysXstreamUserInfoModel, _indicesXstreamUserInfoModel);
        final TableInfo _existingXstreamUserInfoModel = TableInfo.read(_db, "XstreamUserInfoModel");
        // Equality covers table name, columns, foreign keys and indices, so a type, nullability,
        // default or cascade change on either side is enough to fail.
        if (!_infoXstreamUserInfoModel.equals(_existingXstreamUserInfoModel)) {
          // The message names the table and its entity class and prints both descriptions. This is
          // the text that appears when the open is refused, so a mismatch can be read by comparing
          // Expected with Found.
          return new RoomOpenHelper.ValidationResult(false, "XstreamUserInfoModel(com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel).\n"
              + " Expected:\n" + _infoXstreamUserInfoModel + "\n"
              + " Found:\n" + _existingXstreamUserInfoModel);
        }
        // Forty-three columns, the widest table. HashMap rounds 43 up to 64 buckets with threshold
        // 48, so again no resize.
        final HashMap<String, TableInfo.Column> _columnsConnectionInfoModel = new HashMap<String, TableInfo.Column>(43);
        _columnsConnectionInfoModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("friendly_name", new TableInfo.Column("friendly_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // online and the other INTEGER columns here are NOT NULL, which the not-null flag of true
        // mirrors.
        _columnsConnectionInfoModel.put("online", new TableInfo.Column("online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("domain_url", new TableInfo.Column("domain_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("epg_url", new TableInfo.Column("epg_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("vod_url", new TableInfo.Column("vod_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("epg_mode", new TableInfo.Column("epg_mode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("expire_date", new TableInfo.Column("expire_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("epg_offset", new TableInfo.Column("epg_offset", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("group_channel_numbering", new TableInfo.Column("group_channel_numbering", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("last_live_updated_time", new TableInfo.Column("last_live_updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("last_live_updated_time247", new TableInfo.Column("last_live_updated_time247", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("last_vod_updated_time", new TableInfo.Column("last_vod_updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("last_series_updated_time", new TableInfo.Column("last_series_updated_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("last_login", new TableInfo.Column("last_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("resolvebeforedomain", new TableInfo.Column("resolvebeforedomain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("codelogindata", new TableInfo.Column("codelogindata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("iscodemode", new TableInfo.Column("iscodemode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("codemodetoken", new TableInfo.Column("codemodetoken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("is_default_login_profile", new TableInfo.Column("is_default_login_profile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("is_main_profile", new TableInfo.Column("is_main_profile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("is_sub_profile", new TableInfo.Column("is_sub_profile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("parent_profile_id", new TableInfo.Column("parent_profile_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("sub_profile_id", new TableInfo.Column("sub_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("sub_profile_name", new TableInfo.Column("sub_profile_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("is_default_sub_login_profile", new TableInfo.Column("is_default_sub_login_profile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("last_sub_profile_login", new TableInfo.Column("last_sub_profile_login", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("sub_profile_ic_name", new TableInfo.Column("sub_profile_ic_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("deviceActiveCode", new TableInfo.Column("deviceActiveCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default is compared as the string "0", matching DEFAULT 0 in createAllTables.
        // Removing the DEFAULT from either place alone makes validation fail.
        _columnsConnectionInfoModel.put("isMacKey", new TableInfo.Column("isMacKey", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("defaultLiveCategoryL19", new TableInfo.Column("defaultLiveCategoryL19", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("defaultVodCategoryL19", new TableInfo.Column("defaultVodCategoryL19", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("defaultSeriesCategoryL19", new TableInfo.Column("defaultSeriesCategoryL19", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("isOneStream", new TableInfo.Column("isOneStream", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("oneStreamToken", new TableInfo.Column("oneStreamToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("xstreamTimeZone", new TableInfo.Column("xstreamTimeZone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("xstreamDNSID", new TableInfo.Column("xstreamDNSID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("subDomainUrl", new TableInfo.Column("subDomainUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConnectionInfoModel.put("xstreamDNSTitle", new TableInfo.Column("xstreamDNSTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Left empty because this is the referenced table, not a referencing one.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConnectionInfoModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConnectionInfoModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConnectionInfoModel = new TableInfo("ConnectionInfoModel", _columnsConnectionInfoModel, _foreignKeysConnectionInfoModel, _indicesConnectionInfoModel);
        final TableInfo _existingConnectionInfoModel = TableInfo.read(_db, "ConnectionInfoModel");
        if (!_infoConnectionInfoModel.equals(_existingConnectionInfoModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ConnectionInfoModel(com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel).\n"
              + " Expected:\n" + _infoConnectionInfoModel + "\n"
              + " Found:\n" + _existingConnectionInfoModel);
        }
        // Seven columns, the same shape that EPGModelDescription is checked against further down.
        final HashMap<String, TableInfo.Column> _columnsEPGModel = new HashMap<String, TableInfo.Column>(7);
        _columnsEPGModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModel.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModel.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModel.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModel.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEPGModel = new HashSet<TableInfo.ForeignKey>(1);
        // On delete cascade, on update no action, from connection_id to ConnectionInfoModel.uid,
        // as in the SQL.
        _foreignKeysEPGModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesEPGModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEPGModel = new TableInfo("EPGModel", _columnsEPGModel, _foreignKeysEPGModel, _indicesEPGModel);
        final TableInfo _existingEPGModel = TableInfo.read(_db, "EPGModel");
        if (!_infoEPGModel.equals(_existingEPGModel)) {
          return new RoomOpenHelper.ValidationResult(false, "EPGModel(com.zalnotec.androidx.videoplayer.models.EPGModel).\n"
              + " Expected:\n" + _infoEPGModel + "\n"
              + " Found:\n" + _existingEPGModel);
        }
        // Twenty-five columns, rounded up to 32 buckets; LiveChannelModel247 below repeats this
        // list under another table name.
        final HashMap<String, TableInfo.Column> _columnsLiveChannelModel = new HashMap<String, TableInfo.Column>(25);
        _columnsLiveChannelModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // parental_control, favourite, channel_count_per_group, default_category_index,
        // set_as_default, archive and channelarchive are all NOT NULL integers, so reads never
        // yield null for them.
        _columnsLiveChannelModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("channelarchive", new TableInfo.Column("channelarchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModel = new HashSet<TableInfo.ForeignKey>(1);
        // This cascade is why deleting a connection empties its live channels here once foreign
        // keys are on.
        _foreignKeysLiveChannelModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesLiveChannelModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannelModel = new TableInfo("LiveChannelModel", _columnsLiveChannelModel, _foreignKeysLiveChannelModel, _indicesLiveChannelModel);
        final TableInfo _existingLiveChannelModel = TableInfo.read(_db, "LiveChannelModel");
        if (!_infoLiveChannelModel.equals(_existingLiveChannelModel)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveChannelModel(com.zalnotec.androidx.videoplayer.models.LiveChannelModel).\n"
              + " Expected:\n" + _infoLiveChannelModel + "\n"
              + " Found:\n" + _existingLiveChannelModel);
        }
        // Twenty-two columns; unlike LiveChannelModel there is no set_as_default, channelarchive
        // or link column, and container_extension is added.
        final HashMap<String, TableInfo.Column> _columnsVodModel = new HashMap<String, TableInfo.Column>(22);
        _columnsVodModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // rating and rating_5based are NOT NULL integers in both the SQL and this map.
        _columnsVodModel.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("rating_5based", new TableInfo.Column("rating_5based", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("container_extension", new TableInfo.Column("container_extension", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVodModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVodModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysVodModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesVodModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVodModel = new TableInfo("VodModel", _columnsVodModel, _foreignKeysVodModel, _indicesVodModel);
        final TableInfo _existingVodModel = TableInfo.read(_db, "VodModel");
        if (!_infoVodModel.equals(_existingVodModel)) {
          return new RoomOpenHelper.ValidationResult(false, "VodModel(com.zalnotec.androidx.videoplayer.models.VodModel).\n"
              + " Expected:\n" + _infoVodModel + "\n"
              + " Found:\n" + _existingVodModel);
        }
        // Twenty-six columns, checked with series_id rather than stream_id.
        final HashMap<String, TableInfo.Column> _columnsSeriesModel = new HashMap<String, TableInfo.Column>(26);
        _columnsSeriesModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("series_id", new TableInfo.Column("series_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("plot", new TableInfo.Column("plot", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key is the plain name cast; only the SQL text needs backticks around it.
        _columnsSeriesModel.put("cast", new TableInfo.Column("cast", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("director", new TableInfo.Column("director", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("last_modified", new TableInfo.Column("last_modified", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("rating_5based", new TableInfo.Column("rating_5based", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("backdrop_image", new TableInfo.Column("backdrop_image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("youtube_trailer", new TableInfo.Column("youtube_trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("episode_run_time", new TableInfo.Column("episode_run_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSeriesModel.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeriesModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSeriesModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesSeriesModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeriesModel = new TableInfo("SeriesModel", _columnsSeriesModel, _foreignKeysSeriesModel, _indicesSeriesModel);
        final TableInfo _existingSeriesModel = TableInfo.read(_db, "SeriesModel");
        if (!_infoSeriesModel.equals(_existingSeriesModel)) {
          return new RoomOpenHelper.ValidationResult(false, "SeriesModel(com.zalnotec.androidx.videoplayer.models.SeriesModel).\n"
              + " Expected:\n" + _infoSeriesModel + "\n"
              + " Found:\n" + _existingSeriesModel);
        }
        // Five columns; timedate is nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsHistoryModel = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryModel.put("timedate", new TableInfo.Column("timedate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysHistoryModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryModel = new TableInfo("HistoryModel", _columnsHistoryModel, _foreignKeysHistoryModel, _indicesHistoryModel);
        final TableInfo _existingHistoryModel = TableInfo.read(_db, "HistoryModel");
        if (!_infoHistoryModel.equals(_existingHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryModel(com.zalnotec.androidx.videoplayer.models.HistoryModel).\n"
              + " Expected:\n" + _infoHistoryModel + "\n"
              + " Found:\n" + _existingHistoryModel);
        }
        // Three columns and, as the next two sets show, no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsExternalPlayerModel = new HashMap<String, TableInfo.Column>(3);
        _columnsExternalPlayerModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalPlayerModel.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalPlayerModel.put("player_package_name", new TableInfo.Column("player_package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalPlayerModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalPlayerModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalPlayerModel = new TableInfo("ExternalPlayerModel", _columnsExternalPlayerModel, _foreignKeysExternalPlayerModel, _indicesExternalPlayerModel);
        final TableInfo _existingExternalPlayerModel = TableInfo.read(_db, "ExternalPlayerModel");
        if (!_infoExternalPlayerModel.equals(_existingExternalPlayerModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalPlayerModel(com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel).\n"
              + " Expected:\n" + _infoExternalPlayerModel + "\n"
              + " Found:\n" + _existingExternalPlayerModel);
        }
        // Ten columns tied to a connection by cascade.
        final HashMap<String, TableInfo.Column> _columnsRecordingScheduleModel = new HashMap<String, TableInfo.Column>(10);
        _columnsRecordingScheduleModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("showName", new TableInfo.Column("showName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("channelName", new TableInfo.Column("channelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The camelCase names startTime and endTime must match the CREATE statement exactly,
        // because columns are compared by name.
        _columnsRecordingScheduleModel.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("pkgname", new TableInfo.Column("pkgname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordingScheduleModel.put("recordpath", new TableInfo.Column("recordpath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordingScheduleModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRecordingScheduleModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesRecordingScheduleModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordingScheduleModel = new TableInfo("RecordingScheduleModel", _columnsRecordingScheduleModel, _foreignKeysRecordingScheduleModel, _indicesRecordingScheduleModel);
        final TableInfo _existingRecordingScheduleModel = TableInfo.read(_db, "RecordingScheduleModel");
        if (!_infoRecordingScheduleModel.equals(_existingRecordingScheduleModel)) {
          return new RoomOpenHelper.ValidationResult(false, "RecordingScheduleModel(com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel).\n"
              + " Expected:\n" + _infoRecordingScheduleModel + "\n"
              + " Found:\n" + _existingRecordingScheduleModel);
        }
        // Five columns with no links to other tables.
        final HashMap<String, TableInfo.Column> _columnsAppDesignModel = new HashMap<String, TableInfo.Column>(5);
        _columnsAppDesignModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDesignModel.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDesignModel.put("media_type", new TableInfo.Column("media_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppDesignModel.put("urls", new TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The declared type BLOB and the false not-null flag match the CREATE statement.
        _columnsAppDesignModel.put("byteArray", new TableInfo.Column("byteArray", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppDesignModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppDesignModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppDesignModel = new TableInfo("AppDesignModel", _columnsAppDesignModel, _foreignKeysAppDesignModel, _indicesAppDesignModel);
        final TableInfo _existingAppDesignModel = TableInfo.read(_db, "AppDesignModel");
        if (!_infoAppDesignModel.equals(_existingAppDesignModel)) {
          return new RoomOpenHelper.ValidationResult(false, "AppDesignModel(com.zalnotec.androidx.videoplayer.models.AppDesignModel).\n"
              + " Expected:\n" + _infoAppDesignModel + "\n"
              + " Found:\n" + _existingAppDesignModel);
        }
        // Six columns, all text apart from the key.
        final HashMap<String, TableInfo.Column> _columnsPrivateMenuModel = new HashMap<String, TableInfo.Column>(6);
        _columnsPrivateMenuModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMenuModel.put("addition_app_icon", new TableInfo.Column("addition_app_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMenuModel.put("addition_app_name", new TableInfo.Column("addition_app_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMenuModel.put("addition_app_pkg", new TableInfo.Column("addition_app_pkg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMenuModel.put("addition_app_url", new TableInfo.Column("addition_app_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrivateMenuModel.put("addition_app_status", new TableInfo.Column("addition_app_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrivateMenuModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrivateMenuModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrivateMenuModel = new TableInfo("PrivateMenuModel", _columnsPrivateMenuModel, _foreignKeysPrivateMenuModel, _indicesPrivateMenuModel);
        final TableInfo _existingPrivateMenuModel = TableInfo.read(_db, "PrivateMenuModel");
        if (!_infoPrivateMenuModel.equals(_existingPrivateMenuModel)) {
          return new RoomOpenHelper.ValidationResult(false, "PrivateMenuModel(com.zalnotec.androidx.videoplayer.models.PrivateMenuModel).\n"
              + " Expected:\n" + _infoPrivateMenuModel + "\n"
              + " Found:\n" + _existingPrivateMenuModel);
        }
        // Thirty columns; this set has 64 buckets, threshold 48.
        final HashMap<String, TableInfo.Column> _columnsLiveChannelModelforsc = new HashMap<String, TableInfo.Column>(30);
        // ids carries primary-key position 1, while uid on the next line is position 0, a plain
        // NOT NULL integer.
        _columnsLiveChannelModelforsc.put("ids", new TableInfo.Column("ids", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // connection_id is NOT NULL but the foreign-key set below stays empty, matching the SQL.
        // Deleting a connection therefore does not touch these rows.
        _columnsLiveChannelModelforsc.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("channelstatus", new TableInfo.Column("channelstatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModelforsc.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModelforsc = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLiveChannelModelforsc = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannelModelforsc = new TableInfo("LiveChannelModelforsc", _columnsLiveChannelModelforsc, _foreignKeysLiveChannelModelforsc, _indicesLiveChannelModelforsc);
        final TableInfo _existingLiveChannelModelforsc = TableInfo.read(_db, "LiveChannelModelforsc");
        if (!_infoLiveChannelModelforsc.equals(_existingLiveChannelModelforsc)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveChannelModelforsc(com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc).\n"
              + " Expected:\n" + _infoLiveChannelModelforsc + "\n"
              + " Found:\n" + _existingLiveChannelModelforsc);
        }
        // Two columns, both NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsNotificationidstoreModel = new HashMap<String, TableInfo.Column>(2);
        _columnsNotificationidstoreModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationidstoreModel.put("notificationid", new TableInfo.Column("notificationid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationidstoreModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationidstoreModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationidstoreModel = new TableInfo("NotificationidstoreModel", _columnsNotificationidstoreModel, _foreignKeysNotificationidstoreModel, _indicesNotificationidstoreModel);
        final TableInfo _existingNotificationidstoreModel = TableInfo.read(_db, "NotificationidstoreModel");
        if (!_infoNotificationidstoreModel.equals(_existingNotificationidstoreModel)) {
          return new RoomOpenHelper.ValidationResult(false, "NotificationidstoreModel(com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel).\n"
              + " Expected:\n" + _infoNotificationidstoreModel + "\n"
              + " Found:\n" + _existingNotificationidstoreModel);
        }
        // Seven columns, keyed by ids.
        final HashMap<String, TableInfo.Column> _columnsPluginsModel = new HashMap<String, TableInfo.Column>(7);
        _columnsPluginsModel.put("ids", new TableInfo.Column("ids", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPluginsModel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only INTEGER column validated with a false not-null flag, matching version's missing
        // NOT NULL in the SQL.
        _columnsPluginsModel.put("version", new TableInfo.Column("version", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPluginsModel.put("playstore_url", new TableInfo.Column("playstore_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPluginsModel.put("apk_url", new TableInfo.Column("apk_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPluginsModel.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPluginsModel.put("pkg_name", new TableInfo.Column("pkg_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPluginsModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPluginsModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPluginsModel = new TableInfo("PluginsModel", _columnsPluginsModel, _foreignKeysPluginsModel, _indicesPluginsModel);
        final TableInfo _existingPluginsModel = TableInfo.read(_db, "PluginsModel");
        if (!_infoPluginsModel.equals(_existingPluginsModel)) {
          // The entity here sits in the models.plugins package rather than models; that shows only
          // in this message.
          return new RoomOpenHelper.ValidationResult(false, "PluginsModel(com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel).\n"
              + " Expected:\n" + _infoPluginsModel + "\n"
              + " Found:\n" + _existingPluginsModel);
        }
        // Four columns; isadded is validated as nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsExternalAppModel = new HashMap<String, TableInfo.Column>(4);
        _columnsExternalAppModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalAppModel.put("player_name", new TableInfo.Column("player_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalAppModel.put("player_package_name", new TableInfo.Column("player_package_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExternalAppModel.put("isadded", new TableInfo.Column("isadded", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExternalAppModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExternalAppModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExternalAppModel = new TableInfo("ExternalAppModel", _columnsExternalAppModel, _foreignKeysExternalAppModel, _indicesExternalAppModel);
        final TableInfo _existingExternalAppModel = TableInfo.read(_db, "ExternalAppModel");
        if (!_infoExternalAppModel.equals(_existingExternalAppModel)) {
          return new RoomOpenHelper.ValidationResult(false, "ExternalAppModel(com.zalnotec.androidx.videoplayer.models.ExternalAppModel).\n"
              + " Expected:\n" + _infoExternalAppModel + "\n"
              + " Found:\n" + _existingExternalAppModel);
        }
        // Six columns with the usual cascade to ConnectionInfoModel.
        final HashMap<String, TableInfo.Column> _columnsWatchedEpisodeHistoryModel = new HashMap<String, TableInfo.Column>(6);
        _columnsWatchedEpisodeHistoryModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedEpisodeHistoryModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedEpisodeHistoryModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedEpisodeHistoryModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedEpisodeHistoryModel.put("timedate", new TableInfo.Column("timedate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedEpisodeHistoryModel.put("episodename", new TableInfo.Column("episodename", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedEpisodeHistoryModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWatchedEpisodeHistoryModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesWatchedEpisodeHistoryModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchedEpisodeHistoryModel = new TableInfo("WatchedEpisodeHistoryModel", _columnsWatchedEpisodeHistoryModel, _foreignKeysWatchedEpisodeHistoryModel, _indicesWatchedEpisodeHistoryModel);
        final TableInfo _existingWatchedEpisodeHistoryModel = TableInfo.read(_db, "WatchedEpisodeHistoryModel");
        if (!_infoWatchedEpisodeHistoryModel.equals(_existingWatchedEpisodeHistoryModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchedEpisodeHistoryModel(com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel).\n"
              + " Expected:\n" + _infoWatchedEpisodeHistoryModel + "\n"
              + " Found:\n" + _existingWatchedEpisodeHistoryModel);
        }
        // Two columns; the payload column is nullable.
        final HashMap<String, TableInfo.Column> _columnsRemoteConfigModelFordb = new HashMap<String, TableInfo.Column>(2);
        _columnsRemoteConfigModelFordb.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteConfigModelFordb.put("remoteconfig", new TableInfo.Column("remoteconfig", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteConfigModelFordb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteConfigModelFordb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteConfigModelFordb = new TableInfo("RemoteConfigModelFordb", _columnsRemoteConfigModelFordb, _foreignKeysRemoteConfigModelFordb, _indicesRemoteConfigModelFordb);
        final TableInfo _existingRemoteConfigModelFordb = TableInfo.read(_db, "RemoteConfigModelFordb");
        if (!_infoRemoteConfigModelFordb.equals(_existingRemoteConfigModelFordb)) {
          return new RoomOpenHelper.ValidationResult(false, "RemoteConfigModelFordb(com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb).\n"
              + " Expected:\n" + _infoRemoteConfigModelFordb + "\n"
              + " Found:\n" + _existingRemoteConfigModelFordb);
        }
        // Two columns, uid and a nullable text payload.
        final HashMap<String, TableInfo.Column> _columnsResponseModelFordb = new HashMap<String, TableInfo.Column>(2);
        _columnsResponseModelFordb.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsResponseModelFordb.put("responseModelFordb", new TableInfo.Column("responseModelFordb", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResponseModelFordb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResponseModelFordb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResponseModelFordb = new TableInfo("ResponseModelFordb", _columnsResponseModelFordb, _foreignKeysResponseModelFordb, _indicesResponseModelFordb);
        final TableInfo _existingResponseModelFordb = TableInfo.read(_db, "ResponseModelFordb");
        if (!_infoResponseModelFordb.equals(_existingResponseModelFordb)) {
          return new RoomOpenHelper.ValidationResult(false, "ResponseModelFordb(com.zalnotec.androidx.videoplayer.models.ResponseModelFordb).\n"
              + " Expected:\n" + _infoResponseModelFordb + "\n"
              + " Found:\n" + _existingResponseModelFordb);
        }
        // Twenty-five columns, the same list as LiveChannelModel, compared under this table's own
        // name.
        final HashMap<String, TableInfo.Column> _columnsLiveChannelModel247 = new HashMap<String, TableInfo.Column>(25);
        _columnsLiveChannelModel247.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("category_id", new TableInfo.Column("category_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("category_name", new TableInfo.Column("category_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("num", new TableInfo.Column("num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("stream_icon", new TableInfo.Column("stream_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("user_agent", new TableInfo.Column("user_agent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("added", new TableInfo.Column("added", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("custom_sid", new TableInfo.Column("custom_sid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("tv_archive", new TableInfo.Column("tv_archive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("direct_source", new TableInfo.Column("direct_source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("tv_archive_duration", new TableInfo.Column("tv_archive_duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("parental_control", new TableInfo.Column("parental_control", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("favourite", new TableInfo.Column("favourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("channel_count_per_group", new TableInfo.Column("channel_count_per_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("default_category_index", new TableInfo.Column("default_category_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("set_as_default", new TableInfo.Column("set_as_default", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("archive", new TableInfo.Column("archive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("channelarchive", new TableInfo.Column("channelarchive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("linkM3u8", new TableInfo.Column("linkM3u8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLiveChannelModel247.put("linkTS", new TableInfo.Column("linkTS", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLiveChannelModel247 = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysLiveChannelModel247.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesLiveChannelModel247 = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLiveChannelModel247 = new TableInfo("LiveChannelModel247", _columnsLiveChannelModel247, _foreignKeysLiveChannelModel247, _indicesLiveChannelModel247);
        final TableInfo _existingLiveChannelModel247 = TableInfo.read(_db, "LiveChannelModel247");
        if (!_infoLiveChannelModel247.equals(_existingLiveChannelModel247)) {
          return new RoomOpenHelper.ValidationResult(false, "LiveChannelModel247(com.zalnotec.androidx.videoplayer.models.LiveChannelModel247).\n"
              + " Expected:\n" + _infoLiveChannelModel247 + "\n"
              + " Found:\n" + _existingLiveChannelModel247);
        }
        // Twelve columns; all except uid and connection_id are nullable TEXT.
        final HashMap<String, TableInfo.Column> _columnsWatchedVodSeriesHistoryTimeModel = new HashMap<String, TableInfo.Column>(12);
        _columnsWatchedVodSeriesHistoryTimeModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("stream_id", new TableInfo.Column("stream_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("stream_type", new TableInfo.Column("stream_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("firstwatcheddatetime", new TableInfo.Column("firstwatcheddatetime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("playname", new TableInfo.Column("playname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("totallength", new TableInfo.Column("totallength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("currentlyplayedlength", new TableInfo.Column("currentlyplayedlength", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("isvod", new TableInfo.Column("isvod", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("isseriesepisode", new TableInfo.Column("isseriesepisode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("playingurl", new TableInfo.Column("playingurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWatchedVodSeriesHistoryTimeModel.put("isvlc", new TableInfo.Column("isvlc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWatchedVodSeriesHistoryTimeModel = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysWatchedVodSeriesHistoryTimeModel.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesWatchedVodSeriesHistoryTimeModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWatchedVodSeriesHistoryTimeModel = new TableInfo("WatchedVodSeriesHistoryTimeModel", _columnsWatchedVodSeriesHistoryTimeModel, _foreignKeysWatchedVodSeriesHistoryTimeModel, _indicesWatchedVodSeriesHistoryTimeModel);
        final TableInfo _existingWatchedVodSeriesHistoryTimeModel = TableInfo.read(_db, "WatchedVodSeriesHistoryTimeModel");
        if (!_infoWatchedVodSeriesHistoryTimeModel.equals(_existingWatchedVodSeriesHistoryTimeModel)) {
          return new RoomOpenHelper.ValidationResult(false, "WatchedVodSeriesHistoryTimeModel(com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel).\n"
              + " Expected:\n" + _infoWatchedVodSeriesHistoryTimeModel + "\n"
              + " Found:\n" + _existingWatchedVodSeriesHistoryTimeModel);
        }
        // Seven columns, mirroring EPGModel.
        final HashMap<String, TableInfo.Column> _columnsEPGModelDescription = new HashMap<String, TableInfo.Column>(7);
        _columnsEPGModelDescription.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModelDescription.put("connection_id", new TableInfo.Column("connection_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModelDescription.put("programme_title", new TableInfo.Column("programme_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModelDescription.put("programme_desc", new TableInfo.Column("programme_desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModelDescription.put("epg_channel_id", new TableInfo.Column("epg_channel_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModelDescription.put("start_time", new TableInfo.Column("start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEPGModelDescription.put("end_time", new TableInfo.Column("end_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEPGModelDescription = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysEPGModelDescription.add(new TableInfo.ForeignKey("ConnectionInfoModel", "CASCADE", "NO ACTION", Arrays.asList("connection_id"), Arrays.asList("uid")));
        final HashSet<TableInfo.Index> _indicesEPGModelDescription = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEPGModelDescription = new TableInfo("EPGModelDescription", _columnsEPGModelDescription, _foreignKeysEPGModelDescription, _indicesEPGModelDescription);
        final TableInfo _existingEPGModelDescription = TableInfo.read(_db, "EPGModelDescription");
        if (!_infoEPGModelDescription.equals(_existingEPGModelDescription)) {
          return new RoomOpenHelper.ValidationResult(false, "EPGModelDescription(com.zalnotec.androidx.videoplayer.models.EPGModelDescription).\n"
              + " Expected:\n" + _infoEPGModelDescription + "\n"
              + " Found:\n" + _existingEPGModelDescription);
        }
        // Five columns, the last table checked.
        final HashMap<String, TableInfo.Column> _columnsMenuModel = new HashMap<String, TableInfo.Column>(5);
        _columnsMenuModel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuModel.put("menuName", new TableInfo.Column("menuName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuModel.put("menuIcon", new TableInfo.Column("menuIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuModel.put("menuConstant", new TableInfo.Column("menuConstant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMenuModel.put("isMenuShown", new TableInfo.Column("isMenuShown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMenuModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMenuModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMenuModel = new TableInfo("MenuModel", _columnsMenuModel, _foreignKeysMenuModel, _indicesMenuModel);
        final TableInfo _existingMenuModel = TableInfo.read(_db, "MenuModel");
        if (!_infoMenuModel.equals(_existingMenuModel)) {
          return new RoomOpenHelper.ValidationResult(false, "MenuModel(com.zalnotec.androidx.videoplayer.models.MenuModel).\n"
              + " Expected:\n" + _infoMenuModel + "\n"
              + " Found:\n" + _existingMenuModel);
        }
        // Reached only after all twenty-two tables match. A true result lets the open continue,
        // and the null message is not used.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "734b124e8c00fe5e75092ae011f011f8", "81b1cbcfdb367770984795d8fc9056ff");
    // Builds the open-helper configuration from the context and file name in config, with the
    // RoomOpenHelper callback attached. With the framework helper, a null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the DatabaseConfiguration, so the SQLite implementation behind the
    // helper is chosen by whoever built the database, not here.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables to watch. Both maps are empty because the schema has no FTS
  // shadow tables and no views. Observers subscribe by table name, so these strings have to match
  // the CREATE TABLE names.
  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All twenty-two entity tables in creation order; room_master_table is left out because it is
    // not an entity.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "XstreamUserInfoModel","ConnectionInfoModel","EPGModel","LiveChannelModel","VodModel","SeriesModel","HistoryModel","ExternalPlayerModel","RecordingScheduleModel","AppDesignModel","PrivateMenuModel","LiveChannelModelforsc","NotificationidstoreModel","PluginsModel","ExternalAppModel","WatchedEpisodeHistoryModel","RemoteConfigModelFordb","ResponseModelFordb","LiveChannelModel247","WatchedVodSeriesHistoryTimeModel","EPGModelDescription","MenuModel");
  }

  // Deletes every row from the twenty-two tables but keeps their structure and room_master_table,
  // so the schema hash and version remain valid afterwards.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed in the
    // configuration, since the deletes, checkpoint and VACUUM can take long.
    super.assertNotMainThread();
    // Opens the database through the helper from createOpenHelper. On first use this triggers
    // creation or migration and onOpen before any DELETE runs.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses RoomDatabase's own transaction methods rather than the raw connection, so the
      // invalidation tracker can bring its bookkeeping in line before the writes and refresh
      // observers when the transaction ends.
      super.beginTransaction();
      // Postpones foreign-key violation checks until commit, so the order of the DELETEs below
      // cannot fail a constraint halfway. Cascade actions still run immediately.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // The child table is emptied before its parent. With checks deferred, the order of the
      // remaining statements does not matter for correctness.
      _db.execSQL("DELETE FROM `XstreamUserInfoModel`");
      // With enforcement on, this cascade already removes the child rows of the EPG, channel, VOD,
      // series, history, recording and watched tables. The DELETEs for those tables then find
      // little or nothing left.
      _db.execSQL("DELETE FROM `ConnectionInfoModel`");
      _db.execSQL("DELETE FROM `EPGModel`");
      _db.execSQL("DELETE FROM `LiveChannelModel`");
      _db.execSQL("DELETE FROM `VodModel`");
      _db.execSQL("DELETE FROM `SeriesModel`");
      _db.execSQL("DELETE FROM `HistoryModel`");
      _db.execSQL("DELETE FROM `ExternalPlayerModel`");
      _db.execSQL("DELETE FROM `RecordingScheduleModel`");
      _db.execSQL("DELETE FROM `AppDesignModel`");
      _db.execSQL("DELETE FROM `PrivateMenuModel`");
      _db.execSQL("DELETE FROM `LiveChannelModelforsc`");
      _db.execSQL("DELETE FROM `NotificationidstoreModel`");
      _db.execSQL("DELETE FROM `PluginsModel`");
      _db.execSQL("DELETE FROM `ExternalAppModel`");
      _db.execSQL("DELETE FROM `WatchedEpisodeHistoryModel`");
      _db.execSQL("DELETE FROM `RemoteConfigModelFordb`");
      _db.execSQL("DELETE FROM `ResponseModelFordb`");
      _db.execSQL("DELETE FROM `LiveChannelModel247`");
      _db.execSQL("DELETE FROM `WatchedVodSeriesHistoryTimeModel`");
      _db.execSQL("DELETE FROM `EPGModelDescription`");
      // MenuModel is the last table. A new table must also be deleted here, or clearAllTables
      // would leave its rows behind.
      _db.execSQL("DELETE FROM `MenuModel`");
      // Without this mark, endTransaction rolls back. So if any DELETE throws, every table keeps
      // its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs in the finally block, so the transaction is committed or rolled back even when a
      // DELETE throws, and the checkpoint and VACUUM below also run on that path.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. If the caller had an outer transaction open,
      // endTransaction only ended the nested one and inTransaction is still true. For example, at
      // nesting depth 2 it drops to 1, VACUUM is skipped, and the deletes become permanent only
      // when the caller commits.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages freed by the deleted rows are given back rather than left
        // as free space.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports. Room checks at
  // initialisation that every listed converter was supplied and fails otherwise. There are
  // twenty-six entries, one per DAO getter below, so adding a DAO means adding a line here as
  // well.
  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(XstreamUserInfoDao.class, XstreamUserInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConnectionInfoDao.class, ConnectionInfoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EpgDao.class, EpgDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveChannelDao.class, LiveChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VodDao.class, VodDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SeriesDao.class, SeriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalPlayerDao.class, ExternalPlayerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecordingScheduleDao.class, RecordingScheduleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppDesignDao.class, AppDesignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrivateMenuDao.class, PrivateMenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveChannelForScDao.class, LiveChannelForScDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationIdDao.class, NotificationIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PluginsDao.class, PluginsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExternalAppDao.class, ExternalAppDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchedEpisodeHistoryDao.class, WatchedEpisodeHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteConfigDao.class, RemoteConfigDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ResponseModelDao.class, ResponseModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LiveChannelModel247Dao.class, LiveChannelModel247Dao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WatchedVodSeriesHistoryDao.class, WatchedVodSeriesHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EPGModelDescriptionDao.class, EPGModelDescriptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ParentalControlDao.class, ParentalControlDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ArchiveDao.class, ArchiveDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty and Room has nothing to instantiate
  // for them.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations are declared, so any change from an older version to 50 relies only on
  // migrations or fallback behaviour supplied through the configuration.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // This is double-checked lazy creation. Once the field is set, the unlocked read returns it
  // without locking. If threads A and B both see null, A takes the lock and builds the DAO; B then
  // enters, sees it non-null at the second check and returns A's object. Every caller therefore
  // shares one XstreamUserInfoDao_Impl bound to this database.
  @Override
  public XstreamUserInfoDao getXstreamUserInfoDao() {
    if (xstreamUserInfoDao != null) {
      return xstreamUserInfoDao;
    } else {
      // Locks on this database instance, the same monitor every DAO getter uses, so first calls to
      // different getters briefly wait for each other.
      synchronized(this) {
        if(xstreamUserInfoDao == null) {
          // Passing this binds the DAO to this database instance; another AppDatabase_Impl object
          // would build and cache its own DAOs.
          xstreamUserInfoDao = new XstreamUserInfoDao_Impl(this);
        }
        return xstreamUserInfoDao;
      }
    }
  }

  // Same pattern: the first call builds ConnectionInfoDao_Impl under the instance lock and later
  // calls return the cached object.
  @Override
  public ConnectionInfoDao getConnectionInfoDao() {
    if (connectionInfoDao != null) {
      return connectionInfoDao;
    } else {
      synchronized(this) {
        if(connectionInfoDao == null) {
          connectionInfoDao = new ConnectionInfoDao_Impl(this);
        }
        return connectionInfoDao;
      }
    }
  }

  // Returns the single EpgDao_Impl for this instance, built on first request.
  @Override
  public EpgDao getEpgDao() {
    if (epgDao != null) {
      return epgDao;
    } else {
      synchronized(this) {
        if(epgDao == null) {
          epgDao = new EpgDao_Impl(this);
        }
        return epgDao;
      }
    }
  }

  // Lazily builds LiveChannelDao_Impl once, under the shared lock, then returns the cached object
  // without locking.
  @Override
  public LiveChannelDao getLiveChannelDao() {
    if (liveChannelDao != null) {
      return liveChannelDao;
    } else {
      synchronized(this) {
        if(liveChannelDao == null) {
          liveChannelDao = new LiveChannelDao_Impl(this);
        }
        return liveChannelDao;
      }
    }
  }

  // Returns the cached VodDao, creating VodDao_Impl on first use with the same null checks.
  @Override
  public VodDao getVodDao() {
    if (vodDao != null) {
      return vodDao;
    } else {
      synchronized(this) {
        if(vodDao == null) {
          vodDao = new VodDao_Impl(this);
        }
        return vodDao;
      }
    }
  }

  // Same once-only construction for SeriesDao_Impl; concurrent first calls still end with one
  // shared instance.
  @Override
  public SeriesDao getSeriesDao() {
    if (seriesDao != null) {
      return seriesDao;
    } else {
      synchronized(this) {
        if(seriesDao == null) {
          seriesDao = new SeriesDao_Impl(this);
        }
        return seriesDao;
      }
    }
  }

  // Builds HistoryDao_Impl on the first call and reuses it afterwards.
  @Override
  public HistoryDao getHistoryDao() {
    if (historyDao != null) {
      return historyDao;
    } else {
      synchronized(this) {
        if(historyDao == null) {
          historyDao = new HistoryDao_Impl(this);
        }
        return historyDao;
      }
    }
  }

  // Lazily creates ExternalPlayerDao_Impl under the instance monitor.
  @Override
  public ExternalPlayerDao getExternalPlayerDao() {
    if (externalPlayerDao != null) {
      return externalPlayerDao;
    } else {
      synchronized(this) {
        if(externalPlayerDao == null) {
          externalPlayerDao = new ExternalPlayerDao_Impl(this);
        }
        return externalPlayerDao;
      }
    }
  }

  // One RecordingScheduleDao_Impl per database instance, built on demand.
  @Override
  public RecordingScheduleDao getRecordingScheduleDao() {
    if (recordingScheduleDao != null) {
      return recordingScheduleDao;
    } else {
      synchronized(this) {
        if(recordingScheduleDao == null) {
          recordingScheduleDao = new RecordingScheduleDao_Impl(this);
        }
        return recordingScheduleDao;
      }
    }
  }

  // Same pattern for AppDesignDao_Impl; the unlocked first check keeps repeat calls cheap.
  @Override
  public AppDesignDao getAppDesignDao() {
    if (appDesignDao != null) {
      return appDesignDao;
    } else {
      synchronized(this) {
        if(appDesignDao == null) {
          appDesignDao = new AppDesignDao_Impl(this);
        }
        return appDesignDao;
      }
    }
  }

  // Builds PrivateMenuDao_Impl the first time and returns the cached object afterwards.
  @Override
  public PrivateMenuDao getPrivateMenuDao() {
    if (privateMenuDao != null) {
      return privateMenuDao;
    } else {
      synchronized(this) {
        if(privateMenuDao == null) {
          privateMenuDao = new PrivateMenuDao_Impl(this);
        }
        return privateMenuDao;
      }
    }
  }

  // Creates LiveChannelForScDao_Impl once, guarded by the shared lock.
  @Override
  public LiveChannelForScDao getLiveChannelForScDao() {
    if (liveChannelForScDao != null) {
      return liveChannelForScDao;
    } else {
      synchronized(this) {
        if(liveChannelForScDao == null) {
          liveChannelForScDao = new LiveChannelForScDao_Impl(this);
        }
        return liveChannelForScDao;
      }
    }
  }

  // Reads and writes the notificationIdStoreDao field, whose type is NotificationIdDao. The getter
  // name, field name and implementation class differ, so all three must be kept in step when
  // renaming.
  @Override
  public NotificationIdDao getNotificationIdStoreDao() {
    if (notificationIdStoreDao != null) {
      return notificationIdStoreDao;
    } else {
      synchronized(this) {
        if(notificationIdStoreDao == null) {
          notificationIdStoreDao = new NotificationIdDao_Impl(this);
        }
        return notificationIdStoreDao;
      }
    }
  }

  // Once-only construction of PluginsDao_Impl for this instance.
  @Override
  public PluginsDao getPluginsDao() {
    if (pluginsDao != null) {
      return pluginsDao;
    } else {
      synchronized(this) {
        if(pluginsDao == null) {
          pluginsDao = new PluginsDao_Impl(this);
        }
        return pluginsDao;
      }
    }
  }

  // Builds ExternalAppDao_Impl on first call; later calls skip the lock.
  @Override
  public ExternalAppDao getExternalAppDao() {
    if (externalAppDao != null) {
      return externalAppDao;
    } else {
      synchronized(this) {
        if(externalAppDao == null) {
          externalAppDao = new ExternalAppDao_Impl(this);
        }
        return externalAppDao;
      }
    }
  }

  // Returns a WatchedEpisodeHistoryDao stored in the watchedEpisodeDao field, built once as
  // WatchedEpisodeHistoryDao_Impl.
  @Override
  public WatchedEpisodeHistoryDao getWatchedEpisodeDao() {
    if (watchedEpisodeDao != null) {
      return watchedEpisodeDao;
    } else {
      synchronized(this) {
        if(watchedEpisodeDao == null) {
          watchedEpisodeDao = new WatchedEpisodeHistoryDao_Impl(this);
        }
        return watchedEpisodeDao;
      }
    }
  }

  // Lazily creates RemoteConfigDao_Impl under the shared monitor.
  @Override
  public RemoteConfigDao getRemoteConfigDao() {
    if (remoteConfigDao != null) {
      return remoteConfigDao;
    } else {
      synchronized(this) {
        if(remoteConfigDao == null) {
          remoteConfigDao = new RemoteConfigDao_Impl(this);
        }
        return remoteConfigDao;
      }
    }
  }

  // Same lazy creation for ResponseModelDao_Impl.
  @Override
  public ResponseModelDao getResponseModelDao() {
    if (responseModelDao != null) {
      return responseModelDao;
    } else {
      synchronized(this) {
        if(responseModelDao == null) {
          responseModelDao = new ResponseModelDao_Impl(this);
        }
        return responseModelDao;
      }
    }
  }

  // Stores a LiveChannelModel247Dao_Impl in liveChannel247Dao on first call; the getter name
  // follows the field rather than the type.
  @Override
  public LiveChannelModel247Dao getLiveChannel247Dao() {
    if (liveChannel247Dao != null) {
      return liveChannel247Dao;
    } else {
      synchronized(this) {
        if(liveChannel247Dao == null) {
          liveChannel247Dao = new LiveChannelModel247Dao_Impl(this);
        }
        return liveChannel247Dao;
      }
    }
  }

  // One WatchedVodSeriesHistoryDao_Impl per database instance, built on demand.
  @Override
  public WatchedVodSeriesHistoryDao getWatchedVodSeriesHistoryDao() {
    if (watchedVodSeriesHistoryDao != null) {
      return watchedVodSeriesHistoryDao;
    } else {
      synchronized(this) {
        if(watchedVodSeriesHistoryDao == null) {
          watchedVodSeriesHistoryDao = new WatchedVodSeriesHistoryDao_Impl(this);
        }
        return watchedVodSeriesHistoryDao;
      }
    }
  }

  // Builds EPGModelDescriptionDao_Impl once and caches it in epgModelDescriptionDao.
  @Override
  public EPGModelDescriptionDao getEPGModelDescriptionDao() {
    if (epgModelDescriptionDao != null) {
      return epgModelDescriptionDao;
    } else {
      synchronized(this) {
        if(epgModelDescriptionDao == null) {
          epgModelDescriptionDao = new EPGModelDescriptionDao_Impl(this);
        }
        return epgModelDescriptionDao;
      }
    }
  }

  // Returns the cached MenuDao, creating MenuDao_Impl on first use.
  @Override
  public MenuDao getMenuDao() {
    if (menuDao != null) {
      return menuDao;
    } else {
      synchronized(this) {
        if(menuDao == null) {
          menuDao = new MenuDao_Impl(this);
        }
        return menuDao;
      }
    }
  }

  // Built like the others; its converter requirements come from CategoryDao_Impl through
  // getRequiredTypeConverters.
  @Override
  public CategoryDao getCategoryDao() {
    if (categoryDao != null) {
      return categoryDao;
    } else {
      synchronized(this) {
        if(categoryDao == null) {
          categoryDao = new CategoryDao_Impl(this);
        }
        return categoryDao;
      }
    }
  }

  // Lazily creates FavouriteDao_Impl under the instance lock and returns it from then on.
  @Override
  public FavouriteDao getFavouriteDao() {
    if (favouriteDao != null) {
      return favouriteDao;
    } else {
      synchronized(this) {
        if(favouriteDao == null) {
          favouriteDao = new FavouriteDao_Impl(this);
        }
        return favouriteDao;
      }
    }
  }

  // Same once-only construction for ParentalControlDao_Impl, which also has an entry in the
  // converter map.
  @Override
  public ParentalControlDao getParentalControlDao() {
    if (parentalControlDao != null) {
      return parentalControlDao;
    } else {
      synchronized(this) {
        if(parentalControlDao == null) {
          parentalControlDao = new ParentalControlDao_Impl(this);
        }
        return parentalControlDao;
      }
    }
  }

  // The last DAO getter. A new DAO needs a volatile field, a getter following this pattern and an
  // entry in getRequiredTypeConverters.
  @Override
  public ArchiveDao getArchiveDao() {
    if (archiveDao != null) {
      return archiveDao;
    } else {
      synchronized(this) {
        if(archiveDao == null) {
          archiveDao = new ArchiveDao_Impl(this);
        }
        return archiveDao;
      }
    }
  }
}
