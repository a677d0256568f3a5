/*
 * Holds typed references to every view in the live-TV player screen layout, so activity code
 * reaches the ad player, main player, overlay frames and status widgets through fields. inflate
 * creates the view tree and delegates to bind. bind resolves each child by ID in a fixed order and
 * either constructs the binding or throws, naming the first ID that could not be found. The fields
 * rootView and mainConstraint hold the same root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * All fifteen fields are non-null once built: the root, the root again as mainConstraint, and
 * thirteen children, each found by lookup before the constructor runs.
 */
public final class ActivityLiveTvWithPurpleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PlayerView adPlayerView;

  @NonNull
  public final BluePlayerView bluePlayerView;

  @NonNull
  public final View dummyView;

  @NonNull
  public final View dummyViewNew;

  @NonNull
  public final FrameLayout flAdsLayout;

  @NonNull
  public final FrameLayout flPlayInstruction;

  @NonNull
  public final FrameLayout flPlayer;

  @NonNull
  public final BrowseFrameLayout fragmentContainer;

  @NonNull
  public final TextView liveActivityNoData;

  /**
   * Filled from the view with ID mAspect, so the field name and the layout ID differ.
   */
  @NonNull
  public final ImageView aspectImage;

  /**
   * The same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAspect;

  @NonNull
  public final TextView txtOkInstruction;

  /**
   * Parameters are matched by position: mAspect fills aspectImage, mainConstrain fills
   * mainConstraint and progressBar1 fills progressBar. A reordered call would compile wherever the
   * types match and silently swap views.
   */
  public ActivityLiveTvWithPurpleBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView adPlayerView, @NonNull BluePlayerView bluePlayerView,
      @NonNull View dummyView, @NonNull View dummyViewNew, @NonNull FrameLayout flAdsLayout,
      @NonNull FrameLayout flPlayInstruction, @NonNull FrameLayout flPlayer,
      @NonNull BrowseFrameLayout fragmentContainer, @NonNull TextView liveActivityNoData,
      @NonNull ImageView mAspect, @NonNull ConstraintLayout mainConstrain,
      @NonNull ProgressBar progressBar1, @NonNull TextView textAspect,
      @NonNull TextView txtOkInstruction) {
    this.rootView = rootView;
    this.adPlayerView = adPlayerView;
    this.bluePlayerView = bluePlayerView;
    this.dummyView = dummyView;
    this.dummyViewNew = dummyViewNew;
    this.flAdsLayout = flAdsLayout;
    this.flPlayInstruction = flPlayInstruction;
    this.flPlayer = flPlayer;
    this.fragmentContainer = fragmentContainer;
    this.liveActivityNoData = liveActivityNoData;
    this.aspectImage = mAspect;
    this.mainConstraint = mainConstrain;
    this.progressBar = progressBar1;
    this.textAspect = textAspect;
    this.txtOkInstruction = txtOkInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvWithPurpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvWithPurpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the inflated root itself rather than the
    // parent; the parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.activity_live_tv_with_purple, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvWithPurpleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skips the return and reaches the exception with
    // id set to the ID that failed.
    missingId: {
      id = R.id.adPlayerView;
      PlayerView adPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (adPlayerView == null) {
        break missingId;
      }

      id = R.id.bluePlayerView;
      BluePlayerView bluePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (bluePlayerView == null) {
        break missingId;
      }

      id = R.id.dummy_view;
      View dummyView = ViewBindings.findChildViewById(rootView, id);
      if (dummyView == null) {
        break missingId;
      }

      id = R.id.dummy_viewNew;
      View dummyViewNew = ViewBindings.findChildViewById(rootView, id);
      if (dummyViewNew == null) {
        break missingId;
      }

      id = R.id.flAdsLayout;
      FrameLayout flAdsLayout = ViewBindings.findChildViewById(rootView, id);
      if (flAdsLayout == null) {
        break missingId;
      }

      id = R.id.flPlayInstruction;
      FrameLayout flPlayInstruction = ViewBindings.findChildViewById(rootView, id);
      if (flPlayInstruction == null) {
        break missingId;
      }

      id = R.id.fl_player;
      FrameLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      BrowseFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.live_activity_no_data;
      TextView liveActivityNoData = ViewBindings.findChildViewById(rootView, id);
      if (liveActivityNoData == null) {
        break missingId;
      }

      id = R.id.mAspect;
      ImageView aspectImage = ViewBindings.findChildViewById(rootView, id);
      if (aspectImage == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so id keeps R.id.mAspect. A root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-view
      // message.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      // The order of lookups decides which ID is reported. For example, if both progressBar1 and
      // text_aspect are missing, the break happens here and the message names progressBar1.
      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_aspect;
      TextView textAspect = ViewBindings.findChildViewById(rootView, id);
      if (textAspect == null) {
        break missingId;
      }

      id = R.id.txtOkInstruction;
      TextView txtOkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtOkInstruction == null) {
        break missingId;
      }

      // Reached only after all thirteen child lookups returned views. The root is passed twice,
      // once as rootView and once as mainConstraint.
      return new ActivityLiveTvWithPurpleBinding((ConstraintLayout) rootView, adPlayerView,
          bluePlayerView, dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer,
          fragmentContainer, liveActivityNoData, aspectImage, mainConstraint, progressBar,
          textAspect, txtOkInstruction);
    }
    // Runs only after a break and converts the stored numeric ID into its resource name, so the
    // exception message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
