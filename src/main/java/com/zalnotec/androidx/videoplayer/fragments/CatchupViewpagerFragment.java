/*
 * Shows the archived (catch-up) programmes of the channel held by the host CatchupActivity, with
 * one ViewPager page and tab per formatted date. onCreateView binds the views and, if the
 * activity's connection info, group name and channel are all set, fills the header and posts a
 * multipart form request to the player API. The shared responseListener parses the reply's
 * epg_listings into showsByDate. When no retry is pending, onSuccess builds one
 * CatchupShowsFragment page and one custom tab per date key. The static retryPending flag links
 * onResponse, onError and onSuccess: an auth error while parsing, or error code 5 or 0, sends one
 * follow-up GET carrying the same fields as query parameters.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;
import com.google.common.collect.Maps;
import com.google.common.collect.Lists;
import com.quavetia.networking.ApiRequestTask;
import com.zalnotec.androidx.videoplayer.activities.CatchupActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.models.CatchupShowModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import java.util.Objects;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adapters.TabPagerAdapter;
import androidx.annotation.NonNull;
import callbacks.ApiCallback;

public class CatchupViewpagerFragment extends Fragment {
    /**
     * Maps each formatted date to the shows that start on it. It is replaced on every onResponse
     * and read by setupViewPager and populateTabs. Both take the keys in HashMap iteration order,
     * which is not date order; while the map is unchanged between the two calls, page i and tab i
     * get the same date.
     */
    public HashMap<String, ArrayList<CatchupShowModel>> showsByDate;
    public PageHeaderView headerView;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public ProgressBar progressBar;
    public LinearLayout mainLayout;
    /**
     * Set in onCreate by casting getActivity(), so the fragment must be attached to a
     * CatchupActivity; any other activity makes the cast throw ClassCastException.
     */
    public CatchupActivity hostActivity;
    /**
     * Read from the arguments bundle in onCreate; they stay null when no arguments were set.
     */
    public String param1Arg, param2Arg;
    public TextView noDataText;

    public CatchupViewpagerFragment() {
        // Required empty public constructor
    }

    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";
    /**
     * Static, so one value is shared by every instance of this fragment. It is true while a
     * follow-up query-parameter request is due or in flight, which stops onError and onResponse
     * from asking for another one.
     */
    public static boolean retryPending = false;


    /**
     * Puts both strings in the arguments bundle instead of in fields, so the framework keeps them
     * when it re-creates the fragment; onCreate reads them back.
     */
    public static CatchupViewpagerFragment newInstance(String param1, String param2) {
        CatchupViewpagerFragment fragment = new CatchupViewpagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostActivity = (CatchupActivity) getActivity();
        if (getArguments() != null) {
            param1Arg = getArguments().getString(ARG_PARAM1);
            param2Arg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_catchup_viewpager, container, false);
        bindViews(view);
        initContent();
        return view;
    }

    private void bindViews(View view) {
        headerView = view.findViewById(R.id.header_view);
        tabLayout = view.findViewById(R.id.search_tabLayout);
        viewPager = view.findViewById(R.id.search_viewPager);
        progressBar = view.findViewById(R.id.progressBar);
        mainLayout = view.findViewById(R.id.ll_search_main);
        noDataText = view.findViewById(R.id.text_no_data);
        // Both start hidden: the progress bar shows once the request starts, and the tabs show
        // only after a successful reply.
        mainLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    private void initContent() {
        // All three activity fields must be set. If any one is null, the header stays empty, no
        // request is sent and the content stays hidden.
        if (hostActivity.connectionInfo != null && hostActivity.currentGroupName != null && hostActivity.liveChannelWithEpg != null) {
            updateHeader();
            fetchPlayerApi();
        }
    }

    private void updateHeader() {
        // The title is the channel name and the pre-title is the group name; the search and menu
        // icons are hidden on this screen.
        headerView.titleText.setText(hostActivity.liveChannelWithEpg.getLiveTVModel().getName());
        headerView.preTitleText.setText(hostActivity.currentGroupName);
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.headerMenuIcon.setVisibility(View.GONE);
    }

    /**
     * Holds the URL of the first request so that a follow-up GET in onError or onSuccess can
     * append query parameters to it. It is empty until fetchPlayerApi runs, and onError makes no
     * retry while it is empty.
     */
    public String requestUrl = "";

    public final void fetchPlayerApi() {
        // The default endpoint is player_api.php under the domain; when isCodeMode is true,
        // getLiveTvApiUrl supplies the URL instead.
        String baseUrl = hostActivity.connectionInfo.getDomain_url() + "/" + "player_api.php";
        UtilMethods.log("catch121_url", String.valueOf(hostActivity.connectionInfo));
        String useUrl = FetchDataActivity.isCodeMode(hostActivity.connectionInfo) ? FetchDataActivity.getLiveTvApiUrl(false, hostActivity.connectionInfo) : baseUrl;
        UtilMethods.log("catch121_url", String.valueOf(useUrl));
        UtilMethods.log("catch121_getStream_id", String.valueOf(hostActivity.liveChannelWithEpg.getLiveTVModel().getStream_id()));
        requestUrl = useUrl;
        // The same listener handles this request and any follow-up; the form fields for this POST
        // are defined in its getRequestBody.
        new ApiRequestTask(hostActivity, ApiRequestTask.REQUEST_TYPE_POST, useUrl, null, responseListener).execute2();
    }


    /**
     * One callback serves both the first POST and the follow-up GET, so the retry logic relies on
     * retryPending, not on which request replied.
     */
    public ApiCallback responseListener = new ApiCallback() {
        @Override
        public void onStart() {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
        }

        @Override
        public void onResponse(String response) {
            // uniqueDates tracks which dates have already been seen and guards the map insert.
            // showsByDate is replaced here, so a follow-up reply discards anything parsed from an
            // earlier one.
            List<String> uniqueDates = new ArrayList<>();
            showsByDate = Maps.newHashMap();
            // Set while the follow-up request is out, so an auth error in its reply asks for no
            // further request.
            boolean followUp = retryPending;
            try {
                // Cleared before parsing, so only an auth error from this reply can set it again.
                retryPending = false;
                JSONObject responseJson = new JSONObject(response);
                if (responseJson.has("epg_listings")) {
                    JSONArray epgArray = responseJson.getJSONArray("epg_listings");
                    for (int i = 0; i < epgArray.length(); i++) {
                        JSONObject epgObject = epgArray.getJSONObject(i);
                        CatchupShowModel catchUpModel;
                        // Only entries whose has_archive is a JSON integer equal to 1 are kept. A
                        // string "1" or any other number skips the entry entirely.
                        if (epgObject.has("has_archive") && epgObject.get("has_archive") instanceof Integer && epgObject.getInt("has_archive") == 1) {
                            catchUpModel = new CatchupShowModel();
                            // Each kept show takes the stream id of the activity's current
                            // channel, not a value from the reply.
                            catchUpModel.setStream_id(hostActivity.liveChannelWithEpg.getLiveTVModel().getStream_id());
                            if (epgObject.has("id")) {
                                catchUpModel.setId(epgObject.getString("id"));
                            }
                            if (epgObject.has("epg_id")) {
                                catchUpModel.setEpg_id(epgObject.getString("epg_id"));
                            }
                            if (epgObject.has("title")) {
                                // The title and description arrive Base64-encoded and are decoded
                                // to UTF-8 text.
                                byte[] data = Base64.decode(epgObject.getString("title"), Base64.DEFAULT);
                                String title = new String(data, StandardCharsets.UTF_8);
                                catchUpModel.setProgramTitle(title);
                            }
                            if (epgObject.has("lang")) {
                                catchUpModel.setLang(epgObject.getString("lang"));
                            }
                            if (epgObject.has("description")) {
                                byte[] data = Base64.decode(epgObject.getString("description"), Base64.DEFAULT);
                                // This String constructor, which takes a charset name, declares
                                // UnsupportedEncodingException; that is why the catch below lists
                                // it.
                                String description = new String(data, "UTF-8");
                                catchUpModel.setDescription(description);
                            }
                            if (epgObject.has("channel_id")) {
                                catchUpModel.setChannel_id(epgObject.getString("channel_id"));
                            }
                            if (epgObject.has("now_playing")) {
                                catchUpModel.setNow_playing(epgObject.getInt("now_playing"));
                            }
                            if (epgObject.has("has_archive")) {
                                catchUpModel.setHas_archive(epgObject.getInt("has_archive"));
                            }

                            if (epgObject.has("end")) {
                                catchUpModel.setEnd(epgObject.getString("end"));
                            }
                            if (epgObject.has("start")) {
                                catchUpModel.setStart(epgObject.getString("start"));
                            }
                            if (epgObject.has("stop_timestamp")) {
                                String st = epgObject.getString("stop_timestamp");
                                // Drops any fractional part, so "12345.67" becomes "12345".
                                if (st.contains(".")) st = st.split("\\.")[0];
                                catchUpModel.setStop_timestamp(st);
                            }
                            if (epgObject.has("start_timestamp")) {
                                String st = epgObject.getString("start_timestamp");
                                if (st.contains(".")) st = st.split("\\.")[0];
                                catchUpModel.setStart_timestamp(st);
                                // The timestamp is in seconds, and multiplying by 1000 gives
                                // milliseconds, so 90 becomes 90000. Shows without
                                // start_timestamp, or whose formatted date is null, never reach
                                // showsByDate and get no tab.
                                String date_string = UtilMethods.formatDate(Long.parseLong(st) * 1000L);
                                UtilMethods.log("catch121_date_string", String.valueOf(date_string));
                                if (date_string != null) {
                                    if (uniqueDates.contains(date_string)) {
                                        // The date already exists in the list, add catchUpModel to its corresponding ArrayList
                                        ArrayList<CatchupShowModel> existingCatchUps = showsByDate.get(date_string);
                                        if (existingCatchUps != null) {
                                            existingCatchUps.add(catchUpModel);
                                        }
                                    } else {
                                        // The date is not in the list, so add it for the first time
                                        uniqueDates.add(date_string);
                                        ArrayList<CatchupShowModel> newCatchUpList = new ArrayList<>();
                                        newCatchUpList.add(catchUpModel);
                                        showsByDate.put(date_string, newCatchUpList);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
                // followUp holds the flag as it was before the clear above. So only an auth error
                // in a first reply asks for a retry, and an auth error in a follow-up reply leaves
                // the flag false.
                if (FetchDataActivity.isAuthError(e) && !followUp) {
                    retryPending = true;
                }
            }
        }

        @Override
        public void onStream(@NonNull InputStream responseStream) {

        }

        @Override
        public void onError(String error, int errorCode) {
            progressBar.setVisibility(View.GONE);
            // Codes 5 and 0 trigger one retry that sends credentials, action and stream_id as URL
            // query parameters on requestUrl. Any other code, or a failure while a retry is
            // pending, shows the no-data text and clears the flag for the next request.
            if ((errorCode == 5 || errorCode == 0) && !retryPending) {
                // Without a stored URL there is nothing to append parameters to, so the code falls
                // through to the no-data state.
                if (requestUrl != null && !requestUrl.equalsIgnoreCase("")) {
                    // Set before sending, so a failure of the follow-up reaches the no-data branch
                    // below instead of retrying again.
                    retryPending = true;
                    // A LinkedHashMap keeps insertion order, so any iteration over params sees
                    // username, password, action and stream_id in that order.
                    HashMap<String, String> params = new LinkedHashMap<>();
                    params.put("username", FetchDataActivity.getLiveTvUsername(false, hostActivity.connectionInfo));
                    params.put("password", FetchDataActivity.getLiveTvPassword(false, hostActivity.connectionInfo));
                    params.put("action", "get_simple_data_table");
                    params.put("stream_id", hostActivity.liveChannelWithEpg.getLiveTVModel().getStream_id());
                    new ApiRequestTask(hostActivity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(requestUrl, params), null, responseListener).execute2();
                    // Returning here keeps the no-data text hidden while the follow-up is out.
                    return;
                }
            }
            retryPending = false;
            noDataText.setVisibility(View.VISIBLE);
            mainLayout.setVisibility(View.GONE);
        }

        @Override
        public RequestBody getRequestBody() {
            // These form fields match the follow-up's query parameters: the credentials from the
            // connection info, the fixed action, and the channel's stream id.
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("username", FetchDataActivity.getLiveTvUsername(false, hostActivity.connectionInfo))
                    .addFormDataPart("password", FetchDataActivity.getLiveTvPassword(false, hostActivity.connectionInfo))
                    .addFormDataPart("action", "get_simple_data_table")
                    .addFormDataPart("stream_id", hostActivity.liveChannelWithEpg.getLiveTVModel().getStream_id())
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onSuccess() {
            // An auth error during parsing sets this flag, and then the query-parameter request is
            // sent instead of showing results. The flag stays set until its reply arrives.
            if (retryPending) {
                // The same four parameters as the retry in onError, appended to requestUrl; the
                // progress bar stays visible until that reply is handled.
                HashMap<String, String> params = new LinkedHashMap<>();
                params.put("username", FetchDataActivity.getLiveTvUsername(false, hostActivity.connectionInfo));
                params.put("password", FetchDataActivity.getLiveTvPassword(false, hostActivity.connectionInfo));
                params.put("action", "get_simple_data_table");
                params.put("stream_id", hostActivity.liveChannelWithEpg.getLiveTVModel().getStream_id());
                new ApiRequestTask(hostActivity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildUrl(requestUrl, params), null, responseListener).execute2();
            } else {
                progressBar.setVisibility(View.GONE);
                noDataText.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                // The adapter must be set before setupWithViewPager creates tabs from its page
                // titles, and those tabs must exist before populateTabs swaps in custom views by
                // index.
                setupViewPager(viewPager);
                tabLayout.setupWithViewPager(viewPager);
                populateTabs();
            }
        }
    };


    private void populateTabs() {
        if (showsByDate != null) {
            // Uses the same key order as setupViewPager, so tab i shows the date of page i. If
            // there are fewer tabs than dates, requireNonNull throws NullPointerException.
            List<String> dateTabs = Lists.newArrayList(showsByDate.keySet());
            for (int i = 0; i < dateTabs.size(); i++) {
                LayoutInflater inflater = LayoutInflater.from(hostActivity);
                View
                        view = inflater.inflate(R.layout.layout_search_tab, null);
                TextView title = view.findViewById(R.id.tab_text);
                title.setText(dateTabs.get(i));
                Objects.requireNonNull(tabLayout.getTabAt(i)).setCustomView(view);
            }
        }
    }

    public final void setupViewPager(ViewPager viewPager) {
        if (showsByDate != null) {
            // Uses the child fragment manager, so the page fragments belong to this fragment and
            // go away with it.
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
            List<String> dateTabs = Lists.newArrayList(showsByDate.keySet());
            for (int i = 0; i < dateTabs.size(); i++) {
                // Each page gets an empty first argument and the show list for its date, and the
                // date string becomes the page title.
                adapter.addFragment(CatchupShowsFragment.newInstance("", showsByDate.get(dateTabs.get(i))), dateTabs.get(i));
            }
            viewPager.setAdapter(adapter);
        }
    }

}
