/*
 * Holds typed references to the views of the browse VOD series card so callers can fill them
 * without repeated lookups. inflate adds the card layout straight into the given parent and then
 * hands that parent to bind. bind finds each required child by ID in a fixed order and builds the
 * holder, and the first child it cannot find aborts binding with a NullPointerException naming
 * that resource. The fields are final and set only by the constructor, so a binding never changes
 * which views it points at.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.quavetia.utils.SkyRoundCornerLayout;
import com.zalnotec.androidx.videoplayer.views.l19BtnTextView;

public final class CardBinding implements ViewBinding {
  /**
   * The view passed to bind. When the binding is built through inflate this is the caller's parent
   * container, not a view created by the inflater, so getRoot returns that ViewGroup.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout browseChannelContainer;

  @NonNull
  public final ImageView channelLogo;

  @NonNull
  public final ImageView channelPlus;

  @NonNull
  public final ImageView channelPlusBg;

  @NonNull
  public final l19BtnTextView channelTitle;

  @NonNull
  public final AppCompatTextView channelLocation;

  @NonNull
  public final AppCompatTextView episodeDuration;

  @NonNull
  public final AppCompatTextView episodeName;

  @NonNull
  public final SkyRoundCornerLayout skyCorner;

  @NonNull
  public final AppCompatTextView showTitle;

  /**
   * The parameter order differs from the field order: skyCorner comes right after channelTitle and
   * before the three text views. A new caller must follow this signature, as bind does, rather
   * than the field list.
   */
  public CardBinding(@NonNull View rootView, @NonNull ConstraintLayout browseChannelContainer,
      @NonNull ImageView channelLogo, @NonNull ImageView channelPlus,
      @NonNull ImageView channelPlusBg, @NonNull l19BtnTextView channelTitle,
      @NonNull SkyRoundCornerLayout skyCorner, @NonNull AppCompatTextView channelLocation,
      @NonNull AppCompatTextView episodeDuration, @NonNull AppCompatTextView episodeName,
      @NonNull AppCompatTextView showTitle) {
    this.rootView = rootView;
    this.browseChannelContainer = browseChannelContainer;
    this.channelLogo = channelLogo;
    this.channelPlus = channelPlus;
    this.channelPlusBg = channelPlusBg;
    this.channelTitle = channelTitle;
    this.skyCorner = skyCorner;
    this.channelLocation = channelLocation;
    this.episodeDuration = episodeDuration;
    this.episodeName = episodeName;
    this.showTitle = showTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check rejects a null parent with
    // the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument LayoutInflater.inflate attaches the inflated views to
    // parent, so the card's children end up inside parent and can be found from it.
    inflater.inflate(R.layout.card_view_browse_vod_series, parent);
    // Binding starts from parent rather than from the inflate return value, so the returned
    // binding's root is parent itself.
    return bind(parent);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // id is updated before every lookup so that, when a lookup fails and the block is left, it
    // still holds the ID of the view that was missing.
    int id;
    // Each break leaves this labeled block and skips the return, falling through to the error path
    // below. Because the lookups run in a fixed order, only the first missing view is reported:
    // with both the logo and the title absent, the message names the logo's ID.
    missingId: {
      id = R.id.card_view_browse_channel_container;
      ConstraintLayout browseChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseChannelContainer == null) {
        break missingId;
      }

      id = R.id.card_view_channel_logo;
      ImageView channelLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelLogo == null) {
        break missingId;
      }

      id = R.id.card_view_channel_plus;
      ImageView channelPlus = ViewBindings.findChildViewById(rootView, id);
      if (channelPlus == null) {
        break missingId;
      }

      id = R.id.card_view_channel_plus_bg;
      ImageView channelPlusBg = ViewBindings.findChildViewById(rootView, id);
      if (channelPlusBg == null) {
        break missingId;
      }

      id = R.id.card_view_channel_title;
      l19BtnTextView channelTitle = ViewBindings.findChildViewById(rootView, id);
      if (channelTitle == null) {
        break missingId;
      }

      id = R.id.skyCorner;
      SkyRoundCornerLayout skyCorner = ViewBindings.findChildViewById(rootView, id);
      if (skyCorner == null) {
        break missingId;
      }

      id = R.id.txtChannelLocation;
      AppCompatTextView channelLocation = ViewBindings.findChildViewById(rootView, id);
      if (channelLocation == null) {
        break missingId;
      }

      id = R.id.txtEpisodeDuration;
      AppCompatTextView episodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      id = R.id.txtEpisodeName;
      AppCompatTextView episodeName = ViewBindings.findChildViewById(rootView, id);
      if (episodeName == null) {
        break missingId;
      }

      id = R.id.txtShowTitle;
      AppCompatTextView showTitle = ViewBindings.findChildViewById(rootView, id);
      if (showTitle == null) {
        break missingId;
      }

      return new CardBinding(rootView, browseChannelContainer, channelLogo, channelPlus,
          channelPlusBg, channelTitle, skyCorner, channelLocation, episodeDuration, episodeName,
          showTitle);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This line
    // is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
