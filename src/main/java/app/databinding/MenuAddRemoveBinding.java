/*
 * Wraps the layout inflated from fragment_menu_add_remove, exposing a VerticalGridView and a title
 * TextView under a ConstraintLayout root. Inflate hands the inflated root to bind. Bind requires
 * both children and throws for the first one missing, so a constructed instance never holds a null
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import com.bigsmoke.main.player.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class MenuAddRemoveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final VerticalGridView recyclerSf;

  @NonNull
  public final TextView txtTitleLabel;

  public MenuAddRemoveBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerticalGridView recyclerSf, @NonNull TextView txtTitleLabel) {
    this.rootView = rootView;
    this.recyclerSf = recyclerSf;
    this.txtTitleLabel = txtTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuAddRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuAddRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates fragment_menu_add_remove; bind then checks for recycler_sf and txtTitleLabel inside
    // it.
    View root = inflater.inflate(R.layout.fragment_menu_add_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuAddRemoveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched first, so if both views are absent the error names recycler_sf.
      id = R.id.recycler_sf;
      VerticalGridView recyclerSf = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerSf == null) {
        break missingId;
      }

      id = R.id.txtTitleLabel;
      TextView txtTitleLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtTitleLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new MenuAddRemoveBinding((ConstraintLayout) rootView, recyclerSf, txtTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
