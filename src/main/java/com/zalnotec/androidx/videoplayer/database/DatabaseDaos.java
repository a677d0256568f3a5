/*
 * Declares the Room data-access objects for the player's database. Each nested abstract class or
 * interface is bound by Room to generated SQL over one or more entity tables. Most queries filter
 * on connection_id, so the rows of every stored connection share a table and are kept apart by
 * that column. Methods marked @Transaction combine the generated calls into one unit:
 * delete-then-insert replacements, check-then-insert saves, clear-then-set defaults, and reads
 * that join live, 24/7, VOD and series rows into one List<BaseModel>. The favourite, archive,
 * channelarchive and parental_control flags set by the update methods are the same columns that
 * the favourite, archive and lock readers filter on, sometimes from a different nested class.
 */
package com.zalnotec.androidx.videoplayer.database;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;
import androidx.room.Upsert;

import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EPGModelDescription;
import com.zalnotec.androidx.videoplayer.models.ExternalAppModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.HistoryModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannel247WithEpgModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel247;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelforsc;
import com.zalnotec.androidx.videoplayer.models.LiveChannelWithEpgModel;
import com.zalnotec.androidx.videoplayer.models.MenuModel;
import com.zalnotec.androidx.videoplayer.models.NotificationidstoreModel;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.models.RecordingScheduleModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.SortVodSeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDaos {
    /**
     * Keeps the PrivateMenuModel table as one snapshot: replaceAll swaps the whole contents and
     * getAll reads them back in table order.
     */
    @Dao
    public abstract static class PrivateMenuModelDao{


        @Insert
        public abstract void insertAll(List<PrivateMenuModel> privateMenuModels);

        /**
         * The delete and the insert share one transaction, so a reader never sees old and new rows
         * mixed. If insertAll throws, Room ends the transaction without marking it successful, so
         * the delete is rolled back and the previous menu stays. An empty list leaves the table
         * empty.
         */
        @Transaction
        public void replaceAll(List<PrivateMenuModel> private_menu_list){
            deleteAll();
            insertAll(private_menu_list);
        }

        @Query("SELECT * From PrivateMenuModel")
        public abstract List<PrivateMenuModel> getAll();

        @Query("DELETE From PrivateMenuModel")
        public abstract void deleteAll();
    }
    /**
     * Stores design assets keyed by the type column, each with a byteArray payload and urls.
     * replace keeps the rows for each type down to the latest one saved.
     */
    @Dao
    public abstract static class AppDesignModelDao{

        @Insert
        public abstract void insert(AppDesignModel app_design_model);

        /**
         * All rows of the same type are removed first, so saving twice for one type leaves one row
         * and getByteArray reads the newer payload. For a model whose type is null, deleteByType
         * binds NULL, and type = NULL matches no row in SQL, so nothing is deleted before the
         * insert.
         */
        @Transaction
        public void replace(AppDesignModel app_design_model){
            deleteByType(app_design_model.getType());
            insert(app_design_model);
        }

        /**
         * Reads only the byteArray column of the row for that type, so the payload comes back
         * without loading the whole entity.
         */
        @Query("SELECT byteArray From AppDesignModel WHERE type =:type")
        public abstract byte[] getByteArray(String type);

        /**
         * Gathers the urls column of every row, whatever its type, with one array element per row
         * in the order the table returns them.
         */
        @Query("SELECT urls From AppDesignModel")
        public abstract String[] getUrls();

        @Query("DELETE From AppDesignModel WHERE type = :type")
        public abstract void deleteByType(String type);

        @Query("DELETE From AppDesignModel")
        public abstract void deleteAll();
    }
    /**
     * Recording schedules for each connection. A row is found either through its uid or through
     * the combination of channel, show and start time, and status is the only column changed in
     * place.
     */
    @Dao
    public abstract static class RecordingScheduleDao {

        @Insert
        public abstract void insert(RecordingScheduleModel schedule);

        // Fetch schedules for a specific connection, newest first
        @Query("SELECT * From RecordingScheduleModel WHERE connection_id =:connectionId ORDER BY uid DESC")
        public abstract List<RecordingScheduleModel> getAll(long connectionId);


        /**
         * Returns channelName itself, so the value tells the caller nothing new. Its use is as a
         * presence test: a non-null result means the connection has at least one schedule on that
         * channel.
         */
        @Query("SELECT channelName From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name")
        public abstract String getChannelName(long connectionId, String channel_name);

        /**
         * The same presence test narrowed to one show at an exact startTime. A schedule for that
         * show at any other startTime value does not match.
         */
        @Query("SELECT channelName From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name AND showName = :show_name AND startTime = :start_time")
        public abstract String getChannelNameForShow(long connectionId, String channel_name, String show_name, long start_time);

        /**
         * Finds a schedule by its stream url within the connection. The uid it returns is the key
         * that deleteByUid and updateStatus take.
         */
        @Query("SELECT uid From RecordingScheduleModel WHERE connection_id =:connectionId AND url=:url")
        public abstract long findUid(long connectionId, String url);

        /**
         * Returns the whole row for channel, show and start time. If several rows share those
         * values, Room maps only the first row the query yields.
         */
        @Query("SELECT * From RecordingScheduleModel WHERE connection_id =:connectionId AND channelName = :channel_name AND showName = :show_name AND startTime = :start_time")
        public abstract RecordingScheduleModel findSchedule(long connectionId, String channel_name, String show_name, long start_time);


        /**
         * Not limited by connection_id, so the uid alone selects the rows to delete.
         */
        @Query("DELETE From RecordingScheduleModel WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        // Update status for a specific row identified by uid and connection id
        @Query("UPDATE RecordingScheduleModel SET status = :status WHERE connection_id = :connectionId AND uid = :uid")
        public abstract void updateStatus(long connectionId, long uid, String status);
    }
    /**
     * The plugin list is replaced as a whole through replaceAll and read either in full or
     * filtered by status.
     */
    @Dao
    public abstract static class PluginsModelDao{


        @Insert
        public abstract void insertAll(List<PluginsModel> pluginsList);


        @Query("SELECT * From PluginsModel")
        public abstract List<PluginsModel> getAll();

        /**
         * Rows with an empty pkg_name are left out. Rows whose pkg_name is SQL NULL are also left
         * out, because != against NULL is never true. Room binds the boolean status as 1 or 0.
         */
        @Query("SELECT * From PluginsModel WHERE status=:status AND pkg_name!=''")
        public abstract List<PluginsModel> getActive(boolean status);

        @Query("DELETE From PluginsModel")
        public abstract void deleteAll();

        /**
         * Uses the same delete-then-insert in one transaction as the other replaceAll methods, so
         * a failing insert rolls back the delete and the old plugin rows remain.
         */
        @Transaction
        public void replaceAll(List<PluginsModel> pluginsList){
            deleteAll();
            insertAll(pluginsList);
        }

    }
    /**
     * Stores notification ids and answers whether a given id is present.
     */
    @Dao
    public abstract static class NotificationidstoreModelDao  {

        @Insert
        public abstract void insert(NotificationidstoreModel notificationidstoreModel);

        /**
         * The notificationid column is both selected and compared with the argument, so a match
         * returns the argument unchanged. The only information is whether a row matched.
         */
        @Query("SELECT notificationid From NotificationidstoreModel WHERE notificationid =:connectionId")
        public abstract long findNotificationId(long connectionId);

    }

    /**
     * Programme entries keyed by connection, stream, title and time window. Each row carries an
     * ids value, used for status updates, and a separate uid, used for deletion.
     */
    @Dao
    public abstract static class LiveChannelModelforscDao  {

        @Insert
        public abstract void insert(LiveChannelModelforsc liveChannelModelforsc);

        /**
         * All five values must match exactly. stream_id is compared with the url argument, and
         * start_time and end_time must equal the programme's bounds; a row that merely overlaps
         * the window does not match.
         */
        @Query("SELECT ids From LiveChannelModelforsc WHERE connection_id =:connectionId AND stream_id=:url AND programme_title=:title AND start_time=:starttime AND end_time=:endtime")
        public abstract long findIds(long connectionId, String url, String title, long starttime, long endtime);

        /**
         * The argument named connectionId is compared with the ids column, and the argument named
         * url is written into channelstatus. The ids value usually comes from findIds.
         */
        @Query("UPDATE LiveChannelModelforsc SET channelstatus=:url WHERE ids=:connectionId")
        public abstract void updateChannelStatus(long connectionId, String url);

        /**
         * Returns the rows of every connection, since no connection_id filter is applied.
         */
        @Query("SELECT * From LiveChannelModelforsc")
        public abstract List<LiveChannelModelforsc> getAll();

        /**
         * Deletes by the uid column, which is a different column from the ids value that findIds
         * returns and updateChannelStatus matches on.
         */
        @Query("DELETE From LiveChannelModelforsc WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

    }
    /**
     * External apps, kept at one row per player package name when saved through saveIfAbsent.
     */
    @Dao
    public abstract static class ExternalAppModelDao  {

        @Insert
        public abstract void insert(ExternalAppModel external_app_model);

        @Query("SELECT * From ExternalAppModel WHERE player_package_name = :player_package_name")
        public abstract ExternalAppModel getByPlayerPackageName(String player_package_name);

        @Query("SELECT * From ExternalAppModel")
        public abstract List<ExternalAppModel> getAll();

        @Query("DELETE From ExternalAppModel WHERE uid = :uid")
        public abstract void deleteByUid(long uid);

        @Query("DELETE From ExternalAppModel")
        public abstract void deleteAll();

        /**
         * A model whose package name already has a row is dropped, and the stored row is not
         * updated, so the first saved version wins. A null package name binds NULL into
         * player_package_name = NULL, which never matches, so such a model is inserted on every
         * call.
         */
        @Transaction
        public void saveIfAbsent(ExternalAppModel externalAppModel) {
            if(getByPlayerPackageName(externalAppModel.getPlayer_package_name()) == null){
                insert(externalAppModel);
            }
        }
    }
    /**
     * Follows the same save-once rule as ExternalAppModelDao. The entity-based delete is matched
     * by Room on the entity's primary key.
     */
    @Dao
    public abstract static class ExternalPlayerModelDao  {

        @Insert
        public abstract void insert(ExternalPlayerModel ext_player_model);

        @Delete
        public abstract void delete(ExternalPlayerModel ext_player_model);

        @Query("SELECT * From ExternalPlayerModel WHERE player_package_name = :player_package_name")
        public abstract ExternalPlayerModel getByPlayerPackageName(String player_package_name);

        @Query("SELECT * From ExternalPlayerModel")
        public abstract List<ExternalPlayerModel> getAll();


        /**
         * The lookup and the insert run in one transaction. A later model with an already stored
         * package name is ignored rather than merged into the stored row.
         */
        @Transaction
        public void saveIfAbsent(ExternalPlayerModel extPlayerModel) {
            if(getByPlayerPackageName(extPlayerModel.getPlayer_package_name()) == null){
                insert(extPlayerModel);
            }
        }
    }
    /**
     * Runs one name search over the four content tables of a connection and returns the hits as
     * one mixed list.
     */
    @Dao
    public abstract static class SearchDao {
        /**
         * Results come in fixed blocks: live channels, then 24/7 channels, then VOD, then series,
         * each block in the order its query returns rows. The search string reaches LIKE
         * unchanged, so the caller supplies any wildcards. For example, '%news%' matches "Sky News
         * HD", while 'news' matches only a name equal to it, ignoring ASCII case.
         */
        @Transaction
        public List<BaseModel> searchAll(long connectionId, String search_query){
            // String.valueOf turns a null query into the text "null" for the log instead of
            // throwing.
            UtilMethods.log("search123_search_query11111", String.valueOf(search_query));
            List<BaseModel> result = new ArrayList<>();
            result.addAll(searchLiveChannels(connectionId, search_query));
            result.addAll(searchLiveChannels247(connectionId, search_query));
            result.addAll(searchVod(connectionId, search_query));
            result.addAll(searchSeries(connectionId, search_query));
            return result;
        }
        /**
         * Each of the four queries filters on name and connection_id only, so favourite, archive
         * and parental-lock flags never narrow the search.
         */
        @Query("SELECT * From LiveChannelModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<LiveChannelWithEpgModel> searchLiveChannels(long connectionId, String search_query);
        @Query("SELECT * From LiveChannelModel247 WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<LiveChannel247WithEpgModel> searchLiveChannels247(long connectionId, String search_query);
        @Query("SELECT * From VodModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<VodModel> searchVod(long connectionId, String search_query);
        @Query("SELECT * From SeriesModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<SeriesModel> searchSeries(long connectionId, String search_query);
    }

    /**
     * HistoryModelDao
     */
    @Dao
    public abstract static class HistoryModelDao {
        /**
         * History entries only record what was watched: a connection, a stream id and a stream
         * type. getHistory resolves them into the full items at read time.
         */
        @Insert
        public abstract void insert(HistoryModel history_model);
        /**
         * Entries come from getAll, highest uid first. stream_type picks the table and stream_id
         * picks the row; for series, stream_id is matched against series_id. An entry of any other
         * type is skipped. If the referenced item no longer exists, the single-row lookup returns
         * null and that null is added, so callers can meet null elements. A null list from getAll
         * gives an empty result.
         */
        @Transaction
        public List<BaseModel> getHistory(long connectionId){
            List<BaseModel> list = new ArrayList<>();
            List<HistoryModel> all = getAll(connectionId);
            if(all != null){
                for (int i = 0; i < all.size(); i++) {
                    HistoryModel history_model = all.get(i);
                    // One lookup query runs per entry, so a history of 50 entries costs up to 50
                    // extra queries, all inside the one transaction.
                    switch (history_model.getStream_type()){
                        case "live":
                            list.add(getLiveChannel(connectionId, history_model.getStream_id()));
                            break;
                        case "movie":
                            list.add(getVod(connectionId, history_model.getStream_id()));
                            break;
                        case "series":
                            list.add(getSeries(connectionId, history_model.getStream_id()));
                            break;
                        case "24_7":
                            list.add(getLiveChannel247(connectionId, history_model.getStream_id()));
                            break;
                    }
                }
            }
            return list;
        }
        /**
         * Keeps one history row per connection, stream id and type. A matching row is deleted and
         * the new model inserted, so the entry is stored as a new row rather than updated in
         * place. Because both steps share the transaction, a failed insert also restores the
         * deleted row.
         */
        @Transaction
        public void saveHistory(long connectionId, HistoryModel history_model) {
            HistoryModel existingModel = findHistory(connectionId, history_model.getStream_id(), history_model.getStream_type());
            if(existingModel != null){
                deleteByStream(connectionId, history_model.getStream_id(), history_model.getStream_type());
            }
            insert(history_model);
        }
        /**
         * Serves as an existence check for saveHistory. If several rows match, Room returns the
         * first.
         */
        @Query("SELECT * FROM HistoryModel WHERE connection_id =:connectionId AND stream_id =:stream_id AND stream_type =:stream_type")
        public abstract HistoryModel findHistory(long connectionId, String stream_id, String stream_type);
        /**
         * LIMIT 500 does not widen the result. The return type is a single object, so Room maps
         * the first row only and returns null when no row matches. The three lookups below follow
         * the same rule.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract LiveChannelWithEpgModel getLiveChannel(long connectionId, String stream_id);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract LiveChannel247WithEpgModel getLiveChannel247(long connectionId, String stream_id);
        @Query("SELECT * FROM VodModel WHERE connection_id =:connectionId AND stream_id =:stream_id limit 500")
        public abstract VodModel getVod(long connectionId, String stream_id);
        /**
         * Series rows are keyed by series_id, which is why getHistory passes the entry's stream_id
         * here.
         */
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId AND series_id =:series_id limit 500")
        public abstract SeriesModel getSeries(long connectionId, String series_id);
        /**
         * Ordering by uid descending puts the highest uid first, and getHistory keeps that order
         * in its output.
         */
        @Query("SELECT DISTINCT * FROM HistoryModel WHERE connection_id =:connectionId ORDER BY uid DESC")
        public abstract List<HistoryModel> getAll(long connectionId);

        /**
         * LIKE with a bound number and no wildcard compares the number's text form, so it removes
         * the rows of exactly that connection id.
         */
        @Query("DELETE From HistoryModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteByConnection(long connectionID);
        /**
         * Clears one stream type, such as "live", for every connection at once, since no
         * connection_id is given.
         */
        @Query("DELETE From HistoryModel WHERE stream_type =:stream_type")
        public abstract void deleteByStreamType(String stream_type);
        /**
         * An exact match on all three keys, the same keys findHistory reads, so it removes the row
         * that saveHistory replaces.
         */
        @Query("DELETE From HistoryModel WHERE connection_id = :connectionID AND stream_id = :stream_id AND stream_type =:stream_type")
        public abstract void deleteByStream(long connectionID, String stream_id, String stream_type);
    }

    /**
     * FavouriteModelDao
     */
    @Dao
    public abstract static class FavouriteModelDao {
        public static final String TAG = "FavouriteModelDao";

        /**
         * Joins the favourites of the four tables for one connection, in the order live, 24/7,
         * VOD, series. Each query stops at 500 rows, so at most 2000 items come back. A type with
         * 700 favourites contributes only the first 500 in its query's order.
         */
        @Transaction
        public List<BaseModel> getAllFavourites(long connectionId){

            List<BaseModel> list = new ArrayList<>();
            list.addAll(getLiveChannels(connectionId));
            list.addAll(getLiveChannels247(connectionId));
            list.addAll(getVod(connectionId));
            list.addAll(getSeries(connectionId));

            return list;
        }

        /**
         * These four clears have no connection_id condition, so they remove the favourites of
         * every stored connection, one table per method. Running all four empties everything
         * getAllFavourites can return for any connection.
         */
        @Query("UPDATE   SeriesModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearSeriesFavourites();
        @Query("UPDATE   LiveChannelModel247 SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearLiveChannels247Favourites();
        @Query("UPDATE   VodModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearVodFavourites();
        @Query("UPDATE   LiveChannelModel SET favourite='0' WHERE favourite ='1'  ")
        public abstract void clearLiveChannelFavourites();


        /**
         * The '1' literal selects the rows whose favourite flag the updateFavourite methods of the
         * content DAOs have set.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<LiveChannelWithEpgModel> getLiveChannels(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<LiveChannel247WithEpgModel> getLiveChannels247(long connectionId);
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<SeriesModel> getSeries(long connectionId);
        @Query("SELECT * FROM VodModel WHERE connection_id =:connectionId AND favourite ='1' LIMIT 500")
        public abstract List<VodModel> getVod(long connectionId);


    }

    /**
     * ArchivedModelDao
     */
    @Dao
    public abstract static class ArchivedModelDao {
        public static final String TAG = "ArchivedModelDao";

        /**
         * Collects, for one connection, the rows whose archive flag is set. That flag is written
         * category by category through the updateChannelArchiveByCategory,
         * updateSeriesArchiveByCategory and updateVodArchiveByCategory methods. It passes true to
         * each query so only flagged rows return, in live, 24/7, VOD, series order.
         */
        @Transaction
        public List<BaseModel> getArchived(long connectionId){

            List<BaseModel> list = new ArrayList<>();
            list.addAll(getArchivedLiveChannels(connectionId, true));
            list.addAll(getArchivedLiveChannels247(connectionId, true));
            list.addAll(getArchivedVod(connectionId, true));
            list.addAll(getArchivedSeries(connectionId, true));
            return list;
        }

        /**
         * archive is set for a whole category at a time, while channelarchive is set for one
         * channel through updateChannelArchiveByName. Each query here reads only one of the two
         * flags, so a channel can appear in one archive list and not the other.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<LiveChannelModel> getArchivedLiveChannels(long connectionId, boolean p);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive =:p  ")
        public abstract List<LiveChannelModel> getChannelArchivedLiveChannels(long connectionId, boolean p);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<LiveChannelModel247> getArchivedLiveChannels247(long connectionId, boolean p);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive =:p  ")
        public abstract List<LiveChannelModel247> getChannelArchivedLiveChannels247(long connectionId, boolean p);
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<SeriesModel> getArchivedSeries(long connectionId, boolean p);
        @Query("SELECT * FROM VodModel WHERE connection_id =:connectionId AND archive =:p  ")
        public abstract List<VodModel> getArchivedVod(long connectionId, boolean p);

        /**
         * Only the two live tables are queried on channelarchive, so VOD and series never appear
         * in this list. Live channels come first, then 24/7 channels.
         */
        @Transaction
        public List<BaseModel> getChannelArchived(long connectionId){

            List<BaseModel> list = new ArrayList<>();
            list.addAll(getChannelArchivedLiveChannels(connectionId, true));
            list.addAll(getChannelArchivedLiveChannels247(connectionId, true));
            return list;
        }

    }
    /**
     * ParentLockModelDao
     */
    @Dao
    public abstract static class ParentLockModelDao {
        public static final String TAG = "ParentLockModelDao";

        /**
         * Returns everything under parental control for the connection, in live, 24/7, VOD, series
         * order. parental_control is set category by category through the
         * updateParentalControlByCategory methods, so locking one category brings all of its items
         * into this list.
         */
        @Transaction
        public List<BaseModel> getLocked(long connectionId){
            List<BaseModel> list = new ArrayList<>();
            list.addAll(getLockedLiveChannels(connectionId, true));
            list.addAll(getLockedLiveChannels247(connectionId, true));
            list.addAll(getLockedVod(connectionId, true));
            list.addAll(getLockedSeries(connectionId, true));
            return list;
        }

        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<LiveChannelModel> getLockedLiveChannels(long connectionId, boolean p);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<LiveChannelModel247> getLockedLiveChannels247(long connectionId, boolean p);
        @Query("SELECT * FROM VodModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<VodModel> getLockedVod(long connectionId, boolean p);
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId AND parental_control =:p  ")
        public abstract List<SeriesModel> getLockedSeries(long connectionId, boolean p);

    }

    /**
     * Playback positions for VOD and series. The position is stored as text in
     * currentlyplayedlength.
     */
    @Dao
    public abstract static class WatchedVodSeriesHistoryTimeModelDao {
        @Insert
        public abstract void insert(WatchedVodSeriesHistoryTimeModel model);

        /**
         * Updates the row with this uid, writing the given string as it is with no conversion.
         */
        @Query("UPDATE WatchedVodSeriesHistoryTimeModel SET currentlyplayedlength = :currentlyplayedlength WHERE uid = :uid")
        public abstract void updatePlayedLength(long uid, String currentlyplayedlength);

        /**
         * Same update keyed by the stream id instead of the row uid.
         */
        @Query("UPDATE WatchedVodSeriesHistoryTimeModel SET currentlyplayedlength = :currentlyplayedlength WHERE stream_id = :stream_id")
        public abstract void updatePlayedLengthByStream(String stream_id, String currentlyplayedlength);

        /**
         * Returns all stored positions of one connection in table order.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=:connectionId")
        public abstract List<WatchedVodSeriesHistoryTimeModel> getAll(long connectionId);

        /**
         * The list is capped at one element by LIMIT 1. The sid argument is compared with
         * stream_id, and an empty list means no position is stored for that stream.
         */
        @Query("SELECT * From WatchedVodSeriesHistoryTimeModel WHERE connection_id=:connectionId AND stream_id=:sid LIMIT 1")
        public abstract List<WatchedVodSeriesHistoryTimeModel> getBySeriesId(long connectionId, String sid);

    }
    /**
     * Only inserts and per-connection reads are offered here; no method updates or removes a
     * watched-episode row.
     */
    @Dao
    public abstract static class WatchedEpisodeHistoryModelDao {
        @Insert
        public abstract void insert(WatchedEpisodeHistoryModel model);
        @Query("SELECT * From WatchedEpisodeHistoryModel WHERE connection_id=:connectionId")
        public abstract List<WatchedEpisodeHistoryModel> getAll(long connectionId);
    }

    /**
     * SeriesModelDao
     */
    @Dao
    public abstract static class SeriesModelDao {
        @Insert
        public abstract void insert(SeriesModel series_model);

        @Insert
        public abstract void insertAll(List<SeriesModel> seriesList);

        @Update
        public abstract void update(SeriesModel series_model);
        /**
         * Counts the series rows of one connection. LIKE without wildcards acts as an equality
         * test on the id's text form.
         */
        @Query("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID")
        public abstract long countAll(long connectionID);
        @Query("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID ORDER BY last_modified DESC LIMIT 50 ")
        public abstract long countRecentForScreen(long connectionID);
        /**
         * Counts across every connection, since no connection_id is given, so the same category id
         * stored under two connections is counted together.
         */
        @Query("SELECT COUNT(*) from SeriesModel WHERE category_id LIKE :category_id")
        public abstract long countByCategoryId(String category_id);

        /**
         * Follows the same LIKE rule as SearchDao: the caller adds the % wildcards for a substring
         * match.
         */
        @Query("SELECT * From SeriesModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<SeriesModel> searchByName(long connectionId, String search_query);

        /**
         * The parental readers differ only in ordering. The sorted forms order by last_modified
         * descending, and the 50 and 500 forms keep that many of the most recently modified rows.
         */
        @Query("SELECT * From SeriesModel WHERE connection_id = :connectionId AND parental_control=:isparent")
        public abstract List<SeriesModel> getByParentalControl(long connectionId, boolean isparent);
        @Query("SELECT * From SeriesModel WHERE connection_id = :connectionId AND parental_control=:isparent ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getByParentalControlSorted(long connectionId, boolean isparent);
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId AND  parental_control=:isparent ORDER BY last_modified DESC LIMIT 50")
        public abstract List<SeriesModel> getRecentByParentalControl50(long connectionId, boolean isparent);
        @Query("SELECT *  From SeriesModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY last_modified DESC LIMIT 500")
        public abstract List<SeriesModel> getRecentByParentalControl500(long connectionId, boolean isparent);

        @Query("SELECT * From SeriesModel WHERE connection_id = :connectionId")
        public abstract List<SeriesModel> getAll(long connectionId);
        @Query("SELECT * From SeriesModel WHERE connection_id = :connectionId ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getAllSorted(long connectionId);
        /**
         * ORDER BY runs before LIMIT, so the 500 most recently modified series are kept. With 1200
         * stored, the 700 older ones are left out.
         */
        @Query("SELECT * From SeriesModel WHERE connection_id = :connectionId ORDER BY last_modified DESC LIMIT 500")
        public abstract List<SeriesModel> getAllLimited500(long connectionId);
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId  ORDER BY last_modified DESC LIMIT 50")
        public abstract List<SeriesModel> getRecent(long connectionId);

        /**
         * Category matching with LIKE ignores ASCII case, so "Drama" also matches "drama". A '%'
         * or '_' inside the name acts as a wildcard rather than a literal character.
         */
        @Query("SELECT * From SeriesModel WHERE category_name LIKE :category_name AND connection_id = :connectionId")
        public abstract List<SeriesModel> getByCategoryName(long connectionId, String category_name);
        @Query("SELECT * From SeriesModel WHERE category_id LIKE :category_id AND connection_id = :connectionId")
        public abstract List<SeriesModel> getByCategoryId(long connectionId, String category_id);

        /**
         * Not limited to one connection: the same series_id stored under two connections yields
         * two rows. getBySeriesIdForConnection is the form scoped to one connection.
         */
        @Query("SELECT * From SeriesModel WHERE series_id = :series_id")
        public abstract List<SeriesModel> findBySeriesId(String series_id);
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId  AND series_id=:series_id")
        public abstract List<SeriesModel> getBySeriesIdForConnection(long connectionId ,String series_id);
        @Query("SELECT * From SeriesModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY last_modified DESC")
        public abstract List<SeriesModel> getByCategoryIdSorted(long connectionId, String category_id);

        /**
         * Builds the category list. GROUP BY category_id yields one row per category; its plain
         * columns come from one row of that group, and channel_count_per_group holds the group
         * size. For example, a category with 12 series returns one row with count 12. Rows whose
         * category_id is the text 'null' or SQL NULL are left out, and groups are ordered by
         * default_category_index.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<SeriesModel> getGroupedByCategory(long connectionId);

        /**
         * The parental_control filter applies before grouping, so the count covers only matching
         * rows. A category of 12 series with 3 locked reports 3 when asked for locked ones, and is
         * missing entirely when none match.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId AND category_id != 'null' AND parental_control =:isaparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<SeriesModel> getGroupedByCategoryAndParental(long connectionId, boolean isaparent);

        /**
         * Filters on the archive flag before grouping, so a category whose rows all have the other
         * archive value is missing from the list.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId AND category_id != 'null' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<SeriesModel> getGroupedByCategoryArchive(long connectionId, boolean isarchive);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM SeriesModel WHERE connection_id = :connectionId AND category_id != 'null' AND parental_control =:isaparent  AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<SeriesModel> getGroupedByCategoryArchived(long connectionId, boolean isaparent, boolean isarchive);
        /**
         * Matches on series_id within the connection. It sets the flag that getFavourites,
         * getFavouriteSeries and FavouriteModelDao filter on.
         */
        @Query("UPDATE SeriesModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND series_id = :series_id")
        public abstract void updateFavourite(long connectionId, String series_id, boolean is_favourite);
        /**
         * Locks or unlocks every series in one category of the connection at once. No method here
         * locks a single series.
         */
        @Query("UPDATE SeriesModel SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id = :categoryId")
        public abstract void updateParentalControlByCategory(long connectionId, String categoryId, boolean is_parental_control_on);

        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<SeriesModel> getFavourites(long connectionId);
        @Query("SELECT * FROM SeriesModel WHERE connection_id =:connectionId AND favourite = '1' AND parental_control=:isparent")
        public abstract List<SeriesModel> getFavouriteSeries(long connectionId, boolean isparent);


        @Query("SELECT COUNT(*) From SeriesModel WHERE connection_id LIKE :connectionID AND favourite = '1'")
        public abstract long countFavourites(long connectionID);

        /**
         * Matches category_id exactly, unlike the LIKE used by the category readers above.
         */
        @Query("DELETE From SeriesModel WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteByCategory(long connectionID, String categoryID);
        /**
         * Removes the series of every connection, not just one.
         */
        @Query("DELETE FROM SeriesModel")
        public abstract void deleteAll();
        @Query("DELETE From SeriesModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteByConnection(long connectionID);

        /**
         * Swaps one connection's series: its rows are deleted and the new list inserted in one
         * transaction. Other connections are untouched, and a failing insert leaves the old rows
         * in place.
         */
        @Transaction
        public void replaceForConnection(List<SeriesModel> series_list, long connectionID){
            deleteByConnection(connectionID);
            insertAll(series_list);
        }
        /**
         * Only inserts. No rows are deleted first, so the stored series remain and the list is
         * added to them.
         */
        @Transaction
        public void replaceAll(List<SeriesModel> series_list){
            insertAll(series_list);
        }
    }

    /**
     * VodModelDao
     */
    @Dao
    public abstract static class VodModelDao {
        @Insert
        public abstract void insert(VodModel vod_model);
        @Update
        public abstract void update(VodModel vod_model);

        /**
         * Counts the VOD rows of one connection, using the same LIKE-as-equality match on the id
         * as the series counts.
         */
        @Query("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID")
        public abstract long countAll(long connectionID);
        @Query("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID ORDER BY added DESC LIMIT 50")
        public abstract long countRecentForScreen(long connectionID);

        /**
         * Counts across all connections, since no connection_id is given.
         */
        @Query("SELECT COUNT(*) from VodModel WHERE category_id LIKE :category_id")
        public abstract long countByCategoryId(String category_id);

        /**
         * The caller supplies the % wildcards, as for the other name searches.
         */
        @Query("SELECT * From VodModel WHERE name LIKE :search_query AND connection_id = :connectionId")
        public abstract List<VodModel> searchByName(long connectionId, String search_query);

        /**
         * The parental readers differ only in ordering by added descending and in keeping the
         * newest 50 or 500 rows.
         */
        @Query("SELECT * From VodModel WHERE connection_id = :connectionId AND parental_control =:isparent")
        public abstract List<VodModel> getByParentalControl(long connectionId, boolean isparent);
        @Query("SELECT * From VodModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY added DESC")
        public abstract List<VodModel> getByParentalControlSortedByAdded(long connectionId, boolean isparent);
        @Query("SELECT * FROM VodModel WHERE connection_id =:connectionId AND   parental_control =:isparent ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getByParentalControlLimited50(long connectionId, boolean isparent);
        @Query("SELECT * From VodModel WHERE connection_id = :connectionId AND parental_control =:isparent ORDER BY added DESC LIMIT 500 ")
        public abstract List<VodModel> getByParentalControlLimited500(long connectionId, boolean isparent);


        @Query("SELECT * From VodModel WHERE connection_id = :connectionId")
        public abstract List<VodModel> getConnectionVods(long connectionId);
        @Query("SELECT * From VodModel WHERE connection_id = :connectionId")
        public abstract List<VodModel> getAllForConnection(long connectionId);

        /**
         * One row per category with its size in channel_count_per_group. Categories whose id is
         * the text 'null' or SQL NULL are left out, and groups are ordered by
         * default_category_index.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getGroupedByCategory(long connectionId);
        /**
         * Both archive and parental_control must equal the given flags before grouping, so each
         * count covers only the rows that pass both.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND archive=:isarchive AND parental_control =:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getGroupedByCategoryFiltered(long connectionId, boolean isarchive, boolean isparent);
        /**
         * The boolean named isarchive is compared with parental_control, so this list groups by
         * lock state, not archive state.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND parental_control =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getGroupedByParental(long connectionId, boolean isarchive);
        /**
         * Groups only the rows whose archive flag equals the argument.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM VodModel WHERE connection_id = :connectionId AND category_id != 'null' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<VodModel> getGroupedByArchive(long connectionId, boolean isarchive);

        @Query("SELECT * From VodModel WHERE connection_id = :connectionId ORDER BY added DESC")
        public abstract List<VodModel> getSortedByAdded(long connectionId);

        @Query("SELECT * From VodModel WHERE connection_id = :connectionId ORDER BY added desc")
        public abstract List<VodModel> getSortedByAddedDesc(long connectionId);
        /**
         * The aliases map three columns onto SortVodSeriesModel fields of the same names, so the
         * sort data loads without the rest of each VOD row.
         */
        @Query("SELECT added AS added,stream_id AS stream_id,category_name AS category_name From VodModel WHERE connection_id = :connectionId")
        public abstract List<SortVodSeriesModel> getSortInfo(long connectionId);


        /**
         * The category name is matched with LIKE, so the match ignores ASCII case and treats % and
         * _ as wildcards.
         */
        @Query("SELECT * From VodModel WHERE category_name LIKE :category_name AND connection_id = :connectionId")
        public abstract List<VodModel> getByCategoryName(long connectionId, String category_name);
        @Query("SELECT * From VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId")
        public abstract List<VodModel> getByCategoryId(long connectionId, String category_id);
        @Query("SELECT * From VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY added DESC")
        public abstract List<VodModel> getByCategoryIdSorted(long connectionId, String category_id);
        @Query("SELECT * From VodModel WHERE category_id LIKE :category_id AND connection_id = :connectionId ORDER BY added desc")
        public abstract List<VodModel> getByCategoryIdSortedDesc(long connectionId, String category_id);

        /**
         * Favourites of one connection, matching the flag that updateFavourite sets.
         */
        @Query("SELECT * FROM VodModel WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<VodModel> getFavourites(long connectionId);
        @Query("SELECT * FROM VodModel WHERE connection_id =:connectionId AND favourite = '1' AND parental_control =:isparent")
        public abstract List<VodModel> getFavouritesByParental(long connectionId, boolean isparent);


        @Query("SELECT COUNT(*) From VodModel WHERE connection_id LIKE :connectionID AND favourite = '1'")
        public abstract long countFavourites(long connectionID);

        /**
         * ORDER BY runs before LIMIT, so this returns the 500 VOD rows with the highest added
         * values; getRecent50 keeps 50 the same way.
         */
        @Query("SELECT * From VodModel WHERE connection_id = :connectionId ORDER BY added DESC LIMIT 500")
        public abstract List<VodModel> getRecent500(long connectionId);

        @Query("SELECT * From VodModel WHERE connection_id = :connectionId   ORDER BY added DESC LIMIT 50")
        public abstract List<VodModel> getRecent50(long connectionId);

        /**
         * Removes one category of one connection, matching category_id exactly.
         */
        @Query("DELETE From VodModel WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteByCategory(long connectionID, String categoryID);
        /**
         * Removes the whole VOD list of one connection; replaceForConnection runs it before
         * inserting the new list.
         */
        @Query("DELETE From VodModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteByConnection(long connectionID);
        /**
         * Removes the VOD rows of every connection.
         */
        @Query("DELETE FROM VodModel")
        public abstract void deleteAll();

        /**
         * Matches on stream_id within the connection and sets the flag that getFavourites and
         * FavouriteModelDao read.
         */
        @Query("UPDATE VodModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id")
        public abstract void updateFavourite(long connectionId, String stream_id, boolean is_favourite);
        /**
         * Locks or unlocks every VOD in one category of the connection at once.
         */
        @Query("UPDATE VodModel SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id = :categoryId")
        public abstract void updateParentalControlByCategory(long connectionId, String categoryId, boolean is_parental_control_on);






        /**
         * Scoped to one connection; findByStreamId below searches every connection and can return
         * one row per connection.
         */
        @Query("Select * from VodModel WHERE connection_id = :connectionId AND stream_id = :stream_id")
        public abstract List<VodModel> getByStreamId(long connectionId, String stream_id);

        @Query("SELECT * From VodModel WHERE stream_id = :stream_id")
        public abstract List<VodModel> findByStreamId(String stream_id);

        /**
         * Only inserts. No rows are deleted, so the stored VOD rows remain and the list is added
         * to them.
         */
        @Transaction
        public void replaceAll(List<VodModel> vod_list){
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertAll(vod_list);
        }
        /**
         * Deletes the connection's VOD rows and inserts the new list in one transaction, so a
         * failing insert restores the deleted rows.
         */
        @Transaction
        public void replaceForConnection(List<VodModel> vod_list, long connectionID){
            deleteByConnection(connectionID);
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertAll(vod_list);
        }


        @Insert
        public abstract void insertAll(List<VodModel> vod_list);

    }

    /**
     * EPGModelDescriptionDao
     */
    @Dao
    public abstract static class EPGModelDescriptionDao {
        /**
         * Programme descriptions keyed by epg_channel_id and start and end time. Like EPGModel
         * rows, they are deleted per connection.
         */
        @Insert
        public abstract void insert(EPGModelDescription epgModel);

        @Insert
        public abstract void insertAll(List<EPGModelDescription> epgModel);

        @Update
        public abstract void update(EPGModelDescription epgModel);

        /**
         * Returns every stored description, from every connection.
         */
        @Query("SELECT * From EPGModelDescription ")
        public abstract List<EPGModelDescription> getAll();
        /**
         * Returns all descriptions for one EPG channel id regardless of connection or time.
         */
        @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id ")
        public abstract List<EPGModelDescription> getByChannelId(String epg_channel_id);
        // Query to fetch descriptions by channel id with an exact start and end time
        @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time=:start AND end_time=:end")
        public abstract List<EPGModelDescription> getByChannelAndTimeRange(String epg_channel_id, long start,long end);
        /**
         * A single-object result: Room maps the first matching row, or returns null when the
         * channel has nothing starting at that time.
         */
        @Query("SELECT * From EPGModelDescription WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
        public abstract EPGModelDescription getByChannelAndStart(String epg_channel_id, long startTime);
        /**
         * There is no ORDER BY, so SQLite decides which ten rows come back.
         */
        @Query("SELECT * From EPGModelDescription LIMIT 10")
        public abstract List<EPGModelDescription> getFirst10();
        /**
         * Returns the row with the highest uid, or null on an empty table.
         */
        @Query("SELECT * From EPGModelDescription order by uid desc LIMIT 1")
        public abstract EPGModelDescription getLatest();
        /**
         * Empties the description table for every connection.
         */
        @Query("DELETE FROM EPGModelDescription")
        public abstract void deleteAll();

        /**
         * Uses the same LIKE-as-equality match on the connection id as the other per-connection
         * deletes.
         */
        @Query("DELETE From EPGModelDescription WHERE connection_id LIKE :connectionID")
        public abstract void deleteByConnection(long connectionID);

        /**
         * Looks up each description by channel id and start time; the results are not used.
         */
        @Transaction
        public void queryEachDescription(List<EPGModelDescription> epg_list) {
            EPGModelDescription epgModel;
            for (int i = 0; i < epg_list.size(); i++) {
                epgModel = epg_list.get(i);
                getByChannelAndStart(epgModel.getEpg_channel_id(), epgModel.getStart_time());
            }
        }
    }

    /**
     * EPGModelDao
     */
    @Dao
    public abstract static class EPGModelDao {
        /**
         * Guide programmes per EPG channel id. The time queries below compare start_time and
         * end_time with the values the caller passes, in the same units as the stored columns.
         */
        @Insert
        public abstract void insert(EPGModel epgModel);

        @Insert
        public abstract void insertAll(List<EPGModel> epgModel);

        @Update
        public abstract void update(EPGModel epgModel);

        /**
         * Loads the whole guide table, every channel and connection.
         */
        @Query("SELECT * From EPGModel ")
        public abstract List<EPGModel> getAll();
        /**
         * BETWEEN includes both ends, so a programme starting exactly at either bound is returned.
         * Only start_time is tested, so a programme that began before the lower bound and is still
         * running is not included.
         */
        @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time BETWEEN :threeDayBefore AND :threeDayAfter ")
        public abstract List<EPGModel> getByChannelAndTimeRange(String epg_channel_id, long threeDayBefore, long threeDayAfter);
        /**
         * A single-object result: the first programme of the channel starting at exactly that
         * time, or null.
         */
        @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time= :startTime")
        public abstract EPGModel getByChannelAndStart(String epg_channel_id, long startTime);
        /**
         * There is no ORDER BY, so SQLite decides which ten programmes come back.
         */
        @Query("SELECT * From EPGModel LIMIT 10")
        public abstract List<EPGModel> getFirst10();
        /**
         * Returns the programme row with the highest uid, or null when the table is empty.
         */
        @Query("SELECT * From EPGModel order by uid desc LIMIT 1")
        public abstract EPGModel getLatest();
        /**
         * Empties the guide for every connection.
         */
        @Query("DELETE FROM EPGModel")
        public abstract void deleteAll();

        /**
         * Removes one connection's guide rows, matching the id with LIKE and no wildcard.
         */
        @Query("DELETE From EPGModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteByConnection(long connectionID);

        /**
         * Looks up each EPG entry by channel id and start time; the results are not used.
         */
        @Transaction
        public void queryEachEpg(List<EPGModel> epg_list) {
            EPGModel epgModel;
            for (int i = 0; i < epg_list.size(); i++) {
                epgModel = epg_list.get(i);
                getByChannelAndStart(epgModel.getEpg_channel_id(), epgModel.getStart_time());
            }
        }

        /** The programme of the channel with that title (case-insensitive) that runs at the time, or null. */
        @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND LOWER(programme_title) = LOWER(:title) AND start_time <= :time AND end_time > :time LIMIT 1")
        public abstract EPGModel getCurrentEpgProgramWithTitle(String epg_channel_id, String title, long time);

        /** The channel's first programme that starts at or after the time, or null. */
        @Query("SELECT * From EPGModel WHERE epg_channel_id = :epg_channel_id AND start_time >= :time ORDER BY start_time LIMIT 1")
        public abstract EPGModel getEpgNextOne(String epg_channel_id, long time);
    }

    /**
     * LiveChannelModelDao
     */
    @Dao
    public abstract static class LiveChannelModelDao {
        /**
         * Holds the live channels of every connection. Most readers filter by connection_id plus
         * some of favourite, archive, channelarchive, parental_control, epg_channel_id,
         * tv_archive, stream_type and category_name. The With-Epg variants read the same rows but
         * map them into LiveChannelWithEpgModel.
         */
        @Insert
        public abstract void insert(LiveChannelModel live_channel_model);
        @Insert
        public abstract void insertAll(List<LiveChannelModel> live_channel_model);

        /**
         * Counts one connection's channels; LIKE without a wildcard compares the id's text form.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID")
        public abstract long countAll(long connectionID);

        @Query("DELETE FROM LiveChannelModel")
        public abstract void deleteAll();
        /**
         * Counts across every connection, since no connection_id is given, and returns int rather
         * than long.
         */
        @Query("SELECT COUNT(*) from LiveChannelModel WHERE category_id LIKE :category_id")
        public abstract int countByCategoryId(String category_id);

        /**
         * '%24%' matches any category name containing 24 anywhere: "News 24/7" matches, and so
         * does "Channel 124".
         */
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND category_name LIKE '%24%'")
        public abstract long countByGroup24(long connectionID);
        /**
         * Counts the channels of the connection whose tv_archive is '1'.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND tv_archive = '1'")
        public abstract long countTvArchive(long connectionID);
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND favourite = '1'")
        public abstract long countFavourites(long connectionID);
        /**
         * A channel counts as having guide data only when epg_channel_id is neither the text
         * 'null' nor empty. SQL NULL also fails both != tests, so such channels are not counted
         * either.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countEpgFavourites(long connectionID);
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND tv_archive = '1' AND favourite = '1'")
        public abstract long countTvArchiveFavourites(long connectionID);
        @Query("SELECT COUNT(*) From LiveChannelModel WHERE connection_id LIKE :connectionID AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countEpgChannels(long connectionID);

        /**
         * Stops at 500 channels; a connection with more locked channels returns only the first 500
         * in query order.
         */
        @Query("SELECT *  From LiveChannelModel WHERE connection_id = :connectionId AND parental_control =:isparent   LIMIT 500")
        public abstract List<LiveChannelWithEpgModel> getLockedList(long connectionId, boolean isparent);

        /**
         * Matches the category with LIKE across every connection; getByCategoryIdLive is the
         * exact-match form for one connection.
         */
        @Query("SELECT * From LiveChannelModel WHERE category_id LIKE :category_id")
        public abstract List<LiveChannelModel> getByCategory(String category_id);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id = :categoryId")
        public abstract List<LiveChannelModel> getByCategoryIdLive(long connection_id, String categoryId);

        /**
         * Plain favourites of the connection, with no archive or lock filter.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<LiveChannelModel> getFavouritesPlain(long connectionId);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1' AND parental_control=:parent")
        public abstract List<LiveChannelModel> getLockedFavourites(long connectionId, boolean parent);
        /**
         * Filters favourites by channelarchive, the per-channel flag.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archive")
        public abstract List<LiveChannelModel> getFavouritesByArchive(long connectionId, boolean archive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archived")
        public abstract List<LiveChannelModel> getFavouriteArchivedModels(long connectionId, boolean archived);

        /**
         * Filters on archive, the category flag, while the neighbouring favourite readers use
         * channelarchive.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1' AND archive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getFavouritesArchived(long connectionId, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<LiveChannelWithEpgModel> getFavouritesWithEpg(long connectionId);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archived")
        public abstract List<LiveChannelWithEpgModel> getFavouritesArchivedWithEpg(long connectionId, boolean archived);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archive")
        public abstract List<LiveChannelWithEpgModel> getFavouritesByArchiveWithEpg(long connectionId, boolean archive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND favourite = '1' AND parental_control=:parent")
        public abstract List<LiveChannelWithEpgModel> getFavouritesParental(long connectionId, boolean parent);
        /**
         * Combines three conditions: guide data present, favourite set, and channelarchive equal
         * to the argument.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1' AND channelarchive=:archived")
        public abstract List<LiveChannelWithEpgModel> getEpgFavouritesArchived(long connectionId, boolean archived);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1'")
        public abstract List<LiveChannelWithEpgModel> getEpgFavourites(long connectionId);
        /**
         * Lists only the channels that have a usable epg_channel_id, one that is neither 'null'
         * nor empty.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannelWithEpgModel> getEpgChannels(long connectionId);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getEpgChannelsArchived(long connectionId, boolean isarchive);


        /**
         * The locked readers differ in their return type and in whether they add an archive
         * condition: archive for the category flag, channelarchive for the per-channel one.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock ")
        public abstract List<LiveChannelWithEpgModel> getLockedWithEpg(long connectionId,boolean islock);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel> getLockedChannels(long connectionId, boolean islock);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelWithEpgModel> getLockedChannelsWithEpg(long connectionId, boolean islock);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND archive =:isarchive")
        public abstract List<LiveChannelWithEpgModel> getLockedArchivedChannels(long connectionId, boolean islock, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannelWithEpgModel> getChannelArchivedLocked(long connectionId, boolean islock, boolean israchive);
        /**
         * 'radio_streams' is the stream_type value that all the radio queries select.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
        public abstract List<LiveChannelModel> getRadioByGroupArchived(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel> getLockedChannelsList(long connectionId, boolean islock);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannelModel> getLockedByChannelArchive(long connectionId, boolean islock, boolean israchive);
        /**
         * Here the archive flag comes before the lock flag in the argument list, the reverse of
         * getChannelArchivedLocked.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
        public abstract List<LiveChannelWithEpgModel> getChannelArchivedLockedWithEpg(long connectionId, boolean archive, boolean islock);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
        public abstract List<LiveChannelModel> getChannelArchivedLockedList(long connectionId, boolean archive, boolean islock);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND channelarchive=:archive")
        public abstract List<LiveChannelWithEpgModel> getChannelArchivedWithEpg(long connectionId, boolean archive);


        /**
         * Removes one connection's channels. replaceAllForConnection runs it before inserting the
         * new list.
         */
        @Query("DELETE From LiveChannelModel WHERE connection_id LIKE :connectionID")
        public abstract void deleteByConnection(long connectionID);
        /**
         * Removes one category of one connection, matching category_id exactly.
         */
        @Query("DELETE From LiveChannelModel WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteByCategory(long connectionID, String categoryID);

        /**
         * Groups only the categories of one stream type whose name contains 24. Each row's
         * channel_count_per_group is the number of channels in that category.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamType24(long connection_id,String stream_type);
        /**
         * One row per category of the stream type, with its size in channel_count_per_group. The
         * plain columns come from one channel of the group, ids equal to the text 'null' or to SQL
         * NULL are skipped, and groups are ordered by default_category_index.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamType(long connection_id,String stream_type);
        /**
         * parental_control is applied before grouping, so counts cover only channels with that
         * lock state.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamTypeAndParental(long connection_id,String stream_type, boolean islock);
        /**
         * Matches category_name exactly with =, unlike the LIKE used for category ids, and filters
         * on the category archive flag.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND archive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getByGroupArchivedWithEpg(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getByGroupChannelArchivedWithEpg(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannelWithEpgModel> getByGroupAndChannelArchiveWithEpg(long connectionId, String groupName, boolean archive);
        /**
         * Returns the full category by exact name; the next readers narrow it by lock, radio type,
         * archive flags, guide data or tv_archive.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel> getByGroup(long connectionId, String groupName);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND parental_control=:parent")
        public abstract List<LiveChannelModel> getByGroupLocked(long connectionId, String groupName, boolean parent);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND parental_control=:parent")
        public abstract List<LiveChannelWithEpgModel> getByGroupParental(long connectionId, String groupName, boolean parent);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND stream_type='radio_streams'")
        public abstract List<LiveChannelModel> getRadioByGroup(long connectionId, String groupName);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND stream_type='radio_streams'")
        public abstract List<LiveChannelWithEpgModel> getRadioByGroupNameList(long connectionId, String groupName);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannelModel> getByGroupArchived(long connectionId, String groupName, boolean archive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
        public abstract List<LiveChannelModel> getByGroupChannelArchiveModels(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelWithEpgModel> getByGroupName(long connectionId, String groupName);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
        public abstract List<LiveChannelWithEpgModel> getByGroupRadioArchived(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=:isarchive")
        public abstract List<LiveChannelWithEpgModel> getEpgByChannelArchive(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannelWithEpgModel> getByGroupWithEpg(long connectionId, String groupName);
        /**
         * Channels of the group whose tv_archive is '1'.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND category_name = :groupName AND tv_archive = '1'")
        public abstract List<LiveChannelWithEpgModel> getTvArchiveByGroup(long connectionId, String groupName);

        /**
         * Filters on the category archive flag before grouping, so counts cover only channels with
         * that archive value.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND archive =:archivehided GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesArchived(long connection_id, String stream_type,boolean archivehided);

        /**
         * Adds the '%24%' name condition to the archive-filtered grouping.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND archive =:archivehided AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamTypeArchived(long connection_id,String stream_type,boolean archivehided);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamTypeLocked(long connection_id, String stream_type, boolean islock);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesLockedArchived(long connection_id, String stream_type, boolean islock, boolean isarchive);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByStreamTypeAndParental24(long connection_id,String stream_type, boolean islock);

        /**
         * Combines lock, archive and the '%24%' name condition before grouping.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesByArchiveAndParental(long connection_id,String stream_type, boolean islock, boolean isarchive);

        /**
         * Has no category_id != 'null' condition, so channels with a NULL category id form a group
         * of their own and can appear in this list.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getEpgCategories(long connection_id);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getEpgCategoriesByArchive(long connection_id, boolean isarchive);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getCategoriesWithEpg(long connection_id, boolean islock);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getEpgCategoriesLocked(long connection_id, boolean islock, boolean isarchive);

        /**
         * Not limited to a connection: radio categories of every connection are grouped together.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getRadioCategories();
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getRadioCategoriesLocked(boolean islock);
        /**
         * Groups the tv_archive channels by category, without the 'null' category filter used
         * elsewhere.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getTvArchiveCategories(long connection_id);
        /**
         * All radio channels from every connection.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE stream_type = 'radio_streams'")
        public abstract List<LiveChannelModel> getRadioChannels();

        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getTvArchiveCategoriesLocked(long connection_id, boolean isparent);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getTvArchiveCategoriesByLock(long connection_id, boolean islock);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getTvArchiveCategoriesArchived(long connection_id, boolean isarchive);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:isparent AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel> getTvArchiveCategoriesFiltered(long connection_id, boolean isparent, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND tv_archive = '1' AND favourite='1'")
        public abstract List<LiveChannelWithEpgModel> getTvArchiveFavourites(long connectionId);
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND tv_archive = '1'")
        public abstract List<LiveChannelWithEpgModel> getTvArchiveChannels(long connectionId);
        /**
         * There is no ORDER BY, so SQLite decides which 50 channels come back.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId  LIMIT 50 ")
        public abstract List<LiveChannelWithEpgModel> getFirst50(long connectionId);
        @Query("SELECT * From LiveChannelModel WHERE connection_id = :connectionId   LIMIT 500")
        public abstract List<LiveChannelWithEpgModel> getFirst500(long connectionId);
        /**
         * Every channel from every connection, mapped as plain LiveChannelModel.
         */
        @Query("SELECT * FROM LiveChannelModel ")
        public abstract List<LiveChannelModel> getAllChannels();
        /**
         * A single-object result: the first channel with that stream id in the connection, or
         * null.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND stream_id = :streamId")
        public abstract LiveChannelWithEpgModel getByStreamId(long connectionId, String streamId);
        /**
         * Looks the channel up by its num column, for entry by channel number.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND num = :channel_no")
        public abstract LiveChannelWithEpgModel getByChannelNumber(long connectionId, long channel_no);
        /**
         * Returns the channel flagged by setDefaultChannel, or null when none is flagged; if
         * several are flagged, the first is returned.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId AND set_as_default = '1'")
        public abstract LiveChannelWithEpgModel getDefault(long connectionId);

        /**
         * Only sets the flag. Call clearDefault first, or use setDefaultChannel, or an earlier
         * default stays flagged as well.
         */
        @Query("UPDATE LiveChannelModel SET set_as_default = '1' WHERE connection_id = :connectionId AND stream_id= :stream_id")
        public abstract void setDefaultByStream(long connectionId, String stream_id);
        @Query("UPDATE LiveChannelModel SET set_as_default = '0' WHERE connection_id = :connectionId")
        public abstract void clearDefault(long connectionId);
        /**
         * Locks or unlocks a whole category of the connection at once, which is what getLocked and
         * the locked readers then see.
         */
        @Query("UPDATE LiveChannelModel SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateParentalControlByCategory(long connectionId, String categoryID, boolean is_parental_control_on);
        /**
         * Updates every row of the connection with that stream_id.
         */
        @Query("UPDATE LiveChannelModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id ")
        public abstract void updateFavourite(long connectionId, String stream_id, boolean is_favourite);
        /**
         * Also requires the name to match, so among rows that share a stream id only the named one
         * changes.
         */
        @Query("UPDATE LiveChannelModel SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateFavouriteByStreamAndName(long connectionId, String stream_id, boolean is_favourite, String names);
        /**
         * Sets the per-channel channelarchive flag for one stream and name, the flag that
         * getChannelArchived reads.
         */
        @Query("UPDATE LiveChannelModel SET channelarchive = :isarchive WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateChannelArchiveByName(long connectionId, String stream_id, boolean isarchive, String names);
        /**
         * Sets the category-level archive flag for every channel in the category.
         */
        @Query("UPDATE LiveChannelModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateChannelArchiveByCategory(long connectionId, String categoryID, boolean is_archive);
        /**
         * Writes the SeriesModel table from this channel DAO. The same statement exists in
         * LiveChannelModel247Dao, and either one changes the same rows.
         */
        @Query("UPDATE SeriesModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateSeriesArchiveByCategory(long connectionId, String categoryID, boolean is_archive);
        /**
         * Writes the VodModel archive flag for a category, like the series method above.
         */
        @Query("UPDATE VodModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateVodArchiveByCategory(long connectionId, String categoryID, boolean is_archive);
        /**
         * Moving a category to another stream_type changes which category queries list it. For
         * example, setting 'radio_streams' makes it appear under getRadioCategories.
         */
        @Query("UPDATE LiveChannelModel SET stream_type = :stream_type WHERE connection_id LIKE :connectionId AND category_id = :category_id")
        public abstract void updateStreamType(long connectionId, String category_id, String stream_type);
        /**
         * Not limited to a connection: every channel with that category id gets the new name,
         * across all connections.
         */
        @Query("UPDATE LiveChannelModel SET category_name = :name WHERE category_id LIKE :categoryID")
        public abstract void renameCategory(String name, String categoryID);

        /**
         * channelList.size() in the log runs after the delete. A null list throws there, and the
         * transaction then rolls the delete back.
         */
        @Transaction
        public void replaceAllForConnection(List<LiveChannelModel> channelList,long connectionID){
            deleteByConnection(connectionID);
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList" + channelList.size());
            insertAll(channelList);
        }
        /**
         * Only inserts; the channels already stored for the connection remain.
         */
        @Transaction
        public void saveAll(List<LiveChannelModel> channelList){
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList" + channelList.size());
            insertAll(channelList);
        }
        /**
         * Inserts the single channel as it is, in its own transaction.
         */
        @Transaction
        public void saveChannelForConnection(LiveChannelModel channel, long connectionID){
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insert(channel);
        }
        @Transaction
        public void saveChannel(LiveChannelModel channel){
            insert(channel);
        }
        // Clears the previous default channel of the connection, then marks the given stream as default
        @Transaction
        public void setDefaultChannel(long connectionID, String stream_id){
            // The order matters: clearing after setting would also erase the new flag.
            clearDefault(connectionID);
            setDefaultByStream(connectionID, stream_id);
        }

        /**
         * Returns all channels for a connection with EPG information.
         */
        @Query("SELECT * FROM LiveChannelModel WHERE connection_id =:connectionId")
        public abstract List<LiveChannelWithEpgModel> getAllChannelsWithEpg(long connectionId);


    }

    /**
     * Mirrors LiveChannelModelDao for the LiveChannelModel247 table, with the same flags, category
     * grouping and default-channel handling. Its With-Epg readers map into
     * LiveChannel247WithEpgModel.
     */
    @Dao
    public abstract static class LiveChannelModel247Dao {
        /**
         * A list insert with Room's default abort-on-conflict strategy, which
         * replaceAllForConnection relies on to roll the delete back when it fails.
         */
        @Insert
        public abstract void insertAll(List<LiveChannelModel247> live_channel_model);

        @Insert
        public abstract void insertChannel(LiveChannelModel247 live_channel);

        /**
         * Has no category_id != 'null' condition, so channels with a NULL category id can form
         * their own group.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesWithTvArchive(long connection_id);
        /**
         * Filters on the category archive flag before grouping, so counts cover only channels with
         * that archive value.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND archive =:archivehided GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByArchive(long connection_id, String stream_type, boolean archivehided);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamTypeLocked(long connection_id,String stream_type, boolean islock);
        /**
         * Combines lock state and the '%24%' category-name match before grouping.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamTypeAndParental24(long connection_id ,String stream_type, boolean islock);

        /**
         * Sets the category-level archive flag for every 24/7 channel of the category.
         */
        @Query("UPDATE LiveChannelModel247 SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateChannelArchiveByCategory(long connectionId, String categoryID, boolean is_archive);
        /**
         * Series and VOD archive writes, repeated from LiveChannelModelDao; either DAO changes the
         * same rows.
         */
        @Query("UPDATE SeriesModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateSeriesArchiveByCategory(long connectionId, String categoryID, boolean is_archive);
        @Query("UPDATE VodModel SET archive = :is_archive WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateVodArchiveByCategory(long connectionId, String categoryID, boolean is_archive);


        /**
         * Requires both stream_id and name to match before the favourite flag changes.
         */
        @Query("UPDATE LiveChannelModel247 SET favourite = :is_favourite WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateFavouriteByStreamAndName(long connectionId, String stream_id , boolean is_favourite, String names);
        /**
         * Sets the per-channel channelarchive flag for one stream and name.
         */
        @Query("UPDATE LiveChannelModel247 SET channelarchive = :isarchive WHERE connection_id = :connectionId AND stream_id = :stream_id AND name=:names")
        public abstract void updateChannelArchiveByName(long connectionId, String stream_id , boolean isarchive, String names);
        /**
         * Only sets the flag; setDefaultChannel clears the previous default first.
         */
        @Query("UPDATE LiveChannelModel247 SET set_as_default = '1' WHERE connection_id = :connectionId AND stream_id= :stream_id")
        public abstract void setDefaultByStream(long connectionId,String stream_id);

        @Query("UPDATE LiveChannelModel247 SET set_as_default = '0' WHERE connection_id = :connectionId")
        public abstract void clearDefault(long connectionId);

        /**
         * Locks or unlocks every 24/7 channel in the category at once.
         */
        @Query("UPDATE LiveChannelModel247 SET parental_control = :is_parental_control_on WHERE connection_id = :connectionId AND category_id= :categoryID")
        public abstract void updateParentalControlByCategory(long connectionId, String categoryID, boolean is_parental_control_on);

        /**
         * Every 24/7 channel from every connection.
         */
        @Query("SELECT * FROM LiveChannelModel247 ")
        public abstract List<LiveChannelModel247> getAllChannels();
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId")
        public abstract List<LiveChannel247WithEpgModel> getAllChannelsWithEpg(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<LiveChannelModel247> getFavouriteChannels(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<LiveChannelModel247> getFavouriteChannelList(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<LiveChannel247WithEpgModel> getFavouritesWithEpg(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1'")
        public abstract List<LiveChannel247WithEpgModel> getFavouriteChannelsWithEpg(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archived")
        public abstract List<LiveChannel247WithEpgModel> getFavouritesArchivedWithEpg(long connectionId, boolean archived);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archived")
        public abstract List<LiveChannelModel247> getFavouriteArchivedModels(long connectionId, boolean archived);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1' AND archive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getFavouritesArchived(long connectionId, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archive")
        public abstract List<LiveChannelModel247> getFavouritesByArchive(long connectionId, boolean archive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND favourite = '1' AND channelarchive=:archive")
        public abstract List<LiveChannel247WithEpgModel> getFavouritesByArchiveWithEpg(long connectionId, boolean archive);
        /**
         * Matches the category with LIKE across all connections; the ForConnection form below is
         * exact and scoped.
         */
        @Query("SELECT * From LiveChannelModel247 WHERE category_id LIKE :category_id")
        public abstract List<LiveChannelModel247> getByCategoryId(String category_id);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id = :categoryId")
        public abstract List<LiveChannelModel247> getByCategoryIdForConnection(long connection_id, String categoryId);
        /**
         * A single-object result, the first channel with that num in the connection, or null.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND num = :channel_no")
        public abstract LiveChannel247WithEpgModel getByChannelNumber(long connectionId, long channel_no);
        /**
         * The first channel with that stream id in the connection, or null.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND stream_id = :streamId")
        public abstract LiveChannel247WithEpgModel getByStreamId(long connectionId, String streamId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel247> getByGroupName(long connectionId, String groupName);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannelModel247> getChannelsByGroupName(long connectionId, String groupName);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannel247WithEpgModel> getByGroupNameOnly(long connectionId, String groupName);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName")
        public abstract List<LiveChannel247WithEpgModel> getByGroupNameWithEpg(long connectionId, String groupName);
        /**
         * Keeps only channels whose epg_channel_id is neither the text 'null' nor empty; SQL NULL
         * ids fail the tests too.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannels(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgChannelsArchived(long connectionId, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getLockedWithEpg(long connectionId,boolean islock);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel247> getLockedModels(long connectionId, boolean islock);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannelModel247> getLockedChannelModels(long connectionId, boolean islock);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getLockedChannelsList(long connectionId, boolean islock);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getLockedChannelsWithEpg(long connectionId, boolean islock);
        /**
         * Uses archive, the category flag; getLockedByChannelArchive below uses channelarchive.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock AND archive =:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getLockedAndArchived(long connectionId, boolean islock, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannelModel247> getLockedByChannelArchive(long connectionId, boolean islock, boolean israchive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND parental_control=:islock AND channelarchive=:israchive")
        public abstract List<LiveChannel247WithEpgModel> getLockedByChannelArchiveWithEpg(long connectionId, boolean islock, boolean israchive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract List<LiveChannel247WithEpgModel> getByGroupWithEpg(long connectionId, String groupName);
        /**
         * Restricted to the 'radio_streams' stream type within one named group.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND stream_type='radio_streams'")
        public abstract List<LiveChannel247WithEpgModel> getRadioByGroup(long connectionId, String groupName);

        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1'")
        public abstract List<LiveChannel247WithEpgModel> getEpgFavourites(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND epg_channel_id != 'null' AND epg_channel_id != '' AND favourite = '1' AND channelarchive=:archived")
        public abstract List<LiveChannel247WithEpgModel> getEpgFavouritesArchived(long connectionId, boolean archived);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND epg_channel_id != 'null' AND epg_channel_id != '' AND  channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getEpgByChannelArchive(long connectionId, String groupName, boolean isarchive);


        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND tv_archive = '1' AND favourite='1'")
        public abstract List<LiveChannel247WithEpgModel> getTvArchiveFavourites(long connectionId);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND tv_archive = '1'")
        public abstract List<LiveChannel247WithEpgModel> getTvArchiveChannels(long connectionId);

        /**
         * Groups the tv_archive channels by category after applying the lock filter.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:isparent GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getTvArchiveCategories(long connection_id, boolean isparent);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getTvArchiveCategoriesLocked(long connection_id, boolean islock);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND parental_control=:isparent AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getTvArchiveCategoriesFiltered(long connection_id, boolean isparent, boolean isarchive);

        /**
         * Groups the channels that have guide data by category, without the 'null' category
         * filter.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getEpgCategories(long connection_id);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getEpgCategoriesLocked(long connection_id, boolean islock, boolean isarchive);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND parental_control=:islock  GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesWithEpg(long connection_id, boolean islock);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND epg_channel_id != 'null'  AND epg_channel_id != '' AND archive =:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getEpgCategoriesByArchive(long connection_id, boolean isarchive);
        /**
         * Reads one named group filtered by the per-channel channelarchive flag.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannel247WithEpgModel> getByGroupAndChannelArchive(long connectionId, String groupName, boolean archive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getByGroupChannelArchivedWithEpg(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive")
        public abstract List<LiveChannelModel247> getByGroupAndChannelArchive2(long connectionId, String groupName, boolean isarchive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:archive")
        public abstract List<LiveChannelModel247> getChannelsByGroupAndChannelArchive(long connectionId, String groupName, boolean archive);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND channelarchive=:isarchive AND stream_type='radio_streams'")
        public abstract List<LiveChannel247WithEpgModel> getRadioByGroupArchived(long connectionId, String groupName, boolean isarchive);
        /**
         * Reads one named group filtered by the category archive flag.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND archive=:isarchive")
        public abstract List<LiveChannel247WithEpgModel> getByGroupArchived(long connectionId, String groupName, boolean isarchive);

        /**
         * The archive flag comes before the lock flag in the argument list, the reverse of
         * getLockedAndArchived.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
        public abstract List<LiveChannelModel247> getChannelArchivedLockedList(long connectionId, boolean archive, boolean islock);
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND channelarchive=:archive AND parental_control=:islock")
        public abstract List<LiveChannel247WithEpgModel> getLockedArchivedChannels(long connectionId, boolean archive, boolean islock);

        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND category_name = :groupName AND tv_archive = '1'")
        public abstract List<LiveChannel247WithEpgModel> getTvArchiveByGroup(long connectionId, String groupName);

        /**
         * Removes one connection's 24/7 channels; replaceAllForConnection runs it before
         * inserting.
         */
        @Query("DELETE From LiveChannelModel247 WHERE connection_id LIKE :connectionID")
        public abstract void deleteByConnection(long connectionID);
        /**
         * Removes one category of one connection, matching category_id exactly.
         */
        @Query("DELETE From LiveChannelModel247 WHERE connection_id = :connectionID AND category_id = :categoryID")
        public abstract void deleteByCategory(long connectionID, String categoryID);

        /**
         * Returns the flagged default channel of the connection, or null when none is flagged.
         */
        @Query("SELECT * FROM LiveChannelModel247 WHERE connection_id =:connectionId AND set_as_default = '1'")
        public abstract LiveChannel247WithEpgModel getDefault(long connectionId);
        /**
         * Empties the 24/7 table for every connection.
         */
        @Query("DELETE FROM LiveChannelModel247")
        public abstract void deleteAll();

        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID")
        public abstract long countAll(long connectionID);
        /**
         * Counts across every connection and returns int.
         */
        @Query("SELECT COUNT(*) from LiveChannelModel247 WHERE category_id LIKE :category_id")
        public abstract int countByCategoryId(String category_id);
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND tv_archive = '1'")
        public abstract long countTvArchive(long connectionID);
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND favourite = '1'")
        public abstract long countFavourites(long connectionID);
        /**
         * Counts favourites that also have a usable epg_channel_id, one that is neither 'null' nor
         * empty.
         */
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND favourite = '1' AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countEpgFavourites(long connectionID);
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND tv_archive = '1' AND favourite = '1'")
        public abstract long countTvArchiveFavourites(long connectionID);
        @Query("SELECT COUNT(*) From LiveChannelModel247 WHERE connection_id LIKE :connectionID AND epg_channel_id != 'null' AND epg_channel_id != ''")
        public abstract long countEpgChannels(long connectionID);

        /**
         * Changing a category's stream_type moves it between the stream-type category lists.
         */
        @Query("UPDATE LiveChannelModel247 SET stream_type = :stream_type WHERE connection_id LIKE :connectionId AND category_id = :category_id")
        public abstract void updateStreamType(long connectionId, String category_id, String stream_type);
        /**
         * One row per category of the stream type, with its size in channel_count_per_group,
         * ordered by default_category_index.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamTypeAll(long connection_id, String stream_type);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamType24(long connection_id,String stream_type);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND archive =:archivehided AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamTypeArchived(long connection_id, String stream_type, boolean archivehided);

        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByStreamTypeLocked2(long connection_id,String stream_type, boolean islock);

        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesLockedArchived(long connection_id,String stream_type, boolean islock, boolean isarchive);


        /**
         * Not limited to a connection: radio categories of every connection are grouped together.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE  category_id != 'null' AND stream_type = 'radio_streams' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getRadioCategories();
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE   category_id != 'null' AND stream_type = 'radio_streams' AND parental_control=:islock GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getRadioCategoriesLocked(boolean islock);
        @Query("SELECT * FROM LiveChannelModel247 WHERE stream_type = 'radio_streams'")
        public abstract List<LiveChannelModel247> getRadioChannels();

        /**
         * Combines lock, archive and the '%24%' name match before grouping.
         */
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND category_id != 'null' AND stream_type = :stream_type AND parental_control=:islock AND archive=:isarchive AND category_name LIKE '%24%' GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getCategoriesByArchiveAndParental(long connection_id,String stream_type, boolean islock, boolean isarchive);
        @Query("SELECT *,COUNT(*) as channel_count_per_group FROM LiveChannelModel247 WHERE connection_id = :connection_id AND tv_archive = '1' AND archive=:isarchive GROUP BY category_id ORDER BY default_category_index")
        public abstract List<LiveChannelModel247> getTvArchiveCategoriesArchived(long connection_id, boolean isarchive);

        /**
         * Renames the category on every channel with that id, across all connections.
         */
        @Query("UPDATE LiveChannelModel247 SET category_name = :name WHERE category_id LIKE :categoryID")
        public abstract void renameCategory(String name, String categoryID);

        /**
         * Inserts the single channel as it is.
         */
        @Transaction
        public void saveChannelForConnection(LiveChannelModel247 channel, long connectionID){
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList");
            insertChannel(channel);
        }
        /**
         * If channelList is null, size() throws after the delete, and the transaction rolls the
         * delete back.
         */
        @Transaction
        public void replaceAllForConnection(List<LiveChannelModel247> channelList, long connectionID){
            deleteByConnection(connectionID);
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", "updateVodList" + channelList.size());
            insertAll(channelList);
        }
        // Clears the previous default channel of the connection, then marks the given stream as default
        @Transaction
        public void setDefaultChannel(long connectionID, String stream_id){
            // Clearing must come first; in the reverse order the new default would be cleared as
            // well.
            clearDefault(connectionID);
            setDefaultByStream(connectionID, stream_id);
        }
        @Transaction
        public void saveChannel(LiveChannelModel247 channel){
            insertChannel(channel);
        }

    }

    /**
     * Stored server connections and their sub-profiles. A sub-profile is a row with is_sub_profile
     * set and parent_profile_id holding another row's uid. The per-type update times use -1 as the
     * value the reset methods write.
     */
    @Dao
    public abstract static class ConnectionInfoModelDao {
        /**
         * A varargs insert that does not report the new uids; insertConnection returns the uid for
         * a single row.
         */
        @Insert
        public abstract void insert(ConnectionInfoModel... connectionInfoModels);

        /**
         * Inserts one connection and returns the uid it was given.
         */
        @Insert
        public abstract long insertConnection(ConnectionInfoModel connectionInfoModel);

        /**
         * Lists the connections whose is_sub_profile equals the flag, so false returns the main
         * profiles.
         */
        @Query("SELECT * From ConnectionInfoModel where  is_sub_profile=:issub")
        public abstract List<ConnectionInfoModel> getSubProfiles(boolean issub);

        /**
         * Lists the connections whose last_login flag equals the argument.
         */
        @Query("SELECT * From ConnectionInfoModel where last_login=:lastfetched ")
        public abstract List<ConnectionInfoModel> getByLastLogin(boolean lastfetched);

        @Query("SELECT * From ConnectionInfoModel where last_login=:lastfetched AND is_sub_profile=:issub")
        public abstract List<ConnectionInfoModel> getByLastLoginAndSubProfile(boolean lastfetched, boolean issub);

        @Query("SELECT * From ConnectionInfoModel where uid=:uid")
        public abstract List<ConnectionInfoModel> getByUid(long uid);

        /**
         * Matches parent_profile_id only, whether or not is_sub_profile is set on the child rows.
         */
        @Query("SELECT * From ConnectionInfoModel where parent_profile_id=:uid")
        public abstract List<ConnectionInfoModel> getChildProfiles(long uid);

        @Query("SELECT * From ConnectionInfoModel where deviceActiveCode= :code")
        public abstract List<ConnectionInfoModel> getByDeviceActiveCode(String code);

        @Query("SELECT * From ConnectionInfoModel")
        public abstract List<ConnectionInfoModel> getAll();
        @Query("SELECT * From ConnectionInfoModel WHERE last_live_updated_time != '-1'")
        public abstract ConnectionInfoModel getFirstLiveUpdatedString();
        /**
         * -1 is the value resetLiveUpdatedTime writes, so this returns a connection whose live
         * list has been refreshed since its last reset. A single-object result takes the first
         * such row, or null when there is none.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE last_live_updated_time != -1")
        public abstract ConnectionInfoModel getFirstLiveUpdated();
        /**
         * Returns the uid of the first row with this name and url; the next method adds the
         * username to the match.
         */
        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url")
        public abstract long getUidByNameUrl(String friendly_name, String domain_url);
        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url AND  username=:username")
        public abstract long getUidByNameUrlUser(String friendly_name, String domain_url, String username);

        /**
         * Matches on friendly_name and the xstreamDNSID that updateDomainAndDnsId writes.
         */
        @Query("SELECT uid From ConnectionInfoModel WHERE friendly_name = :friendly_name AND xstreamDNSID = :xstreamDNSID")
        public abstract long getDnsUidByName(String friendly_name, String xstreamDNSID);

        @Query("SELECT * From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url AND username=:uname")
        public abstract ConnectionInfoModel getByNameUrlUser(String friendly_name, String domain_url, String uname);

        /**
         * An exact uid match; getByUidLike below compares the uid's text form through LIKE.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE uid=:uid")
        public abstract ConnectionInfoModel getByUidExact(long uid);

        @Query("SELECT * From ConnectionInfoModel WHERE uid LIKE :uid")
        public abstract ConnectionInfoModel getByUidLike(long uid);

        /**
         * Type matching with LIKE ignores ASCII case and treats % and _ as wildcards.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE type LIKE :type")
        public abstract List<ConnectionInfoModel> getByType(String type);

        /**
         * The lookup insertIfAbsent uses to decide whether a connection is already stored.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE friendly_name = :friendly_name AND domain_url = :domain_url")
        public abstract ConnectionInfoModel getByNameAndUrl(String friendly_name, String domain_url);


        /**
         * Room matches the row by primary key and overwrites every column with the model's values.
         */
        @Update
        public abstract void update(ConnectionInfoModel connectionInfoModel);

        /**
         * Room deletes the row whose primary key equals the model's.
         */
        @Delete
        public abstract void delete(ConnectionInfoModel connectionInfoModel);


        /**
         * Removes every connection on that domain, sub-profiles included when they store the same
         * domain_url.
         */
        @Query("DELETE From ConnectionInfoModel WHERE domain_url=:domain_url")
        public abstract void deleteByDomain(String domain_url);

        /**
         * Removes every stored connection and sub-profile.
         */
        @Query("DELETE From ConnectionInfoModel")
        public abstract void deleteAll();

        /**
         * The connection the user logged in with last (or any connection with the given flag);
         * null when none has it.
         */
        @Query("SELECT * From ConnectionInfoModel WHERE last_login = :lastLogin LIMIT 1")
        public abstract ConnectionInfoModel getFirstByLastLogin(boolean lastLogin);

        /**
         * Points every stored connection at the given server.
         */
        @Query("UPDATE ConnectionInfoModel SET domain_url = :domain_url")
        public abstract void updateAllDomains(String domain_url);

        /**
         * Deletes the profiles whose parent is the given connection uid (with isSubProfile true,
         * its sub-profiles).
         */
        @Query("DELETE From ConnectionInfoModel WHERE is_sub_profile = :isSubProfile AND parent_profile_id = :profileId")
        public abstract void deleteSubProfilesOf(boolean isSubProfile, long profileId);

        /**
         * Deletes the connection with this uid only when its sub-profile flag matches.
         */
        @Query("DELETE From ConnectionInfoModel WHERE is_sub_profile = :isSubProfile AND uid = :uid")
        public abstract void deleteSubProfileByUid(boolean isSubProfile, long uid);

        /**
         * Removes only the rows that match name, url and sub_profile_name together.
         */
        @Query("DELETE From ConnectionInfoModel WHERE friendly_name =:friendly_name AND domain_url =:url AND sub_profile_name=:subpname")
        public abstract void deleteByNameUrlSubProfile(String friendly_name, String url, String subpname);

        /**
         * Removes all rows with this name and url whatever their sub_profile_name, so a profile
         * and any sub-profiles that share both are all removed.
         */
        @Query("DELETE From ConnectionInfoModel WHERE friendly_name =:friendly_name AND domain_url =:url")
        public abstract void deleteByNameAndUrl(String friendly_name, String url);

        /**
         * Identity is friendly_name plus domain_url. A second connection with the same pair is not
         * inserted even when its username differs; insertIfAbsentWithUsername adds the username to
         * the key.
         */
        @Transaction
        public void insertIfAbsent(ConnectionInfoModel connectionInfoModel) {
            ConnectionInfoModel storedModel = getByNameAndUrl(connectionInfoModel.getFriendly_name(), connectionInfoModel.getDomain_url());
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", String.valueOf(storedModel));
            if (storedModel == null) { // it already exists if not null
                insert(connectionInfoModel);
            }
        }
        /**
         * Treats two connections with the same name and url but different usernames as distinct,
         * so both can be stored.
         */
        @Transaction
        public void insertIfAbsentWithUsername(ConnectionInfoModel connectionInfoModel) {
            ConnectionInfoModel storedModel = getByNameUrlUser(connectionInfoModel.getFriendly_name(), connectionInfoModel.getDomain_url(), connectionInfoModel.getUsername());
            UtilMethods.log("MovieSeriesActivity123_vod_list123_", String.valueOf(storedModel));
            if (storedModel == null) { // it already exists if not null
                insert(connectionInfoModel);
            }
        }
        /**
         * Only the model's uid and xstreamTimeZone are used. The time written is the device clock
         * in milliseconds at the call, and any other changed fields of the model are not saved.
         */
        @Transaction
        public void markLiveUpdated(ConnectionInfoModel connectionInfoModel){
            UtilMethods.log("Splash123_MovieSeriesActivity123_vod_list123_", "updateVodList");
            updateLiveUpdatedTimeAndZone(connectionInfoModel.getUid(), System.currentTimeMillis(), connectionInfoModel.getXstreamTimeZone());
        }

        /**
         * Takes the time first and the uid second, the reverse of updateLiveUpdatedTimeAndZone.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateLiveUpdatedTime(long time, long uid);
        @Query("UPDATE ConnectionInfoModel SET last_series_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateSeriesUpdatedTime(long time, long uid);
        @Query("UPDATE ConnectionInfoModel SET last_vod_updated_time = :time WHERE uid LIKE :uid")
        public abstract void updateVodUpdatedTime(long time, long uid);
        /**
         * Sets the last_sub_profile_login flag with a LIKE match on uid; updateSubProfileLogin
         * below does the same with an exact match.
         */
        @Query("UPDATE ConnectionInfoModel SET last_sub_profile_login = :b WHERE uid LIKE :uid")
        public abstract void updateSubProfileLoginFlag(boolean b, long uid);
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time247 = :time WHERE uid LIKE :uid")
        public abstract void updateLiveUpdatedTime247(long time, long uid);


        /**
         * Matches the uid exactly, and takes the uid first and the time second.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time=:milli,xstreamTimeZone=:xstreamTimeZone WHERE uid =:uid")
        public abstract void updateLiveUpdatedTimeAndZone(long uid,long milli,String xstreamTimeZone);
        @Query("UPDATE ConnectionInfoModel SET last_sub_profile_login=:is WHERE uid =:uids")
        public abstract void updateSubProfileLogin(boolean is,long uids);
        /**
         * Sets only the last_login column of the matched row; other connections keep their flags.
         */
        @Query("UPDATE ConnectionInfoModel SET last_login=:is WHERE uid =:uids")
        public abstract void updateLastLoginByUid(boolean is,long uids);

        /**
         * Writes -1, which getFirstLiveUpdated filters out; the series and VOD resets below do the
         * same for their columns.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetLiveUpdatedTime(long uid);
        @Query("UPDATE ConnectionInfoModel SET last_series_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetSeriesUpdatedTime(long uid);
        @Query("UPDATE ConnectionInfoModel SET last_vod_updated_time = -1 WHERE uid LIKE :uid")
        public abstract void resetVodUpdatedTime(long uid);
        /**
         * Resets the live update time of every connection at once.
         */
        @Query("UPDATE ConnectionInfoModel SET last_live_updated_time='-1'")
        public abstract void resetAllLiveUpdatedTime();

        /**
         * Writes subDomainUrl, not domain_url, together with resolvebeforedomain.
         */
        @Query("UPDATE ConnectionInfoModel SET subDomainUrl = :domain ,resolvebeforedomain=:beforeDomain WHERE uid LIKE :uid")
        public abstract void updateDomain(String domain,String beforeDomain, long uid);
        /**
         * Replaces domain_url and records the previous value, the DNS id and the DNS title in one
         * statement.
         */
        @Query("UPDATE ConnectionInfoModel SET domain_url = :domain,resolvebeforedomain=:beforeDomain,xstreamDNSID=:domainURLId, xstreamDNSTitle=:xstreamDNSTitle WHERE uid LIKE :uid")
        public abstract void updateDomainAndDnsId(String domain,String beforeDomain,String domainURLId,String xstreamDNSTitle, long uid);

        @Query("UPDATE ConnectionInfoModel SET last_login = :b WHERE uid LIKE :uid")
        public abstract void updateLastLogin(boolean b, long uid);
        /**
         * Sets is_default_login_profile for one row only; other rows keep their flags.
         */
        @Query("UPDATE ConnectionInfoModel SET is_default_login_profile = :b WHERE uid LIKE :uid")
        public abstract void updateDefaultLoginProfile(boolean b, long uid);

        /**
         * Saves a connection: a new one (uid 0) is inserted, one already stored is updated in place.
         */
        @Upsert
        public abstract void upsert(ConnectionInfoModel connectionInfoModel);
    }

    /**
     * Xstream data call
     * */
    @Dao
    public interface XstreamUserInfoModelDao {
        /**
         * A varargs insert with Room's default abort-on-conflict strategy.
         */
        @Insert
        void insertAll(XstreamUserInfoModel... modelFordbs);

        @Query("SELECT * From XstreamUserInfoModel ")
        List<XstreamUserInfoModel> getAll();

        /**
         * A single-object result: the first row for that connection id, or null.
         */
        @Query("SELECT * From XstreamUserInfoModel WHERE connection_id = :connectionID")
        XstreamUserInfoModel getByConnectionId(long connectionID);

        /**
         * Clears the user info of every connection.
         */
        @Query("DELETE From XstreamUserInfoModel")
        void deleteAll();
    }

    /**
     * Remote configuration rows, read by uid or all together.
     */
    @Dao
    public interface RemoteConfigModelFordbDao {
        @Insert
        void insertAll(RemoteConfigModelFordb... modelFordbs);
        @Query("SELECT * From RemoteConfigModelFordb")
        List<RemoteConfigModelFordb> getAll();
        /**
         * The argument named connectionID is compared with the uid column.
         */
        @Query("SELECT * From RemoteConfigModelFordb WHERE uid = :connectionID")
        RemoteConfigModelFordb getByUid(long connectionID);
        @Query("DELETE From RemoteConfigModelFordb")
        void deleteAll();
    }

    /**
     * Stored response rows, with the same insert, read and clear methods as the remote-config DAO.
     */
    @Dao
    public interface ResponseModelFordbDao {
        @Insert
        void insertAll(ResponseModelFordb... modelFordbs);
        @Query("SELECT * From ResponseModelFordb")
        List<ResponseModelFordb> getAll();
        /**
         * The argument named connectionID is matched against uid, as in the remote-config lookup.
         */
        @Query("SELECT * From ResponseModelFordb WHERE uid = :connectionID")
        ResponseModelFordb getByUid(long connectionID);
        @Query("DELETE From ResponseModelFordb")
        void deleteAll();
    }


    /**
     * menuModel call
     * */

    @Dao
    public abstract static class MenuModelDao {
        /**
         * Menu entries with a shown flag. replaceAll swaps the whole list, and updateMenuShown
         * toggles one entry.
         */
        @Insert
        public abstract void insert(MenuModel... menuObj);

        @Insert
        public abstract void insertAll(List<MenuModel> menuObj);

        @Query("SELECT * From MenuModel")
        public abstract List<MenuModel> getAll();
        /**
         * Returns the menu entries whose isMenuShown equals the argument, so true lists the
         * visible ones.
         */
        @Query("SELECT * From MenuModel WHERE isMenuShown =:b")
        public abstract List<MenuModel> getByMenuShown(boolean b);
        /**
         * A single-object result, or null when no entry has that uid.
         */
        @Query("SELECT * From MenuModel where uid = :uid")
        public abstract MenuModel getByUid(long uid);
        @Query("DELETE From MenuModel")
        public abstract void deleteAll();

        /**
         * Deletes and inserts in one transaction, so a failing insert restores the previous menu.
         */
        @Transaction
        public void replaceAll(List<MenuModel> menu_list){
            deleteAll();
            insertAll(menu_list);
        }
        /**
         * Takes the flag first and the uid second, and changes only that one entry.
         */
        @Query("UPDATE  MenuModel  set isMenuShown =:isEnabled where uid =:uid")
        public abstract void updateMenuShown(boolean isEnabled,long uid);

    }


}
