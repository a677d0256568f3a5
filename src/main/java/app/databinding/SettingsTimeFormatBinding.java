/*
 * Holds typed references to the views of the time-format settings layout, so callers reach them
 * without repeated lookups. Either inflate overload builds R.layout.fragment_settings_time_format
 * and hands its root to bind. bind resolves fourteen child views by ID and passes them, with the
 * root, to the constructor. A bind that finds every child returns an instance whose final fields
 * never change afterwards. A missing child throws instead, so no partly bound object is ever
 * returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SettingsTimeFormatBinding implements ViewBinding {
  /**
   * The inflated top-level view, also returned by getRoot. bind casts the root it receives to
   * FrameLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView dropdown;

  @NonNull
  public final FrameLayout framePlayerSelection;

  @NonNull
  public final LinearLayout llListFormat;

  @NonNull
  public final LinearLayout llListFormat1;

  @NonNull
  public final Spinner mytimezonespinner;

  @NonNull
  public final RecyclerView recyclerSf;

  @NonNull
  public final RelativeLayout rlTimeZone;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvBtnBack;

  @NonNull
  public final TextView tvBtnReset;

  @NonNull
  public final TextView tvChangetimezone;

  @NonNull
  public final TextView tvNoFormat;

  @NonNull
  public final TextView tvResettimezone;

  @NonNull
  public final TextView txtTimeZoneName;

  /**
   * Only stores the references it is given and checks neither nullness nor that they come from one
   * layout. bind is the path that verifies each view exists before calling it.
   */
  public SettingsTimeFormatBinding(@NonNull FrameLayout rootView, @NonNull ImageView dropdown,
      @NonNull FrameLayout framePlayerSelection, @NonNull LinearLayout llListFormat,
      @NonNull LinearLayout llListFormat1, @NonNull Spinner mytimezonespinner,
      @NonNull RecyclerView recyclerSf, @NonNull RelativeLayout rlTimeZone, @NonNull TextView tv,
      @NonNull TextView tvBtnBack, @NonNull TextView tvBtnReset,
      @NonNull TextView tvChangetimezone, @NonNull TextView tvNoFormat,
      @NonNull TextView tvResettimezone, @NonNull TextView txtTimeZoneName) {
    this.rootView = rootView;
    this.dropdown = dropdown;
    this.framePlayerSelection = framePlayerSelection;
    this.llListFormat = llListFormat;
    this.llListFormat1 = llListFormat1;
    this.mytimezonespinner = mytimezonespinner;
    this.recyclerSf = recyclerSf;
    this.rlTimeZone = rlTimeZone;
    this.tv = tv;
    this.tvBtnBack = tvBtnBack;
    this.tvBtnReset = tvBtnReset;
    this.tvChangetimezone = tvChangetimezone;
    this.tvNoFormat = tvNoFormat;
    this.tvResettimezone = tvResettimezone;
    this.txtTimeZoneName = txtTimeZoneName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTimeFormatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout_ attributes produce no
    // layout parameters until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTimeFormatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent instead of the layout root, which
    // bind needs. A non-null parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_settings_time_format, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing child still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static SettingsTimeFormatBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing ends the block.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, when the block is left, it names the view
      // that was missing. For example, if dropdown is found but frame_player_selection is not, id
      // still holds R.id.frame_player_selection when the message is built.
      id = R.id.dropdown;
      ImageView dropdown = ViewBindings.findChildViewById(rootView, id);
      if (dropdown == null) {
        break missingId;
      }

      id = R.id.frame_player_selection;
      FrameLayout framePlayerSelection = ViewBindings.findChildViewById(rootView, id);
      if (framePlayerSelection == null) {
        break missingId;
      }

      id = R.id.ll_list_format;
      LinearLayout llListFormat = ViewBindings.findChildViewById(rootView, id);
      if (llListFormat == null) {
        break missingId;
      }

      id = R.id.ll_list_format1;
      LinearLayout llListFormat1 = ViewBindings.findChildViewById(rootView, id);
      if (llListFormat1 == null) {
        break missingId;
      }

      id = R.id.mytimezonespinner;
      Spinner mytimezonespinner = ViewBindings.findChildViewById(rootView, id);
      if (mytimezonespinner == null) {
        break missingId;
      }

      id = R.id.recycler_sf;
      RecyclerView recyclerSf = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSf == null) {
        break missingId;
      }

      id = R.id.rlTimeZone;
      RelativeLayout rlTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_btn_back;
      TextView tvBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnBack == null) {
        break missingId;
      }

      id = R.id.tv_btn_reset;
      TextView tvBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnReset == null) {
        break missingId;
      }

      id = R.id.tv_changetimezone;
      TextView tvChangetimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvChangetimezone == null) {
        break missingId;
      }

      id = R.id.tv_no_format;
      TextView tvNoFormat = ViewBindings.findChildViewById(rootView, id);
      if (tvNoFormat == null) {
        break missingId;
      }

      id = R.id.tv_resettimezone;
      TextView tvResettimezone = ViewBindings.findChildViewById(rootView, id);
      if (tvResettimezone == null) {
        break missingId;
      }

      id = R.id.txtTimeZoneName;
      TextView txtTimeZoneName = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeZoneName == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views, so every field of the new binding
      // is non-null as its annotation states.
      return new SettingsTimeFormatBinding((FrameLayout) rootView, dropdown, framePlayerSelection,
          llListFormat, llListFormat1, mytimezonespinner, recyclerSf, rlTimeZone, tv, tvBtnBack,
          tvBtnReset, tvChangetimezone, tvNoFormat, tvResettimezone, txtTimeZoneName);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the NullPointerException message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
