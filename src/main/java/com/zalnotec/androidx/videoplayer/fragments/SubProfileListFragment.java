/*
 * Shows the child profiles stored under the host activity's parent connection in a horizontal grid
 * and logs the user into one of them. loadConnections reads the profiles on a background task, may
 * append an add-profile tile, and then either waits for a tap or picks a default or last-used
 * profile by itself. Picking a profile sets the shared selectedConnection field, which
 * loginCallback, deviceCallback and proceedToDashboard all read. Portal and onestream profiles are
 * first checked with an HTTP login request and, when they carry a device code, a device
 * verification request. proceedToDashboard then copies the parent's domain data, persists both
 * connections and, after 200 ms, opens the dashboard or the data-fetch screen; a long press opens
 * a popup for default, edit and delete actions.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.google.gson.Gson;
import com.quavetia.networking.ApiRequestTask;
import com.quavetia.networking.AppUtils;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.CustomLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.DashBoardActivity;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.PlaylistLoginActivity;
import com.zalnotec.androidx.videoplayer.activities.SubProfileActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.fragments.logins.LoginWithActiveDeviceFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.models.XstreamUserInfoModel;
import com.zalnotec.androidx.videoplayer.models.mode_code.ModelServerinfo;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.Analytics2;
import app.common.RequestNames;
import app.helper.CommonMethods;
import app.player.PlayerUtils;

import callbacks.ApiCallback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import adapters.ConnectionsAdapter2;
import adapters.PopupMenuAdapter;

public class SubProfileListFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "SubProfileListFragment";
    /**
     * Parcelable read from ARG_PARAM1 in onCreate; stays null when the fragment has no arguments.
     */
    private Object connectionInfo;
    private String argumentString;
    /**
     * Profiles shown in the grid, in adapter order, possibly with a synthetic add-profile item at
     * the end; click and long-click positions index straight into this list, so it must not be
     * replaced while the adapter built from it is showing.
     */
    private List<ConnectionInfoModel> connectionList;
    private HorizontalGridView connectionsGrid;
    private LinearLayout noUserLayout;
    private LinearLayout addUserLayout;

    private ProgressBar progressBar;

    private LinearLayout vpnTopLayout;
    /**
     * Profile being logged in. It is set by handleConnectionClick, findDefaultConnection or
     * restoreLastLoggedProfile, and both API callbacks and proceedToDashboard dereference it, so
     * it must be set before any login request starts.
     */
    private ConnectionInfoModel selectedConnection;
    /**
     * Filled together with friendlyName and playlistType by onPopupItemSelected just before
     * deleteProfile runs; deleteProfile reads friendlyName and domainUrl from these fields rather
     * than from its argument.
     */
    private String domainUrl = "";
    private String playlistType = "";
    private String friendlyName = "";
    /**
     * Retry flag shared with loginCallback: onError sets it before its single GET retry,
     * onResponse sets it when the account is rejected, and onSuccess clears it when it starts a
     * retry.
     */
    private boolean loginInProgress = false;
    /**
     * URL of the last login request; loginCallback rebuilds it with the credentials into a GET URL
     * when it retries.
     */
    private String currentUrl = "";
    /**
     * Sent as the IP field of the device verification form; fetchIpAndVerify overwrites it with
     * its lookup result, which may be null.
     */
    private String ipAddress = "127.0.0.1";
    /**
     * Outcome of device verification, reset in deviceCallback.onStart, set by its onResponse and
     * read by its onSuccess.
     */
    private boolean deviceActive = false;
    private String activeCode = "";
    private String timezone = "";
    private RemoteConfigModel remoteConfig;
    private ImageView appLogo;
    private ImageView switchIcon;
    private TextView whoIsWatchingText;
    private TextView actionText;
    private LinearLayout switchProfileLayout;
    private SubProfileActivity activity;
    /**
     * Created anew in each loginCallback.onStart; every terminal path of both callbacks dismisses
     * it when it is non-null.
     */
    private ProgressDialog progressDialog;
    /**
     * At most one popup is kept; showPopupMenu dismisses the old one before it builds a new one,
     * and onDestroyView dismisses it with the view.
     */
    private PopupWindow popupWindow;



    /**
     * Opens the shared switch dialog with the host activity's parent connection and the remote
     * config; onClick calls it only in code mode.
     */
    @SuppressLint("StaticFieldLeak")
    private void showSwitchProfileDialog() {
        SubProfileActivity subProfileActivity = activity;
        CommonMethods.showSwitchDialog(subProfileActivity, subProfileActivity.connectionInfo, remoteConfig);
    }

    /**
     * Factory method to create a new instance of this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SubProfileListFragment.
     */
    public static SubProfileListFragment newInstance(ConnectionInfoModel param1, String param2) {
        SubProfileListFragment fragment = new SubProfileListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument factory but leaves ARG_PARAM2 unset, so argumentString ends up null
     * in onCreate.
     */
    public static SubProfileListFragment newInstance(ConnectionInfoModel param1) {
        SubProfileListFragment fragment = new SubProfileListFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Looks up every view and wires clicks. It dereferences activity and remoteConfig, so it must
     * run after onCreate has set them; onCreateView guarantees that order.
     */
    private void bindViews(View view) {
        noUserLayout = view.findViewById(R.id.ll_no_user_found);

        addUserLayout = view.findViewById(R.id.ll_add_new_user_top);

        vpnTopLayout = view.findViewById(R.id.ll_vpn_top);

        connectionsGrid = view.findViewById(R.id.recycler_connections);
        progressBar = view.findViewById(R.id.progress_playlist);
        appLogo = view.findViewById(R.id.app_logo_top);
        switchIcon = view.findViewById(R.id.iv_logoutorswitchp);
        whoIsWatchingText = view.findViewById(R.id.txt_whoiswatching);
        actionText = view.findViewById(R.id.txt_0);

        // Hidden until loadConnections finds at least one profile, so the heading never shows
        // above an empty or loading screen.
        whoIsWatchingText.setVisibility(View.INVISIBLE);

        switchProfileLayout = view.findViewById(R.id.ll_switch_profile);

        noUserLayout.setOnClickListener(this);
        addUserLayout.setOnClickListener(this);
        switchProfileLayout.setOnClickListener(this);

        CommonMethods.loadImage(activity, "app_logo", appLogo, R.drawable.logo_wide);
        // The action label and icon follow the same test that onClick uses to choose its branch:
        // code mode or multi-profile shows logout, anything else shows change playlist.
        if (activity.isCodeMode || UtilMethods.isMultiProfile(remoteConfig)){
            actionText.setText(activity.getResources().getString(R.string.fragment_live_logout));
            switchIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_logout_online_user_svg));
        } else{
            actionText.setText(activity.getResources().getString(R.string.change_playlist));
            switchIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_switch_account_svg));
        }
    }

    @SuppressLint({"NonConstantResourceId", "StaticFieldLeak"})
    @Override
    public void onClick(View view) {
        // Routes the three clickable layouts; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.ll_add_new_user_top:
            case R.id.ll_no_user_found:
                // The top add-user button and the empty-state layout both open the host's fragment
                // index 1, the same target as tapping the add-profile tile in the grid.
                activity.showFragment(1, null);
                break;
            case R.id.ll_switch_profile:
                // Set before the branch is chosen, so the switching-profile preference is recorded
                // on all three paths, including the dialog path that may not leave this screen.
                MyApplication.getInstance().getPrefManager().setSwitchingProfile(true);
                if (activity.isCodeMode){
                    showSwitchProfileDialog();
                } else if (UtilMethods.isMultiProfile(remoteConfig)) {
                    // Multi-profile mode: the background step calls setConnectionLastUpdate(false)
                    // on each stored connection. Only after that finishes does the main thread
                    // clear the logout flag and open CustomLoginActivity with
                    // is_logout_or_switch_p, then finish this activity.
                    new BackgroundTask<Void, Void>(){
                        @Override
                        public Void process(Void... voids) {
                            List<ConnectionInfoModel> allLogins = PlaylistRepository.initInstance(activity).getConnectionList();
                            if (allLogins != null && !allLogins.isEmpty()){
                                for (ConnectionInfoModel connectionInfoModel : allLogins) {
                                    PlaylistRepository.initInstance(activity).setConnectionLastUpdate(connectionInfoModel, false,"Subprofile switch profile");
                                }
                            }
                            return null;
                        }

                        @Override
                        public void onResult(Void aVoid) {
                            super.onResult(aVoid);
                            MyApplication.getInstance().getPrefManager().setLogoutFlag(false);
                            activity.startActivity(new Intent(activity, CustomLoginActivity.class).putExtra("is_logout_or_switch_p", true));
                            requireActivity().finish();

                        }
                    }.execute2();
                } else {
                    // Plain playlist mode skips all database work and goes straight to
                    // PlaylistLoginActivity with the same extra.
                    activity.startActivity(new Intent(activity, PlaylistLoginActivity.class).putExtra("is_logout_or_switch_p", true));
                    requireActivity().finish();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to SubProfileActivity; hosting it in any other context
        // throws ClassCastException here, before any view exists.
        activity = (SubProfileActivity) getContext();
        remoteConfig = MyApplication.getRemoteConfig();
        if (getArguments() != null) {
            connectionInfo = getArguments().getParcelable(ARG_PARAM1);
            argumentString = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub_profile_list, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any open popup so that it does not remain attached to a window whose fragment
        // view is gone.
        if (popupWindow != null)
            popupWindow.dismiss();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so returning to this fragment through the back stack
        // reloads the profiles from the repository and may auto-login again.
        loadConnections();
    }

    /**
     * Parses the code-login JSON of the parent and of the given profile into ModelServerinfo and
     * compares the movie section's URL, username and password ignoring case; "Abc" and "abc" count
     * as equal. It returns true only when all three parse and at least one differs. Any exception,
     * such as a null JSON string or a missing section, is caught and leaves the result false.
     */
    private boolean compareMovieCredentials(ConnectionInfoModel connectionInfoModelsub) {
        boolean isDiff = false;
        try {
            ConnectionInfoModel parentConnection = activity.connectionInfo;
            ModelServerinfo modelServerinfoParent = new Gson().fromJson(parentConnection.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo modelServerinfoSub = new Gson().fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean urlSame = modelServerinfoParent.getServerInfo().getMovie().getUrl().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getMovie().getUrl());
            boolean usernameSame = modelServerinfoParent.getServerInfo().getMovie().getUsername().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getMovie().getUsername());
            boolean passwordSame = modelServerinfoParent.getServerInfo().getMovie().getPassowrd().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getMovie().getPassowrd());
            if (urlSame && usernameSame && passwordSame) {
                isDiff = false;
            } else {
                isDiff = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDiff;
    }


    @SuppressLint("StaticFieldLeak")
    private void loadConnections() {
        Log.e(TAG, "handleconnections: " + "...............1");
        connectionList = new ArrayList<>();
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
                // Reset again in onStart2 so the result handler never sees a list left over from
                // an earlier load.
                connectionList = new ArrayList<>();
                noUserLayout.setVisibility(View.GONE);
                connectionsGrid.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                progressBar.requestFocus();
            }

            @Override
            public Void process(Void... voids) {
                // Marks the parent connection as last used before reading its children; both calls
                // run on the background thread because they touch the repository.
                PlaylistRepository.initInstance(activity)
                        .markConnectionLast(activity.connectionInfo.getUid());
                // May return null or an empty list; onResult treats both as the empty state.
                connectionList = PlaylistRepository.initInstance(activity).getChildProfiles(activity.connectionInfo.getUid());
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Log.e(TAG, "handleconnections: " + "...............2");
                progressBar.setVisibility(View.GONE);
                if (connectionList != null && !connectionList.isEmpty()) {
                    Log.e(TAG, "handleconnections: " + "...............2.1:--->"+connectionList.size());
                    // The top add button depends on the configured limit alone, while the grid
                    // tile below also needs fewer than five entries.
                    if (canAddSubProfile(remoteConfig, connectionList)) {
                        addUserLayout.setVisibility(View.VISIBLE);
                    } else {
                        addUserLayout.setVisibility(View.GONE);
                    }
                    // The tile is added only when there are fewer than five profiles and the
                    // configured limit is not yet reached. Both tests run before the tile is
                    // appended, so it does not count toward them. Example: with a limit of "3" and
                    // 2 profiles, 2 < 3 passes, so the list grows to 3 items. With 5 profiles no
                    // tile is added even if the limit is 10.
                    if (connectionList.size() < 5) {
                        if (canAddSubProfile(remoteConfig, connectionList)) {
                            ConnectionInfoModel addProfileItem = new ConnectionInfoModel();
                            addProfileItem.setFriendly_name(activity.getResources().getString(R.string.add_profiles));
                            addProfileItem.setSub_profile_name(activity.getResources().getString(R.string.add_profiles));
                            // The drawable id is stored as text in the icon-name field;
                            // ConnectionsAdapter2.isAddProfile is what later recognises this item
                            // as the add tile.
                            addProfileItem.setSub_profile_ic_name(String.valueOf(R.drawable.bg_add_new_user));
                            connectionList.add(addProfileItem);
                        }

                    }
                    Log.e(TAG, "handleconnections: " + "...............3");
                    whoIsWatchingText.setVisibility(View.VISIBLE);
                    noUserLayout.setVisibility(View.GONE);
                    connectionsGrid.setVisibility(View.VISIBLE);
                    // Set the adapter with connectionList
                    ConnectionsAdapter2 connectionsAdapter2 = new ConnectionsAdapter2(activity, connectionList, new ConnectionsAdapter2.OnProfileActionListener() {
                        @Override
                        public void onItemLongClick(ConnectionsAdapter2.ProfileViewHolder holder, int position) {
                            ConnectionInfoModel connectionInfoModel = connectionList.get(position);
                            showPopupMenu(holder.itemView, connectionInfoModel);
                        }

                        @Override
                        public void onItemClick(ConnectionsAdapter2.ProfileViewHolder holder, int position) {
                            handleConnectionClick(position);
                        }
                    },true);

                    // TV devices use the leanback grid's own single row and keep focus across
                    // layouts for remote navigation; other devices get a one-row horizontal
                    // GridLayoutManager.
                    if (CommonMethods.isTvDevice(activity)){
                        connectionsGrid.setNumRows(1);
                        connectionsGrid.setPreserveFocusAfterLayout(true);
                    } else{
                        connectionsGrid.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
                    }

                    connectionsGrid.setAdapter(connectionsAdapter2);



                    // Besides returning the flag, this call sets selectedConnection to the first
                    // profile marked default, and the auto-login decision below depends on that
                    // side effect.
                    boolean defaultConnectionFound = findDefaultConnection(connectionList);

                    if (selectedConnection != null) {
                        Log.e(TAG, "onPostExecute: currentlySelectedSubProConnectionModel:" + selectedConnection.toString());
                    } else {
                        Log.e(TAG, "onPostExecute: currentlySelectedSubProConnectionModel: is null");
                    }

                    // When the remote config disables this, the grid stays on screen with no
                    // automatic login and waits for a tap.
                    if (UtilMethods.isRemoteDisabled(remoteConfig)) {
                        return;
                    }

                    // The default profile logs in by itself only when sub-profiles are enabled, a
                    // default exists, and the activity is neither in logout/switch mode nor marked
                    // loaded. In every other case the last logged profile is tried instead, unless
                    // login was skipped or the activity is already loaded. Because error paths set
                    // isLoaded, a failed login does not loop back into auto-login when the list is
                    // shown again.
                    if (!(UtilMethods.isSubProfileEnabled(remoteConfig) && defaultConnectionFound && selectedConnection != null) || (activity.isLogoutOrSwitch || activity.isLoaded)) {
                        Log.e(TAG, "handleconnections: " + "...............6");
                        if (!MyApplication.getInstance().getPrefManager().isLoginSkipped() && !activity.isLoaded) {
                            restoreLastLoggedProfile(connectionList);
                        }
                    } else {

                        Log.e(TAG, "handleconnections: " + "...............4");

                        // A profile counts as online when its live data was refreshed less than
                        // 43,200,000 ms ago, which is 12 h (12 × 60 × 60 × 1000). For example, a
                        // refresh 3 h ago gives 10,800,000, below the limit, so it is online. A
                        // value of -1 always means offline.
                        if (selectedConnection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - selectedConnection.getLast_live_updated_time() < 43200000L) {
                            Log.e(TAG, "checklastloggedplaylist: called...................4");
                            selectedConnection.setOnline(true);
                        } else {
                            Log.e(TAG, "checklastloggedplaylist: called...................5");
                            selectedConnection.setOnline(false);
                        }

                        // Code-mode profiles carry no credentials to check, so they skip the
                        // network login.
                        if (selectedConnection.getIscodemode() != null && selectedConnection.getIscodemode().equalsIgnoreCase("true")) {
                            Log.e(TAG, "handleConnectionClick: its code mode");
                            proceedToDashboard(selectedConnection);
                            return;
                        }

                        // On this automatic path only portal profiles are checked with a POST to
                        // /player_api.php; onestream and every other type go straight to
                        // proceedToDashboard.
                        if (selectedConnection.getType().equals("portal")) {
                            String url = selectedConnection.getDomain_url() + "/player_api.php";
                            UtilMethods.logDebug("auth1234_", url);
                            currentUrl = url;
                            new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, loginCallback).execute2();
                        } else {
                            Log.e(TAG, "handleconnections: " + "...............5");
                            proceedToDashboard(selectedConnection);
                        }
                    }
                } else {
                    Log.e(TAG, "handleconnections: " + "...............7");
                    // Empty state: only the no-user layout is shown, and tapping it opens the
                    // add-profile fragment.
                    noUserLayout.setVisibility(View.VISIBLE);
                    connectionsGrid.setVisibility(View.GONE);
                    whoIsWatchingText.setVisibility(View.GONE);

                }

            }
        }.execute2();
    }

    /**
     * Builds a focusable popup anchored to the long-pressed tile; being focusable lets an outside
     * touch or the back key dismiss it.
     */
    private void showPopupMenu(View view, ConnectionInfoModel connectionModel) {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }


        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popup_view = inflater.inflate(R.layout.layout_popup, null);

        RecyclerView recycler_popup = popup_view.findViewById(R.id.recycler_popup);

        recycler_popup.setLayoutManager(new LinearLayoutManager(activity));

        popupWindow = new PopupWindow(popup_view, (int) activity.getResources().getDimension(R.dimen.popup_dialog_width), ViewGroup.LayoutParams.WRAP_CONTENT, true);

        ArrayList<String> menuItems = new ArrayList<>();
        // The default toggle appears only when sub-profiles are enabled, and its label reflects
        // the profile's current flag. The labels are matched back by text in onPopupItemSelected,
        // so each one must stay a distinct string.
        if (UtilMethods.isSubProfileEnabled(MyApplication.getRemoteConfig())) {
            if (connectionModel.isIs_default_sub_login_profile()) {
                menuItems.add(activity.getString(R.string.remove_as_default_profile));
            } else {
                menuItems.add(activity.getString(R.string.set_as_default_profile));
            }
        } else {
            connectionModel.isIs_default_sub_login_profile();
        }
        menuItems.add(activity.getString(R.string.edit_profile));
        menuItems.add(activity.getString(R.string.str_delete));
        menuItems.add(activity.getString(R.string.popup_close));


        // The lambda captures this menu list and profile, so the handler works on the item that
        // was long-pressed and not on selectedConnection.
        recycler_popup.setAdapter(new PopupMenuAdapter(activity, menuItems, (holder, position) -> onPopupItemSelected(menuItems, connectionModel, holder, position)));


        // The offsets shift the popup 100 px right and up by half the anchor's height; a tile 200
        // px tall gives a y offset of -100, so the popup overlaps the tile's lower half.
        if (popupWindow != null && view != null) {
            // Show the PopupWindow as a dropdown below the clicked view
            popupWindow.showAsDropDown(view, 100, -(view.getHeight() / 2));
        }

    }

    @SuppressLint("StaticFieldLeak")
    private void openFetchDataActivity(ConnectionInfoModel connectionInfoModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                UtilMethods.logDebug("previouslyFavourite123_login123_model", String.valueOf(connectionInfoModel));

                UtilMethods.logDebug("previouslyFavourite123_login123_", String.valueOf(PlaylistRepository.initInstance(activity).getMenuBaseModels(connectionInfoModel.getUid()).size()));
                PlaylistRepository.initInstance(activity).clearEpgByUid(connectionInfoModel);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (isAdded()) {
                    Intent fetchDataActivity = new Intent(activity, FetchDataActivity.class);
                    fetchDataActivity.putExtra("connectionInfoModel", connectionInfoModel);
                    startActivity(fetchDataActivity);
                    activity.finish();
                }
            }
        }.execute2();
    }

    /**
     * Resolves the device IP in two steps and then posts device verification. The check_ip URL is
     * used only when it is not empty, not "#" and contains "http". Its JSON "ip" is then looked up
     * on ipstack with the configured key, and that response's "ip" replaces it when present. Any
     * failure, including a null check_ip, is logged and yields whatever ip held, possibly null.
     */
    private void fetchIpAndVerify() {
        BackgroundTask<String, String> backgroundTask = new BackgroundTask<String, String>() {

            @Override
            public String process(String... strings) {
                String ip = null;
                try {
                    AppUtils httpHandler = new AppUtils();

                    if (!remoteConfig.getCheck_ip().equals("") && !remoteConfig.getCheck_ip().equals("#") && remoteConfig.getCheck_ip().contains("http")) {
                        String ipRes = httpHandler.fetchUrl(remoteConfig.getCheck_ip());
                        JSONObject getipObject = new JSONObject(ipRes);
                        if (getipObject.has("ip")) {
                            ip = getipObject.getString("ip");
                        }
                        if (ip != null && !ip.equals("")) {
                            String resFromipstack = httpHandler.fetchUrl("http://api.ipstack.com/" + ip + "?access_key=" + remoteConfig.getIp_stack_key());
                            JSONObject jsonObject = new JSONObject(resFromipstack);
                            if (jsonObject.has("ip")) {
                                ip = jsonObject.getString("ip");
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "doInBackground: catch:" + e.getMessage());
                }
                return ip;
            }

            @Override
            public void onResult(@Nullable String s2) {
                super.onResult(s2);
                ipAddress = s2;
                // These assignments must come before the request, because
                // deviceCallback.getRequestBody reads ipAddress and activeCode when it builds the
                // form.
                activeCode = selectedConnection.getDeviceActiveCode();
                String url = remoteConfig.getVerifyDevice();
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, deviceCallback).execute2();

            }

        };
        backgroundTask.execute2();
    }

    /**
     * Always returns false; the event only has its action read.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        event.getAction();
        return false;
    }

    @SuppressLint("StaticFieldLeak")
    private void deleteProfile(ConnectionInfoModel connectionModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {

                PlaylistRepository.initInstance(activity).deleteLiveChannelsForConnection(friendlyName, domainUrl, connectionModel.getSub_profile_name());

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                loadConnections();
            }
        }.execute2();
    }

    /**
     * Tap handler for the grid. The add tile opens fragment index 1, and code-mode profiles go
     * straight to the dashboard. Portal profiles POST to /player_api.php with form credentials.
     * Onestream profiles GET the domain plus RequestNames' path for that profile. Any other type
     * goes to the dashboard without a check. currentUrl is stored so that loginCallback can retry
     * the same endpoint.
     */
    private void handleConnectionClick(int position) {
        selectedConnection = connectionList.get(position);

        if (selectedConnection != null && ConnectionsAdapter2.isAddProfile(selectedConnection, activity)) {
            activity.showFragment(1, null);
            return;
        }

        if (selectedConnection != null) {
            Log.e(TAG, "handleConnectionClick: called..........1:" + selectedConnection.toString());

            if (selectedConnection.getIscodemode() != null && selectedConnection.getIscodemode().equalsIgnoreCase("true")) {
                Log.e(TAG, "handleConnectionClick: its code mode");
                proceedToDashboard(selectedConnection);
                return;
            }

            if (selectedConnection.getType().equals("portal")) {
                String url = selectedConnection.getDomain_url() + "/player_api.php";
                UtilMethods.logDebug("auth1234_", url);
                currentUrl = url;
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, loginCallback).execute2();
            } else if (selectedConnection.getType().equals("onestream")) {
                String url = selectedConnection.getDomain_url() + RequestNames.getRequestPath(selectedConnection);
                UtilMethods.logDebug("auth1234_", url);
                currentUrl = url;
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, url, null, loginCallback).execute2();
            } else {
                proceedToDashboard(selectedConnection);
            }
        }
    }

    /**
     * Single callback shared by every login request in this fragment. Its errorMessage,
     * accountStatus and activeFlag fields persist across requests; onResponse fills them and
     * onSuccess acts on them.
     */
    private ApiCallback loginCallback = new ApiCallback() {

        String errorMessage = null;
        String accountStatus = null;
        boolean activeFlag = false;
        @Override
        public void onStart() {
            // A fresh non-cancelable dialog is created per request, replacing the reference to any
            // earlier one.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(R.string.str_checking));
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onResponse(String response) {
            // An account is accepted only when the response has a user_info object with a status.
            // A missing user_info gives the unknown-error message, and a missing status gives the
            // not-active message; both also set loginInProgress.
            if (response != null) {
                try {
                    JSONObject parentObject = new JSONObject(response);
                    if (parentObject.has("user_info")) {
                        JSONObject myPlaylist = parentObject.getJSONObject("user_info");
                        if (myPlaylist.has("status")) {
                            XstreamUserInfoModel xstreamUserInfoModel = new XstreamUserInfoModel();

                            if (myPlaylist.has("username")) {
                                xstreamUserInfoModel.setUser_name(myPlaylist.getString("username"));
                            }

                            if (myPlaylist.has("status")) {
                                // A non-string status is ignored, which leaves accountStatus
                                // unchanged from before.
                                if (myPlaylist.get("status") instanceof String) {
                                    accountStatus = myPlaylist.getString("status");
                                    xstreamUserInfoModel.setAccount_status(myPlaylist.getString("status"));
                                }
                            }

                            // For onestream, expire_at is converted to epoch seconds and compared
                            // with now, and the result overrides the server status. Example: an
                            // expiry of S seconds with S greater than the current seconds gives
                            // "Active", and anything else gives "Expired".
                            if (selectedConnection.isOneStream()) {
                                if (myPlaylist.has("expire_at")) {
                                    if (myPlaylist.get("expire_at") instanceof String) {
                                        xstreamUserInfoModel.setExpiry_date(String.valueOf(UtilMethods.parseDateToMillis(myPlaylist.getString("expire_at"), "yyyy-MM-dd'T'HH:mm:ss+00:00")/1000));

                                        if (UtilMethods.parseDateToMillis(myPlaylist.getString("expire_at"),"yyyy-MM-dd'T'HH:mm:ss+00:00")/1000 > System.currentTimeMillis()/1000) {
                                            accountStatus = "Active";
                                        } else {
                                            accountStatus = "Expired";
                                        }
                                    }
                                }
                            } else {
                                if (myPlaylist.has("exp_date")) {
                                    if (myPlaylist.get("exp_date") instanceof String) {
                                        xstreamUserInfoModel.setExpiry_date(myPlaylist.getString("exp_date"));
                                    }
                                }
                            }

                            if (myPlaylist.has("is_trial")) {
                                String isTrial = myPlaylist.getString("is_trial");
                                // Only the exact string "0", ignoring case, maps to "No"; any
                                // other value, such as "1", maps to "Yes".
                                if (isTrial != null && isTrial.equalsIgnoreCase("0")) {
                                    xstreamUserInfoModel.setIs_trial("No");
                                } else {
                                    xstreamUserInfoModel.setIs_trial("Yes");
                                }
                            }

                            if (myPlaylist.has("active_cons")) {
                                xstreamUserInfoModel.setActive_connection(myPlaylist.getString("active_cons"));
                            }

                            if (myPlaylist.has("created_at")) {
                                // Onestream creation times are stored as epoch seconds; other
                                // servers' values are stored as received.
                                if (selectedConnection.isOneStream()) {
                                    xstreamUserInfoModel.setCreated_at(String.valueOf(UtilMethods.parseDateToMillis(myPlaylist.getString("created_at"),"yyyy-MM-dd'T'HH:mm:ss+00:00")/1000));
                                } else {
                                    xstreamUserInfoModel.setCreated_at(myPlaylist.getString("created_at"));
                                }
                            }

                            if (myPlaylist.has("max_connections")) {
                                xstreamUserInfoModel.setMax_connection(myPlaylist.getString("max_connections"));
                            }

                            if (myPlaylist.has("allowed_output_formats")) {
                                if (myPlaylist.get("allowed_output_formats") instanceof JSONArray) {
                                    List<String> allowedFormatsList = new ArrayList<>();
                                    JSONArray allowedFormats = myPlaylist.getJSONArray("allowed_output_formats");
                                    for (int i = 0; i < allowedFormats.length(); i++) {
                                        String format = String.valueOf(allowedFormats.get(i));
                                        if (!format.equalsIgnoreCase("rtmp")) {
                                            allowedFormatsList.add(format);
                                        }
                                    }
                                }
                            }


                            if (parentObject.has("server_info")) {
                                JSONObject mServerInfo = parentObject.getJSONObject("server_info");
                                if (mServerInfo.has("timezone")) {
                                    // The server timezone is copied onto selectedConnection as
                                    // well as the saved model and the timezone field.
                                    selectedConnection.setXstreamTimeZone(mServerInfo.getString("timezone"));
                                    timezone = mServerInfo.getString("timezone");
                                    xstreamUserInfoModel.setTimezone(mServerInfo.getString("timezone"));
                                }
                                if (mServerInfo.has("url")) {
                                    xstreamUserInfoModel.setUrl(mServerInfo.getString("url"));
                                }
                                if (mServerInfo.has("port")) {
                                    xstreamUserInfoModel.setPort(mServerInfo.getString("port"));
                                }
                                if (mServerInfo.has("https_port")) {
                                    xstreamUserInfoModel.setHttps_port(mServerInfo.getString("https_port"));
                                }
                                if (mServerInfo.has("server_protocol")) {
                                    xstreamUserInfoModel.setServer_protocol(mServerInfo.getString("server_protocol"));
                                }
                                if (mServerInfo.has("rtmp_port")) {
                                    xstreamUserInfoModel.setRtmp_port(mServerInfo.getString("rtmp_port"));
                                }
                                if (mServerInfo.has("timestamp_now")) {
                                    xstreamUserInfoModel.setTimestamp_now(mServerInfo.getString("timestamp_now"));
                                }
                                if (mServerInfo.has("time_now")) {
                                    xstreamUserInfoModel.setTime_now(mServerInfo.getString("time_now"));
                                }
                            }




                            // Only an "Active" status, matched ignoring case, lets onSuccess
                            // continue; the user info is saved under the profile's parent id. Any
                            // other status sets loginInProgress and an error, which sends
                            // onSuccess into its GET retry branch.
                            if ("Active".equalsIgnoreCase(accountStatus)) {
                                activeFlag = true;
                                xstreamUserInfoModel.setConnection_id(selectedConnection.getParent_profile_id());
                                PlaylistRepository.initInstance(activity).saveXstreamUser(xstreamUserInfoModel);
                            } else {
                                loginInProgress = true;
                                errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                            }
                        } else {
                            loginInProgress = true;
                            errorMessage = activity.getString(R.string.str_error_account_no_longer_active);
                        }
                    } else {
                        loginInProgress = true;
                        errorMessage = activity.getString(R.string.str_error_unknown);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onStream(InputStream inputStream) {

        }

        @Override
        public RequestBody getRequestBody() {
            MultipartBody.Builder formBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("username", selectedConnection.getUsername()).addFormDataPart("password",
                            selectedConnection.getPassword());
            return formBody.build();
        }

        @Override
        public void onError(String error, int responseCode) {
            if ((responseCode == 5 || responseCode == 0) && !loginInProgress && currentUrl != null && !currentUrl.equalsIgnoreCase("") && selectedConnection != null) {
                loginInProgress = true;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildApiUrl(currentUrl, selectedConnection.getUsername(), selectedConnection.getPassword()), null, loginCallback).execute2();
            } else {
                Log.e(TAG, "onError: called:" + error);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
                activity.isLoaded = true;
                activity.showFragment(2, null);
            }
        }

        @Override
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onSuccess() {
            UtilMethods.logDebug("test123_", String.valueOf(errorMessage));
            if (errorMessage == null) {
                if (activeFlag) {
                    if (!PlayerUtils.isNullOrEmpty(selectedConnection.getDeviceActiveCode())) {
                        fetchIpAndVerify();
                    } else{
                        // The finally block makes sure proceedToDashboard still runs if dismissing
                        // the dialog throws.
                        try{
                            if(getContext() != null && progressDialog != null){
                                progressDialog.dismiss();
                            }
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        finally {
                            proceedToDashboard(selectedConnection);
                        }
                    }
                } else{
                    if(getContext() != null && progressDialog != null){
                        progressDialog.dismiss();
                    }
                    Toast.makeText(activity, activity.getString(R.string.str_error_account_no_longer_active), Toast.LENGTH_LONG).show();
                    errorMessage = null;
                    activity.isLoaded = true;
                    ((SubProfileActivity)activity).showFragment(2, null);
                }

            } else {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Both flags are cleared before the GET retry starts, so the retry begins from a
                // clean state.
                if (loginInProgress && selectedConnection != null) {
                    errorMessage = null;
                    loginInProgress = false;
                    new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, UtilMethods.buildApiUrl(currentUrl, selectedConnection.getUsername(), selectedConnection.getPassword()), null, loginCallback).execute2();
                } else {
                    Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                    errorMessage = null;
                    activity.isLoaded = true;
                    ((SubProfileActivity)activity).showFragment(2, null);
                }
            }
        }
    };

    @SuppressLint("StaticFieldLeak")
    private void saveConnectionSettings(ConnectionInfoModel connectionInfoModel, boolean isparent) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();

            }

            @Override
            public Void process(Void... voids) {

                if (!UtilMethods.isSubProfileEnabled(remoteConfig)) {
                    connectionInfoModel.setIs_default_sub_login_profile(false);
                }

                PlaylistRepository.initInstance(activity).updateLastLoginPlaylist(connectionInfoModel);

                if (compareJsonMember247Credentials(connectionInfoModel)) {
                    MyApplication.getInstance().getPrefManager().setJsonMember247Pref("");
                }


                if (compareLiveTvCredentials(connectionInfoModel)) {
                    MyApplication.getInstance().getPrefManager().setLiveTvPref("");
                }


                if (compareMovieCredentials(connectionInfoModel)) {
                    MyApplication.getInstance().getPrefManager().setMoviePref("");
                }

                if (compareShowCredentials(connectionInfoModel)) {
                    MyApplication.getInstance().getPrefManager().setShowPref("");
                }
                connectionInfoModel.setCodelogindata(activity.connectionInfo.getCodelogindata());
                PlaylistRepository.initInstance(activity).updateConnectionOnly(connectionInfoModel);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
            }
        }.execute2();
    }

    @SuppressLint("StaticFieldLeak")
    private void persistConnection(ConnectionInfoModel connectionInfoModel, boolean isparent, ConnectionInfoModel subConnectionModel) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onStart2() {
                super.onStart2();
            }

            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).updateLastLoginPlaylist(connectionInfoModel);

                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                saveConnectionSettings(subConnectionModel, false);

            }
        }.execute2();
    }

    /**
     * Copies the parent's DNS id, DNS title, domain and resolve setting onto the profile, persists
     * parent and profile, then decides the next screen 200 ms later on the main looper. The
     * persist runs on its own background task and the delayed runnable does not wait for it. A
     * null profile does nothing.
     */
    private void proceedToDashboard(ConnectionInfoModel subMainConnectionModel) {
        if (subMainConnectionModel != null) {
            //updating common credentials with old connection ones

            subMainConnectionModel.setXstreamDNSID(activity.connectionInfo.getXstreamDNSID());
            subMainConnectionModel.setXstreamDNSTitle(activity.connectionInfo.getXstreamDNSTitle());
            subMainConnectionModel.setDomain_url(activity.connectionInfo.getDomain_url());
            subMainConnectionModel.setResolvebeforedomain(activity.connectionInfo.getResolvebeforedomain());

            Log.e(TAG, "goNext: called............" + 1 + subMainConnectionModel.toString());

            Log.e(TAG, "goNext: called............" + 3);

            persistConnection(activity.connectionInfo, true, subMainConnectionModel);

            final ConnectionInfoModel finalConnectionModel = subMainConnectionModel;

            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    boolean isOnline = finalConnectionModel.isOnline();
                    Log.e(TAG, "goNext: called............" + 4 + !isOnline);

                    // An online profile opens the dashboard directly. An offline profile flagged
                    // as last sub-profile login gets both timestamps set to now, is persisted
                    // again and opens the dashboard. An offline profile with any timestamp other
                    // than -1 also opens the dashboard. A timestamp of -1 means no data yet, so it
                    // goes to a data fetch instead, the code-mode variant when the activity is in
                    // code mode.
                    if (!isOnline) {
                        Log.e(TAG, "goNext: called............" + 5);
                        if (finalConnectionModel.isLast_sub_profile_login()) {

                            finalConnectionModel.setLast_live_updated_time(System.currentTimeMillis());
                            activity.connectionInfo.setLast_live_updated_time(System.currentTimeMillis());

                            persistConnection(activity.connectionInfo, true, finalConnectionModel);

                            Log.e(TAG, "goNext: called............" + 6);
                            Intent intent = new Intent(activity, DashBoardActivity.class);
                            intent.putExtra("connectionInfoModel", finalConnectionModel);
                            activity.startActivity(intent);
                            activity.finish();
                        } else {
                            Log.e(TAG, "goNext: called............" + 7);
                            if (finalConnectionModel.getLast_live_updated_time() != -1) {
                                Intent intent = new Intent(activity, DashBoardActivity.class);
                                intent.putExtra("connectionInfoModel", finalConnectionModel);
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                if (activity.isCodeMode) {
                                    goToFetchDataCodeMode(finalConnectionModel);
                                } else {
                                    openFetchDataActivity(finalConnectionModel);
                                }
                            }
                        }
                    } else {
                        Log.e(TAG, "goNext: called............" + 8 + ":" + finalConnectionModel.toString());
                        if (activity != null) {
                            Intent intent = new Intent(activity, DashBoardActivity.class);
                            intent.putExtra("connectionInfoModel", finalConnectionModel);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                }
            }, 200);
        }
    }

    /**
     * Auto-login for the first profile flagged as the last sub-profile login, using the same 12 h
     * online test and the same code-mode shortcut as the default-profile path. Portal and
     * onestream profiles log in through helpers that first copy the parent's domain; other types
     * go to the dashboard. If no profile is flagged, nothing happens and the grid waits for a tap.
     */
    private void restoreLastLoggedProfile(List<ConnectionInfoModel> connectionModels) {
        //trying to log into the last logged subprofile


        boolean lastProfileFound = false;

        Log.e(TAG, "checklastloggedplaylist: called...................1");
        if (connectionModels != null && !connectionModels.isEmpty()) {
            for (ConnectionInfoModel currentConnection : connectionModels) {
                if (currentConnection.isLast_sub_profile_login()) {
                    selectedConnection = currentConnection;
                    lastProfileFound = true;
                    break;
                }
            }
        }

        Log.e(TAG, "checklastloggedplaylist: called...................2");
        if (lastProfileFound && selectedConnection != null) {
            Log.e(TAG, "checklastloggedplaylist: called...................3");
            if (selectedConnection.getLast_live_updated_time() != -1 && System.currentTimeMillis() - selectedConnection.getLast_live_updated_time() < 43200000L) {
                Log.e(TAG, "checklastloggedplaylist: called...................4");
                selectedConnection.setOnline(true);
            } else {
                Log.e(TAG, "checklastloggedplaylist: called...................5");
                selectedConnection.setOnline(false);
            }

            Log.e(TAG, "checklastloggedplaylist: called...................6");
            if (selectedConnection.getIscodemode() != null && selectedConnection.getIscodemode().equalsIgnoreCase("true")) {
                Log.e(TAG, "handleConnectionClick: its code mode");
                proceedToDashboard(selectedConnection);
                return;
            }

            if (selectedConnection.getType().equals("portal")) {
                Log.e(TAG, "checklastloggedplaylist: called...................7");
                loginPortalProfile();
                return;
            }

            if (selectedConnection.getType().equals("onestream")) {
                loginOneStreamProfile();
            } else {
                Log.e(TAG, "checklastloggedplaylist: called...................8");
                proceedToDashboard(selectedConnection);
            }
        }
    }


    /**
     * Same rule as compareMovieCredentials for the JsonMember247 section: true only when both
     * parse and the URL, username or password differ ignoring case, and false on any exception.
     */
    private boolean compareJsonMember247Credentials(ConnectionInfoModel connectionInfoModelsub) {
        boolean isDiff = false;
        try {
            ConnectionInfoModel parentConnection = activity.connectionInfo;
            ModelServerinfo modelServerinfoParent = new Gson().fromJson(parentConnection.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo modelServerinfoSub = new Gson().fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean urlSame = modelServerinfoParent.getServerInfo().getJsonMember247().getUrl().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getJsonMember247().getUrl());
            boolean usernameSame = modelServerinfoParent.getServerInfo().getJsonMember247().getUsername().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getJsonMember247().getUsername());
            boolean passwordSame = modelServerinfoParent.getServerInfo().getJsonMember247().getPassowrd().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getJsonMember247().getPassowrd());
            if (urlSame && usernameSame && passwordSame) {
                isDiff = false;
            } else {
                isDiff = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDiff;
    }


    /**
     * Same rule for the live TV section; saveConnectionSettings clears the live TV preference when
     * this returns true.
     */
    private boolean compareLiveTvCredentials(ConnectionInfoModel connectionInfoModelsub) {
        boolean isDiff = false;
        try {
            ConnectionInfoModel parentConnection = activity.connectionInfo;
            ModelServerinfo modelServerinfoParent = new Gson().fromJson(parentConnection.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo modelServerinfoSub = new Gson().fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean urlSame = modelServerinfoParent.getServerInfo().getLivetv().getUrl().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getLivetv().getUrl());
            boolean usernameSame = modelServerinfoParent.getServerInfo().getLivetv().getUsername().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getLivetv().getUsername());
            boolean passwordSame = modelServerinfoParent.getServerInfo().getLivetv().getPassowrd().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getLivetv().getPassowrd());
            if (urlSame && usernameSame && passwordSame) {
                isDiff = false;
            } else {
                isDiff = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDiff;
    }


    /**
     * Same rule for the show section; saveConnectionSettings clears the show preference when this
     * returns true.
     */
    private boolean compareShowCredentials(ConnectionInfoModel connectionInfoModelsub) {
        boolean isDiff = false;
        try {
            ConnectionInfoModel parentConnection = activity.connectionInfo;
            ModelServerinfo modelServerinfoParent = new Gson().fromJson(parentConnection.getCodelogindata(), ModelServerinfo.class);
            ModelServerinfo modelServerinfoSub = new Gson().fromJson(connectionInfoModelsub.getCodelogindata(), ModelServerinfo.class);
            boolean urlSame = modelServerinfoParent.getServerInfo().getShow().getUrl().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getShow().getUrl());
            boolean usernameSame = modelServerinfoParent.getServerInfo().getShow().getUsername().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getShow().getUsername());
            boolean passwordSame = modelServerinfoParent.getServerInfo().getShow().getPassowrd().equalsIgnoreCase(modelServerinfoSub.getServerInfo().getShow().getPassowrd());
            if (urlSame && usernameSame && passwordSame) {
                isDiff = false;
            } else {
                isDiff = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isDiff;
    }

    /**
     * Copies the parent's DNS and domain fields onto selectedConnection and saves the new domain
     * in the background. Only then does it send the GET login to that domain plus the profile's
     * request path, so the request always uses the parent's domain.
     */
    private void loginOneStreamProfile() {
        //updating common credentials with old connection ones
        selectedConnection.setXstreamDNSID(activity.connectionInfo.getXstreamDNSID());
        selectedConnection.setXstreamDNSTitle(activity.connectionInfo.getXstreamDNSTitle());
        selectedConnection.setDomain_url(activity.connectionInfo.getDomain_url());
        selectedConnection.setResolvebeforedomain(activity.connectionInfo.getResolvebeforedomain());


        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).updateConnectionDomain(selectedConnection);
                return null;
            }

            @Override
            public void onResult(@Nullable Void aVoid) {
                super.onResult(aVoid);

                String url = selectedConnection.getDomain_url() + RequestNames.getRequestPath(selectedConnection);
                UtilMethods.logDebug("auth1234_", url);
                currentUrl = url;
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_GET, url, null, loginCallback).execute2();
            }
        }.execute2();

    }

    /**
     * Returns whether any profile carries the default flag, and points selectedConnection at the
     * first one found. When none is flagged, or the list is null or empty, selectedConnection
     * keeps its previous value.
     */
    private boolean findDefaultConnection(List<ConnectionInfoModel> connectionModels) {
        // Initialize a flag to track if a default connection is found
        boolean defaultConnectionFound = false;

        if (connectionModels != null && !connectionModels.isEmpty()) {
            for (ConnectionInfoModel currentConnection : connectionModels) {
                if (currentConnection.isIs_default_sub_login_profile()) {
                    selectedConnection = currentConnection;
                    defaultConnectionFound = true;
                    // Break the loop as we found the default connection
                    break;
                }
            }
        }

        // Return the flag indicating whether a default connection is found
        return defaultConnectionFound;
    }

    /**
     * Portal counterpart of loginOneStreamProfile: the same domain copy and background save, then
     * a POST to /player_api.php with loginCallback.
     */
    private void loginPortalProfile() {
        //updating common credentials with old connection ones
        selectedConnection.setXstreamDNSID(activity.connectionInfo.getXstreamDNSID());
        selectedConnection.setXstreamDNSTitle(activity.connectionInfo.getXstreamDNSTitle());
        selectedConnection.setDomain_url(activity.connectionInfo.getDomain_url());
        selectedConnection.setResolvebeforedomain(activity.connectionInfo.getResolvebeforedomain());

        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).updateConnectionDomain(selectedConnection);
                return null;
            }

            @Override
            public void onResult(@Nullable Void aVoid) {
                super.onResult(aVoid);
                String url = selectedConnection.getDomain_url() + "/player_api.php";
                UtilMethods.logDebug("auth1234_", url);
                currentUrl = url;
                new ApiRequestTask(activity, ApiRequestTask.REQUEST_TYPE_POST, url, null, loginCallback).execute2();

            }
        }.execute2();
    }

    /**
     * The limit comes from the config as text. A null config or an empty limit returns false, and
     * a non-numeric limit throws NumberFormatException from Integer.parseInt. Example: a limit of
     * "4" with 3 profiles gives 3 < 4, which is true. connectionModels must not be null.
     */
    public boolean canAddSubProfile(RemoteConfigModel remoteConfigModel, List<ConnectionInfoModel> connectionModels) {
        if (remoteConfigModel != null && !PlayerUtils.isNullOrEmpty(remoteConfigModel.getSub_user_profile_max_limit())) {
            return connectionModels.size() < Integer.parseInt(remoteConfigModel.getSub_user_profile_max_limit());
        }
        return false;
    }

    /**
     * Dispatches by comparing the chosen label with the localized strings. Delete first stores the
     * type, name and domain that deleteProfile reads. The default toggle updates every child
     * profile. Edit opens fragment index 3 with the profile, and the close label matches no
     * branch, so it only dismisses.
     */
    private void onPopupItemSelected(ArrayList<String> menuItems, ConnectionInfoModel connectionModel, PopupMenuAdapter.PopupMenuViewHolder holder, int position) {
        String selectedItem = menuItems.get(position);


        if (selectedItem.equals(activity.getString(R.string.str_delete))) {

            if (connectionModel.getType().equals("playlist")) {
                playlistType = "m3u";
            } else {
                playlistType = "xstream";
            }
            friendlyName = connectionModel.getFriendly_name();
            domainUrl = connectionModel.getDomain_url();
            deleteProfile(connectionModel);

        } else if (selectedItem.equals(activity.getString(R.string.set_as_default_profile))) {
            setDefaultProfile(true, connectionModel);
        } else if (selectedItem.equals(activity.getString(R.string.remove_as_default_profile))) {
            setDefaultProfile(false, connectionModel);
        } else if (selectedItem.equals(activity.getString(R.string.edit_profile))) {
            activity.showFragment(3, connectionModel);
        }

        // The adapter belongs to the current popupWindow, so it is non-null when one of its items
        // is chosen.
        popupWindow.dismiss();
    }




    @SuppressLint("StaticFieldLeak")
    private void goToFetchDataCodeMode(ConnectionInfoModel connectionInfoModel1) {
        Log.e(TAG, "goToFetchDatacodemode: goToFetchDatacodemode:" + connectionInfoModel1.toString());
        new BackgroundTask<Void, Void>() {

            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).clearEpgByUid(connectionInfoModel1);
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                Intent fetchDataActivity = new Intent(activity, FetchDataActivity.class);
                fetchDataActivity.putExtra("connectionInfoModel", connectionInfoModel1);
                fetchDataActivity.putExtra("media_type", "live");
                startActivity(fetchDataActivity);
                activity.finish();
            }
        }.execute2();
    }


    @SuppressLint("StaticFieldLeak")
    private void setDefaultProfile(final boolean isDefault, ConnectionInfoModel connectionModel) {

        new BackgroundTask<Void, Void>() {
            @Override
            public Void process(Void... voids) {
                List<ConnectionInfoModel> subConnections = PlaylistRepository.initInstance(activity).getChildProfiles(activity.connectionInfo.getUid());
                if (subConnections != null && !subConnections.isEmpty()) {
                    for (ConnectionInfoModel currentConnection : subConnections) {
                        currentConnection.setIs_default_sub_login_profile(false);
                        PlaylistRepository.initInstance(activity).updateConnectionFull(currentConnection);
                    }
                }

                if (isDefault) {
                    connectionModel.setIs_default_sub_login_profile(true);
                    PlaylistRepository.initInstance(activity).updateConnectionFull(connectionModel);
                }
                return null;
            }

            @Override
            public void onResult(Void aVoid) {
                super.onResult(aVoid);
                if (isDefault) {
                    Toast.makeText(activity, "Default profile set successfully", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, "Default profile removed successfully", Toast.LENGTH_SHORT).show();
                }

                activity.showFragment(2, null);
            }
        }.execute2();

    }


    /**
     * Device verification callback started by fetchIpAndVerify. Both its error and success paths
     * record a sub-profile state and continue to proceedToDashboard, so verification never stops
     * navigation.
     */
    private ApiCallback deviceCallback = new ApiCallback() {
        @Override
        public void onStart() {
            deviceActive = false;
        }

        @Override
        public void onResponse(@Nullable String response) {
            Log.e(TAG, "parseJson: called string:" + response);
            try {
                if (!PlayerUtils.isNullOrEmpty(response)) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only a "success" value equal to "true", ignoring case, counts as active. A
                    // false value, an empty body or a parse failure also marks the login as
                    // unsuccessful in preferences.
                    if (jsonObject.has("success") && jsonObject.getString("success").equalsIgnoreCase("true")) {
                        deviceActive = true;
                    } else {
                        deviceActive = false;
                        MyApplication.getInstance().getPrefManager().setLoginSuccess(false);
                    }
                } else {
                    deviceActive = false;
                    MyApplication.getInstance().getPrefManager().setLoginSuccess(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyApplication.getInstance().getPrefManager().setLoginSuccess(false);
                deviceActive = false;
            }
        }

        @Override
        public void onStream(@Nullable InputStream inputStream) {
            Log.e(TAG, "parseJson: called InputStream:" + inputStream);
        }

        @Override
        @Nullable
        public RequestBody getRequestBody() {
            // Form fields use the key names from LoginWithActiveDeviceFragment. The IP and code
            // come from fields that fetchIpAndVerify set just before this request.
            return new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart(LoginWithActiveDeviceFragment.macAddressKey, LoginWithActiveDeviceFragment.deviceInfo)
                    .addFormDataPart(LoginWithActiveDeviceFragment.ipAddressKey, ipAddress)
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceTypeKey, Analytics2.getDeviceId())
                    .addFormDataPart(LoginWithActiveDeviceFragment.macTypeKey, Analytics2.getMacAddress(activity))
                    .addFormDataPart(LoginWithActiveDeviceFragment.deviceCodeKey, activeCode)
                    .addFormDataPart(LoginWithActiveDeviceFragment.platformKey, "Android")
                    .addFormDataPart(LoginWithActiveDeviceFragment.appNameKey, activity.getResources().getString(R.string.app_name)).build();
        }

        @Override
        @Nullable
        public HashMap<String, String> getHeaders() {
            return null;
        }

        @Override
        public void onError(@Nullable String error, int responseCode) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // On a transport error the sub-profile state is set to true, the same value used when
            // the server rejects the device.
            MyApplication.getInstance().getPrefManager().setSubProfileState(true,"subprofile dataInterface onerror");
            proceedToDashboard(selectedConnection);
        }

        @Override
        public void onSuccess() {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // An active device stores false, and anything else stores true, before going to the
            // dashboard.
            if (deviceActive) {
                MyApplication.getInstance().getPrefManager().setSubProfileState(false,"subprofile dataInterface onSuccess");
            } else{
                MyApplication.getInstance().getPrefManager().setSubProfileState(true,"subprofile dataInterface onSuccess");
            }
            proceedToDashboard(selectedConnection);
        }
    };

}
