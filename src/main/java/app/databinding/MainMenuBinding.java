/*
 * Holds one inflated layout tree and exposes its root plus thirty-five descendant views as final
 * typed fields, so callers reach them without repeated id lookups. Construction normally runs
 * inflate, then bind, then the constructor. Inflate builds the tree from a layout resource, bind
 * searches that tree for each required id, and the constructor only stores the results. Every
 * field is set once and never reassigned, so a binding stays tied to the tree it was built from.
 * If any required view is absent, bind throws instead of returning a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class MainMenuBinding implements ViewBinding {
  /**
   * Top of the bound tree. Bind casts the view it receives to ConstraintLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * Same object as rootView, because bind assigns it from the cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final ConstraintLayout clMenu1;

  @NonNull
  public final ConstraintLayout clMenu11;

  @NonNull
  public final ConstraintLayout clMenu12;

  @NonNull
  public final ConstraintLayout clMenu13;

  @NonNull
  public final ConstraintLayout clMenu14;

  @NonNull
  public final ConstraintLayout clMenu15;

  @NonNull
  public final ConstraintLayout clMenu2;

  @NonNull
  public final ConstraintLayout clMenu3;

  @NonNull
  public final ImageView ivAppList;

  @NonNull
  public final ImageView ivLockAppList;

  @NonNull
  public final ImageView ivLogout;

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
  public final LinearLayout llVpn;

  /**
   * Stores each argument without checks, since NonNull annotations are not enforced at runtime.
   * Direct callers must pass real views in the same positional order as the parameter list.
   */
  public MainMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appLogo,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clHeader,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clMenu,
      @NonNull ConstraintLayout clMenu1, @NonNull ConstraintLayout clMenu11,
      @NonNull ConstraintLayout clMenu12, @NonNull ConstraintLayout clMenu13,
      @NonNull ConstraintLayout clMenu14, @NonNull ConstraintLayout clMenu15,
      @NonNull ConstraintLayout clMenu2, @NonNull ConstraintLayout clMenu3,
      @NonNull ImageView ivAppList, @NonNull ImageView ivLockAppList, @NonNull ImageView ivLogout,
      @NonNull ImageView ivRadio, @NonNull ImageView ivRefresh,
      @NonNull ImageView ivReminderList, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting,
      @NonNull ImageView ivSwitchAccount, @NonNull ImageView ivWifi,
      @NonNull LinearLayout llCatchUp, @NonNull LinearLayout llEpg,
      @NonNull LinearLayout llFavourite, @NonNull LinearLayout llLivetv,
      @NonNull LinearLayout llMovies, @NonNull LinearLayout llMultiScreen,
      @NonNull LinearLayout llRecent, @NonNull LinearLayout llRecording,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSeries,
      @NonNull LinearLayout llSettings, @NonNull LinearLayout llVpn) {
    // Many parameters share a type, so swapping two arguments still compiles but binds the wrong
    // view to a field.
    this.rootView = rootView;
    this.appLogo = appLogo;
    this.clBottom = clBottom;
    this.clHeader = clHeader;
    this.clMain = clMain;
    this.clMenu = clMenu;
    this.clMenu1 = clMenu1;
    this.clMenu11 = clMenu11;
    this.clMenu12 = clMenu12;
    this.clMenu13 = clMenu13;
    this.clMenu14 = clMenu14;
    this.clMenu15 = clMenu15;
    this.clMenu2 = clMenu2;
    this.clMenu3 = clMenu3;
    this.ivAppList = ivAppList;
    this.ivLockAppList = ivLockAppList;
    this.ivLogout = ivLogout;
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
    this.llVpn = llVpn;
  }

  /**
   * Returns the root held since construction. After the three-argument inflate with attachToParent
   * true, this root is also a child of parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container and the tree stays detached until the caller adds it.
   */
  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent is dereferenced directly, so it must be non-null in that
   * case.
   */
  @NonNull
  public static MainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which bind
    // needs. A non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.thirteennew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here and attachToParent was true, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree and checks every required id in a fixed order, so only the
   * first missing one is reported.
   */
  @NonNull
  public static MainMenuBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The labeled block sends every failed lookup to the single error path below and skips the
    // constructor call. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.app_logo;
      // The result is cast to the local's declared type. A view with this id but an incompatible
      // class therefore throws ClassCastException here rather than being reported as missing.
      ImageView appLogo = ViewBindings.findChildViewById(rootView, id);
      if (appLogo == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // No lookup is needed because clMain is the root itself. That is why id is not updated
      // before this step, and this step cannot take the missing-id path.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.cl_menu;
      ConstraintLayout clMenu = ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.cl_menu1;
      ConstraintLayout clMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu1 == null) {
        break missingId;
      }

      id = R.id.cl_menu1_1;
      ConstraintLayout clMenu11 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu11 == null) {
        break missingId;
      }

      id = R.id.cl_menu1_2;
      ConstraintLayout clMenu12 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu12 == null) {
        break missingId;
      }

      id = R.id.cl_menu1_3;
      ConstraintLayout clMenu13 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu13 == null) {
        break missingId;
      }

      id = R.id.cl_menu1_4;
      ConstraintLayout clMenu14 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu14 == null) {
        break missingId;
      }

      id = R.id.cl_menu1_5;
      ConstraintLayout clMenu15 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu15 == null) {
        break missingId;
      }

      id = R.id.cl_menu2;
      ConstraintLayout clMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu2 == null) {
        break missingId;
      }

      id = R.id.cl_menu3;
      ConstraintLayout clMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (clMenu3 == null) {
        break missingId;
      }

      // Lookup order decides which missing id is named. For example, if both iv_logout and ll_vpn
      // were absent, the message names iv_logout, because that lookup comes first.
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

      // Each of the remaining lookups still reassigns id before searching, because the error path
      // reads id to name whatever failed.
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

      id = R.id.ll_vpn;
      LinearLayout llVpn = ViewBindings.findChildViewById(rootView, id);
      if (llVpn == null) {
        break missingId;
      }

      // Reached only after all thirty-four lookups succeed. The root appears twice among the
      // arguments, once as rootView and once as clMain.
      return new MainMenuBinding((ConstraintLayout) rootView, appLogo, clBottom, clHeader, clMain,
          clMenu, clMenu1, clMenu11, clMenu12, clMenu13, clMenu14, clMenu15, clMenu2, clMenu3,
          ivAppList, ivLockAppList, ivLogout, ivRadio, ivRefresh, ivReminderList, ivSearch,
          ivSetting, ivSwitchAccount, ivWifi, llCatchUp, llEpg, llFavourite, llLivetv, llMovies,
          llMultiScreen, llRecent, llRecording, llSearch, llSeries, llSettings, llVpn);
    }
    // Runs only after a break, with id holding the value assigned just before the failed lookup.
    // getResourceName turns that number into a readable package:type/entry name and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Propagates out of bind and out of both inflate forms, so callers that may face a layout
    // lacking these ids must catch it themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
