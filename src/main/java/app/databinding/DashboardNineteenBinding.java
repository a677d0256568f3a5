/*
 * Builds a typed holder for the views of the fragment_dashboard_nineteen layout, so callers reach
 * each child through a field instead of repeated id lookups. A caller uses inflate to create the
 * view tree, and inflate passes the tree to bind. bind resolves nineteen child views by id in a
 * fixed order and stops at the first one that is absent. When every lookup succeeds, bind hands
 * the views and the FrameLayout root to the constructor, which stores them in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

/**
 * Once built, the binding cannot change: every field is final and is assigned only in the
 * constructor. The binding therefore keeps the views found when bind ran and does not follow views
 * that are later replaced in the tree.
 */
public final class DashboardNineteenBinding implements ViewBinding {
    /**
     * This is the same object that bind received, cast to FrameLayout, so it is the layout's own
     * root and never the parent that inflate was given.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView appLogo;

    @NonNull
    public final FrameLayout flExpiry;

    /**
     * A guideline is only a positioning aid, but bind still treats it as required, so removing it
     * from the layout makes bind throw.
     */
    @NonNull
    public final Guideline frameTopNavGuidelineLogo;

    @NonNull
    public final ImageView icAds;

    @NonNull
    public final ImageView ivAppList;

    @NonNull
    public final ImageView ivLockAppList;

    @NonNull
    public final ImageView ivLogout;

    @NonNull
    public final ImageView ivNotification;

    @NonNull
    public final ImageView ivRadio;

    @NonNull
    public final ImageView ivRefresh;

    @NonNull
    public final ImageView ivReminderList;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivSwitchAccount;

    @NonNull
    public final ImageView ivWifi;

    @NonNull
    public final LinearLayout llHeaderItem;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatTextView txtExpiryTitle;

    /**
     * Stores the arguments without checking them. Only bind guarantees that each argument is
     * non-null, so code calling this constructor directly must supply real views itself.
     */
    public DashboardNineteenBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
            @NonNull FrameLayout flExpiry, @NonNull Guideline frameTopNavGuidelineLogo,
            @NonNull ImageView icAds, @NonNull ImageView ivAppList,
            @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
            @NonNull ImageView ivNotification, @NonNull ImageView ivRadio,
            @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList,
            @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
            @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
            @NonNull LinearLayout llHeaderItem, @NonNull LinearLayout llTime,
            @NonNull ProgressBar progressBar, @NonNull AppCompatTextView txtExpiryTitle) {
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.flExpiry = flExpiry;
        this.frameTopNavGuidelineLogo = frameTopNavGuidelineLogo;
        this.icAds = icAds;
        this.ivAppList = ivAppList;
        this.ivLockAppList = ivLockAppList;
        this.ivLogout = ivLogout;
        this.ivNotification = ivNotification;
        this.ivRadio = ivRadio;
        this.ivRefresh = ivRefresh;
        this.ivReminderList = ivReminderList;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.ivSwitchAccount = ivSwitchAccount;
        this.ivWifi = ivWifi;
        this.llHeaderItem = llHeaderItem;
        this.llTime = llTime;
        this.progressBar = progressBar;
        this.txtExpiryTitle = txtExpiryTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardNineteenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardNineteenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the inflater returns the layout root rather than the parent. A non-null
        // parent is still used here to build the root's layout params.
        View root = inflater.inflate(R.layout.fragment_dashboard_nineteen, parent, false);
        // The view is attached by hand so that bind always receives the layout root. Passing true
        // together with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardNineteenBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The only way to leave this block without returning is a break, so the code after it runs
        // only when a view is missing.
        missingId: {
            id = R.id.app_logo;
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.flExpiry;
            FrameLayout flExpiry = ViewBindings.findChildViewById(rootView, id);
            if (flExpiry == null) {
                break missingId;
            }

            id = R.id.frame_top_nav_guideline_logo;
            Guideline frameTopNavGuidelineLogo = ViewBindings.findChildViewById(rootView, id);
            if (frameTopNavGuidelineLogo == null) {
                break missingId;
            }

            id = R.id.icAds;
            ImageView icAds = ViewBindings.findChildViewById(rootView, id);
            if (icAds == null) {
                break missingId;
            }

            id = R.id.iv_app_list;
            ImageView ivAppList = ViewBindings.findChildViewById(rootView, id);
            if (ivAppList == null) {
                break missingId;
            }

            id = R.id.iv_lock_app_list;
            ImageView ivLockAppList = ViewBindings.findChildViewById(rootView, id);
            if (ivLockAppList == null) {
                break missingId;
            }

            id = R.id.iv_logout;
            ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
            if (ivLogout == null) {
                break missingId;
            }

            id = R.id.ivNotification;
            ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
            if (ivNotification == null) {
                break missingId;
            }

            id = R.id.iv_radio;
            ImageView ivRadio = ViewBindings.findChildViewById(rootView, id);
            if (ivRadio == null) {
                break missingId;
            }

            id = R.id.iv_refresh;
            ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.iv_reminder_list;
            ImageView ivReminderList = ViewBindings.findChildViewById(rootView, id);
            if (ivReminderList == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_switch_account;
            ImageView ivSwitchAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchAccount == null) {
                break missingId;
            }

            id = R.id.iv_wifi;
            ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivWifi == null) {
                break missingId;
            }

            id = R.id.llHeaderItem;
            LinearLayout llHeaderItem = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderItem == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.txtExpiryTitle;
            AppCompatTextView txtExpiryTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtExpiryTitle == null) {
                break missingId;
            }

            // Reached only after all nineteen lookups succeed. The cast throws a
            // ClassCastException if rootView is not a FrameLayout.
            return new DashboardNineteenBinding((FrameLayout) rootView, appLogo, flExpiry,
                    frameTopNavGuidelineLogo, icAds, ivAppList, ivLockAppList, ivLogout,
                    ivNotification, ivRadio, ivRefresh, ivReminderList, ivSearch, ivSetting,
                    ivSwitchAccount, ivWifi, llHeaderItem, llTime, progressBar, txtExpiryTitle);
        }
        // id still holds the value set just before the failed lookup, so only the first missing
        // view is reported. For example, if both iv_radio and iv_wifi are absent, the message
        // names iv_radio because it is checked first. getResourceName turns the number into the
        // full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is thrown as a NullPointerException, so code that catches that type will
        // also catch a layout that lacks a required id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
