/*
 * Wraps layout_splash_sub_btn, whose LinearLayout root holds a FrameLayout, an ImageView and an
 * AppCompatTextView that callers reach as typed fields. Inflate builds the tree and passes its
 * root to bind. Bind finds the three children in order and throws, naming the first one missing,
 * so each instance holds four non-null views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LayoutSplashSubBtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameImageParent;

  @NonNull
  public final ImageView imageDashboard;

  @NonNull
  public final AppCompatTextView textDashboardMastermind;

  public LayoutSplashSubBtnBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameImageParent, @NonNull ImageView imageDashboard,
      @NonNull AppCompatTextView textDashboardMastermind) {
    this.rootView = rootView;
    this.frameImageParent = frameImageParent;
    this.imageDashboard = imageDashboard;
    this.textDashboardMastermind = textDashboardMastermind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashSubBtnBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashSubBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash_sub_btn, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then makes this call throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashSubBtnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one error path serve all three lookups, with id left at whichever
    // search came back null.
    missingId: {
      id = R.id.frame_image_parent;
      FrameLayout frameImageParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameImageParent == null) {
        break missingId;
      }

      id = R.id.image_dashboard;
      ImageView imageDashboard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDashboard == null) {
        break missingId;
      }

      id = R.id.text_dashboard_mastermind;
      // The lookup result is cast to AppCompatTextView, so a view with this id of another type
      // makes bind throw ClassCastException.
      AppCompatTextView textDashboardMastermind =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMastermind == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new LayoutSplashSubBtnBinding((LinearLayout) rootView, frameImageParent,
          imageDashboard, textDashboardMastermind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
