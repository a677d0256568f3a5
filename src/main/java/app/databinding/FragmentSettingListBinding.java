/*
 * Binds a settings list layout whose FrameLayout root holds many clickable LinearLayout rows and
 * several plain View elements, and exposes each one as a final field. inflate builds the layout
 * and attaches it only on request, then passes the root to bind. bind looks up every child by ID
 * in a fixed order and then calls the positional constructor with all of them. If any child is
 * missing, no binding is made and an exception names the first missing ID. Every field is
 * therefore non-null for the whole life of the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class FragmentSettingListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so only methods of View, such as visibility, are available on it without a
   * cast.
   */
  @NonNull
  public final View deviceView;

  /**
   * From here through llTimeFormat each field is a LinearLayout row that the layout must contain;
   * a layout that drops or retypes one of them makes bind fail.
   */
  @NonNull
  public final LinearLayout llAboutUs;

  @NonNull
  public final LinearLayout llAppplugin;

  @NonNull
  public final LinearLayout llChangeLanguage;

  @NonNull
  public final LinearLayout llCheckUpdate;

  @NonNull
  public final LinearLayout llClearCatch;

  @NonNull
  public final LinearLayout llDeviceType;

  @NonNull
  public final LinearLayout llExternalPlayer;

  @NonNull
  public final LinearLayout llGeneralSettings;

  @NonNull
  public final LinearLayout llLivechatsupport;

  @NonNull
  public final LinearLayout llParentalControl;

  @NonNull
  public final LinearLayout llPlayerSelection;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llRefreshData;

  @NonNull
  public final LinearLayout llShareScreen;

  @NonNull
  public final LinearLayout llSpeedTest;

  @NonNull
  public final LinearLayout llStreamFormat;

  @NonNull
  public final LinearLayout llSupportUs;

  @NonNull
  public final LinearLayout llTimeFormat;

  /**
   * This field and the four after it are plain Views, like deviceView, and are just as required as
   * the rows.
   */
  @NonNull
  public final View refreshDataView;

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
   * The 26 views are taken by position, and most of them share the type LinearLayout or View.
   * Arguments given in the wrong order still compile but put views in the wrong fields, so the
   * order here, in the fields and in the call in bind must match.
   */
  public FragmentSettingListBinding(@NonNull FrameLayout rootView, @NonNull View deviceView,
      @NonNull LinearLayout llAboutUs, @NonNull LinearLayout llAppplugin,
      @NonNull LinearLayout llChangeLanguage, @NonNull LinearLayout llCheckUpdate,
      @NonNull LinearLayout llClearCatch, @NonNull LinearLayout llDeviceType,
      @NonNull LinearLayout llExternalPlayer, @NonNull LinearLayout llGeneralSettings,
      @NonNull LinearLayout llLivechatsupport, @NonNull LinearLayout llParentalControl,
      @NonNull LinearLayout llPlayerSelection, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llRefreshData, @NonNull LinearLayout llShareScreen,
      @NonNull LinearLayout llSpeedTest, @NonNull LinearLayout llStreamFormat,
      @NonNull LinearLayout llSupportUs, @NonNull LinearLayout llTimeFormat,
      @NonNull View refreshDataView, @NonNull View viewClearcache, @NonNull View viewPrivacyline,
      @NonNull View viewShareScreen, @NonNull View viewStreamFormat,
      @NonNull View viewSupportline) {
    // Only references are stored; the views stay owned by the view tree under rootView.
    this.rootView = rootView;
    this.deviceView = deviceView;
    this.llAboutUs = llAboutUs;
    this.llAppplugin = llAppplugin;
    this.llChangeLanguage = llChangeLanguage;
    this.llCheckUpdate = llCheckUpdate;
    this.llClearCatch = llClearCatch;
    this.llDeviceType = llDeviceType;
    this.llExternalPlayer = llExternalPlayer;
    this.llGeneralSettings = llGeneralSettings;
    this.llLivechatsupport = llLivechatsupport;
    this.llParentalControl = llParentalControl;
    this.llPlayerSelection = llPlayerSelection;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llRefreshData = llRefreshData;
    this.llShareScreen = llShareScreen;
    this.llSpeedTest = llSpeedTest;
    this.llStreamFormat = llStreamFormat;
    this.llSupportUs = llSupportUs;
    this.llTimeFormat = llTimeFormat;
    this.refreshDataView = refreshDataView;
    this.viewClearcache = viewClearcache;
    this.viewPrivacyline = viewPrivacyline;
    this.viewShareScreen = viewShareScreen;
    this.viewStreamFormat = viewStreamFormat;
    this.viewSupportline = viewSupportline;
  }

  /**
   * Returns the same FrameLayout that bind cast, so callers can add it to a screen or fragment.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching gives a detached tree, and sizing from the parent's layout
    // params is not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so that the returned view is the layout root and not the
    // parent; attaching is done by addView below instead.
    View root = inflater.inflate(R.layout.fragment_setting_list, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the parent must then be non-null.
      parent.addView(root);
    }
    // The same checks as a direct call to bind apply here, so inflating a layout that lacks a
    // child throws too.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the throw.
    int id;
    missingId: {
      // Lookups run in the constructor's parameter order. When several children are missing, only
      // the first one in this order is reported; if both ll_about_us and view_supportline are
      // absent, the message names ll_about_us.
      id = R.id.device_view;
      View deviceView = ViewBindings.findChildViewById(rootView, id);
      if (deviceView == null) {
        break missingId;
      }

      id = R.id.ll_about_us;
      // findChildViewById is generic, so the result is typed by the variable it is assigned to. A
      // view with this ID but of a type that isn't a LinearLayout fails at runtime, not at compile
      // time.
      LinearLayout llAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (llAboutUs == null) {
        break missingId;
      }

      id = R.id.ll_appplugin;
      LinearLayout llAppplugin = ViewBindings.findChildViewById(rootView, id);
      if (llAppplugin == null) {
        break missingId;
      }

      id = R.id.ll_change_language;
      LinearLayout llChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (llChangeLanguage == null) {
        break missingId;
      }

      id = R.id.ll_check_update;
      LinearLayout llCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llCheckUpdate == null) {
        break missingId;
      }

      id = R.id.ll_clear_catch;
      LinearLayout llClearCatch = ViewBindings.findChildViewById(rootView, id);
      if (llClearCatch == null) {
        break missingId;
      }

      id = R.id.ll_device_type;
      LinearLayout llDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (llDeviceType == null) {
        break missingId;
      }

      id = R.id.ll_external_player;
      LinearLayout llExternalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (llExternalPlayer == null) {
        break missingId;
      }

      id = R.id.ll_general_settings;
      LinearLayout llGeneralSettings = ViewBindings.findChildViewById(rootView, id);
      if (llGeneralSettings == null) {
        break missingId;
      }

      id = R.id.ll_livechatsupport;
      LinearLayout llLivechatsupport = ViewBindings.findChildViewById(rootView, id);
      if (llLivechatsupport == null) {
        break missingId;
      }

      id = R.id.ll_parental_control;
      LinearLayout llParentalControl = ViewBindings.findChildViewById(rootView, id);
      if (llParentalControl == null) {
        break missingId;
      }

      id = R.id.ll_player_selection;
      LinearLayout llPlayerSelection = ViewBindings.findChildViewById(rootView, id);
      if (llPlayerSelection == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacyPolicy == null) {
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
      LinearLayout llSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTest == null) {
        break missingId;
      }

      id = R.id.ll_stream_format;
      LinearLayout llStreamFormat = ViewBindings.findChildViewById(rootView, id);
      if (llStreamFormat == null) {
        break missingId;
      }

      id = R.id.ll_support_us;
      LinearLayout llSupportUs = ViewBindings.findChildViewById(rootView, id);
      if (llSupportUs == null) {
        break missingId;
      }

      id = R.id.ll_time_format;
      LinearLayout llTimeFormat = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFormat == null) {
        break missingId;
      }

      // The remaining lookups use plain View, so any view type with the matching ID is accepted.
      id = R.id.refresh_data_view;
      View refreshDataView = ViewBindings.findChildViewById(rootView, id);
      if (refreshDataView == null) {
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

      // Reached only when all 25 lookups returned non-null. The cast requires the root to be a
      // FrameLayout; any other root throws ClassCastException.
      return new FragmentSettingListBinding((FrameLayout) rootView, deviceView, llAboutUs,
          llAppplugin, llChangeLanguage, llCheckUpdate, llClearCatch, llDeviceType,
          llExternalPlayer, llGeneralSettings, llLivechatsupport, llParentalControl,
          llPlayerSelection, llPrivacyPolicy, llRefreshData, llShareScreen, llSpeedTest,
          llStreamFormat, llSupportUs, llTimeFormat, refreshDataView, viewClearcache,
          viewPrivacyline, viewShareScreen, viewStreamFormat, viewSupportline);
    }
    // id still holds the ID of the failed lookup, because each step sets it before searching, so
    // the message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
