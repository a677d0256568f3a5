/*
 * Gives typed access to the children of the content_browser_layout_l19 layout: two fade images, a
 * TVViewPager, a text view for the current navigation item, three guidelines and a nested top
 * navigator. The inflate methods create the layout and delegate to bind. bind checks the children
 * one at a time and only then builds the binding. A missing child aborts the whole bind with an
 * exception naming its ID, so no partially filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.bigsmoke.main.player.R;
import com.zalnotec.androidx.videoplayer.views.TVViewPager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ContentBrowserLayoutL19Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView contentBrowserFade;

  @NonNull
  public final ImageView contentBrowserFadeNew;

  @NonNull
  public final TVViewPager contentDescriptionPager;

  @NonNull
  public final AppCompatTextView currentNavItem;

  @NonNull
  public final Guideline frameMidGuideline;

  @NonNull
  public final Guideline frameOverlapGuideline;

  @NonNull
  public final Guideline frameTopNavGuideline;

  /**
   * mainFrames is always the same object as rootView, because bind takes it from the root instead
   * of looking up a child.
   */
  @NonNull
  public final ConstraintLayout mainFrames;

  @NonNull
  public final ConstraintLayout topNavigator;

  public ContentBrowserLayoutL19Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView contentBrowserFade, @NonNull ImageView contentBrowserFadeNew,
      @NonNull TVViewPager contentDescriptionPager, @NonNull AppCompatTextView currentNavItem,
      @NonNull Guideline frameMidGuideline, @NonNull Guideline frameOverlapGuideline,
      @NonNull Guideline frameTopNavGuideline, @NonNull ConstraintLayout mainFrames,
      @NonNull ConstraintLayout topNavigator) {
    this.rootView = rootView;
    this.contentBrowserFade = contentBrowserFade;
    this.contentBrowserFadeNew = contentBrowserFadeNew;
    this.contentDescriptionPager = contentDescriptionPager;
    this.currentNavItem = currentNavItem;
    this.frameMidGuideline = frameMidGuideline;
    this.frameOverlapGuideline = frameOverlapGuideline;
    this.frameTopNavGuideline = frameTopNavGuideline;
    this.mainFrames = mainFrames;
    this.topNavigator = topNavigator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrowserLayoutL19Binding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attachment, so the root's layout params are
    // left for the caller's container to supply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBrowserLayoutL19Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach set to false; attaching happens through addView below. This
    // keeps a single return path through bind, and it requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_browser_layout_l19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrowserLayoutL19Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The label lets any failed check jump past the return to the shared error path. For example,
    // if current_nav_item is missing, the three earlier lookups succeed, id is left at
    // R.id.current_nav_item, and the message names that view.
    missingId: {
      id = R.id.content_browser_fade;
      ImageView contentBrowserFade = ViewBindings.findChildViewById(rootView, id);
      if (contentBrowserFade == null) {
        break missingId;
      }

      id = R.id.content_browser_fade_new;
      ImageView contentBrowserFadeNew = ViewBindings.findChildViewById(rootView, id);
      if (contentBrowserFadeNew == null) {
        break missingId;
      }

      id = R.id.content_description_pager;
      TVViewPager contentDescriptionPager = ViewBindings.findChildViewById(rootView, id);
      if (contentDescriptionPager == null) {
        break missingId;
      }

      id = R.id.current_nav_item;
      AppCompatTextView currentNavItem = ViewBindings.findChildViewById(rootView, id);
      if (currentNavItem == null) {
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

      id = R.id.frame_top_nav_guideline;
      Guideline frameTopNavGuideline = ViewBindings.findChildViewById(rootView, id);
      if (frameTopNavGuideline == null) {
        break missingId;
      }

      // This step needs no null check, because it casts the root rather than searching for a
      // child. For the same reason, id keeps the guideline ID from the step above.
      ConstraintLayout mainFrames = (ConstraintLayout) rootView;

      id = R.id.top_navigator;
      ConstraintLayout topNavigator = ViewBindings.findChildViewById(rootView, id);
      if (topNavigator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with a different root type throws a class
      // cast error here instead of the missing-view exception.
      return new ContentBrowserLayoutL19Binding((ConstraintLayout) rootView, contentBrowserFade,
          contentBrowserFadeNew, contentDescriptionPager, currentNavItem, frameMidGuideline,
          frameOverlapGuideline, frameTopNavGuideline, mainFrames, topNavigator);
    }
    // The exception carries the resource name of whichever lookup failed first, taken from the
    // root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
