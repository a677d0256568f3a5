/*
 * Inflates the fragment_multi_screen layout and holds typed, final references to its FrameLayout
 * root and the views it contains. inflate hands the new view to bind. bind looks up each required
 * child in a fixed order and, only when every one is found, passes them all to the constructor.
 * flTop is not a child: it is the root itself, so rootView and flTop always name the same object.
 * A missing child stops construction with a NullPointerException carrying the resource name of the
 * id that failed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import androidx.viewbinding.ViewBindings;
import com.bigsmoke.main.player.R;
import com.fof.android.vlcplayer.VLCPlayer;

import androidx.viewbinding.ViewBinding;

public final class MultiScreenBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final ConstraintLayout clPlayer;

  @androidx.annotation.NonNull
  public final View dummyViews;

  @androidx.annotation.NonNull
  public final TextView errorText;

  /**
   * This field is filled from the root view rather than a lookup, so it is the same FrameLayout
   * that getRoot returns.
   */
  @androidx.annotation.NonNull
  public final FrameLayout flTop;

  @androidx.annotation.NonNull
  public final FrameLayout frameAdd;

  @androidx.annotation.NonNull
  public final ProgressBar mediaProgress;

  @androidx.annotation.NonNull
  public final PlayerView playerView;

  @androidx.annotation.NonNull
  public final TextView textAspect;

  @androidx.annotation.NonNull
  public final VLCPlayer vlcPlayer;

  /**
   * The lowercase parameter names clplayer, dummyviews and fltop are stored under camel-case
   * fields. Because rootView, fltop and frameAdd are all FrameLayouts, and errorText and
   * textAspect are both TextViews, swapped arguments compile without error.
   */
  public MultiScreenBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull ConstraintLayout clplayer, @androidx.annotation.NonNull View dummyviews,
      @androidx.annotation.NonNull TextView errorText, @androidx.annotation.NonNull FrameLayout fltop,
      @androidx.annotation.NonNull FrameLayout frameAdd, @androidx.annotation.NonNull ProgressBar mediaProgress,
      @androidx.annotation.NonNull PlayerView playerView, @androidx.annotation.NonNull TextView textAspect,
      @androidx.annotation.NonNull VLCPlayer vlcPlayer) {
    this.rootView = rootView;
    this.clPlayer = clplayer;
    this.dummyViews = dummyviews;
    this.errorText = errorText;
    this.flTop = fltop;
    this.frameAdd = frameAdd;
    this.mediaProgress = mediaProgress;
    this.playerView = playerView;
    this.textAspect = textAspect;
    this.vlcPlayer = vlcPlayer;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MultiScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MultiScreenBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only sizes the layout params, since attachToRoot is false. The returned
    // view is the layout root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_multi_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, the parent must not be null. The one-argument inflate uses
      // null with false, so it never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MultiScreenBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out with id naming the view that was not found. No later lookups
    // run, so only the first missing view is reported.
    missingId: {
      id = R.id.clplayer;
      ConstraintLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.dummyviews;
      View dummyViews = ViewBindings.findChildViewById(rootView, id);
      if (dummyViews == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // This step takes the root directly and leaves id unchanged, so no null check is needed. If
      // the root is not a FrameLayout, ClassCastException is thrown here, before frame_add and the
      // views after it are examined.
      FrameLayout flTop = (FrameLayout) rootView;

      id = R.id.frame_add;
      FrameLayout frameAdd = ViewBindings.findChildViewById(rootView, id);
      if (frameAdd == null) {
        break missingId;
      }

      id = R.id.media_progress;
      ProgressBar mediaProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaProgress == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.text_aspect;
      TextView textAspect = ViewBindings.findChildViewById(rootView, id);
      if (textAspect == null) {
        break missingId;
      }

      id = R.id.vlc_player;
      VLCPlayer vlcPlayer = ViewBindings.findChildViewById(rootView, id);
      if (vlcPlayer == null) {
        break missingId;
      }

      // The root is cast again for rootView. The cast already succeeded for flTop, so the two
      // fields end up holding one object.
      return new MultiScreenBinding((FrameLayout) rootView, clPlayer, dummyViews, errorText, flTop,
          frameAdd, mediaProgress, playerView, textAspect, vlcPlayer);
    }
    // getResourceName maps the integer id back to its package:type/entry name. If vlc_player is
    // the only view absent, the message ends in id/vlc_player.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
