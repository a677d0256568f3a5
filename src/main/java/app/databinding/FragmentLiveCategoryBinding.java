/*
 * Binds the fragment_live_category layout, whose root is a leanback BrowseFrameLayout, to fields
 * for its grid, header, two progress bars, explore button and empty-state views. inflate hands the
 * new tree to bind, which checks seven required children by id in a fixed order and builds the
 * object only when all are found. The root is exposed twice, as rootView and as browseFrame, and
 * both always hold the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.BrowseFrameLayout;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.LiveVerticalGridView;
import com.zalnotec.androidx.videoplayer.views.PageHeaderView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentLiveCategoryBinding implements ViewBinding {
  @NonNull
  public final BrowseFrameLayout rootView;

  /**
   * Taken from the root itself rather than by an id lookup, so bind never searches for a child
   * under this name.
   */
  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final TextView btnExploreAll;

  @NonNull
  public final LiveVerticalGridView liveCategoryRecycler;

  @NonNull
  public final LinearLayout llNoArrangement;

  @NonNull
  public final PageHeaderView pageHeaderView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialProgressBar progressHorizontal;

  @NonNull
  public final TextView textNoDataFound;

  public FragmentLiveCategoryBinding(@NonNull BrowseFrameLayout rootView,
      @NonNull BrowseFrameLayout browseFrame, @NonNull TextView btnExploreAll,
      @NonNull LiveVerticalGridView liveCategoryRecycler, @NonNull LinearLayout llNoArrangement,
      @NonNull PageHeaderView pageHeaderView, @NonNull ProgressBar progressBar,
      @NonNull MaterialProgressBar progressHorizontal, @NonNull TextView textNoDataFound) {
    this.rootView = rootView;
    this.browseFrame = browseFrame;
    this.btnExploreAll = btnExploreAll;
    this.liveCategoryRecycler = liveCategoryRecycler;
    this.llNoArrangement = llNoArrangement;
    this.pageHeaderView = pageHeaderView;
    this.progressBar = progressBar;
    this.progressHorizontal = progressHorizontal;
    this.textNoDataFound = textNoDataFound;
  }

  @Override
  @NonNull
  public BrowseFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation with addView, so bind gets the BrowseFrameLayout root and
    // not parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_live_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCategoryBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type throws ClassCastException at
      // once instead of reaching the missing-view error.
      BrowseFrameLayout browseFrame = (BrowseFrameLayout) rootView;

      id = R.id.btn_explore_all;
      TextView btnExploreAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnExploreAll == null) {
        break missingId;
      }

      // The result is cast to the grid's own type, so a view with this id but of another class
      // throws ClassCastException rather than being reported as missing.
      id = R.id.live_category_recycler;
      LiveVerticalGridView liveCategoryRecycler =
          (LiveVerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (liveCategoryRecycler == null) {
        break missingId;
      }

      id = R.id.ll_no_arrangement;
      LinearLayout llNoArrangement = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llNoArrangement == null) {
        break missingId;
      }

      id = R.id.page_header_view;
      PageHeaderView pageHeaderView = (PageHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (pageHeaderView == null) {
        break missingId;
      }

      // This id is the camel-case R.id.progressBar, unlike the snake_case ids around it. The
      // layout must use that exact id, or bind reports it as missing.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_horizontal;
      MaterialProgressBar progressHorizontal =
          (MaterialProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressHorizontal == null) {
        break missingId;
      }

      id = R.id.text_no_data_found;
      TextView textNoDataFound = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textNoDataFound == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, which gives the same reference already held
      // in browseFrame.
      return new FragmentLiveCategoryBinding((BrowseFrameLayout) rootView, browseFrame,
          btnExploreAll, liveCategoryRecycler, llNoArrangement, pageHeaderView, progressBar,
          progressHorizontal, textNoDataFound);
    }
    // getResourceName turns the integer id into its full resource name for the message. For
    // example, a missing text_no_data_found yields a name ending in id/text_no_data_found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
