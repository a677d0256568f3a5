/*
 * Inflates the layout_master_mind_dashboard_text_view layout and holds typed references to its
 * LinearLayout root and three views inside it. bind checks the frame, the image and the text in
 * that order and constructs the binding only when all three exist. Otherwise it throws, naming the
 * first id that was not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.bigsmoke.main.player.R;

import androidx.viewbinding.ViewBinding;

public final class MasterMindDashboardBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout frameImageParent;

  @androidx.annotation.NonNull
  public final ImageView imageDashboard;

  @androidx.annotation.NonNull
  public final TextView textDashboardMastermind;

  public MasterMindDashboardBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FrameLayout frameImageParent, @androidx.annotation.NonNull ImageView imageDashboard,
      @androidx.annotation.NonNull TextView textDashboardMastermind) {
    this.rootView = rootView;
    this.frameImageParent = frameImageParent;
    this.imageDashboard = imageDashboard;
    this.textDashboardMastermind = textDashboardMastermind;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MasterMindDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MasterMindDashboardBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. The view is attached below, and only when asked to.
    View root = inflater.inflate(R.layout.layout_master_mind_dashboard_text_view, parent, false);
    if (attachToParent) {
      // If attachToParent is true, the parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MasterMindDashboardBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // A break out of this block leaves id holding the resource that failed, which the error path
    // then reports.
    missingId: {
      id = R.id.frame_image_parent;
      FrameLayout frameImageParent = ViewBindings.findChildViewById(rootView, id);
      if (frameImageParent == null) {
        break missingId;
      }

      id = R.id.image_dashboard;
      ImageView imageDashboard = ViewBindings.findChildViewById(rootView, id);
      if (imageDashboard == null) {
        break missingId;
      }

      id = R.id.text_dashboard_mastermind;
      TextView textDashboardMastermind = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMastermind == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the given root is not a LinearLayout, even after
      // all three lookups have succeeded.
      return new MasterMindDashboardBinding((LinearLayout) rootView, frameImageParent,
          imageDashboard, textDashboardMastermind);
    }
    // For example, if frame_image_parent is found but image_dashboard is not, id still holds
    // image_dashboard and the message ends in id/image_dashboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
