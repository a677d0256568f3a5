/*
 * Gives typed access to the time indicator layout, whose FrameLayout root is its only bound view.
 * The inflate overloads build that layout and pass it to bind, which rejects a null root and casts
 * it.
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

public final class TimeIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public TimeIndicatorBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cyneren_item_time_indicator, parent, false);
    // The view was inflated unattached, so this call is the only way it joins parent; parent must
    // be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeIndicatorBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TimeIndicatorBinding((FrameLayout) rootView);
  }
}
