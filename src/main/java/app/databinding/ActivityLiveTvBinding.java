/*
 * Holds typed references to the views of the live TV screen layout, so callers can reach them
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an existing view tree to bind. Both paths end in bind, which finds every
 * required child by id and stops at the first one missing. Otherwise it builds one instance whose
 * fields stay fixed for its life. getRoot gives the top view to set as content or to add to a
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.media3.ui.BluePlayerView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ActivityLiveTvBinding implements ViewBinding {
  /**
   * Top of the layout tree, returned by getRoot; every other field is found beneath it, except
   * mainConstrain, which is this same object.
   */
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

  @NonNull
  public final ImageView mAspect;

  /**
   * Same object as rootView, since bind takes it from the root by cast instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout mainConstrain;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView textAspect;

  @NonNull
  public final TextView txtOkInstruction;

  /**
   * Only stores the references and checks nothing, so passing views from a different tree gives a
   * binding that disagrees with what is on screen; bind is the path that does the lookups.
   */
  public ActivityLiveTvBinding(@NonNull ConstraintLayout rootView,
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
    this.mAspect = mAspect;
    this.mainConstrain = mainConstrain;
    this.progressBar1 = progressBar1;
    this.textAspect = textAspect;
    this.txtOkInstruction = txtOkInstruction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it.
   */
  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout params; passing false keeps it
    // from adding the view, so adding happens at most once below and bind always receives the new
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_live_tv, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and each assigns id first, so a failed check leaves id naming the
   * absent view; e.g. if flAdsLayout is missing, id is R.id.flAdsLayout when the block is left and
   * the later lookups never run.
   */
  @NonNull
  public static ActivityLiveTvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.adPlayerView;
      // findChildViewById searches below rootView, not rootView itself, and a null result means
      // the layout in use has no view with this id.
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
      ImageView mAspect = ViewBindings.findChildViewById(rootView, id);
      if (mAspect == null) {
        break missingId;
      }

      // The root is used directly, so mainConstrain needs no lookup and cannot trigger the
      // missing-view path; a root that is not a ConstraintLayout throws ClassCastException here
      // instead.
      ConstraintLayout mainConstrain = (ConstraintLayout) rootView;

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

      // Reached only when all thirteen lookups found a view, so every field of the new instance is
      // non-null.
      return new ActivityLiveTvBinding((ConstraintLayout) rootView, adPlayerView, bluePlayerView,
          dummyView, dummyViewNew, flAdsLayout, flPlayInstruction, flPlayer, fragmentContainer,
          liveActivityNoData, mAspect, mainConstrain, progressBar1, textAspect, txtOkInstruction);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing fl_player
    // yields a message ending in id/fl_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
