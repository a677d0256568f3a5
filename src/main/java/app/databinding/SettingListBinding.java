/*
 * Wraps the settings screen layout inflated from fragment_setting_listnew, looking up each
 * required child view once and exposing it as a final field. Callers either inflate through one of
 * the inflate overloads or pass an already inflated tree to bind, and both routes end in bind.
 * bind looks up every id in a fixed order and either builds the object or throws on the first
 * absent view. The instance holds no other state, so the fields keep pointing at the same views
 * for the life of the tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;

/**
 * Every field is final and non-null once construction succeeds, because bind calls the constructor
 * only after all lookups have returned a view.
 */
public final class SettingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout aboutUs;

  @NonNull
  public final LinearLayout appPlugin;

  @NonNull
  public final LinearLayout changeLanguage;

  @NonNull
  public final LinearLayout checkUpdate;

  /**
   * Typed as plain View, so callers that need a specific widget API must cast it themselves.
   */
  @NonNull
  public final View deviceView;

  @NonNull
  public final LinearLayout deviceType;

  @NonNull
  public final LinearLayout externalPlayer;

  @NonNull
  public final LinearLayout generalSettings;

  @NonNull
  public final LinearLayout liveChatSupport;

  @NonNull
  public final LinearLayout parentalControl;

  @NonNull
  public final LinearLayout playerSelection;

  @NonNull
  public final LinearLayout privacyPolicy;

  @NonNull
  public final View refreshDataView;

  /**
   * Filled from the ll_refresh_data lookup, which bind holds in a local named llRefreshData.
   * refreshDataView is a separate view, found under refresh_data_view.
   */
  @NonNull
  public final LinearLayout refreshData;

  /**
   * Both this grid and settingRv are required, so bind fails if the layout lacks either one.
   */
  @NonNull
  public final LiveVerticalGridView settingGrid;

  @NonNull
  public final RecyclerView settingRv;

  @NonNull
  public final LinearLayout speedTest;

  @NonNull
  public final LinearLayout streamFormat;

  @NonNull
  public final LinearLayout supportUs;

  @NonNull
  public final LinearLayout timeFormat;

  @NonNull
  public final LinearLayout llClearCatch;

  @NonNull
  public final LinearLayout llShareScreen;
  
  @NonNull
  public final View viewClearcache;
  
  @NonNull
  public final View viewPrivacyline;
  

  @NonNull
  public final View viewShareScreen;
  

  @NonNull
  public final View viewStreamFormat;


  @NonNull
  public final View viewSupportline;

  /**
   * Arguments are positional and many share the LinearLayout or View type, so the compiler cannot
   * catch a swap. This order (for example llClearCatch right after checkUpdate, refreshDataView
   * after timeFormat) must match the call in bind exactly, or fields will point at the wrong rows.
   */
  public SettingListBinding(@NonNull FrameLayout rootView, @NonNull View deviceView,
      @NonNull LinearLayout aboutUs, @NonNull LinearLayout appPlugin,
      @NonNull LinearLayout changeLanguage, @NonNull LinearLayout checkUpdate,
      @NonNull LinearLayout llClearCatch, @NonNull LinearLayout deviceType,
      @NonNull LinearLayout externalPlayer, @NonNull LinearLayout generalSettings,
      @NonNull LinearLayout liveChatSupport, @NonNull LinearLayout parentalControl,
      @NonNull LinearLayout playerSelection, @NonNull LinearLayout privacyPolicy,
      @NonNull LinearLayout refreshData, @NonNull LinearLayout llShareScreen,
      @NonNull LinearLayout speedTest, @NonNull LinearLayout streamFormat,
      @NonNull LinearLayout supportUs, @NonNull LinearLayout timeFormat,
      @NonNull View refreshDataView, @NonNull LiveVerticalGridView settingGrid,
      @NonNull RecyclerView settingRv,
                               @NonNull View viewClearcache, @NonNull View viewPrivacyline,
                               @NonNull View viewShareScreen, @NonNull View viewStreamFormat, @NonNull View viewSupportline) {
    // The order of these assignments has no effect; only the pairing of each parameter with its
    // field matters.
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.appPlugin = appPlugin;
    this.changeLanguage = changeLanguage;
    this.checkUpdate = checkUpdate;
    this.deviceView = deviceView;
    this.deviceType = deviceType;
    this.externalPlayer = externalPlayer;
    this.generalSettings = generalSettings;
    this.liveChatSupport = liveChatSupport;
    this.parentalControl = parentalControl;
    this.playerSelection = playerSelection;
    this.privacyPolicy = privacyPolicy;
    this.refreshDataView = refreshDataView;
    this.refreshData = refreshData;
    this.settingGrid = settingGrid;
    this.settingRv = settingRv;
    this.speedTest = speedTest;
    this.streamFormat = streamFormat;
    this.supportUs = supportUs;
    this.timeFormat = timeFormat;

    this.llClearCatch = llClearCatch;
    this.llShareScreen = llShareScreen;
    this.viewClearcache = viewClearcache;
    this.viewPrivacyline = viewPrivacyline;
    this.viewShareScreen = viewShareScreen;
    this.viewStreamFormat = viewStreamFormat;
    this.viewSupportline = viewSupportline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that was passed to bind, which is the view a caller adds to its
    // container.
    return rootView;
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's params are resolved without a container and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent still supplies layout params
    // but the returned view is the layout root rather than parent. The explicit addView below then
    // attaches it.
    View root = inflater.inflate(R.layout.fragment_setting_listnew, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a layout missing a required id is already added to parent
    // when bind throws.
    return bind(root);
  }

  @NonNull
  public static SettingListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    // Labeled block that acts as a single failure exit: any null lookup breaks out here with id
    // holding the failing resource, skipping the return.
    missingId: {
      // id is reassigned before each lookup so that after a break it names the view that was not
      // found.
      id = R.id.device_view;
      View deviceView = ViewBindings.findChildViewById(rootView, id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      LinearLayout aboutUs = ViewBindings.findChildViewById(rootView, id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.ll_appplugin;
      LinearLayout appPlugin = ViewBindings.findChildViewById(rootView, id);
      if (appPlugin == null) {
        break missingId;
      }

      id = R.id.ll_change_language;
      LinearLayout changeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (changeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }

      // Only the first missing id is reported. For example, if both ll_about_us and ll_clear_catch
      // are absent, the exception names ll_about_us because it is looked up earlier.
      id = R.id.ll_clear_catch;
      LinearLayout llClearCatch = ViewBindings.findChildViewById(rootView, id);
      if (llClearCatch == null) {
        break missingId;
      }

      id = R.id.ll_device_type;
      LinearLayout deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.ll_external_player;
      LinearLayout externalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (externalPlayer == null) {
        break missingId;
      }

      id = R.id.ll_general_settings;
      LinearLayout generalSettings = ViewBindings.findChildViewById(rootView, id);
      if (generalSettings == null) {
        break missingId;
      }

      id = R.id.ll_livechatsupport;
      LinearLayout liveChatSupport = ViewBindings.findChildViewById(rootView, id);
      if (liveChatSupport == null) {
        break missingId;
      }

      id = R.id.ll_parental_control;
      LinearLayout parentalControl = ViewBindings.findChildViewById(rootView, id);
      if (parentalControl == null) {
        break missingId;
      }

      id = R.id.ll_player_selection;
      LinearLayout playerSelection = ViewBindings.findChildViewById(rootView, id);
      if (playerSelection == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_refresh_data;
      LinearLayout llRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (llRefreshData == null) {
        break missingId;
      }

      id = R.id.ll_share_screen;
      LinearLayout llShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (llShareScreen == null) {
        break missingId;
      }

      id = R.id.ll_speed_test;
      LinearLayout speedTest = ViewBindings.findChildViewById(rootView, id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.ll_stream_format;
      LinearLayout streamFormat = ViewBindings.findChildViewById(rootView, id);
      if (streamFormat == null) {
        break missingId;
      }

      id = R.id.ll_support_us;
      LinearLayout supportUs = ViewBindings.findChildViewById(rootView, id);
      if (supportUs == null) {
        break missingId;
      }

      id = R.id.ll_time_format;
      LinearLayout timeFormat = ViewBindings.findChildViewById(rootView, id);
      if (timeFormat == null) {
        break missingId;
      }

      id = R.id.refresh_data_view;
      View refreshDataView = ViewBindings.findChildViewById(rootView, id);
      if (refreshDataView == null) {
        break missingId;
      }

      // The generic lookup takes its type from this assignment, so a view of another class under
      // this id throws ClassCastException here rather than the missing-view exception.
      id = R.id.setting_grid;
      LiveVerticalGridView settingGrid = ViewBindings.findChildViewById(rootView, id);
      if (settingGrid == null) {
        break missingId;
      }

      id = R.id.setting_rv;
      RecyclerView settingRv = ViewBindings.findChildViewById(rootView, id);
      if (settingRv == null) {
        break missingId;
      }

      id = R.id.view_clearcache;
      View viewClearcache = ViewBindings.findChildViewById(rootView, id);
      if (viewClearcache == null) {
        break missingId;
      }


      id = R.id.view_privacyline;
      View viewPrivacyline = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacyline == null) {
        break missingId;
      }


      id = R.id.view_share_screen;
      View viewShareScreen = ViewBindings.findChildViewById(rootView, id);
      if (viewShareScreen == null) {
        break missingId;
      }


      id = R.id.view_stream_format;
      View viewStreamFormat = ViewBindings.findChildViewById(rootView, id);
      if (viewStreamFormat == null) {
        break missingId;
      }



      id = R.id.view_supportline;
      View viewSupportline = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportline == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all constructor arguments are non-null. The
      // FrameLayout cast of the root is the last check.
      return new SettingListBinding((FrameLayout) rootView, deviceView, aboutUs, appPlugin,
          changeLanguage, checkUpdate, llClearCatch, deviceType, externalPlayer, generalSettings,
          liveChatSupport, parentalControl, playerSelection, privacyPolicy, llRefreshData,
          llShareScreen, speedTest, streamFormat, supportUs, timeFormat, refreshDataView,
          settingGrid, settingRv,
              viewClearcache, viewPrivacyline, viewShareScreen, viewStreamFormat, viewSupportline);
    }
    // Turns the numeric id into its full resource name for the message. This line is reached only
    // after a break, so id is always one assigned inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as an unchecked NullPointerException, so a caller that
    // wants to recover must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
