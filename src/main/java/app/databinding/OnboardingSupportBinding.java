/*
 * Wraps the FrameLayout root of the fragment_onboarding_support layout so callers get it typed;
 * this layout exposes no child views by id, so bind only checks the root and casts it.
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

public final class OnboardingSupportBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public OnboardingSupportBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params and is never attached here; attaching is
    // done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingSupportBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new OnboardingSupportBinding((FrameLayout) rootView);
  }
}
