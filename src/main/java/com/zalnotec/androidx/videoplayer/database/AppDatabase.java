/*
 * Declares the app's Room database: the entity list fixes its tables, version 50 pairs with the
 * chain of migrations from 44 upward, and each abstract accessor returns one DAO whose body Room
 * supplies. Callers get one cached database through getInstance, which builds it on first use from
 * the application context and names the file after the app_name string resource. Each migration
 * first asks ApkInstallHelper.skipMigration whether to skip it; otherwise it adds columns with
 * ALTER TABLE, and Room runs the migrations in version order when it opens an older file.
 * clearInstance drops the cached object so the next getInstance call builds a new one.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import app.common.ApkInstallHelper;

/**
 * Each listed class becomes a table. Adding or changing an entity here needs a higher version and
 * a matching Migration registered in getInstance, because Room checks the opened schema against
 * these classes and throws on a mismatch. With exportSchema true, Room writes out each version's
 * schema at build time when a schema location is configured.
 */
@androidx.room.Database(entities = {XstreamUserInfoModel.class,
        ConnectionInfoModel.class,
        EPGModel.class,
        LiveChannelModel.class,
        VodModel.class,
        SeriesModel.class,
        HistoryModel.class,
        ExternalPlayerModel.class,
        RecordingScheduleModel.class,
        AppDesignModel.class,
        PrivateMenuModel.class,
        LiveChannelModelforsc.class,
        NotificationidstoreModel.class,
        PluginsModel.class,
        ExternalAppModel.class,
        WatchedEpisodeHistoryModel.class,
        RemoteConfigModelFordb.class,
        ResponseModelFordb.class,
LiveChannelModel247.class,
WatchedVodSeriesHistoryTimeModel.class,
        EPGModelDescription.class,
MenuModel.class}, version = 50,exportSchema = true)

public abstract class AppDatabase extends RoomDatabase {

    // Shared cache for the built database: getInstance fills it and clearInstance empties it.
    // Because it is public, other code can also read or set it directly.
    public static AppDatabase instance;

    public static AppDatabase getInstance(Context context) {

        // Only the first call after start-up or after clearInstance builds the database. Later
        // calls return the same object, whatever context they pass.
        if (instance == null) {

            // The application context keeps the long-lived database from holding on to an
            // Activity. allowMainThreadQueries stops Room from throwing when a query runs on the
            // UI thread. Registering 44→45 through 49→50 lets Room chain them: a file at 46 runs
            // 46_47, 47_48, 48_49 and 49_50 in that order, while a file below 44 has no path in
            // this list.
            instance = Room.databaseBuilder(context.getApplicationContext()
                    , AppDatabase.class, context.getString(com.bigsmoke.main.player.R.string.app_name))
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_44_45,MIGRATION_45_46,MIGRATION_46_47,MIGRATION_47_48,MIGRATION_48_49,MIGRATION_49_50)
                    .build();
        }


        return instance;

    }

    /**
     * The screens reach the database through PlaylistRepository; this returns it (see
     * PlaylistRepository.initInstance).
     */
    public static PlaylistRepository initInstance(Context context) {
        return PlaylistRepository.initInstance(context);
    }

    // Only drops the cached reference and does not close the database; the next getInstance call
    // builds a new one.
    public static void clearInstance() {
        instance = null;
    }




    // Room supplies the body of each abstract DAO accessor below; PluginsModelDaoImpl in this
    // package extends the type returned by pluginsModelDao.
    public abstract DatabaseDaos.ArchivedModelDao archivedModelDao();

    public abstract DatabaseDaos.MenuModelDao menuModelDao();

    public abstract DatabaseDaos.PluginsModelDao pluginsModelDao();


    public abstract DatabaseDaos.EPGModelDao epgModelDao();

    public abstract DatabaseDaos.SearchDao searchDao();

    public abstract DatabaseDaos.ExternalAppModelDao externalAppModelDao();
    public abstract DatabaseDaos.WatchedVodSeriesHistoryTimeModelDao watchedVodSeriesHistoryTimeModelDao();

    public abstract DatabaseDaos.HistoryModelDao historyModelDao();

    public abstract DatabaseDaos.ParentLockModelDao parentLockModelDao();
    public abstract DatabaseDaos.SeriesModelDao seriesModelDao();

    public abstract DatabaseDaos.LiveChannelModelforscDao liveChannelModelforscDao();

    public abstract DatabaseDaos.EPGModelDescriptionDao epgModelDescriptionDao();


    public abstract DatabaseDaos.ConnectionInfoModelDao connectionInfoModelDao();

    public abstract DatabaseDaos.FavouriteModelDao favouriteModelDao();

    public abstract DatabaseDaos.WatchedEpisodeHistoryModelDao watchedEpisodeHistoryModelDao();

    public abstract DatabaseDaos.RemoteConfigModelFordbDao remoteConfigModelFordbDao();

    public abstract DatabaseDaos.ExternalPlayerModelDao externalPlayerModelDao();

    public abstract DatabaseDaos.PrivateMenuModelDao privateMenuModelDao();
    public abstract DatabaseDaos.LiveChannelModel247Dao liveChannelModel247Dao();

    public abstract DatabaseDaos.ResponseModelFordbDao responseModelFordbDao();

    public abstract DatabaseDaos.AppDesignModelDao appDesignModelDao();

    public abstract DatabaseDaos.VodModelDao vodModelDao();

    public abstract DatabaseDaos.RecordingScheduleDao recordingScheduleDao();

    public abstract DatabaseDaos.LiveChannelModelDao liveChannelModelDao();

    public abstract DatabaseDaos.NotificationidstoreModelDao notificationidstoreModelDao();

    public abstract DatabaseDaos.XstreamUserInfoModelDao xstreamUserInfoModelDao();




    public static final String DATABASE_NAME = "APPDB";


    public static final Migration MIGRATION_44_45 = new Migration(44,45) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // When skipMigration returns true the statements below are not run, yet Room still
            // moves the file's version forward and then checks the schema against the entities.
            // SQLite accepts a NOT NULL column added by ALTER TABLE only when it has a non-null
            // default, so existing rows get isOneStream 0, while the nullable oneStreamToken
            // starts as NULL.
            if(ApkInstallHelper.skipMigration(database,this))return;
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'isOneStream' INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'oneStreamToken' TEXT ");
        }
    };

    public static final Migration MIGRATION_45_46 = new Migration(45,46) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if(ApkInstallHelper.skipMigration(database,this))return;
            // The same two nullable TEXT columns go onto all three channel tables. If a table
            // already has the column, ALTER TABLE makes SQLite throw, which aborts the upgrade.
            database.execSQL("ALTER TABLE 'LiveChannelModel' ADD COLUMN 'linkM3u8' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModel' ADD COLUMN 'linkTS' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModel247' ADD COLUMN 'linkM3u8' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModel247' ADD COLUMN 'linkTS' TEXT ");

            database.execSQL("ALTER TABLE 'LiveChannelModelforsc' ADD COLUMN 'linkM3u8' TEXT ");
            database.execSQL("ALTER TABLE 'LiveChannelModelforsc' ADD COLUMN 'linkTS' TEXT ");
        }
    };
    public static final Migration MIGRATION_46_47 = new Migration(46,47) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if(ApkInstallHelper.skipMigration(database,this))return;
            // Each migration from here to 50 adds one nullable TEXT column to ConnectionInfoModel,
            // so old rows read the new column back as null.
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'xstreamTimeZone' TEXT ");
        }
    };
    public static final Migration MIGRATION_47_48 = new Migration(47,48) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if(ApkInstallHelper.skipMigration(database,this))return;
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'xstreamDNSID' TEXT ");
        }
    };
    public static final Migration MIGRATION_48_49 = new Migration(48,49) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if(ApkInstallHelper.skipMigration(database,this))return;
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'subDomainUrl' TEXT ");
        }
    };
    public static final Migration MIGRATION_49_50 = new Migration(49,50) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            if(ApkInstallHelper.skipMigration(database,this))return;
            database.execSQL("ALTER TABLE 'ConnectionInfoModel' ADD COLUMN 'xstreamDNSTitle' TEXT ");
        }
    };

}
