/*
 * Wraps the dashboard layout so callers get every required child view as a typed, final field
 * instead of repeated lookups. Control enters through inflate, which builds the view tree and
 * passes its root to bind, or through bind directly when the tree already exists. bind looks up
 * each required ID under the root in a fixed order, stops at the first one it cannot find and
 * throws, and otherwise passes all found views to the constructor, which only stores them. After
 * construction the object holds no other state, and getRoot returns the same root that bind
 * received.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.quavetia.utils.SkyRoundCornerLayout;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

/**
 * Holds one reference per required view of the dashboard layout, plus the root. An instance made
 * through bind or inflate exists only after every lookup has succeeded, so none of its fields is
 * null. Holding the binding keeps the whole view tree reachable for as long as the binding itself
 * is reachable.
 */
public final class SixteenDashboardBinding implements ViewBinding {
    /**
     * The layout root itself. bind fills it by casting the view it was given, so it is the exact
     * object passed to bind or returned by the inflater.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView appLogo;
    @NonNull
    public final ConstraintLayout clBottomLayout;
    @NonNull
    public final ConstraintLayout clNavigation;
    @NonNull
    public final ConstraintLayout clVod;
    @NonNull
    public final FrameLayout flMenulayout;
    @NonNull
    public final ImageView ivAppList;
    @NonNull
    public final ImageView ivBackgroundmanager;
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
    /**
     * Comes from R.id.ll_series. Compare llSeries1 just below, which comes from R.id.llSeries.
     */
    @NonNull
    public final LinearLayout llSeries;
    /**
     * Found under R.id.llSeries, a different ID from the one behind llSeries, so the two fields
     * refer to two separate views.
     */
    @NonNull
    public final LinearLayout llSeries1;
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
     * Found under R.id.llvod and distinct from clVod, which is a ConstraintLayout under
     * R.id.clVod.
     */
    @NonNull
    public final LinearLayout llvod;
    /**
     * Each progress bar has its own ID. This class never changes their visibility and leaves that
     * to whoever holds the binding.
     */
    @NonNull
    public final ProgressBar progressLoadingSeries;
    @NonNull
    public final ProgressBar progressLoadingVodSeries;
    /**
     * Typed as a leanback HorizontalGridView under R.id.recycler_connections. seriesHG and
     * vodserieshg below share this type.
     */
    @NonNull
    public final HorizontalGridView recyclerConnections;
    @NonNull
    public final RelativeLayout rlTickerinfo;
    @NonNull
    public final HorizontalGridView seriesHG;
    /**
     * Typed as SkyRoundCornerLayout, so bind must find a view of that class under
     * R.id.skyRoundCorner or the lookup fails at runtime.
     */
    @NonNull
    public final SkyRoundCornerLayout skyRoundCorner;
    @NonNull
    public final TextView tvAccountName;
    @NonNull
    public final TextView tvExpireDate;
    /**
     * Declared as an ImageView despite the txt prefix, as are txtPlay and txtTrailer. Code that
     * treats it as a TextView would not compile.
     */
    @NonNull
    public final ImageView txtFav;
    @NonNull
    public final TextView txtImdb;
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
    public final TextView txtName;
    @NonNull
    public final ImageView txtPlay;
    @NonNull
    public final TextView txtRating;
    @NonNull
    public final TextView txtRecentlyMovies;
    @NonNull
    public final TextView txtRecentlySeries;
    @NonNull
    public final TextView txtSeriesNoData;
    @NonNull
    public final TextView txtTickertitle;
    @NonNull
    public final ImageView txtTrailer;
    @NonNull
    public final TextView txtVodNoData;
    /**
     * The only MarqueeView field. Like every other field it is just a reference, and this class
     * neither starts nor configures it.
     */
    @NonNull
    public final MarqueeView txttickertext;
    @NonNull
    public final HorizontalGridView vodserieshg;
    public SixteenDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
            @NonNull ConstraintLayout clBottomLayout, @NonNull ConstraintLayout clNavigation,
            @NonNull ConstraintLayout clVod, @NonNull FrameLayout flMenulayout,
            @NonNull ImageView ivAppList, @NonNull ImageView ivBackgroundmanager,
            @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
            @NonNull ImageView ivNotification, @NonNull ImageView ivRadio,
            @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList,
            @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
            @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
            @NonNull LinearLayout llCatchUp, @NonNull LinearLayout llEpg,
            @NonNull LinearLayout llFavourite, @NonNull LinearLayout llLivetv,
            @NonNull LinearLayout llMovies, @NonNull LinearLayout llMultiScreen,
            @NonNull LinearLayout llRecent, @NonNull LinearLayout llRecording,
            @NonNull LinearLayout llSearch, @NonNull LinearLayout llSeries,
            @NonNull LinearLayout llSeries1, @NonNull LinearLayout llSettings,
            @NonNull LinearLayout llTickerinfo, @NonNull LinearLayout llTime,
            @NonNull LinearLayout llUpgradeToPremium, @NonNull LinearLayout llVpn,
            @NonNull LinearLayout llvod, @NonNull ProgressBar progressLoadingSeries,
            @NonNull ProgressBar progressLoadingVodSeries,
            @NonNull HorizontalGridView recyclerConnections,
            @NonNull RelativeLayout rlTickerinfo, @NonNull HorizontalGridView seriesHG,
            @NonNull SkyRoundCornerLayout skyRoundCorner, @NonNull TextView tvAccountName,
            @NonNull TextView tvExpireDate, @NonNull ImageView txtFav, @NonNull TextView txtImdb,
            @NonNull TextView txtLableCatchup, @NonNull TextView txtLableEpg,
            @NonNull TextView txtLableFav, @NonNull TextView txtLableHis,
            @NonNull TextView txtLableLivetv, @NonNull TextView txtLableMultiscreen,
            @NonNull TextView txtLableRecording, @NonNull TextView txtLableSearch,
            @NonNull TextView txtLableSeries, @NonNull TextView txtLableSetting,
            @NonNull TextView txtLableVod, @NonNull TextView txtLableVpn, @NonNull TextView txtName,
            @NonNull ImageView txtPlay, @NonNull TextView txtRating,
            @NonNull TextView txtRecentlyMovies, @NonNull TextView txtRecentlySeries,
            @NonNull TextView txtSeriesNoData, @NonNull TextView txtTickertitle,
            @NonNull ImageView txtTrailer, @NonNull TextView txtVodNoData,
            @NonNull MarqueeView txttickertext, @NonNull HorizontalGridView vodserieshg) {
        // Every assignment copies a reference only. The views stay owned by their tree, and the
        // binding just points into it.
        this.rootView = rootView;
        this.appLogo = appLogo;
        this.clBottomLayout = clBottomLayout;
        this.clNavigation = clNavigation;
        this.clVod = clVod;
        this.flMenulayout = flMenulayout;
        this.ivAppList = ivAppList;
        this.ivBackgroundmanager = ivBackgroundmanager;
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
        this.llSeries1 = llSeries1;
        this.llSettings = llSettings;
        this.llTickerinfo = llTickerinfo;
        this.llTime = llTime;
        this.llUpgradeToPremium = llUpgradeToPremium;
        this.llVpn = llVpn;
        this.llvod = llvod;
        this.progressLoadingSeries = progressLoadingSeries;
        this.progressLoadingVodSeries = progressLoadingVodSeries;
        this.recyclerConnections = recyclerConnections;
        this.rlTickerinfo = rlTickerinfo;
        this.seriesHG = seriesHG;
        this.skyRoundCorner = skyRoundCorner;
        this.tvAccountName = tvAccountName;
        this.tvExpireDate = tvExpireDate;
        this.txtFav = txtFav;
        this.txtImdb = txtImdb;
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
        this.txtName = txtName;
        this.txtPlay = txtPlay;
        this.txtRating = txtRating;
        this.txtRecentlyMovies = txtRecentlyMovies;
        this.txtRecentlySeries = txtRecentlySeries;
        this.txtSeriesNoData = txtSeriesNoData;
        this.txtTickertitle = txtTickertitle;
        this.txtTrailer = txtTrailer;
        this.txtVodNoData = txtVodNoData;
        this.txttickertext = txttickertext;
        // Last assignment. Each final field is set exactly once, as Java requires before the
        // constructor returns.
        this.vodserieshg = vodserieshg;
    }

    /**
     * Meets the ViewBinding contract with a narrower return type, so callers get a
     * ConstraintLayout without casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored root rather than doing a new lookup, so repeated calls give the same
        // object.
        return rootView;
    }

    /**
     * Inflates without a parent, so the root is attached nowhere. With no parent to build layout
     * params from, the layout root's own size attributes are not turned into params by the
     * inflater.
     */
    @NonNull
    public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form with a null parent and no attaching, the only
        // combination that form accepts with a null parent.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because parent.addView
     * is then called on it directly.
     */
    @NonNull
    public static SixteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false as the attach flag, so the inflater returns the layout root itself
        // and not the parent. parent is still supplied so the inflater can create layout params
        // suited to it.
        View root = inflater.inflate(R.layout.fragment_sixteen_dashboard, parent, false);
        // Attaching is done by hand after inflating. This keeps root as the layout root in both
        // branches, so bind can cast it to ConstraintLayout.
        if (attachToParent) {
            // Adds root as the last child of parent before bind runs. If bind then throws for a
            // missing view, parent is left holding the inflated tree.
            parent.addView(root);
        }
        // bind receives the freshly inflated root. A layout lacking any required ID makes inflate
        // throw instead of returning a partial binding.
        return bind(root);
    }

    /**
     * Turns an existing view tree into a binding. The root must be a ConstraintLayout, or the cast
     * at the end throws ClassCastException. Each required ID must exist among its descendants, or
     * a NullPointerException names the first missing one. Both inflate methods call it, and it can
     * also be used alone on a tree inflated elsewhere.
     */
    @NonNull
    public static SixteenDashboardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first one missing ends the lookup.
        int id;
        // The labeled block gives one exit for all failures. Each failed check breaks out of it
        // and skips the return, so control falls to the throw below with id still set to the ID
        // that failed.
        missingId: {
            // id is written before each lookup so that, after a break, it holds the ID being
            // searched. For example, if app_logo is found but clBottomLayout is not, id equals
            // R.id.clBottomLayout when the block ends.
            id = R.id.app_logo;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself, and returns null when nothing matches. Its result
            // is generic, so a view of the wrong class under this ID fails with ClassCastException
            // on this assignment instead of returning null.
            ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
            if (appLogo == null) {
                break missingId;
            }

            id = R.id.clBottomLayout;
            ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (clBottomLayout == null) {
                break missingId;
            }

            id = R.id.clNavigation;
            ConstraintLayout clNavigation = ViewBindings.findChildViewById(rootView, id);
            if (clNavigation == null) {
                break missingId;
            }

            id = R.id.clVod;
            ConstraintLayout clVod = ViewBindings.findChildViewById(rootView, id);
            if (clVod == null) {
                break missingId;
            }

            id = R.id.fl_menulayout;
            FrameLayout flMenulayout = ViewBindings.findChildViewById(rootView, id);
            if (flMenulayout == null) {
                break missingId;
            }

            id = R.id.iv_app_list;
            ImageView ivAppList = ViewBindings.findChildViewById(rootView, id);
            if (ivAppList == null) {
                break missingId;
            }

            id = R.id.iv_backgroundmanager;
            ImageView ivBackgroundmanager = ViewBindings.findChildViewById(rootView, id);
            if (ivBackgroundmanager == null) {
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

            // Lookups run in the order of the fields, so when several views are missing only the
            // earliest is reported. With both iv_logout and ll_vpn absent, the message names
            // iv_logout, and ll_vpn shows up only on the next run.
            id = R.id.ll_catch_up;
            LinearLayout llCatchUp = ViewBindings.findChildViewById(rootView, id);
            if (llCatchUp == null) {
                break missingId;
            }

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

            // R.id.llSeries and R.id.ll_series are different IDs. Swapping them here would bind
            // llSeries1 and llSeries to each other's views without any error.
            id = R.id.llSeries;
            LinearLayout llSeries1 = ViewBindings.findChildViewById(rootView, id);
            if (llSeries1 == null) {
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

            id = R.id.llvod;
            LinearLayout llvod = ViewBindings.findChildViewById(rootView, id);
            if (llvod == null) {
                break missingId;
            }

            // The two progress bars are looked up separately by their own IDs, and neither is
            // optional.
            id = R.id.progressLoadingSeries;
            ProgressBar progressLoadingSeries = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingSeries == null) {
                break missingId;
            }

            id = R.id.progressLoadingVodSeries;
            ProgressBar progressLoadingVodSeries = ViewBindings.findChildViewById(rootView, id);
            if (progressLoadingVodSeries == null) {
                break missingId;
            }

            id = R.id.recycler_connections;
            HorizontalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
            if (recyclerConnections == null) {
                break missingId;
            }

            id = R.id.rl_tickerinfo;
            RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
            if (rlTickerinfo == null) {
                break missingId;
            }

            id = R.id.seriesHG;
            HorizontalGridView seriesHG = ViewBindings.findChildViewById(rootView, id);
            if (seriesHG == null) {
                break missingId;
            }

            // SkyRoundCornerLayout is checked like any other view: the typed local forces the view
            // under this ID to be of that class.
            id = R.id.skyRoundCorner;
            SkyRoundCornerLayout skyRoundCorner = ViewBindings.findChildViewById(rootView, id);
            if (skyRoundCorner == null) {
                break missingId;
            }

            // The ID here is snake case while the field is camel case. The R.id constant, not the
            // field name, decides which view is found.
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

            // Like txtPlay and txtTrailer, this ID must name an image view, because the local is
            // declared as ImageView.
            id = R.id.txtFav;
            ImageView txtFav = ViewBindings.findChildViewById(rootView, id);
            if (txtFav == null) {
                break missingId;
            }

            id = R.id.txtImdb;
            TextView txtImdb = ViewBindings.findChildViewById(rootView, id);
            if (txtImdb == null) {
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

            id = R.id.txtName;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtPlay;
            ImageView txtPlay = ViewBindings.findChildViewById(rootView, id);
            if (txtPlay == null) {
                break missingId;
            }

            id = R.id.txtRating;
            TextView txtRating = ViewBindings.findChildViewById(rootView, id);
            if (txtRating == null) {
                break missingId;
            }

            id = R.id.txtRecentlyMovies;
            TextView txtRecentlyMovies = ViewBindings.findChildViewById(rootView, id);
            if (txtRecentlyMovies == null) {
                break missingId;
            }

            id = R.id.txtRecentlySeries;
            TextView txtRecentlySeries = ViewBindings.findChildViewById(rootView, id);
            if (txtRecentlySeries == null) {
                break missingId;
            }

            id = R.id.txtSeriesNoData;
            TextView txtSeriesNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtSeriesNoData == null) {
                break missingId;
            }

            id = R.id.txt_tickertitle;
            TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTickertitle == null) {
                break missingId;
            }

            id = R.id.txtTrailer;
            ImageView txtTrailer = ViewBindings.findChildViewById(rootView, id);
            if (txtTrailer == null) {
                break missingId;
            }

            id = R.id.txtVodNoData;
            TextView txtVodNoData = ViewBindings.findChildViewById(rootView, id);
            if (txtVodNoData == null) {
                break missingId;
            }

            // The view under this ID must be a MarqueeView for this assignment to succeed.
            id = R.id.txttickertext;
            MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
            if (txttickertext == null) {
                break missingId;
            }

            // Last lookup. Reaching the return after it means every required view was found.
            id = R.id.vodserieshg;
            HorizontalGridView vodserieshg = ViewBindings.findChildViewById(rootView, id);
            if (vodserieshg == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. It runs only after every
            // lookup has passed, so a wrong root type shows up only once all IDs are present. The
            // argument order mirrors the constructor's parameter order.
            return new SixteenDashboardBinding((ConstraintLayout) rootView, appLogo, clBottomLayout,
                    clNavigation, clVod, flMenulayout, ivAppList, ivBackgroundmanager, ivLockAppList,
                    ivLogout, ivNotification, ivRadio, ivRefresh, ivReminderList, ivSearch,
                    ivSetting, ivSwitchAccount, ivWifi, llCatchUp, llEpg, llFavourite, llLivetv,
                    llMovies, llMultiScreen, llRecent, llRecording, llSearch, llSeries, llSeries1,
                    llSettings, llTickerinfo, llTime, llUpgradeToPremium, llVpn, llvod,
                    progressLoadingSeries, progressLoadingVodSeries, recyclerConnections,
                    rlTickerinfo, seriesHG, skyRoundCorner, tvAccountName, tvExpireDate, txtFav,
                    txtImdb, txtLableCatchup, txtLableEpg, txtLableFav, txtLableHis, txtLableLivetv,
                    txtLableMultiscreen, txtLableRecording, txtLableSearch, txtLableSeries,
                    txtLableSetting, txtLableVod, txtLableVpn, txtName, txtPlay, txtRating,
                    txtRecentlyMovies, txtRecentlySeries, txtSeriesNoData, txtTickertitle,
                    txtTrailer, txtVodNoData, txttickertext, vodserieshg);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full
        // resource name of the form package:id/entry, such as <package>:id/clVod, so the message
        // shows the layout's ID instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked NullPointerException, so callers of bind and inflate get no
        // compile-time prompt to handle it. The layout and the field list must simply agree.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
