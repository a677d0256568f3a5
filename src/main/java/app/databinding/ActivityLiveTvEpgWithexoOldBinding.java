/*
 * Binds the views of a live TV layout whose ConstraintLayout root holds an ad player view, a main
 * player view, two plain views, three frame layouts, a leanback browse frame, a progress bar and
 * two text views. Both inflate overloads create the tree and hand it to bind. bind resolves each
 * child by id in a fixed order and constructs the binding only if every lookup succeeds; otherwise
 * it throws with the first missing id. The fields rootView and mainConstraint refer to the same
 * root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ActivityLiveTvEpgWithexoOldBinding implements ViewBinding {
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
   * Not a separate child: bind fills it with the root view itself, so rootView and mainConstraint
   * are one object and a change made through either shows on both.
   */
  @NonNull
  public final ConstraintLayout mainConstraint;

  /**
   * Looked up by the id progressBar1; the field name drops the suffix.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView txtOkInstruction;

  /**
   * The parameters mainConstrain and progressBar1 feed the fields mainConstraint and progressBar.
   * No checks are done here, so any caller other than bind must supply non-null views itself.
   */
  public ActivityLiveTvEpgWithexoOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView adPlayerView, @NonNull BluePlayerView bluePlayerView,
      @NonNull View dummyView, @NonNull View dummyViewNew, @NonNull FrameLayout flAdsLayout,
      @NonNull FrameLayout flPlayInstruction, @NonNull FrameLayout flPlayer,
      @NonNull BrowseFrameLayout fragmentContainer, @NonNull TextView liveActivityNoData,
      @NonNull ConstraintLayout mainConstrain, @NonNull ProgressBar progressBar1,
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
    this.mainConstraint = mainConstrain;
    this.progressBar = progressBar1;
    this.txtOkInstruction = txtOkInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvEpgWithexoOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvEpgWithexoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout's root rather than parent,
    // which keeps the ConstraintLayout cast in bind valid.
    View root = inflater.inflate(R.layout.activity_live_tv_epg_withexo_old, parent, false);
    // With attachToParent true, parent must be supplied; the root is appended after parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvEpgWithexoOldBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The block is the one failure exit: each null result breaks out with id still naming that
    // lookup, and all later lookups are skipped.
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

      // There is no lookup here: the root is cast directly, so this step cannot fail as a missing
      // view. A root that is not a ConstraintLayout throws ClassCastException before any later
      // child is checked. For example, with a FrameLayout root and progressBar1 absent, the error
      // is the cast, not the missing id.
      ConstraintLayout mainConstraint = (ConstraintLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtOkInstruction;
      TextView txtOkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtOkInstruction == null) {
        break missingId;
      }

      return new ActivityLiveTvEpgWithexoOldBinding((ConstraintLayout) rootView, adPlayerView,
          bluePlayerView, dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer,
          fragmentContainer, liveActivityNoData, mainConstraint, progressBar, txtOkInstruction);
    }
    // Converts the failing numeric id into its resource name in package:id/entry form, so the
    // message ends with id/fl_player when fl_player is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
