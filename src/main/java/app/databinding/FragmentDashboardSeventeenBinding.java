/*
 * Holds direct references to the views of the fragment_dashboard_seventeen layout, so callers can
 * reach each child without repeated lookups. Either inflate method builds the view tree and passes
 * its root to bind. bind finds every required child by ID and hands them all to the constructor,
 * and it can also be called on a tree inflated elsewhere. An instance only stores references,
 * shares no state with other instances, and belongs to the single view tree it was built from. A
 * missing child aborts binding with an exception, so no instance is ever partly filled.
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
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

/**
 * Every field is final and set once by the constructor, so a binding cannot be pointed at a
 * different view tree later. Build a new binding whenever the layout is inflated again.
 */
public final class FragmentDashboardSeventeenBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout. getRoot returns it.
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
  public final LinearLayout llAccount;

  /**
   * Despite the ll prefix shared with llAccount, this field holds a SevenDashboardTextView, not a
   * LinearLayout. bind finds it under R.id.ll_account1, which is a separate ID from
   * R.id.ll_account.
   */
  @NonNull
  public final SevenDashboardTextView llAccount1;

  @NonNull
  public final SevenDashboardTextView llCatchUp;

  @NonNull
  public final SevenDashboardTextView llEpg;

  @NonNull
  public final SevenDashboardTextView llFavourite;

  @NonNull
  public final SevenDashboardTextView llLivetv;

  @NonNull
  public final SevenDashboardTextView llMovies;

  @NonNull
  public final SevenDashboardTextView llMultiScreen;

  @NonNull
  public final SevenDashboardTextView llRecent;

  @NonNull
  public final SevenDashboardTextView llRecording;

  @NonNull
  public final SevenDashboardTextView llSearch;

  @NonNull
  public final SevenDashboardTextView llSeries;

  @NonNull
  public final SevenDashboardTextView llSettings;

  @NonNull
  public final LinearLayout llTickerinfo;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llplaylist;

  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  @NonNull
  public final TextureView textureView;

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

  /**
   * The only field typed MarqueeView. bind finds it under R.id.txttickertext, which has no
   * underscores, unlike the neighbouring txt_tickertitle.
   */
  @NonNull
  public final MarqueeView txttickertext;

  public FragmentDashboardSeventeenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo, @NonNull FrameLayout flPlayer, @NonNull ImageView ivAppList,
      @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSwitchAccount,
      @NonNull ImageView ivWifi, @NonNull LinearLayout llAccount,
      @NonNull SevenDashboardTextView llAccount1, @NonNull SevenDashboardTextView llCatchUp,
      @NonNull SevenDashboardTextView llEpg, @NonNull SevenDashboardTextView llFavourite,
      @NonNull SevenDashboardTextView llLivetv, @NonNull SevenDashboardTextView llMovies,
      @NonNull SevenDashboardTextView llMultiScreen, @NonNull SevenDashboardTextView llRecent,
      @NonNull SevenDashboardTextView llRecording, @NonNull SevenDashboardTextView llSearch,
      @NonNull SevenDashboardTextView llSeries, @NonNull SevenDashboardTextView llSettings,
      @NonNull LinearLayout llTickerinfo, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llplaylist, @NonNull ProgressBar progressBarPlayer,
      @NonNull RelativeLayout rlTickerinfo, @NonNull TextureView textureView,
      @NonNull TextView tvAccountName, @NonNull TextView tvAccountName1,
      @NonNull TextView tvExpireDate, @NonNull TextView tvExpireDate1,
      @NonNull TextView txtNoContent, @NonNull TextView txtTickertitle,
      @NonNull MarqueeView txttickertext) {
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
    this.llAccount1 = llAccount1;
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
    this.llplaylist = llplaylist;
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
   * Satisfies ViewBinding by returning the stored root with its narrower FrameLayout type, so
   * callers can use it without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardSeventeenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout params from any
    // parent container. The caller must add it somewhere before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardSeventeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the layout's own root, and bind needs that
    // root. The parent is still passed so the root's layout params are built for that container
    // type.
    View root = inflater.inflate(R.layout.fragment_dashboard_seventeen, parent, false);
    // Attaching is done by hand after inflation. When attachToParent is true, parent must be
    // non-null, or addView fails with a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so an exception for a missing view leaves the root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardSeventeenBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its resource name.
    int id;
    // Each lookup that finds nothing breaks out of this labelled block. This skips the constructor
    // and falls through to the exception below. Reaching the return at the end of the block means
    // every view was found.
    missingId: {
      // The ID goes into id before the search, so a break leaves id naming the view that was not
      // found. For example, if app_logo exists but fl_player does not, the second break runs while
      // id holds R.id.fl_player.
      id = R.id.app_logo;
      // findChildViewById returns its result typed as the receiving variable, so the type is
      // checked only at this assignment. A view that has this ID but a different class throws
      // ClassCastException here rather than the missing-view exception.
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

      // Looked up under R.id.ivNotification, the only camel-case ID in this list. Renaming it in
      // the layout requires the same change here.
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
      LinearLayout llAccount = ViewBindings.findChildViewById(rootView, id);
      if (llAccount == null) {
        break missingId;
      }

      // The order of these lookups decides which ID is reported when several are missing: only the
      // first absent one in this sequence is named.
      id = R.id.ll_account1;
      SevenDashboardTextView llAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (llAccount1 == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      SevenDashboardTextView llCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      SevenDashboardTextView llEpg = ViewBindings.findChildViewById(rootView, id);
      if (llEpg == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      SevenDashboardTextView llFavourite = ViewBindings.findChildViewById(rootView, id);
      if (llFavourite == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      SevenDashboardTextView llLivetv = ViewBindings.findChildViewById(rootView, id);
      if (llLivetv == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      SevenDashboardTextView llMovies = ViewBindings.findChildViewById(rootView, id);
      if (llMovies == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      SevenDashboardTextView llMultiScreen = ViewBindings.findChildViewById(rootView, id);
      if (llMultiScreen == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      SevenDashboardTextView llRecent = ViewBindings.findChildViewById(rootView, id);
      if (llRecent == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      SevenDashboardTextView llRecording = ViewBindings.findChildViewById(rootView, id);
      if (llRecording == null) {
        break missingId;
      }

      id = R.id.ll_search;
      SevenDashboardTextView llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_series;
      SevenDashboardTextView llSeries = ViewBindings.findChildViewById(rootView, id);
      if (llSeries == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      SevenDashboardTextView llSettings = ViewBindings.findChildViewById(rootView, id);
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

      // R.id.llplaylist has no underscore, unlike the other ll_ IDs, so it must match the layout
      // exactly as written.
      id = R.id.llplaylist;
      LinearLayout llplaylist = ViewBindings.findChildViewById(rootView, id);
      if (llplaylist == null) {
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

      // textureView is bound like any other child. Nothing here attaches a surface or player to
      // it; that is up to the caller.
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

      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      // The arguments are positional and many neighbours share a type, such as thirteen ImageViews
      // in a row. Swapping two of them would still compile but bind the wrong views, so this order
      // must track the constructor's parameter list exactly. The FrameLayout cast throws
      // ClassCastException if the layout's root is some other view type.
      return new FragmentDashboardSeventeenBinding((FrameLayout) rootView, appLogo, flPlayer,
          ivAppList, ivLockAppList, ivLogout, ivNotification, ivRadio, ivRefresh, ivReminderList,
          ivSearch, ivSetting, ivSwitchAccount, ivWifi, llAccount, llAccount1, llCatchUp, llEpg,
          llFavourite, llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llSearch, llSeries,
          llSettings, llTickerinfo, llTime, llplaylist, progressBarPlayer, rlTickerinfo, textureView,
          tvAccountName, tvAccountName1, tvExpireDate, tvExpireDate1, txtNoContent, txtTickertitle,
          txttickertext);
    }
    // Reached only through a break, when id still holds the ID of the first missing view.
    // getResourceName turns that integer into its full package:type/entry name, which is more
    // readable than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown instead of returning null. Callers therefore
    // always get either a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
