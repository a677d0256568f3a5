/*
 * Turns the track_selection_dialog layout into a typed holder for its cancel and OK TextViews, a
 * TabLayout and a ViewPager. Either inflate method builds the view tree and passes the root to
 * bind, which finds the four children by ID in a fixed order. The first missing child stops
 * binding with an exception naming its ID. Unlike the other layouts here, the root is a
 * LinearLayout, and getRoot returns that type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;

public final class TrackSelectionDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The long parameter names map onto shorter fields, for example trackSelectionDialogTabLayout
   * onto tabLayout; no views are checked here.
   */
  public TrackSelectionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView trackSelectionDialogCancelButton,
      @NonNull TextView trackSelectionDialogOkButton,
      @NonNull TabLayout trackSelectionDialogTabLayout,
      @NonNull ViewPager trackSelectionDialogViewPager) {
    this.rootView = rootView;
    this.cancelButton = trackSelectionDialogCancelButton;
    this.okButton = trackSelectionDialogOkButton;
    this.tabLayout = trackSelectionDialogTabLayout;
    this.viewPager = trackSelectionDialogViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the inflater always returns the LinearLayout root
    // itself, which bind needs for its cast.
    View root = inflater.inflate(R.layout.track_selection_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackSelectionDialogBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is cancel button, OK button, tab layout, view pager. A break keeps id at the failed
    // lookup, so if only the view pager is missing, the three earlier lookups succeed and the
    // error names R.id.track_selection_dialog_view_pager.
    missingId: {
      id = R.id.track_selection_dialog_cancel_button;
      TextView trackSelectionDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_ok_button;
      TextView trackSelectionDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogOkButton == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_tab_layout;
      TabLayout trackSelectionDialogTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogTabLayout == null) {
        break missingId;
      }

      id = R.id.track_selection_dialog_view_pager;
      ViewPager trackSelectionDialogViewPager = ViewBindings.findChildViewById(rootView, id);
      if (trackSelectionDialogViewPager == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout; a FrameLayout or any other root makes this cast
      // throw ClassCastException.
      return new TrackSelectionDialogBinding((LinearLayout) rootView, trackSelectionDialogCancelButton, trackSelectionDialogOkButton, trackSelectionDialogTabLayout, trackSelectionDialogViewPager);
    }
    // The ID is turned into its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
