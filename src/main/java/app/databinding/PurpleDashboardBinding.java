/*
 * Holds typed references to every view of the fragment_purple_dashboard layout, so callers can
 * reach them without their own lookups. The inflate overloads build the view tree from that
 * layout, can attach it to a parent, and pass the root to bind. bind finds each of the forty-five
 * child views by id and hands them all to the constructor. Binding is all-or-nothing: the first
 * required id that is absent stops the lookups and raises a NullPointerException naming that id,
 * so no partly filled instance is ever returned. The resulting object only exposes, through its
 * final fields and getRoot, the views that bind found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

/**
 * ViewBinding implementation for {@code fragment_purple_dashboard.xml}.
 */
public final class PurpleDashboardBinding implements ViewBinding {

    /**
     * Root of the inflated layout, returned by getRoot; bind casts the view it receives to
     * FrameLayout, so a root of any other class fails with ClassCastException after every child
     * lookup has succeeded but before the constructor runs.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * The twelve ImageView fields from here through ivWifi, like every view field below, are
     * public final and assigned once in the constructor; when the object comes from bind, each one
     * is a descendant found by its layout id and is never null.
     */
    @NonNull
    public final ImageView appLogo;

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

    /**
     * Fifteen LinearLayout references follow, from llCatchUp to llVpn; bind looks them up in this
     * same declaration order, so a missing one is reported only if every ImageView above was
     * found.
     */
    @NonNull
    public final LinearLayout llCatchUp;

    @NonNull
    public final LinearLayout llEpg;

    @NonNull
    public final LinearLayout llFavourite;

    @NonNull
    public final LinearLayout llLivetv;

    @NonNull
    public final LinearLayout llMovies;

    @NonNull
    public final LinearLayout llMultiScreen;

    @NonNull
    public final LinearLayout llRecent;

    @NonNull
    public final LinearLayout llRecording;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final LinearLayout llSeries;

    @NonNull
    public final LinearLayout llSettings;

    @NonNull
    public final LinearLayout llTickerinfo;

    @NonNull
    public final LinearLayout llTime;

    @NonNull
    public final LinearLayout llUpgradeToPremium;

    @NonNull
    public final LinearLayout llVpn;

    /**
     * The only RelativeLayout in the binding; bind resolves it from R.id.rl_tickerinfo, separately
     * from llTickerinfo, which comes from R.id.ll_tickerinfo, so both ids must exist in the
     * layout.
     */
    @NonNull
    public final RelativeLayout rlTickerinfo;

    /**
     * Sixteen TextView fields run from here to txtTickertitle; each must be a TextView or a
     * subclass, because the lookup in bind assigns its result to a variable of that type.
     */
    @NonNull
    public final TextView tvAccountName;

    @NonNull
    public final TextView tvExpireDate;

    @NonNull
    public final TextView txtLabelExpDate;

    @NonNull
    public final TextView txtLableCatchup;

    @NonNull
    public final TextView txtLableEpg;

    @NonNull
    public final TextView txtLableFav;

    @NonNull
    public final TextView txtLableHis;

    @NonNull
    public final TextView txtLableLivetv;

    @NonNull
    public final TextView txtLableMultiscreen;

    @NonNull
    public final TextView txtLableRecording;

    @NonNull
    public final TextView txtLableSearch;

    @NonNull
    public final TextView txtLableSeries;

    @NonNull
    public final TextView txtLableSetting;

    @NonNull
    public final TextView txtLableVod;

    @NonNull
    public final TextView txtLableVpn;

    @NonNull
    public final TextView txtTickertitle;

    /**
     * Declared as MarqueeView rather than TextView; the lookup in bind assigns to this type, so
     * the view carrying R.id.txttickertext must be that class or a subclass, otherwise the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final MarqueeView txttickertext;

    /**
     * Stores each argument as given without checking it; the NonNull annotations are only hints
     * for tools. A caller that bypasses bind must itself supply real views in exactly this
     * parameter order, since many neighbouring parameters share a type and a swap would still
     * compile.
     */
    public PurpleDashboardBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView appLogo,
            @NonNull ImageView ivAppList,
            @NonNull ImageView ivLockAppList,
            @NonNull ImageView ivLogout,
            @NonNull ImageView ivNotification,
            @NonNull ImageView ivRadio,
            @NonNull ImageView ivRefresh,
            @NonNull ImageView ivReminderList,
            @NonNull ImageView ivSearch,
            @NonNull ImageView ivSetting,
            @NonNull ImageView ivSwitchAccount,
            @NonNull ImageView ivWifi,
            @NonNull LinearLayout llCatchUp,
            @NonNull LinearLayout llEpg,
            @NonNull LinearLayout llFavourite,
            @NonNull LinearLayout llLivetv,
            @NonNull LinearLayout llMovies,
            @NonNull LinearLayout llMultiScreen,
            @NonNull LinearLayout llRecent,
            @NonNull LinearLayout llRecording,
            @NonNull LinearLayout llSearch,
            @NonNull LinearLayout llSeries,
            @NonNull LinearLayout llSettings,
            @NonNull LinearLayout llTickerinfo,
            @NonNull LinearLayout llTime,
            @NonNull LinearLayout llUpgradeToPremium,
            @NonNull LinearLayout llVpn,
            @NonNull RelativeLayout rlTickerinfo,
            @NonNull TextView tvAccountName,
            @NonNull TextView tvExpireDate,
            @NonNull TextView txtLabelExpDate,
            @NonNull TextView txtLableCatchup,
            @NonNull TextView txtLableEpg,
            @NonNull TextView txtLableFav,
            @NonNull TextView txtLableHis,
            @NonNull TextView txtLableLivetv,
            @NonNull TextView txtLableMultiscreen,
            @NonNull TextView txtLableRecording,
            @NonNull TextView txtLableSearch,
            @NonNull TextView txtLableSeries,
            @NonNull TextView txtLableSetting,
            @NonNull TextView txtLableVod,
            @NonNull TextView txtLableVpn,
            @NonNull TextView txtTickertitle,
            @NonNull MarqueeView txttickertext) {
        // Plain field assignments; no view is looked up or changed here, so constructing a binding
        // has no effect on the view tree.
        this.rootView = rootView;
        this.appLogo = appLogo;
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
        this.llCatchUp = llCatchUp;
        this.llEpg = llEpg;
        this.llFavourite = llFavourite;
        this.llLivetv = llLivetv;
        this.llMovies = llMovies;
        this.llMultiScreen = llMultiScreen;
        this.llRecent = llRecent;
        this.llRecording = llRecording;
        this.llSearch = llSearch;
        this.llSeries = llSeries;
        this.llSettings = llSettings;
        this.llTickerinfo = llTickerinfo;
        this.llTime = llTime;
        this.llUpgradeToPremium = llUpgradeToPremium;
        this.llVpn = llVpn;
        this.rlTickerinfo = rlTickerinfo;
        this.tvAccountName = tvAccountName;
        this.tvExpireDate = tvExpireDate;
        this.txtLabelExpDate = txtLabelExpDate;
        this.txtLableCatchup = txtLableCatchup;
        this.txtLableEpg = txtLableEpg;
        this.txtLableFav = txtLableFav;
        this.txtLableHis = txtLableHis;
        this.txtLableLivetv = txtLableLivetv;
        this.txtLableMultiscreen = txtLableMultiscreen;
        this.txtLableRecording = txtLableRecording;
        this.txtLableSearch = txtLableSearch;
        this.txtLableSeries = txtLableSeries;
        this.txtLableSetting = txtLableSetting;
        this.txtLableVod = txtLableVod;
        this.txtLableVpn = txtLableVpn;
        this.txtTickertitle = txtTickertitle;
        this.txttickertext = txttickertext;
    }

    /**
     * Inflates with no parent: the root gets no layout parameters from a container and is not
     * attached, so the caller must add getRoot to a hierarchy itself.
     */
    @NonNull
    public static PurpleDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step; parent may be null only while attachToParent
     * is false, because attaching calls addView on it directly.
     */
    @NonNull
    public static PurpleDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false for attachment, so the returned root is the inflated layout itself
        // rather than the parent; a non-null parent still lets the inflater generate layout
        // parameters for the root.
        View root = inflater.inflate(R.layout.fragment_purple_dashboard, parent, false);
        // Attachment is done here by hand, after inflation, which keeps root pointing at the
        // layout so that bind receives the FrameLayout and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attachment, so when a view is missing the exception is thrown
        // with the root already added to parent.
        return bind(root);
    }

    /**
     * Resolves every required child of rootView and builds the binding, or throws if any is
     * absent; it can also wrap a view tree inflated elsewhere, as long as all forty-five ids sit
     * beneath a FrameLayout root.
     */
    @NonNull
    public static PurpleDashboardBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up; each step writes it before searching, so when
        // the block is left early it still names the view that was not found.
        int id;
        // A labeled block stands in for forty-five nested ifs or repeated throws: any failed
        // lookup does break missingId, skipping the constructor call and falling through to the
        // single error path below the block.
        missingId:
        {
            // First lookup; ids are checked strictly in this order, which decides which view is
            // reported when several are absent at once.
            id = R.id.app_logo;
            // findChildViewById searches below rootView and returns null when nothing matches; the
            // result type is inferred from the variable, so a view of the wrong class with this id
            // fails here with ClassCastException, not with the missing-id error.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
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

            id = R.id.ll_catch_up;
            LinearLayout llCatchUp = ViewBindings.findChildViewById(rootView, id);
            if (llCatchUp == null) {
                break missingId;
            }

            // Example: if ll_epg is absent but the thirteen lookups before it succeed, id is left
            // at R.id.ll_epg, the block breaks here, and the thrown message names ll_epg; later
            // views such as ll_favourite are never searched.
            id = R.id.ll_epg;
            LinearLayout llEpg = ViewBindings.findChildViewById(rootView, id);
            if (llEpg == null) {
                break missingId;
            }

            id = R.id.ll_favourite;
            LinearLayout llFavourite = ViewBindings.findChildViewById(rootView, id);
            if (llFavourite == null) {
                break missingId;
            }

            id = R.id.ll_livetv;
            LinearLayout llLivetv = ViewBindings.findChildViewById(rootView, id);
            if (llLivetv == null) {
                break missingId;
            }

            id = R.id.ll_movies;
            LinearLayout llMovies = ViewBindings.findChildViewById(rootView, id);
            if (llMovies == null) {
                break missingId;
            }

            id = R.id.ll_multi_screen;
            LinearLayout llMultiScreen = ViewBindings.findChildViewById(rootView, id);
            if (llMultiScreen == null) {
                break missingId;
            }

            id = R.id.ll_recent;
            LinearLayout llRecent = ViewBindings.findChildViewById(rootView, id);
            if (llRecent == null) {
                break missingId;
            }

            id = R.id.ll_recording;
            LinearLayout llRecording = ViewBindings.findChildViewById(rootView, id);
            if (llRecording == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.ll_series;
            LinearLayout llSeries = ViewBindings.findChildViewById(rootView, id);
            if (llSeries == null) {
                break missingId;
            }

            id = R.id.ll_settings;
            LinearLayout llSettings = ViewBindings.findChildViewById(rootView, id);
            if (llSettings == null) {
                break missingId;
            }

            id = R.id.ll_tickerinfo;
            LinearLayout llTickerinfo = ViewBindings.findChildViewById(rootView, id);
            if (llTickerinfo == null) {
                break missingId;
            }

            id = R.id.ll_time;
            LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
            if (llTime == null) {
                break missingId;
            }

            id = R.id.ll_upgrade_to_premium;
            LinearLayout llUpgradeToPremium = ViewBindings.findChildViewById(rootView, id);
            if (llUpgradeToPremium == null) {
                break missingId;
            }

            id = R.id.ll_vpn;
            LinearLayout llVpn = ViewBindings.findChildViewById(rootView, id);
            if (llVpn == null) {
                break missingId;
            }

            id = R.id.rl_tickerinfo;
            RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
            if (rlTickerinfo == null) {
                break missingId;
            }

            id = R.id.tv_account_name;
            TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountName == null) {
                break missingId;
            }

            id = R.id.tv_expire_date;
            TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
            if (tvExpireDate == null) {
                break missingId;
            }

            id = R.id.txtLabelExpDate;
            TextView txtLabelExpDate = ViewBindings.findChildViewById(rootView, id);
            if (txtLabelExpDate == null) {
                break missingId;
            }

            id = R.id.txt_lable_catchup;
            TextView txtLableCatchup = ViewBindings.findChildViewById(rootView, id);
            if (txtLableCatchup == null) {
                break missingId;
            }

            id = R.id.txt_lable_epg;
            TextView txtLableEpg = ViewBindings.findChildViewById(rootView, id);
            if (txtLableEpg == null) {
                break missingId;
            }

            id = R.id.txt_lable_fav;
            TextView txtLableFav = ViewBindings.findChildViewById(rootView, id);
            if (txtLableFav == null) {
                break missingId;
            }

            id = R.id.txt_lable_his;
            TextView txtLableHis = ViewBindings.findChildViewById(rootView, id);
            if (txtLableHis == null) {
                break missingId;
            }

            id = R.id.txt_lable_livetv;
            TextView txtLableLivetv = ViewBindings.findChildViewById(rootView, id);
            if (txtLableLivetv == null) {
                break missingId;
            }

            id = R.id.txt_lable_multiscreen;
            TextView txtLableMultiscreen = ViewBindings.findChildViewById(rootView, id);
            if (txtLableMultiscreen == null) {
                break missingId;
            }

            id = R.id.txt_lable_recording;
            TextView txtLableRecording = ViewBindings.findChildViewById(rootView, id);
            if (txtLableRecording == null) {
                break missingId;
            }

            id = R.id.txt_lable_search;
            TextView txtLableSearch = ViewBindings.findChildViewById(rootView, id);
            if (txtLableSearch == null) {
                break missingId;
            }

            id = R.id.txt_lable_series;
            TextView txtLableSeries = ViewBindings.findChildViewById(rootView, id);
            if (txtLableSeries == null) {
                break missingId;
            }

            id = R.id.txt_lable_setting;
            TextView txtLableSetting = ViewBindings.findChildViewById(rootView, id);
            if (txtLableSetting == null) {
                break missingId;
            }

            id = R.id.txt_lable_vod;
            TextView txtLableVod = ViewBindings.findChildViewById(rootView, id);
            if (txtLableVod == null) {
                break missingId;
            }

            id = R.id.txt_lable_vpn;
            TextView txtLableVpn = ViewBindings.findChildViewById(rootView, id);
            if (txtLableVpn == null) {
                break missingId;
            }

            id = R.id.txt_tickertitle;
            TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTickertitle == null) {
                break missingId;
            }

            // Last of the forty-five lookups; only when this one also succeeds does control reach
            // the constructor call below.
            id = R.id.txttickertext;
            MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
            if (txttickertext == null) {
                break missingId;
            }

            // Reached only with every local non-null; the arguments follow the constructor's
            // parameter order exactly, and the cast of rootView is the last point at which binding
            // can fail.
            return new PurpleDashboardBinding(
                    (FrameLayout) rootView,
                    appLogo,
                    ivAppList,
                    ivLockAppList,
                    ivLogout,
                    ivNotification,
                    ivRadio,
                    ivRefresh,
                    ivReminderList,
                    ivSearch,
                    ivSetting,
                    ivSwitchAccount,
                    ivWifi,
                    llCatchUp,
                    llEpg,
                    llFavourite,
                    llLivetv,
                    llMovies,
                    llMultiScreen,
                    llRecent,
                    llRecording,
                    llSearch,
                    llSeries,
                    llSettings,
                    llTickerinfo,
                    llTime,
                    llUpgradeToPremium,
                    llVpn,
                    rlTickerinfo,
                    tvAccountName,
                    tvExpireDate,
                    txtLabelExpDate,
                    txtLableCatchup,
                    txtLableEpg,
                    txtLableFav,
                    txtLableHis,
                    txtLableLivetv,
                    txtLableMultiscreen,
                    txtLableRecording,
                    txtLableSearch,
                    txtLableSeries,
                    txtLableSetting,
                    txtLableVod,
                    txtLableVpn,
                    txtTickertitle,
                    txttickertext);
        }
        // Reached only through a break, with id still set to the failed lookup; getResourceName
        // turns that number into a readable name of the form package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers are not forced to handle it; since every
        // inflate goes through bind, a layout lacking any of these ids makes both inflate
        // overloads throw as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the FrameLayout that bind received, typed more narrowly than the View the
     * ViewBinding interface declares; it never inflates or searches again.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }
}
