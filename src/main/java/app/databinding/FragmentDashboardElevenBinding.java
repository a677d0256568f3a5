/*
 * Holds typed references to the views of the fragment_dashboard_eleven layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind. bind looks up each required child by id and stops at the first one that is absent.
 * Otherwise it passes all of them to the constructor, which stores them in public final fields. An
 * instance never changes after construction, and getRoot hands back the root it was built from. A
 * missing view makes bind throw rather than return a partly filled binding.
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

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.MarqueeView;
import com.zalnotec.androidx.videoplayer.views.SevenDashboardTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements ViewBinding, whose getRoot is the only override here; everything else is the static
 * factories and the fields fixed by the constructor.
 */
public final class FragmentDashboardElevenBinding implements ViewBinding {
  /**
   * Set only from the view given to bind, cast to FrameLayout after all child lookups succeed, so
   * a layout whose top element is another type fails in bind with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView appLogo;

  /**
   * Bound from R.id.ll_account1 and typed SevenDashboardTextView, unlike accountLayout, which
   * comes from R.id.ll_account and is a LinearLayout despite the shared prefix.
   */
  @NonNull
  public final SevenDashboardTextView account1;

  @NonNull
  public final LinearLayout accountLayout;

  /**
   * accountName and accountName1 come from tv_account_name and tv_account_name1; both are plain
   * TextViews, so mixing them up in the constructor call still compiles.
   */
  @NonNull
  public final TextView accountName;

  @NonNull
  public final TextView accountName1;

  @NonNull
  public final SevenDashboardTextView appList;

  /**
   * Fields ending in Icon come from ids starting with iv_, here iv_app_list; notificationIcon is
   * the exception, bound from ivNotification with no underscore.
   */
  @NonNull
  public final ImageView appListIcon;

  @NonNull
  public final FrameLayout flPlayer;

  /**
   * Bound from R.id.ll_epg; the ll prefix is dropped from this field name, as it is for favourite
   * and appList.
   */
  @NonNull
  public final SevenDashboardTextView epg;

  /**
   * Paired with expireDate1, from tv_expire_date and tv_expire_date1; same type, so the same risk
   * of silently swapping them applies.
   */
  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView expireDate1;

  @NonNull
  public final SevenDashboardTextView favourite;

  @NonNull
  public final ImageView lockAppListIcon;

  @NonNull
  public final ImageView logoutIcon;

  @NonNull
  public final SevenDashboardTextView ll247channel;

  @NonNull
  public final SevenDashboardTextView llCatchUp;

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
  public final SevenDashboardTextView llRefreshdata;

  @NonNull
  public final SevenDashboardTextView llSearch;

  @NonNull
  public final SevenDashboardTextView llSeries;

  @NonNull
  public final SevenDashboardTextView llSettings;

  @NonNull
  public final LinearLayout llTickerinfo;

  /**
   * llTime, llTickerinfo and llplaylist are plain LinearLayouts even though most ll-prefixed
   * fields are SevenDashboardTextView.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SevenDashboardTextView llVpn;

  @NonNull
  public final LinearLayout llplaylist;

  @NonNull
  public final ImageView notificationIcon;

  /**
   * Bound from R.id.progressBar_player, the one id that mixes camel case with an underscore.
   */
  @NonNull
  public final ProgressBar progressBarPlayer;

  @NonNull
  public final ImageView radioIcon;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final ImageView reminderListIcon;

  @NonNull
  public final RelativeLayout rlTickerinfo;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView switchAccountIcon;

  @NonNull
  public final TextureView textureView;

  @NonNull
  public final TextView txtNoContent;

  @NonNull
  public final TextView txtTickertitle;

  /**
   * The only MarqueeView in the binding; bound from R.id.txttickertext, which is the last lookup
   * in bind.
   */
  @NonNull
  public final MarqueeView txttickertext;

  @NonNull
  public final ImageView wifiIcon;

  /**
   * Parameters arrive in bind's lookup order, not field order, and many names differ from the
   * fields they fill (ivAppList becomes appListIcon, llEpg becomes epg, tvExpireDate becomes
   * expireDate). Runs of parameters share a type, so a reordered argument still compiles and binds
   * the wrong view. Keep this signature and the call in bind in step. No null checks happen here;
   * bind only calls this once every lookup has returned a view.
   */
  public FragmentDashboardElevenBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout flPlayer, @NonNull ImageView ivAppList,
      @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
      @NonNull ImageView ivNotification, @NonNull ImageView ivRadio,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull SevenDashboardTextView ll247channel, @NonNull LinearLayout llAccount,
      @NonNull SevenDashboardTextView llAccount1, @NonNull SevenDashboardTextView llAppList,
      @NonNull SevenDashboardTextView llCatchUp, @NonNull SevenDashboardTextView llEpg,
      @NonNull SevenDashboardTextView llFavourite, @NonNull SevenDashboardTextView llLivetv,
      @NonNull SevenDashboardTextView llMovies, @NonNull SevenDashboardTextView llMultiScreen,
      @NonNull SevenDashboardTextView llRecent, @NonNull SevenDashboardTextView llRecording,
      @NonNull SevenDashboardTextView llRefreshdata, @NonNull SevenDashboardTextView llSearch,
      @NonNull SevenDashboardTextView llSeries, @NonNull SevenDashboardTextView llSettings,
      @NonNull LinearLayout llTickerinfo, @NonNull LinearLayout llTime,
      @NonNull SevenDashboardTextView llVpn, @NonNull LinearLayout llplaylist,
      @NonNull ProgressBar progressBarPlayer, @NonNull RelativeLayout rlTickerinfo,
      @NonNull TextureView textureView, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountName1, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExpireDate1, @NonNull TextView txtNoContent,
      @NonNull TextView txtTickertitle, @NonNull MarqueeView txttickertext) {
    this.rootView = rootView;
    this.appLogo = appLogo;
    // llAccount1 and llAccount land in account1 and accountLayout; they differ in type, so
    // swapping these two would fail to compile rather than bind wrongly.
    this.account1 = llAccount1;
    this.accountLayout = llAccount;
    this.accountName = tvAccountName;
    this.accountName1 = tvAccountName1;
    this.appList = llAppList;
    this.appListIcon = ivAppList;
    this.flPlayer = flPlayer;
    this.epg = llEpg;
    this.expireDate = tvExpireDate;
    this.expireDate1 = tvExpireDate1;
    this.favourite = llFavourite;
    this.lockAppListIcon = ivLockAppList;
    this.logoutIcon = ivLogout;
    this.ll247channel = ll247channel;
    this.llCatchUp = llCatchUp;
    this.llLivetv = llLivetv;
    this.llMovies = llMovies;
    this.llMultiScreen = llMultiScreen;
    this.llRecent = llRecent;
    this.llRecording = llRecording;
    this.llRefreshdata = llRefreshdata;
    this.llSearch = llSearch;
    this.llSeries = llSeries;
    this.llSettings = llSettings;
    this.llTickerinfo = llTickerinfo;
    this.llTime = llTime;
    this.llVpn = llVpn;
    this.llplaylist = llplaylist;
    this.notificationIcon = ivNotification;
    this.progressBarPlayer = progressBarPlayer;
    this.radioIcon = ivRadio;
    this.refreshIcon = ivRefresh;
    this.reminderListIcon = ivReminderList;
    this.rlTickerinfo = rlTickerinfo;
    this.searchIcon = ivSearch;
    this.settingIcon = ivSetting;
    this.switchAccountIcon = ivSwitchAccount;
    this.textureView = textureView;
    this.txtNoContent = txtNoContent;
    this.txtTickertitle = txtTickertitle;
    this.txttickertext = txttickertext;
    this.wifiIcon = ivWifi;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Always the FrameLayout passed to the constructor; every other field was found by searching
    // from this view in bind.
    return rootView;
  }

  @NonNull
  public static FragmentDashboardElevenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout's own root layout params are not applied,
    // and the caller must add the root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardElevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. When a parent is given, it still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard_eleven, parent, false);
    // Attaching is done here by hand after inflation; attachToParent true needs a non-null parent,
    // otherwise addView on the null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardElevenBinding bind(@NonNull View rootView) {
    // The first required view that is missing leaves the block with its id for the error message.
    int id;
    // Labeled block used as a forward jump: each lookup assigns id before searching, so after a
    // break id still holds the absent view's id. Finishing the block always returns, so reaching
    // the code below it means a break happened.
    missingId: {
      // Lookups run in the constructor's parameter order; when several views are missing, only the
      // first in this order is reported. For example, if iv_radio and ll_vpn are both absent, the
      // message names iv_radio.
      id = R.id.app_logo;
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

      // This id is camelCase, unlike its iv_ neighbours, so renaming it in the layout means
      // changing this reference too.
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

      id = R.id.ll_24_7channel;
      SevenDashboardTextView ll247channel = ViewBindings.findChildViewById(rootView, id);
      if (ll247channel == null) {
        break missingId;
      }

      id = R.id.ll_account;
      LinearLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.ll_account1;
      SevenDashboardTextView account1 = ViewBindings.findChildViewById(rootView, id);
      if (account1 == null) {
        break missingId;
      }

      id = R.id.ll_app_list;
      SevenDashboardTextView appList = ViewBindings.findChildViewById(rootView, id);
      if (appList == null) {
        break missingId;
      }

      id = R.id.ll_catch_up;
      SevenDashboardTextView llCatchUp = ViewBindings.findChildViewById(rootView, id);
      if (llCatchUp == null) {
        break missingId;
      }

      id = R.id.ll_epg;
      SevenDashboardTextView epg = ViewBindings.findChildViewById(rootView, id);
      if (epg == null) {
        break missingId;
      }

      id = R.id.ll_favourite;
      SevenDashboardTextView favourite = ViewBindings.findChildViewById(rootView, id);
      if (favourite == null) {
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

      id = R.id.ll_refreshdata;
      SevenDashboardTextView llRefreshdata = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshdata == null) {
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

      id = R.id.ll_vpn;
      SevenDashboardTextView llVpn = ViewBindings.findChildViewById(rootView, id);
      if (llVpn == null) {
        break missingId;
      }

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

      // Every view in this layout is required; there is no optional lookup, which is why every
      // field is annotated NonNull.
      id = R.id.texture_view;
      TextureView textureView = ViewBindings.findChildViewById(rootView, id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.tv_account_name;
      TextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.tv_account_name1;
      TextView accountName1 = ViewBindings.findChildViewById(rootView, id);
      if (accountName1 == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.tv_expire_date1;
      TextView expireDate1 = ViewBindings.findChildViewById(rootView, id);
      if (expireDate1 == null) {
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

      // Argument order mirrors the constructor, not the field declarations. The cast is the only
      // check that the root is a FrameLayout.
      return new FragmentDashboardElevenBinding((FrameLayout) rootView, appLogo, flPlayer,
          appListIcon, lockAppListIcon, logoutIcon, notificationIcon, radioIcon, refreshIcon,
          reminderListIcon, searchIcon, settingIcon, switchAccountIcon, wifiIcon, ll247channel,
          accountLayout, account1, appList, llCatchUp, epg, favourite, llLivetv, llMovies,
          llMultiScreen, llRecent, llRecording, llRefreshdata, llSearch, llSeries, llSettings,
          llTickerinfo, llTime, llVpn, llplaylist, progressBarPlayer, rlTickerinfo, textureView,
          accountName, accountName1, expireDate, expireDate1, txtNoContent, txtTickertitle,
          txttickertext);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; an id
    // unknown to these resources makes it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that the inflated layout and this binding are out of step; the caller gets no
    // partial binding to work with.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
