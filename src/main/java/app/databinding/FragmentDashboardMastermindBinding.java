/*
 * Builds a typed handle over the fragment_dashboard_mastermind layout: it inflates that layout or
 * takes an existing view tree, and keeps one final field for the root and for each of 33 required
 * child views. Both inflate overloads end in bind. bind looks up every id in a fixed order and
 * builds the object only when all of them are present. The first missing id stops the lookup and
 * raises a NullPointerException that names that resource. Nothing is looked up again after
 * construction, so each field keeps the view it was given even if the hierarchy later changes.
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
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

/**
 * An instance is a plain holder of view references with no state beyond its final fields. It is
 * only ever built complete: bind never produces a partly filled object.
 */
public final class FragmentDashboardMastermindBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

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
   * Like the other ll fields typed MastermindDashboardTextView, this holds whatever view carries
   * the matching id. bind casts it to this type when it assigns the lookup result to a typed
   * local.
   */
  @NonNull
  public final MastermindDashboardTextView llAccount;

  @NonNull
  public final MastermindDashboardTextView llAppList;

  @NonNull
  public final MastermindDashboardTextView llCatchUp;

  @NonNull
  public final MastermindDashboardTextView llEpg;

  @NonNull
  public final MastermindDashboardTextView llFavourite;

  @NonNull
  public final MastermindDashboardTextView llLivetv;

  @NonNull
  public final MastermindDashboardTextView llMovies;

  @NonNull
  public final MastermindDashboardTextView llMultiScreen;

  @NonNull
  public final MastermindDashboardTextView llRecent;

  @NonNull
  public final MastermindDashboardTextView llRecording;

  @NonNull
  public final MastermindDashboardTextView llSearch;

  @NonNull
  public final MastermindDashboardTextView llSeries;

  @NonNull
  public final MastermindDashboardTextView llSettings;

  @NonNull
  public final LinearLayout llTickerinfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MastermindDashboardTextView llVpn;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView txtTickertitle;

  @NonNull
  public final MarqueeView txttickertext;

  /**
   * Stores each argument unchanged and checks nothing itself. The non-null contract holds because
   * bind calls this only after all 33 lookups have returned views.
   */
  public FragmentDashboardMastermindBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo, @NonNull ImageView ivAppList, @NonNull ImageView ivLockAppList,
      @NonNull ImageView ivLogout, @NonNull ImageView ivNotification, @NonNull ImageView ivRadio,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull MastermindDashboardTextView llAccount, @NonNull MastermindDashboardTextView llAppList,
      @NonNull MastermindDashboardTextView llCatchUp, @NonNull MastermindDashboardTextView llEpg,
      @NonNull MastermindDashboardTextView llFavourite, @NonNull MastermindDashboardTextView llLivetv,
      @NonNull MastermindDashboardTextView llMovies, @NonNull MastermindDashboardTextView llMultiScreen,
      @NonNull MastermindDashboardTextView llRecent, @NonNull MastermindDashboardTextView llRecording,
      @NonNull MastermindDashboardTextView llSearch, @NonNull MastermindDashboardTextView llSeries,
      @NonNull MastermindDashboardTextView llSettings, @NonNull LinearLayout llTickerinfo,
      @NonNull LinearLayout llTime, @NonNull MastermindDashboardTextView llVpn,
      @NonNull RelativeLayout rlTickerinfo, @NonNull TextView tvAccountName,
      @NonNull TextView tvExpireDate, @NonNull TextView txtTickertitle,
      @NonNull MarqueeView txttickertext) {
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
    this.llAccount = llAccount;
    this.llAppList = llAppList;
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
    this.llVpn = llVpn;
    this.rlTickerinfo = rlTickerinfo;
    this.tvAccountName = tvAccountName;
    this.tvExpireDate = tvExpireDate;
    this.txtTickertitle = txtTickertitle;
    this.txttickertext = txttickertext;
  }

  /**
   * Narrows the View return type of ViewBinding to FrameLayout, so callers can use FrameLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. LayoutInflater then has no parent to resolve the root
   * element's layout_ attributes against, so those attributes are ignored.
   */
  @NonNull
  public static FragmentDashboardMastermindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws a
   * NullPointerException after inflation has already happened.
   */
  @NonNull
  public static FragmentDashboardMastermindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when the caller wants attaching. With true, LayoutInflater
    // would return the parent instead of the layout root, and bind would be searching the wrong
    // tree. The parent still supplies layout params to the root.
    View root = inflater.inflate(R.layout.fragment_dashboard_mastermind, parent, false);
    // Attaching by hand after inflation gives the same placement in parent, and root still refers
    // to the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent at this point, so if bind throws, the view stays attached
    // while no binding is returned.
    return bind(root);
  }

  /**
   * Also works on a view tree inflated elsewhere, as long as it contains every id below and its
   * root is a FrameLayout.
   */
  @NonNull
  public static FragmentDashboardMastermindBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that failed, and the
    // error message below can name it.
    int id;
    // Labeled block: every break jumps past the return to the error path. The only normal way out
    // is the constructor call at the end, reached after every lookup has succeeded.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById searches the descendants of rootView for the id. A view with the right
      // id but an incompatible class fails with a ClassCastException on this assignment, not
      // through the missing-id path.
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

      // The order of lookups decides which id is reported when several are absent: only the first
      // missing one, in this sequence, reaches the message.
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

      id = R.id.ll_account;
      MastermindDashboardTextView llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      MastermindDashboardTextView llAppList = ViewBindings.findChildViewById(rootView, id);
      if (llAppList == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      MastermindDashboardTextView llCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      MastermindDashboardTextView llEpg = ViewBindings.findChildViewById(rootView, id);
      if (llEpg == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      MastermindDashboardTextView llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      MastermindDashboardTextView llLivetv = ViewBindings.findChildViewById(rootView, id);
      if (llLivetv == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      MastermindDashboardTextView llMovies = ViewBindings.findChildViewById(rootView, id);
      if (llMovies == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      MastermindDashboardTextView llMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      MastermindDashboardTextView llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      MastermindDashboardTextView llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.ll_search;
      MastermindDashboardTextView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_series;
      MastermindDashboardTextView llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      MastermindDashboardTextView llSettings = ViewBindings.findChildViewById(rootView, id);
      if (llSettings == null) {
        break missingId;
      }

      // From here the lookups mix container types (LinearLayout, RelativeLayout) with text views.
      // Each local's declared type must match the class the layout declares for that id.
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

      id = R.id.ll_vpn;
      MastermindDashboardTextView llVpn = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.txt_tickertitle;
      TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTickertitle == null) {
        break missingId;
      }

      // This is the last required lookup. If it succeeds, all 33 child views have been found.
      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after every child lookup has succeeded. A root of another
      // class therefore throws a ClassCastException here rather than a missing-id error.
      return new FragmentDashboardMastermindBinding((FrameLayout) rootView, appLogo, ivAppList,
          ivLockAppList, ivLogout, ivNotification, ivRadio, ivRefresh, ivReminderList, ivSearch,
          ivSetting, ivSwitchAccount, ivWifi, llAccount, llAppList, llCatchUp, llEpg, llFavourite,
          llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llSearch, llSeries,
          llSettings, llTickerinfo, llTime, llVpn, rlTickerinfo, tvAccountName, tvExpireDate,
          txtTickertitle, txttickertext);
    }
    // Converts the numeric id into its full resource name, so the message shows readable text
    // rather than an integer. For example, if iv_radio is absent, the first five lookups succeed,
    // the sixth breaks, and the name ends in id/iv_radio.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so a layout without one of these ids crashes the caller unless the caller catches
    // it. No binding object exists in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
