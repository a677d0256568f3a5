/*
 * Gives the app one gateway to AppDatabase: most methods forward a single DAO call, and the rest
 * add rules on top. Group lookups compare the requested name with the localized "all",
 * "favourites" and "recently added" names to pick a dedicated query, and treat any other name as a
 * real group. Category builders sort DAO rows by the saved sort order and insert synthetic summary
 * rows with counts at the front. Copy methods move a category between the live, 24/7, movie and
 * series tables, and guide lookups find programmes near now. initInstance or getInstance must run
 * first, since that sets the instance and appContext.
 */
package com.zalnotec.androidx.videoplayer.database;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.models.AppDesignModel;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.EPGModel;
import com.zalnotec.androidx.videoplayer.models.EpgListingModel;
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
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModelFordb;
import com.zalnotec.androidx.videoplayer.models.ResponseModelFordb;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.WatchedEpisodeHistoryModel;
import com.zalnotec.androidx.videoplayer.models.WatchedVodSeriesHistoryTimeModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import app.common.AppConstants;
import app.helper.CommonMethods;

public class PlaylistRepository {

    /**
     * Tag passed to every Log.e call in this class, used exactly as written.
     */
    public static final String TAG = "com.media3player.androidx.videoplayer.database.\u1836\u182a\u183f";
    /**
     * The shared repository. getInstance creates it only while this is still null, but
     * initInstance replaces it on every call.
     */
    public static PlaylistRepository instance = null;
    /**
     * Context from the latest initInstance call. toListing reads it to get the time format, so it
     * stays null until an instance has been built through initInstance or getInstance.
     */
    public static Context appContext;
    /**
     * Every query and write in this class goes through this database's DAOs. The constructor sets
     * it and nothing reassigns it.
     */
    public AppDatabase database;

    /**
     * These three strings are read once, when the class is first loaded, so
     * MyApplication.getContext() must already return a context by then. They keep the locale's
     * text from that moment. Group lookups compare incoming names against them with
     * equalsIgnoreCase.
     */
    public static final String allCategoryName = MyApplication.getContext().getString(R.string.all_category);
    public static final String favouritesCategoryName = MyApplication.getContext().getString(R.string.favourites_categories);
    public static final String recentlyAddedCategoryName = MyApplication.getContext().getString(R.string.str_recently_added);
    /**
     * Caps the "all" listings that skip adult categories, and the count shown on each "recently
     * added" row. For example, 120 recent items give a displayed count of 50.
     */
    public static final int MAX_ITEM_COUNT = 50;
    /**
     * The builders depend on these positions: index 0 is "all", index 1 is "favourites", and in
     * the movie/series array index 2 is "recently added". Each synthetic row is inserted at its
     * own index, so reordering these arrays reorders the rows on screen.
     */
    public static String[] liveCategoryNames = {allCategoryName, favouritesCategoryName};
    public static String[] vodCategoryNames = {allCategoryName, favouritesCategoryName, recentlyAddedCategoryName};


    /**
     * Every new repository gets the database object that AppDatabase.getInstance returns for the
     * given context.
     */
    public PlaylistRepository(Context mContext) {
        database = AppDatabase.getInstance(mContext);
    }

    /**
     * Replaces both the shared instance and appContext on every call, so an earlier holder of the
     * old instance keeps its own database field. getInstance only calls this while no instance
     * exists.
     */
    public static PlaylistRepository initInstance(Context mContext) {
        appContext = mContext;
        instance = new PlaylistRepository(mContext);
        return instance;
    }

    public void insertSeries(List<SeriesModel> series_list) {
        database.seriesModelDao().insertAll(series_list);
    }

    /**
     * Picks a query by name. "all" uses the locked/channel-archive query with both flags false,
     * "favourites" uses the archive-filtered favourites, and any other name is read as a group
     * name. group_name must be non-null, because equalsIgnoreCase is called on it.
     */
    public List<LiveChannelModel247> getLive247ChannelsByGroup(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModel247Dao().getLockedByChannelArchive(connection_id, false, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModel247Dao().getFavouritesByArchive(connection_id, false);
        else return database.liveChannelModel247Dao().getChannelsByGroupAndChannelArchive(connection_id, group_name, false);
    }

    public void saveEpgDescriptions(EPGModelDescription epgDescription) {
        database.epgModelDescriptionDao().insert(epgDescription);
    }

    public void insertExternalPlayer(ExternalPlayerModel externalPlayerModel) {
        database.externalPlayerModelDao().saveIfAbsent(externalPlayerModel);
    }

    public void clearExternalApps() {
        database.externalAppModelDao().deleteAll();
    }

    public List<BaseModel> getBaseModels(long connection_id) {
        return database.historyModelDao().getHistory(connection_id);
    }

    @SuppressLint("StaticFieldLeak")
    public ConnectionInfoModel getConnectionInfo() {
        return database.connectionInfoModelDao().getFirstLiveUpdated();
    }

    public LiveChannel247WithEpgModel getLiveChannel247WithEpg(long connectionId, long channel_no) {
        return database.liveChannelModel247Dao().getByChannelNumber(connectionId, channel_no);
    }

    public void clearLive247Channels() {
        database.liveChannelModel247Dao().deleteAll();
    }

    public EPGModelDescription getEpgDescriptions() {
        return database.epgModelDescriptionDao().getLatest();
    }

    public void setLiveChannelFavourite(long connectionId, String stream_id, boolean isFavourite, String categoryName) {
        database.liveChannelModel247Dao().updateFavouriteByStreamAndName(connectionId, stream_id, isFavourite, categoryName);
    }

    /**
     * Builds the live category list. It fetches the tv-archive categories, sorts them by the saved
     * live sort order, and then puts "all" and "favourites" rows in front, with counts taken from
     * the tv-archive counters. stream_type is not used to filter.
     */
    public List<LiveChannelModel> getLiveChannelsWithCategories(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getTvArchiveCategoriesLocked(connection_id, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        // Only a non-empty list gets the two synthetic rows, so a connection with no matching
        // categories comes back empty rather than showing "all" and "favourites" with no groups.
        if (channel_list.size() > 0) {
            // the "all" and "favourites" entries go in front of the real categories
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    // The DAO count is a long and is narrowed to int for the row. Because this row
                    // sits at index 0, it always reports the full tv-archive count whatever the
                    // real categories are.
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
                }
                // Inserting at i rather than appending puts each synthetic row in front. For
                // example, sorted [News, Sports] becomes [All, News, Sports] and then [All,
                // Favourites, News, Sports].
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void insertHistory(long connection_id, HistoryModel history_model) {
        // Logs before the write on every call.
        Log.e(TAG, "insertHistory: ");
        database.historyModelDao().saveHistory(connection_id, history_model);
    }

    /**
     * Returns the archived models of the connection, read through the archived-model DAO.
     */
    public List<BaseModel> getBaseModelsForRequest(long connection_id, String request_type) {
        return database.archivedModelDao().getArchived(connection_id);
    }

    /**
     * The 24/7 version of the category builder. It fetches the category rows whose names are not
     * filtered out by str_remove_category_contains, sorts them by the 24/7 sort order, and, when
     * isFull is true, puts "all" and "favourites" first. Unlike the live builder above, it adds
     * the two rows even to an empty list, giving just [All, Favourites].
     */
    public List<LiveChannelModel247> getLive247ChannelsWithCategories(long connection_id, boolean isFull, String str_remove_category_contains) {
        List<LiveChannelModel247> channel_list = database.liveChannelModel247Dao().getCategoriesByStreamTypeLocked(connection_id, str_remove_category_contains, false);
        sortLive247Channels(channel_list, MyApplication.getInstance().getPrefManager().getLive247SortType());
        if (isFull) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel247 model = new LiveChannelModel247();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    // "all" counts every 24/7 channel of the connection, and "favourites" counts
                    // only the ones marked favourite.
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * "all" is handled in memory: it keeps the first MAX_ITEM_COUNT movies, in DAO order, whose
     * category name is not adult. "favourites", "recently added" and real category names each go
     * to their own query.
     */
    public List<VodModel> getVodsByCategoryName(long connection_id, String category_name) {
        if (category_name.equalsIgnoreCase(allCategoryName)) {
            List<VodModel> vodModelList = new ArrayList<>();
            List<VodModel> allVods = database.vodModelDao().getAllForConnection(connection_id);
            int count = 0;
            for (VodModel vodModel : allVods) {
                // The loop keeps scanning after the cap is reached but adds nothing more. With 200
                // movies where the first 10 are adult, the result is the 11th through the 60th. A
                // null or empty category name counts as not adult.
                if (count != MAX_ITEM_COUNT && !isAdultCategory(vodModel.getCategory_name())) {
                    vodModelList.add(vodModel);
                    count++;
                }
            }
            return vodModelList;
        } else if (category_name.equalsIgnoreCase(favouritesCategoryName)) {
            return database.vodModelDao().getFavourites(connection_id);
        } else if (category_name.equalsIgnoreCase(recentlyAddedCategoryName)) {
            return database.vodModelDao().getRecent50(connection_id);
        } else {
            return database.vodModelDao().getByCategoryName(connection_id, category_name);
        }
    }

    public List<LiveChannelModelforsc> getLiveChannelModelsForSc() {
        return database.liveChannelModelforscDao().getAll();
    }

    /**
     * Unlike getVodsByCategoryName, "all" here returns the whole connection uncapped and
     * unfiltered, and there is no "recently added" branch, so that name falls through to a
     * category-id query.
     */
    public List<VodModel> getVodsByCategoryId(long connection_id, String category_id) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            return database.vodModelDao().getAllForConnection(connection_id);
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.vodModelDao().getFavourites(connection_id);
        } else {
            return database.vodModelDao().getByCategoryId(connection_id, category_id);
        }
    }

    public long getLiveChannelCount(long connection_id) {
        return database.liveChannelModelDao().countAll(connection_id);
    }

    public void updateSeries(List<SeriesModel> series_list) {
        database.seriesModelDao().replaceAll(series_list);
    }

    public void setLiveArchiveForCategory(long connection_id, String category_id, boolean isChecked) {
        database.liveChannelModelDao().updateChannelArchiveByCategory(connection_id, category_id, isChecked);
    }

    public void insertVods(List<VodModel> vod_list) {
        database.vodModelDao().replaceAll(vod_list);
    }

    /**
     * "all" gives the channels that getLockedChannels returns with false, "favourites" gives the
     * plain favourites, and any other name is matched as a group.
     */
    public List<LiveChannelModel> getLiveChannelsByGroup4(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getLockedChannels(connection_id, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesPlain(connection_id);
        else return database.liveChannelModelDao().getByGroup(connection_id, group_name);
    }


    public void setConnectionLast(ConnectionInfoModel connectionInfoModel, boolean isLast) {
        // Passes isLast to the DAO's sub-profile login flag update for this connection's uid.
        database.connectionInfoModelDao().updateSubProfileLoginFlag(isLast, connectionInfoModel.getUid());
    }

    @SuppressLint("StaticFieldLeak")
    public void updateDomain(String domainUrl) {
        // Applies one domain URL through updateAllDomains, which takes no uid.
        database.connectionInfoModelDao().updateAllDomains(domainUrl);

    }

    /**
     * "all" and "favourites" each fetch every matching channel joined with its guide data. Any
     * other name is queried by group name.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgByGroup11(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getAllChannelsWithEpg(connection_id);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesWithEpg(connection_id);
        else
            return database.liveChannelModelDao().getByGroupName(connection_id, group_name);
    }

    // categories whose name marks them as adult content
    public final boolean isAdultCategory(String categoryName) {
        // Matching is substring-based and case-sensitive for the listed spellings only. "Movies
        // XXX" and "adults only" match, while "Adult" and "XxX" do not. Null or empty names give
        // false before contains is ever called, which keeps the "all" loops free of a
        // NullPointerException.
        return categoryName != null && !categoryName.isEmpty() && (categoryName.contains("xxx") || categoryName.contains("XXX") || categoryName.contains("adults")
                || categoryName.contains("Adults") || categoryName.contains("porn"));
    }

    public ConnectionInfoModel getCurrentConnection() {
        // Returns the first connection whose last-login flag is true, or whatever the DAO returns
        // when none is flagged.
        return database.connectionInfoModelDao().getFirstByLastLogin(true);
    }

    /**
     * Unlike most live builders, this one does not sort, so real categories keep the DAO order
     * behind the synthetic rows. When showStaticCategory is true the rows are added even to an
     * empty list.
     */
    public List<LiveChannelModel> getLiveChannelsWithStatic4(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByArchiveAndParental(connection_id, stream_type, false, false);
        if (showStaticCategory) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * The series builder adds three synthetic rows: "all" (every series), "favourites" and
     * "recently added". The source list comes from the grouped-by-category query with the parental
     * flag false, sorted by the series sort order.
     */
    public List<SeriesModel> getSeriesWithStatic4(long connection_id, boolean showStaticCategory) {
        List<SeriesModel> channel_list = database.seriesModelDao().getGroupedByCategoryAndParental(connection_id, false);
        sortSeries(channel_list, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                SeriesModel model = new SeriesModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    // The recent count is shown capped at MAX_ITEM_COUNT. For example, 73 recent
                    // series show 50 and 12 show 12. The count query runs a second time when it is
                    // below the cap.
                    if (MAX_ITEM_COUNT < (int) database.seriesModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.seriesModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * Returns the connection's locked models, read through the parent-lock DAO.
     */
    public List<BaseModel> getConnectionBaseModels(long connection_id) {
        return database.parentLockModelDao().getLocked(connection_id);
    }

    /**
     * Builds the movie category list without an "all" row. Only "favourites" and "recently added"
     * are inserted, at indices 1 and 2. The first sorted category therefore stays at index 0:
     * [Action, Comedy] becomes [Action, Favourites, Recently added, Comedy].
     */
    public List<VodModel> getVodsWithStatic4(long connection_id) {
        List<VodModel> channel_list = database.vodModelDao().getGroupedByCategory(connection_id);
        sortVods(channel_list, MyApplication.getInstance().getPrefManager().getVodSortType());
        // add(1, …) on an empty list would throw IndexOutOfBoundsException, so an empty result is
        // returned as is, before the insert loop.
        if (channel_list.isEmpty()) return channel_list;

        for (int i = 0; i < vodCategoryNames.length; i++) {
            // Index 0 is skipped on purpose here, so no "all" row is created.
            if (i == 1) {
                VodModel model = new VodModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                model.setChannel_count_per_group((int) database.vodModelDao().countFavourites(connection_id));
                channel_list.add(i, model);
            } else if (i == 2) {
                VodModel model = new VodModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (MAX_ITEM_COUNT < (int) database.vodModelDao().countRecentForScreen(connection_id))
                    model.setChannel_count_per_group(MAX_ITEM_COUNT);
                else
                    model.setChannel_count_per_group((int) database.vodModelDao().countRecentForScreen(connection_id));
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * Sets the parental-control flag of every 24/7 channel in the category to isChecked.
     */
    public void setLive247Parental(long connection_id, String category_id, boolean isChecked) {
        database.liveChannelModel247Dao().updateParentalControlByCategory(connection_id, category_id, isChecked);
    }

    public void deleteAllConnections() {

        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();

        Log.e(TAG, "deleteAllConnection: "+ CustomLoginActivity.isMultiProfile(remoteConfigModel.getMulti_profile()));


    }

    /**
     * Only the "all" branch uses isChecked. "favourites" and named groups always pass false as
     * their archive flag.
     */
    public List<LiveChannelModel> getLiveChannelsByGroupParent(long connection_id, String group_name, boolean isChecked) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getLockedByChannelArchive(connection_id, isChecked, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouriteArchivedModels(connection_id, false);
        else return database.liveChannelModelDao().getByGroupArchived(connection_id, group_name, false);
    }

    public void saveEpgModel(EPGModel epgModel) {
        database.epgModelDao().insert(epgModel);
    }

    public List<RemoteConfigModelFordb> getRemoteConfigsFromDb() {
        return database.remoteConfigModelFordbDao().getAll();
    }

    /**
     * withOrder only changes the "all" and real-category branches, which switch to their sorted
     * DAO queries. "favourites" and "recently added" return the same query either way.
     */
    public List<VodModel> getVodsSorted(long connection_id, String category_id, boolean withOrder) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            if (!withOrder) {
                return database.vodModelDao().getAllForConnection(connection_id);
            } else {
                return database.vodModelDao().getSortedByAdded(connection_id);
            }
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.vodModelDao().getFavourites(connection_id);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategoryName)) {
            return database.vodModelDao().getRecent50(connection_id);
        } else {
            if (!withOrder) {
                return database.vodModelDao().getByCategoryId(connection_id, category_id);
            } else {
                return database.vodModelDao().getByCategoryIdSorted(connection_id, category_id);
            }
        }
    }

    /**
     * Builds the category list from the guide-linked channels. The synthetic rows use the
     * guide-channel counts and are added only when at least one category exists. The list is not
     * sorted.
     */
    public List<LiveChannelModel> getLiveChannelsForCategory(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesWithEpg(connection_id, false);
        if (channel_list.size() > 0) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countEpgChannels(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countEpgFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * category_id is compared with the localized names, so a real category id is passed on as a
     * group name to getByGroupName.
     */
    public List<LiveChannelWithEpgModel> getLiveChannelWithEpgByCategory(long connection_id, String category_id) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            return database.liveChannelModelDao().getLockedChannelsWithEpg(connection_id, false);
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.liveChannelModelDao().getFavouritesWithEpg(connection_id);
        } else
            return database.liveChannelModelDao().getByGroupName(connection_id, category_id);
    }

    public void clearResponses() {
        database.responseModelFordbDao().deleteAll();
    }

    /**
     * isChecked applies to the "all" query only. Favourites and named groups come from their own
     * guide-joined queries.
     */
    public List<LiveChannel247WithEpgModel> getLive247ByGroupParent(long connection_id, String group_name, boolean isChecked) {
        if (group_name.equalsIgnoreCase(allCategoryName)) {
            return database.liveChannelModel247Dao().getLockedChannelsWithEpg(connection_id, isChecked);
        } else if (group_name.equalsIgnoreCase(favouritesCategoryName)) {
            return database.liveChannelModel247Dao().getFavouriteChannelsWithEpg(connection_id);
        } else return database.liveChannelModel247Dao().getByGroupNameWithEpg(connection_id, group_name);
    }

    /**
     * Moves one movie category into the live table. Each movie becomes a live row with the same
     * number, name, icon, stream id, category, user agent and guide id, and with the given
     * stream_type. The movies are then deleted from their table.
     */
    public void copyVodToLive(long connection_id, String stream_type, String category_id) {
        List<VodModel> vod_list = database.vodModelDao().getByCategoryId(connection_id, category_id);
        List<LiveChannelModel> liveChannelModelList = new ArrayList<>();
        for (int i = 0; i < vod_list.size(); i++) {
            VodModel vodModel = vod_list.get(i);
            LiveChannelModel liveChannelModel = new LiveChannelModel();
            liveChannelModel.setConnection_id(connection_id);
            liveChannelModel.setNum(vodModel.getNum());
            liveChannelModel.setName(vodModel.getName());
            liveChannelModel.setStream_icon(vodModel.getStream_icon());
            liveChannelModel.setStream_id(vodModel.getStream_id());
            liveChannelModel.setCategory_id(vodModel.getCategory_id());
            liveChannelModel.setCategory_name(vodModel.getCategory_name());
            liveChannelModel.setStream_type(stream_type);
            liveChannelModel.setUser_agent(vodModel.getUser_agent());
            liveChannelModel.setEpg_channel_id(vodModel.getEpg_channel_id());
            liveChannelModelList.add(liveChannelModel);
        }
        // The insert runs before the delete, so if the insert throws, the delete is never reached
        // and the movies stay where they were. An empty category inserts nothing and deletes
        // nothing.
        insertLiveChannels(liveChannelModelList);
        database.vodModelDao().deleteByCategory(connection_id, category_id);

    }

    /**
     * Like getLive247ChannelsWithCategories, but the source query filters on both the archive and
     * the parental flags, passing false to each.
     */
    public List<LiveChannelModel247> getLive247Channels(long connection_id, boolean isFull, String str_remove_category_contains) {
        List<LiveChannelModel247> channel_list = database.liveChannelModel247Dao().getCategoriesByArchiveAndParental(connection_id, str_remove_category_contains, false, false);
        sortLive247Channels(channel_list, MyApplication.getInstance().getPrefManager().getLive247SortType());
        if (isFull) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel247 model = new LiveChannelModel247();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void insertWatchedEpisodeHistory(WatchedEpisodeHistoryModel watchedEpisodeHistoryModel) {
        Log.e(TAG, "insertWatchedEpisodeHistoryModel: ");
        // Logs and then stores one watched-episode record.
        database.watchedEpisodeHistoryModelDao().insert(watchedEpisodeHistoryModel);
    }

    public void setVodFavourite(long connection_id, String category_id, boolean isChecked) {
        // Forwards to the 24/7 channel DAO's category archive update with isChecked.
        database.liveChannelModel247Dao().updateChannelArchiveByCategory(connection_id, category_id, isChecked);
    }

    public void setConnectionLastUpdate(ConnectionInfoModel connectionInfoModel, boolean doNotMark, String date) {
        // Passes doNotMark to the last-login update for the connection's uid.
        database.connectionInfoModelDao().updateLastLogin(doNotMark, connectionInfoModel.getUid());
    }

    /**
     * "all" uses the locked query with isChecked, "favourites" the guide-joined favourites, and
     * any other name the group query with guide data.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpgByGroup(long connection_id, String group_name, boolean isChecked) {
        if (group_name.equalsIgnoreCase(allCategoryName)) {
            return database.liveChannelModel247Dao().getLockedChannelsWithEpg(connection_id, isChecked);
        } else if (group_name.equalsIgnoreCase(favouritesCategoryName)) {
            return database.liveChannelModel247Dao().getFavouritesWithEpg(connection_id);
        } else {
            return database.liveChannelModel247Dao().getByGroupWithEpg(connection_id, group_name);
        }
    }

    public void updateConnectionTime(long timeInSecs, long connection_id) {
        // Stores timeInSecs through updateSeriesUpdatedTime for the given connection id.
        database.connectionInfoModelDao().updateSeriesUpdatedTime(timeInSecs, connection_id);
    }

    public LiveChannelWithEpgModel getLiveChannelWithEpg(long connectionId) {
        // Returns the connection's row from the DAO's getDefault query, joined with guide data.
        return database.liveChannelModelDao().getDefault(connectionId);
    }

    public void insertLiveChannels(List<LiveChannelModel> live_channel_list) {
        database.liveChannelModelDao().insertAll(live_channel_list);
    }

    public long insertRecordingSchedule(long connection_id, String schedule_type, String url, long startTime, long endTime) {
        // Returns whatever id the schedule DAO's findIds lookup gives for this connection, type,
        // URL and time window.
        return database.liveChannelModelforscDao().findIds(connection_id, schedule_type, url, startTime, endTime);
    }

    public List<LiveChannelModel247> getLive247ChannelsAll(long connection_id, boolean isLocked, String str_remove_category_contains) {
        return database.liveChannelModel247Dao().getAllChannels();
    }

    /**
     * Adds the synthetic rows only when showStaticCategory is true and the DAO returned at least
     * one category. The list is not sorted.
     */
    public List<LiveChannelModel247> getLive247ChannelsStatic(long connection_id, boolean showStaticCategory, String str_remove_category_contains) {
        List<LiveChannelModel247> channel_list = database.liveChannelModel247Dao().getCategoriesByStreamTypeLocked(connection_id, str_remove_category_contains, false);
        if (showStaticCategory && channel_list.size() > 0) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel247 model = new LiveChannelModel247();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void removeExternalApp(long externalAppUid) {
        Log.e(TAG, "RemoveApp: called" + ":" + externalAppUid);
        database.externalAppModelDao().deleteByUid(externalAppUid);
    }

    public void deleteConnectionLive(ConnectionInfoModel connectionInfoModel) {
        // Deletes only the live channel rows whose connection id matches the model's uid. The
        // connection row itself is kept.
        database.liveChannelModelDao().deleteByConnection(connectionInfoModel.getUid());
    }

    public RecordingScheduleModel getRecordingSchedule(long connection_id, String schedule_type, String url, long startTime) {
        return database.recordingScheduleDao().findSchedule(connection_id, schedule_type, url, startTime);
    }

    public long getNotificationId(long episodeId) {
        return database.notificationidstoreModelDao().findNotificationId(episodeId);
    }

    public void deleteLiveChannels() {
        database.liveChannelModelDao().deleteAll();
    }

    /**
     * Series version of getVodsSorted, with the parental flag fixed at false in the "all",
     * favourites and recent queries. Real category ids ignore the parental flag.
     */
    public List<SeriesModel> getSeriesSorted(long connection_id, String category_id, boolean withOrder) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            if (!withOrder) {
                return database.seriesModelDao().getByParentalControlSorted(connection_id, false);
            } else {
                return database.seriesModelDao().getGroupedByCategoryArchive(connection_id, false);
            }
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.seriesModelDao().getFavouriteSeries(connection_id, false);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategoryName)) {
            return database.seriesModelDao().getRecentByParentalControl50(connection_id, false);
        } else {
            if (!withOrder) {
                return database.seriesModelDao().getByCategoryId(connection_id, category_id);
            } else {
                return database.seriesModelDao().getByCategoryIdSorted(connection_id, category_id);
            }
        }
    }

    public String[] getExternalPlayerNames() {
        // Returns the url strings that the app-design DAO's getUrls provides.
        return database.appDesignModelDao().getUrls();
    }

    public void saveAppDesign(AppDesignModel appDesignModel) {
        database.appDesignModelDao().replace(appDesignModel);
    }

    /**
     * Same DAO insert as saveEpgDescriptions.
     */
    public void saveEpgDescription(EPGModelDescription epgDescription) {
        database.epgModelDescriptionDao().insert(epgDescription);
    }

    /**
     * The favourites branch uses getEpgFavourites, unlike getLiveWithEpgByGroup11, which uses
     * getFavouritesWithEpg.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgForGroup(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName)) {
            return database.liveChannelModelDao().getAllChannelsWithEpg(connection_id);
        } else if (group_name.equalsIgnoreCase(favouritesCategoryName)) {
            return database.liveChannelModelDao().getEpgFavourites(connection_id);
        } else {
            return database.liveChannelModelDao().getByGroupWithEpg(connection_id, group_name);
        }
    }

    public List<EPGModelDescription> getEpgDescriptionsInRange(String epg_channel_id, long selected_start_date, long selected_end_date) {
        // Passing -1 for both bounds means "no time window": every description of the channel is
        // returned. If only one bound is -1, it is used as a real bound in the range query.
        if (selected_start_date == -1 && selected_end_date == -1)
            return database.epgModelDescriptionDao().getByChannelId(epg_channel_id);
        else
            return database.epgModelDescriptionDao().getByChannelAndTimeRange(epg_channel_id, selected_start_date, selected_end_date);
    }

    @SuppressLint("StaticFieldLeak")
    public void deleteConnectionAndProfile(ConnectionInfoModel connectionInfoModel) {
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        if (CommonMethods.isMultiProfile(remoteConfigModel)) {
            database.connectionInfoModelDao().deleteSubProfilesOf(true, connectionInfoModel.getParent_profile_id());
            database.connectionInfoModelDao().deleteSubProfileByUid(true, connectionInfoModel.getUid());
        } else {
            database.connectionInfoModelDao().deleteSubProfilesOf(true, connectionInfoModel.getUid());
        }
    }

    public void updateConnectionInfo(ConnectionInfoModel connectionInfoModel) {
        database.connectionInfoModelDao().upsert(connectionInfoModel);
    }

    public void clearLiveChannelFavourites() {
        database.favouriteModelDao().clearLiveChannelFavourites();
    }

    public void insertNotification(NotificationidstoreModel notificationidstoreModel) {
        database.notificationidstoreModelDao().insert(notificationidstoreModel);
    }

    /**
     * No sorting happens here. When isFull is true, "all" and "favourites" go in front even if the
     * category list is empty.
     */
    public List<LiveChannelModel> getLiveChannelsByType(long connection_id, boolean isFull, String str_remove_category_contains) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByStreamType(connection_id, str_remove_category_contains);
        if (isFull) {

            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }

        }
        return channel_list;
    }

    /**
     * Movie builder with all three synthetic rows. The source rows are grouped by category with
     * both filter flags false, and sorted by the movie sort order.
     */
    public List<VodModel> getVodsStatic(long connection_id, boolean showStaticCategory) {
        List<VodModel> channel_list = database.vodModelDao().getGroupedByCategoryFiltered(connection_id, false, false);
        sortVods(channel_list, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                VodModel model = new VodModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    // "all" counts every movie of the connection, including ones in categories
                    // that the filtered source query left out.
                    model.setChannel_count_per_group((int) database.vodModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.vodModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    if (MAX_ITEM_COUNT < (int) database.vodModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.vodModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * Returns this stream's guide entries in a window from three days before now to three days
     * after. Twelve hours is 43,200,000 ms, and six of them make 259,200,000 ms, or 72 hours, on
     * each side.
     */
    public List<EPGModel> getCurrentEpgData(String stream_id) {
        long now = System.currentTimeMillis();
        long twelve_hour = 60 * 60 * 12 * 1000L;
        long threeDayBefore = now - (twelve_hour * 6);
        long threeDayAfter = now + (twelve_hour * 6);
        Log.e(TAG, "getCurrentEPGDataByidonly: threeDayBefore:" + threeDayBefore);
        Log.e(TAG, "getCurrentEPGDataByidonly: threeDayAfter:" + threeDayAfter);
        return database.epgModelDao().getByChannelAndTimeRange(stream_id, threeDayBefore, threeDayAfter);
    }

    public void savePlugins(List<PluginsModel> pluginsModel) {
        // Replaces the stored plugin list with the given one.
        database.pluginsModelDao().replaceAll(pluginsModel);
    }

    public List<PluginsModel> getPlugins() {
        // A null from the DAO is turned into an empty list, so callers can iterate without a null
        // check.
        List<PluginsModel> pluginsModels = database.pluginsModelDao().getAll();
        if (pluginsModels == null)
            pluginsModels = new ArrayList<>();
        return pluginsModels;

    }

    public void deleteLive247Connection(long connection_id) {
        database.liveChannelModel247Dao().deleteByConnection(connection_id);
    }

    public void insertLiveChannelsForConnection(List<LiveChannelModel> live_channel_list, long conn_id) {
        // Replaces the live channels of conn_id with the given list.
        database.liveChannelModelDao().replaceAllForConnection(live_channel_list, conn_id);
    }

    public void setVodArchive(long connection_id, String category_id, boolean isChecked) {
        database.liveChannelModelDao().updateVodArchiveByCategory(connection_id, category_id, isChecked);
    }

    /**
     * "Unarchived" builder: the source categories are fetched with the archive flag false, then
     * sorted, and when isFull is true they are prefixed by "all" and "favourites" with the full
     * counts.
     */
    public List<LiveChannelModel> getUnarchivedLiveCategoriesWithStatic(long connection_id, boolean isFull, String str_remove_category_contains) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesArchived(connection_id, str_remove_category_contains, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (isFull) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void setVodFavouriteFlag(long connection_id, String group_title, boolean isChecked) {
        // group_title is passed to the DAO as the key of the favourite update.
        database.vodModelDao().updateFavourite(connection_id, group_title, isChecked);
    }

    public void clearVods() {
        database.vodModelDao().deleteAll();
    }

    public long getLive247ChannelCount(long connection_id) {
        return database.liveChannelModel247Dao().countAll(connection_id);
    }

    public List<LiveChannelWithEpgModel> getLiveChannelWithEpgGroup(long connection_id, String group_name) {
        // "all" uses getLockedList with false. "favourites" and named groups use the guide-joined
        // queries.
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getLockedList(connection_id, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName)) {
            return database.liveChannelModelDao().getFavouritesWithEpg(connection_id);
        } else {
            return database.liveChannelModelDao().getByGroupName(connection_id, group_name);
        }

    }

    public List<LiveChannelModel247> getLive247AllChannels(long connection_id, boolean isLocked, String str_remove_category_contains) {
        return database.liveChannelModel247Dao().getAllChannels();
    }

    public void deleteLiveByCategory(long connection_id, String stream_type, String category_id) {
        database.liveChannelModelDao().deleteByCategory(connection_id, category_id);
    }

    public void clearSeriesFavourites() {
        database.favouriteModelDao().clearSeriesFavourites();
    }

    /**
     * Source categories are filtered by name, locked state and archive state, with both flags
     * false, then sorted and optionally prefixed.
     */
    public List<LiveChannelModel> getLiveChannelsForView(long connection_id, boolean isFull, String str_remove_category_contains) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesLockedArchived(connection_id, str_remove_category_contains, false, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (isFull) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void insertHistoryStream(long connection_id, String stream_id, String stream_type) {
        // Builds a history row for this stream. The timestamp is stored as a decimal string of
        // epoch milliseconds, so string ordering matches time ordering only while the digit counts
        // stay equal.
        HistoryModel history_model = new HistoryModel();
        history_model.setConnection_id(connection_id);
        history_model.setStream_id(stream_id);
        history_model.setStream_type(stream_type);
        history_model.setTimedate(String.valueOf(System.currentTimeMillis()));
        database.historyModelDao().saveHistory(connection_id, history_model);
    }

    /**
     * isChecked reaches all three branches here, unlike getLiveChannelsByGroupParent.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgByGroupParent(long connection_id, String group_name, boolean isChecked) {
        if (group_name.equalsIgnoreCase(allCategoryName)) {
            return database.liveChannelModelDao().getLockedChannelsWithEpg(connection_id, isChecked);
        } else if (group_name.equalsIgnoreCase(favouritesCategoryName)) {
            return database.liveChannelModelDao().getFavouritesParental(connection_id, isChecked);
        } else return database.liveChannelModelDao().getByGroupParental(connection_id, group_name, isChecked);

    }

    public void saveXstreamUser(XstreamUserInfoModel xstreamUserInfoModel) {
        // The existing rows are cleared before the insert, so the table ends up holding only this
        // user record.
        database.xstreamUserInfoModelDao().deleteAll();
        database.xstreamUserInfoModelDao().insertAll(xstreamUserInfoModel);
    }

    public void updateConnectionTimeByUid(long timeInSecs, long uid) {
        // Stores timeInSecs through updateLiveUpdatedTime247 for the uid.
        database.connectionInfoModelDao().updateLiveUpdatedTime247(timeInSecs, uid);
    }

    /**
     * Sorts in place by order: 1 sorts by default category index ascending, 3 by category name A
     * to Z ignoring case, and 4 by name Z to A. Any other value makes every pair compare equal,
     * and Collections.sort is stable, so the DAO order is kept. Exceptions during sorting,
     * including a null list, are caught and ignored, so the builders carry on.
     */
    public final void sortLive247Channels(List<LiveChannelModel247> channel_list_sort, int order) {
        try {
            Collections.sort(channel_list_sort, new Comparator<BaseModel>() {
                @Override
                public int compare(final BaseModel object1, final BaseModel object2) {
                    switch (order) {
                        case 1:
                            if (object1 instanceof LiveChannelModel247 && object2 instanceof LiveChannelModel247) {
                                // Ascending by index. For example, indices 2, 0 and 5 sort to 0,
                                // 2, 5.
                                return ((LiveChannelModel247) object1).getDefault_category_index() - ((LiveChannelModel247) object2).getDefault_category_index();
                            }
                            break;
                        case 3:
                            if (object1 instanceof LiveChannelModel247 && object2 instanceof LiveChannelModel247) {
                                return ((LiveChannelModel247) object1).getCategory_name().compareToIgnoreCase(((LiveChannelModel247) object2).getCategory_name());
                            }
                            break;
                        case 4:
                            if (object1 instanceof LiveChannelModel247 && object2 instanceof LiveChannelModel247) {
                                // The operands are swapped relative to case 3, which gives the
                                // descending name order.
                                return ((LiveChannelModel247) object2).getCategory_name().compareToIgnoreCase(((LiveChannelModel247) object1).getCategory_name());
                            }
                            break;
                    }
                    return 0;
                }
            });

        } catch (Exception e) {

        }
    }

    public List<WatchedVodSeriesHistoryTimeModel> getWatchedVodSeriesHistory(long uid) {
        return database.watchedVodSeriesHistoryTimeModelDao().getAll(uid);
    }

    public LiveChannelWithEpgModel getLiveChannelWithEpgByNumber(long connectionId, long channel_no) {
        return database.liveChannelModelDao().getByChannelNumber(connectionId, channel_no);
    }


    public List<PrivateMenuModel> getPrivateMenus() {
        return database.privateMenuModelDao().getAll();
    }

    public void updateConnectionRemote(long timeInSecs, long uid) {
        database.connectionInfoModelDao().updateVodUpdatedTime(timeInSecs, uid);
    }

    /** Marks the channel as the connection's one to play first (recent or default play); the channel stays. */
    public void setDefaultLiveChannel(long connection_id, String stream_id) {
        database.liveChannelModelDao().setDefaultChannel(connection_id, stream_id);
    }

    public void updateLiveChannels(List<LiveChannelModel> liveChannelModelList) {
        database.liveChannelModelDao().insertAll(liveChannelModelList);
    }

    public List<RecordingScheduleModel> getRecordingSchedules(long uid) {
        return database.recordingScheduleDao().getAll(uid);
    }

    /**
     * The delete is put in a BackgroundTask's process method and started with execute(). This
     * method reads no result.
     */
    @SuppressLint("StaticFieldLeak")
    public void clearAppDesignsAsync() {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... params) {
                database.appDesignModelDao().deleteAll();
                return null;
            }
        }.execute();
    }

    /**
     * Same order codes as sortLive247Channels (1 by index, 3 by name A to Z, 4 by name Z to A,
     * anything else keeps the order), applied to live channel rows. Exceptions are swallowed in
     * the same way.
     */
    public final void sortLiveChannels(List<LiveChannelModel> channel_list_sort, int order) {

        try {
            Collections.sort(channel_list_sort, new Comparator<BaseModel>() {
                @Override
                public int compare(final BaseModel object1, final BaseModel object2) {
                    switch (order) {
                        case 1:
                            if (object1 instanceof LiveChannelModel && object2 instanceof LiveChannelModel) {
                                return ((LiveChannelModel) object1).getDefault_category_index() - ((LiveChannelModel) object2).getDefault_category_index();
                            }
                            break;
                        case 3:
                            if (object1 instanceof LiveChannelModel && object2 instanceof LiveChannelModel) {
                                return ((LiveChannelModel) object1).getCategory_name().compareToIgnoreCase(((LiveChannelModel) object2).getCategory_name());
                            }
                            break;
                        case 4:
                            if (object1 instanceof LiveChannelModel && object2 instanceof LiveChannelModel) {
                                return ((LiveChannelModel) object2).getCategory_name().compareToIgnoreCase(((LiveChannelModel) object1).getCategory_name());
                            }
                            break;
                    }
                    return 0;
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * The source rows are the movie categories with the archive flag false. When
     * showStaticCategory is true, the three synthetic rows come first and the recent count is
     * capped at MAX_ITEM_COUNT.
     */
    public List<VodModel> getUnarchivedVodCategoriesWithStatic(long connection_id, boolean showStaticCategory) {
        List<VodModel> channel_list = database.vodModelDao().getGroupedByArchive(connection_id, false);
        sortVods(channel_list, MyApplication.getInstance().getPrefManager().getVodSortType());

        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                VodModel model = new VodModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.vodModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.vodModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    if (MAX_ITEM_COUNT < (int) database.vodModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.vodModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * Every branch passes false as the flags to its 24/7 query, which returns guide-joined rows.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpgByGroup2(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModel247Dao().getLockedAndArchived(connection_id, false, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModel247Dao().getFavouritesByArchiveWithEpg(connection_id, false);
        else
            return database.liveChannelModel247Dao().getByGroupAndChannelArchive(connection_id, group_name, false);

    }

    public long getVodCount(long connection_id) {
        return database.vodModelDao().countAll(connection_id);
    }

    public List<BaseModel> getBaseModelsByRequest(long uid, String request_type) {
        // request_type does not change the query: the archived channels of uid are returned.
        return database.archivedModelDao().getChannelArchived(uid);
    }

    /**
     * Moves one 24/7 category into the series table. The channel's stream id becomes the series
     * id, the other shared fields copy across, and the 24/7 rows of that category are deleted
     * after the insert.
     */
    public void copyLive247ToSeries(long connection_id, String category_id) {
        List<LiveChannelModel247> channel_list = database.liveChannelModel247Dao().getByCategoryIdForConnection(connection_id, category_id);
        List<SeriesModel> seriesModels = new ArrayList<>();
        for (int i = 0; i < channel_list.size(); i++) {
            LiveChannelModel247 model = channel_list.get(i);
            SeriesModel seriesModel = new SeriesModel();
            seriesModel.setConnection_id(connection_id);
            seriesModel.setNum(model.getNum());
            seriesModel.setName(model.getName());
            seriesModel.setStream_icon(model.getStream_icon());
            seriesModel.setSeries_id(model.getStream_id());
            seriesModel.setCategory_id(model.getCategory_id());
            seriesModel.setCategory_name(model.getCategory_name());
            seriesModel.setUser_agent(model.getUser_agent());
            seriesModel.setEpg_channel_id(model.getEpg_channel_id());
            seriesModels.add(seriesModel);
        }
        database.seriesModelDao().insertAll(seriesModels);
        database.liveChannelModel247Dao().deleteByCategory(connection_id, category_id);
    }

    public void clearRecordingSchedules(long uid) {
        database.recordingScheduleDao().deleteByUid(uid);
    }

    public void updateRecordingStatus(long uid, String url) {
        Log.e(TAG, "onClick: reminder updateSchedulestatus 1:" + url);
        Log.e(TAG, "onClick: reminder updateSchedulestatus connectionId:" + uid);

        database.liveChannelModelforscDao().updateChannelStatus(uid, url);
    }

    public List<VodModel> getVodsByStreamId(long connection_id, String stream_id) {
        return database.vodModelDao().getByStreamId(connection_id, stream_id);
    }

    /**
     * Uses the plain stream-type category query with no lock or archive flags, then sorts, and
     * prefixes the rows when isFull is true.
     */
    public List<LiveChannelModel247> getLive247ChannelsByType(long connection_id, boolean isFull, String str_remove_category_contains) {
        List<LiveChannelModel247> channel_list = database.liveChannelModel247Dao().getCategoriesByStreamTypeAll(connection_id, str_remove_category_contains);
        sortLive247Channels(channel_list, MyApplication.getInstance().getPrefManager().getLive247SortType());

        if (isFull) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel247 model = new LiveChannelModel247();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void clearEpgDescriptionsOf(long connection_id) {
        database.epgModelDescriptionDao().deleteByConnection(connection_id);
    }

    /**
     * Like getLiveChannelsWithCategories, but the tv-archive category query takes no locked flag.
     */
    public List<LiveChannelModel> getLiveChannelsForType(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getTvArchiveCategories(connection_id);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (channel_list.size() > 0) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void deleteVodsForConnection(ConnectionInfoModel connectionInfoModel) {
        // Deletes the movies whose connection id equals the model's uid.
        database.vodModelDao().deleteByConnection(connectionInfoModel.getUid());
    }

    /**
     * Only "all" returns anything: up to MAX_ITEM_COUNT grouped series rows, with the parental
     * flag false, in DAO order, skipping adult category names. Every other id gets a new empty
     * list.
     */
    public List<SeriesModel> getSeriesByCategory(long connection_id, String category_id) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            List<SeriesModel> channelModelList = new ArrayList<>();
            List<SeriesModel> seriesModelList = database.seriesModelDao().getGroupedByCategoryAndParental(connection_id, false);
            int count = 0;
            for (SeriesModel seriesModel : seriesModelList) {
                if (count != MAX_ITEM_COUNT && !isAdultCategory(seriesModel.getCategory_name())) {
                    channelModelList.add(seriesModel);
                    count++;
                }
            }
            return channelModelList;
        } else {
            return new ArrayList<>();
        }
    }

    public void setConnectionAdd(ConnectionInfoModel connectionInfoModel, boolean add) {
        // Sets the last-login flag of the model's uid to add.
        database.connectionInfoModelDao().updateLastLoginByUid(add, connectionInfoModel.getUid());
    }

    /**
     * Same shape as getVodsStatic, but the source query takes no filter flags.
     */
    public List<VodModel> getVodsWithStatic3(long connection_id, boolean showStaticCategory) {
        List<VodModel> channel_list = database.vodModelDao().getGroupedByCategory(connection_id);
        sortVods(channel_list, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                VodModel model = new VodModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.vodModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.vodModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    if (MAX_ITEM_COUNT < (int) database.vodModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.vodModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * For "all", keeps the first MAX_ITEM_COUNT guide-joined channels in DAO order, with no adult
     * filter. Any other category returns an empty list.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgByCategory(long connection_id, String category_id) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            List<LiveChannelWithEpgModel> channelWithEpgModelList = new ArrayList<>();
            List<LiveChannelWithEpgModel> liveWithEpgModels = database.liveChannelModelDao().getAllChannelsWithEpg(connection_id);
            int count = 0;
            for (LiveChannelWithEpgModel channelWithEpgModel : liveWithEpgModels) {
                if (count != MAX_ITEM_COUNT) {
                    channelWithEpgModelList.add(channelWithEpgModel);
                    count++;
                }
            }
            return channelWithEpgModelList;
        } else {
            return new ArrayList<>();
        }
    }

    public List<LiveChannel247WithEpgModel> getLive247WithEpgByCategory(long connection_id, final String category_id) {
        // category_id is compared with the localized names, so a real id is passed to the
        // group-name query.
        if (category_id.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModel247Dao().getLockedChannelsWithEpg(connection_id, false);
        else if (category_id.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModel247Dao().getFavouritesWithEpg(connection_id);
        else
            return database.liveChannelModel247Dao().getByGroupNameWithEpg(connection_id, category_id);
    }

    public void clearPlugins() {
        database.pluginsModelDao().deleteAll();
    }

    /**
     * Every branch passes false for its archive flag. getLiveChannelsByGroup forwards here.
     */
    public List<LiveChannelModel> getLiveChannelsByGroup2(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getLockedByChannelArchive(connection_id, false, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouriteArchivedModels(connection_id, false);
        else return database.liveChannelModelDao().getByGroupChannelArchiveModels(connection_id, group_name, false);
    }

    public void saveLive247Channel(LiveChannelModel247 liveChannelModel) {
        database.liveChannelModel247Dao().insertChannel(liveChannelModel);
    }

    public void saveRemoteConfig(RemoteConfigModelFordb remoteConfigModelFordb) {
        database.remoteConfigModelFordbDao().insertAll(remoteConfigModelFordb);

    }

    /**
     * Series builder over the unfiltered grouped-by-category query.
     */
    public List<SeriesModel> getSeriesStatic(long connection_id, boolean showStaticCategory) {
        List<SeriesModel> channel_list;
        channel_list = database.seriesModelDao().getGroupedByCategory(connection_id);
        sortSeries(channel_list, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                SeriesModel model = new SeriesModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    if (MAX_ITEM_COUNT < (int) database.seriesModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.seriesModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * Categories are filtered by name and parental flag false, and left unsorted.
     */
    public List<LiveChannelModel> getLiveChannelsStatic(long connection_id, boolean showStaticCategory, String str_remove_category_contains) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByStreamTypeAndParental(connection_id, str_remove_category_contains, false);
        if (showStaticCategory) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void clearRemoteConfigs() {
        database.remoteConfigModelFordbDao().deleteAll();
    }

    public List<ConnectionInfoModel> getAllConnections() {
        // Returns the connections flagged as last login that are not sub-profiles.
        return database.connectionInfoModelDao().getByLastLoginAndSubProfile(true, false);
    }

    public long getSeriesCount(long connection_id) {
        return database.seriesModelDao().countAll(connection_id);
    }

    public List<LiveChannelModel> getLiveChannelsAll(long connection_id, boolean isFull, String str_remove_category_contains) {
        // Returns the category rows filtered by str_remove_category_contains, with no synthetic
        // rows and no sort.
        return database.liveChannelModelDao().getCategoriesByStreamType(connection_id, str_remove_category_contains);
    }


    /**
     * Synthetic rows are added only when showStaticCategory is true and the list is not empty. The
     * list is not sorted.
     */
    public List<LiveChannelModel> getLiveChannelsStatic2(long connection_id, boolean showStaticCategory, String str_remove_category_contains) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByStreamTypeAndParental(connection_id, str_remove_category_contains, false);
        if (showStaticCategory) {
            if (channel_list.size() > 0) {
                for (int i = 0; i < liveCategoryNames.length; i++) {
                    LiveChannelModel model = new LiveChannelModel();
                    model.setCategory_name(liveCategoryNames[i]);
                    model.setCategory_id(liveCategoryNames[i]);
                    if (i == 0) {
                        model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                    } else if (i == 1) {
                        model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                    }
                    channel_list.add(i, model);
                }

            }
        }
        return channel_list;
    }

    /**
     * Moves one 24/7 category into the movie table, keeping the stream id, and then deletes the
     * moved 24/7 rows.
     */
    public void copyLive247ToVod(long connection_id, String category_id) {
        List<LiveChannelModel247> channel_list = database.liveChannelModel247Dao().getByCategoryIdForConnection(connection_id, category_id);
        List<VodModel> vodModels = new ArrayList<>();
        for (int i = 0; i < channel_list.size(); i++) {
            LiveChannelModel247 model = channel_list.get(i);
            VodModel vodModel = new VodModel();
            vodModel.setConnection_id(connection_id);
            vodModel.setNum(model.getNum());
            vodModel.setName(model.getName());
            vodModel.setStream_icon(model.getStream_icon());
            vodModel.setStream_id(model.getStream_id());
            vodModel.setCategory_id(model.getCategory_id());
            vodModel.setCategory_name(model.getCategory_name());
            vodModel.setUser_agent(model.getUser_agent());
            vodModel.setEpg_channel_id(model.getEpg_channel_id());
            vodModels.add(vodModel);
        }
        database.vodModelDao().insertAll(vodModels);
        database.liveChannelModel247Dao().deleteByCategory(connection_id, category_id);

    }

    public List<MenuModel> getMenuModels() {
        return database.menuModelDao().getAll();
    }

    public void savePrivateMenus(List<PrivateMenuModel> private_menu_list) {
        database.privateMenuModelDao().replaceAll(private_menu_list);
    }

    public List<ConnectionInfoModel> getConnections() {
        // Returns the rows that getSubProfiles gives for false.
        return database.connectionInfoModelDao().getSubProfiles(false);
    }


    /**
     * An empty list still gets both rows. A null from the DAO makes the sort call throw inside
     * sortLiveChannels, where the exception is swallowed, and the null check then returns null.
     */
    public List<LiveChannelModel> getFilteredTvArchiveCategoriesWithStatic(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getTvArchiveCategoriesFiltered(connection_id, false, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (channel_list != null) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void setVodParental(long connection_id, String category_id, boolean isChecked) {
        // Sets the parental-control flag of the category's movies to isChecked.
        database.vodModelDao().updateParentalControlByCategory(connection_id, category_id, isChecked);
    }

    public void setLive247Names(long connection_id, String category_id, boolean isChecked, String names) {
        // names is passed to the 24/7 archive update together with category_id and isChecked.
        database.liveChannelModel247Dao().updateChannelArchiveByName(connection_id, category_id, isChecked, names);
    }

    /**
     * Every branch passes false, and the favourites and group queries go through their parental
     * variants.
     */
    public List<LiveChannelWithEpgModel> getUnlockedLiveWithEpgByGroup(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getChannelArchivedLockedWithEpg(connection_id, false, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesParental(connection_id, false);
        else
            return database.liveChannelModelDao().getByGroupParental(connection_id, group_name, false);
    }


    public void clearLive247Favourites() {
        database.favouriteModelDao().clearLiveChannels247Favourites();
    }

    public void saveMenus(List<MenuModel> menu_list) {
        // Adds the menus through the DAO's insertAll, without clearing existing rows first.
        database.menuModelDao().insertAll(menu_list);
    }

    /**
     * Fetches the "live" categories and, when there are any, sorts them and inserts only a
     * "favourites" row at index 1. There is no "all" row, so the first sorted category stays at
     * index 0: [News, Sports] becomes [News, Favourites, Sports].
     */
    public List<LiveChannelModel> getLiveChannelsLive(long connection_id) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByStreamType(connection_id, "live");

        // The non-empty check is needed because add(1, …) on an empty list throws
        // IndexOutOfBoundsException.
        if (channel_list != null && !channel_list.isEmpty()) {
            sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());

            LiveChannelModel model = new LiveChannelModel();
            model.setCategory_name(liveCategoryNames[1]);
            model.setCategory_id(liveCategoryNames[1]);
            model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
            channel_list.add(1, model);
        }
        return channel_list;
    }

    public void updateLive247Stream(long connection_id, String stream_type, String category_id) {
        // Sets the stream type of every 24/7 channel in the category.
        database.liveChannelModel247Dao().updateStreamType(connection_id, category_id, stream_type);
    }

    public List<LiveChannelModel> getLiveChannelsByParent(long connection_id, String group_name, boolean isChecked) {
        // isChecked reaches all three queries.
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getLockedChannelsList(connection_id, isChecked);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getLockedFavourites(connection_id, isChecked);
        else return database.liveChannelModelDao().getByGroupLocked(connection_id, group_name, isChecked);
    }

    public List<BaseModel> getBaseModelsFromSearch(long connection_id, String tableName) {
        // tableName does not change the query: the connection's locked models are returned.
        return database.parentLockModelDao().getLocked(connection_id);
    }

    public void insertVodsForConnection(List<VodModel> vod_list, long connection_id) {
        database.vodModelDao().replaceForConnection(vod_list, connection_id);
    }

    public void insertSeriesForConnection(List<SeriesModel> series_list, long connection_id) {
        database.seriesModelDao().replaceForConnection(series_list, connection_id);
    }

    /**
     * Stores profile_id as the friendly name and friendly_name as the DNS id, then reads the uid
     * back with the same pair. The returned value is whatever the DAO finds for that pair.
     */
    public long insertConnection(String profile_id, String friendly_name) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name(profile_id);
        model.setXstreamDNSID(friendly_name);
        database.connectionInfoModelDao().insert(model);
        // The uid comes from a follow-up lookup rather than from the insert call itself.
        return database.connectionInfoModelDao().getDnsUidByName(profile_id, friendly_name);
    }

    public List<EPGModelDescription> getAllEpgDescriptions() {
        return database.epgModelDescriptionDao().getAll();
    }

    /**
     * "all" uses getLockedChannelsList with false. The favourites and group branches match
     * getLiveChannelsByGroup4.
     */
    public List<LiveChannelModel> getLiveChannelsByGroup3(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getLockedChannelsList(connection_id, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesPlain(connection_id);
        else return database.liveChannelModelDao().getByGroup(connection_id, group_name);

    }

    public List<EPGModel> getEpgModels() {
        return database.epgModelDao().getAll();
    }

    public LiveChannelWithEpgModel getLiveWithEpgByStreamId(long connection_id, String stream_id) {
        // Returns the guide-joined row for this stream id in the connection.
        return database.liveChannelModelDao().getByStreamId(connection_id, stream_id);
    }

    public void saveResponse(ResponseModelFordb responseModelFordb) {
        database.responseModelFordbDao().insertAll(responseModelFordb);
    }


    /**
     * Series version of the in-place sort, using the same order codes: 1 by index, 3 by name
     * ascending, 4 by name descending, and any other value keeps the input order. Exceptions are
     * caught and ignored.
     */
    public final void sortSeries(List<SeriesModel> channel_list_sort, int order) {
        try {
            Collections.sort(channel_list_sort, new Comparator<BaseModel>() {
                @Override
                public int compare(final BaseModel object1, final BaseModel object2) {
                    switch (order) {
                        case 1:
                            if (object1 instanceof SeriesModel && object2 instanceof SeriesModel) {
                                return ((SeriesModel) object1).getDefault_category_index() - ((SeriesModel) object2).getDefault_category_index();
                            }
                            break;
                        case 3:
                            if (object1 instanceof SeriesModel && object2 instanceof SeriesModel) {
                                return ((SeriesModel) object1).getCategory_name().compareToIgnoreCase(((SeriesModel) object2).getCategory_name());
                            }
                            break;
                        case 4:
                            if (object1 instanceof SeriesModel && object2 instanceof SeriesModel) {
                                return ((SeriesModel) object2).getCategory_name().compareToIgnoreCase(((SeriesModel) object1).getCategory_name());
                            }
                            break;
                    }
                    return 0;
                }
            });

        } catch (Exception e) {

        }
    }

    public void deleteLiveByConnection(long connection_id) {
        database.liveChannelModelDao().deleteByConnection(connection_id);
    }

    /**
     * group_name is not read. The result is the filtered tv-archive category list, sorted, with
     * the two synthetic rows added when it is non-empty.
     */
    public List<LiveChannelModel> getLiveChannelsByGroupTypes(long connection_id, String group_name) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getTvArchiveCategoriesFiltered(connection_id, false, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (channel_list.size() > 0) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * Moves one live category into the movie table, field by field, and deletes the live rows
     * after the insert.
     */
    public void copyLiveToVod(long connection_id, String category_id) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getByCategoryIdLive(connection_id, category_id);
        List<VodModel> vodModels = new ArrayList<>();
        for (int i = 0; i < channel_list.size(); i++) {
            LiveChannelModel model = channel_list.get(i);
            VodModel vodModel = new VodModel();
            vodModel.setConnection_id(connection_id);
            vodModel.setNum(model.getNum());
            vodModel.setName(model.getName());
            vodModel.setStream_icon(model.getStream_icon());
            vodModel.setStream_id(model.getStream_id());
            vodModel.setCategory_id(model.getCategory_id());
            vodModel.setCategory_name(model.getCategory_name());
            vodModel.setUser_agent(model.getUser_agent());
            vodModel.setEpg_channel_id(model.getEpg_channel_id());
            vodModels.add(vodModel);
        }
        database.vodModelDao().insertAll(vodModels);
        database.liveChannelModelDao().deleteByCategory(connection_id, category_id);
    }

    /**
     * Only "all" uses isChecked. Favourites and named groups always query with false.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgByParent(long connection_id, String group_name, boolean isChecked) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getChannelArchivedLockedWithEpg(connection_id, isChecked, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesParental(connection_id, false);
        else
            return database.liveChannelModelDao().getByGroupParental(connection_id, group_name, false);
    }


    @SuppressLint("StaticFieldLeak")
    public void markConnectionLast(long id) {
        // Sets the last-login flag to true for the connection with this id.
        database.connectionInfoModelDao().updateLastLoginByUid(true, id);
    }


    public void clearVodFavourites() {
        database.favouriteModelDao().clearVodFavourites();
    }

    /**
     * Like getFilteredTvArchiveCategoriesWithStatic, with TV-archive counts for both synthetic entries. They are
     * added to any non-null list, empty included.
     */
    public List<LiveChannelModel> getEpgCategoriesWithStatic(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getEpgCategoriesByArchive(connection_id, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (channel_list != null) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public List<ConnectionInfoModel> getConnectionListByUid(long uid) {
        return database.connectionInfoModelDao().getByUid(uid);
    }

    /**
     * Same source query and rows as getSeriesWithStatic4.
     */
    public List<SeriesModel> getSeriesWithStatic2(long connection_id, boolean showStaticCategory) {
        List<SeriesModel> channel_list = database.seriesModelDao().getGroupedByCategoryAndParental(connection_id, false);
        sortSeries(channel_list, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                SeriesModel model = new SeriesModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    if (MAX_ITEM_COUNT < (int) database.seriesModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.seriesModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void deleteHistoryByType(String stream_type) {
        // Removes every history row of this stream type, across all connections.
        database.historyModelDao().deleteByStreamType(stream_type);
    }

    public List<MenuModel> getMenuModelsShown() {
        // Returns only the menus whose shown flag is true.
        return database.menuModelDao().getByMenuShown(true);
    }

    public List<ConnectionInfoModel> getConnectionsList() {
        return getAllConnections();
    }

    @SuppressLint("StaticFieldLeak")
    public void resetLastLoginPlaylist() {
        Log.e(TAG, "resetLastLoginPlayList: called");
        RemoteConfigModel remoteConfigModel = MyApplication.getRemoteConfig();
        if (remoteConfigModel != null)
            UtilMethods.resetLastLogin(remoteConfigModel);
    }

    public List<ResponseModelFordb> getResponses() {
        return database.responseModelFordbDao().getAll();
    }

    public List<WatchedVodSeriesHistoryTimeModel> getWatchedVodHistoryByStream(long connectionId, String streamId) {
        // Looks up the connection's watched-time rows whose series id equals streamId.
        return database.watchedVodSeriesHistoryTimeModelDao().getBySeriesId(connectionId, streamId);
    }

    /**
     * Moves one live category into the series table. The live stream id becomes the series id, and
     * the live rows are deleted after the insert.
     */
    public void copyLiveToSeriesFromCategory(long connection_id, String category_id) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getByCategoryIdLive(connection_id, category_id);
        List<SeriesModel> seriesModels = new ArrayList<>();
        for (int i = 0; i < channel_list.size(); i++) {
            LiveChannelModel model = channel_list.get(i);
            SeriesModel seriesModel = new SeriesModel();
            seriesModel.setConnection_id(connection_id);
            seriesModel.setNum(model.getNum());
            seriesModel.setName(model.getName());
            seriesModel.setStream_icon(model.getStream_icon());
            seriesModel.setSeries_id(model.getStream_id());
            seriesModel.setCategory_id(model.getCategory_id());
            seriesModel.setCategory_name(model.getCategory_name());
            seriesModel.setUser_agent(model.getUser_agent());
            seriesModel.setEpg_channel_id(model.getEpg_channel_id());
            seriesModels.add(seriesModel);
        }
        database.seriesModelDao().insertAll(seriesModels);
        database.liveChannelModelDao().deleteByCategory(connection_id, category_id);
    }


    public List<BaseModel> searchBaseModels(long uid, String fts_query) {
        // The query is wrapped as %query% before it is passed to the DAO, a LIKE-style pattern
        // that matches the text anywhere.
        return database.searchDao().searchAll(uid, ("%" + fts_query + "%"));
    }

    public void saveLiveChannelForSc(LiveChannelModelforsc liveChannelModelforsc) {
        database.liveChannelModelforscDao().insert(liveChannelModelforsc);
    }

    public void saveEpgModelList(EPGModel epgModel) {
        database.epgModelDao().insert(epgModel);
    }

    /**
     * Same source and synthetic rows as getLiveChannelsStatic, with no sort.
     */
    public List<LiveChannelModel> getLiveChannelsWithStatic3(long connection_id, boolean showStaticCategory, String str_remove_category_contains) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByStreamTypeAndParental(connection_id, str_remove_category_contains, false);
        if (showStaticCategory) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    /**
     * Each branch passes false to its guide-channel query with the archive filter.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgIdByGroup(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getEpgChannelsArchived(connection_id, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getEpgFavouritesArchived(connection_id, false);
        else
            return database.liveChannelModelDao().getEpgByChannelArchive(connection_id, group_name, false);

    }

    public List<XstreamUserInfoModel> getXstreamUsers() {
        // Returns every stored user record, which saveXstreamUser keeps at one row.
        return database.xstreamUserInfoModelDao().getAll();
    }

    public void insertWatchedVodHistory(WatchedVodSeriesHistoryTimeModel watchedVodSeriesHistoryTimeModel) {
        // Same log text as the episode insert, followed by a write to the movie/series
        // watched-time table.
        Log.e(TAG, "insertWatchedEpisodeHistoryModel: ");
        database.watchedVodSeriesHistoryTimeModelDao().insert(watchedVodSeriesHistoryTimeModel);
    }


    public void saveSeries(SeriesModel seriesModel) {
        database.seriesModelDao().insert(seriesModel);
    }

    /**
     * Every branch passes false for the archive filters and returns guide-joined rows.
     */
    public List<LiveChannelWithEpgModel> getUnarchivedLiveWithEpgByGroup(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getChannelArchivedLockedWithEpg(connection_id, false, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesByArchiveWithEpg(connection_id, false);
        else
            return database.liveChannelModelDao().getByGroupChannelArchivedWithEpg(connection_id, group_name, false);
    }

    public void clearEpgs() {
        database.epgModelDao().deleteAll();
    }

    public void setSeriesFavourite(long connection_id, String group_title, boolean isChecked) {
        // group_title is the key passed to the series favourite update.
        database.seriesModelDao().updateFavourite(connection_id, group_title, isChecked);
    }

    public void insertVodList(List<VodModel> vod_list) {
        database.vodModelDao().insertAll(vod_list);
    }

    /** The catch-up channel list: the group's channels that have an archive (tv_archive). */
    public List<LiveChannelWithEpgModel> getCatchupLiveWithEpgByGroup(long connection_id, String group_name) {
        // "all", "favourites" and named groups each use their own tv-archive query.
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getTvArchiveChannels(connection_id);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getTvArchiveFavourites(connection_id);
        else
            return database.liveChannelModelDao().getTvArchiveByGroup(connection_id, group_name);
    }

    public void deleteSeriesByUid(ConnectionInfoModel connectionInfoModel) {
        database.seriesModelDao().deleteByConnection(connectionInfoModel.getUid());
    }

    public void saveEpgDescriptionList(List<EPGModelDescription> epg_list) {
        database.epgModelDescriptionDao().insertAll(epg_list);
    }

    public List<LiveChannelModel> getAllLiveChannels() {
        return database.liveChannelModelDao().getAllChannels();
    }

    public void deleteVodsByConnection(long connectionId) {
        database.vodModelDao().deleteByConnection(connectionId);
    }

    public void setLiveCategoryArchive(long connection_id, String category_id, boolean isChecked) {
        database.liveChannelModelDao().updateChannelArchiveByCategory(connection_id, category_id, isChecked);
    }

    public List<SeriesModel> getSeriesWithStatic5(long connection_id, boolean showStaticCategory) {
        // The source series rows are grouped by category with both flags false.
        List<SeriesModel> channel_list = database.seriesModelDao().getGroupedByCategoryArchived(connection_id, false, false);
        sortSeries(channel_list, MyApplication.getInstance().getPrefManager().getSeriesSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                SeriesModel model = new SeriesModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.seriesModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    if (MAX_ITEM_COUNT < (int) database.seriesModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.seriesModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public List<ExternalPlayerModel> getExternalPlayers() {
        return database.externalPlayerModelDao().getAll();
    }

    public void insertExternalApp(ExternalAppModel externalAppModel) {
        database.externalAppModelDao().insert(externalAppModel);
    }

    /**
     * Logs the model, then sets the last-login flag to true for its uid.
     */
    public void updateLastLoginPlaylist(ConnectionInfoModel connectionInfoModel) {
        Log.e(TAG, "updateLastLoginPlaylist: called" + connectionInfoModel.toString());
        database.connectionInfoModelDao().updateLastLoginByUid(true, connectionInfoModel.getUid());
    }

    public void saveConnection(ConnectionInfoModel connectionInfoModel) {
        // Inserts through insertIfAbsent, so a clash with an existing row goes by that DAO
        // method's conflict rule.
        database.connectionInfoModelDao().insertIfAbsent(connectionInfoModel);
    }

    public long findConnectionIdByUser(String friendly_name, String domain_url, String username) {
        // Returns the uid that the DAO finds for the combination of name, URL and username.
        return database.connectionInfoModelDao().getUidByNameUrlUser(friendly_name, domain_url, username);
    }

    public void clearHistory(long connection_id) {
        database.historyModelDao().deleteByConnection(connection_id);
    }

    /**
     * "all" and real categories switch between plain and sorted queries on withOrder. Favourites
     * and recent ignore it. No parental filter is passed anywhere.
     */
    public List<SeriesModel> getSeriesSorted2(long connection_id, String category_id, boolean withOrder) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            if (!withOrder) {
                return database.seriesModelDao().getAll(connection_id);
            } else {
                return database.seriesModelDao().getAllSorted(connection_id);
            }
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.seriesModelDao().getFavourites(connection_id);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategoryName)) {
            return database.seriesModelDao().getRecent(connection_id);
        } else {
            if (!withOrder) {
                return database.seriesModelDao().getByCategoryId(connection_id, category_id);
            } else {
                return database.seriesModelDao().getByCategoryIdSorted(connection_id, category_id);
            }
        }
    }

    public List<SeriesModel> getSeriesBySeriesId(long connection_id, String stream_id) {
        return database.seriesModelDao().getBySeriesIdForConnection(connection_id, stream_id);
    }

    public void updateConnectionDomain(ConnectionInfoModel connectionInfoModel) {
        // Writes the domain URL, the resolve-before value, the DNS id and the DNS title of the
        // model's uid in a single DAO call.
        database.connectionInfoModelDao().updateDomainAndDnsId(connectionInfoModel.getDomain_url(), connectionInfoModel.getResolvebeforedomain(),
                connectionInfoModel.getXstreamDNSID(), connectionInfoModel.getXstreamDNSTitle(), connectionInfoModel.getUid());
    }

    /**
     * "all" keeps at most MAX_ITEM_COUNT non-adult movies from the parental-false query, in DAO
     * order. Favourites use the parental-false favourites. There is no "recently added" branch, so
     * that name is queried as a category id.
     */
    public List<VodModel> getVodsByCategory(long connection_id, String category_id) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            List<VodModel> vodModelList = new ArrayList<>();
            List<VodModel> allVods = database.vodModelDao().getByParentalControl(connection_id, false);
            int count = 0;
            for (VodModel vodModel : allVods) {
                // Once count equals MAX_ITEM_COUNT, no further item is added for the rest of the
                // loop.
                if (count != MAX_ITEM_COUNT && !isAdultCategory(vodModel.getCategory_name())) {
                    vodModelList.add(vodModel);
                    count++;
                }
            }
            return vodModelList;
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.vodModelDao().getFavouritesByParental(connection_id, false);
        } else {
            return database.vodModelDao().getByCategoryId(connection_id, category_id);
        }
    }

    /**
     * Each branch passes false to its archive-filtered 24/7 query with guide data.
     */
    public List<LiveChannel247WithEpgModel> getLive247WithEpgByGroup5(long connection_id, String group_name) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModel247Dao().getEpgChannelsArchived(connection_id, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModel247Dao().getFavouritesArchivedWithEpg(connection_id, false);
        else
            return database.liveChannelModel247Dao().getByGroupChannelArchivedWithEpg(connection_id, group_name, false);
    }

    /**
     * The source categories come from the parental-false query. When showStaticCategory is true,
     * the three synthetic rows are added with the recent count capped.
     */
    public List<VodModel> getUnlockedVodCategoriesWithStatic(long connection_id, boolean showStaticCategory) {
        List<VodModel> channel_list = database.vodModelDao().getGroupedByParental(connection_id, false);
        sortVods(channel_list, MyApplication.getInstance().getPrefManager().getVodSortType());
        if (showStaticCategory) {
            for (int i = 0; i < vodCategoryNames.length; i++) {
                VodModel model = new VodModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.vodModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.vodModelDao().countFavourites(connection_id));
                } else if (i == 2) {
                    if (MAX_ITEM_COUNT < (int) database.vodModelDao().countRecentForScreen(connection_id))
                        model.setChannel_count_per_group(MAX_ITEM_COUNT);
                    else
                        model.setChannel_count_per_group((int) database.vodModelDao().countRecentForScreen(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public List<LiveChannelModel247> getLive247ChannelsByGroup2(long connection_id, String group_name) {
        // "all" uses getLockedModels with false, "favourites" the favourite channels, and other
        // names the group query.
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModel247Dao().getLockedModels(connection_id, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModel247Dao().getFavouriteChannels(connection_id);
        else return database.liveChannelModel247Dao().getChannelsByGroupName(connection_id, group_name);
    }

    /**
     * Moves one series category into the live table. The series id becomes the stream id and
     * stream_type is set on each row. The series are deleted after the insert.
     */
    public void copySeriesToLive(long connection_id, String stream_type, String category_id) {
        List<SeriesModel> series_list = database.seriesModelDao().getByCategoryId(connection_id, category_id);
        List<LiveChannelModel> liveChannelModelList = new ArrayList<>();
        for (int i = 0; i < series_list.size(); i++) {
            SeriesModel seriesModel = series_list.get(i);
            LiveChannelModel liveChannelModel = new LiveChannelModel();
            liveChannelModel.setConnection_id(connection_id);
            liveChannelModel.setNum(seriesModel.getNum());
            liveChannelModel.setName(seriesModel.getName());
            liveChannelModel.setStream_icon(seriesModel.getStream_icon());
            liveChannelModel.setStream_id(seriesModel.getSeries_id());
            liveChannelModel.setCategory_id(seriesModel.getCategory_id());
            liveChannelModel.setCategory_name(seriesModel.getCategory_name());
            liveChannelModel.setStream_type(stream_type);
            liveChannelModel.setUser_agent(seriesModel.getUser_agent());
            liveChannelModel.setEpg_channel_id(seriesModel.getEpg_channel_id());
            liveChannelModelList.add(liveChannelModel);
        }
        insertLiveChannels(liveChannelModelList);
        database.seriesModelDao().deleteByCategory(connection_id, category_id);
    }

    /**
     * Fetches the categories for stream_type, sorts them, and adds both synthetic rows when
     * showStaticCategory is true, even to an empty list. getLiveChannelsWithStatic forwards here.
     */
    public List<LiveChannelModel> getLiveChannelsWithStatic5(long connection_id, boolean showStaticCategory, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByStreamType(connection_id, stream_type);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (showStaticCategory) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void clearPrivateMenus() {
        database.privateMenuModelDao().deleteAll();
    }

    public long findConnectionId(String friendly_name, String domain_url) {
        // Returns the uid that the DAO finds for this name and URL.
        return database.connectionInfoModelDao().getUidByNameUrl(friendly_name, domain_url);
    }

    public List<ConnectionInfoModel> fetchConnections() {
        return getConnections();
    }

    public long getRecordingIdByUrl(long connection_id, String url) {
        return database.recordingScheduleDao().findUid(connection_id, url);
    }

    public void deleteEpgByConnection(long connection_id) {
        database.epgModelDao().deleteByConnection(connection_id);
    }

    public List<VodModel> searchVods(long uid, String fts_query) {
        // Appends '%' to the query, a prefix pattern: "star" would match names beginning with
        // star.
        return database.vodModelDao().searchByName(uid, (fts_query + '%'));
    }

    /**
     * Series counterpart of getVodsWithStatic4. An empty list is returned before sorting, and
     * otherwise "favourites" and "recently added" are inserted at indices 1 and 2, after the first
     * sorted category.
     */
    public List<SeriesModel> getSeriesWithStatic3(long connection_id) {
        List<SeriesModel> channel_list = database.seriesModelDao().getGroupedByCategory(connection_id);
        if (channel_list.isEmpty()) return channel_list;

        sortSeries(channel_list, MyApplication.getInstance().getPrefManager().getSeriesSortType());

        // Index 0 is skipped, so no "all" row is created. Inserting at 1 needs the list to be
        // non-empty, which the early return guarantees.
        for (int i = 0; i < vodCategoryNames.length; i++) {
            if (i == 1) {
                SeriesModel model = new SeriesModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                model.setChannel_count_per_group((int) database.seriesModelDao().countFavourites(connection_id));
                channel_list.add(i, model);
            } else if (i == 2) {
                SeriesModel model = new SeriesModel();
                model.setCategory_name(vodCategoryNames[i]);
                model.setCategory_id(vodCategoryNames[i]);
                if (MAX_ITEM_COUNT < (int) database.seriesModelDao().countRecentForScreen(connection_id))
                    model.setChannel_count_per_group(MAX_ITEM_COUNT);
                else
                    model.setChannel_count_per_group((int) database.seriesModelDao().countRecentForScreen(connection_id));
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public List<LiveChannelModel247> getLive247ChannelsByGroupParent(long connection_id, String group_name, boolean isChecked) {
        // Only the "all" query receives isChecked. The other branches pass false.
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModel247Dao().getLockedByChannelArchive(connection_id, isChecked, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModel247Dao().getFavouritesByArchive(connection_id, false);
        else
            return database.liveChannelModel247Dao().getByGroupAndChannelArchive2(connection_id, group_name, false);

    }


    /**
     * Movie version of the in-place sort, using the same order codes and the same handling of
     * exceptions and of unknown order values.
     */
    public final void sortVods(List<VodModel> channel_list_sort, int order) {
        try {
            Collections.sort(channel_list_sort, new Comparator<BaseModel>() {
                @Override
                public int compare(final BaseModel object1, final BaseModel object2) {
                    switch (order) {
                        case 1:
                            if (object1 instanceof VodModel && object2 instanceof VodModel) {
                                return ((VodModel) object1).getDefault_category_index() - ((VodModel) object2).getDefault_category_index();
                            }
                            break;
                        case 3:
                            if (object1 instanceof VodModel && object2 instanceof VodModel) {
                                return ((VodModel) object1).getCategory_name().compareToIgnoreCase(((VodModel) object2).getCategory_name());
                            }
                            break;
                        case 4:
                            if (object1 instanceof VodModel && object2 instanceof VodModel) {
                                return ((VodModel) object2).getCategory_name().compareToIgnoreCase(((VodModel) object1).getCategory_name());
                            }
                            break;
                    }
                    return 0;
                }
            });

        } catch (Exception e) {

        }
    }

    public void updateMenuShown(MenuModel menuModel) {
        database.menuModelDao().updateMenuShown(menuModel.isMenuShown(), menuModel.getUid());
    }

    /**
     * Moves one series category into the movie table. The series id becomes the stream id,
     * insertVodList stores the rows, and the series rows are deleted afterwards.
     */
    public void copySeriesToVod(long connection_id, String category_id) {
        List<SeriesModel> channel_list = database.seriesModelDao().getByCategoryId(connection_id, category_id);
        List<VodModel> vodModels = new ArrayList<>();
        for (int i = 0; i < channel_list.size(); i++) {
            SeriesModel model = channel_list.get(i);
            VodModel vodModel = new VodModel();
            vodModel.setConnection_id(connection_id);
            vodModel.setNum(model.getNum());
            vodModel.setName(model.getName());
            vodModel.setStream_icon(model.getStream_icon());
            vodModel.setStream_id(model.getSeries_id());
            vodModel.setCategory_id(model.getCategory_id());
            vodModel.setCategory_name(model.getCategory_name());
            vodModel.setUser_agent(model.getUser_agent());
            vodModel.setEpg_channel_id(model.getEpg_channel_id());
            vodModels.add(vodModel);
        }
        insertVodList(vodModels);
        database.seriesModelDao().deleteByCategory(connection_id, category_id);
    }

    public void clearConnectionsLocal() {
        database.connectionInfoModelDao().deleteAll();
    }

    /**
     * The two synthetic rows are inserted whatever the size of the list, so an empty result gives
     * [All, Favourites].
     */
    public List<LiveChannelModel> getTvArchiveCategoriesWithStatic(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getTvArchiveCategoriesArchived(connection_id, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        for (int i = 0; i < liveCategoryNames.length; i++) {
            LiveChannelModel model = new LiveChannelModel();
            model.setCategory_name(liveCategoryNames[i]);
            model.setCategory_id(liveCategoryNames[i]);
            if (i == 0) {
                model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
            } else if (i == 1) {
                model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
            }
            channel_list.add(i, model);
        }
        return channel_list;
    }

    public List<ExternalAppModel> getExternalAppList() {
        return database.externalAppModelDao().getAll();
    }

    public List<ConnectionInfoModel> getConnectionsByType(String type) {
        // Returns the connections whose type matches the given string.
        return database.connectionInfoModelDao().getByType(type);
    }

    public void clearSeriesAll() {
        database.seriesModelDao().deleteAll();
    }

    /**
     * Parental-false variant of getVodsSorted. withOrder only affects "all" and real category ids,
     * and real category ids are not filtered by the parental flag.
     */
    public List<VodModel> getUnlockedVodsSorted(long connection_id, String category_id, boolean withOrder) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            if (!withOrder) {
                return database.vodModelDao().getByParentalControl(connection_id, false);
            } else {
                return database.vodModelDao().getByParentalControlSortedByAdded(connection_id, false);
            }
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.vodModelDao().getFavouritesByParental(connection_id, false);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategoryName)) {
            return database.vodModelDao().getByParentalControlLimited50(connection_id, false);
        } else {
            if (!withOrder) {
                return database.vodModelDao().getByCategoryId(connection_id, category_id);
            } else {
                return database.vodModelDao().getByCategoryIdSorted(connection_id, category_id);
            }
        }
    }

    public void saveRecordingSchedule(RecordingScheduleModel recordingScheduleModel) {
        database.recordingScheduleDao().insert(recordingScheduleModel);
    }

    public void clearLiveRecordsByUid(long uid) {
        // Deletes the reminder rows that match this uid.
        database.liveChannelModelforscDao().deleteByUid(uid);
    }

    public List<WatchedEpisodeHistoryModel> getWatchedEpisodeHistory(long uid) {
        return database.watchedEpisodeHistoryModelDao().getAll(uid);
    }

    public List<LiveChannelWithEpgModel> getLiveWithEpgByUnarchivedGroup(long connection_id, String group_name) {
        // Each branch passes false to its archive-filtered query.
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getLockedArchivedChannels(connection_id, false, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesArchived(connection_id, false);
        else
            return database.liveChannelModelDao().getByGroupArchivedWithEpg(connection_id, group_name, false);

    }

    public void clearSeriesByConnection(long connection_id) {
        database.seriesModelDao().deleteByConnection(connection_id);
    }

    public void updateConnectionSubDomain(ConnectionInfoModel connectionInfoModel) {
        // Writes the sub-domain URL and the resolve-before value of the model's uid.
        database.connectionInfoModelDao().updateDomain(connectionInfoModel.getSubDomainUrl(), connectionInfoModel.getResolvebeforedomain(), connectionInfoModel.getUid());
    }

    /**
     * Source categories are filtered by name and archive flag false, sorted by the 24/7 order, and
     * prefixed when showStaticCategory is true, even when the list is empty.
     */
    public List<LiveChannelModel247> getLive247ChannelsWithStatic(long connection_id, boolean showStaticCategory, String str_remove_category_contains) {
        List<LiveChannelModel247> channel_list = database.liveChannelModel247Dao().getCategoriesByArchive(connection_id, str_remove_category_contains, false);
        sortLive247Channels(channel_list, MyApplication.getInstance().getPrefManager().getLive247SortType());

        if (showStaticCategory) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel247 model = new LiveChannelModel247();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModel247Dao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void updateExternalPlayer(ExternalPlayerModel externalPlayerModel) {
        // Stores the player through the DAO's plain insert, not the saveIfAbsent path that
        // insertExternalPlayer uses.
        database.externalPlayerModelDao().insert(externalPlayerModel);
    }

    public void deleteExternalPlayer(ExternalPlayerModel externalPlayerModel) {
        database.externalPlayerModelDao().delete(externalPlayerModel);
    }

    public List<SeriesModel> getSeriesBySearch(long uid, String fts_query) {
        // Prefix match, like searchVods: the query gets a trailing '%'.
        return database.seriesModelDao().searchByName(uid, (fts_query + '%'));
    }

    public List<PluginsModel> getPluginsList() {
        // Returns only the plugins whose active flag is true.
        return database.pluginsModelDao().getActive(true);
    }

    public void insertWatchedEpisodeByUid(String seriesId, long uid) {
        Log.e(TAG, "insertWatchedEpisodeHistoryModel: ");
        // Logs, then updates the played-length field of this series id through the movie/series
        // watched-time DAO. Nothing new is inserted here.
        database.watchedVodSeriesHistoryTimeModelDao().updatePlayedLength(uid, seriesId);
    }

    public void updateConnectionFull(ConnectionInfoModel connectionInfoModel) {
        database.connectionInfoModelDao().update(connectionInfoModel);
    }

    /**
     * Unlike getSeriesByCategory, the cap and adult filter run over every series of the
     * connection, and favourites, recent and real categories each return their own query.
     */
    public List<SeriesModel> getSeriesByCategory2(long connection_id, String category_id) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            List<SeriesModel> channelModelList = new ArrayList<>();
            List<SeriesModel> seriesModelList = database.seriesModelDao().getAll(connection_id);
            int count = 0;
            for (SeriesModel seriesModel : seriesModelList) {
                if (count != MAX_ITEM_COUNT && !isAdultCategory(seriesModel.getCategory_name())) {
                    channelModelList.add(seriesModel);
                    count++;
                }
            }
            return channelModelList;
        } else if (category_id.equalsIgnoreCase(favouritesCategoryName)) {
            return database.seriesModelDao().getFavourites(connection_id);
        } else if (category_id.equalsIgnoreCase(recentlyAddedCategoryName)) {
            return database.seriesModelDao().getRecent(connection_id);
        } else {
            return database.seriesModelDao().getByCategoryId(connection_id, category_id);
        }

    }

    public EPGModel getEpgModel() {
        return database.epgModelDao().getLatest();
    }

    public List<LiveChannel247WithEpgModel> getLive247WithEpgByGroup4(long connection_id, String group_name, boolean isChecked) {
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModel247Dao().getLockedArchivedChannels(connection_id, isChecked, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModel247Dao().getFavouritesByArchiveWithEpg(connection_id, false);
        else
            return database.liveChannelModel247Dao().getByGroupAndChannelArchive(connection_id, group_name, false);

    }

    public void clearEpgByUid(final ConnectionInfoModel connectionInfoModel) {
        // Clears both guide tables of the connection: programme entries first, then descriptions.
        database.epgModelDao().deleteByConnection(connectionInfoModel.getUid());
        database.epgModelDescriptionDao().deleteByConnection(connectionInfoModel.getUid());
    }

    public void setLiveFavouriteNames(long connection_id, String category_id, boolean isChecked, String names) {
        database.liveChannelModelDao().updateFavouriteByStreamAndName(connection_id, category_id, isChecked, names);
    }

    public void setLiveFavouriteFlag(long connection_id, String category_id, boolean isChecked) {
        // Sets the favourite flag of the category's live channels to isChecked.
        database.liveChannelModelDao().updateFavourite(connection_id, category_id, isChecked);

    }

    /**
     * The source categories are filtered on locked state false. The synthetic rows use tv-archive
     * counts and are added only when the list is non-empty.
     */
    public List<LiveChannelModel> getUnlockedTvArchiveCategoriesWithStatic(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getTvArchiveCategoriesByLock(connection_id, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (channel_list.size() > 0) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public List<LiveChannelModel> getLiveChannelsAllFromDb(long connection_id, boolean isFull, String str_remove_category_contains) {
        return database.liveChannelModelDao().getAllChannels();
    }


    public boolean hasScheduleChannelName(long conn_id, String channel_name) {
        // True only when the DAO returns a non-null, non-empty channel name. TextUtils.isEmpty
        // already treats null as empty, so either check alone gives the same answer.
        String channelName = database.recordingScheduleDao().getChannelName(conn_id, channel_name);
        return channelName != null && !TextUtils.isEmpty(channelName);
    }

    /**
     * Clears each content table of the connection (live, movies, guide entries, guide
     * descriptions, series, 24/7) and deletes the connection row last. If any DAO call throws, the
     * later tables and the connection row are left in place.
     */
    public void deleteConnectionAll(final ConnectionInfoModel connectionInfoModel) {
        database.liveChannelModelDao().deleteByConnection(connectionInfoModel.getUid());
        database.vodModelDao().deleteByConnection(connectionInfoModel.getUid());
        database.epgModelDao().deleteByConnection(connectionInfoModel.getUid());
        database.epgModelDescriptionDao().deleteByConnection(connectionInfoModel.getUid());
        database.seriesModelDao().deleteByConnection(connectionInfoModel.getUid());
        database.liveChannelModel247Dao().deleteByConnection(connectionInfoModel.getUid());
        database.connectionInfoModelDao().delete(connectionInfoModel);
    }

    public void updateConnectionOnly(ConnectionInfoModel connectionInfoModel) {
        database.connectionInfoModelDao().update(connectionInfoModel);
    }

    public List<ConnectionInfoModel> getConnectionsByUid(long connection_id) {
        return database.connectionInfoModelDao().getByUid(connection_id);
    }

    public void setLiveFavouriteNames2(long connection_id, String category_id, boolean isChecked, String names) {
        database.liveChannelModelDao().updateFavouriteByStreamAndName(connection_id, category_id, isChecked, names);
    }

    public void saveEpgList(List<EPGModel> epg_list) {
        database.epgModelDao().insertAll(epg_list);
    }

    public void setSeriesParental(long connection_id, String category_id, boolean isChecked) {
        database.seriesModelDao().updateParentalControlByCategory(connection_id, category_id, isChecked);
    }


    public byte[] getPlayerIcon(String package_name) {
        return database.appDesignModelDao().getByteArray(package_name);

    }

    /**
     * Sends the connection to the recording plugin through a share chooser. It collects every
     * ACTION_SEND text activity whose package name contains the plugin package and gives each one
     * a bundle holding the request type and the parcelable connection. If the plugin is not
     * installed, it shows a toast and returns.
     */
    public final void shareConnectionToApp(ConnectionInfoModel connectionInfoModel, Context context) {
        boolean isInstalled = UtilMethods.isAppInstalled(context, AppConstants.RECORDING_PLUGIN_PACKAGE);
        if (isInstalled) {
            List<Intent> targetShareIntents = new ArrayList<Intent>();
            PackageManager pm = context.getPackageManager();
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");

            List<ResolveInfo> resInfos = pm.queryIntentActivities(shareIntent, 0);
            for (int i = 0; i < resInfos.size(); i++) {
                ResolveInfo resInfo = resInfos.get(i);
                String packageName = resInfo.activityInfo.packageName;
                Log.e("Package Name", packageName);
                // The match is by substring, so any package whose name contains the plugin package
                // name is included.
                if (packageName.contains(AppConstants.RECORDING_PLUGIN_PACKAGE)) {
                    Intent targetShare = new Intent();
                    targetShare.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                    targetShare.setAction(Intent.ACTION_SEND);
                    targetShare.setType("*/*");
                    // The caller's own package name travels with the share, next to the bundle.
                    targetShare.putExtra("pkgname", context.getPackageName());

                    new Gson();
                    Bundle bundle = new Bundle();
                    // The receiver reads the request type from "reqtype" and the model from
                    // "connectionInfoModel" inside the "insertconnectionmodel" extra. Renaming any
                    // of these keys changes what the plugin receives.
                    bundle.putString("reqtype", "connectioninfoinsert");
                    bundle.putParcelable("connectionInfoModel", connectionInfoModel);
                    targetShare.putExtra("insertconnectionmodel", bundle);
                    targetShare.setPackage(packageName);
                    targetShareIntents.add(targetShare);
                }
            }

            // When the plugin is installed but none of its activities accept the share, nothing is
            // launched and only a line is printed.
            if (targetShareIntents.isEmpty()) {
                System.out.println("Do not Have Intent");
            } else {
                // The first matching intent becomes the chooser's main target and is removed from
                // the list, so the rest go in as EXTRA_INITIAL_INTENTS without being repeated.
                Intent chooserIntent = Intent.createChooser(targetShareIntents.remove(0), "Choose app to share");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetShareIntents.toArray(new Parcelable[]{}));
                // context must be able to start this activity. From a non-activity context,
                // Android requires FLAG_ACTIVITY_NEW_TASK, and this intent does not set it.
                context.startActivity(chooserIntent);
            }
        } else {
            Toast.makeText(context, "Recording Plugin Not Found", Toast.LENGTH_LONG).show();
        }


    }


    /**
     * Categories are filtered by name and parental flag false, sorted, and prefixed with "all" and
     * "favourites" when isFull is true.
     */
    public List<LiveChannelModel> getLiveChannelsByTypeAll(long connection_id, boolean isFull, String str_remove_category_contains) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getCategoriesByStreamTypeAndParental(connection_id, str_remove_category_contains, false);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());
        if (isFull) {
            for (int i = 0; i < liveCategoryNames.length; i++) {
                LiveChannelModel model = new LiveChannelModel();
                model.setCategory_name(liveCategoryNames[i]);
                model.setCategory_id(liveCategoryNames[i]);
                if (i == 0) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countAll(connection_id));
                } else if (i == 1) {
                    model.setChannel_count_per_group((int) database.liveChannelModelDao().countFavourites(connection_id));
                }
                channel_list.add(i, model);
            }
        }
        return channel_list;
    }

    public void setLiveParental(long connection_id, String category_id, boolean isChecked) {
        // Sets the parental-control flag of the category's live channels to isChecked.
        database.liveChannelModelDao().updateParentalControlByCategory(connection_id, category_id, isChecked);
    }

    /**
     * Creates a sub-profile row with its profile id, friendly name and sub-profile name. Nothing
     * is returned, so a caller that needs the new uid has to look it up afterwards.
     */
    public void insertConnectionUser(String profile_id, String friendly_name, String subprofile_name) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setSub_profile_id(profile_id);
        model.setFriendly_name(friendly_name);
        model.setSub_profile_name(subprofile_name);
        model.setIs_sub_profile(true);
        database.connectionInfoModelDao().insert(model);
    }


    public boolean hasRecordingSchedule(long uid, String schedule_type, String url, long start_time) {
        // True only when the schedule DAO returns a non-empty string for this uid, type, URL and
        // start time.
        String id = database.recordingScheduleDao().getChannelNameForShow(uid, schedule_type, url, start_time);
        return id != null && !TextUtils.isEmpty(id);
    }

    public List<LiveChannelModel> getLiveChannelsAllArchived(long connection_id, boolean isFull, String str_remove_category_contains) {
        // Reads the live channels through the archived-model DAO, with false as its flag.
        return database.archivedModelDao().getArchivedLiveChannels(connection_id, false);
    }

    public void updateLastUpdateTimeLog(long timeInSeconds, long id) {
        // Logs both values, then stores the time through updateLiveUpdatedTime.
        Log.e(TAG, "updateLastUpdateTime: time:" + timeInSeconds);
        Log.e(TAG, "updateLastUpdateTime: id:" + id);
        database.connectionInfoModelDao().updateLiveUpdatedTime(timeInSeconds, id);
    }

    public void deleteLive247ByUid(ConnectionInfoModel connectionInfoModel) {
        database.liveChannelModel247Dao().deleteByConnection(connectionInfoModel.getUid());
    }


    public void setLive247Favourite(long connection_id, String category_id) {
        // Passes category_id to the 24/7 DAO's setDefaultChannel as its second argument.
        database.liveChannelModel247Dao().setDefaultChannel(connection_id, category_id);
    }

    public void updateRecordingStatusUid(long uid, long id, String status) {
        // Sets the status string of the schedule with this id under uid.
        database.recordingScheduleDao().updateStatus(uid, id, status);
    }

    public void removeConnectionByName(String friendly_name, String domain_url) {
        // Deletes the connection rows that match both name and URL.
        database.connectionInfoModelDao().deleteByNameAndUrl(friendly_name, domain_url);
    }

    /** Removes one sub-profile's connection row: the playlist's friendly name and URL plus the sub-profile name. */
    public void deleteLiveChannelsForConnection(String friendly_name, String domain_url, String sub_profile_name) {
        database.connectionInfoModelDao().deleteByNameUrlSubProfile(friendly_name, domain_url, sub_profile_name);
    }

    public ConnectionInfoModel getConnectionByUid(long uid) {
        // Returns the single connection row that the DAO's exact uid lookup finds.
        return database.connectionInfoModelDao().getByUidExact(uid);
    }

    public List<LiveChannelModel> getUnarchivedLiveChannelsByGroup(long connection_id, String group_name) {
        // Every branch passes false for its archive flags.
        if (group_name.equalsIgnoreCase(allCategoryName))
            return database.liveChannelModelDao().getChannelArchivedLockedList(connection_id, false, false);
        else if (group_name.equalsIgnoreCase(favouritesCategoryName))
            return database.liveChannelModelDao().getFavouritesByArchive(connection_id, false);
        else
            return database.liveChannelModelDao().getByGroupArchived(connection_id, group_name, false);
    }

    public ConnectionInfoModel getConnectionByUidAlt(long uid) {
        // Returns the row from the DAO's getByUidLike query for this uid.
        return database.connectionInfoModelDao().getByUidLike(uid);
    }

    /**
     * Moves one movie category into the series table. The stream id becomes the series id,
     * insertSeries stores the rows, and the movies are deleted afterwards.
     */
    public void copyVodToSeries(long connection_id, String category_id) {
        List<VodModel> channel_list = database.vodModelDao().getByCategoryId(connection_id, category_id);
        List<SeriesModel> seriesModels = new ArrayList<>();
        for (int i = 0; i < channel_list.size(); i++) {
            VodModel model = channel_list.get(i);
            SeriesModel seriesModel = new SeriesModel();
            seriesModel.setConnection_id(connection_id);
            seriesModel.setNum(model.getNum());
            seriesModel.setName(model.getName());
            seriesModel.setStream_icon(model.getStream_icon());
            seriesModel.setSeries_id(model.getStream_id());
            seriesModel.setCategory_id(model.getCategory_id());
            seriesModel.setCategory_name(model.getCategory_name());
            seriesModel.setUser_agent(model.getUser_agent());
            seriesModel.setEpg_channel_id(model.getEpg_channel_id());
            seriesModels.add(seriesModel);
        }
        insertSeries(seriesModels);
        database.vodModelDao().deleteByCategory(connection_id, category_id);

    }

    public void saveLiveChannel(LiveChannelModel liveChannelModel) {
        database.liveChannelModelDao().insert(liveChannelModel);
    }

    /**
     * For "all", keeps the first MAX_ITEM_COUNT guide-joined channels from the archive-false
     * query, in DAO order. Any other id gives an empty list.
     */
    public List<LiveChannelWithEpgModel> getLiveWithEpgByCategory2(long connection_id, String category_id) {
        if (category_id.equalsIgnoreCase(allCategoryName)) {
            List<LiveChannelWithEpgModel> channelWithEpgModelList = new ArrayList<>();
            List<LiveChannelWithEpgModel> liveWithEpgModels = database.liveChannelModelDao().getChannelArchivedWithEpg(connection_id, false);
            int count = 0;
            for (LiveChannelWithEpgModel channelWithEpgModel : liveWithEpgModels) {
                if (count != MAX_ITEM_COUNT) {
                    channelWithEpgModelList.add(channelWithEpgModel);
                    count++;
                }
            }
            return channelWithEpgModelList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * The guide-linked categories are sorted and always get the two synthetic rows with tv-archive
     * counts, even when empty. stream_type is not used.
     */
    public List<LiveChannelModel> getLiveChannelsByStream(long connection_id, String stream_type) {
        List<LiveChannelModel> channel_list = database.liveChannelModelDao().getEpgCategories(connection_id);
        sortLiveChannels(channel_list, MyApplication.getInstance().getPrefManager().getLiveSortType());

        for (int i = 0; i < liveCategoryNames.length; i++) {
            LiveChannelModel model = new LiveChannelModel();
            model.setCategory_name(liveCategoryNames[i]);
            model.setCategory_id(liveCategoryNames[i]);
            if (i == 0) {
                model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchive(connection_id));
            } else if (i == 1) {
                model.setChannel_count_per_group((int) database.liveChannelModelDao().countTvArchiveFavourites(connection_id));
            }
            channel_list.add(i, model);
        }
        return channel_list;
    }

    public List<LiveChannelModel> getRadioCategories() {
        return database.liveChannelModelDao().getRadioCategories();
    }

    public void saveVod(VodModel vodModel, long connection_id) {
        // Only the model is passed to the insert, so the stored row keeps whatever connection id
        // the model already carries.
        database.vodModelDao().insert(vodModel);
    }


    public List<ConnectionInfoModel> getConnectionsByDevice(String device_code) {
        // Returns the connections whose device active code matches device_code.
        return database.connectionInfoModelDao().getByDeviceActiveCode(device_code);
    }

    public XstreamUserInfoModel getXstreamUser(long uid) {
        return database.xstreamUserInfoModelDao().getByConnectionId(uid);
    }

    /**
     * The shared repository, made on the first call.
     */
    public static PlaylistRepository getInstance(Context mContext) {
        // Creates the instance through initInstance on the first call. Later calls return the same
        // object and ignore their context.
        if (instance == null) {
            return initInstance(mContext);
        }
        return instance;
    }

    public List<ConnectionInfoModel> getConnectionList() {
        // Returns every connection row, including sub-profiles.
        return database.connectionInfoModelDao().getAll();
    }

    /**
     * Stores a new connection with this name and server and returns its uid.
     */
    public long insertConnectionSimple(String friendly_name, String domain_url) {
        ConnectionInfoModel model = new ConnectionInfoModel();
        model.setFriendly_name(friendly_name);
        model.setDomain_url(domain_url);
        // Only the name and domain are set, so every other field keeps the model's defaults.
        return database.connectionInfoModelDao().insertConnection(model);
    }

    public ConnectionInfoModel getLastConnectionInfo() {
        return getCurrentConnection();
    }

    public void updateConnectionModel(ConnectionInfoModel connectionInfoModel) {
        database.connectionInfoModelDao().update(connectionInfoModel);
    }

    public void saveConnectionModel(ConnectionInfoModel connectionInfoModel) {
        saveConnection(connectionInfoModel);
    }

    public void deleteConnectionByUrl(String friendly_name, String domain_url) {
        removeConnectionByName(friendly_name, domain_url);
    }

    /**
     * The sub-profiles of a connection.
     */
    public List<ConnectionInfoModel> getChildProfiles(long uid) {
        // Returns the connection rows that the DAO lists as children of uid.
        return database.connectionInfoModelDao().getChildProfiles(uid);
    }

    /**
     * Marks the connection's live channels as not yet fetched, so the next fetch loads them.
     */
    public void prepareForFetch(ConnectionInfoModel connectionInfoModel) {
        // Resets the stored live update time of the model's uid.
        database.connectionInfoModelDao().resetLiveUpdatedTime(connectionInfoModel.getUid());
    }

    /**
     * Despite the name, this reads the stored responses, as do the two methods that follow.
     */
    public List<ResponseModelFordb> getRemoteConfigs() {
        return getResponses();
    }

    public void deleteRemoteConfigs() {
        clearResponses();
    }

    public void insertRemoteConfig(ResponseModelFordb responseModelFordb) {
        saveResponse(responseModelFordb);
    }

    public List<ExternalPlayerModel> getExternalPlayerList() {
        return getExternalPlayers();
    }

    public void saveExternalApp(ExternalAppModel externalAppModel) {
        database.externalAppModelDao().saveIfAbsent(externalAppModel);
    }

    /**
     * The favourites of the connection: live, 24/7, movies, then series.
     */
    public List<BaseModel> getMenuBaseModels(long connection_id) {
        return database.favouriteModelDao().getAllFavourites(connection_id);
    }

    public void updateCategoryParentalControl(long connection_id, String category_id, boolean isChecked) {
        // Writes the live table's parental flag. The similarly named setLiveCategoryParental below
        // writes the 24/7 table's flag instead.
        setLiveParental(connection_id, category_id, isChecked);
    }

    public void setLiveCategoryParental(long connection_id, String category_id, boolean isChecked) {
        setLive247Parental(connection_id, category_id, isChecked);
    }

    public List<LiveChannelModel> getLiveChannelsByGroup(long connection_id, String group_name) {
        // The archive-false group lookup of getLiveChannelsByGroup2.
        return getLiveChannelsByGroup2(connection_id, group_name);
    }

    public List<LiveChannelModel> getLiveChannelsWithStatic(long connection_id, boolean showStaticCategory, String stream_type) {
        return getLiveChannelsWithStatic5(connection_id, showStaticCategory, stream_type);
    }

    public List<LiveChannelModel> getLiveChannelsAllModels() {
        return getAllLiveChannels();
    }

    public List<LiveChannelWithEpgModel> getLiveChannelsWithEpgByGroup(long connection_id, String group_name) {
        // The locked-list variant of the guide-joined group lookup.
        return getLiveChannelWithEpgGroup(connection_id, group_name);
    }

    public List<LiveChannelWithEpgModel> getLiveChannelWithEpgByGroup(long connection_id, String group_name) {
        // The unfiltered guide-joined group lookup of getLiveWithEpgByGroup11.
        return getLiveWithEpgByGroup11(connection_id, group_name);
    }

    public LiveChannelWithEpgModel getLiveChannelWithEpgByNo(long connectionId, long channel_no) {
        return getLiveChannelWithEpgByNumber(connectionId, channel_no);
    }

    public List<LiveChannel247WithEpgModel> getLive247WithEpgByGroup3(long connection_id, String group_name) {
        return getLive247WithEpgByGroup2(connection_id, group_name);
    }

    public List<LiveChannelModel247> getLive247ByGroup3(long connection_id, String group_name) {
        return getLive247ChannelsByGroup2(connection_id, group_name);
    }

    public List<LiveChannelModel247> getLive247AllChannelsByType(long connection_id, boolean isFull, String str_remove_category_contains) {
        return getLive247ChannelsByType(connection_id, isFull, str_remove_category_contains);
    }

    public List<VodModel> getVodsByCategory2(long connection_id, String category_id) {
        // The parental-false movie lookup capped for "all", as implemented in getVodsByCategory.
        return getVodsByCategory(connection_id, category_id);
    }

    public List<VodModel> getVodsWithStatic(long connection_id) {
        // No "all" row, and an empty list comes back unchanged, as in getVodsWithStatic4.
        return getVodsWithStatic4(connection_id);
    }

    public List<SeriesModel> getSeriesWithStatic(long connection_id, boolean showStaticCategory) {
        // The parental-false series source with all three synthetic rows when showStaticCategory
        // is true.
        return getSeriesWithStatic4(connection_id, showStaticCategory);
    }

    public List<SeriesModel> getSeriesStatic2(long connection_id, boolean showStaticCategory) {
        return getSeriesStatic(connection_id, showStaticCategory);
    }

    /**
     * Deletes the connection's programme guide.
     */
    public void deleteEpgs(long connection_id) {
        deleteEpgByConnection(connection_id);
    }

    /**
     * Stores a reminder for a programme.
     */
    public void insertScheduledChannel(LiveChannelModelforsc liveChannelModelforsc) {
        saveLiveChannelForSc(liveChannelModelforsc);
    }

    /**
     * The row id of the reminder for this channel and programme, 0 when there is none.
     */
    public long getScheduledChannelUid(long connection_id, String stream_id, String title, long startTime, long endTime) {
        // The stream id and title are passed in the URL and type positions of findIds, and the
        // result is returned as is.
        return database.liveChannelModelforscDao().findIds(connection_id, stream_id, title, startTime, endTime);
    }

    public void deleteRecordById(long uid) {
        // Removes the reminder rows of uid through clearLiveRecordsByUid.
        clearLiveRecordsByUid(uid);
    }

    /**
     * True when a recording of this show on this channel, starting at start_time, is stored.
     */
    public boolean isScheduledForRecording(long connection_id, String channel_name, String show_name, long start_time) {
        // Only the null check decides the result, so an empty string from the DAO counts as true.
        // hasRecordingSchedule, by contrast, also rejects empty strings.
        return database.recordingScheduleDao().getChannelNameForShow(connection_id, channel_name, show_name, start_time) != null;
    }

    /** The series of a category into or out of the archive. */
    public void setSeriesArchive(long connection_id, String category_id, boolean isChecked) {
        // The update goes through the live channel DAO's series-archive method for the category.
        database.liveChannelModelDao().updateSeriesArchiveByCategory(connection_id, category_id, isChecked);
    }

    public XstreamUserInfoModel getXstreamUserInfo(long uid) {
        // Same lookup as getXstreamUser.
        return getXstreamUser(uid);
    }

    /** The movie categories with the favourites and recent rows; showStaticCategory as getVodsWithStatic4 always shows them. */
    public List<VodModel> getVodsWithStatic4(long connection_id, boolean showStaticCategory) {
        // showStaticCategory is not read, so the result is always getVodsWithStatic4's list, with
        // "favourites" and "recently added" after the first category.
        return getVodsWithStatic4(connection_id);
    }

    /** One stream out of the watch history (the "remove from recent" entry). */
    public void deleteHistoryByStream(long connection_id, String stream_id, String stream_type) {
        // Deletes only the history rows that match all three of connection, stream id and stream
        // type.
        database.historyModelDao().deleteByStream(connection_id, stream_id, stream_type);
    }

    /** The programme on the channel now (started, not yet ended), from this connection's guide; null when none. */
    public EpgListingModel getCurrentEpg(long connection_id, String epg_channel_id) {
        // Scans the connection's programmes for this channel within a day of now, in start order,
        // and returns the first one running at the current millisecond, or null if none is.
        long now = System.currentTimeMillis();
        for (EPGModel epg : getChannelGuideAround(connection_id, epg_channel_id, now)) {
            // The interval is half-open: a programme from 20:00 to 21:00 is current from
            // 20:00:00.000 up to just before 21:00, and at exactly 21:00 the one starting then
            // takes over. If entries overlap, the earliest start wins.
            if (epg.getStart_time() <= now && now < epg.getEnd_time()) {
                return toListing(epg, now);
            }
        }
        return null;
    }

    /** The programmes that start later on the channel, in start order. */
    public List<EpgListingModel> getNextEpgs(long connection_id, String epg_channel_id) {
        // Collects every programme of the day-wide window that starts strictly after now. A
        // programme starting at this exact millisecond counts as current, not next. Results keep
        // the ascending start order of the guide list.
        long now = System.currentTimeMillis();
        List<EpgListingModel> next = new ArrayList<>();
        for (EPGModel epg : getChannelGuideAround(connection_id, epg_channel_id, now)) {
            if (epg.getStart_time() > now) {
                next.add(toListing(epg, now));
            }
        }
        return next;
    }

    /** The connection's programmes of a channel that start within a day of the given time, in start order. */
    private List<EPGModel> getChannelGuideAround(long connection_id, String epg_channel_id, long time) {
        // The guide query takes only the channel id and the time range, so rows from other
        // connections that share the channel id are filtered out here.
        List<EPGModel> guide = new ArrayList<>();
        // The window runs from time minus DAY_MILLIS to time plus DAY_MILLIS, so only programmes
        // within 24 hours either side are considered by getCurrentEpg and getNextEpgs.
        for (EPGModel epg : database.epgModelDao().getByChannelAndTimeRange(epg_channel_id, time - DAY_MILLIS, time + DAY_MILLIS)) {
            if (epg.getConnection_id() == connection_id) {
                guide.add(epg);
            }
        }
        // Sorting by start time gives the scan in getCurrentEpg its earliest-start-wins rule, and
        // gives getNextEpgs its order. The sort is stable, so entries with equal starts keep the
        // DAO order.
        Collections.sort(guide, Comparator.comparingLong(EPGModel::getStart_time));
        return guide;
    }

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. The L suffix makes the product a long.
     */
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * Builds one listing with the title, description, start, end and now as Dates, plus start and
     * end formatted with the app's time format. appContext must already be set by initInstance for
     * the format lookup.
     */
    private EpgListingModel toListing(EPGModel epg, long now) {
        SimpleDateFormat timeFormat = CommonMethods.getTimeFormat(appContext);
        return new EpgListingModel(epg.getProgramme_title(), epg.getProgramme_desc(), new Date(epg.getStart_time()),
                new Date(epg.getEnd_time()), new Date(now), timeFormat.format(epg.getStart_time()), timeFormat.format(epg.getEnd_time()));
    }
}
