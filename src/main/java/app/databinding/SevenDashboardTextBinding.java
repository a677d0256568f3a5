/*
 * Binds a dashboard text layout: a LinearLayout root holding a frame around an image, plus a text
 * view. inflate creates the view tree from the layout resource and hands it to bind. bind fetches
 * the children by id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it returns a binding with every field set. The
 * root is stored as both rootView and lltopheaderview.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigsmoke.main.player.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SevenDashboardTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameImageParent;

  @NonNull
  public final ImageView imageDashboard;

  /**
   * Holds the root LinearLayout itself, the same object as rootView, rather than a separate child
   * view.
   */
  @NonNull
  public final LinearLayout lltopheaderview;

  @NonNull
  public final TextView textDashboardMastermind;

  public SevenDashboardTextBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameImageParent, @NonNull ImageView imageDashboard,
      @NonNull LinearLayout lltopheaderview, @NonNull TextView textDashboardMastermind) {
    this.rootView = rootView;
    this.frameImageParent = frameImageParent;
    this.imageDashboard = imageDashboard;
    this.lltopheaderview = lltopheaderview;
    this.textDashboardMastermind = textDashboardMastermind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SevenDashboardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not resolved
    // and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SevenDashboardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and a true attachToParent adds the root
    // afterwards. If attachToParent is true with a null parent, that addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_seven_dashboard_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevenDashboardTextBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each lookup leaves its id in id before checking, so a break carries the id that failed out
    // of the block.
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

      // The root is cast after the first two lookups, so a missing frame_image_parent or
      // image_dashboard is reported before a non-LinearLayout root would cause a
      // ClassCastException.
      LinearLayout lltopheaderview = (LinearLayout) rootView;

      id = R.id.text_dashboard_mastermind;
      TextView textDashboardMastermind = ViewBindings.findChildViewById(rootView, id);
      if (textDashboardMastermind == null) {
        break missingId;
      }

      return new SevenDashboardTextBinding((LinearLayout) rootView, frameImageParent,
          imageDashboard, lltopheaderview, textDashboardMastermind);
    }
    // For example, if text_dashboard_mastermind is absent, id holds R.id.text_dashboard_mastermind
    // here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
