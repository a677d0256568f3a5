package com.zalnotec.androidx.videoplayer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;
import app.activity.BaseActivity;
import app.player.PlayerUtils;
import com.bigsmoke.main.player.R;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.models.BaseModel;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModel;
import com.zalnotec.androidx.videoplayer.models.LiveChannelModelDummy;
import com.zalnotec.androidx.videoplayer.models.LiveLinkOneStreamModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.SeriesModel;
import com.zalnotec.androidx.videoplayer.models.VodModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.JsonMember247;
import com.zalnotec.androidx.videoplayer.models.mode_code.Livetv;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Movie;
import com.zalnotec.androidx.videoplayer.models.mode_code.ServerInfo;
import com.zalnotec.androidx.videoplayer.models.mode_code.Show;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchDataActivity extends BaseActivity {
    public static boolean authRetry;
    public TextView connectingText;
    public ConnectionInfoModel connectionInfo;
    public FetchDataActivity activityRef;
    public RemoteConfigModel remoteConfig4;
    public TextView messageView;
    public boolean isFromSetting = false;
    public boolean isActive = false;
    public boolean isFinished = false;
    public boolean fromMain;
    public boolean isCancelled = false;
    public String lastName;


    /**
     * connectingText and activityRef must be set before this runs, since both are used whenever
     * connection info is present.
     */
    @SuppressLint("StringFormatInvalid")
    private void readIntentExtras() {
        remoteConfig4 = MyApplication.getRemoteConfig();

        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        fromMain = getIntent().getBooleanExtra("fromMain", false);
        // isCancelled carries the "isrefresh" extra and picks the refresh message over the
        // connecting message.
        isCancelled = getIntent().getBooleanExtra("isrefresh", false);
        isFromSetting = getIntent().getBooleanExtra("isfromsetting", false);
        isActive = getIntent().getBooleanExtra("isrefreshall", false);
        isFinished = getIntent().getBooleanExtra("isjumptodashboard", false);
        lastName = getIntent().getStringExtra("media_type");
        UtilMethods.logValue("FetchDataActivity123__stream_type", "" + lastName);
        // Without connection info no fetch starts and the text is left unchanged.
        if (connectionInfo != null) {
            if (isCancelled) {
                connectingText.setText(activityRef.getString(R.string.refreshinprogress));
            } else {
                connectingText.setText(String.format(activityRef.getString(R.string.connecting_to), connectionInfo.getFriendly_name()));
            }
            startFetch();
        }
    }

    /**
     * True only when login data is present and the flag reads "true" in any case. A null model
     * gives false, so the URL helpers then take their non-code branch.
     */
    public static boolean isCodeMode(ConnectionInfoModel connectionInfoModel) {
        return connectionInfoModel != null && connectionInfoModel.getCodelogindata() != null
                && connectionInfoModel.getIscodemode() != null && connectionInfoModel.getIscodemode().equalsIgnoreCase("true");
    }

    public static TextView getMessageView(FetchDataActivity activity) {
        return activity.messageView;
    }

    public static ConnectionInfoModel getConnectionInfo(FetchDataActivity activity) {
        return activity.connectionInfo;
    }

    public static FetchDataActivity getActivityRef(FetchDataActivity activity) {
        return activity.activityRef;
    }

    public static void invokeFetchData(FetchDataActivity activity) {
        activity.fetchData();
    }

    /**
     * Any exception, including a null server info or malformed login data, gives false rather than
     * propagating. Empty login data makes Gson return null, which also gives false.
     */
    public static boolean isSeriesM3u(ConnectionInfoModel connectionInfoModel) {
        try {
            if (isCodeMode(connectionInfoModel)) {
                if (connectionInfoModel.getCodelogindata() != null) {
                    Gson gson = new Gson();
                    ModelServerinfo jsonvalue =
                            gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);

                    if (jsonvalue != null) {
                        ServerInfo serverInfo = jsonvalue.getServerInfo();
                        return serverInfo.getShow() != null && serverInfo.getShow().getType() != null
                                && serverInfo.getShow().getType().equalsIgnoreCase("m3u");
                    }
                } else {
                    Log.e("FetchDataActivity123_", "isSeriesM3u: Something went wrong");
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * In code mode the base comes from the movie or show entry of the login data, and a type other
     * than "Xtream" gives "". Otherwise it is "<domain>/player_api.php". Unlike isSeriesM3u this
     * has no catch, so a missing server info, section or type throws to the caller.
     */
    public static String getMovieSeriesUrl(boolean ismovie, ConnectionInfoModel connectionInfoModel) {
        if (isCodeMode(connectionInfoModel)) {
            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo jsonvalue =
                        gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = jsonvalue.getServerInfo();
                Movie movie = serverInfo.getMovie();
                Show show = serverInfo.getShow();
                if (ismovie) {
                    return movie.getType().equalsIgnoreCase("Xtream") ? movie.getUrl() + "/player_api.php" : "";
                } else {
                    return show.getType().equalsIgnoreCase("Xtream") ? show.getUrl() + "/player_api.php" : "";
                }
            } else {
                Log.e("FetchDataActivity123_", "getmovieseriesurl: Something went wrong");
                return "";
            }
        } else {

            return connectionInfoModel.getDomain_url() + "/player_api.php";
        }
    }


    /**
     * Code mode reads the 24/7 entry, not the Livetv entry. Use getLiveTvApiUrl to choose between
     * them.
     */
    public static String getLiveTvUrl(ConnectionInfoModel connectionInfoModel) {
        Log.e("FetchDataActivity123_", "getlivetvurl:1 ");
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getlivetvurl:2 ");


            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo jsonvalue =
                        gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = jsonvalue.getServerInfo();
                JsonMember247 livetv = serverInfo.getJsonMember247();
                return livetv.getType().equalsIgnoreCase("Xtream") ? livetv.getUrl() + "/player_api.php" : "";
            } else {
                Log.e("FetchDataActivity123_", "getmovieseriesurl: Something went wrong");
                return "";
            }
        } else {
            Log.e("FetchDataActivity123_", "getlivetvurl:3 ");
            return connectionInfoModel.getDomain_url() + "/player_api.php";

        }
    }

    /**
     * Precedence is code mode, then OneStream, then the plain player API. A OneStream connection
     * that also has code mode data never gets the OneStream URL.
     */
    public static String getLiveTvApiUrl(boolean is247, ConnectionInfoModel connectionInfoModel) {
        Log.e("FetchDataActivity123_", "getlivetvurl:1 ");
        if (isCodeMode(connectionInfoModel)) {
            Log.e("FetchDataActivity123_", "getlivetvurl:2 ");


            if (connectionInfoModel.getCodelogindata() != null) {
                Gson gson = new Gson();
                ModelServerinfo jsonvalue =
                        gson.fromJson(connectionInfoModel.getCodelogindata(), ModelServerinfo.class);
                ServerInfo serverInfo = jsonvalue.getServerInfo();
                JsonMember247 livetv247 = serverInfo.getJsonMember247();
                Livetv livetv = serverInfo.getLivetv();
                if (is247) {

                    return livetv247.getType().equalsIgnoreCase("Xtream") ? livetv247.getUrl() + "/player_api.php" : "";
                } else {
                    return livetv.getType().equalsIgnoreCase("Xtream") ? livetv.getUrl() + "/player_api.php" : "";
                }
            } else {
                Log.e("FetchDataActivity123_", "getlivetvurl: Something went wrong");
                return "";
            }
        } else if (isOneStreamEnabled(connectionInfoModel)) {
            // The token is appended as is, with no URL encoding.
            return connectionInfoModel.getDomain_url() + "/play/b2c/v1/categories/live?token="
                    + connectionInfoModel.getOneStreamToken();
        } else {
            Log.e("FetchDataActivity123_", "getlivetvurl:3 ");
            return connectionInfoModel.getDomain_url() + "/player_api.php";

        }
    }

    /**
     * Always builds the OneStream series URL, whatever mode the connection is in.
     */
    public static String getSeriesContentUrl(ConnectionInfoModel info) {

        return info.getDomain_url() + "/play/b2c/v1/content/series?token=" + info.getOneStreamToken();
    }

    /**
     * Only live, VOD and series rows add a name; other BaseModel types are skipped. Rows are
     * filtered by connection id again after the query. The result may hold duplicate names.
     */
    public static ArrayList<String> getChannelArchiveNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouriteList = new ArrayList<>();
        List<BaseModel> baseModelsList = AppDatabase.initInstance(mContext).getBaseModelsByRequest(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logValue("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logValue("previouslyFavourite123_favouriteList", baseModelsList.size() + "");
        for (int i = 0; i < baseModelsList.size(); i++) {
            BaseModel baseModel = baseModelsList.get(i);
            UtilMethods.logValue("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(liveChannelModel.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(seriesModel.getName());
                }
            }
        }
        return favouriteList;
    }

    /**
     * Same filtering as getChannelArchiveNames, but rows come from the search query.
     */
    public static ArrayList<String> getFavouriteNames2(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouriteList = new ArrayList<>();
        List<BaseModel> baseModelsList = AppDatabase.initInstance(mContext).getBaseModelsFromSearch(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logValue("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logValue("previouslyFavourite123_favouriteList", baseModelsList.size() + "");
        for (int i = 0; i < baseModelsList.size(); i++) {
            BaseModel baseModel = baseModelsList.get(i);
            UtilMethods.logValue("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(liveChannelModel.getName());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(vodModel.getName());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(seriesModel.getName());
                }
            }
        }
        return favouriteList;
    }

    /**
     * Rebuilds the stored live channels of one connection from a JSON body holding a "content"
     * array. The database rows are deleted before parsing, so if the body has no "content" key, or
     * parsing throws partway, the connection keeps only the batches already written. Callers read
     * authRetry after this returns to learn whether the failure was an auth error.
     */
    public static void parseLiveTvJson(String jsonresp, Context mContext, ConnectionInfoModel connectionInfoModel,
                                       String jError, String TAG, HashMap<String, String> category_map) {
        try {
            // Static and shared by all callers, so it is cleared on every run before an auth error
            // can set it again.
            authRetry = false;
            ArrayList<LiveChannelModel> liveChannelModelArrayList = new ArrayList<>();
            // These name lists are all read before deleteLiveByConnection so that any names held
            // in the rows about to be removed still reach the flag checks below.
            ArrayList<String> livetv_favourite = FetchDataActivity.getFavouriteNames(mContext, connectionInfoModel);
            ArrayList<String> favourite247Names = FetchDataActivity.getFavourite247Names(mContext, connectionInfoModel);
            ArrayList<String> live_parental = FetchDataActivity.getFavouriteNames2("", mContext, connectionInfoModel);
            ArrayList<String> livetv_others_favourite = FetchDataActivity.getFavouriteNames3("", mContext, connectionInfoModel);
            ArrayList<String> archivecategories_name = FetchDataActivity.getArchiveCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> categoryNames = FetchDataActivity.getCategoryNames("", mContext, connectionInfoModel);
            ArrayList<String> archivechannel_name = FetchDataActivity.getChannelArchiveNames("", mContext, connectionInfoModel);
            ArrayList<String> storedNames = FetchDataActivity.getStoredNames("", mContext, connectionInfoModel);
            Log.e(TAG, "parseLivetv: called...........2");
            AppDatabase.initInstance(mContext).deleteLiveByConnection(connectionInfoModel.getUid());
            JSONObject jsonObj = new JSONObject(jsonresp);
            if (jsonObj.has("content")) {
                JSONArray jsonArrayContent = jsonObj.getJSONArray("content");
                ObjectMapper mapper = new ObjectMapper();
                LiveChannelModelDummy[] liveChannelModelDummy = mapper.readValue(jsonArrayContent.toString(), LiveChannelModelDummy[].class);
                Log.e(TAG, "parseLivetv: called...........3");

                for (int i = 0; i < liveChannelModelDummy.length; i++) {
                    LiveChannelModel liveChannelModel = new LiveChannelModel();
                    LiveChannelModelDummy modelDummy = liveChannelModelDummy[i];

                    if (modelDummy.getLinks() != null) {
                        LiveLinkOneStreamModel links = modelDummy.getLinks();
                        if (!PlayerUtils.isNullOrEmpty(links.getTs())) {
                            liveChannelModel.setLinkTS(links.getTs());
                        }

                        if (!PlayerUtils.isNullOrEmpty(links.getM3u8())) {
                            liveChannelModel.setLinkM3u8(links.getM3u8());
                        }
                    }
                    liveChannelModel.setConnection_id(connectionInfoModel.getUid());
                    liveChannelModel.setNum(((Number) modelDummy.getNum()).longValue());
                    liveChannelModel.setName(FetchDataActivity.toSafeString(modelDummy.getName()));

                    if (FetchDataActivity.toSafeString(modelDummy.getStream_type()) != null) {
                        // "created_live" is stored as "live"; every other type is kept as sent.
                        liveChannelModel.setStream_type(FetchDataActivity.toSafeString(modelDummy.getStream_type()).equals("created_live") ? "live" : FetchDataActivity.toSafeString(modelDummy.getStream_type()));
                    }
                    liveChannelModel.setStream_id(FetchDataActivity.toSafeString(modelDummy.getStream_id()));
                    liveChannelModel.setStream_icon(FetchDataActivity.toSafeString(modelDummy.getStream_icon()));
                    liveChannelModel.setEpg_channel_id(FetchDataActivity.toSafeString(modelDummy.getEpg_channel_id()));
                    liveChannelModel.setAdded(FetchDataActivity.toSafeString(liveChannelModel.getAdded()));
                    // A channel with no categories keeps no category fields at all.
                    if (modelDummy.getCategories() != null && modelDummy.getCategories().length > 0) {
                        Object categoryObj = modelDummy.getCategories()[0];

                        // category map values have the form "<name>_<default index>"
                        if (categoryObj instanceof String) {
                            liveChannelModel.setCategory_id(FetchDataActivity.toSafeString(categoryObj));
                            // With a null map, String and Integer categories get only an id, with
                            // no name and no default; any other category type always gets the
                            // default.
                            if (category_map != null) {
                                String a = category_map.get(liveChannelModel.getCategory_id());
                                if (a != null && a.contains("_")) {
                                    String category_name = a.substring(0, a.lastIndexOf("_"));
                                    int default_index = Integer.parseInt(a.substring(a.lastIndexOf("_") + 1));
                                    liveChannelModel.setCategory_name(category_name);
                                    liveChannelModel.setDefault_category_index(default_index);
                                } else FetchDataActivity.assignDefaultCategory(liveChannelModel);
                            }
                        } else if (categoryObj instanceof Integer) {
                            liveChannelModel.setCategory_id(FetchDataActivity.toSafeString(categoryObj));
                            if (category_map != null) {
                                String a = category_map.get(liveChannelModel.getCategory_id());
                                if (a != null && a.contains("_")) {
                                    String category_name = a.substring(0, a.lastIndexOf("_"));
                                    int default_index = Integer.parseInt(a.substring(a.lastIndexOf("_") + 1));
                                    liveChannelModel.setCategory_name(category_name);
                                    liveChannelModel.setDefault_category_index(default_index);
                                } else FetchDataActivity.assignDefaultCategory(liveChannelModel);
                            }

                        } else {
                            FetchDataActivity.assignDefaultCategory(liveChannelModel);
                        }
                    }

                    if (modelDummy.getCustom_sid() != null) {
                        liveChannelModel.setCustom_sid(FetchDataActivity.toSafeString(modelDummy.getCustom_sid()));
                    }
                    if (modelDummy.getTv_archive() != null) {
                        liveChannelModel.setTv_archive(FetchDataActivity.toSafeString(modelDummy.getTv_archive()));
                    }
                    if (modelDummy.getDirect_source() != null) {
                        liveChannelModel.setDirect_source(FetchDataActivity.toSafeString(modelDummy.getDirect_source()));
                    }
                    if (modelDummy.getTv_archive_duration() != null) {
                        liveChannelModel.setTv_archive_duration(FetchDataActivity.toSafeString(modelDummy.getTv_archive_duration()));
                    }

                    // Flags are matched by channel name, not by stream id. A renamed channel loses
                    // its flags, and every channel sharing a flagged name gets the flag.
                    if (livetv_favourite != null && livetv_favourite.size() > 0 && livetv_favourite.contains(liveChannelModel.getName())) {
                        liveChannelModel.setFavourite(true);
                    } else liveChannelModel.setFavourite(false);

                    // Archive is decided per category name, so all channels of an archived
                    // category are marked.
                    if (archivecategories_name != null && archivecategories_name.size() > 0 && archivecategories_name.contains(liveChannelModel.getCategory_name()))
                        liveChannelModel.setArchive(true);
                    else liveChannelModel.setArchive(false);

                    if (archivechannel_name != null && archivechannel_name.size() > 0 && archivechannel_name.contains(liveChannelModel.getName()))
                        liveChannelModel.setChannelarchive(true);
                    else liveChannelModel.setChannelarchive(false);

                    if (live_parental != null && live_parental.size() > 0 && live_parental.contains(liveChannelModel.getName()))
                        liveChannelModel.setParental_control(true);
                    else liveChannelModel.setParental_control(false);


                    liveChannelModelArrayList.add(liveChannelModel);
                    // write channels to the database in batches of 5000
                    if (liveChannelModelArrayList.size() == 5000) {
                        AppDatabase.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                        liveChannelModelArrayList.clear();
                    }
                }
                Log.e(TAG, "parseLivetv: called...........4 liveChannelModelArrayList size:" + liveChannelModelArrayList.size());
                // Writes the remainder, which is empty when the count is an exact multiple of
                // 5000. The update time is only logged once all channels are written.
                AppDatabase.initInstance(mContext).updateLiveChannels(liveChannelModelArrayList);
                AppDatabase.initInstance(mContext).updateLastUpdateTimeLog(System.currentTimeMillis(), connectionInfoModel.getUid());
                Log.e(TAG, "parseLivetv: called...........5");

                // The lists are local and dropped on return. Clearing them here only empties them
                // early; it changes no result.
                if (archivecategories_name != null) archivecategories_name.clear();
                if (categoryNames != null) categoryNames.clear();
                if (archivechannel_name != null) archivechannel_name.clear();
                if (storedNames != null) storedNames.clear();
                if (livetv_favourite != null) livetv_favourite.clear();
                if (favourite247Names != null) favourite247Names.clear();
                if (live_parental != null) live_parental.clear();
                if (livetv_others_favourite != null) livetv_others_favourite.clear();
                Log.e(TAG, "parseLivetv: called...........6");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception is swallowed, and authRetry stays false.
            if (isAuthError(e)) authRetry = true;
        }
    }

    /**
     * Collects category names rather than item names, so the list can repeat a category once per
     * row and can hold nulls.
     */
    public static ArrayList<String> getArchiveCategoryNames(String reqfor, Context mContext, ConnectionInfoModel connectionInfoModel) {
        ArrayList<String> favouriteList = new ArrayList<>();
        List<BaseModel> baseModelsList = AppDatabase.initInstance(mContext).getBaseModelsForRequest(connectionInfoModel.getUid(), reqfor);
        UtilMethods.logValue("previouslyFavourite123_connectionInfoModel", connectionInfoModel + "");
        UtilMethods.logValue("previouslyFavourite123_favouriteList", baseModelsList.size() + "");
        for (int i = 0; i < baseModelsList.size(); i++) {
            BaseModel baseModel = baseModelsList.get(i);
            UtilMethods.logValue("previouslyFavourite123_baseModel", baseModel + "");
            if (baseModel instanceof LiveChannelModel) {
                LiveChannelModel liveChannelModel = (LiveChannelModel) baseModel;
                if (liveChannelModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(liveChannelModel.getCategory_name());
                }
            } else if (baseModel instanceof VodModel) {
                VodModel vodModel = (VodModel) baseModel;
                if (vodModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(vodModel.getCategory_name());
                }
            } else if (baseModel instanceof SeriesModel) {
                SeriesModel seriesModel = (SeriesModel) baseModel;
                if (seriesModel.getConnection_id() == connectionInfoModel.getUid()) {
                    favouriteList.add(seriesModel.getCategory_name());
                }
            }
        }
        return favouriteList;
    }

}
