/*
 * Lets the user pick which player handles each content kind (live TV, movies, series, EPG, prime
 * video, cloud time shift, catchup, 24/7) and stores the choice through the application's
 * preference manager. onCreate captures the hosting SettingsFragmentActivity, and onCreateView
 * binds the views, fills each label from saved preferences and hides rows by remote config or
 * connection mode. Tapping a category label loads the external player list from the database in a
 * BackgroundTask. showPopup then lists fixed options plus those packages and writes the tapped
 * item to the matching preference and label. The reset button writes NONE to all eight categories,
 * and back finishes the activity.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.activities.FetchDataActivity;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.AppDatabase;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.List;

import app.common.RequestNames;
import adapters.PopupMenuAdapter;

public class SettingsPlayerSelectionFragment extends Fragment implements View.OnClickListener {

    public static final String ARG_PARAM2 = "param2";
    public static final String ARG_PARAM1 = "param1";
    public static final String TAG = "SettingsPlayerSelection";
    /**
     * Labels showing the current choice per category; showPopup compares the anchor view to these
     * fields by reference to decide which preference to write. tvBtnReset and tvBtnBack are
     * buttons, not categories.
     */
    public TextView tvLiveTv, tvMovie, tvSeries, tvEpg, tvPrimeVideo, tvBtnReset, tvBtnBack, tvCatchup, tvCloudTimeShift, tv247;
    /**
     * Row containers toggled as whole units: cloud time shift by remote config, 247 by connection
     * mode, catchup by the remote feature flag.
     */
    public LinearLayout llCloudTimeShift, llPrimeVideo, ll247, llCatchup;
    public String param1Value;
    public String param2Value;
    /**
     * Set in onCreate and dereferenced by bindViews and later methods, so the fragment must be
     * attached to a SettingsFragmentActivity or the cast throws ClassCastException.
     */
    public SettingsFragmentActivity activity;
    /**
     * The popup currently shown, if any; showPopup dismisses it before building a new one so taps
     * on several labels never stack popups.
     */
    public PopupWindow popupWindow;
    /**
     * Copied from the activity in showCurrentSelections and forwarded in the header-click intent;
     * it stays null until showCurrentSelections runs.
     */
    public ConnectionInfoModel connectionInfoModel;

    public SettingsPlayerSelectionFragment() {
        // Required empty public constructor
    }

    /**
     * Reads the saved player name for each category, turns it into a label through
     * UtilMethods.getDisplayText and shows it. Needs bindViews to have run first, since every
     * label field is set there.
     */
    private void showCurrentSelections() {
        connectionInfoModel = activity.connectionInfo;
        // For Live TV
        tvLiveTv.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().getLiveName()));
        // For Movie
        tvMovie.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().getMovieName()));
        // For Series
        tvSeries.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().getSeriesName()));
        // For EPG
        tvEpg.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().getEpgName()));
        // For Prime Video
        tvPrimeVideo.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().getPrimeVideoName()));
        // For Cloud Time shift
        tvCloudTimeShift.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().getCloudTimeShiftName()));
        // For Catchup
        tvCatchup.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().getCatchupName()));
        // For 24/7
        tv247.setText(UtilMethods.getDisplayText(activity,
                MyApplication.getInstance().getPrefManager().get247Name()));

        // The 24/7 row is shown only when FetchDataActivity.isCodeMode accepts the current
        // connection; otherwise GONE removes it from the layout.
        if (FetchDataActivity.isCodeMode(connectionInfoModel)) {
            ll247.setVisibility(View.VISIBLE);
        } else {
            ll247.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every label and row, registers this fragment as their shared click handler, and
     * wires the activity header's add button. Uses activity, so onCreate must already have run.
     */
    private void bindViews(View view) {
        tvLiveTv = view.findViewById(R.id.ps_tv_live_tv);
        tvMovie = view.findViewById(R.id.ps_tv_movie);
        tvSeries = view.findViewById(R.id.ps_tv_series);
        tvEpg = view.findViewById(R.id.ps_tv_epg);
        tvPrimeVideo = view.findViewById(R.id.ps_tv_prime_video);
        tvBtnReset = view.findViewById(R.id.tv_btn_reset);
        tvBtnBack = view.findViewById(R.id.tv_btn_back);
        tvCloudTimeShift = view.findViewById(R.id.ps_tv_cloudtimeshift);
        tvCatchup = view.findViewById(R.id.ps_tv_catchup);
        tv247 = view.findViewById(R.id.ps_tv__247);
        llCloudTimeShift = view.findViewById(R.id.ll_tv_cloudtimeshift);
        llPrimeVideo = view.findViewById(R.id.ll_tv_prime_video);
        ll247 = view.findViewById(R.id.ll_tv_247);
        llCatchup = view.findViewById(R.id.ll_tv_catchup);


        tvLiveTv.setOnClickListener(this);
        tvMovie.setOnClickListener(this);
        tvSeries.setOnClickListener(this);
        tvEpg.setOnClickListener(this);
        tvPrimeVideo.setOnClickListener(this);
        tvBtnReset.setOnClickListener(this);
        tvBtnBack.setOnClickListener(this);
        tvCloudTimeShift.setOnClickListener(this);
        tvCatchup.setOnClickListener(this);
        tv247.setOnClickListener(this);
        // Opens another SettingsFragmentActivity for the player-selection request, passing
        // connectionInfoModel as read at click time; onCreateView calls showCurrentSelections
        // right after bindViews, so the field is set before any click.
        activity.headerView.addViewLayout.setOnClickListener(v -> {
            Intent intent = new Intent(activity, SettingsFragmentActivity.class);
            intent.putExtra("req_tag", 5);
            intent.putExtra("req_name", RequestNames.PLAYER_SELECTION_REQUEST);
            intent.putExtra("isFromPlayerSelection", true);
            intent.putExtra("connectionInfoModel", connectionInfoModel);
            startActivity(intent);
        });

    }

    /**
     * Stores both strings under ARG_PARAM1 and ARG_PARAM2 in the arguments bundle so they survive
     * re-creation; onCreate reads them back into param1Value and param2Value.
     */
    public static SettingsPlayerSelectionFragment newInstance(String param1, String param2) {
        SettingsPlayerSelectionFragment fragment = new SettingsPlayerSelectionFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        // All eight category labels share one path: they open the player popup anchored on the
        // tapped view, and showPopup later tells them apart by reference. Ids with no case here do
        // nothing.
        switch (v.getId()) {
            case R.id.ps_tv_live_tv:
            case R.id.ps_tv_movie:
            case R.id.ps_tv_series:
            case R.id.ps_tv_epg:
            case R.id.ps_tv_prime_video:
            case R.id.ps_tv_cloudtimeshift:
            case R.id.ps_tv_catchup:
            case R.id.ps_tv__247:
                loadExternalPlayers(v);
                break;
            case R.id.tv_btn_reset:
                resetSelections();
                break;
            case R.id.tv_btn_back:
                activity.finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured before the view is created, since bindViews and showCurrentSelections both use
        // it.
        activity = (SettingsFragmentActivity) getActivity();

        if (getArguments() != null) {
            param1Value = getArguments().getString(ARG_PARAM1);
            param2Value = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings_player_selection, container, false);
        // Order matters: views must be bound before showCurrentSelections writes to them and
        // before any row visibility changes.
        bindViews(view);
        showCurrentSelections();
        hideCloudTimeShiftIfDisabled();
        // The catchup row depends on the remote feature flag read from the application's remote
        // config, decided again on each view creation.
        if (UtilMethods.isRemoteFeatureOn(MyApplication.getRemoteConfig())) {
            llCatchup.setVisibility(View.VISIBLE);
        } else
            llCatchup.setVisibility(View.GONE);
        return view;
    }

    /**
     * Builds and shows a dropdown under anchorView listing the choices for one category. List
     * order is NONE, BUILT_IN, DEFAULT_PLAYER, each external package name, then the close label;
     * with two external players that is six items at positions 0 to 5, and position 5 closes
     * without saving. A null list just leaves out the external entries.
     */
    public final void showPopup(final View anchorView, final List<ExternalPlayerModel> mExternalList) {
        // CREATE A LIST OF POPUP ELEMENTS
        // SET PLAYER POPUP

        if (popupWindow != null)
            popupWindow.dismiss();
        LayoutInflater inflater = (LayoutInflater) activity.getApplicationContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflate the popup's custom layout
        View layout = inflater.inflate(R.layout.layout_popup, null);
        RecyclerView rvPopup = layout.findViewById(R.id.recycler_popup);
        rvPopup.setLayoutManager(new LinearLayoutManager(activity));
        // Width comes from the popup_dialog_width dimension, height wraps content, and the true
        // flag makes the popup focusable so it takes key input.
        popupWindow = new PopupWindow(layout,
                (int) activity.getResources().getDimension(R.dimen.popup_dialog_width),
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        final ArrayList<String> items = new ArrayList<>();
        items.add(RequestNames.NONE);
        items.add(RequestNames.BUILT_IN);
        items.add(RequestNames.DEFAULT_PLAYER);
        // add External
        if (mExternalList != null)
            for (int i = 0; i < mExternalList.size(); i++) {
                items.add(mExternalList.get(i).getPlayer_package_name());
            }

        items.add(activity.getString(R.string.popup_close));

        PopupMenuAdapter playerListAdapter = new PopupMenuAdapter(activity, items,
                (holder, position) -> {
                    // The chosen text is stored as the player name for whichever label opened the
                    // popup, matched by reference; some branches also set an enabled flag. The
                    // close label is the only item that skips both the save and the label update.
                    String itemToSet = items.get(position);
                    if (anchorView instanceof TextView) {
                        if (!itemToSet.equals(activity.getString(R.string.popup_close))) {
                            if (anchorView == tvLiveTv) {
                                MyApplication.getInstance().getPrefManager().setLiveName(itemToSet);
                                MyApplication.getInstance().getPrefManager().setLiveEnabled(true);
                            } else if (anchorView == tvMovie) {
                                Log.e(TAG, "onClick: ps_tv_movie: " + itemToSet);
                                MyApplication.getInstance().getPrefManager().setMovieName(itemToSet);
                                MyApplication.getInstance().getPrefManager().setMovieEnabled(true);
                            } else if (anchorView == tvSeries) {
                                MyApplication.getInstance().getPrefManager().setSeriesName(itemToSet);
                                MyApplication.getInstance().getPrefManager().setSeriesEnabled(true);
                            } else if (anchorView == tvEpg) {
                                MyApplication.getInstance().getPrefManager().setEpgName(itemToSet);
                                MyApplication.getInstance().getPrefManager().setLiveEnabled(true);
                            } else if (anchorView == tvPrimeVideo) {
                                MyApplication.getInstance().getPrefManager().setPrimeVideoName(itemToSet);
                            } else if (anchorView == tvCloudTimeShift) {
                                MyApplication.getInstance().getPrefManager().setCloudTimeShiftName(itemToSet);
                            } else if (anchorView == tvCatchup) {
                                MyApplication.getInstance().getPrefManager().setCatchupName(itemToSet);
                                MyApplication.getInstance().getPrefManager().setCatchupEnabled(true);
                            } else if (anchorView == tv247) {
                                MyApplication.getInstance().getPrefManager().set247Name(itemToSet);
                            }
                        }
                        // The label shows the display form of the stored value, the same
                        // conversion showCurrentSelections applies on load.
                        if (!itemToSet.equals(activity.getString(R.string.popup_close)))
                            ((TextView) anchorView).setText(UtilMethods.getDisplayText(activity, itemToSet));
                    }
                    // Every tap, including close, dismisses the popup.
                    popupWindow.dismiss();
                });

        rvPopup.setAdapter(playerListAdapter);
        if (popupWindow != null && anchorView != null)
            popupWindow.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Writes NONE to all eight player names and labels. The labels get the raw NONE text rather
     * than passing it through getDisplayText, and enabled flags are left as they are.
     */
    public final void resetSelections() {
        MyApplication.getInstance().getPrefManager().setLiveName(RequestNames.NONE);
        MyApplication.getInstance().getPrefManager().setMovieName(RequestNames.NONE);
        MyApplication.getInstance().getPrefManager().setSeriesName(RequestNames.NONE);
        MyApplication.getInstance().getPrefManager().setEpgName(RequestNames.NONE);
        MyApplication.getInstance().getPrefManager().setPrimeVideoName(RequestNames.NONE);
        MyApplication.getInstance().getPrefManager().setCatchupName(RequestNames.NONE);
        MyApplication.getInstance().getPrefManager().setCloudTimeShiftName(RequestNames.NONE);
        MyApplication.getInstance().getPrefManager().set247Name(RequestNames.NONE);

        tvLiveTv.setText(RequestNames.NONE);
        tvMovie.setText(RequestNames.NONE);
        tvSeries.setText(RequestNames.NONE);
        tvEpg.setText(RequestNames.NONE);
        tvPrimeVideo.setText(RequestNames.NONE);
        tvCatchup.setText(RequestNames.NONE);
        tvCloudTimeShift.setText(RequestNames.NONE);
        tv247.setText(RequestNames.NONE);

    }

    @SuppressLint("StaticFieldLeak")
    public final void loadExternalPlayers(final View view) {
        // externalList is filled by process from the database and read by onResult, which hands it
        // to showPopup, so onResult relies on process having finished first. The task keeps
        // references to the fragment and the tapped view until it completes.
        new BackgroundTask<Void, Void>() {

            public List<ExternalPlayerModel> externalList;

            @Override
            public void onResult(Void result) {
                super.onResult(result);
                showPopup(view, externalList);
            }

            @Override
            public Void process(Void... params) {
                PlaylistRepository db = AppDatabase.initInstance(activity);
                externalList = db.getExternalPlayerList();
                return null;
            }
        }.execute();

    }

    /**
     * Hides cloud time shift only when remote config is present and reports the feature off; a
     * null config keeps the row as inflated, and nothing here ever makes it visible again.
     */
    public final void hideCloudTimeShiftIfDisabled() {
        RemoteConfigModel config = activity.remoteConfig;
        if (config != null && !config.isCloudTimeShift()) {
            llCloudTimeShift.setVisibility(View.GONE);
        }
    }
}
