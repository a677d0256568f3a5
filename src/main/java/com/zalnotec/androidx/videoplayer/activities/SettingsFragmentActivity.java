/*
 * Hosts one settings page at a time: it reads the page tag, title and an optional plugin hint from
 * the launching intent, builds the matching fragment into fragment_container and sets up the
 * shared header to suit that page. The fragment it places is kept in currentFragment, which
 * onActivityResult, onBackPressed and onKeyDown read so that some pages see results, back presses
 * and key events first. The plugin page gets handleInstallAction and uninstallPackage as
 * callbacks, and these start store, APK download or uninstall flows. The results of those flows
 * come back through onActivityResult, which calls refreshActivity to reopen this activity on the
 * plugin page (tag 12) and close the current one.
 */
package com.zalnotec.androidx.videoplayer.activities;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.activity.BaseActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.common.Analytics2;
import app.common.RequestNames;
import app.helper.ApkDownloader;
import app.helper.DialogCallbacks;
import app.helper.DialogUtils;
import org.jetbrains.annotations.NotNull;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.MyApplication;
import com.zalnotec.androidx.videoplayer.fragments.SettingAddExternalPlayerFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingPrivacyConsentFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingSubProfileFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingThemesFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsAccountInfo;
import com.zalnotec.androidx.videoplayer.fragments.SettingsAppListFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsClearCatchFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsDeviceTypeFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsGeneralFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsInAppPurchaseFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsLanguageFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsLiveChatSupportFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsParentalControlFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPlayerSelectionFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPluginFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsPrivateMenuListFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsRefreshDataFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsShareScreenFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsSpeedTestFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsStreamFormatFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsSupportusFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsTimeFormatFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsUpdateFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsVpnFragment;
import com.zalnotec.androidx.videoplayer.fragments.SettingsWebViewFragment;
import com.zalnotec.androidx.videoplayer.models.ConnectionInfoModel;
import com.zalnotec.androidx.videoplayer.models.RemoteConfigModel;
import com.zalnotec.androidx.videoplayer.utils.UtilMethods;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

public class SettingsFragmentActivity extends BaseActivity {
    public static final String TAG11 = "SettingsFragmentAct";
    /**
     * onRequestPermissionsResult reacts only to this request code, and only with a toast.
     */
    public static final int REQUEST_CODE_PERMISSION = 432;
    /**
     * uninstallPackage passes this code to startActivityForResult, and onActivityResult matches
     * the result against it.
     */
    public static int REQUEST_CODE_UNINSTALL = 1065;
    public SettingsFragmentActivity settingsActivity;
    public RemoteConfigModel remoteConfigModel;
    public PageHeaderView headerView;
    public FragmentManager fragmentManager;
    public String reqName;
    /**
     * The value -1 means no page was requested, and both bindData and loadFragment then skip
     * building a fragment.
     */
    public int reqTag = -1;
    public String reqFor = "";
    /**
     * Only loadFragment sets this field, so it stays null when the tag matches no page; every
     * reader checks for null or uses instanceof.
     */
    public Fragment currentFragment;
    public ConnectionInfoModel connectionInfo;
    public boolean isFromPlayerSelection;

    /**
     * A new downloader is assigned on each call to showApkDownloadDialog.
     */
    public ApkDownloader downloadDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_fragment);
        UtilMethods.setupActivity(SettingsFragmentActivity.this);
        // It refers to this same instance and is used wherever a Context is needed, including the
        // refresh intent.
        settingsActivity = SettingsFragmentActivity.this;

        Analytics2.getInstance().logEvent("ACTIVITY ", "SettingsFragment");
        // initHeaderView has to run before bindData, because bindData calls updateHeader, which
        // dereferences headerView.
        initHeaderView();
        bindData();
    }

    private void showApkDownloadDialog(String url) {
        // The cancel callback is empty, so cancelling the download needs nothing more from this
        // activity.
        downloadDialog = new ApkDownloader(this, url, false, null, 0, new DialogCallbacks.OnDialogCancelListener() {
            @Override
            public void onCancel() {
            }
        }, true);
    }

    private void initHeaderView() {
        headerView = findViewById(R.id.header_view);
    }

    /**
     * This is a static entry point, and the anonymous install-options listener in
     * handleInstallAction calls it with the outer instance.
     */
    public static void openApkDownloadDialog(SettingsFragmentActivity activity, String data) {
        activity.showApkDownloadDialog(data);
    }

    private void updateHeader() {
        headerView.searchIcon.setVisibility(View.GONE);
        headerView.headerMenuIcon.setVisibility(View.GONE);
        // Only the external-player pages (tags 5 and 4) swap the clock and date for an
        // add-new-player action, and every other tag, including -1, shows the clock.
        if (reqTag != -1 && (reqTag == 5 || reqTag == 4)) {
            headerView.timeText.setVisibility(View.GONE);
            headerView.dateText.setVisibility(View.GONE);
            headerView.addViewLayout.setVisibility(View.VISIBLE);
            headerView.addViewText.setText(settingsActivity.getString(R.string.external_player_add_new_player));
        } else {
            headerView.timeText.setVisibility(View.VISIBLE);
            headerView.dateText.setVisibility(View.VISIBLE);
            headerView.addViewLayout.setVisibility(View.GONE);
        }
        headerView.titleText.setText(settingsActivity.getString(R.string.str_dashboard_settings));

        // reqName comes straight from the req_name extra and can be null when the launcher left it
        // out.
        headerView.preTitleText.setText(reqName);
    }

    private void bindData() {
        fragmentManager = getSupportFragmentManager();

        reqName = getIntent().getStringExtra("req_name");
        // A missing req_tag gives -1, so no fragment is loaded and the container stays empty.
        reqTag = getIntent().getIntExtra("req_tag", -1);
        reqFor = getIntent().getStringExtra("reqfor");

        Log.e(TAG11, "bindData:reqfor: " + reqFor);
        Log.e(TAG11, "bindData:req_tagnew: " + reqTag);
        // This has to come after reqName and reqTag are read, since updateHeader uses both of
        // them.
        updateHeader();
        connectionInfo = getIntent().getParcelableExtra("connectionInfoModel");
        remoteConfigModel = MyApplication.getRemoteConfig();

        isFromPlayerSelection = getIntent().getBooleanExtra("isFromPlayerSelection", false);
        // Everything loadFragment or its fragments may read, such as reqFor and connectionInfo,
        // has been set above before this point.
        if (reqTag != -1) {
            loadFragment();
        }
    }

    /**
     * The check passes only when there is exactly one result and it is granted, so an empty array
     * (a cancelled request) or two granted results both give false.
     */
    private boolean isPermissionGranted(int[] grantResults) {
        return grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results go to the share-screen or purchase page first, and the install and uninstall
        // handling below then runs whatever the page did.
        if (currentFragment != null && currentFragment instanceof SettingsShareScreenFragment) {
            ((SettingsShareScreenFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        } else if (currentFragment != null && currentFragment instanceof SettingsInAppPurchaseFragment) {
            ((SettingsInAppPurchaseFragment) currentFragment).onActivityResult(requestCode, resultCode, data);
        }

        // Any result from the store or install request reopens the plugin page with "cancled",
        // whatever resultCode is, so reqfor is not set.
        if (requestCode == SplashActivity.marketRequestCode || requestCode == SplashActivity.installRequestCode) {
            Log.e(TAG11, "onActivityResult: pkg install");
            refreshActivity("cancled");
        } else if (requestCode == REQUEST_CODE_UNINSTALL) {
            // RESULT_OK and RESULT_FIRST_USER both pass a value other than "cancled", so the
            // reopened page gets reqfor set to "Recording Plugin", while any other result code
            // leaves the activity as it is.
            if (resultCode == RESULT_OK) {
                refreshActivity("ok");
                // User accepted the (un)install
                Log.e(TAG11, "onActivityResult: user accepted the (un)install");
            } else if (resultCode == RESULT_CANCELED) {
                refreshActivity("cancled");
                // User canceled the (un)install
                Log.e(TAG11, "onActivityResult: user canceled the (un)install");
            } else if (resultCode == RESULT_FIRST_USER) {
                refreshActivity("fuser");
                // Failed to (un)install
                Log.e(TAG11, "onActivityResult: failed to (un)install");
            }
        }
        // The superclass sees the result only after the forwarding and any refresh have run.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The external player page may consume the back press itself
        if (currentFragment instanceof SettingAddExternalPlayerFragment
                && ((SettingAddExternalPlayerFragment) currentFragment).handleBackPressed()) {
            return;
        }
        // Back never goes to a previous page inside this activity; it closes the whole settings
        // screen.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull @NonNull String[] permissions, @NotNull @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CODE_PERMISSION) {
            if (isPermissionGranted(grantResults)) {
                Toast.makeText(settingsActivity, "Permission granted", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void loadFragment() {
        if (reqTag != -1) {
            // The transaction is begun before a page is chosen, but it is committed only if a
            // fragment was built.
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            // req_tag selects the settings page to show
            if (5 == reqTag) {
                // For example, req_tag 5 places the add-external-player page and req_tag 4 the
                // player-selection page, and these are the two tags for which updateHeader shows
                // the add action.
                currentFragment = SettingAddExternalPlayerFragment.newInstance("", "");
            } else if (4 == reqTag) {
                currentFragment = SettingsPlayerSelectionFragment.newInstance("", "");
            } else if (3 == reqTag) {
                currentFragment = SettingsParentalControlFragment.newInstance("", "");
            } else if (7 == reqTag) {
                currentFragment = SettingsTimeFormatFragment.newInstance("req_tag");
            } else if (2 == reqTag) {
                currentFragment = SettingsStreamFormatFragment.newInstance("");
            } else if (1 == reqTag) {
                currentFragment = SettingsAccountInfo.newInstance("req_tag");
            } else if (9 == reqTag) {
                currentFragment = SettingsLanguageFragment.newInstance("req_tag");
            } else if (8 == reqTag) {
                currentFragment = SettingsClearCatchFragment.newInstance("req_tag");
            } else if (19 == reqTag) {
                currentFragment = SettingsVpnFragment.newInstance("", "");
            } else if (20 == reqTag) {
                currentFragment = SettingsInAppPurchaseFragment.newInstance("req_tag");
            } else if (10 == reqTag || 21 == reqTag) {
                // Tags 10 and 21 share one web view page, and the tag is handed to it so it can
                // tell the two apart.
                currentFragment = SettingsWebViewFragment.newInstance(reqTag);
            } else if (11 == reqTag) {
                currentFragment = SettingsSupportusFragment.newInstance("req_tag");
            } else if (13 == reqTag) {
                currentFragment = SettingsUpdateFragment.newInstance("req_tag");
            } else if (6 == reqTag) {
                currentFragment = SettingsShareScreenFragment.newInstance("req_tag", "");
            } else if (14 == reqTag) {
                currentFragment = SettingsSpeedTestFragment.newInstance("req_tag", "");
            } else if (15 == reqTag) {
                currentFragment = SettingsGeneralFragment.newInstance("req_tag", "");
            } else if (16 == reqTag) {
                currentFragment = SettingsDeviceTypeFragment.newInstance("req_tag");
            } else if (22 == reqTag) {
                currentFragment = SettingsAppListFragment.newInstance("req_tag", "");
            } else if (23 == reqTag) {
                currentFragment = SettingsPrivateMenuListFragment.newInstance("req_tag", "");
            } else if (17 == reqTag) {
                currentFragment = SettingsRefreshDataFragment.newInstance("req_tag");
            } else if (18 == reqTag) {
                currentFragment = SettingsLiveChatSupportFragment.newInstance("req_tag");
            } else if (24 == reqTag) {
                currentFragment = SettingThemesFragment.newInstance("req_tag", "");
            } else if (25 == reqTag) {
                currentFragment = SettingSubProfileFragment.newInstance("req_tag", "");
            } else if (27 == reqTag) {
                currentFragment = SettingPrivacyConsentFragment.newInstance("req_tag", "");
            } else if (12 == reqTag) {
                // The plugin page is the only one given callbacks: an install callback that takes
                // an action, a package and data, and an uninstall callback that takes a package;
                // it also gets reqFor, which refreshActivity sets.
                currentFragment = SettingsPluginFragment.newInstance("req_tag",
                        (data1, data2, data3) -> handleInstallAction(data1, data2, data3),
                        this::uninstallPackage,reqFor);
            }
            if (currentFragment != null) {
                // The fragment is tagged with reqName, which may be null.
                transaction.replace(R.id.fragment_container, currentFragment,reqName);
                transaction.commit();
            }
        }
    }

    // Reopens the plugin page after an install or uninstall
    public final void refreshActivity(String cancled) {
        Log.e(TAG11, "refreshAcivity:cancled: " + cancled);
        // A fresh instance is opened on the plugin page instead of reloading the fragment in
        // place.
        Intent intentRefresh = new Intent(settingsActivity, SettingsFragmentActivity.class);
        intentRefresh.putExtra("req_name", RequestNames.SETTINGS_PLUGIN_NAME);
        intentRefresh.putExtra("req_tag", 12);
        // For example, "ok" or "fuser" adds reqfor "Recording Plugin", while "cancled" adds
        // nothing, so getStringExtra gives null for reqFor in the new instance.
        if (!cancled.equals("cancled")) {
            intentRefresh.putExtra("reqfor", "Recording Plugin");
        }
        // connectionInfo is passed along so the reopened page keeps the same connection.
        intentRefresh.putExtra("connectionInfoModel", settingsActivity.connectionInfo);
        startActivity(intentRefresh);
        // Finishing after the start leaves only the new instance on the back stack.
        finish();
    }

    /**
     * Action 1 shows the APK download for data, action 2 lets the user pick between the store and
     * the download, and action 3 opens the store for pkgApp directly; any other action does
     * nothing.
     */
    public final void handleInstallAction(int action, String pkgApp, String data) {
        switch (action) {
            case 1:
                showApkDownloadDialog(data);
                break;
            case 2:
                DialogUtils.showInstallOptionsDialog(this, new DialogCallbacks.OnDialogIndexListener() {
                    @Override
                    public void onIndexSelected(Dialog dialog, int update_type) {
                        // Choice 1 opens the store, choice 2 starts the APK download, and any
                        // other index does nothing.
                        if (update_type == 1) {
                            try {
                                // The market: link needs an installed store app, and when none can
                                // handle it the ActivityNotFoundException falls back to the web
                                // store page with the same request code.
                                startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + pkgApp)), SplashActivity.marketRequestCode);
                            } catch (ActivityNotFoundException anfe) {
                                startActivityForResult(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + pkgApp)), SplashActivity.marketRequestCode);
                            }
                        } else if (update_type == 2) {
                            openApkDownloadDialog(SettingsFragmentActivity.this, data);
                        }
                    }

                    @Override
                    public void onIndexCancelled(Dialog dialog) {
                    }
                });
                break;
            case 3:
                try {
                    // Both the market: link and the web fallback use marketRequestCode, so
                    // onActivityResult reopens the plugin page after either one.
                    startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + pkgApp)), SplashActivity.marketRequestCode);
                } catch (ActivityNotFoundException anfe) {
                    startActivityForResult(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + pkgApp)), SplashActivity.marketRequestCode);
                }
                break;
        }

    }


    public final void uninstallPackage(String packageName) {
        // ACTION_DELETE on a package: URI asks the system to uninstall that package.
        Intent intent = new Intent(Intent.ACTION_DELETE);
        intent.setData(Uri.parse("package:" + packageName));
        // EXTRA_RETURN_RESULT asks for a result code, which onActivityResult turns into "ok",
        // "cancled" or "fuser".
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);

        startActivityForResult(intent, REQUEST_CODE_UNINSTALL);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (currentFragment != null && currentFragment instanceof SettingsAppListFragment) {
            // The app-list page gets the first chance at each key, and only keys it does not
            // consume go on to the default handling.
            if (((SettingsAppListFragment) currentFragment).handleKeyEvent(keyCode, event)) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
