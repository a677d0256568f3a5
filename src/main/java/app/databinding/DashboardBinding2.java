/*
 * Binds the dashboard layout R.layout.fragment_eightteen_dashboard to typed references, so callers
 * read its views from fields instead of looking them up by id. Callers either inflate the layout
 * through one of the two inflate methods, both of which end in bind, or call bind directly on a
 * view tree that already exists. bind looks up every required child by id in a fixed order. Only
 * when all of them are found does it pass them to the constructor, which stores them in final
 * fields. If any lookup fails, no binding object is made and an exception naming the missing id is
 * thrown instead.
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
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.quavetia.utils.SkyRoundCornerLayout;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;

/**
 * Holds one reference per required view of the dashboard layout, plus its root. An instance made
 * through bind exists only after every lookup succeeded, so all fields are non-null when reached
 * that way. Fields are final and assigned once, so a binding stays tied to the view tree it was
 * built from, and inflating again yields a new instance.
 */
public final class DashboardBinding2 implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to FrameLayout, so the layout's
   * top-level element must be a FrameLayout or binding fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Declared as LinearLayout even though its id begins with fl. The type here must match the
   * element in the layout, because the lookup in bind casts to this type when it assigns.
   */
  @NonNull
  public final LinearLayout flMainlayout;

  /**
   * Unlike flMainlayout, this one is typed as a FrameLayout, so its layout element must be a
   * FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout flMenulayout;

  /**
   * The ImageView fields from here through ivWifi each map to one iv_ prefixed id, except
   * ivNotification, whose id is spelled ivNotification with no underscore. bind fills them in this
   * same order.
   */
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

  /**
   * The LinearLayout fields from llCatchUp to llvod map to ll_ ids, except llvod, whose id has no
   * underscore. Any of them missing from the layout stops bind at that point.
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

  @NonNull
  public final LinearLayout llvod;

  /**
   * Found by the id progressLoadingVodSeries, which keeps its camel-case spelling in the layout.
   */
  @NonNull
  public final ProgressBar progressLoadingVodSeries;

  /**
   * Typed as the leanback VerticalGridView despite its recycler name, so the layout element with
   * id recycler_connections must be that grid class.
   */
  @NonNull
  public final VerticalGridView recyclerConnections;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  /**
   * Typed as SkyRoundCornerLayout. The lookup casts to that class, so the layout element must be
   * that class or a subclass of it.
   */
  @NonNull
  public final SkyRoundCornerLayout skyRoundCorner;

  /**
   * Looked up like any other view, so it must exist in the layout even when its visibility hides
   * it; visibility does not affect the id search.
   */
  @NonNull
  public final TextView textNoDataFound;

  /**
   * Both tv_ ids are looked up as TextView and must be present for any binding to be made.
   */
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvExpireDate;

  /**
   * txtFavorite through txtSeries mix camel-case ids such as txtFavorite and txtLiveTV with
   * snake-case ones such as txt_lable_vod. The field names are camel case either way, so check the
   * id spelling in bind when renaming.
   */
  @NonNull
  public final TextView txtFavorite;

  @NonNull
  public final TextView txtHistory;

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
  public final TextView txtLiveTV;

  @NonNull
  public final TextView txtMovies;

  @NonNull
  public final TextView txtSearch;

  @NonNull
  public final TextView txtSeries;

  @NonNull
  public final TextView txtTickertitle;

  /**
   * Typed as MarqueeView rather than TextView, unlike txtTickertitle beside it, and bind casts the
   * found view to MarqueeView.
   */
  @NonNull
  public final MarqueeView txttickertext;

  /**
   * Plain View fields, so a view of any class with id viewTempBottom or viewTempTop satisfies the
   * lookup; only presence is checked.
   */
  @NonNull
  public final View viewTempBottom;

  @NonNull
  public final View viewTempTop;

  /**
   * A leanback HorizontalGridView, and the last view bind looks up before constructing the
   * binding.
   */
  @NonNull
  public final HorizontalGridView vodserieshg;

  /**
   * Stores each view as given without checking for null; the non-null contract comes from bind,
   * which calls this only after every lookup passed. Argument order must line up with the call in
   * bind, since many parameters share a type and a swap would still compile.
   */
  public DashboardBinding2(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull LinearLayout flMainlayout, @NonNull FrameLayout flMenulayout,
      @NonNull ImageView ivAppList, @NonNull ImageView ivBackgroundmanager,
      @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull LinearLayout llCatchUp, @NonNull LinearLayout llEpg,
      @NonNull LinearLayout llFavourite, @NonNull LinearLayout llLivetv,
      @NonNull LinearLayout llMovies, @NonNull LinearLayout llMultiScreen,
      @NonNull LinearLayout llRecent, @NonNull LinearLayout llRecording,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSeries,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llTickerinfo,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llUpgradeToPremium,
      @NonNull LinearLayout llVpn, @NonNull LinearLayout llvod,
      @NonNull ProgressBar progressLoadingVodSeries,
      @NonNull VerticalGridView recyclerConnections, @NonNull RelativeLayout rlTickerinfo,
      @NonNull SkyRoundCornerLayout skyRoundCorner, @NonNull TextView textNoDataFound,
      @NonNull TextView tvAccountName, @NonNull TextView tvExpireDate,
      @NonNull TextView txtFavorite, @NonNull TextView txtHistory,
      @NonNull TextView txtLableCatchup, @NonNull TextView txtLableEpg,
      @NonNull TextView txtLableFav, @NonNull TextView txtLableHis,
      @NonNull TextView txtLableLivetv, @NonNull TextView txtLableMultiscreen,
      @NonNull TextView txtLableRecording, @NonNull TextView txtLableSearch,
      @NonNull TextView txtLableSeries, @NonNull TextView txtLableSetting,
      @NonNull TextView txtLableVod, @NonNull TextView txtLableVpn, @NonNull TextView txtLiveTV,
      @NonNull TextView txtMovies, @NonNull TextView txtSearch, @NonNull TextView txtSeries,
      @NonNull TextView txtTickertitle, @NonNull MarqueeView txttickertext,
      @NonNull View viewTempBottom, @NonNull View viewTempTop,
      @NonNull HorizontalGridView vodserieshg) {
    // Plain assignments with no other work, so building a binding changes nothing on the views
    // themselves.
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.flMainlayout = flMainlayout;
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
    this.llSettings = llSettings;
    this.llTickerinfo = llTickerinfo;
    this.llTime = llTime;
    this.llUpgradeToPremium = llUpgradeToPremium;
    this.llVpn = llVpn;
    this.llvod = llvod;
    this.progressLoadingVodSeries = progressLoadingVodSeries;
    this.recyclerConnections = recyclerConnections;
    this.rlTickerinfo = rlTickerinfo;
    this.skyRoundCorner = skyRoundCorner;
    this.textNoDataFound = textNoDataFound;
    this.tvAccountName = tvAccountName;
    this.tvExpireDate = tvExpireDate;
    this.txtFavorite = txtFavorite;
    this.txtHistory = txtHistory;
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
    this.txtLiveTV = txtLiveTV;
    this.txtMovies = txtMovies;
    this.txtSearch = txtSearch;
    this.txtSeries = txtSeries;
    this.txtTickertitle = txtTickertitle;
    this.txttickertext = txttickertext;
    this.viewTempBottom = viewTempBottom;
    this.viewTempTop = viewTempTop;
    this.vodserieshg = vodserieshg;
  }

  /**
   * Returns the exact FrameLayout that bind received; no new view is created here.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the inflated root is not attached anywhere. With no parent to supply
   * layout parameters, the root's own layout_ attributes from the XML are not applied.
   */
  @NonNull
  public static DashboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the parent.addView branch below is
    // never reached on this path.
    return inflate(inflater, null, false);
  }

  /**
   * The parent has two roles: it supplies layout parameters during inflation, and it receives the
   * root when attachToParent is true. Passing attachToParent true with a null parent reaches
   * parent.addView on null and throws a NullPointerException.
   */
  @NonNull
  public static DashboardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself
    // rather than parent; attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_eightteen_dashboard, parent, false);
    if (attachToParent) {
      // addView appends the root after the parent's existing children and uses the layout
      // parameters produced during inflation.
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws for a missing view, the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout. Each lookup assigns through an
   * unchecked generic cast. An id that is present but belongs to a different view class therefore
   * fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static DashboardBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block is the single exit for failures. Every null check breaks out of it,
    // skipping the constructor call, and control falls to the code after the block with id still
    // holding the id that failed.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById searches the views below rootView, not rootView itself. If rootView is
      // not a ViewGroup, every lookup returns null and the first one, app_logo, is reported.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      // Worked case: if the layout lacked app_logo, id would already equal R.id.app_logo here. The
      // break skips all later lookups, and the exception names app_logo.
      if (appLogo == null) {
        break missingId;
      }

      // Reaching this step means app_logo was found. id is overwritten so that a failure now
      // reports fl_mainlayout instead, and only the first missing view in this order is ever
      // reported, even if several are missing.
      id = R.id.fl_mainlayout;
      LinearLayout flMainlayout = ViewBindings.findChildViewById(rootView, id);
      if (flMainlayout == null) {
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

      id = R.id.progressLoadingVodSeries;
      ProgressBar progressLoadingVodSeries = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingVodSeries == null) {
        break missingId;
      }

      id = R.id.recycler_connections;
      VerticalGridView recyclerConnections = ViewBindings.findChildViewById(rootView, id);
      if (recyclerConnections == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTickerinfo == null) {
        break missingId;
      }

      id = R.id.skyRoundCorner;
      SkyRoundCornerLayout skyRoundCorner = ViewBindings.findChildViewById(rootView, id);
      if (skyRoundCorner == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView textNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataFound == null) {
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

      id = R.id.txtFavorite;
      TextView txtFavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtFavorite == null) {
        break missingId;
      }

      id = R.id.txtHistory;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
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

      id = R.id.txtLiveTV;
      TextView txtLiveTV = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveTV == null) {
        break missingId;
      }

      id = R.id.txtMovies;
      TextView txtMovies = ViewBindings.findChildViewById(rootView, id);
      if (txtMovies == null) {
        break missingId;
      }

      id = R.id.txtSearch;
      TextView txtSearch = ViewBindings.findChildViewById(rootView, id);
      if (txtSearch == null) {
        break missingId;
      }

      id = R.id.txtSeries;
      TextView txtSeries = ViewBindings.findChildViewById(rootView, id);
      if (txtSeries == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTickertitle == null) {
        break missingId;
      }

      // Example of the cast rule: if the element with id txttickertext were a plain TextView, this
      // assignment would throw ClassCastException before the null check runs.
      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      // A plain View lookup cannot fail on type, so only a missing id breaks out here.
      id = R.id.viewTempBottom;
      View viewTempBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewTempBottom == null) {
        break missingId;
      }

      id = R.id.viewTempTop;
      View viewTempTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTempTop == null) {
        break missingId;
      }

      id = R.id.vodserieshg;
      HorizontalGridView vodserieshg = ViewBindings.findChildViewById(rootView, id);
      if (vodserieshg == null) {
        break missingId;
      }

      // All lookups passed, so every argument is non-null. The cast of rootView to FrameLayout
      // happens only here, so a root of another type passes every check first and then fails with
      // ClassCastException.
      return new DashboardBinding2((FrameLayout) rootView, appLogo, flMainlayout, flMenulayout,
          ivAppList, ivBackgroundmanager, ivLockAppList, ivLogout, ivNotification, ivRadio,
          ivRefresh, ivReminderList, ivSearch, ivSetting, ivSwitchAccount, ivWifi, llCatchUp, llEpg,
          llFavourite, llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llSearch,
          llSeries, llSettings, llTickerinfo, llTime, llUpgradeToPremium, llVpn, llvod,
          progressLoadingVodSeries, recyclerConnections, rlTickerinfo, skyRoundCorner,
          textNoDataFound, tvAccountName, tvExpireDate, txtFavorite, txtHistory, txtLableCatchup,
          txtLableEpg, txtLableFav, txtLableHis, txtLableLivetv, txtLableMultiscreen,
          txtLableRecording, txtLableSearch, txtLableSeries, txtLableSetting, txtLableVod,
          txtLableVpn, txtLiveTV, txtMovies, txtSearch, txtSeries, txtTickertitle, txttickertext,
          viewTempBottom, viewTempTop, vodserieshg);
    }
    // Resolved only on failure. getResourceName returns the full package:type/entry name of the
    // id, so the message identifies exactly which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never receive a partly bound object. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
