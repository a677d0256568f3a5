/*
 * Connects the fragment_settings_general_epg layout to typed references for its two dropdown
 * icons, four option rows, two day containers and two day labels. A caller either calls inflate,
 * which builds the view tree and passes it to bind, or calls bind on a tree it already has. bind
 * finds every child by ID before the constructor runs, so a finished binding never holds a missing
 * view. getRoot returns the outer FrameLayout for use as the screen's content.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SettingsGeneralEpgBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final ImageView dropdownPast;

  @NonNull
  public final LinearLayout showAllChannels;

  @NonNull
  public final LinearLayout showChannelsOnlyWithEpg;

  @NonNull
  public final LinearLayout showEpgOldLayout;

  @NonNull
  public final LinearLayout showEpgPreviewPlayer;

  @NonNull
  public final RelativeLayout currentDays;

  @NonNull
  public final RelativeLayout pastDays;

  @NonNull
  public final TextView epgDisplayDay;

  @NonNull
  public final TextView epgDisplayPastDay;

  public SettingsGeneralEpgBinding(@NonNull FrameLayout rootView, @NonNull ImageView dropdown,
      @NonNull ImageView dropdownPast, @NonNull LinearLayout llShowAllChannels,
      @NonNull LinearLayout llShowChannelsOnlyWithEpg, @NonNull LinearLayout llShowEpgOldLayout,
      @NonNull LinearLayout llShowEpgPreviewPlayer, @NonNull RelativeLayout rlCurrentDays,
      @NonNull RelativeLayout rlPastDays, @NonNull TextView txtEpgDisplayDay,
      @NonNull TextView txtEpgDisplayPastDay) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.dropdownPast = dropdownPast;
    this.showAllChannels = llShowAllChannels;
    this.showChannelsOnlyWithEpg = llShowChannelsOnlyWithEpg;
    this.showEpgOldLayout = llShowEpgOldLayout;
    this.showEpgPreviewPlayer = llShowEpgPreviewPlayer;
    this.currentDays = rlCurrentDays;
    this.pastDays = rlPastDays;
    this.epgDisplayDay = txtEpgDisplayDay;
    this.epgDisplayPastDay = txtEpgDisplayPastDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGeneralEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsGeneralEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, so the root itself comes
    // back and can go to bind. A non-null parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_settings_general_epg, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and parent must then be non-null or this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsGeneralEpgBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order and stop at the first null, and id is set before each one. For
    // example, if dropdown is found but dropdownPast is not, id equals R.id.dropdownPast when
    // control leaves the block.
    missingId: {
      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.dropdownPast;
      ImageView dropdownPast = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPast == null) {
        break missingId;
      }

      id = R.id.ll_show_all_channels;
      LinearLayout showAllChannels = ViewBindings.findChildViewById(rootView, id);
      if (showAllChannels == null) {
        break missingId;
      }

      id = R.id.ll_show_channels_only_with_epg;
      LinearLayout showChannelsOnlyWithEpg = ViewBindings.findChildViewById(rootView, id);
      if (showChannelsOnlyWithEpg == null) {
        break missingId;
      }

      id = R.id.ll_show_epg_old_layout;
      LinearLayout showEpgOldLayout = ViewBindings.findChildViewById(rootView, id);
      if (showEpgOldLayout == null) {
        break missingId;
      }

      id = R.id.ll_show_epg_preview_player;
      LinearLayout showEpgPreviewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (showEpgPreviewPlayer == null) {
        break missingId;
      }

      id = R.id.rlCurrentDays;
      RelativeLayout currentDays = ViewBindings.findChildViewById(rootView, id);
      if (currentDays == null) {
        break missingId;
      }

      id = R.id.rlPastDays;
      RelativeLayout pastDays = ViewBindings.findChildViewById(rootView, id);
      if (pastDays == null) {
        break missingId;
      }

      id = R.id.txtEpgDisplayDay;
      TextView epgDisplayDay = ViewBindings.findChildViewById(rootView, id);
      if (epgDisplayDay == null) {
        break missingId;
      }

      id = R.id.txtEpgDisplayPastDay;
      TextView epgDisplayPastDay = ViewBindings.findChildViewById(rootView, id);
      if (epgDisplayPastDay == null) {
        break missingId;
      }

      // This is reached only after all ten lookups succeed. A root that is not a FrameLayout makes
      // the cast throw ClassCastException instead of the missing-view error.
      return new SettingsGeneralEpgBinding((FrameLayout) rootView, dropdown, dropdownPast,
          showAllChannels, showChannelsOnlyWithEpg, showEpgOldLayout, showEpgPreviewPlayer,
          currentDays, pastDays, epgDisplayDay, epgDisplayPastDay);
    }
    // getResourceName gives the full package:type/entry name, so the message shows the layout's ID
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
