/*
 * Binds the views of one inflated ConstraintLayout screen to typed final fields, so callers reach
 * its grids, tab strip, guidelines, fragment container and text views without repeated lookups.
 * Either inflate method creates the view tree and hands it to bind, which resolves every required
 * child in a fixed order and then builds the instance. Callers that already hold a tree call bind
 * directly. bind never returns a binding with a missing view: the first absent id ends the lookup
 * with an exception naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.VerticalGridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;
import com.google.android.material.tabs.TabLayout;

public final class PreviewLayoutBinding implements ViewBinding {
  /**
   * The tree root as passed to bind; getRoot returns it, and mainFrame holds the very same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView browseGrid;

  @NonNull
  public final ConstraintLayout browseRowContainer;

  @NonNull
  public final FragmentContainerView browseRowFragment;

  @NonNull
  public final Guideline frameMidGuideline;

  @NonNull
  public final Guideline frameOverlapGuideline;

  @NonNull
  public final Guideline framePositionGuideline;

  @NonNull
  public final HorizontalGridView hgShowsCategory;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout, so this always equals
   * rootView.
   */
  @NonNull
  public final ConstraintLayout mainFrame;

  @NonNull
  public final AppCompatTextView positionHeader;

  @NonNull
  public final TabLayout tabFavorite;

  @NonNull
  public final View tmpView;

  @NonNull
  public final AppCompatTextView txtNoFavoriteDataAvailable;

  @NonNull
  public final View viewGradient;

  /**
   * Stores the views exactly as given and checks nothing; only bind guarantees that none is null,
   * so code calling this directly must ensure that itself.
   */
  public PreviewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView browseGrid, @NonNull ConstraintLayout browseRowContainer,
      @NonNull FragmentContainerView browseRowFragment, @NonNull Guideline frameMidGuideline,
      @NonNull Guideline frameOverlapGuideline, @NonNull Guideline framePositionGuideline,
      @NonNull HorizontalGridView hgShowsCategory, @NonNull ConstraintLayout mainFrame,
      @NonNull AppCompatTextView positionHeader, @NonNull TabLayout tabFavorite,
      @NonNull View tmpView, @NonNull AppCompatTextView txtNoFavoriteDataAvailable,
      @NonNull View viewGradient) {
    this.rootView = rootView;
    this.browseGrid = browseGrid;
    this.browseRowContainer = browseRowContainer;
    this.browseRowFragment = browseRowFragment;
    this.frameMidGuideline = frameMidGuideline;
    this.frameOverlapGuideline = frameOverlapGuideline;
    this.framePositionGuideline = framePositionGuideline;
    this.hgShowsCategory = hgShowsCategory;
    this.mainFrame = mainFrame;
    this.positionHeader = positionHeader;
    this.tabFavorite = tabFavorite;
    this.tmpView = tmpView;
    this.txtNoFavoriteDataAvailable = txtNoFavoriteDataAvailable;
    this.viewGradient = viewGradient;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the step below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.preview_layoutl19, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a missing child still throws after the root is
      // already in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewLayoutBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id for the error below.
    int id;
    // The labeled block exits normally only through the return; any break lands on the error path
    // below with id holding the last id tried.
    missingId: {
      id = R.id.browseGrid;
      VerticalGridView browseGrid = ViewBindings.findChildViewById(rootView, id);
      if (browseGrid == null) {
        break missingId;
      }

      id = R.id.browse_row_container;
      ConstraintLayout browseRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseRowContainer == null) {
        break missingId;
      }

      id = R.id.browse_row_fragment;
      FragmentContainerView browseRowFragment = ViewBindings.findChildViewById(rootView, id);
      if (browseRowFragment == null) {
        break missingId;
      }

      id = R.id.frame_mid_guideline;
      Guideline frameMidGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameMidGuideline == null) {
        break missingId;
      }

      id = R.id.frame_overlap_guideline;
      Guideline frameOverlapGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlapGuideline == null) {
        break missingId;
      }

      id = R.id.frame_position_guideline;
      Guideline framePositionGuideline = ViewBindings.findChildViewById(rootView, id);
      if (framePositionGuideline == null) {
        break missingId;
      }

      id = R.id.hgShowsCategory;
      HorizontalGridView hgShowsCategory = ViewBindings.findChildViewById(rootView, id);
      if (hgShowsCategory == null) {
        break missingId;
      }

      // The cast comes after seven successful lookups, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      ConstraintLayout mainFrame = (ConstraintLayout) rootView;

      id = R.id.position_header;
      AppCompatTextView positionHeader = ViewBindings.findChildViewById(rootView, id);
      if (positionHeader == null) {
        break missingId;
      }

      id = R.id.tabFavorite;
      TabLayout tabFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tabFavorite == null) {
        break missingId;
      }

      id = R.id.tmpView;
      View tmpView = ViewBindings.findChildViewById(rootView, id);
      if (tmpView == null) {
        break missingId;
      }

      id = R.id.txtNoFavoriteDataAvailable;
      AppCompatTextView txtNoFavoriteDataAvailable = ViewBindings.findChildViewById(rootView, id);
      if (txtNoFavoriteDataAvailable == null) {
        break missingId;
      }

      id = R.id.viewGradient;
      View viewGradient = ViewBindings.findChildViewById(rootView, id);
      if (viewGradient == null) {
        break missingId;
      }

      return new PreviewLayoutBinding((ConstraintLayout) rootView, browseGrid, browseRowContainer,
          browseRowFragment, frameMidGuideline, frameOverlapGuideline, framePositionGuideline,
          hgShowsCategory, mainFrame, positionHeader, tabFavorite, tmpView,
          txtNoFavoriteDataAvailable, viewGradient);
    }
    // Example: if browse_row_container is the first absent child, id still holds
    // R.id.browse_row_container, and the message ends with its full name in
    // package:id/browse_row_container form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
