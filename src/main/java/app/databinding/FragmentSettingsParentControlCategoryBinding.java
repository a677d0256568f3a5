/*
 * Gives typed access to a progress bar, a RecyclerView and a text view under a FrameLayout root.
 * Inflation delegates to bind, which resolves the three children in order and builds the binding
 * only when all exist. The fields stay fixed for the binding's life.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class FragmentSettingsParentControlCategoryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerCategory;

  @NonNull
  public final TextView textNoData;

  public FragmentSettingsParentControlCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerCategory,
      @NonNull TextView textNoData) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerCategory = recyclerCategory;
    this.textNoData = textNoData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsParentControlCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing attaches, and the root's layout_ attributes yield no
    // LayoutParams until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsParentControlCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that the returned view is the layout root for bind. A
    // true attachToParent then calls addView on parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings_parent_control_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsParentControlCategoryBinding bind(@NonNull View rootView) {
    // id holds the view ID being looked up, so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_category;
      // If the view under recycler_category is not a RecyclerView, the assignment from the generic
      // lookup throws ClassCastException rather than reaching the null check.
      RecyclerView recyclerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCategory == null) {
        break missingId;
      }

      id = R.id.text_no_data;
      TextView textNoData = ViewBindings.findChildViewById(rootView, id);
      if (textNoData == null) {
        break missingId;
      }

      return new FragmentSettingsParentControlCategoryBinding((FrameLayout) rootView, progressBar,
          recyclerCategory, textNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
