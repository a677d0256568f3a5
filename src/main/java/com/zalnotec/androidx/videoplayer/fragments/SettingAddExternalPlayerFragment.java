/*
 * Lets the user manage external video players, switching between the saved list and a scan of
 * installed apps that can open video. showSavedPlayers runs LoadPlayersTask to read saved players
 * from PlaylistRepository, and showAddNewPlayer runs ScanPlayersTask to query the package manager;
 * each task shows a progress bar and then hands its list to a display method. Tapping a scanned
 * entry saves it, and long-pressing a saved entry opens a popup that can remove it. The
 * addingNewPlayer and finishOnBack flags decide whether back and save return to the saved list or
 * finish the host activity. The activity's header title and add button are switched on each mode
 * change.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.Analytics2;
import app.common.RequestNames;
import app.helper.CommonMethods;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import adapters.ExternalPlayerAdapter2;
import adapters.PopupMenuAdapter;

public class SettingAddExternalPlayerFragment extends Fragment implements View.OnClickListener {
    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * True while the scan list is shown. handleBackPressed and the header back icon read it to
     * decide whether back returns to the saved list.
     */
    public boolean addingNewPlayer = false;
    public String param1Value;
    public String param2Value;
    public SettingsFragmentActivity activity;
    public VerticalGridView playerGrid;
    public TextView noPlayerText;
    public LinearLayout noExternalPlayerLayout;
    public ExternalPlayerAdapter2 playerAdapter;
    public ProgressBar progressBar;
    public PopupWindow popupWindow;
    /**
     * Copied from activity.isFromPlayerSelection in loadConnectionInfo. When true, back and a
     * completed save end the activity instead of returning to the saved list.
     */
    public boolean finishOnBack = false;
    public ConnectionInfoModel connectionInfo;

    @Override
    public void onClick(View v) {
        // The header's add button is wired to the same showAddNewPlayer in bindViews, so both
        // controls start a scan.
        if (v.getId() == R.id.linear_no_external_player_added) {
            showAddNewPlayer();
        }
    }

    /*
     * Returns to the saved player list while adding a new player; true if the back press was handled
     * */
    public boolean handleBackPressed() {
        // Example: addingNewPlayer=true and finishOnBack=false show the saved list and report the
        // press as handled. With finishOnBack=true it returns false, leaving the back press to the
        // caller.
        if (addingNewPlayer && !finishOnBack) {
            showSavedPlayers();
            return true;
        }
        return false;
    }

    public SettingAddExternalPlayerFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingAddExternalPlayerFragment.
     */
    public static SettingAddExternalPlayerFragment newInstance(String param1, String param2) {
        // Arguments go into a Bundle so they survive fragment recreation; onCreate reads them
        // back.
        SettingAddExternalPlayerFragment fragment = new SettingAddExternalPlayerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here, before onCreateView, because bindViews, the tasks and every display method
        // dereference activity and its headerView.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_add_external_player, container, false);
        // Views must be bound before loadConnectionInfo, which may start a task whose onStart2
        // changes their visibility.
        bindViews(view);
        loadConnectionInfo();

        Analytics2.getInstance().logEvent("FRAGMENT ", "SettingAddExternalPlayer");
        return view;
    }

    private void bindViews(View v) {
        playerGrid = v.findViewById(R.id.recycler_external_player);
        noPlayerText = v.findViewById(R.id.text_no_player_found);
        progressBar = v.findViewById(R.id.progressBar);
        noExternalPlayerLayout = v.findViewById(R.id.linear_no_external_player_added);
        noExternalPlayerLayout.setOnClickListener(this);
        // The header views belong to the host activity; these listeners tie its add and back
        // controls to this fragment's mode flags.
        activity.headerView.addViewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddNewPlayer();
            }
        });
        activity.headerView.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same condition as handleBackPressed, but in the other case it finishes the
                // activity directly instead of returning false.
                if (addingNewPlayer && !finishOnBack) {
                    showSavedPlayers();
                } else {
                    activity.finish();
                }
            }
        });
    }

    private void loadConnectionInfo() {
        this.connectionInfo = activity.connectionInfo;
        this.finishOnBack = activity.isFromPlayerSelection;
        // With no connection info neither task starts, so the views keep the visibility set in the
        // layout.
        if (connectionInfo != null) {
            // Opened from player selection, the fragment goes straight to scan mode.
            if (finishOnBack) {
                showAddNewPlayer();
            } else {
                showSavedPlayers();
            }
        }
    }

    public final void showAddNewPlayer() {
        // Set before the task starts, so a back press during the scan already returns to the saved
        // list.
        addingNewPlayer = true;
        // The add button is hidden in add mode; showSavedPlayers makes it visible again.
        activity.headerView.addViewLayout.setVisibility(View.GONE);
        activity.headerView.titleText.setText(activity.getString(R.string.external_player_add_new_player));
        new ScanPlayersTask().execute2();
    }

    public final void showSavedPlayers() {
        addingNewPlayer = false;
        activity.headerView.addViewLayout.setVisibility(View.VISIBLE);
        activity.headerView.titleText.setText(activity.getString(R.string.settings_external_player));
        new LoadPlayersTask().execute2();
    }

    @SuppressLint("StaticFieldLeak")
    public class ScanPlayersTask extends BackgroundTask<Void, Void> {
        /**
         * Written in process on the worker side and read in onResult. It is assigned at the start
         * of the scan, so an exception midway leaves the entries collected so far.
         */
        public List<ExternalPlayerModel> foundPlayers;

        @Override
        public void onStart2() {
            super.onStart2();
            noExternalPlayerLayout.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            playerGrid.setVisibility(View.GONE);
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public Void process(Void... params) {
            // Exceptions are only logged, so onResult still runs and shows whatever foundPlayers
            // holds.
            try {
                scanInstalledPlayers();
            } catch (Exception ee) {
                UtilMethods.logDebug("field1234_ee", String.valueOf(ee));
            }
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        public final void scanInstalledPlayers() {
            foundPlayers = new ArrayList<>();

            PackageManager packageManager = activity.getPackageManager();
            Intent videoIntent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.parse("file://");
            videoIntent.setDataAndType(uri, "video/*");
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(videoIntent,
                    PackageManager.MATCH_DEFAULT_ONLY | PackageManager.GET_RESOLVED_FILTER);

            // One model is made per resolved activity, so an app with several matching activities
            // appears more than once.
            for (int i = 0; i < resolveInfos.size(); i++) {
                ResolveInfo resolveInfo = resolveInfos.get(i);
                UtilMethods.logDebug("field1234_", String.valueOf(resolveInfo.activityInfo.packageName));
                ExternalPlayerModel model = new ExternalPlayerModel();
                // loadLabel returns the resolved activity's label, falling back to the application
                // label.
                model.setPlayer_name(resolveInfo.loadLabel(packageManager).toString());
                model.setPlayer_package_name(resolveInfo.activityInfo.packageName);
                foundPlayers.add(model);
            }
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            progressBar.setVisibility(View.GONE);
            // foundPlayers may be null or empty here; showScannedPlayers handles both.
            showScannedPlayers(foundPlayers);
        }
    }

    // call this method to show the scanned players
    public final void showScannedPlayers(final List<ExternalPlayerModel> players) {
        // A null or empty scan shows the plain text message and keeps the clickable add layout
        // hidden, unlike the empty case in showSavedPlayerList.
        if (players != null && players.size() > 0) {
            playerGrid.setVisibility(View.VISIBLE);
            noPlayerText.setVisibility(View.GONE);
            noExternalPlayerLayout.setVisibility(View.GONE);
            final ExternalPlayerAdapter2 adapter = new ExternalPlayerAdapter2(activity, players, new ExternalPlayerAdapter2.ExternalPlayerListener() {
                @Override
                public void onItemClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {
                    // position indexes the same players list given to the adapter, so the tapped
                    // row maps to its model.
                    savePlayer(players.get(position));
                }

                @Override
                public void onItemLongClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {

                }

                @Override
                public void onFocusChanged(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position, boolean hasFocused) {

                }
            });

            // On TV the leanback grid is set to one column; elsewhere a LinearLayoutManager gives
            // the same single vertical list.
            if (CommonMethods.isTvDevice(activity)) {
                playerGrid.setNumColumns(1);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                playerGrid.setLayoutManager(layoutManager);
            }

            playerGrid.setAdapter(adapter);

        } else {
            noExternalPlayerLayout.setVisibility(View.GONE);
            playerGrid.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.VISIBLE);
            // Focus moves to the visible message so D-pad navigation has a target once the grid is
            // hidden.
            noPlayerText.requestFocus();
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void savePlayer(final ExternalPlayerModel model) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                if (finishOnBack) {
                    activity.finish();
                } else {
                    showSavedPlayers();
                }
            }

            @Override
            public Void process(Void... voids) {
                PlaylistRepository.initInstance(activity).updateExternalPlayer(model);
                return null;
            }
        }.execute2();
    }

    @SuppressLint("StaticFieldLeak")
    public class LoadPlayersTask extends BackgroundTask<Void, Void> {
        /**
         * Filled in process and passed to showSavedPlayerList in onResult; it may be null or
         * empty.
         */
        public List<ExternalPlayerModel> players;

        @Override
        public void onStart2() {
            super.onStart2();
            progressBar.setVisibility(View.VISIBLE);
            progressBar.requestFocus();
            noExternalPlayerLayout.setVisibility(View.GONE);
            playerGrid.setVisibility(View.GONE);
        }

        @Override
        public Void process(Void... params) {
            // The repository read runs in the task's process step, off the UI callbacks.
            players = PlaylistRepository.initInstance(activity).getExternalPlayerList();
            return null;
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            progressBar.setVisibility(View.GONE);
            showSavedPlayerList(players);
        }
    }

    // call this method to show the list of saved players
    public final void showSavedPlayerList(final List<ExternalPlayerModel> players) {
        if (players != null && players.size() > 0) {
            playerGrid.setVisibility(View.VISIBLE);
            noPlayerText.setVisibility(View.GONE);
            noExternalPlayerLayout.setVisibility(View.GONE);
            // Kept in a field. Taps on saved rows do nothing; a long press opens the remove popup
            // anchored to the row's view.
            playerAdapter = new ExternalPlayerAdapter2(activity, players, new ExternalPlayerAdapter2.ExternalPlayerListener() {
                @Override
                public void onItemClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {

                }

                @Override
                public void onItemLongClick(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position) {
                    showPopupMenu(holder.itemView, players, position);
                }

                @Override
                public void onFocusChanged(ExternalPlayerAdapter2.ExternalPlayerViewHolder holder, int position, boolean hasFocused) {

                }
            });

            if (CommonMethods.isTvDevice(activity)) {
                playerGrid.setNumColumns(1);
            } else {
                LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
                playerGrid.setLayoutManager(layoutManager);
            }

            playerGrid.setAdapter(playerAdapter);

        } else {
            // An empty saved list shows the clickable add layout, whose click runs onClick and
            // starts a scan.
            noExternalPlayerLayout.setVisibility(View.VISIBLE);
            playerGrid.setVisibility(View.GONE);
            noPlayerText.setVisibility(View.GONE);
            noExternalPlayerLayout.requestFocus();
        }
    }

    public final void showPopupMenu(View view, final List<ExternalPlayerModel> players, final int position) {
        // Any earlier popup is dismissed so only one menu is open at a time.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView recycler_popup = layout.findViewById(R.id.recycler_popup);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recycler_popup.setLayoutManager(layoutManager);
        // Width comes from a dimension resource and height wraps the content. The true flag makes
        // the popup focusable so it can take key input.
        popupWindow = new PopupWindow(
                layout,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
        );
        // Two options: remove and close. Close only dismisses the popup.
        final List<String> options = new ArrayList<>();
        options.add(activity.getString(R.string.external_player_remove));
        options.add(activity.getString(R.string.popup_close));

        PopupMenuAdapter adapter = new PopupMenuAdapter(activity, options, new PopupMenuAdapter.PopupMenuListener() {
            @Override
            public void onItemClick(PopupMenuAdapter.PopupMenuViewHolder holder, int optionPosition) {
                // The chosen option is matched by its display text, not its index; any other
                // choice just dismisses.
                if (options.get(optionPosition).equals(activity.getString(R.string.external_player_remove))) {
                    removePlayer(players, position);
                }
                popupWindow.dismiss();
            }
        });
        recycler_popup.setAdapter(adapter);
        // The view comes from holder.itemView. The popup is shown as a dropdown directly below it
        // with no offset.
        if (popupWindow != null && view != null) {
            popupWindow.showAsDropDown(view, 0, 0);
        }
    }

    @SuppressLint("StaticFieldLeak")
    public final void removePlayer(final List<ExternalPlayerModel> players, final int position) {
        new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);
                // After the delete and preference resets finish, the saved list is reloaded so the
                // removed entry disappears.
                showSavedPlayers();
            }

            @Override
            public Void process(Void... voids) {
                // players and position are captured when the popup opened, so they refer to the
                // list shown at that time.
                final ExternalPlayerModel model = players.get(position);
                PlaylistRepository.initInstance(activity).deleteExternalPlayer(players.get(position));
                // Each player preference that names this package is reset to the default player,
                // with case ignored. Example: if the live and movie players both equal the removed
                // package, both are reset and the other five stay unchanged.
                if (MyApplication.getInstance().getPrefManager().getLivePlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setLivePlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getMoviePlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setMoviePlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getSeriesPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setSeriesPlayer(RequestNames.DEFAULT_PLAYER);
                }

                // The catchup, recording, EPG and multi-screen preferences get the same check as
                // the three above, making seven in all.
                if (MyApplication.getInstance().getPrefManager().getCatchupPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setCatchupPlayer(RequestNames.DEFAULT_PLAYER);
                }

                if (MyApplication.getInstance().getPrefManager().getRecordingPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setRecordingPlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getEpgPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setEpgPlayer(RequestNames.DEFAULT_PLAYER);
                }
                if (MyApplication.getInstance().getPrefManager().getMultiScreenPlayer().equalsIgnoreCase(model.getPlayer_package_name())) {
                    MyApplication.getInstance().getPrefManager().setMultiScreenPlayer(RequestNames.DEFAULT_PLAYER);
                }
                return null;
            }
        }.execute2();
    }
}
