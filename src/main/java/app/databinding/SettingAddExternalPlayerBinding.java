/*
 * Holds typed references to the four child views of the add-external-player settings layout, along
 * with its root. inflate creates R.layout.fragment_setting_add_external_player and passes the root
 * to bind. bind looks up each child by ID and constructs the binding only if all are present;
 * otherwise it throws with the missing view's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class SettingAddExternalPlayerBinding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts the given root to this type before constructing the
   * binding.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearNoExternalPlayerAdded;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalGridView recyclerExternalPlayer;

  @NonNull
  public final TextView textNoPlayerFound;

  public SettingAddExternalPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearNoExternalPlayerAdded, @NonNull ProgressBar progressBar,
      @NonNull VerticalGridView recyclerExternalPlayer, @NonNull TextView textNoPlayerFound) {
    this.rootView = rootView;
    this.linearNoExternalPlayerAdded = linearNoExternalPlayerAdded;
    this.progressBar = progressBar;
    this.recyclerExternalPlayer = recyclerExternalPlayer;
    this.textNoPlayerFound = textNoPlayerFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingAddExternalPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingAddExternalPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is always the layout root that bind expects.
    // Optional attachment follows separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_add_external_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingAddExternalPlayerBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first one missing ends the block.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are missing. The block is
      // left at the first absent one in this sequence, so only that one reaches the error message.
      id = R.id.linear_no_external_player_added;
      LinearLayout linearNoExternalPlayerAdded = ViewBindings.findChildViewById(rootView, id);
      if (linearNoExternalPlayerAdded == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_external_player;
      VerticalGridView recyclerExternalPlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExternalPlayer == null) {
        break missingId;
      }

      id = R.id.text_no_player_found;
      TextView textNoPlayerFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoPlayerFound == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed, so each field handed to the constructor is
      // non-null.
      return new SettingAddExternalPlayerBinding((FrameLayout) rootView,
          linearNoExternalPlayerAdded, progressBar, recyclerExternalPlayer, textNoPlayerFound);
    }
    // id still holds the ID from the failed lookup. For example, it is R.id.progressBar if
    // linear_no_external_player_added was found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
