/*
 * Holds typed references to the views of one channel card. bind looks up eleven child views by id
 * under a given root, stops at the first one that is missing, and passes the rest to the
 * constructor, which only stores them. inflate adds the card layout to a parent the caller
 * supplies and then binds that parent itself. So after inflate the binding's root is the caller's
 * parent, not a new top-level card view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ChannelCardBinding implements ViewBinding {
  /**
   * The view the ids were searched under; after inflate this is the parent that was passed in, so
   * getRoot returns that parent rather than the card's own top view.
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

  /**
   * A layout guide rather than a visible widget, yet it is still required: bind fails if no view
   * with its id is found.
   */
  @NonNull
  public final Guideline guideline70;

  @NonNull
  public final AppCompatTextView currentEpg;

  @NonNull
  public final AppCompatTextView live;

  @NonNull
  public final AppCompatTextView liveDot;

  @NonNull
  public final AppCompatTextView remainingTime;

  @NonNull
  public final AppCompatTextView showTitle;

  @NonNull
  public final View background;

  public ChannelCardBinding(@NonNull View rootView,
      @NonNull ConstraintLayout cardViewBrowseChannelContainer, @NonNull ImageView cardViewChannelLogo,
      @NonNull ImageView cardViewChannelPlus, @NonNull ImageView cardViewChannelPlusBg,
      @NonNull Guideline gl70, @NonNull AppCompatTextView txtCurrentEpg,
      @NonNull AppCompatTextView txtLive, @NonNull AppCompatTextView txtLiveDot,
      @NonNull AppCompatTextView txtRemainingTime, @NonNull AppCompatTextView txtShowTitle,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.browseChannelContainer = cardViewBrowseChannelContainer;
    this.channelLogo = cardViewChannelLogo;
    this.channelPlus = cardViewChannelPlus;
    this.channelPlusBg = cardViewChannelPlusBg;
    this.guideline70 = gl70;
    this.currentEpg = txtCurrentEpg;
    this.live = txtLive;
    this.liveDot = txtLiveDot;
    this.remainingTime = txtRemainingTime;
    this.showTitle = txtShowTitle;
    this.background = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is declared non-null but is checked explicitly, because this variant always attaches
    // the card to it and then binds through it, so there is no detached fallback.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent, which makes
    // them descendants that bind can find; calling this twice on one parent adds a second card.
    inflater.inflate(R.layout.netflix_card_view_browse_live_channel, parent);
    return ChannelCardBinding.bind(parent);
  }

  @NonNull
  public static ChannelCardBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the error.
    int id;
    // Each lookup breaks out of this labeled block on null, which skips the return below. Lookups
    // run in a fixed order, so if both the logo and the show title are missing, only the logo's id
    // is reported because it is checked second.
    missingId: {
      id = R.id.card_view_browse_channel_container;
      ConstraintLayout cardViewBrowseChannelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewBrowseChannelContainer == null) {
        break missingId;
      }

      id = R.id.card_view_channel_logo;
      ImageView cardViewChannelLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChannelLogo == null) {
        break missingId;
      }

      id = R.id.card_view_channel_plus;
      ImageView cardViewChannelPlus = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChannelPlus == null) {
        break missingId;
      }

      id = R.id.card_view_channel_plus_bg;
      ImageView cardViewChannelPlusBg = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChannelPlusBg == null) {
        break missingId;
      }

      id = R.id.gl70;
      Guideline gl70 = ViewBindings.findChildViewById(rootView, id);
      if (gl70 == null) {
        break missingId;
      }

      id = R.id.txtCurrentEpg;
      AppCompatTextView txtCurrentEpg = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentEpg == null) {
        break missingId;
      }

      id = R.id.txtLive;
      AppCompatTextView txtLive = ViewBindings.findChildViewById(rootView, id);
      if (txtLive == null) {
        break missingId;
      }

      id = R.id.txtLiveDot;
      AppCompatTextView txtLiveDot = ViewBindings.findChildViewById(rootView, id);
      if (txtLiveDot == null) {
        break missingId;
      }

      id = R.id.txtRemainingTime;
      AppCompatTextView txtRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (txtRemainingTime == null) {
        break missingId;
      }

      id = R.id.txtShowTitle;
      AppCompatTextView txtShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtShowTitle == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view.
      return new ChannelCardBinding(rootView, cardViewBrowseChannelContainer, cardViewChannelLogo,
          cardViewChannelPlus, cardViewChannelPlusBg, gl70, txtCurrentEpg, txtLive, txtLiveDot,
          txtRemainingTime, txtShowTitle, viewBg);
    }
    // Runs only after a break, when id still holds the failed lookup; getResourceName turns that
    // number into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
