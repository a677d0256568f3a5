/*
 * Holds typed references to the views of R.layout.vod_grid_layout: a RelativeLayout root holding a
 * CardView, a FrameLayout, several ImageViews, a LinearLayout, a nested RelativeLayout and two
 * TextViews. inflate creates the tree and hands the root to bind. bind looks up each child by id,
 * reuses the root itself for frameVod, and throws when any child is absent. Every field is final
 * and non-null, so a caller holding an instance can use all views without null checks.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class VodGridLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout flwatched;

  /**
   * Always the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout frameVod;

  @NonNull
  public final ImageView imgFavourite;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final ImageView ivRecentWatch;

  @NonNull
  public final ImageView layoutVideoOfTheDay;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final ImageView mediaImage;

  @NonNull
  public final RelativeLayout rlMoviePoster;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textName;

  public VodGridLayoutBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull FrameLayout flwatched, @NonNull RelativeLayout frameVod,
      @NonNull ImageView imgFavourite, @NonNull ImageView imgLock, @NonNull ImageView ivRecentWatch,
      @NonNull ImageView layoutVideoOfTheDay, @NonNull LinearLayout linearBottom,
      @NonNull ImageView mediaImage, @NonNull RelativeLayout rlMoviePoster,
      @NonNull TextView textDescription, @NonNull TextView textName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.flwatched = flwatched;
    this.frameVod = frameVod;
    this.imgFavourite = imgFavourite;
    this.imgLock = imgLock;
    this.ivRecentWatch = ivRecentWatch;
    this.layoutVideoOfTheDay = layoutVideoOfTheDay;
    this.linearBottom = linearBottom;
    this.mediaImage = mediaImage;
    this.rlMoviePoster = rlMoviePoster;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodGridLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodGridLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps root as the layout's RelativeLayout. Attaching
    // happens separately below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_grid_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodGridLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated first, so a break leaves the id of the first
    // absent child for the message built after the block.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.flwatched;
      FrameLayout flwatched = ViewBindings.findChildViewById(rootView, id);
      if (flwatched == null) {
        break missingId;
      }

      // The root view itself serves as the frameVod view
      RelativeLayout frameVod = (RelativeLayout) rootView;

      // frameVod is taken from the root above instead of being found by id, because
      // findChildViewById searches only the root's descendants. That cast throws
      // ClassCastException before any later lookup if the root is not a RelativeLayout.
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

      id = R.id.iv_recent_watch;
      ImageView ivRecentWatch = ViewBindings.findChildViewById(rootView, id);
      if (ivRecentWatch == null) {
        break missingId;
      }

      // findChildViewById returns a type inferred from the variable, so a view of another type
      // under this id fails with ClassCastException at the assignment rather than returning null.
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

      id = R.id.rl_movie_poster;
      RelativeLayout rlMoviePoster = ViewBindings.findChildViewById(rootView, id);
      if (rlMoviePoster == null) {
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

      // The root is passed twice, as rootView and as frameVod, so both fields and getRoot refer to
      // one RelativeLayout.
      return new VodGridLayoutBinding((RelativeLayout) rootView, cardView, flwatched, frameVod,
          imgFavourite, imgLock, ivRecentWatch, layoutVideoOfTheDay, linearBottom, mediaImage,
          rlMoviePoster, textDescription, textName);
    }
    // Example: a tree without iv_recent_watch gets past card_view, flwatched, img_favourite and
    // img_lock, then breaks, and the message names iv_recent_watch by its resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
