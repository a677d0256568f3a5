/*
 * Inflates or binds the dashboard layout and hands back one object holding typed references to its
 * root and 32 named child views. Both inflate overloads funnel into bind, which looks each child
 * up by its resource ID, stops at the first one that is absent, and throws with that ID's resource
 * name. Only when every lookup succeeds does bind call the constructor, which copies each view
 * into a final public field. Callers then reach the views through these fields and the root
 * through getRoot.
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
 * Once constructed the object never changes: every field is final and assigned exactly once in the
 * constructor.
 */
public final class ThirteenDashboardBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so the layout's top view must be a FrameLayout
   * or binding fails with a ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Field names do not match the layout IDs: appListIcon comes from iv_app_list, lockAppListIcon
   * from iv_lock_app_list, and so on, while the constructor parameters keep the ID-style names.
   */
  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView reminderListIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * The LinearLayout fields come from the ll_-prefixed IDs, for example catchUpLayout from
   * ll_catch_up and vpnLayout from ll_vpn.
   */
  @NonNull
  public final LinearLayout catchUpLayout;

  @NonNull
  public final LinearLayout epgLayout;

  @NonNull
  public final LinearLayout favouriteLayout;

  @NonNull
  public final LinearLayout livetvLayout;

  @NonNull
  public final LinearLayout moviesLayout;

  @NonNull
  public final LinearLayout multiScreenLayout;

  @NonNull
  public final LinearLayout recentLayout;

  @NonNull
  public final LinearLayout recordingLayout;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout seriesLayout;

  @NonNull
  public final LinearLayout settingsLayout;

  @NonNull
  public final LinearLayout tickerinfoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout upgradeToPremiumLayout;

  @NonNull
  public final LinearLayout vpnLayout;

  /**
   * Comes from rl_tickerinfo and is a different view from tickerinfoLayout, which comes from
   * ll_tickerinfo.
   */
  @NonNull
  public final RelativeLayout tickerinfoContainer;

  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView tickerTitle;

  /**
   * Comes from txttickertext, whose ID has no underscore, unlike txt_tickertitle behind
   * tickerTitle.
   */
  @NonNull
  public final MarqueeView tickerText;

  /**
   * Stores arguments without checking them and depends on position: bind passes the views in the
   * same order the fields are declared, so swapping two arguments of the same type compiles but
   * binds the wrong views.
   */
  public ThirteenDashboardBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull ImageView ivAppList, @NonNull ImageView ivLockAppList,
      @NonNull ImageView ivLogout, @NonNull ImageView ivNotification,
      @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSwitchAccount,
      @NonNull ImageView ivWifi, @NonNull LinearLayout llCatchUp,
      @NonNull LinearLayout llEpg, @NonNull LinearLayout llFavourite,
      @NonNull LinearLayout llLivetv, @NonNull LinearLayout llMovies,
      @NonNull LinearLayout llMultiScreen, @NonNull LinearLayout llRecent,
      @NonNull LinearLayout llRecording, @NonNull LinearLayout llSearch,
      @NonNull LinearLayout llSeries, @NonNull LinearLayout llSettings,
      @NonNull LinearLayout llTickerinfo, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llUpgradeToPremium, @NonNull LinearLayout llVpn,
      @NonNull RelativeLayout rlTickerinfo, @NonNull TextView tvAccountName,
      @NonNull TextView tvExpireDate, @NonNull TextView txtTickertitle, @NonNull MarqueeView txttickertext) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appListIcon = ivAppList;
    this.lockAppListIcon = ivLockAppList;
    this.logoutIcon = ivLogout;
    this.notificationIcon = ivNotification;
    this.radioIcon = ivRadio;
    this.refreshIcon = ivRefresh;
    this.reminderListIcon = ivReminderList;
    this.searchIcon = ivSearch;
    this.settingIcon = ivSetting;
    this.switchAccountIcon = ivSwitchAccount;
    this.wifiIcon = ivWifi;
    this.catchUpLayout = llCatchUp;
    this.epgLayout = llEpg;
    this.favouriteLayout = llFavourite;
    this.livetvLayout = llLivetv;
    this.moviesLayout = llMovies;
    this.multiScreenLayout = llMultiScreen;
    this.recentLayout = llRecent;
    this.recordingLayout = llRecording;
    this.searchLayout = llSearch;
    this.seriesLayout = llSeries;
    this.settingsLayout = llSettings;
    this.tickerinfoLayout = llTickerinfo;
    this.timeLayout = llTime;
    this.upgradeToPremiumLayout = llUpgradeToPremium;
    this.vpnLayout = llVpn;
    this.tickerinfoContainer = rlTickerinfo;
    this.accountName = tvAccountName;
    this.expireDate = tvExpireDate;
    this.tickerTitle = txtTickertitle;
    this.tickerText = txttickertext;
  }

  /**
   * Returns the same view object that was passed to bind, typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThirteenDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated views get no layout parameters from a container until the caller
    // attaches the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThirteenDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means inflate returns the layout's own root rather than
    // the parent, and bind needs that root; the parent, when given, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_thirteen_dashboard, parent, false);
    if (attachToParent) {
      // Adding the view here rather than through inflate keeps root pointing at the layout's top
      // view in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view that was already inflated elsewhere; every required child must be present
   * under rootView and rootView must be a FrameLayout.
   */
  @NonNull
  public static ThirteenDashboardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Leaving this labelled block with break skips the constructor call and falls through to the
    // throw below, with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup so that, after a break, it names exactly the view that
      // was missing.
      id = R.id.app_logo;
      // findChildViewById returns null when no descendant of rootView carries this ID, which
      // triggers the break.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.iv_app_list;
      ImageView appListIcon = ViewBindings.findChildViewById(rootView, id);
      if (appListIcon == null) {
        break missingId;
      }

      id = R.id.iv_lock_app_list;
      ImageView lockAppListIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockAppListIcon == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutIcon == null) {
        break missingId;
      }

      // This ID is written in camel case, unlike the underscore-separated IDs around it, and must
      // match the layout under that exact name.
      id = R.id.ivNotification;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.iv_radio;
      ImageView radioIcon = ViewBindings.findChildViewById(rootView, id);
      if (radioIcon == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView refreshIcon = ViewBindings.findChildViewById(rootView, id);
      if (refreshIcon == null) {
        break missingId;
      }

      id = R.id.iv_reminder_list;
      ImageView reminderListIcon = ViewBindings.findChildViewById(rootView, id);
      if (reminderListIcon == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_switch_account;
      ImageView switchAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      LinearLayout catchUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (catchUpLayout == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      LinearLayout epgLayout = ViewBindings.findChildViewById(rootView, id);
      if (epgLayout == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      LinearLayout favouriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favouriteLayout == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      LinearLayout livetvLayout = ViewBindings.findChildViewById(rootView, id);
      if (livetvLayout == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      LinearLayout moviesLayout = ViewBindings.findChildViewById(rootView, id);
      if (moviesLayout == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      LinearLayout multiScreenLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenLayout == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      LinearLayout recentLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentLayout == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      LinearLayout recordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordingLayout == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.ll_series;
      LinearLayout seriesLayout = ViewBindings.findChildViewById(rootView, id);
      if (seriesLayout == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      LinearLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout tickerinfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerinfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.ll_upgrade_to_premium;
      LinearLayout upgradeToPremiumLayout = ViewBindings.findChildViewById(rootView, id);
      if (upgradeToPremiumLayout == null) {
        break missingId;
      }

      id = R.id.ll_vpn;
      LinearLayout vpnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vpnLayout == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerinfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (tickerinfoContainer == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitle == null) {
        break missingId;
      }

      id = R.id.txttickertext;
      // Last lookup; if it fails, the message names txttickertext even though every earlier view
      // was found.
      MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // Reached only when all 32 lookups returned non-null views, so the constructor never sees
      // null from here.
      return new ThirteenDashboardBinding((FrameLayout) rootView, appLogo, appListIcon,
          lockAppListIcon, logoutIcon, notificationIcon, radioIcon, refreshIcon, reminderListIcon,
          searchIcon, settingIcon, switchAccountIcon, wifiIcon, catchUpLayout, epgLayout,
          favouriteLayout, livetvLayout, moviesLayout, multiScreenLayout, recentLayout,
          recordingLayout, searchLayout, seriesLayout, settingsLayout, tickerinfoLayout, timeLayout,
          upgradeToPremiumLayout, vpnLayout, tickerinfoContainer, accountName, expireDate,
          tickerTitle, tickerText);
    }
    // The label and this local share the name missingId without clashing, because Java keeps
    // labels and variables in separate namespaces. getResourceName gives the full name of the form
    // package:id/entry, so a missing iv_radio reads as package:id/iv_radio.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate always receive either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
