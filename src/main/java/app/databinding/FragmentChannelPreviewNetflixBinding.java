/*
 * Wraps an inflated channel-preview layout in one object that holds a typed reference to each of
 * its views, so callers reach a view through a field instead of repeated lookups. inflate builds
 * the view tree from the layout resource and hands the root to bind. bind looks up every required
 * child by ID, stops at the first one not found and throws with that ID's resource name; otherwise
 * it passes all views to the constructor. Every field is final and set once, so a binding stays
 * tied to the single tree it was built from.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.FadingEdgeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * All seventeen references are non-null once built, because bind calls the constructor only after
 * each of its fifteen lookups returned a view.
 */
public final class FragmentChannelPreviewNetflixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline channelPreviewBannerGuideline;

  /**
   * Holds the same object as rootView: bind assigns the cast root here instead of looking up a
   * child, so a change made through either field shows on the other.
   */
  @NonNull
  public final ConstraintLayout channelPreviewerContainer;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final FrameLayout flExoPlayer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Guideline previewOverlapGuideline;

  @NonNull
  public final ImageView previewTitle;

  @NonNull
  public final ImageView publisherImage;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleWithHeader;

  @NonNull
  public final View viewGradientExo;

  @NonNull
  public final View viewGradientExoLeft;

  @NonNull
  public final View viewGradientExoLeft1;

  @NonNull
  public final View viewSpace;

  /**
   * Stores its arguments as given, without checks. The parameter fel fills fadingEdgeLayout, and
   * viewGradientExoLEft and viewGradientExoLEft1 fill the Left-spelled fields, so arguments are
   * matched by position and must follow the order bind passes them in.
   */
  public FragmentChannelPreviewNetflixBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline channelPreviewBannerGuideline,
      @NonNull ConstraintLayout channelPreviewerContainer,
      @NonNull FadingEdgeLayout fel, @NonNull FrameLayout flExoPlayer,
      @NonNull PlayerView playerView, @NonNull ImageView previewImage,
      @NonNull Guideline previewOverlapGuideline, @NonNull ImageView previewTitle,
      @NonNull ImageView publisherImage, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtTitle, @NonNull AppCompatTextView txtTitleWithHeader,
      @NonNull View viewGradientExo, @NonNull View viewGradientExoLEft,
      @NonNull View viewGradientExoLEft1, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.channelPreviewBannerGuideline = channelPreviewBannerGuideline;
    this.channelPreviewerContainer = channelPreviewerContainer;
    this.fadingEdgeLayout = fel;
    this.flExoPlayer = flExoPlayer;
    this.playerView = playerView;
    this.previewImage = previewImage;
    this.previewOverlapGuideline = previewOverlapGuideline;
    this.previewTitle = previewTitle;
    this.publisherImage = publisherImage;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
    this.txtTitleWithHeader = txtTitleWithHeader;
    this.viewGradientExo = viewGradientExo;
    this.viewGradientExoLeft = viewGradientExoLEft;
    this.viewGradientExoLeft1 = viewGradientExoLEft1;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelPreviewNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelPreviewNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container. Attach
    // stays false because with true the inflater returns the parent instead of the inflated root,
    // and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_channel_preview_netflix, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelPreviewNetflixBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so the first missing view can be reported by name.
    int id;
    // The labeled block is the single exit for a failed lookup: a break skips the return and falls
    // through to the exception, with id still holding the last ID assigned.
    missingId: {
      id = R.id.channel_preview_banner_guideline;
      Guideline channelPreviewBannerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (channelPreviewBannerGuideline == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated. This cast runs before any child lookup
      // except the guideline, and it throws ClassCastException instead of the missing-view message
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout channelPreviewerContainer = (ConstraintLayout) rootView;

      id = R.id.fel;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.flExoPlayer;
      FrameLayout flExoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flExoPlayer == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so only the earliest missing view is reported. For example,
      // if both preview_image and txtTitle are absent, the break happens here with id equal to
      // R.id.preview_image.
      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_overlap_guideline;
      Guideline previewOverlapGuideline = ViewBindings.findChildViewById(rootView, id);
      if (previewOverlapGuideline == null) {
        break missingId;
      }

      id = R.id.preview_title;
      ImageView previewTitle = ViewBindings.findChildViewById(rootView, id);
      if (previewTitle == null) {
        break missingId;
      }

      id = R.id.publisher_image;
      ImageView publisherImage = ViewBindings.findChildViewById(rootView, id);
      if (publisherImage == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTitleWithHeader;
      AppCompatTextView txtTitleWithHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleWithHeader == null) {
        break missingId;
      }

      id = R.id.viewGradientExo;
      View viewGradientExo = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientExo == null) {
        break missingId;
      }

      // The field name uses Left, but the resource ID keeps the spelling LEft, and the ID must
      // match the layout as written.
      id = R.id.viewGradientExoLEft;
      View viewGradientExoLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientExoLeft == null) {
        break missingId;
      }

      id = R.id.viewGradientExoLEft1;
      View viewGradientExoLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (viewGradientExoLeft1 == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is cast again for the rootView
      // argument and is also passed as channelPreviewerContainer.
      return new FragmentChannelPreviewNetflixBinding((ConstraintLayout) rootView,
          channelPreviewBannerGuideline, channelPreviewerContainer, fadingEdgeLayout, flExoPlayer,
          playerView, previewImage, previewOverlapGuideline, previewTitle, publisherImage,
          txtDescription, txtTitle, txtTitleWithHeader, viewGradientExo, viewGradientExoLeft,
          viewGradientExoLeft1, viewSpace);
    }
    // getResourceName turns the numeric ID back into its full resource name for the message. This
    // line runs only after a break, so id names the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
