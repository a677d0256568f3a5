/*
 * Gives typed, non-null references to every view of the fragment_movie_series_detail layout, so
 * callers never look views up one by one. Control enters through either inflate overload, which
 * inflates the layout and passes its root to bind. bind looks up each child by id in a fixed order
 * and builds the holder only once all of them resolve. The first absent id stops the lookups and
 * throws with that id's resource name, so a holder never exists with a missing view. All fields
 * are final and set once, so a holder stays tied to the single view tree it was built from, and a
 * new tree needs a fresh inflate or bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot without knowing this
 * class; the class is final and has no setters, so its references never change after construction.
 */
public final class FragmentMovieSeriesDetailBinding implements ViewBinding {
  /**
   * Unlike every other field, this one is not found by id: it is the view handed to bind, cast to
   * FrameLayout, and it is what getRoot returns for use as the screen's content.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Every view field is non-null for the holder's whole life because bind throws before
   * construction if any lookup fails; the annotation restates that guarantee rather than checking
   * it.
   */
  @NonNull
  public final FrameLayout frameBack;

  @NonNull
  public final FrameLayout frameFavourite;

  @NonNull
  public final PageHeaderView headerView;

  @NonNull
  public final ImageView imageBackdrop;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final LinearLayout llCast;

  @NonNull
  public final LinearLayout llDirectedBy;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llGenre;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llPlot;

  @NonNull
  public final LinearLayout llReleaseDate;

  @NonNull
  public final LinearLayout llSeriesBtn;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RatingBar rb;

  @NonNull
  public final TextView tvBtnAddFavourite;

  @NonNull
  public final TextView tvBtnEpisodes;

  @NonNull
  public final TextView tvBtnPlay;

  @NonNull
  public final TextView tvBtnPlaywithcast;

  @NonNull
  public final TextView tvBtnRemoveFavourite;

  @NonNull
  public final TextView tvBtnSeasons;

  @NonNull
  public final TextView tvBtnTrailer;

  @NonNull
  public final TextView tvCast;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDirectedBy;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvGenre;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPlot;

  @NonNull
  public final TextView tvReleaseDate;

  @NonNull
  public final TextView txtLableCast;

  @NonNull
  public final TextView txtLableDirector;

  @NonNull
  public final TextView txtLableDuration;

  @NonNull
  public final TextView txtLableGenre;

  @NonNull
  public final TextView txtLablePlot;

  @NonNull
  public final TextView txtLableRdate;

  /**
   * Stores the views exactly as given and checks nothing, so calling it directly skips bind's
   * missing-view check; the fields point at the live views in the hierarchy.
   */
  public FragmentMovieSeriesDetailBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameBack, @NonNull FrameLayout frameFavourite,
      @NonNull PageHeaderView headerView, @NonNull ImageView imageBackdrop,
      @NonNull ImageView ivFavourite, @NonNull ImageView ivPoster, @NonNull LinearLayout llCast,
      @NonNull LinearLayout llDirectedBy, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llGenre, @NonNull LinearLayout llMain, @NonNull LinearLayout llPlot,
      @NonNull LinearLayout llReleaseDate, @NonNull LinearLayout llSeriesBtn,
      @NonNull ProgressBar pb, @NonNull RatingBar rb, @NonNull TextView tvBtnAddFavourite,
      @NonNull TextView tvBtnEpisodes, @NonNull TextView tvBtnPlay,
      @NonNull TextView tvBtnPlaywithcast, @NonNull TextView tvBtnRemoveFavourite,
      @NonNull TextView tvBtnSeasons, @NonNull TextView tvBtnTrailer, @NonNull TextView tvCast,
      @NonNull TextView tvDescription, @NonNull TextView tvDirectedBy,
      @NonNull TextView tvDuration, @NonNull TextView tvError, @NonNull TextView tvGenre,
      @NonNull TextView tvName, @NonNull TextView tvPlot, @NonNull TextView tvReleaseDate,
      @NonNull TextView txtLableCast, @NonNull TextView txtLableDirector,
      @NonNull TextView txtLableDuration, @NonNull TextView txtLableGenre,
      @NonNull TextView txtLablePlot, @NonNull TextView txtLableRdate) {
    this.rootView = rootView;
    this.frameBack = frameBack;
    this.frameFavourite = frameFavourite;
    this.headerView = headerView;
    this.imageBackdrop = imageBackdrop;
    this.ivFavourite = ivFavourite;
    this.ivPoster = ivPoster;
    this.llCast = llCast;
    this.llDirectedBy = llDirectedBy;
    this.llDuration = llDuration;
    this.llGenre = llGenre;
    this.llMain = llMain;
    this.llPlot = llPlot;
    this.llReleaseDate = llReleaseDate;
    this.llSeriesBtn = llSeriesBtn;
    this.pb = pb;
    this.rb = rb;
    this.tvBtnAddFavourite = tvBtnAddFavourite;
    this.tvBtnEpisodes = tvBtnEpisodes;
    this.tvBtnPlay = tvBtnPlay;
    this.tvBtnPlaywithcast = tvBtnPlaywithcast;
    this.tvBtnRemoveFavourite = tvBtnRemoveFavourite;
    this.tvBtnSeasons = tvBtnSeasons;
    this.tvBtnTrailer = tvBtnTrailer;
    this.tvCast = tvCast;
    this.tvDescription = tvDescription;
    this.tvDirectedBy = tvDirectedBy;
    this.tvDuration = tvDuration;
    this.tvError = tvError;
    this.tvGenre = tvGenre;
    this.tvName = tvName;
    this.tvPlot = tvPlot;
    this.tvReleaseDate = tvReleaseDate;
    this.txtLableCast = txtLableCast;
    this.txtLableDirector = txtLableDirector;
    this.txtLableDuration = txtLableDuration;
    this.txtLableGenre = txtLableGenre;
    this.txtLablePlot = txtLablePlot;
    this.txtLableRdate = txtLableRdate;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers can use the root's
   * FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to resolve against, and the
   * caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentMovieSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMovieSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here; with true, LayoutInflater returns the parent instead
    // of the layout root, and bind needs the layout's own root to cast and search.
    View root = inflater.inflate(R.layout.fragment_movie_series_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws only once the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, for example one already in a hierarchy, as long as it
   * is a FrameLayout and all 38 ids occur among its descendants.
   */
  @NonNull
  public static FragmentMovieSeriesDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names the missing one.
    int id;
    missingId: {
      // The ids are checked in the order written, and only the first missing one is reported. For
      // example, if frame_back resolves but frame_favourite does not, id still holds
      // R.id.frame_favourite when the break happens, even if later ids are missing too.
      id = R.id.frame_back;
      // findChildViewById searches below rootView, not rootView itself. The typed assignment adds
      // a cast, so a view that exists but has another class throws ClassCastException here instead
      // of taking the missing-id path.
      FrameLayout frameBack = ViewBindings.findChildViewById(rootView, id);
      if (frameBack == null) {
        break missingId;
      }

      id = R.id.frame_favourite;
      FrameLayout frameFavourite = ViewBindings.findChildViewById(rootView, id);
      if (frameFavourite == null) {
        break missingId;
      }

      id = R.id.header_view;
      // The same rule applies to the custom header type: if the view under this id is not a
      // PageHeaderView, the failure is a cast error, not a missing-view message.
      PageHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.image_backdrop;
      ImageView imageBackdrop = ViewBindings.findChildViewById(rootView, id);
      if (imageBackdrop == null) {
        break missingId;
      }

      id = R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.iv_poster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ll_cast;
      LinearLayout llCast = ViewBindings.findChildViewById(rootView, id);
      if (llCast == null) {
        break missingId;
      }

      id = R.id.ll_directedBy;
      LinearLayout llDirectedBy = ViewBindings.findChildViewById(rootView, id);
      if (llDirectedBy == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_genre;
      LinearLayout llGenre = ViewBindings.findChildViewById(rootView, id);
      if (llGenre == null) {
        break missingId;
      }

      // All lookups search the same rootView, so nesting among these containers does not matter;
      // an id only has to appear somewhere beneath the root.
      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_plot;
      LinearLayout llPlot = ViewBindings.findChildViewById(rootView, id);
      if (llPlot == null) {
        break missingId;
      }

      id = R.id.ll_releaseDate;
      LinearLayout llReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseDate == null) {
        break missingId;
      }

      id = R.id.ll_series_btn;
      LinearLayout llSeriesBtn = ViewBindings.findChildViewById(rootView, id);
      if (llSeriesBtn == null) {
        break missingId;
      }

      id = R.id.pb;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.rb;
      RatingBar rb = ViewBindings.findChildViewById(rootView, id);
      if (rb == null) {
        break missingId;
      }

      id = R.id.tv_btn_add_favourite;
      TextView tvBtnAddFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAddFavourite == null) {
        break missingId;
      }

      id = R.id.tv_btn_episodes;
      TextView tvBtnEpisodes = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnEpisodes == null) {
        break missingId;
      }

      id = R.id.tv_btn_play;
      TextView tvBtnPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPlay == null) {
        break missingId;
      }

      id = R.id.tv_btn_playwithcast;
      TextView tvBtnPlaywithcast = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPlaywithcast == null) {
        break missingId;
      }

      id = R.id.tv_btn_remove_favourite;
      TextView tvBtnRemoveFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnRemoveFavourite == null) {
        break missingId;
      }

      id = R.id.tv_btn_seasons;
      TextView tvBtnSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSeasons == null) {
        break missingId;
      }

      id = R.id.tv_btn_trailer;
      TextView tvBtnTrailer = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnTrailer == null) {
        break missingId;
      }

      id = R.id.tv_cast;
      TextView tvCast = ViewBindings.findChildViewById(rootView, id);
      if (tvCast == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_directedBy;
      TextView tvDirectedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvDirectedBy == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // An id present more than once beneath the root resolves to whichever match the search
      // reaches first, so ids in this layout need to stay unique for the binding to point at the
      // intended view.
      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tv_genre;
      TextView tvGenre = ViewBindings.findChildViewById(rootView, id);
      if (tvGenre == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_plot;
      TextView tvPlot = ViewBindings.findChildViewById(rootView, id);
      if (tvPlot == null) {
        break missingId;
      }

      id = R.id.tv_releaseDate;
      TextView tvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseDate == null) {
        break missingId;
      }

      id = R.id.txt_lable_cast;
      TextView txtLableCast = ViewBindings.findChildViewById(rootView, id);
      if (txtLableCast == null) {
        break missingId;
      }

      id = R.id.txt_lable_director;
      TextView txtLableDirector = ViewBindings.findChildViewById(rootView, id);
      if (txtLableDirector == null) {
        break missingId;
      }

      id = R.id.txt_lable_duration;
      TextView txtLableDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtLableDuration == null) {
        break missingId;
      }

      id = R.id.txt_lable_genre;
      TextView txtLableGenre = ViewBindings.findChildViewById(rootView, id);
      if (txtLableGenre == null) {
        break missingId;
      }

      id = R.id.txt_lable_plot;
      TextView txtLablePlot = ViewBindings.findChildViewById(rootView, id);
      if (txtLablePlot == null) {
        break missingId;
      }

      // This is the last of the 38 lookups; passing this check means every local is non-null and
      // construction can proceed.
      id = R.id.txt_lable_rdate;
      TextView txtLableRdate = ViewBindings.findChildViewById(rootView, id);
      if (txtLableRdate == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all children are found, so a non-FrameLayout
      // root that contains every id fails with ClassCastException at this point.
      return new FragmentMovieSeriesDetailBinding((FrameLayout) rootView, frameBack, frameFavourite,
          headerView, imageBackdrop, ivFavourite, ivPoster, llCast, llDirectedBy, llDuration,
          llGenre, llMain, llPlot, llReleaseDate, llSeriesBtn, pb, rb, tvBtnAddFavourite,
          tvBtnEpisodes, tvBtnPlay, tvBtnPlaywithcast, tvBtnRemoveFavourite, tvBtnSeasons,
          tvBtnTrailer, tvCast, tvDescription, tvDirectedBy, tvDuration, tvError, tvGenre, tvName,
          tvPlot, tvReleaseDate, txtLableCast, txtLableDirector, txtLableDuration, txtLableGenre,
          txtLablePlot, txtLableRdate);
    }
    // getResourceName gives the fully qualified package:type/entry form, so the message names the
    // exact id that was absent, for instance one ending in id/frame_favourite.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return contract, so callers
    // never have to check the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
