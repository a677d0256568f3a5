/*
 * Holds typed references to the views of the fragment_dashboard_teqiq layout, so callers can reach
 * them without repeated id lookups. An instance comes either from inflate, which inflates the
 * resource and then calls bind, or from bind called directly on a view that is already inflated.
 * bind looks up each required view by id in a fixed order and builds the instance only when every
 * lookup succeeds. The first id that finds nothing ends the search with a NullPointerException
 * that names that id's resource. Every field is final, so an instance always refers to the one
 * view tree it was bound to.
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

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.TeqiqDashboardTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot; every other field is
 * a direct handle to one view inside that root's tree.
 */
public final class FragmentDashboardTeqiqBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to FrameLayout, so a layout whose
   * root has another type fails there with ClassCastException, not with the missing-view
   * exception.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final ImageView notificationIcon;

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

  @NonNull
  public final TeqiqDashboardTextView androidSettingButton;

  @NonNull
  public final TeqiqDashboardTextView appListButton;

  @NonNull
  public final TeqiqDashboardTextView catchUpButton;

  @NonNull
  public final TeqiqDashboardTextView epgButton;

  @NonNull
  public final TeqiqDashboardTextView liveTvButton;

  @NonNull
  public final TeqiqDashboardTextView moviesButton;

  @NonNull
  public final TeqiqDashboardTextView multiScreenButton;

  @NonNull
  public final TeqiqDashboardTextView recordingButton;

  @NonNull
  public final TeqiqDashboardTextView searchButton;

  @NonNull
  public final TeqiqDashboardTextView seriesButton;

  @NonNull
  public final TeqiqDashboardTextView series1Button;

  @NonNull
  public final TeqiqDashboardTextView settingsButton;

  @NonNull
  public final LinearLayout tickerInfoLayout;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final TeqiqDashboardTextView wifiSettingButton;

  @NonNull
  public final RelativeLayout tickerInfoRelativeLayout;

  @NonNull
  public final TextView accountNameText;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView tickerTitleText;

  @NonNull
  public final MarqueeView tickerTextMarquee;

  /**
   * Only stores the references it is given and performs no lookups or null checks. The non-null
   * promise of each field therefore comes from bind, which calls this only after every lookup has
   * returned a view.
   */
  public FragmentDashboardTeqiqBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView appLogo, @NonNull ImageView appListIcon,
      @NonNull ImageView lockAppListIcon, @NonNull ImageView logoutIcon,
      @NonNull ImageView notificationIcon, @NonNull ImageView refreshIcon,
      @NonNull ImageView reminderListIcon, @NonNull ImageView searchIcon,
      @NonNull ImageView settingIcon, @NonNull ImageView switchAccountIcon,
      @NonNull ImageView wifiIcon, @NonNull TeqiqDashboardTextView androidSettingButton,
      @NonNull TeqiqDashboardTextView appListButton, @NonNull TeqiqDashboardTextView catchUpButton,
      @NonNull TeqiqDashboardTextView epgButton, @NonNull TeqiqDashboardTextView liveTvButton,
      @NonNull TeqiqDashboardTextView moviesButton,
      @NonNull TeqiqDashboardTextView multiScreenButton,
      @NonNull TeqiqDashboardTextView recordingButton,
      @NonNull TeqiqDashboardTextView searchButton, @NonNull TeqiqDashboardTextView seriesButton,
      @NonNull TeqiqDashboardTextView series1Button,
      @NonNull TeqiqDashboardTextView settingsButton, @NonNull LinearLayout tickerInfoLayout,
      @NonNull LinearLayout timeLayout, @NonNull TeqiqDashboardTextView wifiSettingButton,
      @NonNull RelativeLayout tickerInfoRelativeLayout, @NonNull TextView accountNameText,
      @NonNull TextView expireDateText, @NonNull TextView tickerTitleText,
      @NonNull MarqueeView tickerTextMarquee) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.appListIcon = appListIcon;
    this.lockAppListIcon = lockAppListIcon;
    this.logoutIcon = logoutIcon;
    this.notificationIcon = notificationIcon;
    this.refreshIcon = refreshIcon;
    this.reminderListIcon = reminderListIcon;
    this.searchIcon = searchIcon;
    this.settingIcon = settingIcon;
    this.switchAccountIcon = switchAccountIcon;
    this.wifiIcon = wifiIcon;
    this.androidSettingButton = androidSettingButton;
    this.appListButton = appListButton;
    this.catchUpButton = catchUpButton;
    this.epgButton = epgButton;
    this.liveTvButton = liveTvButton;
    this.moviesButton = moviesButton;
    this.multiScreenButton = multiScreenButton;
    this.recordingButton = recordingButton;
    this.searchButton = searchButton;
    this.seriesButton = seriesButton;
    this.series1Button = series1Button;
    this.settingsButton = settingsButton;
    this.tickerInfoLayout = tickerInfoLayout;
    this.timeLayout = timeLayout;
    this.wifiSettingButton = wifiSettingButton;
    this.tickerInfoRelativeLayout = tickerInfoRelativeLayout;
    this.accountNameText = accountNameText;
    this.expireDateText = expireDateText;
    this.tickerTitleText = tickerTitleText;
    this.tickerTextMarquee = tickerTextMarquee;
  }

  /**
   * Returns the same FrameLayout passed to the constructor, narrowing the ViewBinding return type
   * so callers can use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the layout root's layout parameters are not
   * resolved against any container, and the result stays detached until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentDashboardTeqiqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it; a null
   * parent on that path throws NullPointerException.
   */
  @NonNull
  public static FragmentDashboardTeqiqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand afterwards. With true, inflate
    // would return the parent instead of the new layout root, and bind needs the layout root
    // itself to search and to cast to FrameLayout.
    View root = inflater.inflate(R.layout.fragment_dashboard_teqiq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach step, so if a required view is missing, the inflated tree has
    // already been added to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardTeqiqBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Labeled block used as the single exit for every failed lookup. Each null result breaks out
    // to the error code below, while full success returns from inside the block and never reaches
    // it.
    missingId: {
      id = R.id.app_logo;
      // findChildViewById returns null when no view with this id exists among rootView's
      // descendants; that null, not an exception, is what each check below tests.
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

      id = R.id.ivNotification;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // Example: if iv_refresh is absent, this check breaks with id still equal to
      // R.id.iv_refresh. None of the later ids are looked up, and the message names that resource.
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

      // The lookup result is generic and is checked only when it is assigned, so the view under
      // each ll_ id bound here must really be a TeqiqDashboardTextView, or this line throws
      // ClassCastException.
      id = R.id.ll_android_setting;
      TeqiqDashboardTextView androidSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (androidSettingButton == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      TeqiqDashboardTextView appListButton = ViewBindings.findChildViewById(rootView, id);
      if (appListButton == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      TeqiqDashboardTextView catchUpButton = ViewBindings.findChildViewById(rootView, id);
      if (catchUpButton == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      TeqiqDashboardTextView epgButton = ViewBindings.findChildViewById(rootView, id);
      if (epgButton == null) {
        break missingId;
      }

      id = R.id.ll_livetv;
      TeqiqDashboardTextView liveTvButton = ViewBindings.findChildViewById(rootView, id);
      if (liveTvButton == null) {
        break missingId;
      }

      id = R.id.ll_movies;
      TeqiqDashboardTextView moviesButton = ViewBindings.findChildViewById(rootView, id);
      if (moviesButton == null) {
        break missingId;
      }

      id = R.id.ll_multi_screen;
      TeqiqDashboardTextView multiScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (multiScreenButton == null) {
        break missingId;
      }

      id = R.id.ll_recording;
      TeqiqDashboardTextView recordingButton = ViewBindings.findChildViewById(rootView, id);
      if (recordingButton == null) {
        break missingId;
      }

      id = R.id.ll_search;
      TeqiqDashboardTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.ll_series;
      TeqiqDashboardTextView seriesButton = ViewBindings.findChildViewById(rootView, id);
      if (seriesButton == null) {
        break missingId;
      }

      id = R.id.ll_series1;
      TeqiqDashboardTextView series1Button = ViewBindings.findChildViewById(rootView, id);
      if (series1Button == null) {
        break missingId;
      }

      id = R.id.ll_settings;
      TeqiqDashboardTextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      // ll_tickerinfo and ll_time are bound as plain LinearLayout, unlike the other ll_ ids bound
      // as TeqiqDashboardTextView; each declared type must match the view class actually inflated
      // for that id.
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

      id = R.id.ll_wifi_setting;
      TeqiqDashboardTextView wifiSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiSettingButton == null) {
        break missingId;
      }

      id = R.id.rl_tickerinfo;
      RelativeLayout tickerInfoRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tickerInfoRelativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountNameText = ViewBindings.findChildViewById(rootView, id);
      if (accountNameText == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
      if (expireDateText == null) {
        break missingId;
      }

      id = R.id.txt_tickertitle;
      TextView tickerTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tickerTitleText == null) {
        break missingId;
      }

      // Last required lookup. Even with every earlier view found, a missing txttickertext still
      // breaks out, because the constructor call below is reached only after all checks pass.
      id = R.id.txttickertext;
      MarqueeView tickerTextMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tickerTextMarquee == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many neighbours share
      // a type, so swapping two ImageView or TeqiqDashboardTextView arguments would still compile
      // but would bind the wrong views to fields.
      return new FragmentDashboardTeqiqBinding((FrameLayout) rootView, appLogo, appListIcon,
          lockAppListIcon, logoutIcon, notificationIcon, refreshIcon, reminderListIcon,
          searchIcon, settingIcon, switchAccountIcon, wifiIcon, androidSettingButton,
          appListButton, catchUpButton, epgButton, liveTvButton, moviesButton, multiScreenButton,
          recordingButton, searchButton, seriesButton, series1Button, settingsButton,
          tickerInfoLayout, timeLayout, wifiSettingButton, tickerInfoRelativeLayout,
          accountNameText, expireDateText, tickerTitleText, tickerTextMarquee);
    }
    // getResourceName turns the numeric id into its full resource name, in the package:type/entry
    // form, so the message is readable. It throws Resources.NotFoundException if the id is not
    // found in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers that handle a missing view must catch that
    // type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
