/*
 * Binds the catch-up settings layout, exposing its two option rows, llstreamcreed and llxstream,
 * under a FrameLayout root. Inflate builds the tree and bind checks both rows exist before
 * constructing, throwing otherwise.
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

public final class GeneralCatchupSettingsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout llstreamcreed;

  @NonNull
  public final LinearLayout llxstream;

  public GeneralCatchupSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llstreamcreed, @NonNull LinearLayout llxstream) {
    this.rootView = rootView;
    this.llstreamcreed = llstreamcreed;
    this.llxstream = llxstream;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralCatchupSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs for its
    // cast; the parent only provides LayoutParams.
    View root = inflater.inflate(R.layout.fragment_settings_general_catchup, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeneralCatchupSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeneralCatchupSettingsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // With two lookups, if only llxstream is missing, llstreamcreed is found and discarded, id
    // holds R.id.llxstream, and the exception names llxstream.
    missingId: {
      id = R.id.llstreamcreed;
      LinearLayout llstreamcreed = ViewBindings.findChildViewById(rootView, id);
      if (llstreamcreed == null) {
        break missingId;
      }

      id = R.id.llxstream;
      LinearLayout llxstream = ViewBindings.findChildViewById(rootView, id);
      if (llxstream == null) {
        break missingId;
      }

      // The FrameLayout cast throws if the layout root is another type.
      return new GeneralCatchupSettingsBinding((FrameLayout) rootView, llstreamcreed, llxstream);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
