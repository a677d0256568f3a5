/*
 * Wraps one inflated dashboard layout, fragment_dashboard_four, and exposes every required child
 * view as a typed final field. Callers get an instance either through inflate, which builds the
 * view tree from the layout resource and may attach it to a parent, or through bind, which takes a
 * tree that already exists. Both paths end in bind, which looks up each id in a fixed order and
 * builds the object only when all thirty-nine child views exist. Once built, the object holds no
 * other state and never changes, so its references stay valid for as long as the view tree they
 * came from.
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

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding by returning the layout root from getRoot. Every field below is public
 * and set once in the constructor, so callers read views directly instead of searching by id.
 */
public final class DashboardFourBinding implements ViewBinding {
  /**
   * The top of the inflated tree. bind casts the view it receives to FrameLayout to fill this
   * field, so the layout's root element must be a FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final FrameLayout flPlayer;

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

  /**
   * Despite sharing the ll prefix with the MastermindDashboardTextView fields, this field and
   * llTime are plain LinearLayout instances. Code that touches them must go by the declared type
   * rather than the name.
   */
  @NonNull
  public final LinearLayout llTickerinfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final MastermindDashboardTextView llVpn;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  /**
   * Declared as a FrameLayout although its name mentions a texture. bind fills it from
   * R.id.texture_view, and a view of another type under that id fails at assignment.
   */
  @NonNull
  public final FrameLayout textureView;

  /**
   * This field and tvAccountName1 come from separate ids, as do the two expire date fields. Each
   * pair therefore points at two distinct views, and setting text on one leaves the other
   * unchanged.
   */
  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountName1;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExpireDate1;

  @NonNull
  public final TextView txtNoContent;

  @NonNull
  public final TextView txtTickertitle;

  @NonNull
  public final MarqueeView txttickertext;

  /**
   * Only stores the references it is given and performs no lookup or null check. The non-null
   * guarantee on the fields holds for instances built by bind, which checks every view before
   * calling this.
   */
  public DashboardFourBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout flPlayer, @NonNull ImageView ivAppList,
      @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull MastermindDashboardTextView llAccount,
      @NonNull MastermindDashboardTextView llAppList,
      @NonNull MastermindDashboardTextView llCatchUp, @NonNull MastermindDashboardTextView llEpg,
      @NonNull MastermindDashboardTextView llFavourite,
      @NonNull MastermindDashboardTextView llLivetv,
      @NonNull MastermindDashboardTextView llMovies,
      @NonNull MastermindDashboardTextView llMultiScreen,
      @NonNull MastermindDashboardTextView llRecent,
      @NonNull MastermindDashboardTextView llRecording,
      @NonNull MastermindDashboardTextView llSearch,
      @NonNull MastermindDashboardTextView llSeries,
      @NonNull MastermindDashboardTextView llSettings, @NonNull LinearLayout llTickerinfo,
      @NonNull LinearLayout llTime, @NonNull MastermindDashboardTextView llVpn,
      @NonNull ProgressBar progressBarPlayer, @NonNull RelativeLayout rlTickerinfo,
      @NonNull FrameLayout textureView, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountName1, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExpireDate1, @NonNull TextView txtNoContent,
      @NonNull TextView txtTickertitle, @NonNull MarqueeView txttickertext) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.flPlayer = flPlayer;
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
    this.progressBarPlayer = progressBarPlayer;
    this.rlTickerinfo = rlTickerinfo;
    this.textureView = textureView;
    this.tvAccountName = tvAccountName;
    this.tvAccountName1 = tvAccountName1;
    this.tvExpireDate = tvExpireDate;
    this.tvExpireDate1 = tvExpireDate1;
    this.txtNoContent = txtNoContent;
    this.txtTickertitle = txtTickertitle;
    this.txttickertext = txttickertext;
  }

  /**
   * Returns the same FrameLayout given at construction. Calling it repeatedly never creates or
   * looks up anything.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false. The returned root therefore has no parent
    // and no layout params from one, and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when attaching is requested, so the inflater
    // returns the layout's own root rather than the parent. A non-null parent still supplies the
    // layout params for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard_four, parent, false);
    // Attaching is done by hand after inflation. parent must be non-null whenever attachToParent
    // is true; otherwise addView is called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root itself, whether or not it was attached. The lookups
    // therefore search that subtree and not the rest of the parent.
    return bind(root);
  }

  /**
   * Builds an instance from an existing tree. rootView must be the layout's FrameLayout root, and
   * each of the thirty-nine ids below must be found under it or an exception is thrown.
   */
  @NonNull
  public static DashboardFourBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // The labeled block acts as a single exit for failures. Any lookup that returns null breaks
    // out past the return statement, which leaves id set to the failing lookup's id for the error
    // message below. Only the first missing view, in the order listed here, is reported.
    missingId: {
      id = R.id.app_logo;
      // The result type is inferred from the local variable. If the view found under this id is
      // not an ImageView, the assignment throws ClassCastException instead of reaching the
      // missing-id path.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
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

      // From here the lookups switch to MastermindDashboardTextView, and the same typing rule
      // applies. A layout that puts a plain TextView under ll_account fails with
      // ClassCastException rather than with a missing-id error.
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

      // ll_tickerinfo and ll_time are looked up as LinearLayout, not as the dashboard text view
      // type used by the neighbouring ll_ ids.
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

      id = R.id.progressBar_player;
      ProgressBar progressBarPlayer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlayer == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout rlTickerinfo = ViewBindings.findChildViewById(rootView, id);
      if (rlTickerinfo == null) {
        break missingId;
      }

      id = R.id.texture_view;
      FrameLayout textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView tvAccountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName == null) {
        break missingId;
      }

      id = R.id.tv_account_name1;
      TextView tvAccountName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountName1 == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date1;
      TextView tvExpireDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate1 == null) {
        break missingId;
      }

      id = R.id.txt_no_content;
      TextView txtNoContent = ViewBindings.findChildViewById(rootView, id);
      if (txtNoContent == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView txtTickertitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTickertitle == null) {
        break missingId;
      }

      // This is the last required lookup. Reaching the return below means all thirty-nine views
      // were found and the block finished without a break.
      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a FrameLayout. A root of another type throws
      // ClassCastException here, after all the lookups have already succeeded.
      return new DashboardFourBinding((FrameLayout) rootView, appLogo, flPlayer, ivAppList,
          ivLockAppList, ivLogout, ivNotification, ivRadio, ivRefresh, ivReminderList, ivSearch,
          ivSetting, ivSwitchAccount, ivWifi, llAccount, llAppList, llCatchUp, llEpg, llFavourite,
          llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llSearch, llSeries, llSettings,
          llTickerinfo, llTime, llVpn, progressBarPlayer, rlTickerinfo, textureView, tvAccountName,
          tvAccountName1, tvExpireDate, tvExpireDate1, txtNoContent, txtTickertitle, txttickertext);
    }
    // Reached only through a break, with id still holding the failing lookup's id. For example, if
    // iv_radio is absent, the six lookups before it succeed and id is left at R.id.iv_radio.
    // getResourceName then turns it into a package:type/entry name ending in id/iv_radio.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of inflate and bind
    // never receive a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
