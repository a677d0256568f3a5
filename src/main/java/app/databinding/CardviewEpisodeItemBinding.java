/*
 * Gives typed references to the views of one episode card layout. inflate builds the tree and
 * hands its root to bind, which looks up each child by id in order and stops at the first absent
 * one with an exception naming it. The root itself is not looked up: it is cast to FrameLayout and
 * stored twice, as rootLayout and as frameVod, so both fields point at the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CardviewEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout flWatched;

  /**
   * Same object as rootLayout; bind never searches for it by id.
   */
  @NonNull
  public final FrameLayout frameVod;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView layoutVideoOfTheDay;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final RelativeLayout rlBottomview;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  /**
   * The parameter flwatched differs in case from the field flWatched that it fills; when called
   * from bind, rootView and frameVod are the same view.
   */
  public CardviewEpisodeItemBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flwatched,
      @NonNull FrameLayout frameVod, @NonNull ImageView imgFavourite, @NonNull ImageView imgLock,
      @NonNull ImageView layoutVideoOfTheDay, @NonNull LinearLayout linearBottom,
      @NonNull ImageView mediaImage, @NonNull RelativeLayout rlBottomview,
      @NonNull TextView textDescription, @NonNull TextView textName) {
    this.rootLayout = rootView;
    this.flWatched = flwatched;
    this.frameVod = frameVod;
    this.imgFavourite = imgFavourite;
    this.imgLock = imgLock;
    this.layoutVideoOfTheDay = layoutVideoOfTheDay;
    this.linearBottom = linearBottom;
    this.mediaImage = mediaImage;
    this.rlBottomview = rlBottomview;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CardviewEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unparented card and leaves adding it to a container to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardviewEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches afterwards, so a non-null parent is needed only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cardview_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardviewEpisodeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out here with id set to the missing view's id; frameVod sits between
    // flwatched and img_favourite but cannot fail this way, since it reuses rootView instead of a
    // lookup.
    missingId: {
      id = R.id.flwatched;
      FrameLayout flWatched = ViewBindings.findChildViewById(rootView, id);
      if (flWatched == null) {
        break missingId;
      }

      // The root view itself is the frameVod layout.
      FrameLayout frameVod = (FrameLayout) rootView;

      id = R.id.img_favourite;
      ImageView imgFavourite = ViewBindings.findChildViewById(rootView, id);
      if (imgFavourite == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = ViewBindings.findChildViewById(rootView, id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.layoutVideoOfTheDay;
      ImageView layoutVideoOfTheDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoOfTheDay == null) {
        break missingId;
      }

      id = R.id.linear_bottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.media_image;
      ImageView mediaImage = ViewBindings.findChildViewById(rootView, id);
      if (mediaImage == null) {
        break missingId;
      }

      id = R.id.rl_bottomview;
      RelativeLayout rlBottomview = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomview == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Both casts of rootView need the card root to be a FrameLayout; any other root type throws
      // ClassCastException at the first cast, before a binding is returned.
      return new CardviewEpisodeItemBinding((FrameLayout) rootView, flWatched, frameVod,
          imgFavourite, imgLock, layoutVideoOfTheDay, linearBottom, mediaImage, rlBottomview,
          textDescription, textName);
    }
    // id is set right before each lookup and the break follows at once, so the name here is always
    // that of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
