/*
 * Binds the activity_dash_board layout, whose root is a ConstraintLayout, to a BluePlayerView and
 * a FrameLayout container. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up both views by ID in order and throws a NullPointerException naming the first
 * missing one, so a returned instance always holds both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class DashBoardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final FrameLayout fragmentContainer;

  public DashBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull BluePlayerView bluePlayerView, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bluePlayerView = bluePlayerView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is this layout's root; when attachToParent is
    // true, parent must be non-null because the root is added to it directly.
    View root = inflater.inflate(R.layout.activity_dash_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashBoardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bluePlayerView is checked before fragment_container, so if both are absent the error names
      // bluePlayerView.
      id = R.id.bluePlayerView;
      BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bluePlayerView == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root element is not a ConstraintLayout.
      return new DashBoardBinding((ConstraintLayout) rootView, bluePlayerView, fragmentContainer);
    }
    // Turns the failing integer ID into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
