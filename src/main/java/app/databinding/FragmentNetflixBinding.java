/*
 * Gives typed access to the three required children of the fragment_netflix layout. The inflate
 * methods build the layout and pass its root to bind, or a caller that already holds an inflated
 * root calls bind directly. bind looks up every child before it constructs the object, so a
 * binding that exists never holds a null view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Guideline;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentNetflixBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Guideline frameTopNavGuidelineLogo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView topLogo;

  public FragmentNetflixBinding(@NonNull FrameLayout rootView,
      @NonNull Guideline frameTopNavGuidelineLogo, @NonNull ProgressBar progressBar,
      @NonNull ImageView topLogo) {
    this.rootView = rootView;
    this.frameTopNavGuidelineLogo = frameTopNavGuidelineLogo;
    this.progressBar = progressBar;
    this.topLogo = topLogo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetflixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetflixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately. So when attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_netflix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetflixBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order, and the first null breaks to the throw below with id still
    // holding that view's ID. For example, if top_logo is absent, the message names top_logo even
    // though the two earlier lookups succeeded.
    missingId: {
      id = R.id.frame_top_nav_guideline_logo;
      Guideline frameTopNavGuidelineLogo = ViewBindings.findChildViewById(rootView, id);
      if (frameTopNavGuidelineLogo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.top_logo;
      ImageView topLogo = ViewBindings.findChildViewById(rootView, id);
      if (topLogo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, so a layout whose root is some other view type fails
      // with a class cast error rather than the missing-view error.
      return new FragmentNetflixBinding((FrameLayout) rootView, frameTopNavGuidelineLogo,
          progressBar, topLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
