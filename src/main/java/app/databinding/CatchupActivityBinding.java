/*
 * Binds the activity_catchup layout, whose FrameLayout root contains a BrowseFrameLayout exposed
 * as fragmentContainer. inflate builds the view tree and passes its root to bind. bind requires
 * the fragment_container child and otherwise throws a NullPointerException carrying that id's
 * resource name, so the constructor only ever receives both views non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class CatchupActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final BrowseFrameLayout fragmentContainer;

  public CatchupActivityBinding(@NonNull FrameLayout rootView,
      @NonNull BrowseFrameLayout fragmentContainer) {
    this.root = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CatchupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent or any layout params derived from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatchupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_catchup, parent, false);
    // Attaching is done here rather than by inflate so that the layout root, not parent, goes to
    // bind. parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatchupActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      BrowseFrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new CatchupActivityBinding((FrameLayout) rootView, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
