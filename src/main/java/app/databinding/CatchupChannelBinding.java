/*
 * Binds the catch-up channel card layout. inflate builds it and can optionally add it to a parent.
 * bind then requires the root to be a FrameLayout and finds six child views by id, failing on the
 * first missing one. The root serves as both rootView and catchupChannelItem, so those two fields
 * hold the same object whenever the binding comes from bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CatchupChannelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView when the binding is built by bind, since bind passes the cast root for
   * both.
   */
  @NonNull
  public final FrameLayout catchupChannelItem;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final ProgressBar progressShowDuration;

  @NonNull
  public final TextView channelName;

  @NonNull
  public final TextView channelNum;

  @NonNull
  public final TextView showName;

  @NonNull
  public final TextView showTime;

  public CatchupChannelBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameCatchupChannelItem, @NonNull ImageView mediaImage,
      @NonNull ProgressBar progressShowDuration, @NonNull TextView textChannelName,
      @NonNull TextView textChannelNum, @NonNull TextView textShowName,
      @NonNull TextView textShowTime) {
    this.rootView = rootView;
    this.catchupChannelItem = frameCatchupChannelItem;
    this.mediaImage = mediaImage;
    this.progressShowDuration = progressShowDuration;
    this.channelName = textChannelName;
    this.channelNum = textChannelNum;
    this.showName = textShowName;
    this.showTime = textShowTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CatchupChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the new root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it; adding is done separately so the inflated root, not the parent, is what
    // gets bound.
    View root = inflater.inflate(R.layout.cardview_catchup_channel, parent, false);
    // attachToParent true needs a non-null parent; with null this fails with a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupChannelBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view message.
      FrameLayout frameCatchupChannelItem = (FrameLayout) rootView;

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.progress_show_duration;
      ProgressBar progressShowDuration = ViewBindings.findChildViewById(rootView, id);
      if (progressShowDuration == null) {
        break missingId;
      }

      id = R.id.text_channel_name;
      TextView textChannelName = ViewBindings.findChildViewById(rootView, id);
      if (textChannelName == null) {
        break missingId;
      }

      id = R.id.text_channel_num;
      TextView textChannelNum = ViewBindings.findChildViewById(rootView, id);
      if (textChannelNum == null) {
        break missingId;
      }

      id = R.id.text_show_name;
      TextView textShowName = ViewBindings.findChildViewById(rootView, id);
      if (textShowName == null) {
        break missingId;
      }

      id = R.id.text_show_time;
      TextView textShowTime = ViewBindings.findChildViewById(rootView, id);
      if (textShowTime == null) {
        break missingId;
      }

      return new CatchupChannelBinding((FrameLayout) rootView, frameCatchupChannelItem, mediaImage,
          progressShowDuration, textChannelName, textChannelNum, textShowName, textShowTime);
    }
    // Reached only via break, when id is the first of the six lookups that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
