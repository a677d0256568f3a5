/*
 * Wraps the activity_on_boarding layout, whose root is itself the fragment container, so the
 * binding holds that single view under two names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.bigsmoke.main.player.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView onboradingFragment;

  public ActivityOnBoardingBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView onboradingFragment) {
    this.rootView = rootView;
    this.onboradingFragment = onboradingFragment;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, since the addView below is called on
    // it.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Fails fast with the parameter name as the message; with no child lookups, bind never reports
    // a missing ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as onboradingFragment, so both fields hold the same object; a root of any
    // other type fails this cast with ClassCastException.
    FragmentContainerView onboradingFragment = (FragmentContainerView) rootView;

    return new ActivityOnBoardingBinding(onboradingFragment, onboradingFragment);
  }
}
