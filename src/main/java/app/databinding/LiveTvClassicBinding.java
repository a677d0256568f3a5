/*
 * Inflates the activity_live_tv_classic_with_purple layout and exposes typed, final references to
 * its ConstraintLayout root and the views inside it. Callers go through inflate or bind. bind
 * looks up each required view in a set order and builds the instance only when all are found;
 * otherwise it throws, naming the missing id. The fields rootView and mainConstraintLayout hold
 * the same root object, so either one reaches the whole layout. The instance keeps no other state.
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

import androidx.viewbinding.ViewBindings;
import com.bigsmoke.main.player.R;

import androidx.viewbinding.ViewBinding;

public final class LiveTvClassicBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final PlayerView adPlayerView;

  @androidx.annotation.NonNull
  public final BluePlayerView bluePlayerView;

  @androidx.annotation.NonNull
  public final View dummyView;

  @androidx.annotation.NonNull
  public final View dummyViewNew;

  @androidx.annotation.NonNull
  public final FrameLayout flAdsLayout;

  @androidx.annotation.NonNull
  public final FrameLayout flPlayInstruction;

  @androidx.annotation.NonNull
  public final FrameLayout flPlayer;

  @androidx.annotation.NonNull
  public final BrowseFrameLayout fragmentContainer;

  @androidx.annotation.NonNull
  public final TextView liveActivityNoData;

  /**
   * This field is filled from the view with id mAspect. The constructor receives that view as
   * mAspect and stores it under this name.
   */
  @androidx.annotation.NonNull
  public final ImageView aspectImage;

  /**
   * This field is never looked up. bind passes the root view itself, so it always refers to the
   * same object as rootView.
   */
  @androidx.annotation.NonNull
  public final ConstraintLayout mainConstraintLayout;

  @androidx.annotation.NonNull
  public final ProgressBar progressBar1;

  @androidx.annotation.NonNull
  public final TextView textAspect;

  @androidx.annotation.NonNull
  public final TextView txtOkInstruction;

  /**
   * The parameter order must match bind's call exactly. Several neighbours share a type (three
   * FrameLayouts, three TextViews, two plain Views), so swapped arguments would still compile and
   * bind the wrong views silently.
   */
  public LiveTvClassicBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull PlayerView adPlayerView, @androidx.annotation.NonNull BluePlayerView bluePlayerView,
      @androidx.annotation.NonNull View dummyView, @androidx.annotation.NonNull View dummyViewNew,
      @androidx.annotation.NonNull FrameLayout flAdsLayout, @androidx.annotation.NonNull FrameLayout flPlayInstruction,
      @androidx.annotation.NonNull FrameLayout flPlayer, @androidx.annotation.NonNull BrowseFrameLayout fragmentContainer,
      @androidx.annotation.NonNull TextView liveActivityNoData, @androidx.annotation.NonNull ImageView mAspect,
      @androidx.annotation.NonNull ConstraintLayout mainConstrain,
      @androidx.annotation.NonNull ProgressBar progressBar1, @androidx.annotation.NonNull TextView textAspect,
      @androidx.annotation.NonNull TextView txtOkInstruction) {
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
    this.mainConstraintLayout = mainConstrain;
    this.progressBar1 = progressBar1;
    this.textAspect = textAspect;
    this.txtOkInstruction = txtOkInstruction;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static LiveTvClassicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LiveTvClassicBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot is false so that the inflated
    // root, not the parent, comes back and reaches bind.
    View root = inflater.inflate(R.layout.activity_live_tv_classic_with_purple, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true. The one-argument overload
      // always passes null with false, so it skips this step.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static LiveTvClassicBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Every lookup that returns null breaks here with id set to the view being sought. The
    // constructor is then skipped and control falls through to the error message.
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

      // This step uses the root instead of a child lookup and does not update id. If the root is
      // not a ConstraintLayout, this cast throws ClassCastException before progressBar1 and the
      // later views are ever checked.
      ConstraintLayout mainConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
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

      // This second cast of the same root cannot fail at this point, because the cast above
      // already succeeded on the same object.
      return new LiveTvClassicBinding((ConstraintLayout) rootView, adPlayerView, bluePlayerView,
          dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer, fragmentContainer,
          liveActivityNoData, aspectImage, mainConstraintLayout, progressBar1, textAspect,
          txtOkInstruction);
    }
    // The message carries the full resource name of the first missing view. For example, if
    // dummy_view is absent but both player views are present, the name ends in id/dummy_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
