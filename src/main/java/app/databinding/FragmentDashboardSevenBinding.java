/*
 * Holds typed references to every view in the fragment_dashboard_seven layout, whose top-level
 * view is a FrameLayout. Either inflate overload inflates that layout, attaches it to a parent if
 * asked, and hands the new view to bind. bind finds each required child by id and passes all of
 * them to the constructor. If any view is missing, bind throws at once, so a half-filled instance
 * is never returned. The only state is the final view fields, each set once in the constructor.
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
 * Implementing ViewBinding lets callers treat this like any other binding, with getRoot as the
 * single entry to the view tree.
 */
public final class FragmentDashboardSevenBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts it to FrameLayout and getRoot returns it.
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
   * Holds a SevenDashboardTextView, not a LinearLayout like llAccount above; the two are separate
   * views with separate ids, and this field and the eleven after it share this type.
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

  /**
   * Found by id like the others; this class only holds the reference and sets up nothing on it.
   */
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
   * Declared as MarqueeView, so the view with id txttickertext in the layout must be that class or
   * a subclass for bind's typed lookup to succeed.
   */
  @NonNull
  public final MarqueeView txttickertext;

  public FragmentDashboardSevenBinding(@NonNull FrameLayout rootView, @NonNull ImageView appLogo,
      @NonNull FrameLayout flPlayer, @NonNull ImageView ivAppList, @NonNull ImageView ivLockAppList,
      @NonNull ImageView ivLogout, @NonNull ImageView ivNotification, @NonNull ImageView ivRadio,
      @NonNull ImageView ivRefresh, @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSetting, @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull LinearLayout llAccount, @NonNull SevenDashboardTextView llAccount1,
      @NonNull SevenDashboardTextView llCatchUp, @NonNull SevenDashboardTextView llEpg,
      @NonNull SevenDashboardTextView llFavourite, @NonNull SevenDashboardTextView llLivetv,
      @NonNull SevenDashboardTextView llMovies, @NonNull SevenDashboardTextView llMultiScreen,
      @NonNull SevenDashboardTextView llRecent, @NonNull SevenDashboardTextView llRecording,
      @NonNull SevenDashboardTextView llSearch, @NonNull SevenDashboardTextView llSeries,
      @NonNull SevenDashboardTextView llSettings, @NonNull LinearLayout llTickerinfo,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llplaylist,
      @NonNull ProgressBar progressBarPlayer, @NonNull RelativeLayout rlTickerinfo,
      @NonNull TextureView textureView, @NonNull TextView tvAccountName,
      @NonNull TextView tvAccountName1, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExpireDate1, @NonNull TextView txtNoContent,
      @NonNull TextView txtTickertitle, @NonNull MarqueeView txttickertext) {
    // The assignments are independent of each other, so their order has no effect.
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
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout_* attributes on the layout's root tag are not resolved against
   * any container, and nothing is attached.
   */
  @NonNull
  public static FragmentDashboardSevenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentDashboardSevenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the new layout root, not the
    // parent; parent is still used to build the root's layout params. Inflating with attach set to
    // true would return the parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_dashboard_seven, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind later throws, the inflated view stays
      // attached to parent.
      parent.addView(root);
    }
    // The single-argument inflate also ends here, so every inflated binding goes through the same
    // lookups in bind.
    return bind(root);
  }

  /**
   * rootView must be the layout's FrameLayout; any other type fails the cast only after all
   * lookups succeed. Lookups search beneath rootView, so no required id can match rootView itself.
   */
  @NonNull
  public static FragmentDashboardSevenBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the error code,
    // with id still holding the id that was being searched. The success path returns from inside
    // the block, so the code after it runs only on failure.
    missingId: {
      // id is set before each lookup so the error report always names the current view. For
      // example, if app_logo is found but fl_player is not, the break leaves id equal to
      // R.id.fl_player.
      id = R.id.app_logo;
      // findChildViewById is generic and takes its result type from this variable, so a view with
      // this id but an unrelated class fails with a ClassCastException, not the missing-view
      // error.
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

      // This id is written as ivNotification rather than in the underscore style of its
      // neighbours, so the layout must use exactly that spelling.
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

      // From here to ll_settings, each lookup expects a SevenDashboardTextView, so a plain
      // TextView with one of these ids would fail the typed assignment.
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

      // The id llplaylist has no underscore, unlike ll_tickerinfo and ll_time just before it;
      // renaming it in the layout means changing this lookup too.
      id = R.id.llplaylist;
      LinearLayout llplaylist = ViewBindings.findChildViewById(rootView, id);
      if (llplaylist == null) {
        break missingId;
      }

      // This id mixes camel case and an underscore; it must match the layout exactly.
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

      // This is the last of the 39 lookups; reaching the return below means every required view
      // was found.
      id = R.id.txttickertext;
      MarqueeView txttickertext = ViewBindings.findChildViewById(rootView, id);
      if (txttickertext == null) {
        break missingId;
      }

      // The constructor arguments must follow the field order exactly. Several neighbouring
      // parameters share a type, so swapping two of them would compile yet bind the wrong views.
      return new FragmentDashboardSevenBinding((FrameLayout) rootView, appLogo, flPlayer,
          ivAppList, ivLockAppList, ivLogout, ivNotification, ivRadio, ivRefresh, ivReminderList,
          ivSearch, ivSetting, ivSwitchAccount, ivWifi, llAccount, llAccount1, llCatchUp, llEpg,
          llFavourite, llLivetv, llMovies, llMultiScreen, llRecent, llRecording, llSearch, llSeries,
          llSettings, llTickerinfo, llTime, llplaylist, progressBarPlayer, rlTickerinfo, textureView,
          tvAccountName, tvAccountName1, tvExpireDate, tvExpireDate1, txtNoContent, txtTickertitle,
          txttickertext);
    }
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/fl_player". Only the first missing view is reported,
    // because the lookups stop at the first break, so fixing one may reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
