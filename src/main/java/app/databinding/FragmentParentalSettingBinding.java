/*
 * Binds the fragment_perental_setting layout, a FrameLayout root holding a frame_cp FrameLayout
 * and four SwitchMaterial toggles. bind resolves the five children by ID in a fixed order and
 * builds the holder only when all of them are present. Otherwise it throws, naming the first
 * absent ID. The root is exposed only as rootView and has no second field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentParentalSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameCp;

  /**
   * The four switches are exposed as plain fields. This binding sets no listeners and no checked
   * state, so that is left to whoever holds the binding.
   */
  @NonNull
  public final SwitchMaterial swLivetv;

  @NonNull
  public final SwitchMaterial swLivetv247;

  @NonNull
  public final SwitchMaterial swMovies;

  @NonNull
  public final SwitchMaterial swSeries;

  public FragmentParentalSettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameCp, @NonNull SwitchMaterial swLivetv,
      @NonNull SwitchMaterial swLivetv247, @NonNull SwitchMaterial swMovies,
      @NonNull SwitchMaterial swSeries) {
    this.rootView = rootView;
    this.frameCp = frameCp;
    this.swLivetv = swLivetv;
    this.swLivetv247 = swLivetv247;
    this.swMovies = swMovies;
    this.swSeries = swSeries;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true the root is added to
    // parent manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_perental_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParentalSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.frame_cp;
      FrameLayout frameCp = ViewBindings.findChildViewById(rootView, id);
      if (frameCp == null) {
        break missingId;
      }

      id = R.id.sw_livetv;
      SwitchMaterial swLivetv = ViewBindings.findChildViewById(rootView, id);
      if (swLivetv == null) {
        break missingId;
      }

      id = R.id.sw_livetv247;
      SwitchMaterial swLivetv247 = ViewBindings.findChildViewById(rootView, id);
      if (swLivetv247 == null) {
        break missingId;
      }

      // This ID is spelled sw_Movies with a capital M. Generated R field names are case-sensitive
      // identifiers, so the lookup must match that exact spelling.
      id = R.id.sw_Movies;
      SwitchMaterial swMovies = ViewBindings.findChildViewById(rootView, id);
      if (swMovies == null) {
        break missingId;
      }

      id = R.id.sw_series;
      SwitchMaterial swSeries = ViewBindings.findChildViewById(rootView, id);
      if (swSeries == null) {
        break missingId;
      }

      // This line is reached only after all five lookups succeed, so every constructor argument is
      // non-null. The cast still requires the root to be a FrameLayout.
      return new FragmentParentalSettingBinding((FrameLayout) rootView, frameCp, swLivetv,
          swLivetv247, swMovies, swSeries);
    }
    // For example, a tree that contains frame_cp and sw_livetv but lacks sw_livetv247 exits at the
    // third check, and the message carries the resource name of sw_livetv247.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
