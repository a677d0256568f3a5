/*
 * Binds an events browser layout with a ConstraintLayout root to three required children: a
 * BrowseFrameLayout row container and two Guidelines. inflate creates the tree and always hands it
 * to bind. bind checks each id in order and either builds the binding or throws, naming the first
 * missing view. mainFrame and rootView are the same root object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class ContentBrowserEventsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BrowseFrameLayout browseRowContainer;

  @NonNull
  public final Guideline frameMidGuideline;

  @NonNull
  public final Guideline frameOverlapGuideline;

  @NonNull
  public final ConstraintLayout mainFrame;

  /**
   * Only stores the references; the null checks happen in bind.
   */
  public ContentBrowserEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BrowseFrameLayout browseRowContainer, @NonNull Guideline frameMidGuideline,
      @NonNull Guideline frameOverlapGuideline, @NonNull ConstraintLayout mainFrame) {
    this.rootView = rootView;
    this.browseRowContainer = browseRowContainer;
    this.frameMidGuideline = frameMidGuideline;
    this.frameOverlapGuideline = frameOverlapGuideline;
    this.mainFrame = mainFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBrowserEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off and adds the root itself when asked. parent may be null only when
   * attachToParent is false.
   */
  @NonNull
  public static ContentBrowserEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.netflix_content_browser_layout_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBrowserEventsBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the exception. id then still holds the id that failed,
    // because it is reassigned just before each lookup.
    missingId: {
      id = R.id.browse_row_container;
      BrowseFrameLayout browseRowContainer = ViewBindings.findChildViewById(rootView, id);
      if (browseRowContainer == null) {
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

      // The root doubles as mainFrame. The cast fails with ClassCastException if the layout's root
      // is of another type.
      ConstraintLayout mainFrame = (ConstraintLayout) rootView;

      return new ContentBrowserEventsBinding((ConstraintLayout) rootView, browseRowContainer,
          frameMidGuideline, frameOverlapGuideline, mainFrame);
    }
    // Turns the numeric id into its resource name. For example, a missing frame_overlap_guideline
    // gives a message ending in id/frame_overlap_guideline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
