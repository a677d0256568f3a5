/*
 * Wraps a layout whose only referenced view is its FrameLayout root, so bind just checks for null
 * and casts, with no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigsmoke.main.player.R;

public final class NetflixActionWidgetContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public NetflixActionWidgetContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NetflixActionWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NetflixActionWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, for the same reason as in other bindings: the returned view must
    // be the layout root.
    View root = inflater.inflate(R.layout.netflix_action_widget_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetflixActionWidgetContainerBinding bind(@NonNull View rootView) {
    // There are no child lookups here that could fail first, and casting null succeeds. Without
    // this check, a null root would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new NetflixActionWidgetContainerBinding((FrameLayout) rootView);
  }
}
