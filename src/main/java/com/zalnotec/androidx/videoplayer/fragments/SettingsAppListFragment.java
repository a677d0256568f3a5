/*
 * Lists the device's launcher apps in a grid, opening an app when its tile is clicked, and moves
 * D-pad focus out of the grid. onCreateView calls loadApps, which runs AppListLoadTask. Its
 * onStart2 hides the grid and shows the progress bar, process queries the package manager, and
 * onResult hides the progress bar and passes the list to setupAppList through showAppList. The
 * grid's selection listener keeps selectedPosition current, and handleKeyEvent reads it to decide
 * whether an up press leaves the grid.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.models.ExternalPlayerModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.helper.ApkDownloader;

import app.helper.CommonMethods;

import adapters.ExternalPlayerAdapter;

public class SettingsAppListFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * Matches the literal column count used in TV mode and in the first-row test in
     * handleKeyEvent.
     */
    public static final int COLUMN_COUNT = 6;
    public SettingsFragmentActivity activity;
    public String paramOne;
    public String paramTwo;
    public VerticalGridView appListView;

    public ProgressBar progressBar;
    public ApkDownloader apkDownloader;
    /**
     * Adapter position of the currently selected tile, updated by the grid's selection listener.
     */
    public int selectedPosition = 0;


    public SettingsAppListFragment() {
        // Required empty public constructor
    }

    private void initViews(View view) {
        appListView = view.findViewById(R.id.recycler_app_list);
        progressBar = view.findViewById(R.id.progressBar);
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment SettingsAppListFragment.
     */
    public static SettingsAppListFragment newInstance(String param1, String param2) {
        SettingsAppListFragment fragment = new SettingsAppListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadApps() {
        new AppListLoadTask().execute();
    }

    private void setupAppList(final List<ExternalPlayerModel> appList) {
        // A null or empty list hides the grid and leaves the progress bar hidden by onResult, so
        // nothing is shown.
        if (appList != null && appList.size() > 0) {
            appListView.setVisibility(View.VISIBLE);
            ExternalPlayerAdapter appsAdapter = new ExternalPlayerAdapter(activity, appList, new ExternalPlayerAdapter.ExternalPlayerListener() {
                @Override
                public void onItemLongClick(ExternalPlayerAdapter.ExternalPlayerViewHolder holder, int position) {

                }

                @Override
                public void onItemClick(ExternalPlayerAdapter.ExternalPlayerViewHolder holder, int position) {
                    // The position indexes the same list the adapter was built from.
                    ExternalPlayerModel data = appList.get(position);
                    Intent intent = getSettingsActivity(SettingsAppListFragment.this).getPackageManager().getLaunchIntentForPackage(data.getPlayer_package_name());
                    // getLaunchIntentForPackage returns null when the package has no launchable
                    // activity; the click is then ignored.
                    if (intent != null) {
                        getSettingsActivity(SettingsAppListFragment.this).startActivity(intent);
                    }
                }
            });
            // TV mode uses the leanback grid's own six columns; otherwise a five-span
            // GridLayoutManager replaces its layout manager.
            if (CommonMethods.isTvMode(activity)) {
                appListView.setNumColumns(6);
            } else {
                appListView.setLayoutManager(new GridLayoutManager(activity, 5));
            }
            appListView.setAdapter(appsAdapter);
            appListView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
                @Override
                public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                    super.onChildViewHolderSelected(parent, child, position, subposition);
                    setSelectedPosition(SettingsAppListFragment.this, position);
                }
            });
        } else {
            appListView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            paramOne = getArguments().getString(ARG_PARAM1);
            paramTwo = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings_app_list, container, false);
        initViews(view);
        loadApps();
        return view;
    }

    /**
     * Takes a raw List; the task always passes its list of ExternalPlayerModel.
     */
    public static void showAppList(SettingsAppListFragment fragment, List appsList) {
        fragment.setupAppList(appsList);
    }

    /**
     * Returns true only when it consumed the event, so the caller can fall back to default
     * handling.
     */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_UP && activity.getCurrentFocus() != null && activity.getCurrentFocus().getId() == R.id.parent_app_list) {
                // Positions 0 to 5 form the top row of a six-column grid. Position 4 sends focus
                // to the header's back icon, while position 8 returns false and lets the grid move
                // up a row.
                if (selectedPosition < 6) {
                    activity.headerView.backIcon.requestFocus();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests the FLAG_SYSTEM bit of the application flags, e.g. flags with that bit set give true
     * whatever other bits are set.
     */
    public final boolean isSystemApp(ApplicationInfo pkgInfo) {
        return (pkgInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    @SuppressLint("StaticFieldLeak")
    public class AppListLoadTask extends BackgroundTask<Void, Void> {
        public List<ExternalPlayerModel> apps;

        @Override
        public void onStart2() {
            super.onStart2();
            getAppListView(SettingsAppListFragment.this).setVisibility(View.GONE);
            getProgressBar(SettingsAppListFragment.this).setVisibility(View.VISIBLE);
            // Focus goes to the progress bar while the grid is hidden.
            getProgressBar(SettingsAppListFragment.this).requestFocus();

        }

        @Override
        @RequiresApi(api = Build.VERSION_CODES.O)
        public Void process(Void... params) {
            // Any failure during the query is only logged, so onResult still runs with whatever
            // apps holds. That may be a partial or empty list.
            try {
                queryLauncherApps();
            } catch (Exception e) {
                UtilMethods.logDebug("field1234_ee", String.valueOf(e));
            }
            return null;
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        private void queryLauncherApps() {
            // Assigned before anything that can throw, so onResult never sees a null list once
            // this method has started.
            apps = new ArrayList<>();
            PackageManager packageManager = getSettingsActivity(SettingsAppListFragment.this).getPackageManager();
            // A MAIN action with the LAUNCHER category matches the activities shown in a
            // home-screen launcher. A package with several such activities appears once per
            // activity.
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            List pkgApps = packageManager.queryIntentActivities(mainIntent, 0);
            // Sorts by the label each entry shows, so the grid is alphabetical by display name.
            Collections.sort(pkgApps, new ResolveInfo.DisplayNameComparator(packageManager));
            for (int i = 0; i < pkgApps.size(); i++) {
                ResolveInfo pkgAppsInfo = (ResolveInfo) pkgApps.get(i);
                UtilMethods.logDebug("field1234_", String.valueOf(pkgAppsInfo.activityInfo.packageName));
                ExternalPlayerModel model = new ExternalPlayerModel();
                String app_name = pkgAppsInfo.loadLabel(packageManager).toString();
                String app_packagename = pkgAppsInfo.activityInfo.packageName;
                model.setPlayer_name(app_name);
                model.setPlayer_package_name(app_packagename);
                apps.add(model);
            }

        }

        @Override
        public void onResult(Void aVoid) {
            super.onResult(aVoid);
            // Runs after process. The progress bar is hidden here, and setupAppList then decides
            // whether the grid becomes visible.
            getProgressBar(SettingsAppListFragment.this).setVisibility(View.GONE);
            showAppList(SettingsAppListFragment.this, apps);
        }
    }

    /**
     * Static helpers let the anonymous listener and the inner task read and write this fragment's
     * fields.
     */
    public static void setSelectedPosition(SettingsAppListFragment fragment, int position) {
        fragment.selectedPosition = position;
    }

    public static VerticalGridView getAppListView(SettingsAppListFragment fragment) {
        return fragment.appListView;
    }

    public static ProgressBar getProgressBar(SettingsAppListFragment fragment) {
        return fragment.progressBar;
    }

    public static SettingsFragmentActivity getSettingsActivity(SettingsAppListFragment fragment) {
        return fragment.activity;
    }
}
