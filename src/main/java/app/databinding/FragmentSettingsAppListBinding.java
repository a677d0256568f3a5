/*
 * Binds the fragment_settings_app_list layout to typed references for its progress bar, its
 * leanback vertical grid and its error text. Inflating through either overload ends in bind, which
 * checks the three children in a fixed order and throws on the first one absent. A constructed
 * binding therefore always has all three views. The root is returned unchanged by getRoot and must
 * be a FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bigsmoke.main.player.R;

public final class FragmentSettingsAppListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final VerticalGridView recyclerAppList;

  @NonNull
  public final TextView textError;

  public FragmentSettingsAppListBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull VerticalGridView recyclerAppList,
      @NonNull TextView textError) {
    this.root = rootView;
    this.progressBar = progressBar;
    this.recyclerAppList = recyclerAppList;
    this.textError = textError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentSettingsAppListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent afterwards only when asked, so bind
    // sees the same tree whether or not a parent is given.
    View root = inflater.inflate(R.layout.fragment_settings_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAppListBinding bind(@NonNull View rootView) {
    int id;
    // Only the first missing view is reported. If progressBar is present but both
    // recycler_app_list and text_error are absent, id stops at recycler_app_list and the message
    // names only that one.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_app_list;
      VerticalGridView recyclerAppList = ViewBindings.findChildViewById(rootView, R.id.recycler_app_list);
      if (recyclerAppList == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, R.id.text_error);
      if (textError == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with a ClassCastException, not the
      // missing-view exception.
      return new FragmentSettingsAppListBinding((FrameLayout) rootView, progressBar,
          recyclerAppList, textError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
