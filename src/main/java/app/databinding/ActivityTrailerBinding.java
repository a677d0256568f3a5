/*
 * Turns the trailer screen layout into one object of typed view references. The layout is a
 * FrameLayout root holding a TextureView, a play/pause image, a progress bar, and a seek bar with
 * position and duration labels, plus instruction text. Callers either inflate the layout with one
 * of the two inflate methods or pass an already inflated view to bind. Both paths end in bind,
 * which finds every child before calling the constructor. After that the object only holds final
 * references and does no further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ActivityTrailerBinding implements ViewBinding {
  /**
   * The same object getRoot returns; every other field is a descendant of it.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView btnPlayPause;

  @NonNull
  public final FrameLayout flMain;

  @NonNull
  public final RelativeLayout llMediaProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlController;

  @NonNull
  public final TextView seekCurrentPosition;

  @NonNull
  public final TextView seekTotalDuration;

  @NonNull
  public final SeekBar seeker;

  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final TextView textInstruction;

  /**
   * Only assigns references. The non-null promise on each field is kept by bind, which calls this
   * only after every lookup has succeeded.
   */
  public ActivityTrailerBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnPlayPause,
      @NonNull FrameLayout flMain, @NonNull RelativeLayout llMediaProgress,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rlController,
      @NonNull TextView seekCurrentPosition, @NonNull TextView seekTotalDuration,
      @NonNull SeekBar seeker, @NonNull TextureView surfaceView,
      @NonNull TextView textInstruction) {
    this.root = rootView;
    this.btnPlayPause = btnPlayPause;
    this.flMain = flMain;
    this.llMediaProgress = llMediaProgress;
    this.progressBar = progressBar;
    this.rlController = rlController;
    this.seekCurrentPosition = seekCurrentPosition;
    this.seekTotalDuration = seekTotalDuration;
    this.seeker = seeker;
    this.surfaceView = surfaceView;
    this.textInstruction = textInstruction;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrailerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always done by the explicit addView below, so the binding's root is the inflated view
    // itself, never the parent.
    View root = inflater.inflate(R.layout.activity_trailer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrailerBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that was not
    // found. Lookups run in a fixed order: if both fl_main and seeker are absent, only fl_main is
    // reported.
    missingId: {
      id = R.id.btn_play_pause;
      ImageView btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.ll_media_progress;
      RelativeLayout llMediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (llMediaProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_controller;
      RelativeLayout rlController = ViewBindings.findChildViewById(rootView, id);
      if (rlController == null) {
        break missingId;
      }

      id = R.id.seek_current_position;
      TextView seekCurrentPosition = ViewBindings.findChildViewById(rootView, id);
      if (seekCurrentPosition == null) {
        break missingId;
      }

      id = R.id.seek_total_duration;
      TextView seekTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekTotalDuration == null) {
        break missingId;
      }

      id = R.id.seeker;
      SeekBar seeker = ViewBindings.findChildViewById(rootView, id);
      if (seeker == null) {
        break missingId;
      }

      id = R.id.surface_view;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.text_instruction;
      TextView textInstruction = ViewBindings.findChildViewById(rootView, id);
      if (textInstruction == null) {
        break missingId;
      }

      // Reached only after all ten children were found. The root cast throws ClassCastException if
      // the layout's top view is not a FrameLayout.
      return new ActivityTrailerBinding((FrameLayout) rootView, btnPlayPause, flMain,
          llMediaProgress, progressBar, rlController, seekCurrentPosition, seekTotalDuration,
          seeker, surfaceView, textInstruction);
    }
    // Converts the saved numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
