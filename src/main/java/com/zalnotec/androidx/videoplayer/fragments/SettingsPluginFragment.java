/*
 * Loads a plugin list from PlaylistRepository in a background task and shows it in a vertical
 * RecyclerView. Clicking a row hands an installed plugin's package to the uninstall callback, or
 * picks an install type for a missing one and hands it to the install callback. newInstance keeps
 * both callbacks and the required app name in static fields, so every instance shares whatever the
 * latest call set. onCreate caches the host activity, which bindViews, the adapter and the
 * repository lookup all use, so it must run before onCreateView.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.plugins.PluginsModel;

import java.util.ArrayList;
import java.util.List;

import app.helper.CommonMethods;

import app.callback.BackgroundAdapter;

import adapters.PluginsAdapter;

public class SettingsPluginFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsPluginFragment";
    public SettingsFragmentActivity activity;
    public static String requiredApp;
    public static UninstallCallback uninstallCallback;
    public static final String ARG_TAG = "req_tag";
    public RecyclerView recyclerView;
    public PluginsAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<PluginsModel> plugins = new ArrayList<>();
    public static BackgroundAdapter pluginAdapterRef;
    public static InstallCallback installCallback;

    public SettingsPluginFragment() {
    }

    /**
     * Only the tag goes into the arguments bundle, so only it is restored when the fragment is
     * recreated. The callbacks and req_app overwrite the shared static fields on each call.
     */
    public static SettingsPluginFragment newInstance(String tag, InstallCallback installCallback, UninstallCallback uninstallCallback, String req_app) {
        SettingsPluginFragment fragment = new SettingsPluginFragment();
        SettingsPluginFragment.installCallback = installCallback;
        SettingsPluginFragment.uninstallCallback = uninstallCallback;
        requiredApp = req_app;
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        fragment.setArguments(args);
        return fragment;
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rv_plugin);
        // The layout manager takes the cached activity as its context, which is null unless
        // onCreate has already run.
        layoutManager = new LinearLayoutManager(activity);
    }

    public String tag;

    public static UninstallCallback getUninstallCallback() {
        return uninstallCallback;
    }

    public static InstallCallback getInstallCallback() {
        return installCallback;
    }

    public interface UninstallCallback {
        void onUninstall(String pkg_name);
    }

    public interface InstallCallback {
        /**
         * install_type is 1, 2 or 3, as chosen in showPlugins from which of the plugin's URLs are
         * non-empty.
         */
        void onInstall(int install_type, String pkg_name, String apk_url);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a SettingsFragmentActivity, or this cast throws ClassCastException.
        activity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            tag = getArguments().getString(ARG_TAG);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_plugins, container, false);
        bindViews(mView);
        // The list is filled asynchronously, so the RecyclerView gets no adapter until the task's
        // onResult calls showPlugins.
        loadPlugins();
        return mView;
    }

    /**
     * Builds a new adapter over the current plugins field each time it is called. If requiredApp
     * is set, it first shows a toast asking the user to install that app.
     */
    public final void showPlugins() {

        if (requiredApp != null && !requiredApp.equals("")) {  //if activity call this fragment using particular app
            Toast.makeText(activity, "Please install " + requiredApp, Toast.LENGTH_SHORT).show(); //then must install that app
        }

        adapter = new PluginsAdapter(activity, plugins, new PluginsAdapter.PluginClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int p) {
                // p indexes the plugins field as it stands at click time, which is the list the
                // adapter was built with unless setPlugins has replaced it since.
                PluginsModel pluginsAppModel = plugins.get(p);
                String app_pkg = pluginsAppModel.getPkg_name();

                // Clicks are ignored while the fragment has no context, for example after it has
                // been detached.
                if (getContext() != null) {
                    if (CommonMethods.isAppInstalled(activity, app_pkg)) { //check if app inastalled

                        if (getUninstallCallback() != null) {  // and then call for uninstall plugin

                            getUninstallCallback().onUninstall(app_pkg);
                        }
                    } else if (!CommonMethods.isAppInstalled(activity, app_pkg)) {

                        // Type is picked by URL presence. With both APK and store URLs it sends
                        // type 2, with only the APK URL type 1, and with only the store URL type
                        // 3. Type 3 still forwards the APK URL field. An empty package, or no URLs
                        // at all, falls through to the error toast.
                        if ((app_pkg != null && !app_pkg.equals("")) && !pluginsAppModel.getApk_url().equals("") &&
                                !pluginsAppModel.getPlaystore_url().equals("")
                        ) {

                            if (getInstallCallback() != null) {
                                getInstallCallback().onInstall(2, app_pkg, pluginsAppModel.getApk_url());
                            }

                        } else if ((app_pkg != null && !app_pkg.equals("")) && !pluginsAppModel.getApk_url().equals("")) {

                            if (getInstallCallback() != null) {
                                getInstallCallback().onInstall(1, app_pkg, pluginsAppModel.getApk_url());  //type 1 install aktive
                            }

                        } else if ((app_pkg != null && !app_pkg.equals("")) && !pluginsAppModel.getPlaystore_url().equals("")) {

                            if (getInstallCallback() != null) {
                                getInstallCallback().onInstall(3, app_pkg, pluginsAppModel.getApk_url());
                            }

                        } else {
                            Toast.makeText(activity, "Something Went Wrong...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        // The RecyclerView needs both the adapter and the layout manager before it lays out any
        // rows.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        adapter.notifyDataSetChanged();
    }

    @SuppressLint("StaticFieldLeak")
    private void loadPlugins() {

        // process replaces the plugins field with the repository's list, and onResult then builds
        // the adapter over it through showPlugins.
        BackgroundTask<Void, Void> backgroundTask = new BackgroundTask<Void, Void>() {
            @Override
            public void onResult(Void result) {
                super.onResult(result);

                showPlugins();
            }

            @Override
            public Void process(Void... params) {
                // This assigns a new list reference rather than filling the old one, so the data
                // appears only through the adapter that showPlugins creates afterwards.
                plugins = PlaylistRepository.initInstance(getHostActivity(SettingsPluginFragment.this)).getPluginsList();
                Log.e(TAG, "doInBackground: pluginsModelArrayList:" + plugins.size());

                return null;
            }
        };
        backgroundTask.execute();
    }

    public static SettingsFragmentActivity getHostActivity(SettingsPluginFragment fragment) {
        return fragment.activity;
    }

    public static List getPlugins(SettingsPluginFragment fragment) {
        return fragment.plugins;
    }

    /**
     * Replacing the list does not update an existing adapter; invokeShowPlugins must be called to
     * rebuild it over the new list.
     */
    public static void setPlugins(SettingsPluginFragment fragment, List plugins) {
        fragment.plugins = plugins;
    }

    public static void invokeShowPlugins(SettingsPluginFragment fragment) {
        fragment.showPlugins();
    }
}
