/*
 * Gives typed access to the views of the activity_live_tv_epg layout, including two player views,
 * several frame containers, a leanback browse frame, text views and a progress bar. Either inflate
 * method builds the layout and then passes its root to bind. Callers that already hold an inflated
 * root call bind directly. bind checks each required child in a fixed order and constructs the
 * binding only when all of them are present. Any absence stops it at the first gap with an
 * exception naming that ID, so fields read from a constructed binding are never null.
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

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ActivityLiveTvEpgBinding implements ViewBinding {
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
   * This field refers to the same object as rootView, since bind fills it from the root rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout mainConstrain;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView txtOkInstruction;

  public ActivityLiveTvEpgBinding(@NonNull ConstraintLayout rootView,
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
    this.mainConstrain = mainConstrain;
    this.progressBar1 = progressBar1;
    this.txtOkInstruction = txtOkInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveTvEpgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached to anything, so the caller must add it to a view tree or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvEpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from the
    // parent without adding the root. The explicit addView then attaches it, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_tv_epg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveTvEpgBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step sets id before the lookup, so if any check breaks out, the code after this block
    // knows exactly which view was missing. Only the first missing view is reported, even if later
    // ones are absent too.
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

      // mainConstrain is the root itself, cast rather than looked up, so this step cannot fail. It
      // also leaves id unchanged from the previous lookup.
      ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.txtOkInstruction;
      TextView txtOkInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtOkInstruction == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. If the layout's root has another type, this fails
      // with a class cast error even though every child was found.
      return new ActivityLiveTvEpgBinding((ConstraintLayout) rootView, adPlayerView, bluePlayerView,
          dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer, fragmentContainer,
          liveActivityNoData, mainConstrain, progressBar1, txtOkInstruction);
    }
    // Reached only through a break, so id is the first missing view's ID. getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
