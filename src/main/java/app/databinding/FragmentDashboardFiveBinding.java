/*
 * Binds the views of the fragment_dashboard_five layout to typed final fields, so callers reach
 * each child through a field and not through repeated findViewById calls. Both inflate overloads
 * inflate the layout and then call bind, and bind also works on a root inflated elsewhere. bind
 * looks up 39 required children by id in a fixed order and stops at the first one that is absent,
 * throwing with its resource name. Only when every lookup succeeds does it call the constructor,
 * which stores the references unchanged. getRoot then hands back the same root view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.MastermindDashboardTextView;

public final class FragmentDashboardFiveBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind fills it by casting the view it receives to
   * FrameLayout.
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

  /**
   * Every menu field is filled from a view whose id starts with ll_, for example menu247 from
   * R.id.ll_247, so a search of the layout for the field name finds nothing.
   */
  @NonNull
  public final MastermindDashboardTextView menu247;

  @NonNull
  public final MastermindDashboardTextView menuAccount;

  @NonNull
  public final MastermindDashboardTextView menuAppList;

  @NonNull
  public final MastermindDashboardTextView menuCatchUp;

  @NonNull
  public final MastermindDashboardTextView menuEpg;

  @NonNull
  public final MastermindDashboardTextView menuFavourite;

  @NonNull
  public final MastermindDashboardTextView menuLivetv;

  @NonNull
  public final MastermindDashboardTextView menuMovies;

  @NonNull
  public final MastermindDashboardTextView menuMultiScreen;

  @NonNull
  public final MastermindDashboardTextView menuRecent;

  @NonNull
  public final MastermindDashboardTextView menuRecording;

  @NonNull
  public final MastermindDashboardTextView menuRemoteSupport;

  @NonNull
  public final MastermindDashboardTextView menuSearch;

  @NonNull
  public final MastermindDashboardTextView menuSeries;

  @NonNull
  public final MastermindDashboardTextView menuSettings;

  /**
   * Filled from R.id.ll_tickerinfo; timeLayout below comes from R.id.ll_time, and both are
   * LinearLayouts despite sharing the ll_ prefix with the menu views.
   */
  @NonNull
  public final LinearLayout tickerInfoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Filled from R.id.ll_vpn, a MastermindDashboardTextView like the other menu fields even though
   * it follows the two LinearLayout fields.
   */
  @NonNull
  public final MastermindDashboardTextView menuVpn;

  @NonNull
  public final ProgressBar progressBarPlayer;

  /**
   * Filled from R.id.rl_tickerinfo, a different view from tickerInfoLayout.
   */
  @NonNull
  public final RelativeLayout tickerRelativeLayout;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView txtNoContent;

  @NonNull
  public final TextView txtTickerTitle;

  /**
   * Filled from R.id.txttickertext and typed MarqueeView, while txtTickerTitle from
   * R.id.txt_tickertitle is a plain TextView.
   */
  @NonNull
  public final MarqueeView txtTickerText;

  /**
   * Stores each reference without checking it; the NonNull annotations hold on the path through
   * bind because bind only calls this after all 39 lookups are non-null. Fifteen neighbouring
   * parameters share the MastermindDashboardTextView type, so swapped arguments still compile and
   * silently bind the wrong menu view; the argument order in bind must match this list exactly.
   */
  public FragmentDashboardFiveBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo, @NonNull FrameLayout flPlayer, @NonNull ImageView ivAppList,
      @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull MastermindDashboardTextView ll247, @NonNull MastermindDashboardTextView llAccount,
      @NonNull MastermindDashboardTextView llAppList,
      @NonNull MastermindDashboardTextView llCatchUp, @NonNull MastermindDashboardTextView llEpg,
      @NonNull MastermindDashboardTextView llFavourite,
      @NonNull MastermindDashboardTextView llLivetv, @NonNull MastermindDashboardTextView llMovies,
      @NonNull MastermindDashboardTextView llMultiScreen,
      @NonNull MastermindDashboardTextView llRecent,
      @NonNull MastermindDashboardTextView llRecording,
      @NonNull MastermindDashboardTextView llRemotesupport,
      @NonNull MastermindDashboardTextView llSearch, @NonNull MastermindDashboardTextView llSeries,
      @NonNull MastermindDashboardTextView llSettings, @NonNull LinearLayout llTickerinfo,
      @NonNull LinearLayout llTime, @NonNull MastermindDashboardTextView llVpn,
      @NonNull ProgressBar progressBarPlayer, @NonNull RelativeLayout rlTickerinfo,
      @NonNull TextureView textureView, @NonNull TextView tvAccountName,
      @NonNull TextView tvExpireDate, @NonNull TextView txtNoContent,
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
    // The ll-named parameters go to menu fields, while llTickerinfo and llTime further down go to
    // tickerInfoLayout and timeLayout.
    this.menu247 = ll247;
    this.menuAccount = llAccount;
    this.menuAppList = llAppList;
    this.menuCatchUp = llCatchUp;
    this.menuEpg = llEpg;
    this.menuFavourite = llFavourite;
    this.menuLivetv = llLivetv;
    this.menuMovies = llMovies;
    this.menuMultiScreen = llMultiScreen;
    this.menuRecent = llRecent;
    this.menuRecording = llRecording;
    this.menuRemoteSupport = llRemotesupport;
    this.menuSearch = llSearch;
    this.menuSeries = llSeries;
    this.menuSettings = llSettings;
    this.tickerInfoLayout = llTickerinfo;
    this.timeLayout = llTime;
    this.menuVpn = llVpn;
    this.progressBarPlayer = progressBarPlayer;
    this.tickerRelativeLayout = rlTickerinfo;
    this.textureView = textureView;
    this.tvAccountName = tvAccountName;
    this.tvExpireDate = tvExpireDate;
    this.txtNoContent = txtNoContent;
    this.txtTickerTitle = txtTickertitle;
    this.txtTickerText = txttickertext;
  }

  /**
   * Returns the same FrameLayout that bind received, so the binding and the caller share one view
   * tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root gets no layout params from a parent and the
   * caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentDashboardFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; otherwise parent.addView is called on
   * null and throws NullPointerException before any binding happens.
   */
  @NonNull
  public static FragmentDashboardFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout root itself, which bind needs; a
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_dashboard_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works for any root view; the lookups use ViewBindings.findChildViewById, which searches below
   * rootView and returns null when nothing there has the id.
   */
  @NonNull
  public static FragmentDashboardFiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is assigned before each lookup, so on a break it holds the id that failed. Because the
    // order is fixed, only the first gap is reported: if both iv_radio and ll_epg were absent, the
    // message would name iv_radio.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById is generic, so the result is cast at this assignment; a view of another
      // type under this id fails here with ClassCastException rather than being reported as
      // missing.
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

      // From here on the ll_ ids fill MastermindDashboardTextView locals, which the constructor
      // stores in the menu fields.
      id = R.id.ll_247;
      MastermindDashboardTextView ll247 = ViewBindings.findChildViewById(rootView, id);
      if (ll247 == null) {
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

      id = R.id.ll_remotesupport;
      MastermindDashboardTextView llRemotesupport = ViewBindings.findChildViewById(rootView, id);
      if (llRemotesupport == null) {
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

      // Unlike the surrounding ll_ ids, ll_tickerinfo and ll_time are looked up as LinearLayout,
      // so the layout must declare them as that type.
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

      // The only id here that mixes camel case with an underscore; it must match the layout entry
      // exactly for the lookup to find it.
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

      // The TextureView lookup follows the same rule: absence ends the block and raises the error
      // below.
      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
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

      // Last of the 39 lookups; falling past this check means every required view was found.
      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, so bind rejects any
      // layout whose root has another type.
      return new FragmentDashboardFiveBinding((FrameLayout) rootView, appLogo, flPlayer, ivAppList,
          ivLockAppList, ivLogout, ivNotification, ivRadio, ivRefresh, ivReminderList, ivSearch,
          ivSetting, ivSwitchAccount, ivWifi, ll247, llAccount, llAppList, llCatchUp, llEpg,
          llFavourite, llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llRemotesupport,
          llSearch, llSeries, llSettings, llTickerinfo, llTime, llVpn, progressBarPlayer,
          rlTickerinfo, textureView, tvAccountName, tvExpireDate, txtNoContent, txtTickertitle,
          txttickertext);
    }
    // Runs only after a break, so id always holds a real layout id; getResourceName turns it into
    // the full resource name, whose entry part would be iv_wifi if that lookup had failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so no caller ever receives a binding with some of its
    // fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
