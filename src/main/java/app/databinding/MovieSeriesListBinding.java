/*
 * Gives typed access to the views of one inflated layout. Either inflate overload builds the
 * layout and passes its root to bind, which can also be called directly on a view inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and constructs the binding
 * only once all are found. All fields are final and set once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MovieSeriesListBinding implements ViewBinding {
  /**
   * Same object as browseFrame, because bind passes the one root view into both constructor
   * parameters.
   */
  @NonNull
  public final androidx.leanback.widget.BrowseFrameLayout rootView;

  @NonNull
  public final androidx.leanback.widget.BrowseFrameLayout browseFrame;

  @NonNull
  public final VerticalGridView listRecycler;

  @NonNull
  public final PageHeaderView pageHeaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textNoDataFound;

  public MovieSeriesListBinding(@NonNull androidx.leanback.widget.BrowseFrameLayout rootView,
      @NonNull androidx.leanback.widget.BrowseFrameLayout browseFrame,
      @NonNull VerticalGridView listRecycler, @NonNull PageHeaderView pageHeaderView,
      @NonNull ProgressBar progressBar, @NonNull TextView textNoDataFound) {
    this.rootView = rootView;
    this.browseFrame = browseFrame;
    this.listRecycler = listRecycler;
    this.pageHeaderView = pageHeaderView;
    this.progressBar = progressBar;
    this.textNoDataFound = textNoDataFound;
  }

  @Override
  @NonNull
  public androidx.leanback.widget.BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovieSeriesListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovieSeriesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and parent, when given, only supplies LayoutParams.
    // attachToParent true needs a non-null parent, because addView is then called on it directly.
    View root = inflater.inflate(R.layout.fragment_movie_series_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovieSeriesListBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing view.
    int id;
    missingId: {
      // The root is cast first, so a root of another type fails with ClassCastException before any
      // child lookup.
      androidx.leanback.widget.BrowseFrameLayout browseFrame = (androidx.leanback.widget.BrowseFrameLayout) rootView;
      id = R.id.list_recycler;
      VerticalGridView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.page_header_view;
      PageHeaderView pageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView textNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (textNoDataFound == null) {
        break missingId;
      }

      return new MovieSeriesListBinding((androidx.leanback.widget.BrowseFrameLayout) rootView,
          browseFrame, listRecycler, pageHeaderView, progressBar, textNoDataFound);
    }
    // Lookups stop at the first absent view. If list_recycler exists but page_header_view does
    // not, id still holds R.id.page_header_view, and the message names that entry in the
    // package:type/entry form getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
