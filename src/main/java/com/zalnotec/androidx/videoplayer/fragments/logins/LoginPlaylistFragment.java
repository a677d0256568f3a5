/*
 * Collects a playlist name, playlist URL and optional EPG URL from a login form, validates them
 * and saves them as a "playlist" connection in the local playlist repository. A click on the add
 * button runs validateInput, then checkDuplicatePlaylistName, which reads the stored connections
 * in a background task and compares names ignoring case. If the name is free, loadM3uPlaylist
 * copies the form into fields and starts AddM3uTask. That task clears earlier default profiles
 * when needed and writes the record. When an online user is known it then posts the playlist
 * through m3uCallback; otherwise it goes straight back to the playlist list.
 */
package com.zalnotec.androidx.videoplayer.fragments.logins;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import androidx.annotation.NonNull;

import callbacks.ApiCallback;

import com.bigsmoke.main.player.R;
import com.google.common.base.Strings;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.OnlineUserModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.AnalyticsTracker;

/**
 * Handles clicks for the add and show buttons through onClick; the remember label and
 * default-profile row use lambdas registered in bindViews instead.
 */
public class LoginPlaylistFragment extends Fragment implements View.OnClickListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "LoginPlaylistFragment";
    private String mParam1;
    private String mParam2;
    private EditText etPlaylistName, etPlaylistUrl, etEpgxmlUrl;
    private TextView btnAddPlaylist, btnShowPlaylist, txtRemember;
    private ProgressBar progressM3u;
    private AnalyticsTracker appHelper;
    /**
     * Copies of the form values, written by loadM3uPlaylist on the UI thread so that AddM3uTask
     * and the multipart body read plain strings rather than the EditTexts. Only epgInput has an
     * initializer; the other two stay null until the first add.
     */
    private String friendlyName, playlistUrl, epgInput = "";
    private boolean defaultSelected;
    private LinearLayout sfLinear;
    private PlaylistLoginActivity playlistActivity;
    private LinearLayout llDefaultProfileSelection;

    /**
     * Fixed values copied into every saved connection. epgUrl changes only when the EPG field is
     * non-empty, and then keeps that value for later adds from the same fragment.
     */
    private String epgUrl = "", vodUrl = "", epgMode = "Normal", epgOffset = "0",
            groupChannelNumbering = "Yes";
    /**
     * Stored as the connection's expire date; this class never changes it.
     */
    private long expireDate = -1;
    private OnlineUserModel onlineUser;

    public LoginPlaylistFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment LoginPlaylistFragment.
     */
    public static LoginPlaylistFragment newInstance(String param1, String param2) {
        LoginPlaylistFragment fragment = new LoginPlaylistFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appHelper = AnalyticsTracker.Companion.getInstance();

        // The cast requires the host to be PlaylistLoginActivity, or it throws ClassCastException.
        // The activity then serves as context for strings, toasts and the repository, and as the
        // target of showFragment.
        playlistActivity = (PlaylistLoginActivity) getActivity();

        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_login_playlist_fragment, container, false);

        bindViews(view);

        // Read once per view creation; AddM3uTask.onResult uses it to choose between posting to
        // the online server and finishing locally.
        loadOnlineUser();

        Analytics2.getInstance().trackSegment("LOGIN ", "Login With M3u Portal");


        return view;
    }

    private void loadOnlineUser() {
        onlineUser = MyApplication.getInstance().getPrefManager().getOnlineUserModel();
    }


    private void bindViews(View view) {

        this.etPlaylistName = (EditText) view.findViewById(R.id.et_playlist_name);
        this.etPlaylistUrl = (EditText) view.findViewById(R.id.et_playlist_url);
        this.etEpgxmlUrl = (EditText) view.findViewById(R.id.et_epgxml_url);
        this.btnAddPlaylist = (TextView) view.findViewById(R.id.btn_add_playlist);
        this.btnShowPlaylist = (TextView) view.findViewById(R.id.btn_show_playlist);
        this.progressM3u = (ProgressBar) view.findViewById(R.id.progress_m3u);
        this.llDefaultProfileSelection = (LinearLayout) view.findViewById(R.id.ll_default_profile_selection);
        this.sfLinear = (LinearLayout) view.findViewById(R.id.sf_linear);
        this.txtRemember = (TextView) view.findViewById(R.id.txt_remember);

        RemoteConfigModel remoteConfig = MyApplication.getRemoteConfig();
        // The legal message is rendered as HTML only when remote config supplies non-empty text
        // and the activity passes isActivityValid; otherwise the TextView keeps its layout text.
        if (!Strings.isNullOrEmpty(remoteConfig.getLegal_msg()) &&
                UtilMethods.isActivityValid(playlistActivity)) {
            TextView txtLegalMsg = view.findViewById(R.id.txtLegalMsg);
            txtLegalMsg.setText(Html.fromHtml(remoteConfig.getLegal_msg()));
        }

        this.btnAddPlaylist.setOnClickListener(this);
        this.btnShowPlaylist.setOnClickListener(this);

        // With multi-profile auto login, the default-profile row is shown and focus moves from the
        // EPG field to that row. Otherwise the row is removed and focus moves to the add button.
        if (LoginPortalFragment.isMultiProfileAutoLogin(MyApplication.getRemoteConfig())) {
            llDefaultProfileSelection.setVisibility(View.VISIBLE);
            // Both the label and the row toggle the row's selected state, which loadM3uPlaylist
            // later reads as the "make default" choice.
            txtRemember.setOnClickListener(v -> onRememberClick(v));
            sfLinear.setOnClickListener(v -> onSfLinearClick(v));
            etEpgxmlUrl.setNextFocusDownId(R.id.sf_linear);
        } else {
            etEpgxmlUrl.setNextFocusDownId(R.id.btn_add_playlist);
            llDefaultProfileSelection.setVisibility(View.GONE);
        }
    }

    private void onSfLinearClick(View v) {
        boolean selected = sfLinear.isSelected();
        sfLinear.setSelected(!selected);
    }

    private void onRememberClick(View v) {
        boolean selected = sfLinear.isSelected();
        sfLinear.setSelected(!selected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_add_playlist) {
            // The generic click is tracked before validation; the login click is tracked only
            // after the input passes.
            Analytics2.getInstance().trackFragmentClick(this, "add playlist");
            if (validateInput()) {
                Analytics2.trackClick("Login With M3u Portal", playlistActivity);
                checkDuplicatePlaylistName();
            }
        } else if (id == R.id.btn_show_playlist) {
            Analytics2.getInstance().trackFragmentClick(this, "show pl");
            showPlaylists();
        }
    }

    private void showPlaylists() {
        // Switches the host activity to fragment index 2; the add flow ends here on success and
        // also on online-post error.
        playlistActivity.showFragment(2);
    }

    @SuppressLint("StaticFieldLeak")
    private void checkDuplicatePlaylistName() {
        // process fills connectionList from the repository, and onResult then reads it. Both are
        // fields of this anonymous task, so each click gets a fresh list.
        new BackgroundTask<Void, Void>() {
            private List<ConnectionInfoModel> connectionList;
            private ArrayList<String> friendlyNames;

            @Override
            public void onResult(Void avoid) {
                super.onResult(avoid);
                // Any path that finds no matching name ends in loadM3uPlaylist, including a null
                // or empty list. Example: stored "Sports" and typed "sports" match through
                // equalsIgnoreCase, so an error is shown and nothing is saved. The text is not
                // trimmed, so "Sports " would not match.
                if (connectionList != null && !connectionList.isEmpty()) {
                    friendlyNames = new ArrayList<>();
                    for (ConnectionInfoModel model : connectionList) {
                        friendlyNames.add(model.getFriendly_name());
                    }

                    if (friendlyNames != null && !friendlyNames.isEmpty()) {
                        for (String name : friendlyNames) {
                            if (name.equalsIgnoreCase(etPlaylistName.getText().toString())) {
                                etPlaylistName.setError(playlistActivity.getString(R.string.already_playlist_exist_error));
                                etPlaylistName.requestFocus();
                                Toast.makeText(playlistActivity,
                                        playlistActivity.getString(R.string.already_playlist_exist_error),
                                        Toast.LENGTH_LONG).show();
                                return;
                            }
                        }

                        loadM3uPlaylist();

                    } else {
                        loadM3uPlaylist();
                    }
                } else {
                    loadM3uPlaylist();
                }
            }

            @Override
            public Void process(Void... voids) {
                connectionList = PlaylistRepository.initInstance(playlistActivity).getConnectionList();
                return null;
            }
        }.execute2();
    }

    private boolean validateInput() {



        if (etPlaylistName.getText().toString().length() <= 0) {
            etPlaylistName.setError(playlistActivity.getString(R.string.login_enter_friendly_name));
            etPlaylistName.requestFocus();
            return false;
        } else if (etPlaylistUrl.getText().toString().contains(" ") || !etPlaylistUrl.getText().toString().contains(
                ".") || !etPlaylistUrl.getText().toString().contains(":")) {

            etPlaylistUrl.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            etPlaylistUrl.requestFocus();
            return false;
        } else if (etPlaylistUrl.getText().toString().length() <= 0) {
            etPlaylistUrl.setError(playlistActivity.getString(R.string.login_enter_valid_url));
            etPlaylistUrl.requestFocus();
            return false;
        } else if (!etPlaylistUrl.getText().toString().contains("http")) {
            etPlaylistUrl.setError(playlistActivity.getString(R.string.str_error_url_contain_http));
            etPlaylistUrl.requestFocus();
            return false;
        }
        return true;
    }

    private void loadM3uPlaylist() {
        String playlistUrl = etPlaylistUrl.getText().toString();
        if (!playlistUrl.contains("http://") && !playlistUrl.contains("https://")) {
            playlistUrl = "http://" + playlistUrl;
        }
        friendlyName = etPlaylistName.getText().toString();
        this.playlistUrl = playlistUrl;
        epgInput = etEpgxmlUrl.getText().toString();
        // The snapshot is taken before the task starts, so edits made while it runs do not affect
        // the saved record.
        defaultSelected = sfLinear.isSelected();


        new AddM3uTask().execute2();
    }

    private void addPlaylistToLocalDatabase() {
        String url = "";

        if (!epgInput.equals("")) {
            Log.e(TAG, "addPlaylistToLocalDatabase: if 1");
            url = epgInput;
            if (!url.contains("http://") && !url.contains("https://")) {
                Log.e(TAG, "addPlaylistToLocalDatabase: if 2");
                url = "http://" + url;
                epgUrl = url;
            } else {
                Log.e(TAG, "addPlaylistToLocalDatabase: if 3");
                epgUrl = url;
            }
        } else {
            Log.e(TAG, "addPlaylistToLocalDatabase: else");
        }
        Log.e(TAG, "addPlaylistToLocalDatabase: et_epgxml_url:" + epgUrl);

        ConnectionInfoModel connectionInfoModel = new ConnectionInfoModel();
        connectionInfoModel.setFriendly_name(friendlyName);
        // The domain URL is derived from the normalized playlistUrl set in loadM3uPlaylist, not
        // from the raw field.
        connectionInfoModel.setDomain_url(UtilMethods.getDomainUrl(playlistUrl));
        connectionInfoModel.setEpg_url(epgUrl);
        connectionInfoModel.setVod_url(vodUrl);
        connectionInfoModel.setType("playlist");
        connectionInfoModel.setEpg_mode(epgMode);
        connectionInfoModel.setEpg_offset(epgOffset);
        connectionInfoModel.setGroup_channel_numbering(groupChannelNumbering);
        connectionInfoModel.setOnline(false);
        connectionInfoModel.setExpire_date(expireDate);

        Log.e(TAG, "addPlaylistToLocalDatabase: model:" + connectionInfoModel);

        // The record is marked default only under the same two conditions that made
        // AddM3uTask.process clear the flag on the existing connections.
        boolean isDefaultLogin = LoginPortalFragment.isMultiProfileAutoLogin(MyApplication.getRemoteConfig()) && defaultSelected;

        connectionInfoModel.setIs_default_login_profile(isDefaultLogin);


        // Persists the record. This runs inside AddM3uTask.process, after any default flags were
        // cleared.
        PlaylistRepository
                .initInstance(playlistActivity)
                .updateConnectionInfo(connectionInfoModel);
    }

    @SuppressLint("StaticFieldLeak")
    private class AddM3uTask extends BackgroundTask<Void, Void> {
        @Override
        public void onStart2() {
            super.onStart2();

            btnAddPlaylist.setVisibility(View.GONE);
            progressM3u.setVisibility(View.VISIBLE);
            progressM3u.requestFocus();
        }

        @Override
        public Void process(Void... voids) {
            // A new default profile replaces any previous default
            if (LoginPortalFragment.isMultiProfileAutoLogin(MyApplication.getRemoteConfig())
                    && defaultSelected) {
                // The list is read before addPlaylistToLocalDatabase runs, so the new record is
                // not among the connections passed to setConnectionAdd(model, false).
                List<ConnectionInfoModel> connectionInfoModels = PlaylistRepository.initInstance(playlistActivity).getConnectionList();
                if (connectionInfoModels != null && !connectionInfoModels.isEmpty()) {
                    for (ConnectionInfoModel model : connectionInfoModels) {
                        PlaylistRepository.initInstance(playlistActivity)
                                .setConnectionAdd(model, false);
                    }
                }
            }
            addPlaylistToLocalDatabase();

            return null;
        }

        @Override
        public void onResult(Void avoid) {
            super.onResult(avoid);

            appHelper.trackLogin("M3U");

            // Posting needs an online user with a user id and a remote config on the activity.
            // Otherwise the local save counts as success at once. The event logs the endpoint
            // returned by getOnlineAddM3uList, the same URL the request posts to.
            if (onlineUser != null && null != onlineUser.getUserId() && playlistActivity.remoteConfigModel != null) {
                UtilMethods.logEvent("online123_add_m3u", String.valueOf(playlistActivity.remoteConfigModel.getOnlineAddM3uList()));
                new ApiRequestTask(playlistActivity, ApiRequestTask.REQUEST_TYPE_POST, playlistActivity.remoteConfigModel.getOnlineAddM3uList(), null, m3uCallback).execute2();
            } else {
                Toast.makeText(playlistActivity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
                showPlaylists();
            }
        }
    }

    /**
     * Sends the multipart form for the online add. getRequestBody reads onlineUser, and the guard
     * in AddM3uTask.onResult ensures it is non-null with an id before this request starts.
     */
    private ApiCallback m3uCallback = new ApiCallback() {
        String statusText = "";
        boolean hasError;

        @Override
        public void onStart() {

        }

        @Override
        public void onResponse(String result) {
            try {
                // Records the "error" boolean and "status" string when present. Malformed JSON
                // prints a stack trace and leaves the values from any earlier response in place.
                JSONObject response = new JSONObject(result);

                if (response.has("error")) {
                    hasError = response.getBoolean("error");
                }
                if (response.has("status")) {
                    statusText = response.getString("status");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess() {
            // Shows the same message and navigation as the offline path, so the user sees one
            // outcome either way.
            Toast.makeText(playlistActivity, "Playlist added successfully.", Toast.LENGTH_SHORT).show();
            showPlaylists();
        }

        @Override
        public void onStream(@NonNull InputStream inputStream) {

        }

        @Override
        public void onError(String error, int errorCode) {
            // The playlist is already saved locally by this point, so a failed post still
            // navigates to the list and only warns that the online copy was not added.
            showPlaylists();
            Toast.makeText(playlistActivity, playlistActivity.getString(R.string.str_can_not_add_to_online_server), Toast.LENGTH_LONG).show();
        }

        @Override
        public RequestBody getRequestBody() {
            // Sends the normalized playlistUrl and the friendlyName snapshot, matching what was
            // written locally, under the form keys "userid", "url" and "name".
            return new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("userid", onlineUser.getUserId())
                    .addFormDataPart("url", playlistUrl)
                    .addFormDataPart("name", friendlyName)
                    .build();
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }
    };
}
