/*
 * Loads private menu entries from PlaylistRepository in MenuLoadTask and shows them in a
 * six-column grid, or shows the error text when there are none. Clicking an entry tries to launch
 * the app by its package name. If that throws, Fire TV devices download the entry's URL through
 * ApkDownloader, while other devices open the URL with an ACTION_VIEW intent. The downloader is
 * kept in a field so permission results that reach the fragment can be forwarded to it. onCreate
 * must set mHostActivity before the view, the task and the click handlers use it.
 */
package com.zalnotec.androidx.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bigsmoke.main.player.R;
import com.quavetia.networking.BackgroundTask;
import com.zalnotec.androidx.videoplayer.activities.SettingsFragmentActivity;
import com.zalnotec.androidx.videoplayer.database.PlaylistRepository;
import com.zalnotec.androidx.videoplayer.models.PrivateMenuModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;

import java.util.List;

import app.helper.CommonMethods;
import app.helper.ApkDownloader;
import app.helper.DialogCallbacks;

import adapters.PrivateMenuAdapter;

public class SettingsPrivateMenuListFragment extends Fragment {
    public static final String ARG_PARAM1 = "param1";
    public static final String ARG_PARAM2 = "param2";

    /**
     * System feature name passed to hasSystemFeature to tell Fire TV devices apart from others.
     */
    public static final String FIRE_TV_FEATURE = "amazon.hardware.fire_tv";

    public String menuTag;
    public String extraArg;
    public SettingsFragmentActivity mHostActivity;
    public VerticalGridView gridView;
    public ProgressBar progressBar;
    public TextView errorText;
    public ApkDownloader downloader;

    public SettingsPrivateMenuListFragment() {
        // Required empty public constructor
    }

    /**
     * The two strings are stored in the arguments bundle and read back as menuTag and extraArg in
     * onCreate.
     */
    public static SettingsPrivateMenuListFragment newInstance(String param1, String param2) {
        SettingsPrivateMenuListFragment fragment = new SettingsPrivateMenuListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHostActivity = (SettingsFragmentActivity) getActivity();
        if (getArguments() != null) {
            menuTag = getArguments().getString(ARG_PARAM1);
            extraArg = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_settings_private_menu, container, false);
        bindViews(mView);
        loadPrivateMenu();
        UtilMethods.log("isBrowser_Available", String.valueOf(isBrowserAvailable()));
        return mView;
    }

    private void bindViews(View view) {
        gridView = view.findViewById(R.id.recycler_app_list);
        progressBar = view.findViewById(R.id.progressBar);
        errorText = view.findViewById(R.id.text_error);
    }

    private void loadPrivateMenu() {
        new MenuLoadTask().execute();
    }

    /**
     * A null list and an empty list take the same path: the grid is hidden and errorText is shown.
     */
    private void showMenuItems(final List<PrivateMenuModel> menuItems) {
        if (menuItems != null && menuItems.size() > 0) {
            gridView.setVisibility(View.VISIBLE);

            PrivateMenuAdapter appsListAdapter = new PrivateMenuAdapter(mHostActivity, menuItems, new PrivateMenuAdapter.AppListener() {
                @Override
                public void onItemClick(PrivateMenuAdapter.AppViewHolder holder, int p) {
                    PrivateMenuModel privateMenuModel = menuItems.get(p);
                    try {
                        // If the package has no launch activity, the intent is null and
                        // startActivity throws, which sends control to the fallback in the catch
                        // block.
                        Intent openIntent = mHostActivity.getPackageManager().getLaunchIntentForPackage(privateMenuModel.getAddition_app_pkg());
                        mHostActivity.startActivity(openIntent);
                    } catch (Exception e) {
                        if (mHostActivity.getPackageManager().hasSystemFeature(FIRE_TV_FEATURE)) {
                            downloadUrl(privateMenuModel.getAddition_app_url());
                        } else {
                            try {
                                // If the URL cannot be parsed into anything a viewer handles,
                                // startActivity throws (for example ActivityNotFoundException),
                                // and the inner catch shows a toast.
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(privateMenuModel.getAddition_app_url()));
                                mHostActivity.startActivity(browserIntent);
                            } catch (Exception e1) {
                                Toast.makeText(mHostActivity, "Unable to open this app or link", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }

                @Override
                public void onItemLongClick(PrivateMenuAdapter.AppViewHolder holder, int p) {
                }
            });

            // Both branches give six columns. On a television the leanback grid's own column count
            // is set; elsewhere a six-span GridLayoutManager replaces its layout.
            if (CommonMethods.isTelevision(mHostActivity)) {
                gridView.setNumColumns(6);
            } else {
                gridView.setLayoutManager(new GridLayoutManager(mHostActivity, 6));
            }

            gridView.setAdapter(appsListAdapter);
        } else {
            gridView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * onStart2 hides the grid and error text and shows the progress bar. process fetches the
     * entries into menuItems, and onResult hides the progress bar and passes menuItems to
     * showMenuItems.
     */
    @SuppressLint("StaticFieldLeak")
    public class MenuLoadTask extends BackgroundTask<Void, Void> {
        public List<PrivateMenuModel> menuItems;

        @Override
        public void onStart2() {
            super.onStart2();
            gridView.setVisibility(View.GONE);
            errorText.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            // Focus moves to the progress bar while the grid and error text are gone.
            progressBar.requestFocus();
        }

        @RequiresApi(api = Build.VERSION_CODES.O)
        @Override
        public Void process(Void... params) {
            menuItems = PlaylistRepository.initInstance(mHostActivity).getPrivateMenus();
            return null;
        }

        @Override
        public void onResult(Void result) {
            super.onResult(result);
            progressBar.setVisibility(View.GONE);
            showMenuItems(menuItems);
        }
    }

    /**
     * Returns true when some installed activity can handle a VIEW intent for an https URI.
     */
    public final boolean isBrowserAvailable() {
        Uri uri = Uri.parse("https://");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(mHostActivity.getPackageManager()) != null;
    }

    private void downloadUrl(String url) {
        // The new downloader is stored in the field so onRequestPermissionsResult can reach it.
        // Cancelling its dialog does nothing here.
        downloader = new ApkDownloader(mHostActivity, url, false, null, 0, new DialogCallbacks.OnDialogCancelListener() {
            @Override
            public void onCancel() {
            }
        }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Until a Fire TV click has created a downloader, permission results go only to the
        // superclass.
        if (downloader != null)
            downloader.handlePermissionResult(requestCode, permissions, grantResults);
    }
}
