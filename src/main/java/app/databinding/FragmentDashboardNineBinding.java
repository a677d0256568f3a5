/*
 * Binds the views of the fragment_dashboard_nine layout to typed, final fields so callers can
 * reach them without their own lookups. Control runs from inflate, which builds the view tree,
 * into bind, which finds every required child by its ID and then hands all of them to the
 * constructor, which only stores them. The tree must exist before bind runs, and its root must be
 * a FrameLayout. If any required child is absent, bind throws instead of returning a partly filled
 * object, so every field of a returned instance is non-null.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.LiveHorizontalGridView;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;

/**
 * Each instance belongs to one view tree: its fields point into that tree and never change after
 * construction, so a different tree needs a new inflate or bind call.
 */
public final class FragmentDashboardNineBinding implements ViewBinding {
  /**
   * The root of the tree, the same object bind received, cast to FrameLayout; getRoot hands it
   * back unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Bound from R.id.rv_apps; the layout element there must be a LiveHorizontalGridView or a
   * subclass, otherwise the assignment in bind fails with a ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LiveHorizontalGridView appsGrid;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * accountNameText and accountNameText1 come from tv_account_name and tv_account_name1; bind
   * requires both, so the layout must contain both IDs.
   */
  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView accountNameText1;

  /**
   * Bound from R.id.ll_addapps1 despite the ll_ prefix; like the other ll_ entries typed
   * SevenDashboardTextView, the element must be of that class for bind to succeed.
   */
  @NonNull
  public final SevenDashboardTextView addApps1Text;

  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final SevenDashboardTextView appListText;

  @NonNull
  public final SevenDashboardTextView catchUpText;

  @NonNull
  public final SevenDashboardTextView epgText;

  /**
   * Bound from R.id.texture_view; the element must be a TextureView or subclass, and the field is
   * never reassigned.
   */
  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView expireDateText1;

  @NonNull
  public final SevenDashboardTextView favouriteText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final SevenDashboardTextView liveTvText;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final SevenDashboardTextView moviesText;

  @NonNull
  public final SevenDashboardTextView multiScreenText;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * Typed as plain View, so any element class with R.id.viewnotfound satisfies bind; only View
   * methods are reachable without a cast.
   */
  @NonNull
  public final View notFoundView;

  @NonNull
  public final LinearLayout playlistLayout;

  /**
   * Bound from R.id.fl_player; it is the second lookup in bind, right after app_logo.
   */
  @NonNull
  public final FrameLayout playerFrame;

  @NonNull
  public final ProgressBar playerProgressBar;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final SevenDashboardTextView recentText;

  @NonNull
  public final ImageView reminderListIcon;

  @NonNull
  public final SevenDashboardTextView recordingText;

  @NonNull
  public final RelativeLayout tickerLayout;

  @NonNull
  public final SevenDashboardTextView refreshDataText;

  @NonNull
  public final SevenDashboardTextView searchText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final SevenDashboardTextView seriesText;

  @NonNull
  public final SevenDashboardTextView settingsText;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final LinearLayout tickerInfoLayout;

  /**
   * Bound from R.id.txttickertext; the element must be a MarqueeView or subclass.
   */
  @NonNull
  public final MarqueeView tickerText;

  @NonNull
  public final TextView tickerTitleText;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final SevenDashboardTextView vpnText;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * Parameter order differs from the field declaration order and is exactly the order bind passes
   * arguments in. Because many parameters share a type (twelve ImageViews, fifteen
   * SevenDashboardTextViews, five TextViews, four LinearLayouts), swapping two of one type still
   * compiles and silently binds the wrong views, so any change here must be mirrored in the call
   * in bind.
   */
  public FragmentDashboardNineBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout playerFrame, @NonNull ImageView appListIcon,
      @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
      @NonNull ImageView notificationIcon, @NonNull ImageView radioIcon,
      @NonNull ImageView refreshIcon, @NonNull ImageView reminderListIcon,
      @NonNull ImageView searchIcon, @NonNull ImageView settingIcon,
      @NonNull ImageView switchAccountIcon, @NonNull ImageView wifiIcon,
      @NonNull LinearLayout accountLayout, @NonNull SevenDashboardTextView addApps1Text,
      @NonNull SevenDashboardTextView appListText, @NonNull SevenDashboardTextView catchUpText,
      @NonNull SevenDashboardTextView epgText, @NonNull SevenDashboardTextView favouriteText,
      @NonNull SevenDashboardTextView liveTvText, @NonNull SevenDashboardTextView moviesText,
      @NonNull SevenDashboardTextView multiScreenText, @NonNull SevenDashboardTextView recentText,
      @NonNull SevenDashboardTextView recordingText,
      @NonNull SevenDashboardTextView refreshDataText, @NonNull SevenDashboardTextView searchText,
      @NonNull SevenDashboardTextView seriesText, @NonNull SevenDashboardTextView settingsText,
      @NonNull LinearLayout tickerInfoLayout, @NonNull LinearLayout timeLayout,
      @NonNull SevenDashboardTextView vpnText, @NonNull ConstraintLayout firstLayout,
      @NonNull LinearLayout playlistLayout, @NonNull ProgressBar playerProgressBar,
      @NonNull RelativeLayout tickerLayout, @NonNull LiveHorizontalGridView appsGrid,
      @NonNull TextureView textureView, @NonNull TextView accountNameText,
      @NonNull TextView accountNameText1, @NonNull TextView expireDateText,
      @NonNull TextView expireDateText1, @NonNull TextView tickerTitleText,
      @NonNull MarqueeView tickerText, @NonNull View notFoundView) {
    // Assignments only, with no null checks; the @NonNull promise on every field rests on bind
    // having rejected missing views before calling this constructor.
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appsGrid = appsGrid;
    this.accountLayout = accountLayout;
    this.accountNameText = accountNameText;
    this.accountNameText1 = accountNameText1;
    this.addApps1Text = addApps1Text;
    this.appListIcon = appListIcon;
    this.appListText = appListText;
    this.catchUpText = catchUpText;
    this.epgText = epgText;
    this.textureView = textureView;
    this.expireDateText = expireDateText;
    this.expireDateText1 = expireDateText1;
    this.favouriteText = favouriteText;
    this.firstLayout = firstLayout;
    this.lockAppListIcon = lockAppListIcon;
    this.liveTvText = liveTvText;
    this.logoutIcon = logoutIcon;
    this.moviesText = moviesText;
    this.multiScreenText = multiScreenText;
    this.notificationIcon = notificationIcon;
    this.notFoundView = notFoundView;
    this.playlistLayout = playlistLayout;
    this.playerFrame = playerFrame;
    this.playerProgressBar = playerProgressBar;
    this.radioIcon = radioIcon;
    this.refreshIcon = refreshIcon;
    this.recentText = recentText;
    this.reminderListIcon = reminderListIcon;
    this.recordingText = recordingText;
    this.tickerLayout = tickerLayout;
    this.refreshDataText = refreshDataText;
    this.searchText = searchText;
    this.searchIcon = searchIcon;
    this.seriesText = seriesText;
    this.settingsText = settingsText;
    this.settingIcon = settingIcon;
    this.switchAccountIcon = switchAccountIcon;
    this.tickerInfoLayout = tickerInfoLayout;
    this.tickerText = tickerText;
    this.tickerTitleText = tickerTitleText;
    this.timeLayout = timeLayout;
    this.vpnText = vpnText;
    this.wifiIcon = wifiIcon;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root element's layout_ attributes with no parent to build
    // LayoutParams from, so the returned root is detached and carries none of those parameters
    // until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardNineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the new root when it attaches; inflating detached keeps root as the layout's own top
    // view, which bind needs. A non-null parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard_nine, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a required view is missing, the root is already a
    // child of parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardNineBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last assigned value survives the break and tells
    // the error path which lookup failed.
    int id;
    // Each lookup assigns id first and breaks out on null; only a full pass reaches the return,
    // and the first missing ID ends the search, so later IDs are never checked.
    // ViewBindings.findChildViewById searches rootView's descendants, not rootView itself.
    missingId: {
      // The type on the left of each lookup is the class the element must have; a mismatch throws
      // ClassCastException at the assignment, outside the missingId handling.
      id = R.id.app_logo;
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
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

      id = R.id.ll_account;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.ll_addapps1;
      SevenDashboardTextView addApps1Text = ViewBindings.findChildViewById(rootView, id);
      if (addApps1Text == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      SevenDashboardTextView appListText = ViewBindings.findChildViewById(rootView, id);
      if (appListText == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      SevenDashboardTextView catchUpText = ViewBindings.findChildViewById(rootView, id);
      if (catchUpText == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      SevenDashboardTextView epgText = ViewBindings.findChildViewById(rootView, id);
      if (epgText == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      SevenDashboardTextView favouriteText = ViewBindings.findChildViewById(rootView, id);
      if (favouriteText == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      SevenDashboardTextView liveTvText = ViewBindings.findChildViewById(rootView, id);
      if (liveTvText == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      SevenDashboardTextView moviesText = ViewBindings.findChildViewById(rootView, id);
      if (moviesText == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      SevenDashboardTextView multiScreenText = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenText == null) {
        break missingId;
      }

      id = R.id.ll_recent;
      SevenDashboardTextView recentText = ViewBindings.findChildViewById(rootView, id);
      if (recentText == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      SevenDashboardTextView recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.ll_refreshdata;
      SevenDashboardTextView refreshDataText = ViewBindings.findChildViewById(rootView, id);
      if (refreshDataText == null) {
        break missingId;
      }

      id = R.id.ll_search;
      SevenDashboardTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.ll_series;
      SevenDashboardTextView seriesText = ViewBindings.findChildViewById(rootView, id);
      if (seriesText == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      SevenDashboardTextView settingsText = ViewBindings.findChildViewById(rootView, id);
      if (settingsText == null) {
        break missingId;
      }

      id = R.id.ll_tickerinfo;
      LinearLayout tickerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerInfoLayout == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // Example: in a tree lacking only ll_vpn, the thirty lookups before this succeed, id becomes
      // R.id.ll_vpn, the lookup returns null, and control leaves the block with that id, so the
      // thrown message names ll_vpn.
      id = R.id.ll_vpn;
      SevenDashboardTextView vpnText = ViewBindings.findChildViewById(rootView, id);
      if (vpnText == null) {
        break missingId;
      }

      // R.id.llfirst is bound as a ConstraintLayout, so the element under that ID must be one.
      id = R.id.llfirst;
      ConstraintLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.llplaylist;
      LinearLayout playlistLayout = ViewBindings.findChildViewById(rootView, id);
      if (playlistLayout == null) {
        break missingId;
      }

      id = R.id.progressBar_player;
      ProgressBar playerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (playerProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerLayout == null) {
        break missingId;
      }

      id = R.id.rv_apps;
      LiveHorizontalGridView appsGrid = ViewBindings.findChildViewById(rootView, id);
      if (appsGrid == null) {
        break missingId;
      }

      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_account_name1;
      TextView accountNameText1 = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText1 == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
      if (expireDateText == null) {
        break missingId;
      }

      id = R.id.tv_expire_date1;
      TextView expireDateText1 = ViewBindings.findChildViewById(rootView, id);
      if (expireDateText1 == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitleText == null) {
        break missingId;
      }

      // A TextView-only element under this ID fails the MarqueeView type and throws
      // ClassCastException, not the missing-view error.
      id = R.id.txttickertext;
      MarqueeView tickerText = ViewBindings.findChildViewById(rootView, id);
      if (tickerText == null) {
        break missingId;
      }

      // Last of the forty-four lookups; passing it means every required child was found.
      id = R.id.viewnotfound;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all lookups pass, so a root of another class
      // throws ClassCastException here rather than the missing-view error. Arguments follow the
      // constructor's parameter list, not the field list.
      return new FragmentDashboardNineBinding((FrameLayout) rootView, appLogo, playerFrame,
          appListIcon, lockAppListIcon, logoutIcon, notificationIcon, radioIcon, refreshIcon,
          reminderListIcon, searchIcon, settingIcon, switchAccountIcon, wifiIcon, accountLayout,
          addApps1Text, appListText, catchUpText, epgText, favouriteText, liveTvText, moviesText,
          multiScreenText, recentText, recordingText, refreshDataText, searchText, seriesText,
          settingsText, tickerInfoLayout, timeLayout, vpnText, firstLayout, playlistLayout,
          playerProgressBar, tickerLayout, appsGrid, textureView, accountNameText,
          accountNameText1, expireDateText, expireDateText1, tickerTitleText, tickerText,
          notFoundView);
    }
    // Reached only through a break, with id holding the failed lookup's ID; getResourceName turns
    // it into a package:id/entry string, and throws Resources.NotFoundException if the integer has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also passes out of both inflate overloads without being
    // declared; its message carries the readable resource name instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
